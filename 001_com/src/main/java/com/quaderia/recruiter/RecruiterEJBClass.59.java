package com.quaderia.recruiter;

import com.quaderia.JSPValidation.JSPFormValidation;
import com.quaderia.candidate.CandidateData;
import com.quaderia.candidate.SocialNetwork;
import com.quaderia.shared.MainDBCache;
import com.quaderia.util.JDLocale;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;
import java.util.regex.Pattern;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {

    private Connection con;
    private PreparedStatement pstmt = null;

    public String processtags(long team_id, long recruiter_id, Vector prescreenQuestion_v)
        throws RemoteException, SQLException {
	
        String result = "";
        PreparedStatement pStmt8 = null;
        ResultSet rs7 = null;
        long candidateId = 0;
        long interviewId = 0;

        JSPFormValidation jsValidate = new JSPFormValidation();
       	long contactId = ((Long) prescreenQuestion_v.get(0)).longValue();
       	long candcodeId = ((Long) prescreenQuestion_v.get(1)).longValue();
       	String template_body = (String) prescreenQuestion_v.get(2);
        
        try {
            con = getMainDbConnection(MainDBCache.getMainDBID(team_id));

            // get timezone and region from team
            String teamregion = "en_US";
            String teamtimezone = "America/New_York";
            pStmt8 = con.prepareStatement("select strtimezone, region_code from tteam where id=? ");
            pStmt8.setLong(1, team_id);
            rs7 = pStmt8.executeQuery();

            if (rs7.next()) {
                // set timezone
		if (rs7.getString(1) != null && rs7.getString(1).length()>0)
                  teamtimezone = rs7.getString(1);

                // set region
		if (rs7.getString(2) != null && rs7.getString(2).length()>0)
                  teamregion = rs7.getString(2);
            }
            rs7.close();
            pStmt8.close();
	System.out.println("teamregion:"+teamregion+"  teamtimzone:"+teamtimezone);
            JDLocale jdLocale = new JDLocale(teamregion, 3, -1, TimeZone.getTimeZone(teamtimezone), 2, 0);	//this is for userfield types 3
            JDLocale jdLocaleNoTime = new JDLocale(teamregion, 3, 3, TimeZone.getTimeZone(teamtimezone), 2, 0);	//this is for userfield types 4

            // get recruiter -- sender's email and recruiter's firstname & lastname
            pStmt8 = con.prepareStatement(
                "select r.firstname, r.lastname,c.companyname,r.workphone,r.cellphone,r.homephone,r.email,r.workphoneext,r.countryId " +
                " from trecruiter r,tcustomer c where c.ifrecruiterthenid(+)=r.id AND r.groupid=? AND r.id=? ");
            pStmt8.setLong(1, team_id);
            pStmt8.setLong(2, recruiter_id);
            rs7 = pStmt8.executeQuery();
           	if (rs7.next()) {
                // recruiter -- firstname
                if (deNull(rs7.getString("firstname")).length()>0)
                  	template_body = template_body.replaceAll("\\[\\[YourFirstName\\]\\]", rs7.getString("firstname"));
                // recruiter -- lastname
                if (deNull(rs7.getString("lastname")).length()>0)
                  	template_body = template_body.replaceAll("\\[\\[YourLastName\\]\\]", rs7.getString("lastname"));
                if (deNull(rs7.getString("companyname")).length()>0)
                  	template_body = template_body.replaceAll("\\[\\[YourCompanyName\\]\\]", rs7.getString("companyname"));
                if (deNull(rs7.getString("workphone")).length()>0)
                  	template_body = template_body.replaceAll("\\[\\[YourPhone\\]\\]", jsValidate.phonePlusExtensionConversion(rs7.getString("workphone"),rs7.getString("workphoneext"),rs7.getString("countryId")));
                if (deNull(rs7.getString("cellphone")).length()>0)
                  	template_body = template_body.replaceAll("\\[\\[YourCellPhone\\]\\]", jsValidate.phoneConversion(rs7.getString("cellphone"),rs7.getString("countryId"))).replaceAll("\\[\\[YourMobile\\]\\]", jsValidate.phoneConversion(rs7.getString("cellphone"),rs7.getString("countryId")));
                if (deNull(rs7.getString("homephone")).length()>0)
                  	template_body = template_body.replaceAll("\\[\\[YourHomePhone\\]\\]", jsValidate.phoneConversion(rs7.getString("homephone"),rs7.getString("countryId")));
                if (deNull(rs7.getString("email")).length()>0)
                  	template_body = template_body.replaceAll("\\[\\[YourEmail\\]\\]", rs7.getString("email"));
            }
            rs7.close();
            pStmt8.close();
            
            Date todaydate = new Date(System.currentTimeMillis());
            if (template_body.indexOf("[[TodayDate]]") > -1) {
                // today date
                template_body = template_body.replaceAll("\\[\\[TodayDate\\]\\]", jdLocale.outputDate(todaydate));
            }
	    	if (contactId > 0) {
                // get contact from the database -- firstname, lastname, companyname, department, title
                pStmt8 = con.prepareStatement("select firstname, lastname, companyname, departmentname, title from tcustomer where teamid=? and id=? ");
                pStmt8.setLong(1, team_id);
                pStmt8.setLong(2, contactId);
                rs7 = pStmt8.executeQuery();
                if (rs7.next()) {
                    // company contact -- firstname
                    if (deNull(rs7.getString(1)).length()>0)
                      	template_body = template_body.replaceAll("\\[\\[ContactFirstName\\]\\]", rs7.getString(1));
                    // company contact -- lastname
                    if (deNull(rs7.getString(2)).length()>0)
                      	template_body = template_body.replaceAll("\\[\\[ContactLastName\\]\\]", rs7.getString(2));
                    // company contact -- companyname
                    if (deNull(rs7.getString(3)).length()>0)
                      	template_body = template_body.replaceAll("\\[\\[ContactCompanyName\\]\\]", rs7.getString(3));
                    // company contact -- department
                    if (deNull(rs7.getString(4)).length()>0)
                      	template_body = template_body.replaceAll("\\[\\[ContactDepartment\\]\\]", rs7.getString(4));
                    // company contact -- title
                    if (deNull(rs7.getString(5)).length()>0)
                      	template_body = template_body.replaceAll("\\[\\[ContactTitle\\]\\]", rs7.getString(5));
                }
                rs7.close();
                pStmt8.close();
                
                // get contact userfield info and substitute values for tags
                if (Pattern.compile("\\[\\[\\d*\\_").matcher(template_body).find()) {
                    pStmt8 = con.prepareStatement(
                        " select a.userfield_id, a.userfield_value, b.fieldtypeid " +
                        " from tcustomer_userfields a, tuserfields b " +
                        " where a.teamid=? and a.customerid=?  and a.teamid=b.teamid and a.userfield_id=b.id and b.fieldfor=1 ");
                    pStmt8.setLong(1, team_id);
                    pStmt8.setLong(2, contactId);
                    rs7 = pStmt8.executeQuery();
                    while (rs7.next()) {
                        // start userfields
                        int userfielddid = rs7.getInt(1);
                        String userfielddvalue = deNull(rs7.getString(2));
                        int userfieldtypeid = rs7.getInt(3);
                        if (userfieldtypeid==3) {
                            // DATE -- convert from milliseconds to date using locale and timezone
                            userfielddvalue = jdLocale.outputDate(new Date(Long.parseLong(userfielddvalue)));
                        } else if (userfieldtypeid==4) {
                            // DATETIME -- convert from milliseconds to datetime using locale and timezone
                            userfielddvalue = jdLocaleNoTime.outputDate(new Date(Long.parseLong(userfielddvalue)));
                        } else if (userfieldtypeid==6) {
                            // list value -- turn '~' separators into commas and strip the outer delimiters
                            String userFields_value = "";
                            if (userfielddvalue!=null && userfielddvalue.length()>1) {
                                userFields_value = userfielddvalue.replaceAll("~",", ");
                                userFields_value = userFields_value.substring(2,userFields_value.length()-2);
                            }
                            userfielddvalue = userFields_value;
                        } else if (userfieldtypeid==8) {
                            // CURRENCY -- format according to Locale
                            double d = 0;
                            if (userfielddvalue.length() > 0) {
                                d = Double.parseDouble(userfielddvalue);
                                userfielddvalue = NumberFormat.getCurrencyInstance(jdLocale._locale).format(d);
                            }
                        } else if (userfieldtypeid==9) {
                            // PERCENTAGE -- add percent symbol
                            if (userfielddvalue.length() > 0)
                                userfielddvalue += "%";
                        } else if (userfieldtypeid==10) {
                            // Large text body -- remove HTML tags -- translate newline
                            userfielddvalue = simpleHTMLToText(userfielddvalue.replaceAll("\r\n", "<br>"));
                        }
                        userfielddvalue = userfielddvalue.replaceAll("\\$", "\\\\\\$");
                        template_body = template_body.replaceAll("\\[\\[" + userfielddid + "\\_[^\\]\\]]*\\]\\]", userfielddvalue);
                    }
                    rs7.close();
                    pStmt8.close();
                    // replace userfield not used in replace string
                    template_body = template_body.replaceAll("\\[\\[\\d*\\_[^\\]\\]]*\\]\\]", "");
                }
	    	}
            
            if (candcodeId > 0) {
                // candidate -- firstname, lastname
                pStmt8 = con.prepareStatement("select firstname, lastname from tcandidate where teamid=? and id=? ");
                pStmt8.setLong(1, team_id);
                pStmt8.setLong(2, candcodeId);
                rs7 = pStmt8.executeQuery();
                if (rs7.next()) {
                // candidate firstname
                    if (deNull(rs7.getString(1)).length()>0)
                      	template_body = template_body.replaceAll("\\[\\[CandidateFirstName\\]\\]", rs7.getString(1));
                // candidate lastname
                    if (deNull(rs7.getString(2)).length()>0)
                      	template_body = template_body.replaceAll("\\[\\[CandidateLastName\\]\\]", rs7.getString(2));
                }
                rs7.close();
                pStmt8.close();
                
                // get candidate userfield info and substitute values for tags
                if (Pattern.compile("\\[\\[CAND_\\d*\\_").matcher(template_body).find()){
                    pStmt8 = con.prepareStatement(
                        " select a.userfield_id, a.userfield_value, b.fieldtypeid " +
                        " from tcandidate_userfields a, tuserfields b " +
                        " where a.teamid=? and a.candidateid=?  and a.teamid=b.teamid and a.userfield_id=b.id and b.fieldfor=2  ");
                    pStmt8.setLong(1, team_id);
                    pStmt8.setLong(2, candcodeId);
                    rs7 = pStmt8.executeQuery();
                    while (rs7.next()) {
                        // start userfields
                        int userfielddid = rs7.getInt(1);
                        String userfielddvalue = deNull(rs7.getString(2));
                        int userfieldtypeid = rs7.getInt(3);
                        if (userfieldtypeid==3) {
                            // DATE -- convert from milliseconds to date using locale and timezone
                            userfielddvalue = jdLocale.outputDate(new Date(Long.parseLong(userfielddvalue)));
                        } else if (userfieldtypeid==4) {
                            // DATETIME -- convert from milliseconds to datetime using locale and timezone
                            userfielddvalue = jdLocaleNoTime.outputDate(new Date(Long.parseLong(userfielddvalue)));
                        } else if (userfieldtypeid==6) {
                            // list value -- turn '~' separators into commas and strip the outer delimiters
                            String userFields_value = "";
                            if (userfielddvalue!=null && userfielddvalue.length()>1) {
                                userFields_value = userfielddvalue.replaceAll("~",", ");
                                userFields_value = userFields_value.substring(2,userFields_value.length()-2);
                            }
                            userfielddvalue = userFields_value;
                        } else if (userfieldtypeid==8) {
                            // CURRENCY -- format according to Locale
                            double d = 0;
                            if (userfielddvalue.length() > 0) {
                                d = Double.parseDouble(userfielddvalue);
                                userfielddvalue = NumberFormat.getCurrencyInstance(jdLocale._locale).format(d);
                            }
                        } else if (userfieldtypeid==9) {
                            // PERCENTAGE -- add percent symbol
                            if (userfielddvalue.length() > 0)
                                userfielddvalue += "%";
                        } else if (userfieldtypeid==10) {
                            // Large text body -- remove HTML tags -- translate newline
                            userfielddvalue = simpleHTMLToText(userfielddvalue.replaceAll("\r\n", "<br>"));
                        }
                        userfielddvalue = userfielddvalue.replaceAll("\\$", "\\\\\\$");
                        template_body = template_body.replaceAll("\\[\\[CAND\\_" + userfielddid + "\\_[^\\]\\]]*\\]\\]", userfielddvalue);
                    }
                    rs7.close();
                    pStmt8.close();
                    // replace userfield not used in replace string
                    template_body = template_body.replaceAll("\\[\\[CAND\\_\\d*\\_[^\\]\\]]*\\]\\]", "");
                }
            }

            result = template_body;
            con.close();

        } catch (SQLException e) {
            System.out.println("SQLException in processtags = " + e.getMessage());
            if (rs7 != null)
                rs7.close();
            if (pStmt8 != null)
                pStmt8.close();
            if (con != null)
                con.close();
            throw e;
        } catch (Exception e2) {
            System.out.println("Exception in processtags = " + e2.getMessage());
            if (rs7 != null)
                rs7.close();
            if (pStmt8 != null)
                pStmt8.close();
            if (con != null)
                con.close();
            throw new RemoteException(e2.getMessage());
        }
	return result;
    }

    public String getRFQ_county(String abbreviation) throws RemoteException, SQLException {
        String county = abbreviation;
        ResultSet rs = null;

        try {
            con = getDbConnection();
            pstmt = con.prepareStatement("select COUNTY from tukcounty where ABBREVIATION=?");
            pstmt.setString(1, abbreviation);
            rs = pstmt.executeQuery();

            if (rs.next()) {
                county = rs.getString("COUNTY");
            }

            pstmt.close();
            rs.close();
            con.close();
            return county;

        } catch (Exception se) {
            se.printStackTrace(System.out);

            // close database resources
            try {
                pstmt.close();
                if (rs != null)
                    rs.close();
                con.close();
            } catch (Exception ignore) {}

            throw new RemoteException(se.getMessage());
        }
    }

/*
    For team 190, looks up the candidate's current employment record. Returns an Object[] holding
    a Boolean (whether matching start record userfields were found), a Vector with the candidate's
    userfield 33 and the start record's userfield 44 values, and a String[] with the candidate's
    userfields 49 and 50. For other teams only the first element is set, to false.
*/
    public Object[] checkClientUpdate(long teamid, CandidateData candObj) throws RemoteException, SQLException {
        return checkClientUpdate(teamid, candObj, 0);
    }
    
    public Object[] checkClientUpdate(long teamid, CandidateData candObj, long N) throws RemoteException, SQLException {
        pr("Entering checkClientUpdate in RecruiterEJBClass...", N);
        Object[] ret = new Object[3];
        ret[0] = new Boolean(false);
        ResultSet rs1 = null;

        try {
            if (teamid==190) {
	        	// get last employment record
                boolean last_employment=false;
	            long lastid=0;
                con = getDbConnection();

                pstmt = con.prepareStatement("select id from TINTERVIEWSCHEDULE where RECRUITER_TEAMID = ? and candidateid = ? "
                    + " and lastemployment = 1 and (date_ended is null or date_ended > sysdate) ");

                pstmt.setLong(1, teamid);
                pstmt.setLong(2, candObj.getID());

                pr("candObj.getID():"+candObj.getID(), N);

                pr("qry1 start", N);
                rs1 = pstmt.executeQuery();
                pr("qry1 end", N);
                if (rs1.next()) {
                    lastid=rs1.getLong("id");
                    last_employment=true;
                }

                rs1.close();
                pstmt.close();

                if (last_employment) {
	            	// get data from TStartRecord_userfields
	            	boolean start_record_existed = false;
                    Vector userfields = new Vector();

                    pstmt = con.prepareStatement("select b.userfield_value, c.userfield_value from tinterviewschedule a, "
                        + "tcandidate_userfields b, tstartrecord_userfields c  "
                        + "where a.RECRUITER_TEAMID = ? and a.RECRUITER_TEAMID = b.TEAMID and a.RECRUITER_TEAMID = c.TEAMID  "
                        + "and a.CANDIDATEID = ? and a.CANDIDATEID = b.CANDIDATEID and a.id = ? and a.ID = c.STARTID  "
                        + "and b.USERFIELD_ID = ? and c.USERFIELD_ID = ?");

                    pstmt.setLong(1, teamid);
                    pstmt.setLong(2, candObj.getID());
	            	pstmt.setLong(3, lastid);
                    pstmt.setInt(4, 33);
                    pstmt.setInt(5, 44);

                    pr("startid:"+lastid, N);

                    pr("qry2 start", N);
                    rs1 = pstmt.executeQuery();
                    pr("qry2 end", N);

                    String m="";
                    if(rs1.next()){
                        start_record_existed=true;
                        // set both values
                        m=rs1.getString(1);
                        userfields.add(m);
                        m=rs1.getString(2);
                        userfields.add(m);
                    }

                    rs1.close();
                    pstmt.close();

                    String[] parentcompanyinfo = new String[2];

                    if (start_record_existed) {
	                	// get data from tcandidate_userfields
                        pstmt = con.prepareStatement("select * from tcandidate_userfields where userfield_id in (49, 50) and teamid = ? and candidateid = ?");
                        pstmt.setLong(1, teamid);
                        pstmt.setLong(2, candObj.getID());

                        pr("qry3 start", N);
                        rs1 = pstmt.executeQuery();
                        pr("qry3 end", N);
                        while (rs1.next()) {
                            long customerid = rs1.getLong("userfield_id");

                            if (customerid == 49)
                                parentcompanyinfo[0] = rs1.getString("USERFIELD_VALUE");
                            if (customerid == 50)
                                parentcompanyinfo[1] = rs1.getString("USERFIELD_VALUE");
                        }

                        rs1.close();
                        pstmt.close();
                    }

                    ret[0] = new Boolean(start_record_existed);
                    ret[1] = userfields;
                    ret[2] = parentcompanyinfo;

                }
            }
            else { 
            	ret[0] = new Boolean(false);	    
            }
            pr("END checkClientUpdate", N);
        
        } catch (Exception e) {
            e.printStackTrace(System.out);
            System.out.println("Exception in checkClientUpdate = " + e.getMessage());

            try {
                if (rs1 != null)
                    rs1.close();
            } catch (Exception ignore) {}

            try {
                if (pstmt != null)
                    pstmt.close();
            } catch (Exception ignore) {}

            try {
                if (con != null)
                    con.close();
            } catch (Exception ignore) {}
        }

        try {
            if (con != null)
                con.close();
        } catch (Exception ignore) {}

        return ret;
    }
    
    public Boolean checkChildrenCompany(CustomerCompanyData company, long team_id) throws RemoteException, SQLException {
        System.out.println("Entering checkChildrenCompany in RecruiterEJBClass...");
        Boolean ret = new Boolean(false);
        ResultSet rs1 = null;
        try {
            con = getDbConnection();
            pstmt = con.prepareStatement("select id from tcustomercompany where parent_companyid = ? and teamid = ? and nvl(dirty,0)<>2 ");
            pstmt.setLong(1, company.id);
            pstmt.setLong(2, team_id);
            rs1 = pstmt.executeQuery();
            if (rs1.next()) {
                ret = new Boolean(true);
            }
            rs1.close();
            pstmt.close();
            con.close();
            return ret;
        } catch (SQLException e) {
            System.out.println("Exception in checkChildrenCompany: " + e.getMessage());
            throw e;
        }
    }
    
    public Vector getChildrenCompany(long p_id, long team_id) throws RemoteException, SQLException {
        System.out.println("Entering getChildrenCompany in RecruiterEJBClass...");
        Boolean ret = new Boolean(false);
        ResultSet rs1 = null;
	    String parentpath = "";
        Vector children_list = new Vector();
        CustomerCompanyData tmp_com = null;
        try {
            con = getDbConnection();
            
            pstmt = con.prepareStatement("select parentpath from tcustomercompany where id = ? and teamid = ?");
            pstmt.setLong(1, p_id);
            pstmt.setLong(2, team_id);
            rs1 = pstmt.executeQuery();
            if(rs1 !=null && rs1.next())
                parentpath=rs1.getString(1);
            rs1.close();
            pstmt.close();
            if (parentpath==null || parentpath.length()==0) {
                con.close();
                return children_list;
            }
            String str = "select id, name from tcustomercompany where parentpath like ? and teamid = ? and nvl(dirty,0)<>2 ";
            pstmt = con.prepareStatement(str);
			pstmt.setString(1, parentpath + "%");
			pstmt.setLong(2, team_id);
            rs1 = pstmt.executeQuery();
            while (rs1.next()) {
                long id = rs1.getLong("id");
                tmp_com = new CustomerCompanyData(id);
                tmp_com.team_id = team_id;
                tmp_com.company_name = rs1.getString("name");
                if (tmp_com.company_name != null) 
                    tmp_com.company_name = tmp_com.company_name.replace('\'', ' ');
                children_list.add(tmp_com);
            }
            rs1.close();
            pstmt.close();

            con.close();
            return children_list;
        } catch (SQLException e) {
            System.out.println("Exception in getChildrenCompany: " + e.getMessage());
            throw e;
        }
    }

    public SocialNetwork[] getSocialNetwork(RecruiterObject rObj, long teamid) throws RemoteException {
        System.out.println("---------------------- In getSocialNetwork()");
        SocialNetwork[] result = null;

        con = getDbConnection();

        ResultSet rs7 = null;
        try {
            pstmt = con.prepareStatement("select b.snid, nvl(a.snurl, ''), b.socialnetwork from trecruiter_socialnetwork a, tsocialnetwork_identifiers b where a.recid (+) = ? and a.teamid (+) = ? and a.snid (+) = b.snid and b.deleted = 0 order by b.snid ");
            pstmt.setLong(1, rObj.getID());
            pstmt.setLong(2, teamid);
            rs7 = pstmt.executeQuery();
            Vector snvector_1 = new Vector();
            SocialNetwork socialobj;
            while (rs7.next()) {
                socialobj = new SocialNetwork(rs7.getInt(1), rs7.getString(2));
                socialobj.snname = rs7.getString(3);
                snvector_1.addElement(socialobj);
            }
            if (snvector_1.size() != 0) {
                result = new SocialNetwork[snvector_1.size()];
                snvector_1.copyInto(result);
            }
            pstmt.close();
            rs7.close();
            con.close();
            
            return result;
        } catch (Exception e) {
            try {
                if (pstmt != null)
                    pstmt.close();
                if (rs7 != null)
                    rs7.close();
                con.close();
            } catch (Exception ignore) {}
            System.out.println("Exception in getSocialNetwork() " + e);
            throw new RemoteException(e.getMessage());
        }
    }

    public String saveSocialNetwork(RecruiterObject rObj, long teamid) throws RemoteException {
        System.out.println("---------------------- In saveSocialNetwork()");
        PreparedStatement pstmt8 = null;
        ResultSet rs7 = null;

        con = getDbConnection();
        try {
            String snids = ",";
            int len = rObj.socialnetwork == null ? 0 : rObj.socialnetwork.length;
            if (len > 0) {
                pstmt = con.prepareStatement("select snid from trecruiter_socialnetwork where recid = ? and teamid = ? ");
                pstmt.setLong(1, rObj.getID());
                pstmt.setLong(2, teamid);
                rs7 = pstmt.executeQuery();
                while (rs7.next()) {
                    snids += rs7.getString(1) + ",";
                }

                for (int i = 0; i < len; i++) {
                    String snurl = deNull(rObj.socialnetwork[i].snurl);
                    int snid = rObj.socialnetwork[i].snid;
                    if (snids.indexOf("," + Integer.toString(snid) + ",") >= 0 || (snurl != null && snurl.length() > 0)) {
                        pstmt8 = con.prepareStatement("delete from trecruiter_socialnetwork where recid=? and teamid=? and snid=?");
                        pstmt8.setLong(1, rObj.getID());
                        pstmt8.setLong(2, teamid);
                        pstmt8.setInt(3, rObj.socialnetwork[i].snid);
                        pstmt8.execute();
                        pstmt8.close();

                        if (snurl != null && snurl.length() > 0) {
                            pstmt8 = con.prepareStatement("insert into trecruiter_socialnetwork (recid, teamid, snid, snurl, dateupdated) values(?, ?, ?, ?, sysdate) ");
                            pstmt8.setLong(1, rObj.getID());
                            pstmt8.setLong(2, teamid);
                            pstmt8.setInt(3, rObj.socialnetwork[i].snid);
                            pstmt8.setString(4, snurl);
                            pstmt8.executeUpdate();
                            pstmt8.close();
                        }
                    }
                }
            }
            con.close();

            return "ok";
        } catch (Exception e) {
            try {
                if (pstmt != null)
                    pstmt.close();
                if (rs7 != null)
                    rs7.close();
                con.close();
            } catch (Exception ignore) {}
            System.out.println("Exception in saveSocialNetwork() " + e);
            throw new RemoteException(e.getMessage());
        }
    }

}
