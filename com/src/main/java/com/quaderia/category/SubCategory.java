/*
 * Carries only an int ID for one sub-category entry, serializable with its parent Category.
 */
package com.quaderia.category;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SubCategory implements Serializable
{
	public int ID;
}
