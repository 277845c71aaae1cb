package com.quaderia.util;

import com.quaderia.shared.CacheServer_Stub;
import com.quaderia.shared.NamedServer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Per-user locale and time zone for formatting and parsing dates, plus label lookup from a table
 * shared by all instances.
 */
public class JDLocale {
	//region related stuff
	public TimeZone _timeZone = null;
	public Locale _locale = null;
	
	/**
	 * A style of -1 passed to getFormatter leaves that part out.
	 */
	public int _timeStyle = 3;//see DateFormat
	public int _dateStyle = 3;//see DateFormat
	public String _displayName = "";
	
	public int _yearVariation = 0;			//1-without year, 2-four-digit, 0-unchanged
	public int _monthVariation = 1;			//1-MM, 0-M
	public int _dayVariation = 1;			//1-dd, 0-d
	public int _timeVariation = 0;			//1-24-hour, 0-12-hour
	public int _secondVariation = 0;		//1-include second, 0-exclude second
	
	private CacheServer_Stub _cacheServer = null;

	//labels
	public static Hashtable<String, String> htLabels = null;
	/**
	 * When on, a label missing for the exact locale shows "[NotLoaded]" instead of falling back to
	 * a language default.
	 */
	private boolean _debug = false;

	public void setDebug(boolean debug){
		_debug = debug;
	}

	public boolean getDebug(){
		return _debug;
	}

	//encode methods for labels
	public enum encodeMethod{
		None(0),		
		HTMLEncode(1),
		escapeApostrophe(2), 	//For Javascript use
		escapeDoubleQuote(3); 	//For Javascript use
		
		private int code;
		private encodeMethod(int code){
			this.code = code;
		}
		
		public int getCode(){
			return code;
		}
		
	};
	
	//--------------------------------------Constructors----------------------------------
	public JDLocale(){
	}
	
	public JDLocale(String code){
		this.setLocale(code);
	}
	
	public JDLocale(String code, int dateStyle, int timeStyle){
		this.setLocale(code);
		this._timeStyle = timeStyle;
		this._dateStyle = dateStyle;
	}
	
	public JDLocale(String code, int dateStyle, int timeStyle, TimeZone timeZone, int yearVariation){
		this._timeZone = timeZone;
		this.setLocale(code);
		this._timeStyle = timeStyle;
		this._dateStyle = dateStyle;
		this._yearVariation = yearVariation;
	}
	
	public JDLocale(String code, int dateStyle, int timeStyle, TimeZone timeZone, int yearVariation, int timeVariation){
		this._timeZone = timeZone;
		this.setLocale(code);
		this._timeStyle = timeStyle;
		this._dateStyle = dateStyle;
		this._yearVariation = yearVariation;
		this._timeVariation = timeVariation;
	}
	
	public JDLocale(String displayName, String code){
		this._displayName = displayName;
		this.setLocale(code);
	}
	
	//----------------------------------------Public methods------------------------------------------
	
	public void setLocale(String language, String country){
		this._locale = new Locale(language, country);
	}
	
	/**
	 * Null or empty gives en_US; "en_GB" gives language en and country GB; "fr" gives a language
	 * only. Parts after the second are ignored.
	 */
	public void setLocale(String code){
		if(denull(code).equals("")){
			this._locale = new Locale("en", "US");
		}
		else{
			String[] args = denull(code).split("_");
			if(args.length>1)
				this._locale = new Locale(args[0], args[1]);
			else
				this._locale = new Locale(args[0]);
		}
	}
	
	/**
	 * Locale.toString form, e.g. "en_GB", used as the label key prefix. setLocale must have run,
	 * since the no-argument constructor leaves _locale null.
	 */
	public String getCode(){
		return this._locale.toString();		
	}
	
	public String getDisplayName(){
		return this._displayName;
	}
	
	public void setTimeZone(String id){
		this._timeZone = TimeZone.getTimeZone(id);
	}
	
	//-----------------------------------Private methods-----------------------------------
	private SimpleDateFormat getFormatter(int dateStyle, int timeStyle, int yearMode, int timeMode, int secondMode){
		// At most one of dateStyle and timeStyle may be -1. The rewrites below are regex
		// replacements on the locale's pattern, so they act only on '/'-separated dates and the
		// literal "h:mm a"; other patterns pass through unchanged.
		SimpleDateFormat sdf = null ;
		Locale displayLocale = this._locale;
		
		//these regions are formatted like en_AU
		if(this._locale.getCountry().equals("HK") || this._locale.getCountry().equals("SG") || this._locale.getCountry().equals("AE") || 
				this._locale.getCountry().equals("QA") || this._locale.getCountry().equals("KW") || this._locale.getCountry().equals("OM") || this._locale.getCountry().equals("PK") || 
				this._locale.getCountry().equals("CH") || this._locale.getCountry().equals("EU") || this._locale.getCountry().equals("LK")){
			// Only the country is checked, so any language paired with these countries also gets
			// English patterns.
			displayLocale = new Locale("en", "AU");
		}
		//Canada and the Philippines are formatted like en_US
		if(this._locale.getCountry().equals("CA") || this._locale.getCountry().equals("PH")){
			displayLocale= new Locale("en", "US");	
		}
		
		if (dateStyle == -1 || timeStyle == -1){
			if (timeStyle == -1)
				sdf = (SimpleDateFormat) DateFormat.getDateInstance(dateStyle, displayLocale);
			else if (dateStyle == -1)
				sdf = (SimpleDateFormat) DateFormat.getTimeInstance(timeStyle, displayLocale);
		} else
			sdf = (SimpleDateFormat) DateFormat.getDateTimeInstance(dateStyle, timeStyle, displayLocale);
		
		if(this._monthVariation == 1){
			// Example: en_US short "M/d/yy" becomes "MM/dd/yy"; yearMode 2 then gives "MM/dd/yyyy"
			// and yearMode 1 gives "MM/dd". Month and day padding follow the fields, not the
			// parameters.
			sdf.applyPattern(sdf.toPattern().replaceAll("^M/", "MM/").replaceAll("/M/", "/MM/"));
		}
		if(this._dayVariation ==1){
			sdf.applyPattern(sdf.toPattern().replaceAll("^d/", "dd/").replaceAll("/d/", "/dd/"));
		}
		
		if(yearMode == 1){
			sdf.applyPattern(sdf.toPattern().replaceAll("/y+", ""));
		}else if (yearMode == 2){
			sdf.applyPattern(sdf.toPattern().replaceAll("/y+", "/yyyy"));
		}
		
		if(timeMode == 1){
			// The 24-hour form drops the am/pm marker; seconds are inserted after every ":mm".
			sdf.applyPattern(sdf.toPattern().replaceAll("h:mm a", "H:mm"));
		}
		
		if(secondMode == 1){
			sdf.applyPattern(sdf.toPattern().replaceAll(":mm", ":mm:ss"));
		}
		
		return sdf;	
	}
	
	//-----------------------------------------For output & input-------------------------------------
	public String outputDate(Date date, int dateStyle, int timeStyle, TimeZone timeZone, int yearVariation, int timeVariation) throws Exception{
		//if a time zone is given, convert from server time to that time zone
		Date displayDate = date;
		// The shifted Date is formatted in the JVM default zone, so the result is right only when
		// that default matches the server zone America/New_York.
		if(timeZone != null){
			displayDate = fnc_toLocalTime(date, timeZone);
		}
		//now format the date
		return getFormatter(dateStyle, timeStyle, yearVariation, timeVariation, this._secondVariation).format(displayDate);
	}
	
	public String outputDate(Date date, int dateStyle, int timeStyle, TimeZone timeZone, int yearVariation) throws Exception{
		return outputDate(date, dateStyle, timeStyle, timeZone, yearVariation, this._timeVariation);
	}
	
	public String outputDate(Date date, TimeZone timeZone) throws Exception{
		return outputDate(date, this._dateStyle, this._timeStyle, timeZone, this._yearVariation, this._timeVariation);
	}
	
	public String outputDate(Date date, boolean useTimeZone) throws Exception{
		TimeZone myTimeZone = null;
		if(useTimeZone){
			myTimeZone = this._timeZone;
		}
		return outputDate(date, this._dateStyle, this._timeStyle, myTimeZone, this._yearVariation);
	}
	
	/**
	 * Converts to _timeZone when one is set; a null _timeZone formats without conversion.
	 */
	public String outputDate(Date date) throws Exception{
		return outputDate(date, true);
	}
	
	public Date parseDate(String dateStr, int dateStyle, int timeStyle, TimeZone timeZone, int yearVariation, int timeVariation) throws Exception{
		// Parses in the displayed form, then shifts back to server time, the inverse of
		// outputDate. Unparseable text throws ParseException.
		Date date = getFormatter(dateStyle, timeStyle, yearVariation, timeVariation, this._secondVariation).parse(dateStr);
		if(timeZone != null){
			date = fnc_toServerTime(date, timeZone);
		}
		return date;
	}
	
	public Date parseDate(String dateStr, int dateStyle, int timeStyle, TimeZone timeZone, int yearVariation) throws Exception{
		return parseDate(dateStr, dateStyle, timeStyle, timeZone, yearVariation, this._timeVariation);
	}
	
	public Date parseDate(String dateStr, boolean useTimeZone) throws Exception{
		TimeZone myTimeZone = null;
		if(useTimeZone){
			myTimeZone = this._timeZone;
		}
		
		return parseDate(dateStr, this._dateStyle, this._timeStyle, myTimeZone, this._yearVariation);
	}
	
	public Date parseDate(String dateStr) throws Exception{
		return parseDate(dateStr, true);
	}

	//------------------------------------Output the date Format for zapatec calendar--------------------------------
	public String outputZapaDateFormat(){
		return outputZapaDateFormat(false);
	}
	
	public String outputZapaDateFormat(boolean displayTime){
		// Day-first by default; only the listed locale codes are month-first. The country
		// overrides in getFormatter do not apply here.
		String dateFormat = "%d/%m/%Y";
		if(this._locale.toString().equals("en_US")){
			dateFormat = "%m/%d/%Y";
		} else if(this._locale.toString().equals("en_CA")){
			dateFormat = "%m/%d/%Y";
		} else if(this._locale.toString().equals("en_PH")){
			dateFormat = "%m/%d/%Y";
		} else if(this._locale.toString().equals("fr_FR")){
			dateFormat = "%m/%d/%Y";
		} else if(this._locale.toString().equals("es_ES")){
			dateFormat = "%m/%d/%Y";
		}
						
		//add 24 hours time
		if(displayTime)
			dateFormat += " %k:%M";
		
		return dateFormat;
	}
	
	public String getDateFormatMsg(){
		// Short date with a four-digit year, lowercased for display, e.g. en_US gives
		// "mm/dd/yyyy".
		return this.getFormatter(DateFormat.SHORT, -1, 2, 0, 0).toLocalizedPattern().toLowerCase();
	}
	
	public String getDateTimeFormatMsg(){
		return this.getFormatter(this._dateStyle, this._timeStyle, this._yearVariation, this._timeVariation, this._secondVariation).toPattern();
	}
	
	public String getDateTimeFormatMsg(int dateStyle, int timeStyle, int yearVariation, int timeVariation, int secondVariation){
		return this.getFormatter(dateStyle, timeStyle, yearVariation, timeVariation, secondVariation).toPattern();
	}
	
	//----------------Show region select List-----------//
	public static Vector outputRegionList(){
		//output a vector
		Vector vLocales = new Vector();
		// Each entry builds a new JDLocale; these codes are the ones getDisplayName and
		// getLabelsByKey go through.
		vLocales.add(new JDLocale("English - Australia", "en_AU"));
		vLocales.add(new JDLocale("English - Canada", "en_CA"));
		vLocales.add(new JDLocale("English - Europe", "en_EU"));
		vLocales.add(new JDLocale("English - Hong Kong", "en_HK"));
		vLocales.add(new JDLocale("English - India", "en_IN"));
		vLocales.add(new JDLocale("English - Ireland", "en_IE"));
		vLocales.add(new JDLocale("English - Kuwait", "en_KW"));
		vLocales.add(new JDLocale("English - Oman", "en_OM"));
		vLocales.add(new JDLocale("English - Pakistan", "en_PK"));
		vLocales.add(new JDLocale("English - Philippines", "en_PH"));
		vLocales.add(new JDLocale("English - Qatar", "en_QA"));
		vLocales.add(new JDLocale("English - Singapore", "en_SG"));
		vLocales.add(new JDLocale("English - Sri Lanka", "en_LK"));
		vLocales.add(new JDLocale("English - Switzerland", "en_CH"));
		vLocales.add(new JDLocale("English - United Arab Emirates", "en_AE"));
		vLocales.add(new JDLocale("English - United Kingdom", "en_GB"));
		vLocales.add(new JDLocale("English - United States", "en_US"));		
		return vLocales;
	}
	
	//---------------------------------Get the Display Name from the code----------------------
	public static String getDisplayName(String code){
		// Returns "" for a code not in the list; the code must match Locale.toString, e.g.
		// "en_GB".
		String displayName = "";
		Vector vLocales = outputRegionList();
		for(int i = 0 ; i < vLocales.size() ; i++){
			JDLocale tempLocale = (JDLocale)vLocales.get(i);
			if(tempLocale.getCode().equals(code)){
				displayName = tempLocale.getDisplayName();
			}
		}
		
		return displayName;
	}
	
	//--------------------------------time zone convertion between server time and a given time zone -----------------
	//server time zone
	private static TimeZone LOCAL_TIME_ZONE =  TimeZone.getTimeZone("America/New_York");
	
	
	//--------------------------------convert from one to another----------------------------
	/**
	 * Constructs a new Date based on a source Date with a time 
	 * relative to an arbitrary time zone.
	 * @param source	source date
	 * @param fromTZ	time zone of source date
	 * @param toTZ		time zone of target date
	 * @return			new date based on source, with time adjusted to another time zone
	 */
	public Date fnc_convertToTimeZone(Date source, TimeZone fromTZ, TimeZone toTZ) {
		// Offsets are taken at the source instant. Example: from New York in winter (-5 h) to a
		// zone at +1 h gives 6 h, so 21,600,000 ms are added; such values stay well inside int.
		int millis = toTZ.getOffset(source.getTime()) -
						fromTZ.getOffset(source.getTime());
		return (fnc_toTimezone(source, millis));
	}
	/**
	 * Converts a date from server time to a given time zone.
	 * @param gtmDate	source date in server time
	 * @param tz	target time zone
	 * @return	new date based on source
	 */
	public Date fnc_toLocalTime(Date gtmDate, TimeZone tz)  {
		return (fnc_convertToTimeZone(gtmDate, LOCAL_TIME_ZONE, tz));
	}
	/**
	 * Converts a date from a given time zone to server time.
	 * @param localTimeDate	source date in the given time zone
	 * @param tz	given time zone
	 * @return	new date based on source, in server time
	 */
	public Date fnc_toServerTime(Date localTimeDate, TimeZone tz) {
		return (fnc_convertToTimeZone(localTimeDate, tz, LOCAL_TIME_ZONE));
	}
	/**
	 * Constructs a new Date based on a source Date with a time adjusted
	 * by a given number of milliseconds.
	 * @param source the source date & time
	 * @param milliseconds number of milliseconds
	 * @return	new date of time-adjusted date, or null if source is null
	 */
	public Date fnc_toTimezone(Date source, int milliseconds) {
			Date newDate = null;
			// A null source gives null; a Calendar failure returns the source unchanged.
			if (source != null) {
				try {
					Calendar gc = Calendar.getInstance();
					gc.setTime(source);
					gc.add(java.util.Calendar.MILLISECOND, milliseconds);
					newDate = gc.getTime();
				} catch (Exception e) {
					e.printStackTrace(System.out);
                                        newDate = source;                                        
				}
			} else {
                              newDate = null;
                        }
			return newDate;
	}
	//--------------------------------------private function---------------------------------------------
        private String denull(String ins){
                if(ins == null){
                        return "";
                }
                else
                        return ins;
        }
        
        //-----------------------------------------labels-----------------------------------------------
	//loadLabels at the beginning, call it only when need to load labels
	public String loadLabels(String[] codes){
		// Loads the shared label table once; later calls do nothing. Returns "success", or the
		// exception message, which can be null.
		try{
			//load the label cache from the cache server
			if(htLabels == null){
				if(_cacheServer == null)
					_cacheServer = (CacheServer_Stub) NamedServer.findService("CacheServer");
				// If the cache holds nothing under "LABELS", htLabels stays null and the next call
				// tries again.
				htLabels = (Hashtable)_cacheServer.get("LABELS");
				System.out.print("----> loadLabels Load From ALL Cache JDLocale.getLabel_log");
			}			
			return "success";
		}catch(Exception ex){
			ex.printStackTrace(System.out);
		 	return ex.getMessage();
		}
	}
	
	//get label
	public String getLabel(String code){
	 return getLabel(code, 0);
	}
	
	public String getLabel(String code, boolean bDefault){
		return getLabel(code, bDefault, 0);
	}
	
	public String getLabel(String code, int showTitleCase){
		return getLabel(code, showTitleCase, encodeMethod.None);
	}

	/**
	 * A non-empty first result, including "[NotLoaded]" or "[error]", stops the fallback to the
	 * default key.
	 */
	public String getLabel(String code, int showTitleCase, encodeMethod method){
		//search for non-default first and then default
		String sLabel = getLabel(code, false, showTitleCase, method);
		if(sLabel == null || sLabel.length() == 0)
		{
			sLabel = getLabel(code, true, showTitleCase, method);
		}
		
		return sLabel;	
	}
	
	public String getLabel(String code, boolean bDefault, int showTitleCase){
		return getLabel(code, bDefault, showTitleCase, encodeMethod.None);
	}
	
	//showTitleCase: 0- original value, 1-lower case, 2-upper case
	public String getLabel(String code, boolean bDefault, int showTitleCase, encodeMethod method){
		String sLabel = "";
		try{
			String lang = "";
			if(bDefault)
				lang = "en_DF_" + code;
			else
				lang = this.getCode()+ "_" + code;//out put the locale code and param value			
		
			//load the label cache from the cache server
			if(htLabels == null){
				if(_cacheServer == null)
					_cacheServer = (CacheServer_Stub) NamedServer.findService("CacheServer");
				htLabels = (Hashtable)_cacheServer.get("LABELS");
				System.out.print("----> getLabel Load From ALL Cache JDLocale.getLabel_log");
			}
			
			if(htLabels.containsKey(lang))
				sLabel = (String)htLabels.get(lang);
			else if(!_debug){
				if(this.getCode().startsWith("en")){
					if(htLabels.containsKey("en_DF_" + code))
						sLabel = (String)htLabels.get("en_DF_" + code);
				}
				if(this.getCode().startsWith("fr")){
					if(htLabels.containsKey("fr_FR_" + code))
						sLabel = (String)htLabels.get("fr_FR_" + code);
				}
				if(this.getCode().startsWith("es")){
					if(htLabels.containsKey("es_ES_" + code))
						sLabel = (String)htLabels.get("es_ES_" + code);
				}
			}
			else{
				sLabel = "[NotLoaded]";
			}
			
			//process the labels
			if(sLabel != null){
				// Labels already all upper case keep their case whatever showTitleCase asks.
				if(!sLabel.equals(sLabel.toUpperCase())){
					switch (showTitleCase){
						case 1: //lowercase
							sLabel = sLabel.toLowerCase();
							break;
						case 2: //uppercase
							sLabel = sLabel.toUpperCase();
							break;
					}
				}
				
				if(method == encodeMethod.HTMLEncode) 
					sLabel = JDUtils.fnc_EscapeHTML(sLabel);
				else if (method == encodeMethod.escapeApostrophe) {
					sLabel = sLabel.replaceAll("'", "\\'");
				} else if (method == encodeMethod.escapeDoubleQuote) {
					sLabel = sLabel.replaceAll("\"", "\\\"");
				}
			}
		}catch(Exception ex){
			// Any failure, including a table that could not be loaded, yields "[error]" instead of
			// throwing.
			ex.printStackTrace(System.out);
			sLabel = "[error]";
		}	
		return sLabel;
	}
	
	//return the label of all regions for a code value
	public static String[] getLabelsByKey(String code) throws Exception{
		 String[] sRet = null;
		 String label = "";
		 Vector vRegion = outputRegionList();
		 Vector vKeys = new Vector();
		 HashSet hsLabels = new HashSet();
		 
		 for(int i = 0; i < vRegion.size(); i++){
			 JDLocale tempLocale = (JDLocale)vRegion.get(i);
			 String tempCode = tempLocale.getCode();
			 vKeys.add(tempCode + "_" + code.toUpperCase());
		 }
		 vKeys.add("en_DF" + "_" + code.toUpperCase());
		 
		 String[] keys = new String[vKeys.size()];
		 vKeys.copyInto(keys);
		 CacheServer_Stub _cacheServer = null;
		 if(htLabels == null){
			 if(_cacheServer == null)
				_cacheServer = (CacheServer_Stub) NamedServer.findService("CacheServer");
			 htLabels = (Hashtable)_cacheServer.get("LABELS");
			 System.out.print("----> getLabelsByKey Load From ALL Cache JDLocale.getLabel_log");
		 }
		 for(int i = 0; i < keys.length; i++){
			 // A missing key leaves label at the previous value, so absences add nothing, except
			 // "" when the first keys are missing.
			 if(htLabels.containsKey(keys[i]))
				 label = (String)htLabels.get(keys[i]);
			 
			 if(!hsLabels.contains(label)){
				 hsLabels.add(label);
			 }
		 }
		 
		 sRet = new String[hsLabels.size()];
		 hsLabels.toArray(sRet);
		 return sRet;
	}
	
	//check whether a label is defaulted
	public boolean isDefault(String code)
	{	String lang = this.getCode() + "_" + code;
		// Called so the table gets loaded. Returns true when no label exists for this exact
		// locale, false when one does or the table could not be loaded.
		getLabel(code, false);
		if(htLabels != null && !htLabels.containsKey(lang))
			return true;
		else
			return false;
	}
}
