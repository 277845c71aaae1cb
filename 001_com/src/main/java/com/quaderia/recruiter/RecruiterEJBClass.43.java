package com.quaderia.recruiter;

import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean 
{
	
 
    Pattern WIERD_CHARACTERS = Pattern.compile("[^(\\p{Punct}|\\w)]", Pattern.CASE_INSENSITIVE);		//matches characters that are neither punctuation nor word characters

	
    public String getDetailsJobsXMLSecured (String id,String rfaref_no)  throws java.rmi.RemoteException, SQLException
    {
    	
    	System.out.println("Start getDetailsJobsXMLSecured");
    	
    	System.out.println("team id = " + id);
    	System.out.println("job id = " + rfaref_no);
        
        StringBuffer detailsinfo = new StringBuffer ();
        
        detailsinfo.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\" ?>\r\n");      
        detailsinfo.append("<job>\r\n");
       
        SimpleDateFormat  formatter=new SimpleDateFormat("MMM-dd-yyyy");
        SimpleDateFormat  formatter1=new SimpleDateFormat("MMM-dd-yyyy hh:mm:ss a");
		            
        Connection c = getDbConnection ();
    	        
        try {

                
           	long teamid=0;
           	long rfid=0;           	
           	  	
            teamid=new Long(id).longValue();
            System.out.println("after parsing");
            System.out.println("team id = " + teamid);
            System.out.println("job id = " + rfaref_no);
           
             
            detailsinfo.append("<refno>" +  (rfaref_no==null? "": fixText(rfaref_no)) + "</refno>\r\n");
            
        
    	String recruitername="";
    	String customername="";
    	long customerid=0;
    	String division="";
    	Long divisionid=new Long("0");
    	String status="";
    	Long jobstatus=new Long("0");
    	String jobprior="";
    	Long jobpriority=new Long(0);
    	String experience="";
    	Long experienceid=new Long(0);
    	String rfqtitle="";
    	String positiontype="";
    	long positiontypeid=0;
    	String ref_no="";
    	String department="";
    	String address1="";
    	String address2="";
    	String billratemin="";
    	String billratemax="";
    	String city="";
    	String state="";
    	String zipcode="";
    	String jobdescription="";
    	String positions="";
    	String skills="";
    	String dateissued="";
    	String criteria_degree="";
    	String ratemin="";
    	String ratemax="";
    	String rateper="";
    	String startdate="None";
    	String enddate="None";
    	
	
		String strQ2="select id,jobstatus,jobpriority,customerid,divisionid,rfqrefno,department," + 
					"address1,address2,  billratemin,billratemax,experience,rfqno_team,city,state," +
					"zipcode,jobdescription,rfqtitle,positions,  sf_makecriteria(skills) as skills, " +
					"dateissued, criteria_degree, ratemin,  ratemax, rateper, contract, startdate, " +
					"enddate FROM tRFQ WHERE teamid=? and rfqno_team=?";
		final PreparedStatement ps2=c.prepareStatement(strQ2);
		ps2.setLong(1,teamid);
		ps2.setString(2,rfaref_no);
        ResultSet rs2=ps2.executeQuery();
        
        if (rs2.next()) 
        {
      			 rfid=rs2.getLong("id");		
      			
      			 customername=""; 
      			 customerid=rs2.getLong("customerid");
      			 divisionid=rs2.getLong("divisionid");
		
      			 status="";
      			 jobstatus=rs2.getLong("jobstatus");
      			 jobpriority=rs2.getLong("jobpriority");
      			 ref_no=rs2.getString("rfqrefno");
      			 department=rs2.getString("department");
      			 address1=rs2.getString("address1");
      			 address2=rs2.getString("address2");
      			 billratemin=rs2.getString("billratemin");
      			 billratemax=rs2.getString("billratemax");
      			 experienceid=rs2.getLong("experience");
      			 String crfcno=rs2.getString("rfqno_team");
      			 
      			 city=rs2.getString("city");
      			 state=rs2.getString("state");
      			 zipcode=rs2.getString("zipcode");
      			 Clob clb = rs2.getClob("jobdescription");
      				
      			 jobdescription="";
      			 jobdescription=getTextFromClob(clb);
      				
                 rfqtitle=rs2.getString("rfqtitle");
                 positions=rs2.getString("positions");	
                 skills=rs2.getString("skills");	
                 dateissued=rs2.getString("dateissued");	
                 criteria_degree=rs2.getString("criteria_degree");
                 ratemin=rs2.getString("ratemin");
                 ratemax=rs2.getString("ratemax");	
           		 rateper=rs2.getString("rateper");
           		 
     			 positiontypeid=rs2.getLong("contract");
     				
     				startdate=rs2.getString("startdate");
     				enddate=rs2.getString("enddate");
     				
     				System.out.println("division id = " + divisionid);
     				
     				division=""; 
     				
     				if (divisionid > 0)
     				{
     					final String strQd = "select name from tdivision where teamid=? and id=?";
     					final PreparedStatement psd;
     					psd = c.prepareStatement(strQd);
     					psd.setLong(1,new Long(id).longValue());
     					psd.setLong(2,divisionid);
     	    		
     					ResultSet tblSrchD = psd.executeQuery();
    		
     					if (tblSrchD.next())
     					{
     						division=tblSrchD.getString("name").trim();
     					}
    					tblSrchD.close();
     					psd.close();
     				}      			 
     				
     				recruitername="";
     				
     				String strQ5="select firstname, lastname, sales, lead_recruiter from trecruiter, trecruiterrfq where rfqid=? and id=recruiterid";
     				final PreparedStatement ps5=c.prepareStatement(strQ5);
     				ps5.setLong(1,rfid);				
     				ResultSet rs5=ps5.executeQuery();
     				while (rs5.next()) 
     				{
     					if (rs5.getString("firstname") != null && rs5.getString("lastname") != null){
     						if(rs5.getLong("sales") == 1 ){
     							recruitername=recruitername+"<sales>"+fixText(rs5.getString(1).trim())+" "+fixText(rs5.getString(2).trim())+"</sales>";
     						}else if(rs5.getLong("lead_recruiter") == 1){
     							recruitername=recruitername+"<primary>"+fixText(rs5.getString(1).trim())+" "+fixText(rs5.getString(2).trim())+"</primary>";
     						}else{
     							recruitername=recruitername+"<recruiter>"+fixText(rs5.getString(1).trim())+" "+fixText(rs5.getString(2).trim())+"</recruiter>";
     						}
     					}
     				}
     				System.out.println("recruitername = " + recruitername);
     				
     				rs5.close();
     				ps5.close();
     				
     				if (customerid > 0)
     				{
     					String custname[]=getContactName(c,customerid, new Long(id));
     					if (custname != null)
     						customername=custname[0]+" "+custname[1];
     				}
        		  		
     				System.out.println("customer name = " + customername);
    			
     				if (jobstatus==0) status="OPEN";
     				else if (jobstatus==1) status="ONHOLD";
     				else if (jobstatus==2) status="FILLED";
     				else if (jobstatus==3) status="CANCELLED";
     				else if (jobstatus==4) status="CLOSED";
     				else if (jobstatus==5) status="EXPIRED";
     				else if (jobstatus==6) status="IGNORED";
    				
    				if (jobpriority==0) jobprior="";
    				else if (jobpriority==1) jobprior="A";
    				else if (jobpriority==2) jobprior="B";
    				else if (jobpriority==3) jobprior="C";
    				else if (jobpriority==4) jobprior="D";
    				
    				if (experienceid == -1) experience="";
    				else if(experienceid == 0) experience="< 1 Year";
    				else if(experienceid == 1) experience="1 Year";
    				else if(experienceid == 2) experience="2 Years";
    				else if(experienceid == 3) experience="3 Years";
    				else if(experienceid == 4) experience="4 Years";
    				else if(experienceid == 5) experience="5 Years";
    				else if(experienceid == 6) experience="6 Years";
    				else if(experienceid == 7) experience="7 Years";
    				else if(experienceid == 8) experience="8 Years";
    				else if(experienceid == 9) experience="9 Years";
    				else if(experienceid == 10) experience="10 Years";
    				else if(experienceid == 11) experience="> 10 Years";
    				
    				if (positiontypeid==0) positiontype="";
    				else if(positiontypeid == 1) positiontype="Full Time";
    				else if(positiontypeid == 2) positiontype="Contract";
    				else if(positiontypeid == 3) positiontype="Right To Hire";
    				else if(positiontypeid == 4) positiontype="Full Time/Contract";
    				
    				//Strip wierd characters from strings
    				department		= WIERD_CHARACTERS.matcher(department).replaceAll(" ");
    				ref_no			= WIERD_CHARACTERS.matcher(ref_no).replaceAll(" ");
    				skills			= WIERD_CHARACTERS.matcher(skills).replaceAll(" ");
    				jobdescription	= replaceString(jobdescription, "<STRONG>", "<B>");
    				jobdescription	= replaceString(jobdescription, "</STRONG>", "</B>");
    				
    				//replace non-ASCII characters with spaces
    				for(int i = 0; i < jobdescription.length(); i++){
    				    char next = jobdescription.charAt(i);
    				    if (next > 127)
    				    	jobdescription = jobdescription.replace(
    				                next, ' ');
    				}
    				System.out.println("Get to here");
    				String jobdescription_text	= HTMLtoTEXT(jobdescription);
    				
    				detailsinfo.append("<info>");

    				detailsinfo.append("<internalid>" + rfid + "</internalid>");
    				detailsinfo.append("<dateissued>" + dateissued + "</dateissued>");
    				detailsinfo.append("<status>" + status + "</status>");
    				detailsinfo.append("<priority>" + jobprior + "</priority>");	
    				detailsinfo.append("<customerid>" + customerid + "</customerid>");
    				detailsinfo.append("<customername>" + fixText(customername) + "</customername>");
    				detailsinfo.append("<division>" + fixText(division) + "</division>");
    				detailsinfo.append("<ref_no>" + (ref_no==null? "": fixText(ref_no.trim())) + "</ref_no>");
    				detailsinfo.append("<jobdiva_no>" + (crfcno==null? "": fixText(crfcno.trim())) + "</jobdiva_no>");
    				detailsinfo.append("<department>" + (department==null? "": fixText(department.trim())) + "</department>");
    				detailsinfo.append("<address1>" + (address1==null? "": fixText(address1.trim())) + "</address1>");
    				detailsinfo.append("<address2>" + (address2==null? "": fixText(address2.trim())) + "</address2>");
    				detailsinfo.append("<city>" + (city==null? "": fixText(city.trim())) + "</city>");
    				detailsinfo.append("<state>" + (state==null? "": fixText(state.trim())) + "</state>");
    				detailsinfo.append("<zipcode>" + (zipcode==null? "": zipcode.trim()) + "</zipcode>");
    				detailsinfo.append("<startdate>" + (startdate==null? "": startdate) + "</startdate>");
    				detailsinfo.append("<enddate>" + (enddate==null? "": enddate) + "</enddate>");

    				detailsinfo.append("<positions>" + (positions==null? "": positions.trim()) + "</positions>");

    				detailsinfo.append("<billratemin>" + (billratemin==null? "": billratemin.trim()) + "</billratemin>");
    				detailsinfo.append("<billratemax>" + (billratemax==null? "": billratemax.trim()) + "</billratemax>");

    				detailsinfo.append("<payratemin>" + (ratemin==null? "": ratemin.trim()) + "</payratemin>");
    				detailsinfo.append("<payratemax>" + (ratemax==null? "": ratemax.trim()) + "</payratemax>");
    				detailsinfo.append("<rateper>" + (rateper==null? "": rateper.trim()) + "</rateper>");

    				detailsinfo.append("<experience_level>" + fixText(experience) + "</experience_level>");
     				detailsinfo.append("<positiontype>" + positiontype + "</positiontype>");
    				
    				detailsinfo.append("<title>" + (rfqtitle==null? "": fixText(rfqtitle)) + "</title>");
    				detailsinfo.append("<jobdescription><![CDATA[" + jobdescription + "]]></jobdescription>");
    				detailsinfo.append("<jobdescription_text><![CDATA[" + jobdescription_text + "]]></jobdescription_text>");
    				detailsinfo.append("<skills>" + (skills==null? "": fixText(skills.trim())) + "</skills>");
    				detailsinfo.append("<criteria_degree>" + (criteria_degree==null? "": fixText(criteria_degree.trim())) + "</criteria_degree>");
    				detailsinfo.append(recruitername);

    				detailsinfo.append("</info>");
			}
	        		
			rs2.close();
			ps2.close();
            
        }
        catch (Exception ex) 
        {
                System.out.println("Exeption in getDetailsJobsXMLSecured : " + ex );
                throw new java.rmi.RemoteException("Error executing getDetailsJobsXMLSecured()", ex);
        }
        finally
        {
                c.close ();
        }
           
        detailsinfo.append("</job>");
        
        return detailsinfo.toString ();
    }

	
	Pattern LAST_DIGIT = 
		Pattern.compile("\\d$");
	
}
