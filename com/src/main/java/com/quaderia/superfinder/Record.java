/*
 * Holds one row as a fixed-size array of string columns, plus an objects list that RSet merges
 * fill with "candidate_doc" strings or object ids.
 */
package com.quaderia.superfinder;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class Record implements Serializable {

	private String[] field;
	private int columns;
	public Vector objects;

	/**
	 * Leaves the column array null, so setRecordColumns must run before setField or getField.
	 */
	public Record () {
		objects = new Vector();
	}
	
	/**
	 * Leaves objects null; RSet.addSFRecord gives new keys a fresh Vector.
	 */
	public Record(int fields){
		field = new String[fields];
		columns = fields;
	}

	public void setRecordColumns(int fields){
		field = new String[fields];
		columns = fields;
	}
	
	public void setField(int i, String value){
		field[i] = value;
	}

	public String getField(int i){
		return field[i];
	}
	
	/**
	 * Treats ldate as milliseconds since the epoch and formats it in the JVM default time zone.
	 */
	public String formatDate(String format,Long ldate){

		Date date = new Date(ldate.longValue()); 
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		return simpleDateFormat.format(date);
		
	}
	
	/**
	 * Needs at least one column, because the last column is written separately so that no " ; "
	 * separator follows it.
	 */
	public String toString() {
		String line = new String("<Record>");
		String objectString = new String();
		
		for(int i=0;i<columns-1;i++){
			line = line + field[i] + " ; ";
		}

		if(objects != null && objects.size() > 0) {
			for(int i = 0; i < objects.size(); i++) {
			    objectString = objectString + objects.get(i) + ", ";
			}   
		}

		objectString = "(" + objectString + ")";
		
		line = line + field[columns-1] + "; objects=" + objectString + "</Record>";
		
		return line;		
	}			
}
