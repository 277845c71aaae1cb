/*
 * Stand-in for the product's word server (not in this code base), which JobMatchThread reaches over
 * RMI through RMIWordServer_Stub: matchToJob turns a Word document (.doc or .docx) into text with the
 * project's WordExtractor and answers the comma-separated criteria terms found in that text, in the
 * order of the criteria, joined by commas. A document that can not be converted is refused.
 */
package com.quaderia.wordserver;

import com.quaderia.shared.WordExtractor;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RMIWordServer extends UnicastRemoteObject implements RMIWordServerInterface {

	public RMIWordServer() throws RemoteException {
		super();
	}

	public String matchToJob(byte[] file, String fileName, String criteria) throws RemoteException {
		String text;
		try {
			text = WordExtractor.getText(file).toLowerCase();
		} catch (Exception e) {
			throw new RemoteException("Can not convert " + fileName, e);
		}
		StringBuffer found = new StringBuffer();
		String[] terms = criteria.split(",");
		for (int i = 0; i < terms.length; i++) {
			String term = terms[i].trim();
			if (term.length() > 0 && text.indexOf(term.toLowerCase()) >= 0) {
				found.append(found.length() == 0 ? "" : ",").append(term);
			}
		}
		return found.toString();
	}
}
