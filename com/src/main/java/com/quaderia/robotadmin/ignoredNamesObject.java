/*
 * Serializable name entry with public fields only; name defaults to null and action_code to 0.
 */
package com.quaderia.robotadmin;

import java.io.Serializable;

public class ignoredNamesObject implements Serializable {
	public String name = null;
	public int action_code = 0;
}
