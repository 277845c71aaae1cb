/*
 * Holds the country and state currently selected for a location picker, and turns codes into names
 * or option HTML through JDCountries and JDStates lookups. Both constructors derive a profile
 * country from a locale. The four-argument constructor also calls loadData, which the two-argument
 * form leaves to the caller. The output methods use the lookup objects that loadData builds.
 * loadData and the name lookups overwrite the current country and state codes as a side effect, so
 * later getCountryOutput and getStateOutput calls mark the most recently resolved values as
 * selected.
 */
package com.quaderia.util;

import java.util.Hashtable;

public class JDArea {
	private JDCountries _JDCountries = null;
	private JDStates _JDStates = null;
	private JDStates _JDAllStates = null;
	private JDStates _JDFavStates = null;
	private String _countryCode = "";
	private String _stateCode = "";
	private String _profileCountryCode = "";
	private String[] _countriesFav = null;
	
	public void setCountryCode(String s) { _countryCode = s; }
	public String getCountryCode() { return _countryCode; }
	
	public void setStateCode(String s) { _stateCode = s; }
	public String getStateCode() { return _stateCode; }
	
	public void setJDCountries(JDCountries o) { _JDCountries = o; }
	public JDCountries getJDCountries() { return _JDCountries; }
	
	public void setCountriesFav(String[] o) { _countriesFav = o; }
	public String[] getCountriesFav() { return _countriesFav; }
	
	public void setJDStates(JDStates o) { _JDStates = o; }
	public JDStates getJDStates() { return _JDStates; }
	
	public void setJDAllStates(JDStates o) { _JDAllStates = o; }
	public JDStates getJDAllStates() { return _JDAllStates; }
	
	public void setJDFavStates(JDStates o) { _JDFavStates = o; }
	public JDStates getJDFavStates() { return _JDFavStates; }

	public void setProfileCountryCode(String s) { _profileCountryCode = s; }
	public String getProfileCountryCode() { return _profileCountryCode; }
	
	/**
	 * Takes the part after the underscore as the profile country, for example en_US gives US and
	 * en_GB is first mapped so it gives UK. A locale with no underscore, such as fr, is used
	 * whole.
	 */
	public JDArea(String[] countriesFav, String profileLocale) {
  		String[] objList;
  		_profileCountryCode = "US";
	      
  		// map en_GB to the en_UK format
  		if("en_GB".equals(profileLocale)) profileLocale = "en_UK";
  		objList = JDUtils.denull(profileLocale).split("_");
	      
  		if(objList.length>1) _profileCountryCode = objList[1];
  		else _profileCountryCode = profileLocale;
	          
		_countriesFav = countriesFav;
	}
	
	public JDArea(String[] countriesFav, String countryCode, String stateCode, String profileLocale) {
  		String[] objList;
  		_profileCountryCode = "US";
	      
  		// map en_GB to the en_UK format
  		if("en_GB".equals(profileLocale)) profileLocale = "en_UK";
  		
  		objList = JDUtils.denull(profileLocale).split("_");
	      
  		if(objList.length>1) _profileCountryCode = objList[1];
  		else _profileCountryCode = profileLocale;
	        
		_countriesFav = countriesFav;
		// Must follow the _countriesFav assignment, because loadData builds the country list and
		// the favourite-state table from it.
		loadData(countryCode, stateCode);
	}
	
	/**
	 * Rebuilds the country list and the state list from the given codes. When the country is empty
	 * or DF but a state is given, the country is inferred from the favourite-countries state
	 * table. A state found there takes that entry's country; an unknown state falls back to the
	 * profile country.
	 */
	public void loadData(String countryCode, String stateCode) {
		_JDCountries = new JDCountries(_countriesFav);
		_countryCode = JDUtils.denull(countryCode);
		_stateCode = JDUtils.denull(stateCode);
		
		if((_countryCode.equals("") || _countryCode.equals("DF")) && !_stateCode.equals("")) {
			_JDFavStates = new JDStates(_countriesFav);
			
			Hashtable dbObject = _JDFavStates.getStates_StateOnly();
			if(dbObject.containsKey(_stateCode)) _countryCode = ((JDState)dbObject.get(_stateCode)).getCountryCode();
			else _countryCode = _profileCountryCode;  
		}
		// Built last so that it uses the inferred country when one was found.
		_JDStates = new JDStates(_countryCode);
	}
	
	public String getStateOutput(JDStates.stateName stateName) {
		// The country name is always hidden, and the current _stateCode is passed as the selected
		// entry.
		return _JDStates.getOptionHTML(stateName, JDStates.countryName.hide, "", _stateCode);
	}
	
	public String getCountryOutput(JDCountries.countryName countryName) {
		// Passes the current _countryCode as the selected entry, so a prior lookup or loadData
		// decides the selection.
		return _JDCountries.getOptionHTML(countryName, _countryCode);
	}
	
	/**
	 * Side effect: whatever the lookup returns becomes the current country, replacing the earlier
	 * selection.
	 */
	public String getCountryCode(String countryName) {
		_countryCode = _JDCountries.getCountryByName(countryName);
		return _countryCode;
	}
	
	/**
	 * Sets the current country to the input before the lookup, even when the code matches nothing.
	 */
	public String getCountryName(String countryCode) {
		_countryCode = countryCode;
		return _JDCountries.getCountryByCode(countryCode);
	}
	
	/**
	 * Returns "" for an empty state code; otherwise returns the state in the requested form.
	 * Without a country (empty or DF), it checks the favourite-country states first and then all
	 * states. Both tables are built on first need and cached. With a country, it looks up the key
	 * stateCode_countryCode, for example ST and CC give ST_CC. An unmatched state comes back as
	 * given, and a match also becomes the current state and country.
	 */
	public String getStateNameFav(String inputStateCode, String inputCountryCode, JDStates.stateName stateName){
		String stateCode = JDUtils.denull(inputStateCode);
		String countryCode = JDUtils.denull(inputCountryCode);
		
		if(stateCode.equals("")) return("");
		
		JDState objJDState = null;
		
		String storeKey = "";
		
		if(countryCode.equals("") || countryCode.equals("DF")) {
			if(_JDFavStates == null) _JDFavStates = new JDStates(_countriesFav);
			
			if(_JDFavStates.getStates_StateOnly().containsKey(stateCode)) {  			
				objJDState = (JDState)_JDFavStates.getStates_StateOnly().get(stateCode);
			}else{		
				if(_JDAllStates == null){
					_JDAllStates = new JDStates();
					_JDAllStates.loadAllStates();
				}
				if(_JDAllStates.getStates_StateOnly().containsKey(stateCode)) {
					objJDState = (JDState)_JDAllStates.getStates_StateOnly().get(stateCode);
				}
			}
		}else{
			storeKey = stateCode + "_" + countryCode;
			// Built anew on each call instead of cached, unlike the favourite and all-states
			// tables.
			JDStates countryStates = new JDStates(countryCode);
			if(countryStates.getStates_Hashtable().containsKey(storeKey)) {
				objJDState = (JDState)countryStates.getStates_Hashtable().get(storeKey);
			}
		}
		
		// Fallback when no state matched, or when stateName is none of the three forms handled
		// below.
		String stateName_output = stateCode;
		if(objJDState != null){
			if(stateName == JDStates.stateName.abbrOnly) {
				stateName_output = objJDState.getAbbr();
			}else if(stateName == JDStates.stateName.fullNameOnly) {
				stateName_output = objJDState.getFullName();
			}else if(stateName == JDStates.stateName.convention) {
				stateName_output = objJDState.getConvention();
			}
			_countryCode = objJDState.getCountryCode();
			_stateCode = objJDState.getCode();
		}
		return stateName_output; 
	}
	
	/**
	 * Looks up a full stateCode_countryCode key in the all-states table, which is loaded once and
	 * cached. On a miss it returns the text before the first underscore, for example ST_CC gives
	 * ST, and leaves the current codes untouched. On a hit it updates them.
	 */
	public String getStateNameAll(String storeKey, JDStates.stateName stateName){
		if(_JDAllStates == null){
			_JDAllStates = new JDStates();
			_JDAllStates.loadAllStates();
		}
		String stateName_output = "";
		String abbr = "";
		String [] storeKeys = storeKey.split("_");
		if(storeKeys != null && storeKeys.length >= 1)
			abbr = storeKeys[0];
		stateName_output = abbr;
		if(_JDAllStates.getStates_Hashtable().containsKey(storeKey)) {
			JDState objJDState = (JDState)_JDAllStates.getStates_Hashtable().get(storeKey);
			if(stateName == JDStates.stateName.abbrOnly) {
				stateName_output = objJDState.getAbbr();
			}else if(stateName == JDStates.stateName.fullNameOnly) {
				stateName_output = objJDState.getFullName();
			}else if(stateName == JDStates.stateName.convention) {
				stateName_output = objJDState.getConvention();
			}
			_countryCode = objJDState.getCountryCode();
			_stateCode = objJDState.getCode();
		}
		return stateName_output; 
	}
}
