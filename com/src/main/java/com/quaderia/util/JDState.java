/*
 * Holds one state record: code, full name, abbreviation, owning country code and a display mode.
 * It is built field by field or by parsing one "~"-delimited string, and getConvention uses the
 * mode to pick which label to show.
 */
package com.quaderia.util;

public class JDState {
	private String 		_fullname = "";
	private String 		_abbr = "";
	private String 		_code = "";
	private String 		_countryCode = "";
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
	
	public void setCountryCode(String code){
		this._countryCode = code;
	}
	public String getCountryCode(){
		return this._countryCode;
	}
	
	public void setCode(String code){
		this._code = code;
	}
	public String getCode(){
		return this._code;
	}
	
	public void setDefaultDisplay(int mode){
		this._defaultDisplay = mode;
	}
	public int getDefaultDisplay(){
		return this._defaultDisplay;
	}
	
	public JDState(){		
	}
	
	public JDState(String code, String fullname, String abbr, String countryCode){
		this._code 		= code;
		this._fullname 	= fullname;
		this._abbr 		= abbr;
		this._countryCode = countryCode;
	}
	
	public JDState(String code, String fullname, String abbr, String countryCode, int defaultDisplay){
		this._code 		= code;
		this._fullname 	= fullname;
		this._abbr 		= abbr;
		this._countryCode = countryCode;
		this._defaultDisplay = defaultDisplay;
	}
	/**
	 * Expects at least five parts in the order code~fullname~abbr~countryCode~mode. Fewer parts
	 * throw ArrayIndexOutOfBoundsException, and a non-numeric mode throws NumberFormatException.
	 * Example: "NSW~New South Wales~NSW~AU~1" sets the mode to 1.
	 */
	public JDState(String inStr)
	{	String[] temps = inStr.split("~");
		_code = temps[0];
		_fullname = temps[1];
		_abbr = temps[2];
		_countryCode = temps[3];
		_defaultDisplay = Integer.parseInt(temps[4]);
	}
	/**
	 * Mode 0 returns the abbreviation, 1 the full name, and any other value the code; the example
	 * above gives "New South Wales".
	 */
	public String getConvention()
	{	if(_defaultDisplay == 0)
			return _abbr;
		else if(_defaultDisplay == 1)
			return _fullname;
		else
			return _code;
	}
}
