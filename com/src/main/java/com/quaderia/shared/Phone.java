/*
 * Serializable holder for a phone number, its type and extension.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class Phone implements Serializable {

	public String phoneNumber;
	public int intPhoneType;
	public String strPhoneType;
	public String phoneExtension;

}
