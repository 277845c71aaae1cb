/*
 * Loads a country list of "abbr~name" strings and splits it into the requested "team" countries
 * and all the others. The raw list is fetched from the cache service and then kept in a static
 * table shared by every instance. Lookups by code or by full name build their maps lazily on first
 * call from both arrays, so the countries must already be loaded through a constructor or
 * loadCountries. getOptionHTML renders both arrays as HTML option elements, team countries first,
 * then a separator, then the rest.
 */
package com.quaderia.util;

import com.quaderia.shared.CacheServer_Stub;
import com.quaderia.shared.NamedServer;

import java.util.Hashtable;
import java.util.Vector;

public class JDCountries {
	private JDCountry[] _countries = null;
	private JDCountry[] _teamCountries = null;
	/**
	 * Built on the first getCountryByCode call and never rebuilt, so later setCountries or
	 * setTeamCountries calls do not change what lookups return; the same holds for the by-name map
	 * below.
	 */
	Hashtable <String, JDCountry> _htCountriesByCode = null;
	Hashtable <String, JDCountry> _htCountriesByName = null;
	
	public JDCountries() {		
	}
	
	public void setCountries(JDCountry[] countrys) {
		_countries = countrys;
	}
	public JDCountry[] getCountries() {
		return _countries;
	}
	
	public void setTeamCountries(JDCountry[] countrys)
	{	this._teamCountries = countrys;
	}
	public JDCountry[] getTeamCountries()
	{	return this._teamCountries;
	}
	
	public enum countryName {
		abbrOnly(0),
		fullNameOnly(1),
		includeBoth(2)
		;
		
		private int code;
		
		private countryName(int code) {
			this.code = code;
		}
		
		public int getCode() {
			return code;
		}
	}
	
	//caching
	public static Hashtable <String, Vector> allCountries = new Hashtable <String, Vector> ();
	
	/**
	 * The single code is wrapped in a one-element array, so the "GB" to "UK" rewrite in
	 * loadCountries applies to it too.
	 */
	public JDCountries(String countryCode){
		String[] codes = new String[1];
		codes[0] = countryCode;
		loadCountries(codes);
	}
	
	public JDCountries (String[] countryCodes){
		loadCountries(countryCodes);
	}
	
	/**
	 * Returns "success", or the exception's message instead of throwing. Both result arrays keep
	 * the order of the cached vector, not the order of countryCodes. The caller's countryCodes
	 * array is modified in place.
	 */
	public String loadCountries(String[] countryCodes){

		try {
			Vector countriesObj = new Vector();
			Vector teamCountriesObj = new Vector();
			Vector vCountries = null;
			if(allCountries.containsKey("COUNTRIES"))
				vCountries = (Vector)allCountries.get("COUNTRIES");
			else
			{
				CacheServer_Stub server = (CacheServer_Stub) NamedServer.findService("CacheServer");	 
				 vCountries = (Vector) server.get("COUNTRIES");
				 allCountries.put("COUNTRIES", vCountries);
			}
			 this._teamCountries = new JDCountry[countryCodes.length];
			 if(vCountries != null){ 
					for(int i=0; i<vCountries.size (); i++){
						// Example: "US~United States" splits into {"US", "United States"}; index 0
						// is matched against the requested codes and index 1 becomes the full
						// name.
						String[] allCountires = ((String) vCountries.elementAt (i)).split ("~");//(abbr, name)
						boolean isTeamCountry = false;
						// Marks the entry as a team country when its abbreviation equals any
						// requested code. A requested "GB" is rewritten to "UK" before comparing,
						// so it matches an entry coded "UK".
						for(int h=0;h<countryCodes.length;h++)
						{	if(countryCodes[h].equals("GB"))
								countryCodes[h] = "UK";
							if(allCountires[0].equals(countryCodes[h])){
								isTeamCountry = true;
								break;
							}
							else
								isTeamCountry=false;
						}
						// Entries without a "~" separator go into neither list. JDCountry takes
						// (fullname, abbr), hence the reversed indexes.
						if(allCountires.length>=2) {
							if(isTeamCountry==false)
							{	countriesObj.add(new JDCountry(allCountires[1], allCountires[0]));
							}
							else
							{	teamCountriesObj.add(new JDCountry(allCountires[1], allCountires[0]));
							}
						}
					}					
			 }
			 // Arrays are sized to the actual matches, so a requested code missing from the data
			 // simply yields no team entry.
			 this._teamCountries= new JDCountry[teamCountriesObj.size()];
			 teamCountriesObj.copyInto(_teamCountries);
			 this._countries = new JDCountry[countriesObj.size()];		 	 
			 countriesObj.copyInto (_countries);			 
		} catch (Exception exc) {
			exc.printStackTrace(System.out);
			return exc.getMessage();
		} 
		return "success";
	}
	
	/**
	 * Returns the full name for an abbreviation, or "" when it is unknown. The map is filled from
	 * _countries and then _teamCountries; the containsKey checks make the first entry for an
	 * abbreviation win.
	 */
	public String getCountryByCode(String abbr){
		if(_htCountriesByCode == null){
			_htCountriesByCode = new Hashtable<String, JDCountry>();
			for(int i=0; i<_countries.length; i++){
				if(!_htCountriesByCode.containsKey(_countries[i].getAbbr()))
					_htCountriesByCode.put(_countries[i].getAbbr(), _countries[i]);
			}//for i
			for(int i=0; i<_teamCountries.length; i++){
				if(!_htCountriesByCode.containsKey(_teamCountries[i].getAbbr())){
					System.out.println(_teamCountries[i].getAbbr()+_teamCountries.length);
					_htCountriesByCode.put(_teamCountries[i].getAbbr(), _teamCountries[i]);
				}
			}//for i
		}
		String name = "";
		if(_htCountriesByCode.containsKey(abbr))
			name = _htCountriesByCode.get(abbr).getFullName();
		
		return name;
	}
	
	/**
	 * Reverse of getCountryByCode: maps a full name to its abbreviation, or "" when unknown, and
	 * the first entry for a name wins.
	 */
	public String getCountryByName(String fullname){
		if(_htCountriesByName == null){
			_htCountriesByName = new Hashtable<String, JDCountry>();
			for(int i=0; i<_countries.length; i++){
				if(!_htCountriesByName.containsKey(_countries[i].getFullName()))
					_htCountriesByName.put(_countries[i].getFullName(), _countries[i]);
			}//for i
			for(int i=0; i<_teamCountries.length; i++){
				if(!_htCountriesByName.containsKey(_teamCountries[i].getFullName()))
					_htCountriesByName.put(_teamCountries[i].getFullName(), _teamCountries[i]);
			}//for i
		}
		String abbr = "";
		if(_htCountriesByName.containsKey(fullname))
			abbr = _htCountriesByName.get(fullname).getAbbr();
		
		return abbr;
	}
	
	public String getOptionHTML(countryName showAs) {
		return getOptionHTML(showAs, "");
	}
	
	/**
	 * A placeholder option with an empty value always comes first; it is the selected one when
	 * selectedValue is "" or when no countries are loaded (the early return). Example: includeBoth
	 * for US gives <option value='US'>US -United States</option>.
	 */
	public String getOptionHTML(countryName showAs, String selectedValue) {
		String html = "";
		String optionSelector = "";
		String optionPrefix = "";
		
		if(_countries == null)
			return html + "<option selected='selected' value=''>----------</option>";		
		
		if(selectedValue.equals(""))
			html += "<option selected='selected' value=''>----------</option>";
		else{
			html += "<option value=''>----------</option>";
		}
		
		selectedValue = JDUtils.denull (selectedValue);
		
		// Team countries, when there are any, are listed first and followed by an extra
		// empty-valued separator option.
		if(_teamCountries != null && _teamCountries.length !=0)
		{	for (int i=0; i<_teamCountries.length; i++){	
				String displayName = "";
				if(showAs == countryName.fullNameOnly){
					displayName = optionPrefix + _teamCountries[i].getFullName();
				}
				else if(showAs == countryName.abbrOnly){
					displayName = optionPrefix + _teamCountries[i].getAbbr();
				}
				else{
					displayName = optionPrefix + _teamCountries[i].getAbbr() + " -" + _teamCountries[i].getFullName();
				}
				
				String value = _teamCountries[i].getAbbr();
				if(value.equals(selectedValue))
					html += "<option selected='selected' value='" + value + "'>" + displayName + "</option>";
				else
					html += "<option value='" + value + "'>" + displayName + "</option>";
			}//end of for
			html += "<option value=''>----------</option>";
		}

		// optionPrefix stays "" here, so the display text is only the fields chosen by showAs; the
		// option value is always the abbreviation.
		for (int i=0; i<_countries.length; i++){	
			String displayName = "";
			if(showAs == countryName.fullNameOnly){
				displayName = optionPrefix + _countries[i].getFullName();
			}
			else if(showAs == countryName.abbrOnly){
				displayName = optionPrefix + _countries[i].getAbbr();
			}
			else{
				displayName = optionPrefix + _countries[i].getAbbr() + " -" + _countries[i].getFullName();
			}
			
			String value = _countries[i].getAbbr();
			if(value.equals(selectedValue))
				html += "<option selected='selected' value='" + value + "'>" + displayName + "</option>";
			else
				html += "<option value='" + value + "'>" + displayName + "</option>";
		}//end of for
		
		return html;
	}
}
