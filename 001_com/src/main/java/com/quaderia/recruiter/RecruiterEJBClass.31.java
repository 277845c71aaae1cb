package com.quaderia.recruiter;
import com.quaderia.candidate.CandidateData;
import com.quaderia.candidate.CandidateNotes;
import com.quaderia.mail.SMTPServer;
import com.quaderia.shared.Application;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.ejb.SessionBean;

/**
 * This class implements the Enterprise Java Bean that calls stored procedures
 * on the Oracle database.
 *
 */

public class RecruiterEJBClass implements SessionBean 
{
    private Connection con;
    private CallableStatement cstmt = null;

	 public Object[] updateCandidate ( CandidateData candidate, long recruiter_teamid , long log_id, String recruiter_name, String sms_email) throws RemoteException , SQLException
	 {
	     pr("enter updateCandidate",log_id);
		 Object[] results = new Object[3];

		 if ( candidate.first_name.equals("emailAlertOn_Sample_08112010") )
			 { 
			 updateCandidateLicEmailAlert(candidate);
			 return results;
		 }
		 
		 String sql_stmt="";
		 String sql_union="";
		 ResultSet rs=null;
		 int emp_count=0;
		 PreparedStatement may_stm=null;
		 String upperSysemail = null; 
		 long maxupdate = 0;
		 String mybody="";
		 int j = 1;
		 int candidates_size = 0;
		 long[] arrayLong=null;
		 
		 pr(" updateCandidate incoming data : can id = "  + candidate.getID() + "" + " teamid = " + candidate.teamid
			 + " myteamid = " + recruiter_teamid + " email = " + candidate.email
			 + " alter email = " + candidate.sys_email
			 + " firstname = " + candidate.first_name	
			 + " lastname = " + candidate.last_name
			 + " homephone = " + candidate.home_phone
			 + " workphone = " + candidate.work_phone
			 + " cellphone = " + candidate.cell_phone
			 + " fax = " + candidate.fax
			 ,log_id
			);
		 
		 long long_id = candidate.getID();
		 long temp_id = long_id;
		 long maxid = long_id;
		 int merge_needed=0;
		 int private_existed=0;
		 String candidiate_list="";
		 int public_count=0;
		 
		 try 
		 {
			con = getDbConnection(); 
			Vector candidates = new Vector();
			candidiate_list = candidate.getID() + "," ;

			//
			// MERGE
			//
			pr(" MergeCandidate in id: "  + long_id  + " ",log_id);
			
			long t1 = System.currentTimeMillis();
            sql_stmt = "select id, teamid,email, sysemail,dateupdated, firstname, lastname, "
                    + "phone_types, workphone, homephone, cellphone, fax, workphone_ext, homephone_ext, "
                    + "cellphone_ext, fax_ext "
                    + "from tcandidate where (teamid = 0 or teamid=?) ";
            
            if ( candidate.action_code != -1 )
            {
                String sql_stmt2 = "";
                sql_stmt2 = sql_union + " UNION " + sql_stmt + " AND nls_upper(email) = ? ";
                sql_union = sql_stmt2 + " UNION " + sql_stmt + " AND nls_upper(sysemail) = ? ";
                
                if(candidate.sys_email != null && candidate.sys_email.length()>0){
                    upperSysemail = candidate.sys_email.toUpperCase();
                    sql_stmt2 = sql_union + " UNION " + sql_stmt + " AND nls_upper(email) = ? ";
                    sql_union = sql_stmt2 + " UNION " + sql_stmt + " AND nls_upper(sysemail) = ? ";
	                   
	            }
            }
            
            String sqlPhoneTemplate = "homephone=? or workphone=? or cellphone=? or fax=?" ;
            if((candidate.home_phone!=null && candidate.home_phone.length()>0) || (candidate.work_phone!=null && candidate.work_phone.length()>0) || (candidate.cell_phone!=null && candidate.cell_phone.length()>0) || (candidate.fax != null && candidate.fax.length()>0))
            {
                String sql_phones="";
               
                if(candidate.home_phone!=null && candidate.home_phone.length()>0)
                  sql_phones = sqlPhoneTemplate;
                if(candidate.work_phone!=null && candidate.work_phone.length()>0)
                  sql_phones = sql_phones + (sql_phones.length()>0 ? " or " : "") + sqlPhoneTemplate;
                if(candidate.cell_phone!=null && candidate.cell_phone.length()>0)
                  sql_phones = sql_phones + (sql_phones.length()>0 ? " or " : "") + sqlPhoneTemplate;
                if(candidate.fax!=null && candidate.fax.length()>0)
                  sql_phones = sql_phones + (sql_phones.length()>0 ? " or " : "") + sqlPhoneTemplate;
                
                String sql_stmt2 = sql_stmt ;
                if(!sql_phones.equals(""))
                   sql_stmt2 += " AND (" + sql_phones + ") " ;
                sql_stmt2 += " AND nls_upper(firstname) like ? and nls_upper(lastname) = ? ";
                sql_union = sql_union + " UNION SELECT * FROM (" +  sql_stmt2 + ")";
            }
            
            sql_stmt = sql_union + " UNION " + sql_stmt + " AND id = ? ";
            
            sql_stmt = sql_stmt.replaceAll("^ UNION ", ""); //Trim the leading UNION
            sql_stmt = "SELECT * FROM (" + sql_stmt + ") ORDER BY dateupdated DESC";
            
            String email_upper = candidate.email.toUpperCase();
			String first_name = candidate.first_name;
			if(first_name != null)
			{
				java.util.StringTokenizer st = new java.util.StringTokenizer(first_name, " ");
				first_name = st.nextToken().trim().toUpperCase() + "%";
			}
			String last_name = candidate.last_name;
			if(last_name != null)
 		        last_name = last_name.trim().toUpperCase();
			
			pr(" sql_stmt = :  " + sql_stmt, log_id);
			
			may_stm=con.prepareStatement(sql_stmt);
			
			j = 1;
			if(candidate.action_code != -1)
	    	  {
	    	    may_stm.setLong(j++,recruiter_teamid);
				may_stm.setString(j++,email_upper);
				may_stm.setLong(j++,recruiter_teamid);
				may_stm.setString(j++,email_upper);
					
				if(candidate.sys_email != null && candidate.sys_email.length()>0)
				{
					may_stm.setLong(j++,recruiter_teamid);
					may_stm.setString(j++,upperSysemail);
					may_stm.setLong(j++,recruiter_teamid);
					may_stm.setString(j++,upperSysemail);
				}
	    	  }
			if((candidate.home_phone!=null && candidate.home_phone.length()>0) || (candidate.work_phone!=null && candidate.work_phone.length()>0) || (candidate.cell_phone!=null && candidate.cell_phone.length()>0) || (candidate.fax != null && candidate.fax.length()>0))
			{  
			     may_stm.setLong(j++,recruiter_teamid);
			}
			if(candidate.home_phone!=null && candidate.home_phone.length()>0){
			  may_stm.setString( j++, candidate.home_phone); 
			  may_stm.setString( j++, candidate.home_phone); 
			  may_stm.setString( j++, candidate.home_phone); 
			  may_stm.setString( j++, candidate.home_phone); 
			}  
			if(candidate.work_phone!=null && candidate.work_phone.length()>0){
			  may_stm.setString( j++, candidate.work_phone); 
			  may_stm.setString( j++, candidate.work_phone); 
			  may_stm.setString( j++, candidate.work_phone); 
			  may_stm.setString( j++, candidate.work_phone); 
			}   
			if(candidate.cell_phone!=null && candidate.cell_phone.length()>0){
			  may_stm.setString( j++, candidate.cell_phone); 
			  may_stm.setString( j++, candidate.cell_phone); 
			  may_stm.setString( j++, candidate.cell_phone); 
			  may_stm.setString( j++, candidate.cell_phone); 
			} 
			if(candidate.fax!=null && candidate.fax.length()>0){
			    may_stm.setString( j++, candidate.fax); 
			    may_stm.setString( j++, candidate.fax); 
			    may_stm.setString( j++, candidate.fax); 
			    may_stm.setString( j++, candidate.fax); 
			}
			if((candidate.home_phone!=null && candidate.home_phone.length()>0) || (candidate.work_phone!=null && candidate.work_phone.length()>0) || (candidate.cell_phone!=null && candidate.cell_phone.length()>0) || (candidate.fax != null && candidate.fax.length()>0))
			{  
			    may_stm.setString( j++, first_name); 
			    may_stm.setString( j++, last_name); 
			}  
			
			may_stm.setLong(j++,recruiter_teamid);
			may_stm.setLong(j++,long_id);
            pr("qry1 start",log_id);
			rs=may_stm.executeQuery();
			pr("qry1 end" ,log_id);
	        
			Timestamp t2 = null;
			long maxupdatedtime = 0;
			int mycount = 0;
			long maxid2 = 0;
		    temp_id = 0;
		    CandidateData cd2=null;
		    
		    merge_needed=0;	
		    if ( candidate.teamid==0 ) //no private existed
			private_existed=0;
		    else
		   	private_existed=1;
		    
			while (rs.next())
			{
				temp_id =   rs.getLong("id");				
				long teamid = rs.getLong("teamid");
				String email = rs.getString("email");
				String sysemail = rs.getString("sysemail");
				t2 = rs.getTimestamp("dateupdated");
				long u = 0;
				if(t2!=null)
					u = t2.getTime();
				if(u>maxupdatedtime)
					maxupdatedtime = u;

				 String fname = rs.getString("firstname");
				 String lname = rs.getString("lastname");

				if(teamid==0)
					public_count++;
				
				if ( temp_id != candidate.getID() )
				{
					merge_needed=1;
					candidiate_list = candidiate_list + temp_id + ",";
					
					pr(" MergeCandidate in id: "  + long_id  + "  candid = " + temp_id + " teamid = " + teamid + " candidate list= " + candidiate_list  ,log_id);
			
	 
				}

				cd2 = new CandidateData ( temp_id );
				cd2.teamid = teamid;
				cd2.first_name = fname;				
				cd2.last_name = lname;				
				cd2.email = email;
				
				String pstr = rs.getString("phone_types") ;
                if(pstr==null || pstr.length()!=4)
                  pstr="0123";
                cd2.phone_types = pstr;
                cd2.work_phone = deNull(rs.getString("workphone"));
                cd2.work_phone_ext = deNull(rs.getString("workphone_ext"));
                cd2.home_phone = deNull(rs.getString("homephone"));
                cd2.home_phone_ext = deNull(rs.getString("homephone_ext"));
                cd2.cell_phone = deNull(rs.getString("cellphone"));
                cd2.cell_phone_ext = deNull(rs.getString("cellphone_ext"));
                cd2.fax = deNull(rs.getString("fax"));
                cd2.fax_ext = deNull(rs.getString("fax_ext"));
                candidates.add(cd2);
				mycount++;
				maxid2 = temp_id;
			}
            pr(" end while  ", log_id);
			rs.close();
			may_stm.close();
			rs=null;
			maxupdate = maxupdatedtime;
			candidates_size = candidates.size();
			emp_count=0;
			
			pr(" MergeCandidate in id: "  + long_id  + " candidate list= " + candidiate_list  ,log_id);

			if ( merge_needed == 1 )
			{   
			    //remove last ","
			    if(candidiate_list.length()>0)
			      candidiate_list = candidiate_list.substring(0,candidiate_list.length() - 1); 
				may_stm=con.prepareStatement("select distinct employeeid from temployee_billingrecord where employeeid in   (select /*+ cardinality(10) */ * from THE (select cast(sf_inlist(?)  as sf_inlist_table_type )  from dual where rownum >= 0 )) and recruiter_teamid = ? ");
				may_stm.setString(1,candidiate_list);
				may_stm.setLong(2,recruiter_teamid);
				pr("qry 2 start",log_id);
	   	        rs=may_stm.executeQuery();
	   	        pr("qry 2 end",log_id);
	   	     
				while(rs.next())
				{
					emp_count++;
					maxid2 = rs.getLong(1);
				}

				if( emp_count > 1 )
				{
					String err = " MergeCandidate in id: "  + long_id  + " emp count= " + emp_count + " more than one employee in the merge list";
					pr(err,log_id);
					throw new RemoteException(err);
				}
		
				if ( emp_count == 1 )
				{
					pr(" MergeCandidate in id: "  + long_id  + " final id (billing record) emp_count=1 " + maxid2 ,log_id);
					maxid = maxid2; 
				}
				else if ( emp_count == 0 )
				{
					maxid = Long.parseLong(candidiate_list.split(",")[0]);
					pr(" MergeCandidate in id: "  + long_id  + " final id (billing record) emp_count=0 " + maxid,log_id);
				}
			}


			pr(" updateCandidate: summary -- can id:= " + candidate.getID() + " teamid:= " + candidate.teamid + " -- time spent " + (System.currentTimeMillis() - t1) + " milliseconds."
				+  " max dateupdated:= " + new Timestamp(maxupdate)
				+  " merge_needed:= " + merge_needed
				+  " final id:= " + maxid
				+  " private_existed:= " + private_existed	
				+ " billing record count:= " + emp_count
				,log_id);

			if( merge_needed == 0)
			{
				if ( candidate.teamid == 0 )
				{
					pr("before updateCandidate_p", log_id);
					updateCandidate_p(con, candidate,long_id, recruiter_teamid,maxupdate,1);
					pr("after updateCandidate_p", log_id);
				}	
				else
				{
				    if ( candidate.action_code != -1 )
				    {
						pr("before updateCandidate_p", log_id);
						updateCandidate_p(con, candidate,long_id, recruiter_teamid,maxupdate,2);
						pr("after updateCandidate_p", log_id);
				    }
				}
				con.close();
				
				
				results[0] = new Long(maxid);
				results[1] = new Integer(merge_needed);
				results[2] = null;
				return results;
			}


			//
			//we have to merge
			//
			if ( public_count > 1 )
				pr(" Warning: updateCandidate: can id = "  + candidate.getID() + " teamid = " + candidate.teamid + " more than one public seen,public count " + public_count, log_id );


			//do we have a private version?
			if ( private_existed == 0 )
			{
				//no, we need to create a dummy private
			    String sql_stmt2 = "insert into tcandidate (id,teamid,email,firstname,lastname,password) values (?,?,?,?,?,'password') ";
			try
			{
				may_stm=con.prepareStatement(sql_stmt2);
				may_stm.setLong(1,maxid);
				may_stm.setLong(2,recruiter_teamid);
				may_stm.setString(3 ,"" + maxid + "_temp_email_for_merge");
				may_stm.setString(4, candidate.first_name);
				may_stm.setString(5, candidate.last_name);
				pr("qry 3 start",log_id);
				int rscount = may_stm.executeUpdate();
				pr("qry 3 end",log_id);
				may_stm.close();
				may_stm=null;
				pr(" updateCandidate insert dummy: can id = "  + maxid + " teamid = " + recruiter_teamid,log_id);
			}
			catch (Exception e)
			{
					String msg = e.getMessage();
					if ( msg!=null && msg.indexOf("ORA-00001")  >= 0 )
						pr("duplicate found, ignored  findid = " + maxid + " my teamid " + recruiter_teamid, log_id);
					else
						throw new RemoteException(" insert dummy error:" + msg);
			}
			}



			//
			//merge
			//
			String cm = "{CALL pkg_Administrator.MergeCandidate(?,?,?,?,?,?)}";
			pr(" updateCandidate: starting merge final  id = " +  maxid + " vector size = " +  candidates.size(), log_id );

			arrayLong = new long[candidates.size()];
			
			for(int i = 0;i<candidates.size();i++)
			{
				CandidateData cd =(CandidateData) candidates.get(i) ;
				long candid = cd.getID();
				pr(" updateCandidate: to be deleted = " +  candid, log_id);
				
	    		arrayLong[i] = candid;

	    		
				if(candid == maxid)
					continue;
				//skip the public ones
				if( cd.teamid == 0 )
					continue;
		
				cstmt=con.prepareCall(cm);
				cstmt.setLong(1,maxid);
				cstmt.setLong(2,recruiter_teamid);
				cstmt.setString(3,null);
				cstmt.registerOutParameter(4,Types.VARCHAR);
				cstmt.setLong(5,candid);
				cstmt.registerOutParameter(6,Types.VARCHAR);
				pr("qry 4 start",log_id);
				cstmt.execute();
				pr("qry 4 end",log_id);
                   
				String error=cstmt.getString(4);
				if (error != null)	
				{
					System.out.println(" updateCandidate: keep can id = "  + maxid + " delete can id = " +	 candid + " MergeCandidate error: " + error);
					if(cstmt!= null)
						cstmt.close();
					con.close();
					throw new RemoteException(error);
				}

				cd.exp_tag = cstmt.getString(6);
				candidates.set(i,cd);

			    pr(" updateCandidate: merge candidate id " + candid + " to " +	 maxid, log_id );


		
				cstmt.close();
			}

			//do the attributes
			String str_all_attribute = "";
			long all_recid = 0;
			long update_date = 0;
			CandidateNotes candidate_attributes= getAttribute_p(maxid,recruiter_teamid);
			if ( candidate_attributes != null)
			{
				str_all_attribute = candidate_attributes.getNote();
				all_recid = candidate_attributes.getRecruiterID();
				update_date = candidate_attributes.getDateCreated();
			}
			int row_count = 0;

			
				
			for(int i = 0;i<candidates.size();i++)
			{
				CandidateData cd =(CandidateData) candidates.get(i) ;
				long candid = cd.getID();

				if(candid == maxid)
					continue;
				//skip the public ones
				if( cd.teamid == 0 )
					continue;
				CandidateNotes candidate_cur_attributes= getAttribute_p(candid,recruiter_teamid);
		
				String cur_attribute = "";
				long attribute_date = 0;
				long recruiter_id = 0;
				if ( candidate_cur_attributes != null)
				{
					cur_attribute = candidate_cur_attributes.getNote();
					attribute_date = candidate_cur_attributes.getDateCreated();
					recruiter_id = candidate_cur_attributes.getRecruiterID();
			
				}
				if ((cur_attribute != null) && (cur_attribute.length()>0))
				{
					if ( str_all_attribute == null || (str_all_attribute.length() == 0))
									str_all_attribute = cur_attribute;
					else
									str_all_attribute = str_all_attribute + "\n\n" + cur_attribute;

					if ( attribute_date > update_date )
					{
						update_date = attribute_date;
						all_recid = recruiter_id;
					}
				}
			}
	   	
  	  	if (( str_all_attribute != null) && (str_all_attribute.length()>0))
			{
				// write the combined attribute
				writeAttribute_p(str_all_attribute,maxid,recruiter_teamid,all_recid,update_date);
			}
			else
			{
				pr(" no need to merge attribute: merge candidate id: " + maxid ,log_id);
			}
			
			//put other candidates' phones into this one

			pr("middle 2",log_id);

			if ( candidates_size > 0 )
			{
				String[][] pa = new String[candidates_size*4][3];
				int index = 0;
				//first of all the one to submit must be valid!!!!
            	if(candidate.phone_types==null || candidate.phone_types.length()!=4)
            		candidate.phone_types="0123";
				//here we merge phones
				for(int i = 0;i<candidates.size();i++)
				{   
				    String phone_type=null;
					CandidateData cd =(CandidateData) candidates.get(i) ;
					
					phone_type = cd.phone_types;
					if(phone_type==null || phone_type.length()!=4)
		            	phone_type="0123";
					pa[index][0] = cd.work_phone;
					pa[index][1] = cd.work_phone_ext;
					pa[index++][2] = "" + phone_type.charAt(0);
					
					pa[index][0] = cd.home_phone;
					pa[index][1] = cd.home_phone_ext;
					pa[index++][2] = ""+ phone_type.charAt(1);
					
					pa[index][0] = cd.cell_phone;
					pa[index][1] = cd.cell_phone_ext;
					pa[index++][2] = ""+ phone_type.charAt(2);
					
					pa[index][0] = cd.fax;
					pa[index][1] = cd.fax_ext;
					pa[index++][2] = ""+ phone_type.charAt(3);
				}

				pr("middle",log_id);
				
				//what phones do i go with
				for(int i=0;i<pa.length;i++)
				{
					if((deNull(candidate.work_phone).length() > 0) && (deNull(candidate.home_phone).length() > 0) && (deNull(candidate.cell_phone).length() > 0) && (deNull(candidate.fax).length() > 0))
					{
						break;
					}
					
					if((pa[i][0]!=null) && (pa[i][0].length()>0))
					{
						
						if(!pa[i][0].equals(deNull(candidate.work_phone)) && !pa[i][0].equals(deNull(candidate.home_phone)) 
							&& !pa[i][0].equals(deNull(candidate.cell_phone)) && !pa[i][0].equals(deNull(candidate.fax)))
						{

							if(deNull(candidate.work_phone).length() == 0)
							{
								candidate.work_phone = pa[i][0];
								candidate.work_phone_ext = pa[i][1];
								candidate.phone_types = pa[i][2] + candidate.phone_types.substring(1,4);
							}
							else if (deNull(candidate.home_phone).length() == 0)
							{
								candidate.home_phone = pa[i][0];
								candidate.home_phone_ext = pa[i][1];
								candidate.phone_types = candidate.phone_types.substring(0,1) + pa[i][2] + candidate.phone_types.substring(2,4);
							}
							else if (deNull(candidate.cell_phone).length() == 0)
							 {
							 	candidate.cell_phone = pa[i][0];
							    candidate.cell_phone_ext = pa[i][1];
								candidate.phone_types = candidate.phone_types.substring(0,2) + pa[i][2] + candidate.phone_types.substring(3,4);
							 }
							else if (deNull(candidate.fax).length() == 0)
						 	 {
							 	candidate.fax = pa[i][0];
							 	candidate.fax_ext = pa[i][1];
							 	candidate.phone_types = candidate.phone_types.substring(0,3) + pa[i][2];
						 	 }
						}
					}
				}
				
			}

		pr("updateCandidate_p here", log_id);

		updateCandidate_p(con, candidate,maxid, recruiter_teamid,maxupdate,2);
		

		//
		//send email
		//
                pr("updateCandidate email message action code = " + candidate.action_code + " can id = "  + candidate.getID()  , log_id );


	    if ( candidate.action_code != -1 )
            {

		String message = "";
		mybody = "The following candidate(s):\n";
		for(int i = 0;i<candidates.size();i++)
		{
			CandidateData cd =(CandidateData) candidates.get(i) ;
			if (cd.getID() == maxid )
				continue;
			//skip the public ones
			if( cd.teamid == 0 )
				continue;
			
			
			mybody = mybody + cd.first_name + " " + cd.last_name +  " (" + cd.email +	 ") \n";
				if ( cd.exp_tag == null || cd.exp_tag.length() == 0  )
					continue;
			
				mybody = mybody + "The following qualification(s) have been changed:" + "\n" + cd.exp_tag + "\n";
			
		}
		mybody = mybody + "Were merged into the candidate " + candidate.first_name + " " + candidate.last_name  +  " (" + candidate.email  + ")";
		// compared with the last candidate found by the search
		if ( candidate.email.compareToIgnoreCase(cd2.email) != 0 )
			mybody = mybody + "\nEmail was changed to " + candidate.email;
		
				
			
			
		SMTPServer m=new SMTPServer();
		m.setHost(com.quaderia.shared.Application.getSMTPServerLocation());
		m.setLogFileName("./email.log");


		pr("message here:" + mybody, log_id);

		if (com.quaderia.shared.Application.getEnvironmentType().indexOf("PRODUCTION") >=0) 
		{
			//get list of all recruiters who have to be notified
			may_stm=con.prepareStatement("select email from trecruiter where bitand(leader,16) !=0 and groupid = ? and rec_email_merge = 1 and active = 1");
			may_stm.setLong(1,recruiter_teamid);
			pr("qry 5 start",log_id);
	   	        rs=may_stm.executeQuery();
	   	        pr("qry 5 end",log_id);
	   	        
			while (rs.next())
			{
				String remail = rs.getString(1);
				System.out.println(" updateCandidate: can id = "  + candidate.getID() + " teamid = " + candidate.teamid +" send merge message to " + remail);
				try{
				m.sendMail(remail,"merge-notify@mailer.example","Candidates were merged by recruiter " + recruiter_name,mybody);
				}catch(Exception e){
					System.out.println("Could not send candidatemerger email to ="+remail);
				}
			}       
			rs.close();
			may_stm.close();
		}
		else
		{
			pr("here 3", log_id);

			String test_address = "merge-test@mailbox.example";
			try{
				m.sendMail(test_address,"merge-notify@mailer.example","Candidates were merged by recruiter " + recruiter_name,mybody);
			}catch(Exception e){ 
				System.out.println("Could not send candidatemerger email to ="+test_address);
			}
		}
            }

		con.close();
		
		 results[0] = new Long(maxid);
		 results[1] = new Integer(merge_needed);
		 results[2] = arrayLong;
	 	 pr("END updateCandidate", log_id);

		 return results;
	}

            catch(SQLException e)
            {
                    e.printStackTrace(System.out);
					if(cstmt!= null)
						cstmt.close();
					if(may_stm!= null)
						may_stm.close();
					if(rs!=null)
						rs.close();
					con.close();
                    RemoteException rte=new RemoteException(e.getMessage());
                    throw rte;
            }
      	catch(Exception e)
            {
                    e.printStackTrace(System.out);
					if(cstmt!= null)
						cstmt.close();
					if(may_stm!= null)
						may_stm.close();
					if(rs!=null)
						rs.close();
					con.close();
                    RemoteException rte=new RemoteException(e.getMessage());
                    throw rte;
            }
 
	}

}
