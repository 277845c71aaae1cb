package com.quaderia.recruiter;

import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.regex.Pattern;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean
{
    private Connection con;
    
    Pattern WIERD_CHARACTERS = Pattern.compile("[^(\\p{Punct}|\\w)]", Pattern.CASE_INSENSITIVE);
    Pattern LAST_DIGIT = Pattern.compile("\\d$");
    
    // Builds the job-posting listing of a team for a job board (webid 1: XML docs, webid 7: FTP batch format).
	public String getDetailsJobsPostList(String teamid,String webid,String jobstatus,String block,String maxcount,String username,Vector excludedids) throws RemoteException, SQLException
    {		
		String jobpostlist = "";
		try 
          {
			String sqlquery = "";
			 ResultSet execute_rssql = null ;
			 con = getDbConnection();

            String company = "",altphone="";
            long jobboardid = 0;
            String companyprofile="";
            String address1 = "";
            String address2 = "";
            String companycity = "";
            String companystate = "";
            String companyzip = "";
            String email = "", url = "", fax = "",mail="";

				// this board's user names are stored without their trailing digit
				if(webid.compareTo("7") == 0)
					username = LAST_DIGIT.matcher(username).replaceAll("");

				PreparedStatement webpst = con.prepareStatement("select jobboardid from twebsites_detail where teamid=? and webid=? and upper(username)=? ");
				webpst.setLong(1,new Long(teamid).longValue());
				webpst.setLong(2,new Long(webid).longValue());
				webpst.setString(3,username.toUpperCase());
				execute_rssql = webpst.executeQuery();
				if(execute_rssql.next())
				{
					jobboardid = execute_rssql.getLong("jobboardid");
				}
				if(execute_rssql != null)
					execute_rssql.close() ;
				if(webpst != null)
					webpst.close() ;

				PreparedStatement teampst = con.prepareStatement("select company,website_url,address1,address2,city,state,zipcode,phone,fax,companyemail,company_profile from tteam where id=?");
				teampst.setLong(1,new Long(teamid).longValue());
				execute_rssql = teampst.executeQuery();
				if(execute_rssql.next())
				{
					if(execute_rssql.getString("company") != null) company = execute_rssql.getString("company");
					if(execute_rssql.getString("website_url") != null) url = execute_rssql.getString("website_url");
					if(execute_rssql.getString("address1") != null) address1 = execute_rssql.getString("address1");
					if(execute_rssql.getString("address2") != null) address2 = execute_rssql.getString("address2");
					if(execute_rssql.getString("city") != null) companycity = execute_rssql.getString("city");
					if(execute_rssql.getString("state") != null) companystate = execute_rssql.getString("state");
					if(execute_rssql.getString("zipcode") != null) companyzip = execute_rssql.getString("zipcode");
					if(execute_rssql.getString("phone") != null) altphone = execute_rssql.getString("phone");
					if(execute_rssql.getString("fax") != null) fax = execute_rssql.getString("fax");
					if(execute_rssql.getString("companyemail") != null) mail = execute_rssql.getString("companyemail");
					if(execute_rssql.getClob("company_profile") != null)
					{
						Clob clcompanyprofile = (Clob) execute_rssql.getObject("company_profile");
						String sCompanyprofile="";
						sCompanyprofile = getTextFromClob(clcompanyprofile);
						sCompanyprofile = replaceString(sCompanyprofile,"<"," ");
						sCompanyprofile = replaceString(sCompanyprofile,">"," ");
						sCompanyprofile = replaceString(sCompanyprofile,"&"," and ");
						companyprofile = WIERD_CHARACTERS.matcher(sCompanyprofile).replaceAll(" ");
					}
				}
				if(execute_rssql != null) execute_rssql.close() ;
				if(teampst != null) teampst.close() ;

			PreparedStatement refpst = con.prepareStatement("select ref from tresumesourcename,tresumesource,twebsites where tresumesource.teamid=? and tresumesourcename.teamid=? and twebsites.id=? and nameid=tresumesourcename.id and upper(name)=upper(websitename) and ref is not null");
			refpst.setLong(1,new Long(teamid).longValue());
			refpst.setLong(2,new Long(teamid).longValue());
			refpst.setLong(3,new Long(webid).longValue());
			execute_rssql = refpst.executeQuery();
			if(execute_rssql.next() && execute_rssql.getString("ref") != null)
			{
				email = execute_rssql.getString("ref");
			}
			if(execute_rssql != null) execute_rssql.close() ;
			if(refpst != null) refpst.close() ;

			sqlquery =    ""
					    + "select id,jobstatus,rfqrefno,experience,rfqno_team,city,state,zipcode,jobdescription,rfqtitle, ";
			sqlquery += " positions, sf_makecriteria(skills) as skills, criteria_degree, ratemin, ratemax, ";
			sqlquery += " rateper, contract, startdate, enddate FROM tRFQ WHERE teamid=? and jobstatus=? ";
			sqlquery += " order by dateissued desc";
			
				PreparedStatement pst = con.prepareStatement(sqlquery);
				pst.setLong(1,new Long(teamid).longValue());
				pst.setInt(2,new Integer(jobstatus).intValue());
			ResultSet execute_rssql1 = pst.executeQuery();
			int postCount = 0;
			int maxCount = new Integer(maxcount).intValue();
			while(execute_rssql1.next() && (maxCount == 0 || postCount < maxCount))
			{
				long rfqid=execute_rssql1.getLong("id");	
				
				if(block != null && block.compareTo("1")==0)
				{
					if(!excludedids.contains(""+rfqid))
						continue;
				}
				postCount++;
				long experienceid=-1;
				String experience="";
				long jobstatusid=0;
				String jobstatus1="";
				String rfqrefno1 = "";
				long rectypeid=-1;
				String rectype1="";
				String msp="";
				long msp1=0;
				String msp2="";
				String ratemin1="";
				String ratemax1="";
				String rateunit="";
				String rate="";
				float mrate=0;
				String mrate1="";
				String position = "";
				String description = "";
				String skillstring = "";
				String manager = "";
				long term=0;
				String rfqno = "";
				String city1 = "";
				String state1= "";
				String zipcode1 = "";
				String statecode = "";
				String areacode = "";
				String rfqdescription = "";
				String rfqdate = "";
				String state2="";
				String recname="";
				String skills1="";
				String skill="";
				String postalcode="";
				String rfqfax = fax;
				long rectypemonths = 0;
				String tmpstring = "";
                 long contractid;
                 String contract ="";
                 String recfax="";
				
			/* assigning the values to the string */
					jobstatusid=execute_rssql1.getLong("jobstatus");
					if(execute_rssql1.getString("rfqrefno")!= null)
					rfqrefno1 = execute_rssql1.getString("rfqrefno").trim();
					experienceid=execute_rssql1.getLong("experience");
					if(execute_rssql1.getString("rfqno_team")!= null)
					rfqno = execute_rssql1.getString("rfqno_team").trim();
					if(execute_rssql1.getString("city")!= null)
					city1=execute_rssql1.getString("city").trim();
					if(execute_rssql1.getString("state")!= null)
					state1=execute_rssql1.getString("state").trim();
					if(execute_rssql1.getString("zipcode")!= null)
					postalcode=execute_rssql1.getString("zipcode").trim();
                    execute_rssql1.getClob("jobdescription");
                    rfqdescription = getTextFromClob((Clob) execute_rssql1.getObject("jobdescription"));
					if(execute_rssql1.getString("rfqtitle")!= null)
					state2=execute_rssql1.getString("rfqtitle").trim();
					if(execute_rssql1.getString("positions")!= null)
					position=execute_rssql1.getString("positions").trim();
                    if(execute_rssql1.getString("skills")!= null)
                    skills1 = execute_rssql1.getString("skills").trim();
                    if(execute_rssql1.getString("criteria_degree")!= null)
                    skill=execute_rssql1.getString("criteria_degree").trim();
                    if(execute_rssql1.getString("ratemin")!= null)
                    ratemin1=execute_rssql1.getString("ratemin").trim();
                    if(execute_rssql1.getString("ratemax")!= null)
                    ratemax1=execute_rssql1.getString("ratemax").trim();
                    if(execute_rssql1.getString("rateper")!= null)
				    rate = execute_rssql1.getString("rateper").trim();
				    contractid=execute_rssql1.getLong("contract");
				    if(execute_rssql1.getString("startdate")!= null)
				    rfqdate = execute_rssql1.getString("startdate").trim();
				    if(execute_rssql1.getString("enddate")!= null)
				    execute_rssql1.getString("enddate").trim();

					long tmStart = execute_rssql1.getTimestamp("startdate").getTime();
					long tmEnd = execute_rssql1.getTimestamp("enddate").getTime();
					if(tmStart > 0 && tmEnd > 0)
					{
						long diffMonths = tmEnd - tmStart;
						// 30 days in milliseconds
						long monthMillis = new Long("2592000000").longValue();
						
						if(diffMonths > 0)
							rectypemonths = diffMonths / monthMillis;
					}

	                PreparedStatement recpst = con.prepareStatement("select firstname,lastname,lead_recruiter,email,fax,address1,address2,city,state from trecruiter, trecruiterrfq where rfqid=? and id=recruiterid");
                    recpst.setLong(1,rfqid);
	                ResultSet recrs = recpst.executeQuery();
						// the lead recruiter wins, otherwise the first one listed; only the name and fax are used
						while(recrs.next())
						{
							if(recrs.getLong("lead_recruiter")==1)
							{
								recname=recrs.getString("firstname").trim()+" "+recrs.getString("lastname").trim();
								recrs.getString("email").trim();
								if(recrs.getString("address1")!=null){recrs.getString("address1").trim();}
								if(recrs.getString("address2")!=null){recrs.getString("address2").trim();}
								if(recrs.getString("city")!=null){recrs.getString("city").trim();}
								if(recrs.getString("state")!=null){recrs.getString("state").trim();}
								if(recrs.getString("fax")!=null){rfqfax=recrs.getString("fax").trim();}
	
								if(rfqfax.length()==10){
									rfqfax = rfqfax.substring(0,3) + "." + rfqfax.substring(3,6) + "." + rfqfax.substring(6,10);
								}
							}
							else if(recname.length()==0){
								recname=recrs.getString("firstname").trim()+" "+recrs.getString("lastname").trim();
								recrs.getString("email").trim();
								if(recrs.getString("address1")!=null){recrs.getString("address1").trim();}
								if(recrs.getString("address2")!=null){recrs.getString("address2").trim();}
								if(recrs.getString("city")!=null){recrs.getString("city").trim();}
								if(recrs.getString("state")!=null){recrs.getString("state").trim();}
								if(recrs.getString("fax")!=null){rfqfax=recrs.getString("fax").trim();}

								if(rfqfax.length()==10){
									rfqfax = rfqfax.substring(0,3) + "." + rfqfax.substring(3,6) + "." + rfqfax.substring(6,10);
								}
							}
						}

						if(recrs!=null){recrs.close();} if(recpst!=null){recpst.close();}

					if(jobstatusid == 0)
						jobstatus1 = "OPEN";
					else if(jobstatusid == 1)
						jobstatus1 = "ONHOLD";
					else if(jobstatusid == 2)
						jobstatus1 = "FILLED";
					else if(jobstatusid == 3)
						jobstatus1 = "CANCELLED";
					else if(jobstatusid == 4)
						jobstatus1 = "CLOSED";
					else if(jobstatusid == 5)
						jobstatus1 = "EXPIRED";
					else if(jobstatusid == 6)
						jobstatus1 = "IGNORED";
				
					if(experienceid == -1)
						experience = "" ;
					else if(experienceid==0)
					experience="&lt;1Year";
					else if(experienceid==1)
				    experience="1 Year";
					else if(experienceid==2)
				    experience="2 Years";
					else if(experienceid==3)
				    experience="3 Years";
					else if(experienceid==4)
				    experience="4 Years";
					else if(experienceid==5)
				    experience="5 Years";
					else if(experienceid==6)
				    experience="6 Years";
				    else if(experienceid==7)
				    experience="7 Years";
				    else if(experienceid==8)
				    experience="8 Years";
				    else if(experienceid==9)
				    experience="9 Years";
				    else if(experienceid==10)
				    experience="10 Years";
					else if(experienceid==11)
				    experience="&gt;10 Years";

					if(contractid == 0)
					{contract="";}else if(contractid==1)
					{contract="Full Time";}else if (contractid==2)
					{contract="Contract";}else if (contractid==3)
					{contract="Right To Hire";}else if (contractid==4)
					{contract="Full Time/Contract";}

					String temprfqref = "";
					temprfqref = replaceString(rfqrefno1,"<"," ");
					temprfqref = replaceString(temprfqref,">"," ");
					temprfqref = replaceString(temprfqref,"&"," and ");
					temprfqref = WIERD_CHARACTERS.matcher(temprfqref).replaceAll(" ");

					skills1 = replaceString(skills1,"<"," ");
					skills1 = replaceString(skills1,">"," ");
					skills1 = replaceString(skills1,"&"," and ");
					skills1 = WIERD_CHARACTERS.matcher(skills1).replaceAll(" ");

					String jdescription = replaceString(rfqdescription,"<STRONG>","<B>");
					jdescription = replaceString(jdescription,"</STRONG>","</B>");
					char nonASCII='\000';
					for (int m = 0; m < jdescription.length();m++)
					{
						char character = jdescription.charAt(m);
						if (character > 127) {
							nonASCII=character;
							jdescription=jdescription.replace(nonASCII,' ');
						}
					}

					jdescription = HTMLtoTEXT(jdescription);
					state2 = replaceString(state2,"<"," ");
					state2 = replaceString(state2,">"," ");
					state2 = replaceString(state2,"&"," and ");
					state2 = WIERD_CHARACTERS.matcher(state2).replaceAll(" ");

					city1 = replaceString(city1,"<"," ");
					city1 = replaceString(city1,">"," ");
					city1 = replaceString(city1,"&"," and ");
					city1 = WIERD_CHARACTERS.matcher(city1).replaceAll(" ");

					String category = "";
					if(jdescription.toLowerCase().indexOf("engineer") >= 0)
					{
						category = "Engineering";
					}
					else
					{
						category = "Information Systems";
					}

				//The Strings are parsed in the XML format

				if(webid.compareTo("1") == 0)
				{
							statecode=getStateName(state1);
							areacode=getAreaCode(con,state1);

					jobpostlist += "<doc>\r\n";
					jobpostlist += "<filetype>job</filetype>\r\n";
                    jobpostlist += "<positionid>" + rfqno + "</positionid>\r\n";
                    jobpostlist += "<diceid>" + jobboardid + "</diceid>\r\n";
					jobpostlist += "<taxterm></taxterm>\r\n";
					jobpostlist += "<state>" + statecode + "</state>\r\n";
					jobpostlist += "<areacode>" + areacode + "</areacode>\r\n";
					jobpostlist += "<company>" + company + "</company>\r\n";
					jobpostlist += "<address1>" + address1 + "</address1>\r\n";
					jobpostlist += "<companycity>" + companycity + "</companycity>\r\n";
					jobpostlist += "<companystate>" + companystate + "</companystate>\r\n";
					jobpostlist += "<companyzip>" + companyzip + "</companyzip>\r\n";
					jobpostlist += "<email>" + email + "</email>\r\n";
					jobpostlist += "<recruiter>" + recname + "</recruiter>\r\n";
					jobpostlist += "<jobtitle>" + state2 + "</jobtitle>\r\n";
					jobpostlist += "<skillsreq>" + skills1 + "</skillsreq>\r\n";
					jobpostlist += "<location>" + state1 + "</location>\r\n";
					jobpostlist += "<payrate>Negotiable</payrate>\r\n";

					if(rectypemonths > 0)
						jobpostlist += "<joblength>" + rectypemonths + "+ mos - " + contract + "</joblength>\r\n";
					else
						jobpostlist += "<joblength>" + contract + "</joblength>\r\n";

					jobpostlist += "<comments>" + jdescription + "</comments>\r\n";
					jobpostlist += "<address2>" + address2 + "</address2>\r\n";
					jobpostlist += "<altphone></altphone>\r\n";
					jobpostlist += "<ext></ext>\r\n";
					jobpostlist += "<fax>" + rfqfax + "</fax>\r\n";
					jobpostlist += "<url>" + url + "</url>\r\n";
					jobpostlist += "</doc>\r\n";
				}
				else if(webid.compareTo("7") == 0)
				{
					jobpostlist += "POST " + postCount + "\r\n";
					jobpostlist += "TITLE " + state2 + "\r\n";
					jobpostlist += "TYPE " + contract + "\r\n";
					jobpostlist += "REQNUM " + rfqno + "\r\n";
					jobpostlist += "CITY " + city1 + "\r\n";
					jobpostlist += "STATE " + state1 + "\r\n";
					jobpostlist += "CATEGORY " + category + "\r\n";
					
					if(rectypemonths > 0)
						jobpostlist += "DURATION " + rectypemonths + " months\r\n";
					else
						jobpostlist += "DURATION \r\n";

					if(rate.compareToIgnoreCase("h") == 0)
						rate = "hr";
					else if(rate.compareToIgnoreCase("y") == 0)
						rate = "yr";
					else if(rate.compareToIgnoreCase("d") == 0)
						rate = "day";

				if((ratemin1.length() > 0) && (ratemin1.compareTo("0") != 0) && (ratemax1.length() > 0) && (ratemax1.compareTo("0") != 0))
					jobpostlist += "PAYRATE $" + ratemin1 + " - $" + ratemax1 + " " + rate + "\r\n";
				else if((ratemin1.length() > 0) && (ratemin1.compareTo("0") != 0))
					jobpostlist += "PAYRATE $" + ratemin1 + " " + rate + "\r\n";
				else if((ratemax1.length() > 0) && (ratemax1.compareTo("0") != 0))
					jobpostlist += "PAYRATE $" + ratemax1 + " " + rate + "\r\n";
				else
					jobpostlist += "PAYRATE \r\n";

					jobpostlist += "CLIENTID " + jobboardid + "\r\n";
					jobpostlist += "DESCRIPTION\r\n";
					jobpostlist += jdescription + "\r\n";
					jobpostlist += "ENDDESCRIPTION\r\n";
					jobpostlist += "REQUIRED\r\n";
					jobpostlist += skills1 + "\r\n";
					jobpostlist += "ENDREQUIRED\r\n";
					jobpostlist += "ENDPOST " + postCount + "\r\n";
				}
			} //While Loop ends here
			
			if(execute_rssql1!=null){execute_rssql1.close();} if(pst!=null){pst.close();}

	if(webid.compareTo("1") == 0)
            {
                 jobpostlist =  "<!doctype batch totalreplace>\r\n" + jobpostlist;
            }
            else if(webid.compareTo("7") == 0)
            {    
				String companyheader =  "VERSION 3.1 FTP\r\n";
				companyheader += "COMPANY\r\n";
				companyheader += "COMPNAME " + company + "\r\n";
				companyheader += "ADDRESS1 " + address1 + "\r\n";
				companyheader += "ADDRESS2 " + address2 + "\r\n";
				companyheader += "CITY " + companycity + "\r\n";
				companyheader += "STATE " + companystate + "\r\n";
				companyheader += "ZIP " + companyzip + "\r\n";
				companyheader += "PHONE " + altphone + "\r\n";
				companyheader += "FAX " + fax + "\r\n";
				companyheader += "USERNAME " + username + "\r\n";
				companyheader += "YEMAIL " + mail + "\r\n";
				companyheader += "YHOMEPAGE " + url + "\r\n";
				companyheader += "PROFILE\r\n";
				if(companyprofile.length() > 0)
					companyheader += companyprofile + "\r\n";
				companyheader += "ENDPROFILE\r\n";
				
				companyheader += "HOTNEWS\r\n";
				companyheader += "ENDHOTNEWS\r\n";
				companyheader += "ENDCOMPANY\r\n";
				jobpostlist = companyheader + jobpostlist;
				jobpostlist += "ENDOUTBOX";

            }
		}
		catch(Exception e)
		{
			System.out.println("Exeption in getDetailsJobsPostList : " + e);			
            throw new RemoteException("Error executing getDetailsJobsPostList()",e);
        }
        finally
        {
            con.close();
        }
        return jobpostlist;
    }
    
}
