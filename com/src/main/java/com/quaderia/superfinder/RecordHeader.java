/*
 * Stores column names by index for an RSet; indexes must fall within the size given at
 * construction.
 */
package com.quaderia.superfinder;

import java.io.Serializable;

public class RecordHeader implements Serializable{

	String header[];
	
	public RecordHeader(int fields){
		header = new String[fields];
	}
	
	public void setHeader(int i, String value){
		header[i] = value;
	}

	public String getHeader(int i){
		return header[i];
	}
}
