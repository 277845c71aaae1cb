/*
 * Serializable description of one sort key as three int codes (column, data type and order), each
 * -1 when built with the no-argument constructor; toString prints them as tag-style lines.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class SortRecord implements Serializable
{


	public int column = -1;
	public int dataType = -1;
	public int order = -1;


	public SortRecord( )
	{
		super();
	}


	public SortRecord( int column, int dataType, int order )
	{
		this.column = column;
		this.dataType = dataType;
		this.order = order;
	}


	public String toString()
	{
		String s = new String();
		s = s + "\n<SortRecord>";

		s = s + "\ncolumn=" + column;
		s = s + "\norder=" + order;
		s = s + "\ndataType=" + dataType;

		s = s + "\n</SortRecord>";

		return s;
	}
}
