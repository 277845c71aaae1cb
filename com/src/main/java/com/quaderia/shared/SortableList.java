/*
 * Comparable items that also expose a numeric ID and a display name.
 */
package com.quaderia.shared;

public interface SortableList extends Comparable
{
	public long getID();
	public String getDisplayName();
}
