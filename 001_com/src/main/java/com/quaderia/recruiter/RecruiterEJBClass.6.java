package com.quaderia.recruiter;
import com.quaderia.shared.MainDBCache;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.TimeZone;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {
    
    private Connection con;
    private CallableStatement cstmt = null;
    
     public RecruiterObject getTeamEmailServerInfo(long team_id) throws java.rmi.RemoteException, SQLException{
        String errorFrom= "";
        int mainDBId = MainDBCache.getMainDBID(team_id);
        Connection mainDBcon = getMainDbConnection(mainDBId);       
        PreparedStatement ps = null;
        
        try {
        	System.out.println("get recruiter emailserver prefs");
        	ps = mainDBcon.prepareStatement("select imap_emailserver, imap_smtpserver, use_ssl, smtp_dontuseauth, use_exchange, exchange_domain, exchange_auth_type, exchange_servertopology, smtp_ssl, smtp_tls, exchange_ssl, exchange_version  from tteam where id =?");
        	ps.setLong(1,team_id);
        	RecruiterObject temp = new RecruiterObject(0L,0L);
        	
        	ResultSet rs = ps.executeQuery();
        	while(rs.next()) {
        		temp.email_server_ip = rs.getString(1);
        		temp.extra2 = rs.getString(2);
        		temp.use_ssl = rs.getInt(3);
      			temp.smtp_dontuseauth = rs.getInt(4);
        		temp.use_exchange = rs.getInt(5);
        		temp.exchange_domain = rs.getString(6);
        		temp.exchange_auth_type = rs.getString(7);
      			temp.exchange_servertopology = rs.getInt(8);
      			temp.smtp_ssl = rs.getInt(9);
      			temp.smtp_tls = rs.getInt(10);
      			temp.exchange_ssl = rs.getInt(11);
      			temp.exchange_version = rs.getString(12);
        	}

        	if (rs != null)
        		rs.close();        	
        	ps.close();
        	mainDBcon.close();
        	return temp;
        }
        catch (SQLException e) {
        	e.printStackTrace();
        	ps.close();
        	mainDBcon.close();
        	throw e;
        } catch (Exception e) {
        	e.printStackTrace();
        	ps.close();
        	mainDBcon.close();
        	throw new RemoteException(e.getMessage());
        }
    }
    
    
    public boolean updateHighlightingPreference(long recruiter_id, int highlighting_preference) throws java.rmi.RemoteException, SQLException {
        String errorFrom = "";
        con = getDbConnection();
        try {
            cstmt = con.prepareCall("{CALL pkg_Recruiter.UpdateHighlightingPreference(?,?,?)}");
            cstmt.setLong(1,recruiter_id);
            cstmt.setInt(2, highlighting_preference);
            cstmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            cstmt.execute();
            con.close();
            String _error = cstmt.getString(3);
            if (_error != null)
                throw new java.rmi.RemoteException(_error);
            cstmt.close();
            con.close();
            return true;
        }
        catch (SQLException e) {
        	e.printStackTrace();
            cstmt.close();
            con.close();
        	throw e;
        } catch (Exception e) {
        	e.printStackTrace();
            cstmt.close();
            con.close();
        	throw new java.rmi.RemoteException(e.getMessage());
        }
    }

    public RecruiterObject getRecruiter(long recruiter_id, long team_id) throws java.rmi.RemoteException, SQLException {
        System.out.println("Enter getRecruiter (not Hiring Manager)");
        try {
            return getRecruiter(recruiter_id, false, team_id);
        } catch (Exception ex) {
            throw new java.rmi.RemoteException(ex.getMessage());
        }
    }
    
    public static Hashtable getMainDBHash(Connection dbcon) throws Exception{
    	PreparedStatement ps = null;
    	ResultSet rs = null;
    	Hashtable teamIdMainDbHash = new Hashtable();
    	try{           
    		ps = dbcon.prepareStatement("select distinct TEAMID, MAINDBID from tmaindb_teamid");
    		rs = ps.executeQuery();
    		while(rs.next()) {
    			teamIdMainDbHash.put(new Long(rs.getLong(1)), new Integer(rs.getInt(2)));
    		}
    		rs.close(); 
    		ps.close(); 
    		return teamIdMainDbHash;
    	}catch(Exception ex){
    		try { rs.close(); ps.close(); } catch(Exception e){}
    		System.out.println("Exception in getMainDBHash");
 		    ex.printStackTrace(System.out);
    		throw new Exception("Exception in getMainDBHash : " + ex.getMessage());
    	}
    }
    
    public RecruiterObject getRecruiter(long recruiter_id, boolean HiringManager, long team_id) throws java.rmi.RemoteException, SQLException {
        System.out.println("Enter getRecruiter");
    	PreparedStatement ps = null;
        ResultSet rs = null;
        String select;
        String command = "";
        //MUST be in the same order ONLY GO AT THE END
        select = "SELECT  a.firstname, a.lastname, a.address1, a.address2, a.city, a.state, a.zipcode, "+ "a.province, a.countryid, ";
        select +="a.homephone, a.workphone, a.cellphone, a.email, a.sysemail, a.privatename, a.privateaddress, a.privatephone, ";
        select +="a.privateemail, a.password, b.company, a.department, a.groupid, a.altemail, a.rec_email, a.window_preference, ";
        select +="a.matchingwindow_preference, a.highlighting_preference,  a.rec_email_apply,a.rec_email_apply_match, a.rec_email_merge, a.rec_email_delete, ";
        select +="a.division, a.rec_linkedemails, a.rec_email_interview, a.rec_email_merge_response, a.em_caninterested_link, ";
        select +="a.rec_email_report, a.companyscreen_tab, a.contactscreen_tab, a.imap_emailserver, a.imap_emailserver_port, ";
        select +="a.imap_username, a.imap_password, a.imap_signature,a.rec_email_start,a.rec_email_status, a.REC_EMAIL_REJECT,a.REC_EMAIL_NOTES,";
        select +="a.fax, a.workphoneext, a.title, a.user_options, a.m5_password, a.costcenter, a.use_exchange,a.timezone,a.leader,a.REGION_CODE,a.rec_email_termination, a.userbranch, a.rec_email_supplier_submittal, a.rec_email_cancelstart, a.rec_email_approver_submittal ";
      
        command = select;
        command += "FROM trecruiter a, tteam b WHERE a.id = ? and a.groupid=b.id ";
        try{
        	if (MainDBCache.needRefill())
            {
                Connection dbcon = getCentralDbConnection();                   
                Hashtable teamIdMainDbHash = getMainDBHash(dbcon);
                MainDBCache.fill(teamIdMainDbHash);
                dbcon.close();
            }
        }catch(Exception ex){
        	// continue
        }
        
        int mainDBId = MainDBCache.getMainDBID(team_id);
        Connection dbcon = getMainDbConnection(mainDBId);  
        try
        {
            ps = dbcon.prepareCall(command);
            ps.setLong(1,recruiter_id);
            rs = ps.executeQuery();
            RecruiterObject rtr = null;
            int mailsetting_missing = 0;
            if (rs.next()) {
                rtr = new RecruiterObject(recruiter_id, rs.getLong(22));
                rtr.first_name = rs.getString(1);
                rtr.last_name = rs.getString(2);
                rtr.address1 = rs.getString(3);
                rtr.address2 = rs.getString(4);
                rtr.city = rs.getString(5);
                
                String tmp = rs.getString(6);
                if (tmp != null && tmp != "")
                	rtr.state = tmp.substring(0,2);
                else
                	rtr.state = null;
                
                rtr.zipcode = rs.getString(7);
                
                rtr.province = rs.getString(8);
                tmp = rs.getString(9);
                if (tmp != null && tmp != "")
                	rtr.country_id = tmp.substring(0,2);
                else
                	rtr.country_id = null;
                rtr.home_phone = rs.getString(10);
                rtr.work_phone = rs.getString(11);
                rtr.cell_phone = rs.getString(12);
                rtr.email = rs.getString(13);
                rtr.private_name = rs.getInt(15);
                rtr.private_address = rs.getInt(16);
                rtr.private_phone = rs.getInt(17);
                rtr.private_email = rs.getInt(18);
                rtr.password = rs.getString(19);
                rtr.Company = rs.getString(20);
                rtr.department = rs.getString(21);
                rtr.setGroupId(rs.getLong(22));
                rtr.altemail = rs.getString(23);
                rtr.receiveEmails = rs.getInt(24);
                rtr.window_preference = rs.getInt(25);
                rtr.matchingwindow_preference = rs.getInt(26);
                rtr.highlighting_preference = rs.getInt(27);
                rtr.receiveApplyEmails = rs.getInt(28);
                rtr.receiveApplyMatchEmail = rs.getInt(29);
                rtr.receiveMergeEmails = rs.getInt(30);
                rtr.receiveDeleteEmails = rs.getInt(31);
                rtr.division = rs.getLong(32);
                rtr.receiveLinkedEmails = rs.getInt(33);
                rtr.receiveInterviewEmails = rs.getInt(34);
                rtr.receiveSupplierSubmittalEmails = rs.getInt("rec_email_supplier_submittal");
                rtr.receiveEmailMergeResponseEmails = rs.getInt(35);
                rtr.EmailMergeCanInterestedLink = rs.getInt(36);
                rtr.receiveReportEmails = rs.getInt(37);
                rtr.companyScreen_defaultTab = rs.getInt(38);
                rtr.contactScreen_defaultTab = rs.getInt(39);
                rtr.email_server_ip = rs.getString(40);
                rtr.email_server_port = rs.getString(41);
                rtr.email_server_username = rs.getString(42);
                rtr.email_server_password = rs.getString(43);
                rtr.extra1= rs.getString(44);
                rtr.receiveStartEmails=rs.getInt(45);
                
                rtr.receiveJobStatusChangeEmails=rs.getInt(46);
                rtr.receiveRejectEmails=rs.getInt(47);  // This is the current REJECTED 
                
                rtr.receiveNotesEmail = rs.getInt("REC_EMAIL_NOTES");
                rtr.fax = rs.getString("fax");
                rtr.work_ext = rs.getString("workphoneext");
                rtr.title = rs.getString("title");
                rtr.user_options = rs.getLong("user_options");
                rtr.m5_password = rs.getString("m5_password");
                rtr.cost_center = rs.getLong("costcenter");
                // the stored cost center is the cost center and the user branch joined by "90909"
                String costcenter = rtr.cost_center + "90909" + rs.getLong("userbranch");                
                rtr.cost_center =  new Long(costcenter);
                
                rtr.use_exchange = rs.getInt("use_exchange");
                
                String timezoneID = deNull(rs.getString("timezone"));
                if(timezoneID.equals("")){
                	rtr.timezone = null;
                }else{
                	rtr.timezone = TimeZone.getTimeZone(timezoneID);
                }
                                
                rtr.leader = rs.getInt("leader");
                rtr.region_code = rs.getString("REGION_CODE");
                rtr.receiveTerminationEmails = rs.getInt("rec_email_termination");      
                rtr.receiveCancelStartEmails = rs.getInt("rec_email_cancelstart");
                rtr.receiveApproverSubmittalEmails = rs.getInt("rec_email_approver_submittal");
            }
            rs.close();//close old one
            ps.close();
            
            if (rtr.division > 0) {
                ps = dbcon.prepareStatement("select NAME from tdivision where id=? and teamid =?");
                ps.setLong(1,rtr.division);
                ps.setLong(2,rtr.getGroupId());
                rs = ps.executeQuery();
                
                while (rs.next()) {
                    if (rs.getString(1)!=null && rs.getString(1).length()>0) {
                        rtr.sys_email = rs.getString(1);
                    }
                }
                ps.close();
                rs.close();
            }
           
            if (HiringManager) {                
                ps = dbcon.prepareStatement("select id from tcustomer where teamid =? and ifrecruiterthenid=?");
                ps.setLong(1, rtr.getGroupId());
                ps.setLong(2, rtr.getID());
                rs = ps.executeQuery();
                if (rs.next()) {
                    rtr.extra2 = rs.getLong(1)+"";
                }
                ps.close();
                rs.close();
            }
            
            //Check the use case of the recruiter on mail setting
            mailsetting_missing=0; //1 old setting, 2 new setting
            
            //check the emailserver field in table teamemailsetting
            ps = dbcon.prepareStatement(" select a.emailserver from tteam_email_settings a, trecruiter_email_settings b where a.teamid=? and b.teamid=a.teamid and a.id = b.teammailsettingid  and b.recruiterid=? ");
            ps.setLong(1,team_id); 
        	ps.setLong(2,recruiter_id);
        	rs = ps.executeQuery();
        	if(rs.next())
        	{
        		if(rs.getString(1)==null || rs.getString(1).length()==0)
        			mailsetting_missing=1;
        	}
        	else mailsetting_missing=1;
        	
        	if(mailsetting_missing ==1)  //old setting
        		rtr.mailsetting_OldorNew = 1;
        	else rtr.mailsetting_OldorNew = 2;   //new setting
        	
        	rs.close();
        	ps.close();

            dbcon.close();
            return rtr;
        }
        catch (SQLException e) {
        	System.out.println(e.getMessage());
            e.printStackTrace();
        	if(ps!=null) ps.close();
        	if(rs!=null)rs.close();
        	dbcon.close();
        	throw e;
        } catch (Exception e) {
        	System.out.println(e.getMessage());
        	if(ps!=null) ps.close();
        	if(rs!=null)rs.close();
        	dbcon.close();
        	throw new java.rmi.RemoteException(e.getMessage());
        }
    }          
    
    public boolean addToGroup(long recruiterID, RecruiterObject _rec) throws java.rmi.RemoteException, SQLException {
        con = getDbConnection();
        try {
            cstmt = con.prepareCall("{CALL pkg_Recruiter.AddToGroup(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            cstmt.setLong(1,recruiterID);
            cstmt.setString(2,_rec.first_name);
            cstmt.setString(3, _rec.last_name);
            cstmt.setString(4, _rec.address1);
            cstmt.setString(5, _rec.address2);
            cstmt.setString(6, _rec.city);
            cstmt.setString(7, _rec.state+"");
            cstmt.setString(8, _rec.zipcode);
            cstmt.setString(9, _rec.province);
            cstmt.setString(10, _rec.country_id+"");
            cstmt.setString(11, _rec.home_phone);
            cstmt.setString(12, _rec.work_phone);
            cstmt.setString(13, _rec.cell_phone);
            cstmt.setString(14, _rec.email);
            cstmt.setString(15, _rec.sys_email);
            cstmt.setInt(16, _rec.private_name);
            cstmt.setInt(17, _rec.private_address);
            cstmt.setInt(18, _rec.private_phone);
            cstmt.setInt(19, _rec.private_email);
            cstmt.setString(20,_rec.password);
            cstmt.setString(21, _rec.Company);
            cstmt.setString(22, _rec.department);
            cstmt.setLong(23,_rec.getGroupId());
            cstmt.registerOutParameter(24,java.sql.Types.NUMERIC);
            cstmt.registerOutParameter(25, java.sql.Types.VARCHAR);
            cstmt.setString(26,_rec.email);
            cstmt.setInt(27,_rec.leader);
            cstmt.execute();
            
            String _error = cstmt.getString(25);
            _error = cstmt.getString(25);
            if (_error != null)
                throw new java.rmi.RemoteException(_error);
            cstmt.close();
            con.close();
        }
        catch (SQLException e) {
            cstmt.close();
            con.close();
            System.err.println("SQLException: " + e.getMessage());
            return false;
        } catch (Exception e) {
            cstmt.close();
            con.close();
            throw new java.rmi.RemoteException(e.getMessage());
        }
       
      return true;
     }
     
    public boolean UpdateReportPermissionForRecruiter(long team_id, long recruiter_id, LinkedList reportTypeList) throws java.rmi.RemoteException, SQLException {
    	String command = "";
    	PreparedStatement ps = null;
    	ResultSet rs = null;
    	Set keys = null;
    	HashMap currentReport = new HashMap();
    	con = getDbConnection();
        try {
        	con = getDbConnection();
        	command = "select count(r.id) e, PERMTYPE, permvalue from (select * from trecruiter_report_permission where teamid=?) p, (select id from trecruiter where id = ?) r where r.id(+) = p.recruiterid group by PERMTYPE, permvalue order by permtype";
        	ps = con.prepareStatement(command);
        	ps.setLong(1,team_id);
        	ps.setLong(2,recruiter_id);
        	rs = ps.executeQuery();
        	while(rs.next()) {
        		int r[] = {rs.getInt("e"),rs.getInt("permvalue")};
            	currentReport.put(rs.getString("PERMTYPE"),r);        		        		
        	}
        	rs.close();
        	ps.close();
        	String useremail = ""; 
        }catch (SQLException e) {
        	try{if(ps!=null)ps.close();}catch(Exception e2){}
	        try{if(con!=null)con.close();}catch(Exception e2){}
	        e.printStackTrace();
            throw e;
        } catch (Exception e) {                      
        	try{if(ps!=null)ps.close();}catch(Exception e2){}
	        try{if(con!=null)con.close();}catch(Exception e2){}
	        e.printStackTrace();
            throw new java.rmi.RemoteException(e.getMessage());
        }
        try {
    		keys = currentReport.keySet();
            Iterator key = keys.iterator();
            while (key.hasNext())
            {
            	String k = (String)key.next();
            	if ((!reportTypeList.contains(k))) {
            		int[] r = (int[])currentReport.get(k);
            		if (r[0]==0 && r[1]==1) {
            			command = "INSERT INTO TRECRUITER_REPORT_PERMISSION(TEAMID, RECRUITERID, PERMTYPE, PERMVALUE) VALUES(?, ?, ?, 1)";
    		        	ps = con.prepareStatement(command);
    		        	ps.setLong(1,team_id);
    		        	ps.setLong(2,recruiter_id);
    		        	ps.setString(3, k);
    		        	ps.execute();
    		            ps.close();
            		} else if (r[0]==1 && r[1]==0) {
            			command = "DELETE FROM TRECRUITER_REPORT_PERMISSION WHERE TEAMID=? AND RECRUITERID=? AND PERMTYPE=?";
    		        	ps = con.prepareStatement(command);
    		        	ps.setLong(1,team_id);
    		        	ps.setLong(2,recruiter_id);
    		        	ps.setString(3, k);
    		        	ps.execute();
    		            ps.close();
            		}	
            	}
            }
            for (int iter=0; iter<reportTypeList.size(); iter++) {
            	String type = (String)reportTypeList.get(iter);
            	int[] r = (int[])currentReport.get(type);
            	if (r==null || (r[0]==0 && r[1]==0)) {
            		command = "INSERT INTO TRECRUITER_REPORT_PERMISSION(TEAMID, RECRUITERID, PERMTYPE, PERMVALUE) VALUES(?, ?, ?, 0)";
		        	ps = con.prepareStatement(command);
		        	ps.setLong(1,team_id);
		        	ps.setLong(2,recruiter_id);
		        	ps.setString(3, type);
		        	ps.execute();
		            ps.close();
            	} else if (r[0]==1 && r[1]==1) {
            		//remove all zero permission values
        			command = "DELETE FROM TRECRUITER_REPORT_PERMISSION WHERE TEAMID=? AND RECRUITERID=? AND PERMTYPE=?";
		        	ps = con.prepareStatement(command);
		        	ps.setLong(1,team_id);
		        	ps.setLong(2,recruiter_id);
		        	ps.setString(3, type);
		        	ps.execute();
		            ps.close();
            	}
            }
            con.close();
        } catch (SQLException e) {
        	try{if(ps!=null)ps.close();}catch(Exception e2){}
	        try{if(con!=null)con.close();}catch(Exception e2){}
	        e.printStackTrace(System.out);
	        System.out.println(e.getMessage());
	        throw new java.rmi.RemoteException(e.getMessage());
        } catch (Exception e) {
            
        	try{if(ps!=null)ps.close();}catch(Exception e2){}
	        try{if(con!=null)con.close();}catch(Exception e2){}
	        e.printStackTrace(System.out);
	        System.out.println(e.getMessage());
 	        throw new java.rmi.RemoteException(e.getMessage());
        }        
        return true;
    }
    
    public HashMap GetReportPermissionForRecruiter(long team_id, long recruiter_id) throws java.rmi.RemoteException, SQLException {
    	String command = "";
    	PreparedStatement ps = null;
    	ResultSet rs = null;
    	HashMap reportPermissionForRecruiter = new HashMap();    	
        try {
        	con = getDbConnection();
        	command = "select count(r.id) e, PERMTYPE, permvalue from (select * from trecruiter_report_permission where teamid=?) p, (select id from trecruiter where id = ?) r where r.id(+) = p.recruiterid group by PERMTYPE, permvalue order by permtype";
        	ps = con.prepareStatement(command);
        	ps.setLong(1,team_id);
        	ps.setLong(2,recruiter_id);
        	rs = ps.executeQuery();        	
        	while(rs.next()) {
        		int e = rs.getInt("e");
            	int pv = rs.getInt("permvalue");            	
            	reportPermissionForRecruiter.put(rs.getString("PERMTYPE"),e==pv?"1":"0");
        	}
        	rs.close();
        	ps.close();
        	con.close();
        } catch (SQLException e) {
	        ps.close();
	        con.close();
	        e.printStackTrace();
	        throw e;
        } catch (Exception e) {
            ps.close();
            con.close();
            e.printStackTrace();
            throw new java.rmi.RemoteException(e.getMessage());
        }
        return reportPermissionForRecruiter;
    }
    
    public RSet getRecruitersListByType(long team_id, String ReportType) throws java.rmi.RemoteException, SQLException {
    	con = getDbConnection();
    	String command = "";
    	PreparedStatement ps = null;
    	ResultSet rs = null;
        System.out.println("Inside getRecruitersListByType");
        try {
        	command = "select r.id, trim(r.firstname) || ' ' || trim(r.lastname) RECRUITERNAME, p.PERMVALUE from (select id, firstname, lastname, groupid, active from trecruiter where leader <> 13328 and bitand(leader,2097152)<>2097152) r, (select * from TRECRUITER_REPORT_PERMISSION where PERMTYPE = ?) p where r.groupid=? and r.active=1 and r.id = p.recruiterid(+) order by upper(RECRUITERNAME)";
        	ps = con.prepareStatement(command,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
        	ps.setString(1, ReportType);
        	ps.setLong(2, team_id);
        	rs = ps.executeQuery();
        	RSet rst = new RSet(3);
            while (rs.next()) {
                Record temp = new Record(3);
                temp.setField(0, rs.getLong(1)+"");
                temp.setField(1, rs.getString(2)+"");
                temp.setField(2, deNull(rs.getString(3)));                
                rst.add(temp);
            }
            rs.close();
            ps.close();
            con.close();
        	return rst;
        } catch (Exception e) {
	        e.printStackTrace();
        	if(rs!=null)rs.close();
        	if(ps!=null)ps.close();
        	con.close();
            throw new java.rmi.RemoteException(e.getMessage());
        }
    }
    
    public boolean setPermissionForType(long team_id, LinkedList RecruitersList, String ReportType, int permission) throws java.rmi.RemoteException, SQLException {        
    	con = getDbConnection();
    	String command = "";
    	PreparedStatement ps = null;
        try {
        	command = "DELETE FROM TRECRUITER_REPORT_PERMISSION WHERE PERMTYPE=?";
        	ps = con.prepareStatement(command);
        	ps.setString(1, ReportType);
        	ps.execute();
        	ps.close();
        	for (int i=0; i<RecruitersList.size(); i++) {
        		long recruiter_id = ((Long)RecruitersList.get(i)).longValue();
        		command = "INSERT INTO TRECRUITER_REPORT_PERMISSION(TEAMID, RECRUITERID, PERMTYPE, PERMVALUE) VALUES(?, ?, ?, ?)";
        		ps = con.prepareStatement(command);	      
        		ps.setLong(1, team_id);
        		ps.setLong(2, recruiter_id);
        		ps.setString(3, ReportType);
        		ps.setInt(4, permission);
        		ps.execute();
        		ps.close();
        	}
        	con.close();
        	return true;
        } catch (Exception e) {
        	System.out.println("[210] setPermissionForType: Exception ..." + e.toString());
        	e.printStackTrace();
	        if(ps!=null)ps.close();
	        con.close();
	        throw new java.rmi.RemoteException(e.getMessage());
        }
    }     
}
