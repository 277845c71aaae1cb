/*
 * One category by int id, with an int include_not_marked value and its SubCategory array.
 */
package com.quaderia.category;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Category implements Serializable
{
	public int id;
	public int include_not_marked;
	public SubCategory[] subcategories = null;
}
