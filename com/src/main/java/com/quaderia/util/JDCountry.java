/*
 * Holds one country's full name and abbreviation, plus an optional states array and a display-mode
 * number. It only stores and returns them, with no validation.
 */
package com.quaderia.util;

public class JDCountry {
	private String 		_fullname	= "";
	private String 		_abbr		= "";
	private JDState[] 	_states		= null;
	private int 		_defaultDisplay = 0;
	
	public void setFullName(String fullname){
		this._fullname = fullname;
	}
	public String getFullName(){
		return this._fullname;
	}
	
	
	public void setAbbr(String abbr){
		this._abbr = abbr;
	}
	public String getAbbr(){
		return this._abbr;
	}
	
	public void setStates(JDState[] states){
		this._states = states;	
	}
	public JDState[] getStates(){
		return this._states;
	}
	
	public void setDefaultDisplay(int mode){
		_defaultDisplay = mode;
	}
	public int getDefaultDisplay(){
		return _defaultDisplay;
	}
	
	public JDCountry(){		
	}
	
	/**
	 * Takes the name first and the abbreviation second; loadCountries relies on this when it
	 * passes the split parts in reverse.
	 */
	public JDCountry(String fullname, String abbr){
		this._fullname = fullname;
		this._abbr = abbr;
	}
	
	public JDCountry(String fullname, String abbr, int defaultDisplay){
		this._fullname = fullname;
		this._abbr = abbr;
		this._defaultDisplay = defaultDisplay;
	}
}
