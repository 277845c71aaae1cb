/*
 * Package-private servlet that initializes through XMLServlet and reports a fixed access type. Any
 * exception from the parent's init is rewrapped as a ServletException that keeps only its message.
 */
package com.quaderia.mail;

import com.quaderia.oc4j.XMLServlet;

import javax.servlet.ServletException;

class NewServlet extends XMLServlet {

	@Override
	public void init() throws ServletException {
			try {
				super.init();
			} catch (Exception e) {
				throw new ServletException(e.getMessage());
			}
	}

	// access type code checked by XMLServlet
	@Override
	protected final int getAccessType() {
		return 21;
	}

}
