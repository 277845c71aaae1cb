/*
 * Builds query strings in Lucene query syntax from '~'-separated search criteria: skills, job
 * titles, state and area code, degree and major, categories, attributes, salary, city, country and
 * job boards. Each public entry point replaces null arguments with defaults, asks a private
 * builder for one clause per criterion and joins the non-empty clauses, mostly with AND. The
 * team-scoped methods pad the team id to ten digits and pair each team-suffixed field with its
 * 0000000000 counterpart. The _zalrevo methods use plain field names, wrap location in INFO and
 * add a salary range. Skill, job title, major and attribute text is escaped and quoted through
 * helpers built on replaceStr and replaceOnlyStr. A malformed skill, job title or attribute list
 * comes back as text starting with ***ERROR*** rather than as an exception.
 */
package com.quaderia.superfinder;

import java.util.StringTokenizer;

/**
 * Holds no fields, so every result depends only on the arguments of that call.
 */
public class LuceneCriteria {

     /**
      * Passes null for job titles, country and job boards; the full overload treats each null as
      * an absent criterion and adds no clause for it.
      */
     public static String getCriteriaText(String p_skills, String p_TeamID, String p_State, String p_AreaCode, String p_SalaryMin, 
     					String p_SalaryMax, String p_SalaryPeriod, String p_Degree, String p_Major, String p_Category, String p_Attribute, String p_City) { 
     	return getCriteriaText(p_skills, p_TeamID, p_State, p_AreaCode, p_SalaryMin, p_SalaryMax, p_SalaryPeriod, p_Degree, p_Major, p_Category, p_Attribute, p_City, null, null, null);
     }                                   

     /**
      * Passes null for job boards, so no job board exclusion is added.
      */
     public static String getCriteriaText(String p_skills, String p_TeamID, String p_State, String p_AreaCode, String p_SalaryMin, 
     					String p_SalaryMax, String p_SalaryPeriod, String p_Degree, String p_Major, String p_Category, String p_Attribute, String p_City, String p_jobtitles, String p_country) { 
     	return getCriteriaText(p_skills, p_TeamID, p_State, p_AreaCode, p_SalaryMin, p_SalaryMax, p_SalaryPeriod, p_Degree, p_Major, p_Category, p_Attribute, p_City, p_jobtitles, p_country, null);                                      
     }
     // p_jobboards: '~'-separated job board ids whose shared records are excluded
     public static String getCriteriaText(String p_skills, String p_TeamID, String p_State, String p_AreaCode, String p_SalaryMin, 
     					String p_SalaryMax, String p_SalaryPeriod, String p_Degree, String p_Major, String p_Category, String p_Attribute, String p_City, String p_jobtitles, String p_country, String p_jobboards) {                                  
          
          // Character code 34 is the double quote that wraps the city phrases below.
          char quote = 34;
          if (p_skills == null) p_skills = "";
          // A null team becomes "0", which padding turns into 0000000000, so both halves of the
          // team clause then name the shared team.
          if (p_TeamID == null) p_TeamID = "0";          
          if (p_City == null) p_City = "";
          if (p_State == null) p_State = "";          
          if (p_AreaCode == null) p_AreaCode = "";
          
          if (p_SalaryMin == null) p_SalaryMin = "0";
          if (p_SalaryMax == null) p_SalaryMax = "0";
          if (p_SalaryPeriod == null) p_SalaryPeriod = "";
          
          if (p_Degree == null) p_Degree = "";
          if (p_Major == null) p_Major = "";
                  
          String nCategorySQL[] = null;

          if (p_Attribute == null) p_Attribute = "";
          // An empty skill list is replaced with a fixed record list in the same five-field
          // format, so the skill clause is never empty and the string has at least one character
          // for the charAt check that follows.
          if (p_skills == null || p_skills.trim().length() == 0) {
				p_skills = "1J~0~0.0~0~0~1Z~1~0.0~0~0~";          
          }   
          // Drops one trailing separator before the list is tokenized into records.
          if(p_skills.charAt(p_skills.length() -1) == '~') {
               p_skills = p_skills.substring(0,p_skills.length()-1);
          }
          
          
          
          // Receives the unpadded team id; getSkillSQL pads its own copy for the LATEST_TEAMID
          // clause.
          String nskill = getSkillSQL(p_TeamID, p_skills);          
          
          String job_titles="";  
         
          // Job titles are ANDed onto the skill clause; the else branch lets the title clause
          // stand alone if the skill text is empty.
          if(p_jobtitles != null && p_jobtitles.trim().length() > 0) { 
               job_titles = getJobTitleSQL(p_TeamID, p_jobtitles);                 
                                        
               if (nskill.trim().length() > 0) {
                    nskill = nskill + " AND (" + job_titles + ") ";
               } else {
                    nskill = "(" + job_titles + ") ";
               }
          } 

          String nAreaCodeGroupSQL = new String();
          String nStateSQL = new String(); 
          String nAreaCodeSQL = new String();          
          // State and area code lists are each turned into an OR group, and when both are given
          // they are ORed together, e.g. ( ( "CA") OR ( 212 OR 646) ).
          if (p_State != null && p_State.trim().length() > 0 ) {               
               nStateSQL = getStateSQL(p_State);               
          }                    
          if (p_AreaCode != null && p_AreaCode.trim().length() > 0 ) {              
              nAreaCodeSQL = getAreaCodeSQL(p_AreaCode);      
          }    
          if (nStateSQL.trim().length() > 0 && nAreaCodeSQL.trim().length() > 0) {
               nAreaCodeGroupSQL =  "(" + nStateSQL  + " OR " + nAreaCodeSQL + ")";               
          } else if (nStateSQL.trim().length() > 0) {
               nAreaCodeGroupSQL = nStateSQL;
          } else if (nAreaCodeSQL.trim().length() > 0) {
               nAreaCodeGroupSQL = nAreaCodeSQL;
          }                     
          // Padding must happen here, after the skill and job title builders and before every
          // team-suffixed field name below; "42" becomes "0000000042", and an id of ten or more
          // characters is left as it is.
          p_TeamID = prependZeros(p_TeamID,10);                    
	

	 // Restrict to this team's records or the shared (team 0) records
          String nTeamSQL = "";
          // With team 42 and state CA the clause is TEAMID0000000042:( ( "CA")  AND 0000000042) OR
          // TEAMID0000000000:(0000000000 AND  ( "CA") ); without a location it only matches the
          // two team values.
          if (nAreaCodeGroupSQL.length() > 0) {	
            nTeamSQL = "TEAMID" + p_TeamID + ":(" + nAreaCodeGroupSQL + " AND " + p_TeamID +") OR TEAMID0000000000:(0000000000 AND " + nAreaCodeGroupSQL + ")";          
          } else {
            nTeamSQL = "TEAMID" + p_TeamID + ":" + p_TeamID + " OR TEAMID0000000000:0000000000";
          }    

       	// No emptiness check is needed: getSkillSQL returns at least ")" or an error text, so
       	// nskill always has a left operand here.
       	nskill = nskill + " AND (" + nTeamSQL + ")";
       	
	  	String nDegreeMajorSQL = "";
        // getMajorStr turns a comma list into a quoted OR group, or a single major into one quoted
        // phrase.
        if(p_Major.length() > 0) {
            p_Major = getMajorStr(p_Major);  
        }
	    // When both are given, the degree text itself is used as the field name, e.g. degree BS
	    // and majors Math,Physics give (BS: ( "Math" OR "Physics") ).
	    if(p_Degree.length() > 0 && p_Major.length() > 0) { 
          	nDegreeMajorSQL =  "(" + p_Degree +   ":" + p_Major + ")";
      	}else if (p_Degree.length() > 0) {
         	nDegreeMajorSQL =  "(DEGREE:" + p_Degree + ")";
      	}else if (p_Major.length() > 0) {
         	nDegreeMajorSQL =  "(EDUCATION:" + p_Major + ")";
      	} 
      	if (nDegreeMajorSQL.length() > 0) {
         	nskill = nskill + " AND " + nDegreeMajorSQL;
      	}                
             
          
	     boolean nPresenterFlag = false;
	     String nCategoryPlText = "";
	     // getCategorySQL returns the category clause in slot 0 and, in slot 1, "1" if the list
	     // contained category id 4, which it turns into the presenter flag instead of a clause.
	     if(p_Category != null && p_Category.length() > 0) { 
	     	nCategorySQL = getCategorySQL(p_TeamID, p_Category);
	     	nCategoryPlText = nCategorySQL[0];
	     	// compareTo equal to 0 means the trimmed flag text is exactly "1".
	     	if (nCategorySQL[1] != null && nCategorySQL[1].trim().compareTo("1") == 0){
	     		nPresenterFlag = true;
	     	}
	     }	           
              
	     if(nCategoryPlText.length() > 0) {
	        nskill = nskill + " AND (" + nCategoryPlText + ")";
	     }
	      
	     // The attribute clause is a single TATTRIBUTE field query for this team, wrapped in
	     // parentheses before being ANDed on.
	     if(p_Attribute.length() > 0) {
	        nskill = nskill + " AND (" +
	           getAttributeSQL(p_TeamID, p_Attribute) + ")";	   
	     }
	           
	     // The presenter condition is added only when category id 4 appeared in the category list.
	     if (nPresenterFlag) { 
	        nskill = nskill + " AND (HASPRSNT" + p_TeamID + ":1)";
	     }
	     
	     // The escaped city phrase is searched in this team's CITY field and in CITY0000000000,
	     // e.g. (CITY0000000042:"BOSTON" OR CITY0000000000:"BOSTON").
	     if (p_City != null && p_City.trim().length() > 0) { 
	     	String nCity = getCityPhrase(p_City);
	     	nskill = nskill + " AND (CITY" + p_TeamID + ":" + quote+nCity+quote + " OR CITY0000000000:" + quote+nCity+quote + ")";	     	
         }     
            
         String country = "";
         // getStateSQL is reused only for its '~' splitting and quoting, so "us~ca" becomes ( "us"
         // OR "ca") and is upper-cased below to ( "US" OR "CA").
         if (p_country != null && p_country.length() > 0) {
	    	country = getStateSQL(p_country);
	  	 }    
         if (country.length() > 0) {           	  	
          	nskill = nskill + " AND (COUNTRY" + p_TeamID + ":" + country.trim().toUpperCase() + " OR COUNTRY0000000000:" + country.trim().toUpperCase() + ")";
         }
         
          if (p_jobboards != null && p_jobboards.trim().length() > 0) { 
	    	// String.split drops trailing empty strings, so "3~7~" gives two ids, and an input
	    	// made only of separators can give an empty array, which the length check skips.
	    	String tmp_p_jobboards[] = p_jobboards.split("~");
			if(tmp_p_jobboards.length>0){            	  				
        		String tmp = "";				
				for(int x=0;x<tmp_p_jobboards.length;x++){
					tmp += tmp_p_jobboards[x] + " OR ";				
				}
				// Removes the final " OR " (four characters), so ids 3 and 7 give 3 OR 7 and the
				// clause !(JOBBOARDID:(3 OR 7) AND TEAMID0000000000:(0000000000)).
				if(tmp.length() > 4) tmp = tmp.substring(0, tmp.length() - 4).trim();
								
				nskill = nskill + " AND !(JOBBOARDID:(" + tmp + ") AND TEAMID0000000000:(0000000000))";					
			}   	
		}

	     // Appended on every call, whatever criteria were given.
	     nskill = nskill + " AND !(UNREACHABLE" + p_TeamID + ":1)";	         
	     
		 return nskill;

	 }

     /**
      * Builds the same kind of clauses as getCriteriaText, but the skill list is not defaulted,
      * the team clause appears only with a location, categories are joined with OR, and there are
      * no job title, attribute, country, job board or UNREACHABLE clauses; each step starts the
      * string if nothing precedes it.
      */
     public static String getNotCriteriaText(String p_skills, String p_TeamID, String p_State, String p_AreaCode, String p_SalaryMin, 
     					String p_SalaryMax, String p_SalaryPeriod, String p_Degree, String p_Major, String p_Category, String p_City) {                                      
                
          char quote = 34;
          if (p_skills == null) p_skills = "";
          if (p_City == null) p_City = "";
          if (p_State == null) p_State = "";          
          if (p_AreaCode == null) p_AreaCode = "";
          
          if (p_SalaryMin == null) p_SalaryMin = "0";
          if (p_SalaryMax == null) p_SalaryMax = "0";
          if (p_SalaryPeriod == null) p_SalaryPeriod = "";
          
          if (p_Degree == null) p_Degree = "";
          if (p_Major == null) p_Major = "";
                  
          String nCategorySQL[] = null;

          // Skills are converted only when present, so an empty result is possible and every later
          // step checks whether it needs a leading " AND ".
          if(p_skills != null && p_skills.trim().length() > 0) { 
               if(p_skills.charAt(p_skills.length() -1) == '~') {
                    p_skills = p_skills.substring(0,p_skills.length()-1);
               }
               p_skills = getSkillSQL(p_TeamID, p_skills);    
          }                

          String nAreaCodeGroupSQL = new String();
          String nStateSQL = new String(); 
          String nAreaCodeSQL = new String();          
          if (p_State != null && p_State.trim().length() > 0 ) {               
               nStateSQL = getStateSQL(p_State);               
          }                    
          if (p_AreaCode != null && p_AreaCode.trim().length() > 0 ) {              
              nAreaCodeSQL = getAreaCodeSQL(p_AreaCode);      
          }    
          if (nStateSQL.trim().length() > 0 && nAreaCodeSQL.trim().length() > 0) {
               nAreaCodeGroupSQL =  "(" + nStateSQL  + " OR " + nAreaCodeSQL + ")";               
          } else if (nStateSQL.trim().length() > 0) {
               nAreaCodeGroupSQL = nStateSQL;
          } else if (nAreaCodeSQL.trim().length() > 0) {
               nAreaCodeGroupSQL = nAreaCodeSQL;
          }                    
                                   
          
          // p_TeamID is not defaulted in this method, and prependZeros calls length() on it, so a
          // null team id throws NullPointerException here.
          p_TeamID = prependZeros(p_TeamID,10);           
          String nTeamSQL = "";
          // Unlike getCriteriaText, no team restriction is added when neither state nor area code
          // is given.
          if (nAreaCodeGroupSQL.length() > 0) {
               nTeamSQL = "TEAMID" + p_TeamID + ":(" + nAreaCodeGroupSQL + " AND " + p_TeamID +") OR TEAMID0000000000:(0000000000 AND " + nAreaCodeGroupSQL + ")";
               if (p_skills.trim().length() > 0) {
                    p_skills = p_skills + " AND (" + nTeamSQL + ")";     
               } else {
                    p_skills = nTeamSQL;                    
               }               
          } 

	  	String nDegreeMajorSQL = "";
        if(p_Major.length() > 0) {
            p_Major = getMajorStr(p_Major);  
        }
	    if(p_Degree.length() > 0 && p_Major.length() > 0) { 
          	nDegreeMajorSQL =  "(" + p_Degree +   ":" + p_Major + ")";
      	}else if (p_Degree.length() > 0) {
         	nDegreeMajorSQL =  "(DEGREE:" + p_Degree + ")";
      	}else if (p_Major.length() > 0) {
         	nDegreeMajorSQL =  "(EDUCATION:" + p_Major + ")";
      	} 
      	// The degree and major clause is built exactly as in getCriteriaText and then joined with
      	// AND or used as the start of the string.
      	if (nDegreeMajorSQL.length() > 0) {
             if (p_skills.trim().length() > 0) {
                   p_skills = p_skills + " AND " + nDegreeMajorSQL; 
             } else {
                   p_skills = nDegreeMajorSQL;   
             }
         }                        
              
	     String nCategoryPlText = "";
	     if(p_Category != null && p_Category.length() > 0) { 
	     	// Only slot 0 is read; the presenter flag in slot 1 has no effect in this method.
	     	nCategorySQL = getNotCategorySQL(p_TeamID, p_Category);
	     	nCategoryPlText = nCategorySQL[0];
	     }	           
              
	     // Categories are ORed onto whatever came before rather than ANDed.
	     if(nCategoryPlText.length() > 0) {
                if (p_skills.trim().length() > 0) {
                      p_skills = p_skills + " OR (" + nCategoryPlText + ")";
                } else {
                      p_skills = p_skills + nCategoryPlText;
                }
	     }
	     
	     // When the string is still empty, the city group starts with a leading space in place of
	     // " AND ".
	     if (p_City != null && p_City.trim().length() > 0) { 
	     	String nCity = getCityPhrase(p_City);
	     	if (p_skills.trim().length() > 0) {
	     		p_skills = p_skills + " AND (CITY" + p_TeamID + ":" + quote+nCity+quote + " OR CITY0000000000:" + quote+nCity+quote + ")";	     	
	     	} else {
	     		p_skills = p_skills + " (CITY" + p_TeamID + ":" + quote+nCity+quote + " OR CITY0000000000:" + quote+nCity+quote + ")";	     		
	     	}
         }       	     
	     
	     return p_skills;
	 }  
	                
    /**
     * Query builder without team ids: fields such as CITY, SALARY and INFO carry no team suffix,
     * LATEST clauses have no team restriction, and VISIBILITY:1 is always required.
     */
    public static String getCriteriaText_zalrevo(String p_skills, String p_State, String p_AreaCode, String p_SalaryMin, 
     					String p_SalaryMax, String p_SalaryPeriod, String p_Degree, String p_Major, String p_City, String p_jobtitles) {                                      
                
          char quote = 34;
          if (p_skills == null) p_skills = "";          
          if (p_City == null) p_City = "";
          if (p_State == null) p_State = "";          
          if (p_AreaCode == null) p_AreaCode = "";
          
          if (p_SalaryMin == null) p_SalaryMin = "0";
          if (p_SalaryMax == null) p_SalaryMax = "0";
          if (p_SalaryPeriod == null) p_SalaryPeriod = "";
          
          if (p_Degree == null) p_Degree = "";
          if (p_Major == null) p_Major = "";         

          // As in getCriteriaText, an empty list is replaced with the fixed record list so the
          // skill clause and the charAt check always have text.
          if (p_skills == null || p_skills.trim().length() == 0)   
				p_skills = "1J~0~0.0~0~0~1Z~1~0.0~0~0~";   
          
          if(p_skills.charAt(p_skills.length() -1) == '~') {
               p_skills = p_skills.substring(0,p_skills.length()-1);
          }         
          
          // The _zalrevo skill builder takes no team id and emits LATEST clauses without
          // LATEST_TEAMID.
          String nskill = getSkillSQL_zalrevo(p_skills);          
          
          String job_titles="";  
         
          if(p_jobtitles != null && p_jobtitles.trim().length() > 0) { 
               job_titles = getJobTitleSQL_zalrevo(p_jobtitles);                 
                                        
               if (nskill.trim().length() > 0) {
                    nskill = nskill + " AND (" + job_titles + ") ";
               } else {
                    nskill = "(" + job_titles + ") ";
               }
          }       
                      
          String nStateAreaSQL = new String();          
          String nStateSQL = new String(); 
          String nAreaCodeSQL = new String();          
          if (p_State != null && p_State.trim().length() > 0 ) {               
               nStateSQL = getStateSQL(p_State);               
          }                    
          if (p_AreaCode != null && p_AreaCode.trim().length() > 0 ) {              
              nAreaCodeSQL = getAreaCodeSQL(p_AreaCode);      
          }    
          if (nStateSQL.trim().length() > 0 && nAreaCodeSQL.trim().length() > 0) {
               nStateAreaSQL =  "(" + nStateSQL  + " OR " + nAreaCodeSQL + ")";               
          } else if (nStateSQL.trim().length() > 0) {
               nStateAreaSQL = nStateSQL;
          } else if (nAreaCodeSQL.trim().length() > 0) {
               nStateAreaSQL = nAreaCodeSQL;
          }                             
        // The combined location group is searched in the INFO field, e.g. INFO:( ( "CA") ) ANDed
        // onto the skills.
        if (nStateAreaSQL.length() > 0) {              
            nStateAreaSQL = "INFO:(" + nStateAreaSQL + ")";          
            nskill = nskill + " AND (" + nStateAreaSQL + ")";          		
        }          	              
          // An empty string comes back when neither salary parses to a nonzero amount, and then no
          // salary clause is added.
          String salarySQL_zalrevo =  getSalarySQL_zalrevo(p_SalaryMin, p_SalaryMax, p_SalaryPeriod);
		if (salarySQL_zalrevo.length() > 0){
    		if (nskill.trim().length() > 0) {
            	nskill = nskill + " AND (" + salarySQL_zalrevo + ") ";          
	        } else {
	        	nskill = "(" + salarySQL_zalrevo + ") ";             
   	     	}	
		}	        
        
        String nDegreeMajorSQL = "";
        // The major is escaped as a whole, so commas become 1J markers inside one quoted phrase
        // rather than an OR list as getMajorStr would build.
        if(p_Major.length() > 0) {
            p_Major = embedEscapeCharacters(p_Major,false);            
        }
	    if(p_Degree.length() > 0 && p_Major.length() > 0) { 
          	nDegreeMajorSQL =  "(" + p_Degree +   ":" + p_Major + ")";
        }else if (p_Degree.length() > 0) {
        	nDegreeMajorSQL =  "(DEGREE:" + p_Degree + ")";
      	}else if (p_Major.length() > 0) {
         	nDegreeMajorSQL =  "(EDUCATION:" + p_Major + ")";
        } 
      	if (nDegreeMajorSQL.length() > 0) {
            nskill = nskill + " AND " + nDegreeMajorSQL;
        }                                             
	     
	     // The city phrase is searched in a single CITY field, with no team suffix.
	     if (p_City != null && p_City.trim().length() > 0) { 	     		
	     	String nCity = getCityPhrase(p_City);
	     	nskill = nskill + " AND (CITY:" + quote+nCity+quote + ")";
         }         
	     
	     // Appended on every call, so every result requires VISIBILITY:1.
	     nskill = nskill + " AND VISIBILITY:1";	
	     
		 return nskill;

	 } 
	 
  /**
   * Same clauses as getCriteriaText_zalrevo except job titles and VISIBILITY, and with no default
   * skill list, so each step either starts the string or joins it with AND.
   */
  public static String getNotCriteriaText_zalrevo(String p_skills, String p_State, String p_AreaCode, String p_SalaryMin, 
     					String p_SalaryMax, String p_SalaryPeriod, String p_Degree, String p_Major, String p_City) {                                      
                
          char quote = 34;
          if (p_skills == null) p_skills = "";          
          if (p_City == null) p_City = "";
          if (p_State == null) p_State = "";          
          if (p_AreaCode == null) p_AreaCode = "";
          
          if (p_SalaryMin == null) p_SalaryMin = "0";
          if (p_SalaryMax == null) p_SalaryMax = "0";
          if (p_SalaryPeriod == null) p_SalaryPeriod = "";
          
          if (p_Degree == null) p_Degree = "";
          if (p_Major == null) p_Major = "";         
        
          
          // Skills are converted only when present; an empty list leaves the string empty for the
          // steps below.
          if(p_skills != null && p_skills.trim().length() > 0) { 
               if(p_skills.charAt(p_skills.length() -1) == '~') {
                    p_skills = p_skills.substring(0,p_skills.length()-1);
               }
               p_skills = getSkillSQL_zalrevo(p_skills);    
          }                         
                      
          String nStateAreaSQL = new String();          
          String nStateSQL = new String(); 
          String nAreaCodeSQL = new String();          
          if (p_State != null && p_State.trim().length() > 0 ) {               
               nStateSQL = getStateSQL(p_State);               
          }                    
          if (p_AreaCode != null && p_AreaCode.trim().length() > 0 ) {              
              nAreaCodeSQL = getAreaCodeSQL(p_AreaCode);      
          }    
          if (nStateSQL.trim().length() > 0 && nAreaCodeSQL.trim().length() > 0) {
               nStateAreaSQL =  "(" + nStateSQL  + " OR " + nAreaCodeSQL + ")";               
          } else if (nStateSQL.trim().length() > 0) {
               nStateAreaSQL = nStateSQL;
          } else if (nAreaCodeSQL.trim().length() > 0) {
               nStateAreaSQL = nAreaCodeSQL;
          }                             
        // The INFO group either starts the string or is ANDed onto the skill clause.
        if (nStateAreaSQL.length() > 0) {              
            nStateAreaSQL = "INFO:(" + nStateAreaSQL + ")";          
            if (p_skills.trim().length() > 0) {
                   p_skills = p_skills + " AND (" + nStateAreaSQL + ")";     
            } else {
                   p_skills = nStateAreaSQL;                    
            }
        }          	              
          // Salary is handled as in getCriteriaText_zalrevo, including the empty result when
          // neither amount parses to a nonzero value.
          String salarySQL_zalrevo =  getSalarySQL_zalrevo(p_SalaryMin, p_SalaryMax, p_SalaryPeriod);
		if (salarySQL_zalrevo.length() > 0){
    		if (p_skills.trim().length() > 0) {
            	p_skills = p_skills + " AND (" + salarySQL_zalrevo + ") ";          
	        } else {
	        	p_skills = "(" + salarySQL_zalrevo + ") ";             
   	     	}	
		}	        
        
        String nDegreeMajorSQL = "";
        if(p_Major.length() > 0) {
            p_Major = embedEscapeCharacters(p_Major,false);            
        }
	    if(p_Degree.length() > 0 && p_Major.length() > 0) { 
          	nDegreeMajorSQL =  "(" + p_Degree +   ":" + p_Major + ")";
        }else if (p_Degree.length() > 0) {
        	nDegreeMajorSQL =  "(DEGREE:" + p_Degree + ")";
      	}else if (p_Major.length() > 0) {
         	nDegreeMajorSQL =  "(EDUCATION:" + p_Major + ")";
        } 
      	if (nDegreeMajorSQL.length() > 0) {
             if (p_skills.trim().length() > 0) {
                   p_skills = p_skills + " AND " + nDegreeMajorSQL; 
             } else {
                   p_skills = nDegreeMajorSQL;   
             }
        }                                              
	     
	     // With no earlier clause the result starts with a space before the city group.
	     if (p_City != null && p_City.trim().length() > 0) { 	      	
	     	String nCity = getCityPhrase(p_City);
	     	if (p_skills.trim().length() > 0) {
	     		p_skills = p_skills + " AND (CITY:" + quote+nCity+quote + ")";	     	
	     	} else {
	     		p_skills = p_skills + " (CITY:" + quote+nCity+quote + ")";	     		
	     	}
         }         
	          
		 return p_skills;
	 }
	  
	// the city, upper-cased, with its quotes and backslashes escaped for a quoted phrase
	private static String getCityPhrase(String p_City) {
		// Callers wrap the result in double quotes; backslashes are doubled before quotes are
		// escaped, so the backslash added in front of each quote is not doubled again.
		return p_City.trim().toUpperCase().replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Parses records of five '~' tokens (name, minimum experience, role, primary, recent) and
	 * groups them: a set with primary 0 opens a group, each following set with primary 1 is ORed
	 * into it, and groups are joined with AND.
	 */
	private static String getSkillSQL(String p_TeamID, String p_SkillsInfo) {
	               
          LuceneSkillSet[] nSkillSetArray = null;
          StringTokenizer m_lst = null;             
          int nCnt = 0;
          int nPrim = 0;          
          String nResult = "";
         
          
          String nSkill = "";
          String nMinexp = "";
          String nRole = "";
          String nPrimary = "";
          String nRecent = "";          
           
          m_lst = new StringTokenizer(p_SkillsInfo,"~");
          // The token count must be a multiple of five; otherwise the error text is returned in
          // place of a query.
          if (m_lst.countTokens() % 5 >0) {
               return "***ERROR*** Skills Format is not correct";               
          }      
             
          nCnt  = m_lst.countTokens()/5;          
          nSkillSetArray = new LuceneSkillSet[nCnt];
          
          for(int i=0;i<nCnt;i++){               
               // Names longer than four words keep only their first four, before any escaping.
               nSkill = grabFirstFourWords(m_lst.nextToken());               
               nMinexp = m_lst.nextToken();               
               nRole = m_lst.nextToken();               
               nPrimary = m_lst.nextToken();                
               nRecent =  m_lst.nextToken();                                                   
               
               // A recent record gets the token JDN0M appended inside its phrase, e.g. java
               // becomes "java JDN0M" after escaping.
               if(nRecent != null && nRecent.trim().equalsIgnoreCase("1")){
			   		nSkill += " JDN0M";
			   }
     
               // Escaping replaces punctuation with marker tokens and wraps the name in double
               // quotes.
               nSkill = embedEscapeCharacters(nSkill,false);
               if(nSkill.indexOf("  ") >= 0) {//Skills SQL check for spaces
                    nSkill = replaceStr(nSkill, "  ", " ");                         
               } 
               
               
                        
               // Builds the set from the parsed fields; the loop below reads its skill, minexp,
               // primary and recent values.
               nSkillSetArray[i] = new LuceneSkillSet(nSkill, nMinexp, nRole, "0", nPrimary);
               
          }
	      String recent_skill_string="";          
          String skill_string = "";
          int i = 0;          
          // Recent skills may match the shared team or this team, e.g. L0000000000 OR L0000000042
          // for team 42.
          String latest_team = "L" + prependZeros(""+p_TeamID,10); 
          String latest_team_none = "L" + "0000000000";
          while (i < nCnt) {
	        nPrim = nSkillSetArray[i].primary;

	        // A group must open with a set whose primary is 0; a leading 1 returns the error text.
	        if(nPrim != 0) return "***ERROR*** Skills Format is not correct";
                 
	        nResult = nResult + "( ";
                // minexp is padded to three digits, so minimum experience 5 searches field S005.
                skill_string = "S" + formatStr(nSkillSetArray[i].minexp)  + ":" + nSkillSetArray[i].skill + " ";
                // For team 42 a recent java set gives (S005:"java JDN0M"  AND (LATEST:"java JDN0M"
                // AND LATEST_TEAMID:(L0000000000 OR L0000000042))).
                if(nSkillSetArray[i].recent == 1){
					recent_skill_string = "LATEST:" + nSkillSetArray[i].skill + " AND LATEST_TEAMID:" + "(" + latest_team_none + " OR " + latest_team + ")"; 					
					skill_string = "(" + skill_string + " AND (" + recent_skill_string + "))";
				}	    	      
                nResult = nResult + skill_string;
                
		i++;
	        if (i >= nCnt) break;

		// Sets with primary 1 are alternatives within the current group; the inner loop stops at
		// the next 0 or at the end of the array.
		while(nSkillSetArray[i].primary == 1) {
			
	       		skill_string =  "S" + formatStr(nSkillSetArray[i].minexp) + ":" + nSkillSetArray[i].skill + " ";  
	       		if (nSkillSetArray[i].recent == 1 ){
					recent_skill_string = "LATEST:" + nSkillSetArray[i].skill + " AND LATEST_TEAMID:" + "(" + latest_team_none + " OR " + latest_team + ")"; 					
					skill_string = "(" + skill_string + " AND (" + recent_skill_string + "))";
				}
				nResult = nResult + " OR " + skill_string;
			
		        i++;
			if (i >= nCnt) break;
		}

		if (i >= nCnt) break;

		// The AND joiner is written only when another group follows, so no trailing operator is
		// left.
		nResult = nResult + ") AND ";
	  }
	    
	    // Closes the last group: sets java (primary 0, minexp 5) and sql (primary 1, minexp 3)
	    // give ( S005:"java"  OR S003:"sql" ); with zero records the result is just ")".
	    nResult = nResult + ")";
	    
	    return nResult;
     }

     /**
      * Parses the same five-token records as getSkillSQL but returns a flat list instead of a
      * query: each set becomes skill:minexp~ and groups are separated by |, e.g.
      * java:5~sql:3~|linux:2~.
      */
     public static String getSkills(String p_SkillsInfo) {

          LuceneSkillSet[] nSkillSetArray = null;
          StringTokenizer m_lst = null;

          int nCnt = 0;
          int nPrim = 0;
          String nResult = "";

          String nSkill = "";
          String nMinexp = "";
          String nRole = "";
          String nPrimary = "";
          String nRecent = "";

          m_lst = new StringTokenizer(p_SkillsInfo,"~");
          if (m_lst.countTokens() % 5 >0) {
               return "***ERROR*** Skills Format is not correct";
          }

          nCnt  = m_lst.countTokens()/5;
          nSkillSetArray = new LuceneSkillSet[nCnt];

          for(int i=0;i<nCnt;i++){
               nSkill = grabFirstFourWords(m_lst.nextToken());
               nMinexp = m_lst.nextToken();
               nRole = m_lst.nextToken();
               nPrimary = m_lst.nextToken();
               nRecent =  m_lst.nextToken();
               if(nRecent != null && nRecent.trim().equalsIgnoreCase("1")){
                       nSkill += " JDN0M";
               }
               nSkill = embedEscapeCharacters(nSkill,false);
               if(nSkill.indexOf("  ") >= 0) {//Skills SQL check for spaces
                    nSkill = replaceStr(nSkill, "  ", " ");
               }
	       // Only the wrapping quotes are left after escaping, because embedded double quotes were
	       // already turned into 2Q markers, so this leaves the bare escaped name.
	       nSkill = replaceStr(nSkill, "\"", "");
               nSkillSetArray[i] = new LuceneSkillSet(nSkill, nMinexp, nRole, "0", nPrimary);
          }
          int i = 0;

          while (i < nCnt) {
                  nPrim = nSkillSetArray[i].primary;
                  // Like getSkillSQL, a group opening with primary other than 0 returns the error
                  // text.
                  if(nPrim != 0) return "***ERROR*** Skills Format is not correct";
                  nResult = nResult + nSkillSetArray[i].skill + ":" + nSkillSetArray[i].minexp + "~";
		  i++;
                  if (i >= nCnt) break;
                  while(nSkillSetArray[i].primary == 1) {
			nResult = nResult + nSkillSetArray[i].skill + ":" + nSkillSetArray[i].minexp + "~";
			i++;
			if (i >= nCnt) break;
                  }
                  if (i >= nCnt) break;
		  nResult = nResult + "|";
          }

          return nResult;
     }
     
      /**
       * Same grouping and LATEST handling as getSkillSQL, applied to job title records, with its
       * own error text.
       */
      private static String getJobTitleSQL(String p_TeamID, String p_SkillsInfo) {
	               
          LuceneSkillSet[] nSkillSetArray = null;
          StringTokenizer m_lst = null;             
          int nCnt = 0;
          int nPrim = 0;          
          String nResult = "";
         
          
          String nSkill = "";
          String nMinexp = "";
          String nRole = "";
          String nPrimary = "";
          String nRecent = "";          
           
          m_lst = new StringTokenizer(p_SkillsInfo,"~");
          if (m_lst.countTokens() % 5 >0) {
               return "***ERROR*** Job_Titles Format is not correct";               
          }      
             
          nCnt  = m_lst.countTokens()/5;          
          nSkillSetArray = new LuceneSkillSet[nCnt];
          
          for(int i=0;i<nCnt;i++){               
               nSkill = grabFirstFourWords(m_lst.nextToken());               
               nMinexp = m_lst.nextToken();               
               nRole = m_lst.nextToken();               
               nPrimary = m_lst.nextToken();                
               nRecent =  m_lst.nextToken();                                                   
               
               if(nRecent != null && nRecent.trim().equalsIgnoreCase("1")){
			   		nSkill += " JDN0M";
			   }     
               // The JDTITL3 prefix is added before escaping, so it ends up inside the quoted
               // phrase, e.g. "JDTITL3 java developer".
               nSkill = embedEscapeCharacters("JDTITL3 " +nSkill.trim(),false);
               if(nSkill.indexOf("  ") >= 0) {//Skills SQL check for spaces
                    nSkill = replaceStr(nSkill, "  ", " ");                         
               } 
               
               
                        
               nSkillSetArray[i] = new LuceneSkillSet(nSkill, nMinexp, nRole, "0", nPrimary);
               
          }
	      String recent_skill_string="";          
          String skill_string = "";
          int i = 0;          
          String latest_team = "L" + prependZeros(""+p_TeamID,10); 
          String latest_team_none = "L" + "0000000000";
          while (i < nCnt) {
	        nPrim = nSkillSetArray[i].primary;

	        if(nPrim != 0) return "***ERROR*** Job_Titles Format is not correct";
                 
	        nResult = nResult + "( ";
                skill_string = "S" + formatStr(nSkillSetArray[i].minexp)  + ":" + nSkillSetArray[i].skill + " ";
                if(nSkillSetArray[i].recent == 1){
					recent_skill_string = "LATEST:" + nSkillSetArray[i].skill + " AND LATEST_TEAMID:" + "(" + latest_team_none + " OR " + latest_team + ")"; 					
					skill_string = "(" + skill_string + " AND (" + recent_skill_string + "))";
				}	    	      
                nResult = nResult + skill_string;
                
		i++;
	        if (i >= nCnt) break;

		while(nSkillSetArray[i].primary == 1) {
			
	       		skill_string =  "S" + formatStr(nSkillSetArray[i].minexp) + ":" + nSkillSetArray[i].skill + " ";  
	       		if (nSkillSetArray[i].recent == 1 ){
					recent_skill_string = "LATEST:" + nSkillSetArray[i].skill + " AND LATEST_TEAMID:" + "(" + latest_team_none + " OR " + latest_team + ")"; 					
					skill_string = "(" + skill_string + " AND (" + recent_skill_string + "))";
				}
				nResult = nResult + " OR " + skill_string;
			
		        i++;
			if (i >= nCnt) break;
		}

		if (i >= nCnt) break;

		nResult = nResult + ") AND ";
	  }
	    
	    nResult = nResult + ")";
	    
	    return nResult;
     }
      
      /**
       * Job title builder without team ids: identical to getJobTitleSQL except that recent titles
       * add only LATEST, with no LATEST_TEAMID restriction.
       */
      private static String getJobTitleSQL_zalrevo(String p_SkillsInfo) {
	               
          LuceneSkillSet[] nSkillSetArray = null;
          StringTokenizer m_lst = null;             
          int nCnt = 0;
          int nPrim = 0;          
          String nResult = "";
         
          
          String nSkill = "";
          String nMinexp = "";
          String nRole = "";
          String nPrimary = "";
          String nRecent = "";          
           
          m_lst = new StringTokenizer(p_SkillsInfo,"~");
          if (m_lst.countTokens() % 5 >0) {
               return "***ERROR*** Job_Titles Format is not correct";               
          }      
             
          nCnt  = m_lst.countTokens()/5;          
          nSkillSetArray = new LuceneSkillSet[nCnt];
          
          for(int i=0;i<nCnt;i++){               
               nSkill = grabFirstFourWords(m_lst.nextToken());               
               nMinexp = m_lst.nextToken();               
               nRole = m_lst.nextToken();               
               nPrimary = m_lst.nextToken();                
               nRecent =  m_lst.nextToken();                                                   
               
               if(nRecent != null && nRecent.trim().equalsIgnoreCase("1")){
			   		nSkill += " JDN0M";
			   }     
               // The prefix is placed inside the phrase before escaping, as in getJobTitleSQL.
               nSkill = embedEscapeCharacters("JDTITL3 " +nSkill.trim(),false);
               if(nSkill.indexOf("  ") >= 0) {//Skills SQL check for spaces
                    nSkill = replaceStr(nSkill, "  ", " ");                                                 
               }                 
                        
               nSkillSetArray[i] = new LuceneSkillSet(nSkill, nMinexp, nRole, "0", nPrimary);               
          }
	      String recent_skill_string="";          
          String skill_string = "";
          int i = 0;          
          while (i < nCnt) {
	        nPrim = nSkillSetArray[i].primary;

	        if(nPrim != 0) return "***ERROR*** Job_Titles Format is not correct";
                 
	        nResult = nResult + "( ";
                skill_string = "S" + formatStr(nSkillSetArray[i].minexp)  + ":" + nSkillSetArray[i].skill + " ";
                if(nSkillSetArray[i].recent == 1){
					// No team condition is attached to the LATEST match.
					recent_skill_string = "LATEST:" + nSkillSetArray[i].skill; 					
					skill_string = "(" + skill_string + " AND (" + recent_skill_string + "))";
				}	    	      
                nResult = nResult + skill_string;
                
		i++;
	        if (i >= nCnt) break;

		while(nSkillSetArray[i].primary == 1) {
			
	       		skill_string =  "S" + formatStr(nSkillSetArray[i].minexp) + ":" + nSkillSetArray[i].skill + " ";  
	       		if (nSkillSetArray[i].recent == 1 ){
					recent_skill_string = "LATEST:" + nSkillSetArray[i].skill; 					
					skill_string = "(" + skill_string + " AND (" + recent_skill_string + "))";
				}
				nResult = nResult + " OR " + skill_string;
			
		        i++;
			if (i >= nCnt) break;
		}

		if (i >= nCnt) break;

		nResult = nResult + ") AND ";
	  }
	    
	    nResult = nResult + ")";
	    
	    return nResult;
     }
     
     /**
      * Skill builder without team ids: the same parsing and grouping as getSkillSQL, with recent
      * skills adding only a LATEST match.
      */
     private static String getSkillSQL_zalrevo(String p_SkillsInfo) {
	               
          LuceneSkillSet[] nSkillSetArray = null;
          StringTokenizer m_lst = null;             
          int nCnt = 0;
          int nPrim = 0;          
          String nResult = "";
         
          
          String nSkill = "";
          String nMinexp = "";
          String nRole = "";
          String nPrimary = "";
          String nRecent = "";          
           
          m_lst = new StringTokenizer(p_SkillsInfo,"~");
          if (m_lst.countTokens() % 5 >0) {
               return "***ERROR*** Skills Format is not correct";               
          }      
             
          nCnt  = m_lst.countTokens()/5;          
          nSkillSetArray = new LuceneSkillSet[nCnt];
          
          for(int i=0;i<nCnt;i++){               
               nSkill = grabFirstFourWords(m_lst.nextToken());               
               nMinexp = m_lst.nextToken();               
               nRole = m_lst.nextToken();               
               nPrimary = m_lst.nextToken();                
               nRecent =  m_lst.nextToken();                                                   
               
               if(nRecent != null && nRecent.trim().equalsIgnoreCase("1")){
			   		nSkill += " JDN0M";
			   }
     
               nSkill = embedEscapeCharacters(nSkill,false);
               if(nSkill.indexOf("  ") >= 0) {//Skills SQL check for spaces
                    nSkill = replaceStr(nSkill, "  ", " ");                         
               }                               
                        
               nSkillSetArray[i] = new LuceneSkillSet(nSkill, nMinexp, nRole, "0", nPrimary);
               
          }
	      String recent_skill_string="";          
          String skill_string = "";
          int i = 0;                    
          while (i < nCnt) {
	        nPrim = nSkillSetArray[i].primary;

	        if(nPrim != 0) return "***ERROR*** Skills Format is not correct";
                 
	        nResult = nResult + "( ";
                skill_string = "S" + formatStr(nSkillSetArray[i].minexp)  + ":" + nSkillSetArray[i].skill + " ";
                // A recent set gives (S005:"java JDN0M"  AND (LATEST:"java JDN0M")), with no team
                // condition.
                if(nSkillSetArray[i].recent == 1){
					recent_skill_string = "LATEST:" + nSkillSetArray[i].skill;
					skill_string = "(" + skill_string + " AND (" + recent_skill_string + "))";
				}	    	      
                nResult = nResult + skill_string;
                
		i++;
	        if (i >= nCnt) break;

		while(nSkillSetArray[i].primary == 1) {
			
	       		skill_string =  "S" + formatStr(nSkillSetArray[i].minexp) + ":" + nSkillSetArray[i].skill + " ";  
	       		if (nSkillSetArray[i].recent == 1 ){
					recent_skill_string = "LATEST:" + nSkillSetArray[i].skill; 					
					skill_string = "(" + skill_string + " AND (" + recent_skill_string + "))";
				}
				nResult = nResult + " OR " + skill_string;
			
		        i++;
			if (i >= nCnt) break;
		}

		if (i >= nCnt) break;

		nResult = nResult + ") AND ";
	  }
	    
	    nResult = nResult + ")";
	    
	    return nResult;
     }

     /**
      * Parses records of four '~' tokens, of which only the first two are used, and builds one
      * query on this team's TATTRIBUTE field using the same primary-based grouping as getSkillSQL.
      */
     private static String getAttributeSQL(String p_TeamID, String p_Attributes) {
     
         LuceneSkillSet[] nSkillSetArray = null;
         StringTokenizer m_lst = null;
         int nCnt = 0;
         int nPrim = 0;
         String nResult = "";
         String nAttribute = "";
         
           
          m_lst = new StringTokenizer(p_Attributes,"~");
          // The token count must be a multiple of four, otherwise the error text is returned.
          if (m_lst.countTokens() % 4 >0) {
               return "***ERROR*** Attribute Format is not correct";               
          }      
             
          nCnt  = m_lst.countTokens()/4;          
          nSkillSetArray = new LuceneSkillSet[nCnt];
          
          for(int i=0;i<nCnt;i++){               
               // Punctuation in the attribute name becomes spaces and the name is quoted, so it is
               // searched as a phrase.
               nAttribute = removeEscapeCharacters(m_lst.nextToken().trim());               
               nSkillSetArray[i] = new LuceneSkillSet(nAttribute, m_lst.nextToken(), "0", "0", "0");
               // The third and fourth tokens of each record are read only to move past them.
               m_lst.nextToken();
               m_lst.nextToken();
          }
	  int i = 0;
	  // Pads the team id for the field name, e.g. team 42 searches TATTRIBUTE0000000042.
	  p_TeamID = prependZeros(""+p_TeamID,10);
          String field_name = "TATTRIBUTE" + p_TeamID;
          String team = "";
          while (i < nCnt) {
	      nPrim = nSkillSetArray[i].primary;
	      if(nPrim != 0) return "***ERROR*** Attribute Format is not correct";
	      nResult = nResult + "( ";
	      nResult = nResult + nSkillSetArray[i].skill + " ";
	      i++;
	      if (i >= nCnt) break;
	      while(nSkillSetArray[i].primary == 1) {
		  team = nSkillSetArray[i].skill + " ";
		  nResult = nResult + " OR " + team;
		  i++;
		  if (i >= nCnt) break;
	      }
	      if (i >= nCnt) break;
	      nResult = nResult + ") AND ";
	  }
	  // When each set has primary 0, attributes x and y give TATTRIBUTE0000000042:(( "x" ) AND (
	  // "y" )).
	  nResult = field_name + ":" + "(" + nResult + "))";
	  return nResult;
     }

     /**
      * Builds a yearly salary range on this team's SALARY field, widened by 20% on each side, or
      * returns an empty string when both amounts are zero or unparsable.
      */
     private static String getSalarySQL(String p_TeamID, String p_SalaryMin, String p_SalaryMax, String p_SalaryPeriod) {
     
          double nMinSalary = 0;
          double nMaxSalary = 0;
          String nMinMaxSQL = "";
          
          if (p_TeamID != null) { p_TeamID = prependZeros(p_TeamID,10);  }
              
          // A value that does not parse, including null, leaves the amount at 0 instead of
          // failing.
          try { nMinSalary = Double.parseDouble( p_SalaryMin );  } catch(Exception e){}
          try { nMaxSalary = Double.parseDouble( p_SalaryMax );  } catch(Exception e){}
          
          // Negative amounts are used as positive values.
          if (nMinSalary < 0) { nMinSalary = nMinSalary * -1; }
          if (nMaxSalary < 0) { nMaxSalary = nMaxSalary * -1; }
          
          if (nMinSalary > 0 || nMaxSalary > 0) {
          
 	       // Only H, D and M (any case) are converted, by factors of 8*235, 235 and 12; any other
 	       // period leaves the amounts as given.
 	       if (p_SalaryPeriod.toUpperCase().compareTo("H") == 0) {
      	       	 nMinSalary = nMinSalary * 8 * 235;
       	   	 nMaxSalary = nMaxSalary * 8 * 235;       	   	 
    	   }
    	   
    	   if (p_SalaryPeriod.toUpperCase().compareTo("D") == 0) {
       	   	 nMinSalary = nMinSalary * 235;
       	   	 nMaxSalary = nMaxSalary * 235;       	   	 
    	   }
    	   
    	   if (p_SalaryPeriod.toUpperCase().compareTo("M") == 0) {
       	   	 nMinSalary = nMinSalary * 12;
       	   	 nMaxSalary = nMaxSalary * 12;       	   	 
    	   }  
    	   
    	   // Hourly 20 to 25 becomes 37600 to 47000, widened to [0000030080 TO 0000056400]; the
    	   // bounds are truncated to whole numbers and padded to ten digits.
    	   nMinMaxSQL = "SALARY" + p_TeamID + ":[" + prependZeros("" + ((long)(nMinSalary - nMinSalary * 0.2)) ,10) + " TO " + 
    	   		prependZeros("" + ((long)(nMaxSalary + nMaxSalary * 0.2)) ,10) + "]";
    	   	
    	   // Also matches the SALARYIS000 value in this team's TEAMID field, so those records pass
    	   // the salary condition as well.
    	   nMinMaxSQL = nMinMaxSQL + " OR TEAMID" + p_TeamID + ":SALARYIS000";
          }
   
	  
	  return nMinMaxSQL;
     }          

     /**
      * Builds a yearly SALARY range with no team suffix and no widening; a zero maximum means no
      * upper bound.
      */
     private static String getSalarySQL_zalrevo(String p_SalaryMin, String p_SalaryMax, String p_SalaryPeriod) {
     
          double nMinSalary = 0;
          double nMaxSalary = 0;
          String nMinMaxSQL = "";
                    
          try { nMinSalary = Double.parseDouble( p_SalaryMin );  } catch(Exception e){}
          try { nMaxSalary = Double.parseDouble( p_SalaryMax );  } catch(Exception e){}
          
          if (nMinSalary < 0) { nMinSalary = nMinSalary * -1; }
          if (nMaxSalary < 0) { nMaxSalary = nMaxSalary * -1; }
          
          // Both amounts zero, negative zero or unparsable give an empty string, and callers add
          // no salary clause.
          if (nMinSalary > 0 || nMaxSalary > 0) {
          
 	       if (p_SalaryPeriod.toUpperCase().compareTo("H") == 0) {
      	       	 nMinSalary = nMinSalary * 8 * 235;
       	   	 nMaxSalary = nMaxSalary * 8 * 235;       	   	 
    	   }
    	   
    	   if (p_SalaryPeriod.toUpperCase().compareTo("D") == 0) {
       	   	 nMinSalary = nMinSalary * 235;
       	   	 nMaxSalary = nMaxSalary * 235;       	   	 
    	   }
    	   
    	   if (p_SalaryPeriod.toUpperCase().compareTo("M") == 0) {
       	   	 nMinSalary = nMinSalary * 12;
       	   	 nMaxSalary = nMaxSalary * 12;       	   	 
    	   }  
    	   
    	   // Monthly 3000 with no maximum becomes 36000 and gives SALARY:[0000036000 TO
    	   // 9999999999].
    	   nMinMaxSQL = "SALARY:[" + prependZeros("" + ((long)(nMinSalary)) ,10) + " TO " + 
    	   		(nMaxSalary > 0 ? prependZeros("" + ((long)(nMaxSalary)) ,10) : "9999999999") + "]";    	   	    	   
          }
   
	  
	  return nMinMaxSQL;
     }

      /**
       * Turns a major or a comma-separated list of majors into escaped, quoted phrases; requires a
       * non-empty string because of the charAt check.
       */
      private static String getMajorStr(String p_Major) {
          
          String nMajor = "";
          StringTokenizer m_lst = null;
          
          // Drops one trailing comma so it does not start an empty list item.
          if(p_Major.charAt(p_Major.length() -1) == ',') {
               p_Major = p_Major.substring(0, p_Major.length()-1);
          }
      
          if(p_Major.indexOf(",") >= 0) {
               
               int quote = 34;
               m_lst = new StringTokenizer(p_Major,",");               
               
               while(m_lst.hasMoreTokens()) {
                    // Each item is trimmed, escaped and quoted, followed by " OR".
                    nMajor += " " + embedEscapeCharacters(m_lst.nextToken().trim(),false) + " OR"; 
               }                 
               
               // Cuts the final " OR", so Math,Physics gives  ( "Math" OR "Physics") .
               if(nMajor.trim().length() > 3) {
                    nMajor = nMajor.substring(0,nMajor.length()-3);
               }  
               
               nMajor = " (" + nMajor + ") ";
          } else {               
               // A single major is escaped as one phrase, without the surrounding parentheses.
               nMajor = embedEscapeCharacters(p_Major,false);
          }         
          
          return nMajor;
      }       


     /**
      * Turns a '~'-separated list into quoted values joined by OR in parentheses, without escaping
      * the values; the input must be non-empty because of the charAt check.
      */
     private static String getStateSQL(String p_state) {
      
          char quote = 34;      
          String nStateSQL="";
          StringTokenizer m_lst = null;      	
          
          // One trailing separator is removed before tokenizing.
          if(p_state.charAt(p_state.length() -1) == '~') {
               p_state = p_state.substring(0, p_state.length()-1);
          }
      	
            
          m_lst = new StringTokenizer(p_state,"~");               
               
          while(m_lst.hasMoreTokens()) {
               // Each value is wrapped in double quotes as given, so a value containing a quote is
               // not escaped.
               nStateSQL += " " + quote + m_lst.nextToken() + quote + " OR";             
          }
                 
               
          // Cuts the final " OR"; CA~NY gives  ( "CA" OR "NY") , and a list of only separators
          // gives  () .
          if(nStateSQL.trim().length() > 3) {
               nStateSQL = nStateSQL.substring(0,nStateSQL.length()-3);
          } 		             

          return " (" + nStateSQL + ") ";        
     }
     

     /**
      * Reads triples of '~' tokens (category id, comma list of values, access flag) and ANDs one
      * field query per category; returns the clause and the presenter flag as a two-element array.
      */
     private static String[] getCategorySQL(String p_TeamID, String p_Categories) {

          if(p_Categories.charAt(p_Categories.length() -1) == '~') {
               p_Categories = p_Categories.substring(0, p_Categories.length()-1);
          }
          
          // Field names take the form T<ten-digit team>C<two-digit category>, e.g. T0000000042C03;
          // an already padded team id is unchanged.
          p_TeamID = "T" + prependZeros(""+p_TeamID,10);
          
          StringTokenizer m_lst1 = new StringTokenizer(p_Categories,"~");
          String cat_id = "";
          String nCategoryPlText = "";
          String nCategoryList = "";
          String nAccess = "";
          String nFeild_Name = "";
          String nPresenterFlag = "";
          String[] retString = new String[2];
          
          while(m_lst1.hasMoreTokens()) {
			
               cat_id = m_lst1.nextToken().trim();
               // Category id 4 adds no clause; it sets the presenter flag and consumes its two
               // other tokens. Integer.parseInt throws NumberFormatException on a non-numeric id.
               if(Integer.parseInt(cat_id) == 4) {   
               	nPresenterFlag = "1";
               	m_lst1.nextToken();   
               	m_lst1.nextToken();   
               	continue;   
               }
               
               nFeild_Name = p_TeamID + "C" + prependZeros(cat_id, 2);
               // Each value in the comma list is padded to three digits, so 5,12 becomes (005 OR
               // 012).
               nCategoryList = prependZeros(m_lst1.nextToken().trim(), 3);
               StringTokenizer m_lst = new StringTokenizer(nCategoryList,",");
               nCategoryList = "";
               while(m_lst.hasMoreTokens()) { 
            		nCategoryList += prependZeros(m_lst.nextToken().trim(), 3) + " OR ";
               }
                             
               nCategoryList = "(" + nCategoryList.substring(0,nCategoryList.length()-4) + ")";
               nAccess = m_lst1.nextToken();
              
               // Access 1 also matches records whose TEAMCATS field holds AA without this category
               // field, e.g. ((T0000000042C03:(005 OR 012)) OR (TEAMCATS:(AA NOT
               // T0000000042C03))); any other number requires the values.
               if(Integer.parseInt(nAccess.trim()) == 1) {    
                    nCategoryPlText += "((" + nFeild_Name + ":" + nCategoryList + ") OR (TEAMCATS:(AA NOT " + nFeild_Name + "))) AND ";
               } else { 
                    nCategoryPlText += "(" + nFeild_Name + ":" + nCategoryList + ") AND ";
               }
          }   
          
          // Cuts the final " AND " (five characters) left by the last category.
          if(nCategoryPlText.length() > 5) { 
               nCategoryPlText = nCategoryPlText.substring(0,nCategoryPlText.length()-5);   
          }  
          
          retString[0] = nCategoryPlText;
          retString[1] = nPresenterFlag;
          return retString;  
     }
     
     /**
      * Parses the same triples as getCategorySQL but joins the category clauses with OR and never
      * adds the TEAMCATS alternative; category id 4 still sets the flag in slot 1.
      */
     private static String[] getNotCategorySQL(String p_TeamID, String p_Categories) {

          if(p_Categories.charAt(p_Categories.length() -1) == '~') {
               p_Categories = p_Categories.substring(0, p_Categories.length()-1);
          }
          
          p_TeamID = "T" + prependZeros(""+p_TeamID,10);        
          
          StringTokenizer m_lst1 = new StringTokenizer(p_Categories,"~");
          
          String cat_id = "";
          String nCategoryPlText = "";
          String nCategoryList = "";
          String nAccess = "";
          String nFeild_Name = "";
          String nPresenterFlag = "";
          String[] retString = new String[2];
          
          while(m_lst1.hasMoreTokens()) {
			
               cat_id = m_lst1.nextToken().trim();
               if(Integer.parseInt(cat_id) == 4) {   
               	nPresenterFlag = "1";
               	m_lst1.nextToken();   
               	m_lst1.nextToken();   
               	continue;   
               }
               
               nFeild_Name = p_TeamID + "C" + prependZeros(cat_id, 2);
               nCategoryList = prependZeros(m_lst1.nextToken().trim(), 3);
               StringTokenizer m_lst = new StringTokenizer(nCategoryList,",");
               nCategoryList = "";
               while(m_lst.hasMoreTokens()) { 
            		nCategoryList += prependZeros(m_lst.nextToken().trim(), 3) + " OR ";
               }
                             
               nCategoryList = "(" + nCategoryList.substring(0,nCategoryList.length()-4) + ")";
               nAccess = m_lst1.nextToken();
              
               if(Integer.parseInt(nAccess.trim()) == 1) {    
                    // Both access branches build the same clause, so the access token only has to
                    // be a valid integer.
                    nCategoryPlText += "(" + nFeild_Name + ":" + nCategoryList + ") OR ";
               } else { 
                    nCategoryPlText += "(" + nFeild_Name + ":" + nCategoryList + ") OR ";
               }
          }   
          
          // Cuts the final " OR " (four characters).
          if(nCategoryPlText.length() > 4) { 
               nCategoryPlText = nCategoryPlText.substring(0,nCategoryPlText.length()-4);   
          }  
          
          retString[0] = nCategoryPlText;
          retString[1] = nPresenterFlag;
          return retString;  
     }
     
     /**
      * Joins '~'-separated area codes with OR in parentheses, unquoted; requires a non-empty
      * string because of the charAt check.
      */
     private static String getAreaCodeSQL(String p_AreaCode) {
      
          String nAreaCodeSQL="";
          StringTokenizer m_lst = null;   	      
      	
          if(p_AreaCode.charAt(p_AreaCode.length() -1) == '~') {
               p_AreaCode = p_AreaCode.substring(0, p_AreaCode.length()-1);
          }
            
          m_lst = new StringTokenizer(p_AreaCode,"~");               
               
          while(m_lst.hasMoreTokens()) {
               nAreaCodeSQL += " " + m_lst.nextToken() + " OR";             
          }
                 
          // 212~646 gives  ( 212 OR 646) ; if no token remains the result stays empty, and callers
          // then use the state group alone.
          if(nAreaCodeSQL.trim().length() > 3) {
                 String nTemp = nAreaCodeSQL.substring(0,nAreaCodeSQL.length()-3);         
                 nAreaCodeSQL = " (" + nTemp + ") ";         
          } 
                            
          return nAreaCodeSQL;               
     }


     /**
      * Splits on spaces and, when there are more than four words, keeps the first four joined by
      * single spaces, e.g. senior java web services developer becomes senior java web services.
      */
     private static String grabFirstFourWords(String SkillName) {
	
	StringTokenizer m_lst = null;
	String nResult = "";
	
	m_lst = new StringTokenizer(SkillName," ");

	if(m_lst.countTokens() > 4) {
	    nResult += m_lst.nextToken() + " ";
	    nResult += m_lst.nextToken() + " ";
	    nResult += m_lst.nextToken() + " ";
	    nResult += m_lst.nextToken();	    	    
	} else {
	    // Four words or fewer come back unchanged, with their original spacing.
	    return SkillName;
	}
	
	return nResult;
    }
    
     /**
      * Pads on the left to p_len characters and never shortens: ("42", 10) gives 0000000042 and
      * ("12345", 3) gives 12345.
      */
     private static String prependZeros(String p_value, int p_len) {     
     	
          while(p_value.length() < p_len) {
               p_value = "0" + p_value;
          }
     	
          return p_value;
     }      
            

    // Case-insensitive replace; the replacement is inserted as given
    private static String replaceStr(String p_sourceStr, String p_replaceStr, String p_replacedStr){
            
          String TempStr = new String(), temp = new String();
          int nIndexOf_replaceStr, replaceStr_len = 0, TempStr_len = 0;          
          
          // Matching is done on an upper-cased copy, while the edits are applied to the source
          // string, so the text outside each match keeps its case.
          TempStr = p_sourceStr.toUpperCase();
          String upperReplaceStr = p_replaceStr.toUpperCase();          
          String upperReplacedStr = p_replacedStr.toUpperCase();          

          nIndexOf_replaceStr = TempStr.indexOf(upperReplaceStr);

          // replaceStr_len holds the replacement's length and TempStr_len the pattern's, despite
          // the names.
          replaceStr_len = upperReplacedStr.length();          
          TempStr_len = upperReplaceStr.length();

          while(nIndexOf_replaceStr != -1){                    
               
               temp = TempStr.substring(0,nIndexOf_replaceStr);               
               temp+= upperReplacedStr;
               temp+= TempStr.substring(nIndexOf_replaceStr + TempStr_len);
               
               // The same cut is made in the source at the index found in the upper-cased copy,
               // which needs both strings to stay the same length.
               p_sourceStr = p_sourceStr.substring(0,nIndexOf_replaceStr) + p_replacedStr
                         + p_sourceStr.substring(nIndexOf_replaceStr + p_replaceStr.length());
               
               TempStr = temp;
               
               // The search resumes after the inserted replacement, so a replacement that contains
               // the pattern, such as " 1J " to " 1J1J ", is not matched again.
               nIndexOf_replaceStr = TempStr.indexOf(upperReplaceStr, nIndexOf_replaceStr + replaceStr_len);
          }

          return p_sourceStr;
     }


     // Replaces only occurrences that are not followed by whitespace
     private static String replaceOnlyStr(String p_sourceStr, String p_replaceStr, String p_replacedStr){

         String temp = new String();
         int nIndexOf_replaceStr, TempStr_len = 0;
         char curr_char = ' ';

         // Matching here is case-sensitive, unlike replaceStr.
         nIndexOf_replaceStr = p_sourceStr.indexOf(p_replaceStr);
         TempStr_len = p_replaceStr.length();

         while(nIndexOf_replaceStr != -1){
               // An occurrence at the very end is treated as followed by a space and left alone.
               if( nIndexOf_replaceStr < p_sourceStr.length() - 1) {
                        curr_char = p_sourceStr.charAt(nIndexOf_replaceStr + 1);
               } else {
                        curr_char = ' ';
               }

               // Only occurrences followed by a non-whitespace character are replaced, e.g.
               // node.js becomes node1Pjs while the period in Inc. is kept.
               if(curr_char != '\r' && curr_char != '\n' && curr_char != ' ' && curr_char != '\t') {

                   temp = p_sourceStr.substring(0,nIndexOf_replaceStr);
                   temp+= p_replacedStr;
                   temp+= p_sourceStr.substring(nIndexOf_replaceStr + TempStr_len);
                   p_sourceStr = temp;
               }

	       // The resume point is measured by the pattern's length, whether or not this occurrence
	       // was replaced.
	       nIndexOf_replaceStr = p_sourceStr.indexOf(p_replaceStr, nIndexOf_replaceStr + TempStr_len);
          }

          return p_sourceStr;
     }

    /**
     * Replaces every listed punctuation character with a space and wraps the result in double
     * quotes, so C++/Java becomes "C   Java".
     */
    private static String removeEscapeCharacters(String line){

          char  quote = 34;

          // Each call is case-insensitive, which makes no difference for these single punctuation
          // characters.
          line = replaceStr(line, "(", " ");
          line = replaceStr(line, ")", " ");

          line = replaceStr(line, "{", " ");
          line = replaceStr(line, "}", " ");

          line = replaceStr(line, "[", " ");
          line = replaceStr(line, "]", " ");

          line = replaceStr(line, ",", " ");
          line = replaceStr(line, ";", " ");
          line = replaceStr(line, ":", " ");
          line = replaceStr(line, "'", " ");
          line = replaceStr(line, quote+"", " ");

          line = replaceStr(line, "-", " ");
          line = replaceStr(line, "+", " ");
          line = replaceStr(line, "_", " ");

          line = replaceStr(line, "&", " ");
          line = replaceStr(line, ".", " ");
          line = replaceStr(line, "*", " ");
          line = replaceStr(line, "%", " ");
          line = replaceStr(line, "#", " ");
          line = replaceStr(line, "/", " ");
          line = replaceStr(line, "\\", " ");
          line = replaceStr(line, "!", " ");
          line = replaceStr(line, "?", " ");
          line = replaceStr(line, "@", " ");
          line = replaceStr(line, "^", " ");
          line = replaceStr(line, "~", " ");
          line = replaceStr(line, "|", " ");
          line = replaceStr(line, "<", " ");
          line = replaceStr(line, ">", " ");


	  line = quote + line + quote;
          return line;
    }

    /**
     * With p_BoolInd false, turns punctuation into marker tokens and then quotes the text; with
     * true, the text is only wrapped in quotes.
     */
    private static String embedEscapeCharacters(String line, boolean p_BoolInd){

          char  quote = 34; 

	  if(!p_BoolInd) {
	      // Existing marker tokens are doubled first, so a 1J already in the text stays distinct
	      // from the 1J markers inserted below; doing it after the insertions would double those
	      // too.
	      line = replaceStr(line, " 1J ", " 1J1J ");

	      // Text already containing 1DASH1 is doubled before hyphens are turned into 1DASH1.
	      line = replaceStr(line, "1DASH1", "1DASH11DASH1");

	      line = replaceStr(line, " 1A ", " 1A1A ");
	      line = replaceStr(line, " 1P ", " 1P1P ");
	      line = replaceStr(line, " 1Q ", " 1Q1Q ");
	      line = replaceStr(line, " 2Q ", " 2Q2Q ");
	      line = replaceStr(line, " 1T ", " 1T1T ");
	      line = replaceStr(line, " 1G ", " 1G1G ");
	      line = replaceStr(line, " 1H ", " 1H1H ");
	      line = replaceStr(line, " 1S ", " 1S1S ");
	      line = replaceStr(line, " 1B ", " 1B1B ");
	      line = replaceStr(line, " 1X ", " 1X1X ");
	      line = replaceStr(line, " 1M ", " 1M1M ");
	      line = replaceStr(line, " 1R ", " 1R1R ");
	      line = replaceStr(line, " 1E ", " 1E1E ");
	      line = replaceStr(line, " 1L ", " 1L1L ");
	      line = replaceStr(line, " 1U ", " 1U1U ");
	      line = replaceStr(line, " 1I ", " 1I1I ");
	      line = replaceStr(line, " 1F ", " 1F1F ");
	      line = replaceStr(line, " 1K ", " 1K1K ");
	      line = replaceStr(line, " 1N ", " 1N1N ");

	      // Brackets, commas, semicolons and colons all become the same spaced 1J token, while
	      // quotes get their own 1Q and 2Q tokens.
	      line = replaceStr(line, "(", " 1J ");
	      line = replaceStr(line, ")", " 1J ");

	      line = replaceStr(line, "{", " 1J ");
	      line = replaceStr(line, "}", " 1J ");

	      line = replaceStr(line, "[", " 1J ");
	      line = replaceStr(line, "]", " 1J ");

	      line = replaceStr(line, ",", " 1J ");
	      line = replaceStr(line, ";", " 1J ");
	      line = replaceStr(line, ":", " 1J ");
	      line = replaceStr(line, "'", " 1Q ");
	      line = replaceStr(line, quote+"", " 2Q ");

	      // These markers are inserted without spaces, so they stay joined to the surrounding
	      // word, e.g. c++ becomes c1L1L.
	      line = replaceStr(line, "-", "1DASH1");
	      line = replaceStr(line, "+", "1L");
	      line = replaceStr(line, "_", "1U");

	      line = replaceStr(line, "&", "1A");

	      // a period followed by text stays part of the word, any other period separates
	      line = replaceOnlyStr(line, ".", "1P");
	      // Runs after replaceOnlyStr, so only periods it left in place become the spaced 1J
	      // token.
	      line = replaceStr(line, ".", " 1J ");

	      line = replaceStr(line, "*", "1T");
	      line = replaceStr(line, "%", "1G");
	      line = replaceStr(line, "#", "1H");
	      line = replaceStr(line, "/", "1S");
	      line = replaceStr(line, "\\", "1B");
	      line = replaceStr(line, "!", "1X");
	      line = replaceStr(line, "?", "1M");
	      line = replaceStr(line, "@", "1R");
	      line = replaceStr(line, "^", "1E");
	      line = replaceStr(line, "~", "1I");
	      line = replaceStr(line, "|", "1F");
	      line = replaceStr(line, "<", "1K");
	      line = replaceStr(line, ">", "1N");
	  }
	  // The double quotes make the searcher treat the escaped text as one phrase.
	  line = quote + line + quote;
          return line;
    }
    
    /**
     * Left-pads the decimal value with zeros to at least three characters: 5 gives 005, 42 gives
     * 042 and 1234 stays 1234.
     */
    private static String formatStr(int value) {
        String result = "";
        int counter = 0;
        String temp = String.valueOf(value);
        StringBuffer buff = new StringBuffer();
        while (counter < (3 - temp.length())) {
            buff.append("0");
            counter++;
        }
        buff.append(temp);
        result = buff.toString();
        return result;
    }
}
