package com.quaderia.recruiter;

import com.quaderia.shared.MainDBCache;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean{
	private Connection con;

		public boolean updateRecruiter(RecruiterObject recObj, long recid, long teamid) throws RemoteException, java.sql.SQLException
	{
		System.out.println("updateRecruiter start");
		String strLog="";
		PreparedStatement ps= null;
		ResultSet rs  = null;
		try
		{
		        con = getDbConnection();
		        if (recObj.action_code==1222)
		        {
		            	ps = con.prepareStatement( "UPDATE trecruiter SET user_options=? WHERE id=? ");
		            	ps.setLong(1,recObj.user_options);
                     	ps.setLong(2,recid);
			
		            	ps.executeUpdate();
		            	ps.close();
                    	con.close();
               	 	System.out.println("update recruiter user_options successful");
                	return true;
		         }
		         else if(recObj.first_name==null || recObj.first_name=="")
		        {
		        	//just change the password
		                ps = con.prepareStatement( "SELECT password FROM trecruiter WHERE id=?");
                      	ps.setLong(1,recid);                  
		                rs = ps.executeQuery();
		                if (rs.next())
		                {
		                    if (recObj.home_phone.trim().compareToIgnoreCase(rs.getString(1).trim()) != 0)
		                    {
		                        System.out.println("in change password: recruiterid  = " + recid +  " old password does not match");
				        throw new java.rmi.RemoteException("PASSWORD MISMATCH");
		                    }
		                }
		                rs.close();
		                ps.close();
		                ps = con.prepareStatement( "UPDATE trecruiter SET password=?, timepwchanged=sysdate WHERE id=? ");
		                ps.setString(1,recObj.password);
                     	ps.setLong(2,recid);
		                ps.executeUpdate();
		                ps.close();
                                con.close();
		                return true;
		        }
		        else
		        {
                     		//full update of the recruiter row
		                boolean recruiter_changed_emails_on_teampref=false;
				if ((recObj.receiveEmails & 4) > 0)
				{
                                    	recObj.receiveEmails = recObj.receiveEmails - 4;
					recruiter_changed_emails_on_teampref=true;
                                }
                                long userbranch=0;
                                String strUserBranch="";
                                // cost center and user branch may arrive joined by the "90909" separator
                                String s = recObj.cost_center + "";
                                if (s.indexOf("90909")  > -1)
                                {
					strUserBranch=s.substring(s.indexOf("90909") + 5);
				        if (s.indexOf("90909") == 0)
                                    recObj.cost_center=0;
                                else
	                            recObj.cost_center = new Long(s.substring(0,s.indexOf("90909"))).longValue();
                                }
				if (strUserBranch.length()>0) 
                                    userbranch = new Long(strUserBranch).longValue();
                                
                                strLog = "UPDATE trecruiter SET    firstname=?, lastname=?, address1=?, address2=?, city=?, state=?, zipcode=?, province=?, ";
                                strLog = strLog+  "countryid=?, homephone=?, workphone=?, cellphone=?, email=?, sysemail=?, privatename=?, privateaddress=?, ";
				strLog = strLog+  "privatephone=?, privateemail=?, department=?, altemail=?, rec_email=?, window_preference=?, ";
				strLog = strLog+  "matchingwindow_preference=?, highlighting_preference=?, rec_email_apply=?, rec_email_apply_match=?, rec_email_merge=?, rec_email_delete=?, ";
                                strLog = strLog+  "division=?, rec_linkedemails=?, rec_email_interview=?, rec_email_supplier_submittal=?, rec_email_approver_submittal=?, rec_email_merge_response=?, em_caninterested_link=?, ";
                                strLog = strLog+  "rec_email_report=?, COMPANYSCREEN_TAB=?, CONTACTSCREEN_TAB=?, ";
                                strLog = strLog+  " rec_email_start=?, rec_email_termination=?, rec_email_cancelstart=?, rec_email_status=?, REC_EMAIL_REJECT=?,REC_EMAIL_NOTES=?, fax=?, workphoneext=?, ";
                                strLog = strLog+  " title=?, user_options=?, m5_password=?, costcenter=?,userbranch=?,timezone=?,REGION_CODE=? ";
                                strLog = strLog+  "WHERE id = ? ";
				int i=1;
		                ps = con.prepareStatement(strLog);

                     		ps.setString(i++,recObj.first_name);
                     		ps.setString(i++,recObj.last_name);
                     		ps.setString(i++,recObj.address1);
                     		ps.setString(i++,recObj.address2);
                     		ps.setString(i++,recObj.city);
                     		ps.setString(i++,recObj.state);
                     		ps.setString(i++,recObj.zipcode);
                     		ps.setString(i++,recObj.province);
                     		ps.setString(i++,recObj.country_id);
                     		ps.setString(i++,recObj.home_phone);
                     		ps.setString(i++,recObj.work_phone);
                     		ps.setString(i++,recObj.cell_phone);
                     		ps.setString(i++,recObj.email);
		                ps.setString(i++,recObj.sys_email);
		                ps.setInt(i++,recObj.private_name);
		                ps.setInt(i++,recObj.private_address);
		                ps.setInt(i++,recObj.private_phone);
		                ps.setInt(i++,recObj.private_email);
                     		ps.setString(i++,recObj.department);
				ps.setString(i++,recObj.altemail);
                        	ps.setInt(i++,recObj.receiveEmails);
				ps.setInt(i++,recObj.window_preference);
				ps.setInt(i++,recObj.matchingwindow_preference);
                            	ps.setInt(i++,recObj.highlighting_preference);
                            	ps.setInt(i++,recObj.receiveApplyEmails);
                            	ps.setInt(i++,recObj.receiveApplyMatchEmail);
                            	ps.setInt(i++,recObj.receiveMergeEmails);
                            	ps.setInt(i++,recObj.receiveDeleteEmails);
                            	ps.setLong(i++,recObj.division);
                            	ps.setInt(i++,recObj.receiveLinkedEmails);
                            	ps.setInt(i++,recObj.receiveInterviewEmails);
                            	ps.setInt(i++,recObj.receiveSupplierSubmittalEmails);
				ps.setInt(i++,recObj.receiveApproverSubmittalEmails);
				ps.setInt(i++,recObj.receiveEmailMergeResponseEmails);
				ps.setInt(i++,recObj.EmailMergeCanInterestedLink);
				ps.setInt(i++,recObj.receiveReportEmails);
				ps.setInt(i++,recObj.companyScreen_defaultTab);
				ps.setInt(i++,recObj.contactScreen_defaultTab);
				ps.setInt(i++,recObj.receiveStartEmails);
				ps.setInt(i++,recObj.receiveTerminationEmails);
				ps.setInt(i++,recObj.receiveCancelStartEmails);
				ps.setInt(i++,recObj.receiveJobStatusChangeEmails);
				ps.setInt(i++,recObj.receiveRejectEmails);
				ps.setInt(i++,recObj.receiveNotesEmail);
				ps.setString(i++,recObj.fax);
				ps.setString(i++,recObj.work_ext);
				ps.setString(i++,recObj.title);
				ps.setLong(i++,recObj.user_options);
				ps.setString(i++,recObj.m5_password);
				ps.setLong(i++,recObj.cost_center);
                		ps.setLong(i++,userbranch);

				if (recObj.timezone==null)	
                            		ps.setString(i++,"");
                                else
					ps.setString(i++,recObj.timezone.getID());
                                ps.setString(i++,recObj.region_code);

				if (recObj.getID() < 1 )
				        ps.setLong(i++,recid);
				else
				         ps.setLong(i++,recObj.getID());
				ps.executeUpdate();
				ps.close();
		                if (recruiter_changed_emails_on_teampref == true)
		                {
                                    strLog="";
                                    PreparedStatement ps1 = null;
                                    PreparedStatement ps2 = null;
		                    if (recObj.receiveEmails < 2)
		                    {
                                        strLog = "update trecruiterrfq set rec_email=?  where recruiterid=? and teamid=? and rfqid in (select id from trfq where jobstatus in (0,1) and teamid=? ) ";
                                        ps1 = con.prepareStatement(strLog);
                                        if(recObj.receiveEmails > 0)
                                            ps1.setInt(1,1);
                                        else
                                            ps1.setInt(1,0);		                        
                                         if (recObj.getID() < 1 )
					     ps1.setLong(2,recid);
				         else
					     ps1.setLong(2,recObj.getID());
                                        ps1.setLong(3,teamid);
                                        ps1.setLong(4,teamid);
                                        ps1.executeUpdate();
                                        ps1.close();
                                    }
                                    else                                    	
                                    {
                                        strLog="update trecruiterrfq set rec_email=?  where recruiterid=? and teamid=? and ( lead_recruiter=1 or lead_sales=1) and rfqid in (select id from trfq where jobstatus in (0,1) and teamid=? ) ";
                                        ps1 = con.prepareStatement(strLog);
                                        if(recObj.receiveEmails > 0)
                                            ps1.setInt(1,1);
                                        else
                                            ps1.setInt(1,0);
                                        if (recObj.getID() < 1 )
                                                ps1.setLong(2,recid);
                                        else
                                                ps1.setLong(2,recObj.getID());
                                        ps1.setLong(3,teamid);                                        
                                        ps1.setLong(4,teamid);
                                        ps1.executeUpdate();                    
                                        ps1.close();
		                        strLog  = "update trecruiterrfq set rec_email=?  where recruiterid=? and teamid=? and ( lead_recruiter=0 and lead_sales=0) and rfqid in (select id from trfq where jobstatus in (0,1) and teamid=? ) ";
                                        ps2 = con.prepareStatement(strLog);
                                        if(recObj.receiveEmails > 0)
                                            ps2.setInt(1,0); 
                                        else
                                            ps2.setInt(1,1);
                                        if (recObj.getID() < 1 )
                                            ps2.setLong(2,recid);
                                        else
                                            ps2.setLong(2,recObj.getID());
                                        ps2.setLong(3,teamid);                                        
                                        ps2.setLong(4,teamid);
                         		ps2.executeUpdate();
                                        ps2.close();
                                    }                                   
		               }
                               con.close();
                               System.out.println("updateRecruiter successful");
                               return true;
		        }
		}
		catch (java.sql.SQLException sqle)
		{
			System.out.println("SQL Exception in updateRecruiter:" + sqle.getMessage());
			sqle.printStackTrace(System.out);
			if (ps != null) ps.close();
			if (rs != null) rs.close();
                        con.close();
			throw sqle;
		}
		catch (Exception sqle)
		{
			System.out.println("Exception in updateRecruiter:" + sqle.getMessage());
			sqle.printStackTrace(System.out);
			if (ps != null) ps.close();
			if (rs != null) rs.close();
                        con.close();
			throw new java.rmi.RemoteException(sqle.getMessage());
		}

	}

	public Long insertRecruiterInClickDatabase(RecruiterObject recObj , long recID) throws java.rmi.RemoteException, java.sql.SQLException
	{
		String strLog="";
		PreparedStatement ps = null;
		try
		{
                        con=getMysqlClickDbConnection();
			System.out.println("inserting recruiter into mysql click db");
			strLog = "insert into trecruiter(id,firstname,lastname,address1,address2,city,state,zipcode,province,countryid,homephone,workphone,email,department,groupid,active,leader,dateentered,title,costcenter)";
      		strLog = strLog+ " values      (? ,?        ,?       ,?       ,?       ,?   ,?    ,?      ,?       ,?        ,?        ,?        ,?    ,?         ,?        ,1         ,?         ,now()        ,?    ,?)";
      		ps = con.prepareStatement(strLog);

			ps.setLong(1 ,recID);
			ps.setString(2,recObj.first_name);
			ps.setString(3,recObj.last_name);
			ps.setString(4,recObj.address1);
			ps.setString(5,recObj.address2);
			ps.setString(6,recObj.city);
			ps.setString(7,recObj.state);
			ps.setString(8,recObj.zipcode);
			ps.setString(9,recObj.province);
			ps.setString(10,recObj.country_id);
			ps.setString(11,recObj.home_phone);
			ps.setString(12,recObj.work_phone);
			ps.setString(13,recObj.email);
			ps.setString(14,recObj.department);
			ps.setLong(15,recObj.getGroupId());
			ps.setInt(16,9220);
			ps.setString(17,recObj.title);
			ps.setLong(18,recObj.cost_center);
			ps.execute();
			ps.close();                        
                        con.close();
			return new Long(1);
		}
		catch (SQLException sqle)
                {
			sqle.printStackTrace();
                        ps.close();
                        con.close();
			throw sqle;
		}
		catch (Exception e)
                {
			e.printStackTrace();
                        ps.close();
                        con.close();
			throw new java.rmi.RemoteException(e.getMessage());
		}
	}

	public boolean updateRecruiterInClickDatabase(RecruiterObject recObj,long recid) throws java.rmi.RemoteException, java.sql.SQLException
	{
		PreparedStatement ps = null;
		String strLog="";
		try
		{
			if (recObj.first_name == null || recObj.first_name == "" ) return true;
                                                    
                        con=getMysqlClickDbConnection();
			System.out.println("updating mysql click db");
      		ps = con.prepareStatement("update trecruiter set firstname=?,lastname=?,address1=?,address2=?,city=?,state=?,zipcode=?,province=?,countryid=?,homephone=?,workphone=?,email=?,department=?,groupid=?,division=?, title=?, costcenter=? where id =? and groupid=?");
			ps.setString(1,recObj.first_name);
      		ps.setString(2,recObj.last_name);
      		ps.setString(3,recObj.address1);
      		ps.setString(4,recObj.address2);
      		ps.setString(5,recObj.city);
      		ps.setString(6,recObj.state);
      		ps.setString(7,recObj.zipcode);
      		ps.setString(8,recObj.province);
      		ps.setString(9,recObj.country_id);
			ps.setString(10,recObj.home_phone);
			ps.setString(11,recObj.work_phone);
			ps.setString(12,recObj.email);
			ps.setString(13,recObj.department);
			ps.setLong(14,recObj.getGroupId());
			ps.setLong(15,recObj.division);
			ps.setString(16,recObj.title);
			ps.setLong(17,recObj.cost_center);


			if (recObj.getID() < 1 )
				ps.setLong(18,recid);
			else
				ps.setLong(18,recObj.getID());
			ps.setLong(19,recObj.getGroupId());
			ps.execute();
			ps.close();
                        con.close();
			return true;                      
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
			ps.close();
                        con.close();
			throw sqle;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ps.close();
                        con.close();
			throw new java.rmi.RemoteException(e.getMessage());
		}
	}

	public boolean updateRecruiterEmailServerInfo(RecruiterObject recObj , long recid) throws java.rmi.RemoteException, java.sql.SQLException
	{
		PreparedStatement ps = null;
        	String strLog="";
		Connection recruiterConn = null;
		recruiterConn = getMainDbConnection(MainDBCache.getMainDBID(recObj.getGroupId()));
		try
		{
			int idxx=1;
			strLog = "update trecruiter set imap_emailserver=?,imap_emailserver_port=?, imap_username=?,imap_password=?, imap_signature=?, imap_smtpserver=?, use_ssl=?, smtp_dontuseauth=?, user_options=?, use_exchange=?, exchange_domain=?, exchange_auth_type=?, exchange_servertopology=?, smtp_ssl=?, smtp_tls=?, exchange_ssl=?, exchange_username=? , exchange_mailbox=?, exchange_version=? ";
			if (recObj.email_server_inboxfolder == null || !recObj.email_server_inboxfolder.equalsIgnoreCase("DONOTSAVETHISCHOICE!@#"))
			{
				strLog = strLog + " ,email_server_inboxfolder=? ";
				strLog = strLog + " ,email_server_trashfolder=? ";
				strLog = strLog + " ,email_server_draftfolder=? ";
				strLog = strLog + " ,email_server_sentfolder=? ";
			}
	      		ps = recruiterConn.prepareStatement(strLog+" where id =? and groupid=?");
			ps.setString(idxx++,recObj.email_server_ip);
			ps.setString(idxx++,recObj.email_server_port);
      			ps.setString(idxx++,recObj.email_server_username);
			ps.setString(4,recObj.email_server_password);
			ps.setString(5,recObj.extra1);
			ps.setString(6,recObj.extra2);
			ps.setInt(7,recObj.use_ssl);
			ps.setInt(8,recObj.smtp_dontuseauth);
			ps.setLong(9,recObj.user_options);
			ps.setInt(10,recObj.use_exchange);
			ps.setString(11,recObj.exchange_domain);
			ps.setString(12,recObj.exchange_auth_type);
			ps.setInt(13,recObj.exchange_servertopology);
			ps.setInt(14,recObj.smtp_ssl);
			ps.setInt(15,recObj.smtp_tls);
			ps.setInt(16,recObj.exchange_ssl);
			ps.setString(17,recObj.exchange_username);
			ps.setString(18,recObj.exchange_mailbox);
			ps.setString(19,recObj.exchange_version);
			// last parameter bound so far
			idxx = 19;

			if (recObj.email_server_inboxfolder == null || !recObj.email_server_inboxfolder.equalsIgnoreCase("DONOTSAVETHISCHOICE!@#"))
			{
				ps.setString(++idxx,recObj.email_server_inboxfolder);
				ps.setString(++idxx,recObj.email_server_trashfolder);
				ps.setString(++idxx,recObj.email_server_draftfolder);
				ps.setString(++idxx,recObj.email_server_sentfolder);
			}

			if(recObj.getID() < 1 )
				ps.setLong(++idxx,recid);
	            else
	            {
	            	ps.setLong(++idxx,recObj.getID());
		
	            }

			ps.setLong(++idxx,recObj.getGroupId());
		    ps.execute();
	       	    ps.close();
		    recruiterConn.close();            	
	            return true;
	        }
	        catch (SQLException sqle)
	        {
			sqle.printStackTrace();
			ps.close();
			recruiterConn.close();
			throw sqle;
	        }
	        catch (Exception e)
	        {
			e.printStackTrace();
			ps.close();
			recruiterConn.close();
			throw new java.rmi.RemoteException(e.getMessage());
		}
	}

	public RecruiterObject getRecruiterEmailServerInfo(long recid, long groupid) throws java.rmi.RemoteException, java.sql.SQLException
	{
		PreparedStatement ps = null;
		String strLog="";
		Connection recruiterConn = null;
		recruiterConn = getMainDbConnection(MainDBCache.getMainDBID(groupid));
	        try
	        {
			System.out.println("get recruiter emailserver prefs");
       		        ps = recruiterConn.prepareStatement("select imap_emailserver, imap_emailserver_port, imap_username,imap_password,imap_signature,firstname||' '||lastname, email_server_inboxfolder, email_server_trashfolder,email_server_draftfolder,email_server_sentfolder, imap_smtpserver, use_ssl, smtp_dontuseauth, user_options, use_exchange, exchange_domain, exchange_auth_type, exchange_servertopology, smtp_ssl, smtp_tls, exchange_ssl, exchange_username, exchange_mailbox, exchange_version from trecruiter where id =? and groupid=?");
       		        ps.setLong(1,recid);
		        ps.setLong(2,groupid);
                        RecruiterObject recObj =new RecruiterObject(recid,groupid);
                        ResultSet rs  = ps.executeQuery();
    	
                  	while (rs.next()) 
                  	{
       			        recObj.email_server_ip =rs.getString(1);
    			        recObj.email_server_port =rs.getString(2);
       			        recObj.email_server_username=rs.getString(3);
       			        recObj.email_server_password=rs.getString(4);
       			        recObj.extra1=rs.getString(5);
       			        recObj.extra2=rs.getString(11);
       		                recObj.first_name=rs.getString(6);
                                recObj.email_server_inboxfolder=rs.getString(7);
                                System.out.println("recObj.email_server_inboxfolder="+recObj.email_server_inboxfolder);
                                recObj.email_server_trashfolder=rs.getString(8);
                                recObj.email_server_draftfolder=rs.getString(9);
                                recObj.email_server_sentfolder=rs.getString(10);
                                recObj.use_ssl=rs.getInt(12);
       			        recObj.smtp_dontuseauth=rs.getInt(13);
       			        recObj.user_options=rs.getLong(14);
       			        recObj.use_exchange=rs.getInt(15);
       			        recObj.exchange_domain=rs.getString(16);
       			        recObj.exchange_auth_type=rs.getString(17);
       			        recObj.exchange_servertopology=rs.getInt(18);
       			        recObj.smtp_ssl=rs.getInt(19);
       			        recObj.smtp_tls=rs.getInt(20);
       			        recObj.exchange_ssl=rs.getInt(21);
       			        recObj.exchange_username=rs.getString(22);
       			        recObj.exchange_mailbox=rs.getString(23);
				recObj.exchange_version=rs.getString(24);
                        }
                        if(rs!=null)rs.close();
                        ps.close();

   		     	ps = recruiterConn.prepareStatement("select email_server_save_option from tteam where id =?");
            		ps.setLong(1,groupid);
                        ResultSet rs1  = ps.executeQuery();

                        while (rs1.next()) 
                  	{
       			        recObj.receiveReportEmails =rs1.getInt(1);
				System.out.println("Getting for email recObj.receiveReportEmails= "+recObj.receiveReportEmails);
                        }
                        if(rs1!=null)rs1.close();
                        
			ps.close();
		        recruiterConn.close();
        	        return recObj;
	        }
	        catch (SQLException sqle)
	        {
			sqle.printStackTrace();
			ps.close();
			recruiterConn.close();
			throw sqle;
	        }
	        catch (Exception e)
	        {
			e.printStackTrace();
			ps.close();
			recruiterConn.close();
			throw new java.rmi.RemoteException(e.getMessage());
		}
	}


	public boolean updateTeamEmailServerInfo(long teamid, RecruiterObject recObj) throws java.rmi.RemoteException, java.sql.SQLException
	{
		PreparedStatement ps = null;
    	        	String strLog="";
		Connection mainConn = null;

		mainConn = getMainDbConnection(MainDBCache.getMainDBID(teamid));

	        try
	        {
			System.out.println("update Team emailserver prefs");
                        System.out.println("teamid="+teamid);
	      		ps = mainConn.prepareStatement("update tteam set imap_emailserver=?, imap_smtpserver=?, use_ssl=?, smtp_dontuseauth=?,  use_exchange=?, exchange_domain=?, exchange_auth_type=?, exchange_servertopology=?, smtp_ssl=?, smtp_tls=?, exchange_ssl=?, exchange_version=? where id =?");
			ps.setString(1,recObj.email_server_ip);
			ps.setString(2,recObj.extra2);
			ps.setInt(3,recObj.use_ssl);
			ps.setInt(4,recObj.smtp_dontuseauth);
			ps.setInt(5,recObj.use_exchange);
			ps.setString(6,recObj.exchange_domain);
			ps.setString(7,recObj.exchange_auth_type);
			ps.setInt(8,recObj.exchange_servertopology);
			ps.setInt(9,recObj.smtp_ssl);
			ps.setInt(10,recObj.smtp_tls);
			ps.setInt(11,recObj.exchange_ssl);
			ps.setString(12,recObj.exchange_version);
			ps.setLong(13,teamid);
		        ps.execute();
	       	        ps.close();
		        mainConn.close();
		        return true;
	        }
	        catch (SQLException sqle)
	        {
			sqle.printStackTrace();
			ps.close();
			mainConn.close();
			throw sqle;
	        }
	        catch (Exception e)
	        {
			e.printStackTrace();
			ps.close();
			mainConn.close();
			throw new java.rmi.RemoteException(e.getMessage());
	        }
	}

}
