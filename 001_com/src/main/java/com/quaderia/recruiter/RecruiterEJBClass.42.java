package com.quaderia.recruiter;
import java.net.URLDecoder;
import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.regex.Pattern;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {
	
	private Connection con;
	
	
	// Matches characters that are neither punctuation nor word characters
	Pattern WIERD_CHARACTERS = Pattern.compile( "[^(\\p{Punct}|\\w)]", Pattern.CASE_INSENSITIVE );

	
	/*---------------------------------------------------------------------*/
	/* Method   : getDetailsJobsXML									 	   //
	//---------------------------------------------------------------------//
	/*                                                                     */
	/**
	 * Builds the XML description of a job request, reading its details,
	 * team, cost center, recruiters, division and user defined fields
	 * from the database.
	 * 
	 * @param      rfqId
	 * @return     xml
	 */
	/*---------------------------------------------------------------------*/
	public String getDetailsJobsXML(String rfqId) throws RemoteException, SQLException {	
    	
    	String xml = new String();
    	
    	try {   

	    	String rfqNoTeam = "";
	    	String city = "";
	    	String state = "";
	    	String zipcode = "";
	    	String jobdescription = "";
	    	String rfqtitle = "";
	    	String description = "";
	    	String criteria_degree = "";
	    	String ratemin = "";
	    	String ratemax = "";
	    	String rateper = "";
	    	String skills = "";
	    	String teamid = "";
	    	String datelastupdated = "";
	    	String dateissued = "";
	    	String positions = "";
	    	String teamname = "";
	    	String recruiter = "";
	    	String jobTerm = "";
	    	String startDate = "";
	    	String endDate = "";
	    	String rfqRefNo = "";
	    	String address1 = "";
	    	String address2 = ""; 
	    	
	    	long priority = 0;
	    	String priority_desc = "";
	    	long division = -1;
	    	String division_desc = "";
	    	long experience = -1;
	    	String experience_desc = "";
	    	long contract = -1;
	    	String contract_desc = "";
	    	String udfvalues = "";
	    	
	    	String posting_city = "";
	    	String posting_state = "";
	    	String posting_zipcode = "";
	    	
	    	long costCenterId = 0;
	    	String costCenterName = "";
	    	
	    	Clob task_text = null;
	    	String posting_jobtitle = "";
	    	
	    	con = getDbConnection();	    	
	        
	    	String sql = "";
	    	sql = sql + "select ";
	    	sql = sql + "rfqno_team, ";
	    	sql = sql + "city, ";
	    	sql = sql + "state, ";
	    	sql = sql + "zipcode, ";
	    	sql = sql + "jobdescription, ";	    	
	    	sql = sql + "rfqtitle, ";
	    	sql = sql + "positions, ";
	    	sql = sql + " sf_makecriteria(skills) as skills, ";
	    	sql = sql + "teamid, ";
	    	sql = sql + "datelastupdated, ";
	    	sql = sql + "dateissued, ";
	    	sql = sql + "criteria_degree, ";
	    	sql = sql + "ratemin, ";	    	
	    	sql = sql + "ratemax, ";
	    	sql = sql + "rateper, ";
	    	sql = sql + "contract, ";	    	
	    	sql = sql + "startdate, ";	    	
	    	sql = sql + "enddate,";
	    	sql = sql + "rfqrefno,";
	    	sql = sql + "address1,";
	    	sql = sql + "address2, ";
	    	sql = sql + "jobpriority,";
	    	sql = sql + "divisionid,";
	    	sql = sql + "experience,";
	    	sql = sql + "posting_description, ";
	    	sql = sql + "posting_title, ";
	    	sql = sql + "posting_city, ";
	    	sql = sql + "posting_state, ";
	    	sql = sql + "posting_zipcode, ";
	    	sql = sql + "costcenter ";
	    	sql = sql + "FROM tRFQ ";
	    	sql = sql + "WHERE id=?";
	    	
	    	PreparedStatement stmt = con.prepareStatement(sql);
	    	
	    	stmt.setLong(1, new Long(rfqId).longValue());
	    	ResultSet rs = stmt.executeQuery();
    	    	
	        if (rs.next()) {
	        	rfqNoTeam = rs.getString(1) != null? rs.getString(1).trim(): "";
	    		city = rs.getString(2) != null? rs.getString(2).trim(): ""; 
	    		state = rs.getString(3) != null? rs.getString(3).trim(): "";
	    		zipcode = rs.getString(4) != null? rs.getString(4).trim(): "";
	    		task_text = rs.getClob(5);
		    	jobdescription = getTextFromClob((Clob) rs.getObject("jobdescription"));	    	
			   	rfqtitle =  rs.getString(6) != null? fixText(rs.getString(6).trim()): "";		   	
			   	positions =  rs.getString(7) != null? rs.getString(7).trim(): "";
			   	skills = rs.getString(8) != null? rs.getString(8).trim(): "";
			   	teamid = rs.getString(9) != null? rs.getString(9).trim(): "";
			   	datelastupdated = rs.getString(10) != null? rs.getString(10).trim(): "";
			   	dateissued = rs.getString(11) != null? rs.getString(11).trim(): "";
			   	criteria_degree = rs.getString(12) != null? rs.getString(12).trim(): "";
			   	ratemin = rs.getString(13) != null? rs.getString(13).trim(): "";
			   	ratemax = rs.getString(14) != null? rs.getString(14).trim(): "";
			   	rateper = rs.getString(15) != null? rs.getString(15).trim(): "";
			   	jobTerm = rs.getString(16) != null? rs.getString(16).trim(): "";
			   	startDate = rs.getString(17) != null? rs.getString(17).trim(): "";
			   	endDate = rs.getString(18) != null? rs.getString(18).trim(): "";
			   	rfqRefNo = rs.getString(19) != null? rs.getString(19).trim(): "";
			   	address1 = rs.getString(20) != null? rs.getString(20).trim(): "";
			   	address2 = rs.getString(21) != null? rs.getString(21).trim(): "";
			   	
			   	priority = rs.getLong(22);
			   	division = rs.getLong(23);
			   	experience = rs.getLong(24);
			   	contract = rs.getLong(16);
			   	
			   	if(rs.getClob(25) != null){
			   		String temp = getTextFromClob((Clob) rs.getObject("posting_description"));	    	
			   		if(temp != null && temp.length() > 0) {
			   			jobdescription = temp;
			   			try {
			   				jobdescription = URLDecoder.decode( jobdescription );
			   			} catch(Exception ex) {
			   				//Ignore error
			   			}
			   		} 
			   	}
			   	
			   	rfqtitle = rs.getString(26) != null && rs.getString(26).length() > 0 ? rs.getString(26).trim(): rfqtitle; 
			   	
			   	posting_city =  rs.getString(27) != null && rs.getString(27).length() > 0 ? rs.getString(27).trim(): ""; 
			   	
			   	posting_state =  rs.getString(28) != null && rs.getString(28).length() > 0 ? rs.getString(28).trim(): ""; 
			   	posting_zipcode =  rs.getString(29) != null && rs.getString(29).length() > 0 ? rs.getString(29).trim(): "";

			   	
			   	if(posting_city.length() > 0 || posting_state.length() > 0 || posting_zipcode.length() > 0) {
			   		city = posting_city;
			   		state = posting_state;
			   		zipcode = posting_zipcode;
			   	}
			   	
			   	costCenterId =  rs.getLong(30); 
   
	        }
	        
	        if(rs != null){
	        	rs.close();
	        }
	        
	        if(stmt != null){
	        	stmt.close();
	        }
	        
	        if(costCenterId > 0) {
	        	 String sqlCostCenter = "";
	 	    	sqlCostCenter = sqlCostCenter + "select name from tcostcenter ";
	 	    	sqlCostCenter = sqlCostCenter + "where teamid=? and id=?";
	 	    	
	 	    	PreparedStatement stmtCC = con.prepareStatement(sqlCostCenter);
	 	    	
	 	    	stmtCC.setLong(1, new Long(teamid).longValue());
	 	    	stmtCC.setLong(2, costCenterId);
	 	    	
	 	    	ResultSet rsCC = stmtCC.executeQuery();

	 	        if(rsCC.next() && rsCC.getString(1) != null) { 
	 	    		costCenterName = rsCC.getString(1).trim();
	 	        }
	        
		        if(rsCC != null){
		        	rsCC.close();
		        }
		        
		        if(stmtCC != null){
		        	stmtCC.close();
		        }
	        } 
	        
	        String sql1 = "";
	    	sql1 = sql1 + "select company ";
	    	sql1 = sql1 + "from tteam ";
	    	sql1 = sql1 + "where id=?";
	    	
	    	PreparedStatement stmt1 = con.prepareStatement(sql1);
	    	
	    	stmt1.setLong(1, new Long(teamid).longValue());
	    	ResultSet rs1 = stmt1.executeQuery();
	    	
	    	if (rs1.next() && rs1.getString(1) != null) {
	        	teamname = rs1.getString(1).trim();
	        }
	        
	        if(rs1 != null){
	        	rs1.close();
	        }
	        
	        if(stmt1 != null){
	        	stmt1.close();
	        }
	        
	        String sql2 = "";
	    	sql2 = sql2 + "select ";
	    	sql2 = sql2 + "firstname, ";
	    	sql2 = sql2 + "lastname, ";
	    	sql2 = sql2 + "sales, ";
	    	sql2 = sql2 + "lead_recruiter ";
	    	sql2 = sql2 + "from trecruiter, trecruiterrfq ";
	    	sql2 = sql2 + "where rfqid=? and id=recruiterid";
	    	
	    	PreparedStatement stmt2 = con.prepareStatement(sql2);
	    	
	    	stmt2.setLong(1, new Long(rfqId).longValue());
	    	ResultSet rs2 = stmt2.executeQuery();
	    	
	    	while (rs2.next()) {
	    		
	    		if(rs2.getString("firstname") != null && rs2.getString("lastname") != null) {
	    			
	    			if(rs2.getLong("sales") == 1) {
	    			
	    				recruiter = recruiter + "<sales>"+rs2.getString(1).trim()+" "+rs2.getString(2).trim()+"</sales>";
	    			
	    			} else if(rs2.getLong("lead_recruiter") == 1) {
	    				
	    				recruiter = recruiter + "<primary>"+rs2.getString(1).trim()+" "+rs2.getString(2).trim()+"</primary>";
	    				
	    			} else {
	    				
	    				recruiter = recruiter + "<recruiter>"+rs2.getString(1).trim()+" "+rs2.getString(2).trim()+"</recruiter>";
	       			
	    			}
	    		}
	        }
	        
	        if(rs2 != null){
	        	rs2.close();
	        }
	        
	        if(stmt2 != null){
	        	stmt2.close();
	        }
	        
	        //Get UDF details 
	    	String sql3 = "select userfield_id, userfield_value from trfq_userfields where teamid=? and rfqid=?";
	    	
	    	PreparedStatement stmt3 = con.prepareStatement(sql3);
	    	
	    	stmt3.setLong(1, new Long(teamid).longValue());
	    	stmt3.setLong(2, new Long(rfqId).longValue());

	    	ResultSet rs3 = stmt3.executeQuery();
	    	
	    	while (rs3.next()) {
	    		String UdfID = rs3.getString(1);
	    		String UdfValue = rs3.getString(2);
	    		if(UdfID != null && UdfValue != null){
	    			udfvalues = udfvalues+"<udf"+UdfID+">"+fixText(UdfValue)+"</udf"+UdfID+">"; 
	    		}
	        }
	        
	        if(rs3 != null){
	        	rs3.close();
	        }
	        
	        if(stmt3 != null){
	        	stmt3.close();
	        }
	        
	        if(division > 0) {
	        	String sqlD = "select name from tdivision where teamid=? and id=?";
			    	
		    	PreparedStatement stmtD = con.prepareStatement(sqlD);
		    	
		    	stmtD.setLong(1, new Long(teamid).longValue());
		    	stmtD.setLong(2, division);
		    	
		    	ResultSet rsD = stmtD.executeQuery();
		    	if (rsD.next()) {
		    		division_desc = rsD.getString("name").trim();
		    		// Division names may contain characters that are not valid in XML
		    		division_desc = replaceString(division_desc, "<", " ");
		    		division_desc = replaceString(division_desc, ">", " ");
		    		division_desc = replaceString(division_desc, "&", " and ");
		    		division_desc = WIERD_CHARACTERS.matcher( division_desc ).replaceAll( " " );
		        }
		        
		        if(rsD != null){
		        	rsD.close();
		        }
		        
		        if(stmtD != null){
		        	stmtD.close();
		        }
	        }
	        
	        
	        if(priority == 0){
	        	priority_desc = "";
	        } else if(priority == 1) {
	        	priority_desc = "A";
	        } else if(priority == 2) {
	        	priority_desc = "B";
	        } else if(priority == 3) {
	        	priority_desc = "C";
	        } else if(priority == 4) {
	        	priority_desc = "D";
	        }
	        
	        if(experience == -1){
	        	experience_desc = "";
	        } else if(experience == 0) {
	        	experience_desc = "&lt;1Year";
	        } else if(experience == 1) {
	        	experience_desc = "1 Year";
	        } else if(experience == 2) {
	        	experience_desc = "2 Years";
	        } else if(experience == 3) {
	        	experience_desc = "3 Years";
	        } else if(experience == 4) {
	        	experience_desc = "4 Years";
	        } else if(experience == 5) {
	        	experience_desc = "5 Years";
	        } else if(experience == 6) {
	        	experience_desc = "6 Years";
	        } else if(experience == 7) {
	        	experience_desc = "7 Years";
	        } else if(experience == 8) {
	        	experience_desc = "8 Years";
	        } else if(experience == 9) {
	        	experience_desc = "9 Years";
	        } else if(experience == 10) {
	        	experience_desc = "10 Years";
	        } else if(experience == 11) {
	        	experience_desc = "&gt;10 Years";
	        } 
	        
	        if(contract == 0){
	        	contract_desc = "";
	        } else if(contract == 1) {
	        	contract_desc = "Full Time";
	        } else if(contract == 2) {
	        	contract_desc = "Contract";
	        }  else if(contract == 3) {
	        	contract_desc = "Right To Hire";
	        }  else if(contract == 4) {
	        	contract_desc = "Full Time/Contract";
	        }
	        
	        String hold = replaceString(skills, "<", " ");
	        hold = replaceString(hold, ">", " ");
	        hold = replaceString(hold, "&", " and ");
	        hold = WIERD_CHARACTERS.matcher( hold ).replaceAll( " " );
	        skills = hold;
		    	
	        hold = replaceString(jobdescription,"<STRONG>","<B>");
	        hold = replaceString(hold,"</STRONG>","</B>");
	        
	        // Replace non-ASCII characters with spaces
	        for( int i = 0; i < hold.length(); ++i ) {

	            char ch = hold.charAt( i );

	            if( ch > 127 ) {
	                hold = hold.replace( ch, ' ' );
	            }
	        }
	        
	        jobdescription = hold;
	        
	        if(jobdescription.indexOf("<") > -1 && jobdescription.indexOf(">") > -1) {
        		jobdescription =  jobdescription.replaceAll("\\r\\n|\\r|\\n", "");
	        }
	        
	        description = HTMLtoTEXT(jobdescription);	        
	        
	        rfqtitle = replaceString(rfqtitle, "<", " ");
	        hold = replaceString(rfqtitle, ">", " ");
	        hold = replaceString(hold, "&", " and ");
	        rfqtitle = WIERD_CHARACTERS.matcher( hold ).replaceAll( " " );
	        
	        city = replaceString(city, "<", " ");
	        hold = replaceString(city, ">", " ");
	        hold = replaceString(hold, "&", " and ");
	        city = WIERD_CHARACTERS.matcher( hold ).replaceAll( " " );
	        
	        teamname = replaceString(teamname, "<", " ");
	        hold = replaceString(teamname, ">", " ");
	        hold = replaceString(hold, "&", " and ");
	        teamname = WIERD_CHARACTERS.matcher( hold ).replaceAll( " " );
	        
	        rfqRefNo = replaceString(rfqRefNo, "<", " ");
	        hold = replaceString(rfqRefNo, ">", " ");
	        hold = replaceString(hold, "&", " and ");
	        rfqRefNo = WIERD_CHARACTERS.matcher( hold ).replaceAll( " " );
	        
	        address1 = replaceString(address1, "<", " ");
	        hold = replaceString(address1, ">", " ");
	        hold = replaceString(hold, "&", " and ");
	        address1 = WIERD_CHARACTERS.matcher( hold ).replaceAll( " " );
	        
	        address2 = replaceString(address2, "<", " ");
	        hold = replaceString(address2, ">", " ");
	        hold = replaceString(hold, "&", " and ");
	        address2 = WIERD_CHARACTERS.matcher( hold ).replaceAll( " " );
	        			     
	        xml = "";
			xml += "<?xml version=\"1.0\"  encoding=\"utf-8\" standalone=\"yes\" ?>";
			xml += "<outertag>";
			xml += "<info>";
			xml += "<rfqid>"+rfqId+"</rfqid>";			
			xml += "<rfqrefno>"+rfqRefNo+"</rfqrefno>";
			xml += "<rfqnoteam>"+rfqNoTeam+"</rfqnoteam>";		
			xml += "<city>"+city+"</city>";
			xml += "<state>"+state+"</state>";
			xml += "<zipcode>"+zipcode+"</zipcode>";
			xml += "<jobdescription><![CDATA["+jobdescription+"]]></jobdescription>";
			xml += "<jobdescription_text><![CDATA["+description+"]]></jobdescription_text>";
			xml += "<rfqtitle>"+rfqtitle+"</rfqtitle>";
			xml += "<positions>"+positions+"</positions>";
			xml += "<skills>"+skills+"</skills>";
			xml += "<teamid>"+teamid+"</teamid>";
			xml += "<datelastupdated>"+datelastupdated+"</datelastupdated>";
			xml += "<dateissued>"+dateissued+"</dateissued>";
			xml += "<criteria_degree>"+criteria_degree+"</criteria_degree>";
			xml += "<ratemin>"+ratemin+"</ratemin>";
			xml += "<ratemax>"+ratemax+"</ratemax>";
			xml += "<rateper>"+rateper+"</rateper>";
			xml += recruiter;
			xml += "<teamname>"+teamname+"</teamname>";
			xml += "<jobterm>"+jobTerm+"</jobterm>";
			xml += "<startdate>"+startDate+"</startdate>";
			xml += "<enddate>"+endDate+"</enddate>";
			xml += "<address1>"+address1+"</address1>";
			xml += "<address2>"+address2+"</address2>"; 
			xml += "<priority>"+priority_desc+"</priority>";
			xml += "<division>"+division_desc+"</division>";
			xml += "<experience>"+experience_desc+"</experience>";
			xml += "<jobtype>"+contract_desc+"</jobtype>";
			xml += "<costcenter>"+costCenterName+"</costcenter>";
			
			xml += udfvalues;
			
			xml += "</info>";
			xml += "</outertag>";
    	} catch (Exception ex) {
    		System.out.println("Exeption in getDetailsJobsXML : "+ex);
    		throw new RemoteException("Error executing getDetailsJobsXML()", ex);
    	}finally {
    		con.close();
    	}
    	
        return xml;
    }
}
