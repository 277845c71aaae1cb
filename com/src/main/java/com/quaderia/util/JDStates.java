package com.quaderia.util;

import com.quaderia.shared.CacheServer_Stub;
import com.quaderia.shared.NamedServer;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Loads states from DC as JDStates Object consisting with all the associated JDState objects
 */
public class JDStates 
{
	/** country codes the states were loaded for */
	private String _countryCodes[] = null;
	
	/**
	 * Setter Function for _countryCodes
	 */
	public void setCountryCodes(String[] val) 
	{
		_countryCodes = val;
	}
	
	/**
	 * This method gets the _countryCodes
	 */
	public String[] getCountryCodes() 
	{
		return _countryCodes;
	}
	private JDState _states[] = null;

	/**
	 * Setter Function for _states
	 */
	public void setStates(JDState[] val) {
		_states = val;
	}
	
	/**
	 * This method gets the _states
	 */
	public JDState[] getStates() 
	{
		return _states;
	}
	
	/**
	 * public enumerated type defining how state names should be displayed
	 */
	public enum stateName {
        abbrOnly(0),
        fullNameOnly(1),
        abbr_full(2),
        convention(3),
        code_full(4);
	 
        private int code;
        
        /**
         * Creates a type safe enum.
         * @param code
         */
        private stateName(int code) {this.code = code;}
	
        /**
         * Gets the enum code
         * @return int
         */
        public int getCode() { return code; }
    }
	
	/**
	 * public enumerated type defining whether the country code prefixes the state name
	 */
	public enum countryName {
        display(0),hide(1),ifNeeded(2);
	 
        private int code;
        
        /**
         * Creates a type safe enum.
         * @param code
         */
        private countryName(int code) {this.code = code;}
	
        /**
         * Gets the enum code
         * @return int
         */
        public int getCode() { return code; }
    }


//	create hashtable for caching all states for performance
	public static Hashtable<String,Vector> allStatesHash = new Hashtable<String,Vector>();

	/**
	 * Inner class holding the parameters for building the option html
	 */
	public class JDStatesParameters
	{
		

		private String stateField = "";
		private String stateValue = "";
		private boolean dashesDisplay = true;
		private boolean groupDisplay = false;
		private stateName statename = stateName.convention;;
		private countryName countryname = countryName.hide;
		private boolean allDisplay = false;
		private String[] stateValues = null;
		
		/**
		 * Function to get value of allDisplay
		 */
		public boolean isAllDisplay() 
		{
			return allDisplay;
		}
		/**
		 * Setter Function to set value of allDisplay
		 */
		public void setAllDisplay(boolean allDisplay) 
		{
			this.allDisplay = allDisplay;
		}
		/**
		 * Function to get stateField
		 */
		public String getStateField() {
			return stateField;
		}
		/**
		 * Setter Function to set value of stateField
		 */
		public void setStateField(String stateField) {
			this.stateField = stateField;
		}
		/**
		 * Function to get value of stateValue
		 */
		public String getStateValue() {
			return stateValue;
		}
		/**
		 * Setter Function to set value of stateValue
		 */
		public void setStateValue(String stateValue) {
			this.stateValue = stateValue;
		}
		/**
		 * Function to get value of dashesDisplay
		 */
		public boolean isDashesDisplay() {
			return dashesDisplay;
		}
		/**
		 * Setter Function to set value of dashesDisplay
		 */
		public void setDashesDisplay(boolean showDashes) {
			this.dashesDisplay = showDashes;
		}
		/**
		 * Function to get value of groupDisplay
		 */
		public boolean isGroupDisplay() {
			return groupDisplay;
		}
		/**
		 * Setter Function to set value of groupDisplay
		 */
		public void setGroupDisplay(boolean showGroup) {
			this.groupDisplay = showGroup;
		}
		/**
		 * Function to get value of statename
		 */
		public stateName getStatename() {
			return statename;
		}
		/**
		 * Setter Function to set value of statename
		 */
		public void setStatename(stateName statename) {
			this.statename = statename;
		}
		/**
		 * Function to get value of countryname
		 */
		public countryName getCountryname() {
			return countryname;
		}
		/**
		 * Setter Function to set value of countryname
		 */
		public void setCountryname(countryName countryName) {
			this.countryname = countryName;
		}
		
		public String[] getStateValues() {
			return stateValues;
		}
		
		public void setStateValues(String[] val) {
			this.stateValues = val;
		}
	
	};

	/**
	 * This method is the class constructor - specifies no parameters
	 */
	public JDStates() 
	{}

	/**
	 * This method is the class constructor - specifies one countryCode as string
	 */
	public JDStates(String countryCode) 
	{
		// A null or empty code gives an empty country list. loadStates then returns no states, so
		// _states is an empty array, not null.
		if ( JDUtils.denull( countryCode ).equals( "" ) ) {
		    _countryCodes = new String[ 0 ];
			} else {
				_countryCodes = new String[ 1 ];
				_countryCodes[0] = countryCode;
		}
		
//		if the country has already been loaded, pull it from the static HashTable instead
	if ( countryCode != null && allStatesHash.containsKey(countryCode) ) {
	    // The cache is checked with the code as given, while loadStates files entries under the
	    // mapped code.
	    Vector<JDState> states = allStatesHash.get(countryCode);
	    _states = new JDState[ states.size() ];
	    states.copyInto( _states );
		} else {
			Vector<JDState> states = loadStates( countryCode );
			_states = new JDState[ states.size() ];
			states.copyInto( _states );
		}

	}

	/**
	 * This method is the class constructor - specifies array of countryCodes as string
	 */
	public JDStates(String[] countryCodes)
	{
		_countryCodes = countryCodes;
	    Vector<JDState> states = new Vector<JDState>();
		// countryCodes must not be null here. States are appended in country order, which keeps
		// each country's states together for optgroup output.
		for ( int i = 0; i < countryCodes.length; i++ ) {

//			if the country has already been loaded, pull it from the static HashTable instead
			if ( allStatesHash.containsKey(countryCodes[i]) ) {
	        	states.addAll( (Vector)allStatesHash.get(countryCodes[i]) );
	        	} else {
					states.addAll( loadStates( countryCodes[ i ] ) );
				}
	         }

		_states = new JDState[ states.size() ];
		states.copyInto( _states );
	}

	/**
	 * This method is the class constructor - specifies array of countryCodes as string and sortorder (list)
	 */
	public JDStates(String[] countryCodes, String sortOrder) 
	{
		if ( countryCodes != null ) {
			JDUtils.sortCountries( countryCodes, sortOrder );
			}
		_countryCodes = countryCodes;
	    Vector<JDState> states = new Vector<JDState>();
		// A null array is allowed here and gives empty country and state arrays.
		for ( int i = 0; countryCodes != null && i < countryCodes.length; i++ ) {

//			if the country has already been loaded, pull it from the static HashTable instead
			if ( allStatesHash.containsKey(countryCodes[i]) ) {
	        	states.addAll( (Vector)allStatesHash.get(countryCodes[i]) );
	        	} else {
					states.addAll( loadStates( countryCodes[ i ] ) );
				}
	        
	    }
		_states = new JDState[ states.size() ];
		states.copyInto( _states );
	}
	
	/**
	 * This method takes an array of CountryCodes and fills
	 * JDState array, _states, with JDState objects, loaded from DC
	 */
	public String loadStates( String[] countryCodes ) 
	{
		Vector<JDState> states = new Vector<JDState>();
	    String STATE_CACHE_KEY = "STATES";

	    // Returns "success", or the exception message on failure. On failure _states keeps its
	    // previous value. Unlike loadStates(String), this overload never fills allStatesHash.
	    try {
	    			if ( countryCodes != null ) {
	    				CacheServer_Stub cs_ref = ( CacheServer_Stub ) NamedServer.findService( "CacheServer" );
	    				for ( int i = 0; i < countryCodes.length; i++ ) 
		            {
	    					if ( countryCodes[i] != null && !countryCodes[i].equals("") ) {
//	    						GB is sometimes 'UK' sometimes 'GB'
	    						if (countryCodes[i].equals("GB")) {
	    							// This rewrites the caller's array in place, so a GB passed in
	    							// reads UK after the call.
	    							countryCodes[i] = "UK";
	    							}
	    						// fetch the state records for the country from the cache server
	    						Vector<String> stateRecords = ( Vector ) cs_ref.get( STATE_CACHE_KEY, countryCodes[ i ] );
	    						if ( stateRecords != null ) {
	    							for ( int j = 0; j < stateRecords.size(); j++ ) {
	    								states.add( new JDState( ( String ) stateRecords.get( j ) ) );
	    							}
	    						}
	    					}
		            }

	    			}
	    	_states = new JDState[ states.size() ];
	    	states.copyInto( _states );
	    	if ( _states == null ) {
	    		_states = new JDState[ 0 ];
	    	}
	    } catch ( Exception e ) {
	        e.printStackTrace( System.out );
	        return e.getMessage();
	    }
	    return "success";
	}

	/**
	 * This method takes an String of Countrycodes and returns
	 * JDState vector, containing JDState objects, loaded from DC
	 */
	public Vector loadStates( String countryCode ) 
	{
		Vector states = new Vector();
	    String STATE_CACHE_KEY = "STATES";

	    try {
	    	// A null code returns an empty Vector and nothing is cached. If the cache server call
	    	// throws, the states gathered so far are returned and nothing is cached.
	    	if ( countryCode != null ) {
	    		CacheServer_Stub cs_ref = ( CacheServer_Stub ) NamedServer.findService( "CacheServer" );
	    		if ( !countryCode.equals("") && countryCode != null )
		            {
	    				// fetch the state records for the country from the cache server
	    				// GB is sometimes 'UK' sometimes 'GB'
    					if (countryCode.equals("GB")) {
    						countryCode = "UK";
    					}
	    				// The cache lookup and the static cache entry both use the mapped code, so
	    				// a GB request is stored under UK.
	    				Vector stateRecords = ( Vector ) cs_ref.get( STATE_CACHE_KEY, countryCode );
	    				if ( stateRecords != null ) {
	    					for ( int j = 0; j < stateRecords.size(); j++ ) {
	    						states.add( new JDState( ( String ) stateRecords.get( j ) ) );
	    					}
	    				}
	    			}
		            
	    		//add states to static hashtable to prevent unnecessary DC calls
	    		allStatesHash.put( countryCode, states );
	    	}
	    	
	    } 
	    catch ( Exception e ) 
	    {
	        e.printStackTrace( System.out );
	    }
	    return states;
	}
	
	/**
	 * This method fills the JDState array, _states, for a fixed
	 * list of country codes via loadStates method
	 */
	public String loadAllStates()
	{
		// This list already uses UK for Great Britain. Loading goes through the array overload, so
		// these countries are not added to allStatesHash.
		String[] targetCodes = {"US","CA","UK","AU","HK","SG","AE","KW","PH","IE"};
	    _countryCodes = targetCodes;
	    return( loadStates(targetCodes) );
	}
	
	/**
	 * This method returns a hashtable of state display names by state code
	 */
	public Hashtable<String,String> getStatesHashtable()
	{
	    	// All the shorter overloads default to the convention style and to a country prefix
	    	// only when needed.
	    	Hashtable<String,String> html = new Hashtable<String,String>(_states.length);
	    	return getStatesHashtable( stateName.convention, countryName.ifNeeded );
		
	}

	/**
	 * This method returns a hashtable of state display names by state code
	 */
	public Hashtable<String,String> getStatesHashtable( countryName countryDisplay )
	{
	    	Hashtable<String,String> html = new Hashtable<String,String>(_states.length);
	    	return getStatesHashtable( stateName.convention, countryDisplay );
		
	}

	/**
	 * This method returns a hashtable of state display names by state code
	 */
	public Hashtable<String,String> getStatesHashtable( stateName style )
	{
	    	Hashtable<String,String> html = new Hashtable<String,String>(_states.length);
	    	return getStatesHashtable( style, countryName.ifNeeded );
		
	}

	/**
	 * This method returns a hashtable of state display names by state code
	 */
	public Hashtable<String,String> getStatesHashtable( stateName style, countryName countryDisplay )
	{
	    	Hashtable<String,String> html = new Hashtable<String,String>(_states.length);
		    String currentGroup = "";
		    String optionText = "";
		    boolean showCountry = false;
		    // With ifNeeded, _countryCodes must be set; the no-argument constructor leaves it
		    // null. The country prefix appears only when more than one country was loaded.
		    if ( countryDisplay == countryName.ifNeeded ) {
		    	if ( _countryCodes.length > 1 ) {
		    		showCountry = true;
		    		} else {
		    			showCountry = false;
		    		}
		    	} else if ( countryDisplay == countryName.display ) {
		    		showCountry = true;
		    		} else {
		    			showCountry = false;
		    		}
		    for ( int i = 0; i < _states.length; i++ ) {
	
		    	optionText = "";
			        
		    	//if country display is set to display, prefix the state name with the country code
		    	if ( showCountry ) {
			        	optionText += _states[ i ].getCountryCode() + " - ";
			        }

	
		        // display full name only if state name full name only is set
		    	if ( style == stateName.fullNameOnly) {
		            optionText += _states[ i ].getFullName();
		        	// display abbreviation only if state name abbreviation only is set
		        	} else if ( style == stateName.abbrOnly) {
		            	optionText += _states[ i ].getAbbr();
		        		// display full name or abbreviation based on convention
		            	} else if ( style == stateName.convention) {
		            	// Under convention, a default display of 1 shows the full name; any other
		            	// value shows the abbreviation.
		            	if ( _states[ i ].getDefaultDisplay() == 1 ) {
		                	optionText += _states[ i ].getFullName();
		                	} else {
		                		optionText += _states[ i ].getAbbr();
		                	}
		            		// display abbr and full name
		            	} else if ( style == stateName.abbr_full) {
		                	// Example: abbreviation NY and full name New York give "NY -New York",
		                	// or "US - NY -New York" when the country prefix is on.
		                	optionText += _states[ i ].getAbbr() + " -" + _states[ i ].getFullName();
		            	// display code and full name
		            	} else if ( style == stateName.code_full) {
		                	optionText += _states[ i ].getCode() + " -" + _states[ i ].getFullName();
		            	}
	
		        // The key is the state code alone, so when two countries share a code, the later
		        // state in _states replaces the earlier one.
		        html.put( _states[ i ].getCode() ,optionText );
		        
		    }
	
	    return html;
		
	}
	
	private Hashtable<String,JDState> _htStates = null;

	/**
	 * This method creates a JDState hashtable with <state>_<country> key
	 */
	public Hashtable<String,JDState> getStates_Hashtable()
	{
	    // Built once and reused. Later changes to _states through setStates or loadStates are not
	    // reflected here.
	    if(_htStates==null)
	    {
		    _htStates = new Hashtable<String,JDState>( _states.length );
		    for( int i = 0; i < _states.length; i++ )
		    {
		        // Example: state code CA in country US gives the key "CA_US", so equal codes in
		        // different countries stay distinct.
		        _htStates.put( _states[i].getCode() + "_" + _states[i].getCountryCode() , _states[i] );
		    }
	    }
	    return _htStates;
		
	}
	
	private Hashtable<String,JDState> _htStates_stateOnly = null;

	/**
	 * Creates a hashtable of states by state only; the first state with a code wins
	 */
	public Hashtable<String,JDState> getStates_StateOnly()
	{
	    if(_htStates_stateOnly==null)
	    {
	    	_htStates_stateOnly = new Hashtable<String,JDState>();
		    for( int i = 0; i < _states.length; i++ )
		    {
		        // The first occurrence in _states order wins, so country order decides which state
		        // a shared code maps to.
		        if ( !_htStates_stateOnly.containsKey( _states[ i ].getCode() ) ) {
		        	_htStates_stateOnly.put( _states[ i ].getCode(), _states[ i ] );
		        }
		    }
	    }
        return _htStates_stateOnly;
	    
	}

	/**
	 * This method builds the option html for the states
	 */
	public String getOptionHTML( stateName style ) 
	{
		return getOptionHTML( style, countryName.ifNeeded, "", "" );
	}
	
	/**
	 * This method builds the option html for the states
	 */
	public String getOptionHTML( stateName style, countryName countryDisplay ) 
	{
		return getOptionHTML( style, countryDisplay, "", "" );
	}
	
	/**
	 * This method builds the option html for the states
	 */
	public String getOptionHTML( stateName style, countryName countryDisplay, String stateField ) 
	{
		return getOptionHTML( style, countryDisplay, stateField, "" );
	}
	
	/**
	 * This method builds the option html for the states
	 */
	public String getOptionHTML( stateName style, countryName countryDisplay, String stateField, String stateValue ) 
	{
		return getOptionHTML( style, countryDisplay, stateField, stateValue, true );
	}
	
	/**
	 * This method builds the option html for the states
	 */
	public String getOptionHTML( stateName style, countryName countryDisplay, String stateField, String stateValue, boolean showDashes )
	{
		return getOptionHTML( style, countryDisplay, stateField, stateValue, showDashes, false );
	}
	
	/**
	 * This method builds the option html for the states
	 */
	public String getOptionHTML( stateName style, countryName countryDisplay, String stateField, String stateValue, boolean showDashes, boolean showGroup )
	{
		// All options are set directly on the fields. allDisplay stays false, so a lone state is
		// preselected.
		JDStatesParameters params = new JDStatesParameters();
		params.stateField = stateField;
		params.stateValue = stateValue;
		params.dashesDisplay = showDashes;
		params.groupDisplay = showGroup;
		params.statename = style;
		params.countryname = countryDisplay;
		params.allDisplay = false;
		return getOptionHTML(params);
	}
	
	/**
	 * This method builds the option html for the states
	 * 
	 * @param params class that contains parameters
	 */
	public String getOptionHTML(JDStatesParameters params)
	{
		stateName style = params.getStatename();
		countryName countryDisplay = params.getCountryname();
		String stateField = params.getStateField();
		String stateValue = params.getStateValue();
		boolean showDashes = params.isDashesDisplay();
		boolean showGroup = params.isGroupDisplay();
		boolean showAll = params.isAllDisplay();
		String[] stateValues = params.getStateValues();
		
		//no states loaded: only the prompt and dashes
	    if ( _states == null ) {
	    	String html = "";
	    	if ( showDashes ) {
	    		html += "<option value=''>" + stateField + "</option>";
	    		html += "<option selected='selected' value=''>----------</option>";
		    	}
	    	return html;
	    }

	    //If only one state, preselect
		if (_states.length == 1 && !showAll) {
			// A single loaded state is preselected and the dashes are dropped, unless allDisplay
			// is set. This overrides any stateValue passed in.
			stateValue = _states[0].getCode();
			showDashes = false;
		}

	    String value = JDUtils.denull( stateValue );
	    String html = "";
		String currentGroup = "";
		String prevCountryCode = "";
	    JDCountries countries;
	    int state_count = 0;
	    boolean showCountry = false;
	    if ( countryDisplay == countryName.ifNeeded ) {
	    	if ( _countryCodes.length > 1 ) {
	    		showCountry = true;
	    		} else {
	    			showCountry = false;
	    		}
	    	} else if ( countryDisplay == countryName.display ) {
	    		showCountry = true;
	    		} else {
	    			showCountry = false;
	    		}
	    if ( showDashes ) {
        	//add prompt for state selection
	    	if ( !stateField.equals("") ) {
		        html += "<option value=''>" + stateField + "</option>";
		    	}
	    	// The dashes option is selected only when there is no stateValue and no stateValues,
	    	// so a form with no choice starts on the dashes.
	    	if ( value.equals("") && ( stateValues == null || stateValues.length < 1 ) ) {
	    		html += "<option selected='selected' value=''>----------</option>";
	    		} else {
	    			html += "<option value=''>----------</option>";
	    		}
	        }

	    for ( int i = 0; i < _states.length; i++ ) {

	    	// An optgroup label is written each time the country code changes, so states must be
	    	// ordered by country for each country to get one group. Groups are only shown when
	    	// more than one country code is set.
	    	if ( !currentGroup.equals( _states[i].getCountryCode() ) && showGroup && _countryCodes.length > 1 ) {
	    		currentGroup = _states[i].getCountryCode();
	    		countries = new JDCountries( currentGroup );
	    		html += "<optgroup label='" + countries.getCountryByCode(currentGroup) + "'>";
	    		}
	    	
	    	String optionText = "";
	        
	    	//if country display is set to display, prefix the state name with the country code
	    	if ( showCountry ) {
		        	optionText += _states[ i ].getCountryCode() + " - ";
		        }

	
	        // display full name only if state name full name only is set
	    	if ( style == stateName.fullNameOnly) {
	            optionText += _states[ i ].getFullName();
	        	// display abbreviation only if state name abbreviation only is set
	        	} else if ( style == stateName.abbrOnly) {
	            	optionText += _states[ i ].getAbbr();
	        		// display full name or abbreviation based on convention
	            	} else if ( style == stateName.convention) {
	            	if ( _states[ i ].getDefaultDisplay() == 1 ) {
	                	optionText += _states[ i ].getFullName();
	                	} else {
	                		optionText += _states[ i ].getAbbr();
	                	}
	            		// display abbr and full name
	            	} else if ( style == stateName.abbr_full) {
	                	optionText += _states[ i ].getAbbr() + " -" + _states[ i ].getFullName();
	            	// display code and full name
	            	} else if ( style == stateName.code_full) {
	                	optionText += _states[ i ].getCode() + " -" + _states[ i ].getFullName();
	            	}

	    	//hold the value in a variable
	    	String thisValue = _states[i].getCode();

	    	// A non-empty stateValues list takes precedence over stateValue, so several options
	    	// can be marked selected at once. Each state gets exactly one option, because
	    	// valueFound suppresses the unselected copy.
	    	if ( stateValues != null && stateValues.length > 0 ) {
			    	boolean valueFound = false;
			    	for ( int j = 0; j < stateValues.length; j++ ) {
				        if ( thisValue.equals( stateValues[j] ) ) {
				        	//option selected
				            html += "<option selected='selected' value='" + thisValue + "'>" + optionText + "</option>";
				            valueFound = true;
				        	}
			    	}
			    	if ( !valueFound ) {
			        	//option not selected
			            html += "<option value='" + thisValue + "'>" + optionText + "</option>";
			        	}
			    	} else if ( thisValue.equals(value) ) {
			        	//option selected
			            html += "<option selected='selected' value='" + thisValue + "'>" + optionText + "</option>";
			        	} else {
			            html += "<option value='" + thisValue + "'>" + optionText + "</option>";
			        	}
	    	
	    }
	
	    return html;
		
	}
	
	public String getOptionHTML2(stateName style, countryName countryDisplay, String stateField, String stateValue, boolean showDashes, boolean showGroup) {
		JDStatesParameters params = new JDStatesParameters();
		params.stateField = stateField;
		params.stateValue = stateValue;
		params.dashesDisplay = showDashes;
		params.groupDisplay = showGroup;
		params.statename = style;
		params.countryname = countryDisplay;
		params.allDisplay = false;
		return getOptionHTML2(params);
	}
	
	/**
	 * Like getOptionHTML, but a single state is not preselected
	 */
	public String getOptionHTML2(JDStatesParameters params) 
	{
		stateName style = params.getStatename();
		countryName countryDisplay = params.getCountryname();
		String stateField = params.getStateField();
		String stateValue = params.getStateValue();
		boolean showDashes = params.isDashesDisplay();
		boolean showGroup = params.isGroupDisplay();
		params.isAllDisplay();
		String[] stateValues = params.getStateValues();
		
		// Unlike getOptionHTML, a single state is not preselected here, and allDisplay has no
		// effect.
		if ( _states == null ) {
			String html = "";
			if ( showDashes ) {
				html += "<option value=''>" + stateField + "</option>";
				html += "<option selected='selected' value=''>----------</option>";
				}
			return html;
		}

		String value = JDUtils.denull( stateValue );
		String html = "";
		boolean showCountry = false;
	    if ( countryDisplay == countryName.ifNeeded ) {
	    	if ( _countryCodes.length > 1 ) {
	    		showCountry = true;
	    		} else {
	    			showCountry = false;
	    		}
	    	} else if ( countryDisplay == countryName.display ) {
	    		showCountry = true;
	    		} else {
	    			showCountry = false;
	    		}
	    if ( showDashes ) {
        	//add prompt for state selection
	    	if ( !stateField.equals("") ) {
		        html += "<option value=''>" + stateField + "</option>";
		    	}
	    	// Same rule as getOptionHTML: the dashes are selected only when nothing else is
	    	// chosen.
	    	if ( value.equals("") && ( stateValues == null || stateValues.length < 1 ) ) {
	    		html += "<option selected='selected' value=''>----------</option>";
	    		} else {
	    			html += "<option value=''>----------</option>";
	    		}
	        }
		
	    String currentGroup = "";
	    for ( int i = 0; i < _states.length; i++ ) {

	    	if ( !currentGroup.equals( _states[i].getCountryCode() ) && showGroup && _countryCodes.length > 1 ) {
	    		currentGroup = _states[i].getCountryCode();
	    		JDCountries countries = new JDCountries( currentGroup );
	    		html += "<optgroup label='" + countries.getCountryByCode(currentGroup) + "'>";
	    		}
	    	
	    	String optionText = "";
	        
	    	//if country display is set to display, prefix the state name with the country code
	    	if ( showCountry ) {
		        	optionText += _states[ i ].getCountryCode() + " - ";
		        }

	        // display full name only if state name full name only is set
	    	if ( style == stateName.fullNameOnly) {
	            optionText += _states[ i ].getFullName();
	        	// display abbreviation only if state name abbreviation only is set
	        	} else if ( style == stateName.abbrOnly) {
	            	optionText += _states[ i ].getAbbr();
	        		// display full name or abbreviation based on convention
	            	} else if ( style == stateName.convention) {
	            	if ( _states[ i ].getDefaultDisplay() == 1 ) {
	                	optionText += _states[ i ].getFullName();
	                	} else {
	                		optionText += _states[ i ].getAbbr();
	                	}
	            		// display abbr and full name
	            	} else if ( style == stateName.abbr_full) {
	                	optionText += _states[ i ].getAbbr() + " -" + _states[ i ].getFullName();
	            	// display code and full name
	            	} else if ( style == stateName.code_full) {
	                	optionText += _states[ i ].getCode() + " -" + _states[ i ].getFullName();
	            	}

	    	//hold the value in a variable
	    	String thisValue = _states[i].getCode();

	    	if ( stateValues != null && stateValues.length > 0 ) {
			    	boolean valueFound = false;
			    	for ( int j = 0; j < stateValues.length; j++ ) {
				        if ( thisValue.equals( stateValues[j] ) ) {
				        	//option selected
				            html += "<option selected='selected' value='" + thisValue + "'>" + optionText + "</option>";
				            valueFound = true;
				        	}
			    	}
			    	if ( !valueFound ) {
			        	//option not selected
			            html += "<option value='" + thisValue + "'>" + optionText + "</option>";
			        	}
			    	} else if ( thisValue.equals(value) ) {
			        	//option selected
			            html += "<option selected='selected' value='" + thisValue + "'>" + optionText + "</option>";
			        	} else {
			            html += "<option value='" + thisValue + "'>" + optionText + "</option>";
			        	}
	    	
	    }
	
	    return html;
		
	}
	
}
