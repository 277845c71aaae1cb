/*
 * Converts between time zone ids and display labels using hardcoded lists that are rebuilt as a
 * new Vector on every call. Every lookup method scans only the short list from getTimeZoneVector,
 * in order, and takes the first entry that matches, so entry order decides the answer when an id
 * or label repeats. getMoreTimeZoneVector returns a longer list that no lookup here consults. No
 * state is shared between calls, so a caller may change a returned Vector without affecting later
 * lookups.
 */
package com.quaderia.util;

import java.io.Serializable;
import java.util.Vector;

/**
 * One id and label pair; both fields are public and can be reassigned after construction.
 */
public class JDTimeZone implements Serializable {

  public String id    = "";
  public String label = "";

  /**
   * Stores both arguments as given, with no checks.
   */
  public JDTimeZone(String id, String label) {
    this.id = id;
    this.label = label;
  }

  /**
   * Returns the label of the first short-list entry whose id equals tzId, or "" if none does; a
   * null tzId also yields "" because equals(null) is false. Europe/London has three entries, so it
   * returns "(GMT) Greenwich Mean Time : London", the first of them.
   */
  public static String getTimeZoneNameById( String tzId ){
    String tzLabel = "";
    // A new list is built here on each call, so every lookup pays for building the whole list.
    Vector tmpTimeZones = JDTimeZone.getTimeZoneVector();
    for (int i=0;i<tmpTimeZones.size();i++){
      JDTimeZone tmpTimeZone = (JDTimeZone) tmpTimeZones.get(i);
      if (tmpTimeZone.id.equals(tzId)){
        tzLabel = tmpTimeZone.label;
        break;
      }
    }
    return tzLabel;
  }

  /**
   * Same id lookup as getTimeZoneNameById, then removes only the first parenthesised group and
   * trims. For example, America/Los_Angeles gives "(GMT-08:00) Pacific Time (US & Canada)", which
   * becomes "Pacific Time (US & Canada)".
   */
  public static String getTimeZonePartNameById( String tzId ){
    String tzPartLabel = "";
    Vector tmpTimeZones = JDTimeZone.getTimeZoneVector();
    for (int i=0;i<tmpTimeZones.size();i++){
      JDTimeZone tmpTimeZone = (JDTimeZone) tmpTimeZones.get(i);
      if (tmpTimeZone.id.equals(tzId)){
        tzPartLabel = tmpTimeZone.label;
        break;
      }
    }
    // The lazy .*? stops at the first closing parenthesis, so only the leading offset group is
    // removed and any later group such as "(US & Canada)" survives. An unknown id leaves "", which
    // passes through unchanged.
    tzPartLabel = tzPartLabel.replaceFirst("\\(.*?\\)","");
    return tzPartLabel.trim();
  }

  /**
   * Like getTimeZonePartNameById, but strips every parenthesised group. For example,
   * America/Los_Angeles gives "Pacific Time", and Asia/Rangoon's "(GMT+06:30) Yangon (Rangoon)"
   * gives "Yangon".
   */
  public static String getTimeZonePartNameById2( String tzId ){
    String tzPartLabel = "";
    Vector tmpTimeZones = JDTimeZone.getTimeZoneVector();
    for (int i=0;i<tmpTimeZones.size();i++){
      JDTimeZone tmpTimeZone = (JDTimeZone) tmpTimeZones.get(i);
      if (tmpTimeZone.id.equals(tzId)){
        tzPartLabel = tmpTimeZone.label;
        break;
      }
    }
    // trim on the next line only removes spaces at the ends, so a group removed from the middle of
    // a label would leave a double space inside it.
    tzPartLabel = tzPartLabel.replaceAll("\\(.*?\\)","");
    return tzPartLabel.trim();
  }

  /**
   * Reverse of getTimeZoneNameById: an exact, case-sensitive label match returns its id, otherwise
   * "". Because several labels share one id, this mapping is many-to-one; any of the three
   * Europe/London labels returns "Europe/London". A label found only in getMoreTimeZoneVector
   * returns "".
   */
  public static String getTimeZoneIdByName( String tzLabel ){
    String tzId = "";
    Vector tmpTimeZones = JDTimeZone.getTimeZoneVector();
    for (int i=0;i<tmpTimeZones.size();i++){
      JDTimeZone tmpTimeZone = (JDTimeZone) tmpTimeZones.get(i);
      if (tmpTimeZone.label.equals(tzLabel)){
        tzId = tmpTimeZone.id;
        break;
      }
    }
    return tzId;
  }

  /**
   * Exact label match first, and otherwise the id of the first entry whose label contains the
   * first 10 characters of tzLabel. tzLabel must be non-null and at least 10 characters long, or
   * substring throws. For the usual "(GMT+hh:mm)" labels those 10 characters are just the offset
   * without its closing parenthesis, so the fallback in effect matches by offset. For example,
   * "(GMT+09:00) Seoul" from the longer list has no exact match, so "(GMT+09:00" selects
   * Asia/Tokyo.
   */
  public static String getTimeZoneIdByLabel( String tzLabel ){
    String tzId = "";
    String tzIdSubMatch = "";
    Vector tmpTimeZones = JDTimeZone.getTimeZoneVector();
    for (int i=0;i<tmpTimeZones.size();i++){
      JDTimeZone tmpTimeZone = (JDTimeZone) tmpTimeZones.get(i);
      // An exact match ends the loop immediately and takes priority over any partial match
      // recorded on earlier entries.
      if (tmpTimeZone.label.equals(tzLabel)){
        tzId = tmpTimeZone.id;
        break;
      }
      // remember the first zone whose label contains the first 10 characters
      if (tmpTimeZone.label.indexOf(tzLabel.substring(0,10))>=0){
        // Only the first partial match is kept, so list order decides ties. For example,
        // "(GMT+08:00) Beijing, Chongqing, Hong Kong, Urumqi" picks Asia/Hong_Kong because it
        // comes before Australia/Perth.
        if (tzIdSubMatch.length()==0){
        	tzIdSubMatch = tmpTimeZone.id;
        }
      }
    }
    // The partial match is used only when no exact match was found; if neither was found, the
    // result is "".
    if ( (tzId.length()==0) && (tzIdSubMatch.length()>0) ){
    	tzId = tzIdSubMatch;
    }
    return tzId;
  }

  /**
   * A longer list, roughly in ascending offset order, with some labels that differ from the short
   * list. For example, Asia/Hong_Kong ends in "Urumqi" here and "Taiwan" there. Europe/Belfast,
   * Dublin, Lisbon and London and Africa/Abidjan each appear under both a "(GMT)" and a
   * "(GMT+00:00)" label, so both forms exist for one id.
   */
  public static Vector getMoreTimeZoneVector() {
    Vector tmpVector = new Vector();
    tmpVector.add( new JDTimeZone("Pacific/Midway", "(GMT-11:00) Midway Island, Samoa") );
    tmpVector.add( new JDTimeZone("America/Adak", "(GMT-10:00) Hawaii-Aleutian") );
    tmpVector.add( new JDTimeZone("Etc/GMT+10", "(GMT-10:00) Hawaii") );
    tmpVector.add( new JDTimeZone("Pacific/Marquesas", "(GMT-09:30) Marquesas Islands") );
    tmpVector.add( new JDTimeZone("Pacific/Gambier", "(GMT-09:00) Gambier Islands") );
    tmpVector.add( new JDTimeZone("America/Anchorage", "(GMT-09:00) Alaska") );
    tmpVector.add( new JDTimeZone("America/Ensenada", "(GMT-08:00) Tijuana, Baja California") );
    tmpVector.add( new JDTimeZone("Etc/GMT+8", "(GMT-08:00) Pitcairn Islands") );
    tmpVector.add( new JDTimeZone("America/Los_Angeles", "(GMT-08:00) Pacific Time (US & Canada)") );
    tmpVector.add( new JDTimeZone("America/Denver", "(GMT-07:00) Mountain Time (US & Canada)") );
    tmpVector.add( new JDTimeZone("America/Chihuahua", "(GMT-07:00) Chihuahua, La Paz, Mazatlan") );
    tmpVector.add( new JDTimeZone("America/Dawson_Creek", "(GMT-07:00) Arizona") );
    tmpVector.add( new JDTimeZone("America/Belize", "(GMT-06:00) Saskatchewan, Central America") );
    tmpVector.add( new JDTimeZone("America/Cancun", "(GMT-06:00) Guadalajara, Mexico City, Monterrey") );
    tmpVector.add( new JDTimeZone("Chile/EasterIsland", "(GMT-06:00) Easter Island") );
    tmpVector.add( new JDTimeZone("America/Chicago", "(GMT-06:00) Central Time (US & Canada)") );
    tmpVector.add( new JDTimeZone("America/New_York", "(GMT-05:00) Eastern Time (US & Canada)") );
    tmpVector.add( new JDTimeZone("America/Havana", "(GMT-05:00) Cuba") );
    tmpVector.add( new JDTimeZone("America/Bogota", "(GMT-05:00) Bogota, Lima, Quito, Rio Branco") );
    tmpVector.add( new JDTimeZone("America/Caracas", "(GMT-04:30) Caracas") );
    tmpVector.add( new JDTimeZone("America/Santiago", "(GMT-04:00) Santiago") );
    tmpVector.add( new JDTimeZone("America/Puerto_Rico", "(GMT-04:00) Atlantic Standard Time (Puerto Rico)") );
    tmpVector.add( new JDTimeZone("America/La_Paz", "(GMT-04:00) La Paz") );
    tmpVector.add( new JDTimeZone("Atlantic/Stanley", "(GMT-04:00) Faukland Islands") );
    tmpVector.add( new JDTimeZone("America/Campo_Grande", "(GMT-04:00) Brazil") );
    tmpVector.add( new JDTimeZone("America/Goose_Bay", "(GMT-04:00) Atlantic Time (Goose Bay)") );
    tmpVector.add( new JDTimeZone("America/Glace_Bay", "(GMT-04:00) Atlantic Time (Canada)") );
    tmpVector.add( new JDTimeZone("America/St_Johns", "(GMT-03:30) Newfoundland") );
    tmpVector.add( new JDTimeZone("America/Araguaina", "(GMT-03:00) UTC-3") );
    tmpVector.add( new JDTimeZone("America/Montevideo", "(GMT-03:00) Montevideo") );
    tmpVector.add( new JDTimeZone("America/Miquelon", "(GMT-03:00) Miquelon, St. Pierre") );
    tmpVector.add( new JDTimeZone("America/Godthab", "(GMT-03:00) Greenland") );
    tmpVector.add( new JDTimeZone("America/Argentina/Buenos_Aires", "(GMT-03:00) Buenos Aires") );
    tmpVector.add( new JDTimeZone("America/Sao_Paulo", "(GMT-03:00) Brasilia") );
    tmpVector.add( new JDTimeZone("America/Noronha", "(GMT-02:00) Mid-Atlantic") );
    tmpVector.add( new JDTimeZone("Atlantic/Cape_Verde", "(GMT-01:00) Cape Verde Is.") );
    tmpVector.add( new JDTimeZone("Atlantic/Azores", "(GMT-01:00) Azores") );
    // Each pair of entries that follows uses the same id with the two forms of the zero-offset
    // label; a consumer that keys on id will see repeats.
    tmpVector.add( new JDTimeZone("Europe/Belfast", "(GMT) Greenwich Mean Time : Belfast") );
    tmpVector.add( new JDTimeZone("Europe/Belfast", "(GMT+00:00) Greenwich Mean Time : Belfast") );
    tmpVector.add( new JDTimeZone("Europe/Dublin", "(GMT) Greenwich Mean Time : Dublin") );
    tmpVector.add( new JDTimeZone("Europe/Dublin", "(GMT+00:00) Greenwich Mean Time : Dublin") );
    tmpVector.add( new JDTimeZone("Europe/Lisbon", "(GMT) Greenwich Mean Time : Lisbon") );
    tmpVector.add( new JDTimeZone("Europe/Lisbon", "(GMT+00:00) Greenwich Mean Time : Lisbon") );
    tmpVector.add( new JDTimeZone("Europe/London", "(GMT) Greenwich Mean Time : London") );
    tmpVector.add( new JDTimeZone("Europe/London", "(GMT+00:00) Greenwich Mean Time : London") );
    tmpVector.add( new JDTimeZone("Europe/London", "(GMT+00:00) Dublin, Edinburgh, Lisbon, London") );
    tmpVector.add( new JDTimeZone("Africa/Abidjan", "(GMT) Monrovia, Reykjavik") );
    tmpVector.add( new JDTimeZone("Africa/Abidjan", "(GMT+00:00) Monrovia, Reykjavik") );
    tmpVector.add( new JDTimeZone("Europe/Amsterdam", "(GMT+01:00) Amsterdam, Berlin, Bern, Rome, Stockholm, Vienna") );
    tmpVector.add( new JDTimeZone("Europe/Belgrade", "(GMT+01:00) Belgrade, Bratislava, Budapest, Ljubljana, Prague") );
    tmpVector.add( new JDTimeZone("Europe/Brussels", "(GMT+01:00) Brussels, Copenhagen, Madrid, Paris") );
    tmpVector.add( new JDTimeZone("Africa/Algiers", "(GMT+01:00) West Central Africa") );
    tmpVector.add( new JDTimeZone("Africa/Windhoek", "(GMT+01:00) Windhoek") );
    tmpVector.add( new JDTimeZone("Asia/Beirut", "(GMT+02:00) Beirut") );
    tmpVector.add( new JDTimeZone("Africa/Cairo", "(GMT+02:00) Cairo") );
    tmpVector.add( new JDTimeZone("Asia/Gaza", "(GMT+02:00) Gaza") );
    tmpVector.add( new JDTimeZone("Africa/Blantyre", "(GMT+02:00) Harare, Pretoria") );
    tmpVector.add( new JDTimeZone("Asia/Jerusalem", "(GMT+02:00) Jerusalem") );
    tmpVector.add( new JDTimeZone("Europe/Minsk", "(GMT+02:00) Minsk") );
    tmpVector.add( new JDTimeZone("Asia/Damascus", "(GMT+02:00) Syria") );
    tmpVector.add( new JDTimeZone("Europe/Moscow", "(GMT+03:00) Moscow, St. Petersburg, Volgograd") );
    tmpVector.add( new JDTimeZone("Africa/Addis_Ababa", "(GMT+03:00) Nairobi") );
    tmpVector.add( new JDTimeZone("Asia/Tehran", "(GMT+03:30) Tehran") );
    tmpVector.add( new JDTimeZone("Asia/Dubai", "(GMT+04:00) Abu Dhabi, Muscat") );
    tmpVector.add( new JDTimeZone("Asia/Yerevan", "(GMT+04:00) Yerevan") );
    tmpVector.add( new JDTimeZone("Asia/Kabul", "(GMT+04:30) Kabul") );
    tmpVector.add( new JDTimeZone("Asia/Yekaterinburg", "(GMT+05:00) Ekaterinburg") );
    tmpVector.add( new JDTimeZone("Asia/Tashkent", "(GMT+05:00) Tashkent") );
    tmpVector.add( new JDTimeZone("IST", "(GMT+05:30) Chennai, Kolkata, Mumbai, New Delhi") );
    tmpVector.add( new JDTimeZone("Asia/Katmandu", "(GMT+05:45) Kathmandu") );
    tmpVector.add( new JDTimeZone("Asia/Dhaka", "(GMT+06:00) Astana, Dhaka") );
    tmpVector.add( new JDTimeZone("Asia/Novosibirsk", "(GMT+06:00) Novosibirsk") );
    tmpVector.add( new JDTimeZone("Asia/Rangoon", "(GMT+06:30) Yangon (Rangoon)") );
    tmpVector.add( new JDTimeZone("Asia/Bangkok", "(GMT+07:00) Bangkok, Hanoi, Jakarta") );
    tmpVector.add( new JDTimeZone("Asia/Krasnoyarsk", "(GMT+07:00) Krasnoyarsk") );
    tmpVector.add( new JDTimeZone("Asia/Hong_Kong", "(GMT+08:00) Beijing, Chongqing, Hong Kong, Urumqi") );
    tmpVector.add( new JDTimeZone("Asia/Irkutsk", "(GMT+08:00) Irkutsk, Ulaan Bataar") );
    tmpVector.add( new JDTimeZone("Australia/Perth", "(GMT+08:00) Perth") );
    tmpVector.add( new JDTimeZone("Australia/Eucla", "(GMT+08:45) Eucla") );
    tmpVector.add( new JDTimeZone("Asia/Tokyo", "(GMT+09:00) Osaka, Sapporo, Tokyo") );
    tmpVector.add( new JDTimeZone("Asia/Seoul", "(GMT+09:00) Seoul") );
    tmpVector.add( new JDTimeZone("Asia/Yakutsk", "(GMT+09:00) Yakutsk") );
    tmpVector.add( new JDTimeZone("Australia/Adelaide", "(GMT+09:30) Adelaide") );
    tmpVector.add( new JDTimeZone("Australia/Darwin", "(GMT+09:30) Darwin") );
    tmpVector.add( new JDTimeZone("Australia/Brisbane", "(GMT+10:00) Brisbane") );
    tmpVector.add( new JDTimeZone("Australia/Hobart", "(GMT+10:00) Hobart") );
    tmpVector.add( new JDTimeZone("Asia/Vladivostok", "(GMT+10:00) Vladivostok") );
    tmpVector.add( new JDTimeZone("Australia/Lord_Howe", "(GMT+10:30) Lord Howe Island") );
    tmpVector.add( new JDTimeZone("Etc/GMT-11", "(GMT+11:00) Solomon Is., New Caledonia") );
    tmpVector.add( new JDTimeZone("Asia/Magadan", "(GMT+11:00) Magadan") );
    tmpVector.add( new JDTimeZone("Pacific/Norfolk", "(GMT+11:30) Norfolk Island") );
    tmpVector.add( new JDTimeZone("Asia/Anadyr", "(GMT+12:00) Anadyr, Kamchatka") );
    tmpVector.add( new JDTimeZone("Pacific/Auckland", "(GMT+12:00) Auckland, Wellington") );
    tmpVector.add( new JDTimeZone("Etc/GMT-12", "(GMT+12:00) Fiji, Kamchatka, Marshall Is.") );
    tmpVector.add( new JDTimeZone("Pacific/Chatham", "(GMT+12:45) Chatham Islands") );
    tmpVector.add( new JDTimeZone("Pacific/Tongatapu", "(GMT+13:00) Nuku'alofa") );
    tmpVector.add( new JDTimeZone("Pacific/Kiritimati", "(GMT+14:00) Kiritimati") );
    return tmpVector;
  }

  /**
   * The list that every lookup method in this class searches. Changing the order of entries
   * changes which entry wins for repeated ids and for offset-prefix matches in
   * getTimeZoneIdByLabel.
   */
  public static Vector getTimeZoneVector() {
    Vector tmpVector = new Vector();
    tmpVector.add( new JDTimeZone("Etc/GMT+10", "(GMT-10:00) Hawaii") );
    tmpVector.add( new JDTimeZone("America/Anchorage", "(GMT-09:00) Alaska") );
    tmpVector.add( new JDTimeZone("America/Ensenada", "(GMT-08:00) Tijuana, Baja California") );
    tmpVector.add( new JDTimeZone("America/Los_Angeles", "(GMT-08:00) Pacific Time (US & Canada)") );
    tmpVector.add( new JDTimeZone("America/Denver", "(GMT-07:00) Mountain Time (US & Canada)") );
    tmpVector.add( new JDTimeZone("America/Dawson_Creek", "(GMT-07:00) Arizona") );
    tmpVector.add( new JDTimeZone("America/Chicago", "(GMT-06:00) Central Time (US & Canada)") );
    tmpVector.add( new JDTimeZone("America/New_York", "(GMT-05:00) Eastern Time (US & Canada)") );
    tmpVector.add( new JDTimeZone("America/Puerto_Rico", "(GMT-04:00) Atlantic Standard Time (Puerto Rico)") );
    tmpVector.add( new JDTimeZone("America/Campo_Grande", "(GMT-04:00) Brazil") );

    // Three labels map to Europe/London, so both "(GMT)" and "(GMT+00:00)" labels can be resolved
    // to it; lookups by id return this first one.
    tmpVector.add( new JDTimeZone("Europe/London", "(GMT) Greenwich Mean Time : London") );
    tmpVector.add( new JDTimeZone("Europe/London", "(GMT+00:00) Greenwich Mean Time : London") );
    tmpVector.add( new JDTimeZone("Europe/London", "(GMT+00:00) Dublin, Edinburgh, Lisbon, London") );
    tmpVector.add( new JDTimeZone("Europe/Brussels", "(GMT+01:00) Brussels, Copenhagen, Madrid, Paris") );
    tmpVector.add( new JDTimeZone("Asia/Beirut", "(GMT+02:00) Beirut") );
    tmpVector.add( new JDTimeZone("Europe/Moscow", "(GMT+03:00) Moscow, St. Petersburg, Volgograd") );
    tmpVector.add( new JDTimeZone("Asia/Dubai", "(GMT+04:00) Abu Dhabi, Muscat") );
    tmpVector.add( new JDTimeZone("Asia/Karachi", "(GMT+05:00) Islamabad,Karachi") );
    tmpVector.add( new JDTimeZone("IST", "(GMT+05:30) Chennai, Kolkata, Mumbai, New Delhi") );
    tmpVector.add( new JDTimeZone("Asia/Dhaka", "(GMT+06:00) Astana, Dhaka") );
    tmpVector.add( new JDTimeZone("Asia/Rangoon", "(GMT+06:30) Yangon (Rangoon)") );
    tmpVector.add( new JDTimeZone("Asia/Bangkok", "(GMT+07:00) Bangkok, Hanoi, Jakarta") );
    // This label differs from the Asia/Hong_Kong label in getMoreTimeZoneVector, so an exact
    // lookup of the longer list's text fails here and only the prefix fallback finds this entry.
    tmpVector.add( new JDTimeZone("Asia/Hong_Kong", "(GMT+08:00) Beijing, Chongqing, Hong Kong, Taiwan") );
    tmpVector.add( new JDTimeZone("Australia/Perth", "(GMT+08:00) Perth") );
    tmpVector.add( new JDTimeZone("Australia/Eucla", "(GMT+08:45) Eucla") );
    // Seoul is folded into the Tokyo label here, while the longer list gives it its own Asia/Seoul
    // entry, which no lookup in this class can return.
    tmpVector.add( new JDTimeZone("Asia/Tokyo", "(GMT+09:00) Osaka, Sapporo, Tokyo, Seoul") );
    tmpVector.add( new JDTimeZone("Australia/Adelaide", "(GMT+09:30) Adelaide") );
    tmpVector.add( new JDTimeZone("Australia/Hobart", "(GMT+10:00) Hobart") );
    return tmpVector;
  }

}
