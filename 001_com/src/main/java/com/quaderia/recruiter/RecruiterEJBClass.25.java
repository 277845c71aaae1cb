package com.quaderia.recruiter;
import com.quaderia.shared.MainDBCache;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.ejb.SessionBean;
import oracle.sql.CLOB;

public class RecruiterEJBClass implements SessionBean
{
    private Connection con;
    private CallableStatement cstmt = null;
    private PreparedStatement pstmt=null;

    public ContactTemplate[] getListOfContactTemplates( long recruiterid,long teamid ) throws RemoteException, SQLException {
    	PreparedStatement stmt=null;
        ResultSet rset=null;
        ContactTemplate array_templet;
    	try{
	        con=getDbConnection();
	        stmt=con.prepareStatement("SELECT TEMPLETID,DESCRIPTION FROM TCONTACTEMAILTEMPLET WHERE Teamid=? and active is null order by DESCRIPTION");
	        stmt.setLong(1,teamid);
	        rset=stmt.executeQuery();
	        ContactTemplate[] array_templet_list;
	        Vector v=new Vector();
            while(rset.next()){
	            int templetid=rset.getInt("TempletID");
	            String description=rset.getString("Description");
	            array_templet=new ContactTemplate(recruiterid,templetid);
	            array_templet.TemplateDescription=description;
	            v.addElement(array_templet);
	        }
            array_templet_list=new ContactTemplate[v.size()];
            v.copyInto(array_templet_list);
            if(rset!=null) rset.close();
            if(stmt!=null) stmt.close();
            con.close();
	        return array_templet_list;
    	}
      	catch(SQLException sqle)
        {
            if(rset!=null)rset.close();
            if(stmt!=null)stmt.close();
            con.close();
            throw sqle;
        }
        catch(Exception e){
           if(stmt!=null)stmt.close();
           con.close();
           throw new RemoteException(e.getMessage());
        }
    }
    
    //get Recruiter Templates
    public RecruiterTemplet[] getListOfTemplet(long recruiterid,long teamid) throws RemoteException, SQLException {
        PreparedStatement stmt=null;
        ResultSet rset=null;
        RecruiterTemplet array_templet;        
        try{
        	TeamObject teamObject = getTeam(teamid,-1);
            con=getDbConnection();
            stmt=con.prepareStatement("SELECT TEMPLETID,DESCRIPTION FROM TRECRUITEREMAILTEMPLET WHERE Teamid=? and active is null order by DESCRIPTION");
            stmt.setLong(1,teamid);
            rset=stmt.executeQuery();
            RecruiterTemplet[] array_templet_list;
            Vector v=new Vector();
            while(rset.next()){
                int templetid=rset.getInt("TempletID");
                String description=rset.getString("Description");
                array_templet=new RecruiterTemplet(recruiterid,templetid);
                array_templet.TempletDescription=description;
                array_templet.setIncludeEmployeeFlag(teamObject.getExcludeEmpDefault());
                v.addElement(array_templet);
            }
            array_templet_list=new RecruiterTemplet[v.size()];
            v.copyInto(array_templet_list);
            if(rset!=null) rset.close();
            if(stmt!=null) stmt.close();
            con.close();
            return array_templet_list;
        }
          catch(SQLException sqle)
            {
                if(stmt!=null)stmt.close();
                con.close();
                throw sqle;
            }
            catch(Exception e){
               if(stmt!=null)stmt.close();
               con.close();
               throw new RemoteException(e.getMessage());
            }
    }
    
    public Boolean deleteTemplate(int templetid,long teamid)throws RemoteException, SQLException
    {
		PreparedStatement stmt=null;
        try{
            con=getDbConnection();
            stmt=con.prepareStatement("update TRECRUITEREMAILTEMPLET set active =-1 WHERE templetid=?  and teamid=?");
            stmt.setInt(1,templetid);
    	    stmt.setLong(2,teamid);
    	    stmt.executeUpdate();
    	    stmt.close();
    	    con.close();
    	    return new Boolean(true);
        }
        catch(SQLException sqle)
          {
              if(stmt!=null)stmt.close();
              con.close();
              throw sqle;
          }
          catch(Exception e){
             if(stmt!=null)stmt.close();
             con.close();
             throw new RemoteException(e.getMessage());
          }
		
    }
    public Boolean deleteContactTemplate(int templetid,long teamid)throws RemoteException, SQLException
    {
		PreparedStatement stmt=null;
        try{
            con=getDbConnection();
            stmt=con.prepareStatement("update TCONTACTEMAILTEMPLET set active = -1 WHERE templetid=?  and teamid=?");
            stmt.setInt(1,templetid);
        	stmt.setLong(2,teamid);
        	stmt.executeUpdate();
        	stmt.close();
        	con.close();
        	return new Boolean(true);
        }
        catch(SQLException sqle)
          {
              if(stmt!=null)stmt.close();
              con.close();
              throw sqle;
          }
          catch(Exception e){
             if(stmt!=null)stmt.close();
             con.close();
             throw new RemoteException(e.getMessage());
          }
		
    }
    
    private String convertClobData(oracle.sql.CLOB clob_data)
        throws Exception {
        try{
            int bytes_read;
            InputStream ins = null;
            byte buffer[] = null;
            OutputStream os = null;
            CLOB clob = clob_data ;
            ins = clob.getAsciiStream();
            os = null;
            bytes_read = 0;
            int size =  (int) clob.length();
            buffer = new byte[size];
            bytes_read = ins.read(buffer,0,size);
            String str = new String(buffer);
            return str;
          }
          catch(Exception e){
            throw e;
          }
    }
    
  public RecruiterTemplet[] getListgeneraltemplates(long teamid) throws RemoteException, SQLException {
	  System.out.println("-----In getListgeneraltemplates-----");
		PreparedStatement stmt=null;
      ResultSet rset=null;
      try{
          int mainDBID = MainDBCache.getMainDBID(teamid);
          con=getMainDbConnection(mainDBID);

          stmt=con.prepareStatement("select id, description, subject, content, type, datecreated, recruiterid from tgeneraltemplate where teamid=? and deleted =0 ORDER BY description ");
          stmt.setLong( 1, teamid );
          System.out.println("teamid:"+teamid);
          rset=stmt.executeQuery();  
          RecruiterTemplet[] array_templet_list;
          Vector v = new Vector();
          while (rset.next()) {
        	  RecruiterTemplet mem = new RecruiterTemplet( rset.getLong("recruiterid"));
              mem.id = rset.getLong("id");
              mem.TempletDescription = rset.getString("description");
              mem.RSetName = rset.getString("subject");
              mem.Templet = rset.getString("content");
              mem.type = rset.getInt("type");
              java.sql.Date sqlDate = rset.getDate( "datecreated" );
              mem.datecreated = sqlDate.getTime();
              v.addElement(mem);
          }
          
            array_templet_list=new RecruiterTemplet[v.size()];
          v.copyInto(array_templet_list);
          
          rset.close();
          stmt.close();
          con.close();
          System.out.println("In getListgeneraltemplates:"+array_templet_list.length);
          return array_templet_list;
      }
      
      catch(SQLException sqle)
        {
            if(rset!=null)rset.close();
            if(stmt!=null)stmt.close();
            con.close();
            sqle.printStackTrace(System.out);
            throw sqle;
        }
        catch(Exception e){
            if(rset!=null)rset.close();
           if(stmt!=null)stmt.close();
           con.close();
           e.printStackTrace(System.out);
           throw new RemoteException(e.getMessage());
        }
}
  
  public Boolean updategeneraltempate(long teamid, RecruiterTemplet mem) throws RemoteException, SQLException {
	  System.out.println("-----In updategeneraltempate-----");
		PreparedStatement stmt=null;
      ResultSet rset=null;
      try{
          con=getDbConnection();
          stmt=con.prepareStatement("update tgeneraltemplate set description=? , subject=?, content=empty_clob()  where teamid=? and id=? and deleted =0  ");
          stmt.setString( 1, mem.TempletDescription );
          stmt.setString( 2, mem.RSetName);
          stmt.setLong( 3, teamid );
          stmt.setLong( 4, mem.id );
          stmt.executeUpdate();
          stmt.close();
          stmt=con.prepareStatement("select content from tgeneraltemplate where teamid=? and id=? for update");
          stmt.setLong( 1, teamid );
          stmt.setLong( 2, mem.id);
          rset=stmt.executeQuery();
          if(rset.next()){
              oracle.sql.CLOB clob=(oracle.sql.CLOB)rset.getObject(1);
              OutputStream clobAsciiOutputStream = ((oracle.sql.CLOB)clob).getAsciiOutputStream();
              clobAsciiOutputStream.write(mem.Templet.getBytes());
              clobAsciiOutputStream.flush();
              clobAsciiOutputStream.close();
          }
          rset.close();
          stmt.close();
          con.close();
          return new Boolean(true);
      }
        catch(SQLException sqle)
          {
              if(rset!=null)rset.close();
              if(stmt!=null)stmt.close();
              con.close();
              throw sqle;
          }
          catch(Exception e){
              if(rset!=null)rset.close();
             if(stmt!=null)stmt.close();
             con.close();
             throw new RemoteException(e.getMessage());
          }
}
  
  public Boolean deletegeneraltemplate(long teamid,long id) throws RemoteException, SQLException {
	  System.out.println("-----In deletegeneraltemplate-----");
		PreparedStatement stmt=null;
     
      try{
          con=getDbConnection();
          stmt=con.prepareStatement("update tgeneraltemplate set deleted=1 where teamid=? and id=?  ");
          stmt.setLong( 1, teamid );
          stmt.setLong( 2, id);
          stmt.executeUpdate();
          stmt.close();
          con.close();
          return new Boolean(true);
      }
        catch(SQLException sqle)
          {
              if(stmt!=null)stmt.close();
              con.close();
              throw sqle;
          }
          catch(Exception e){
             if(stmt!=null)stmt.close();
             con.close();
             throw new RemoteException(e.getMessage());
          }
}
  
  public Boolean insertgeneraltemplate(long teamid, RecruiterTemplet mem) throws RemoteException, SQLException {
	  System.out.println("-----In insertgeneraltemplate-----");
		PreparedStatement stmt=null;
      ResultSet rset=null;
      try{
          con=getDbConnection();
          stmt=con.prepareStatement("select templateseq.nextval from dual");
          rset=stmt.executeQuery();  
          long newid = -1;
          while (rset.next()) {
        	  newid = rset.getLong( 1 );
          }
              
          rset.close();
          stmt.close();
          
          
          stmt=con.prepareStatement("insert into tgeneraltemplate values(?,?,?,empty_clob(),?,?,0,SYSDATE,?)  ");
          stmt.setLong( 1, newid );
          stmt.setLong( 2, teamid );
          stmt.setString( 3, mem.TempletDescription );
          stmt.setString( 4, mem.RSetName);  
          stmt.setInt( 5,  mem.type );
          stmt.setLong( 6, mem.recruiterId);
          stmt.executeUpdate();
          stmt.close();
          
          
          stmt=con.prepareStatement("select content from tgeneraltemplate where teamid=? and id=? for update");
          stmt.setLong( 1, teamid );
          stmt.setLong( 2, newid);
          rset=stmt.executeQuery();
          if(rset.next()){
              oracle.sql.CLOB clob=(oracle.sql.CLOB)rset.getObject(1);
              OutputStream clobAsciiOutputStream = ((oracle.sql.CLOB)clob).getAsciiOutputStream();
              clobAsciiOutputStream.write(mem.Templet.getBytes());
              clobAsciiOutputStream.flush();
              clobAsciiOutputStream.close();
          }
          
    	 
          rset.close();
          stmt.close();
          con.close();
          return new Boolean(true);
      }
        catch(SQLException sqle)
          {
              if(rset!=null)rset.close();
              if(stmt!=null)stmt.close();
              con.close();
              throw sqle;
          }
          catch(Exception e){
              if(rset!=null)rset.close();
             if(stmt!=null)stmt.close();
             con.close();
             throw new RemoteException(e.getMessage());
          }
}
  
  public RecruiterTemplet getgeneraltemplate(long teamid, long id) throws RemoteException, SQLException {
	  System.out.println("-----In getgeneraltemplate-----");
		PreparedStatement stmt=null;
      ResultSet rset=null;
      RecruiterTemplet mem = null;
      try{
    	  
          con=getDbConnection();

          stmt=con.prepareStatement("select description, subject, content, type, datecreated, recruiterid from tgeneraltemplate where teamid=? and id=? and deleted =0  ");
          stmt.setLong( 1, teamid );
          stmt.setLong( 2, id );
          rset=stmt.executeQuery();
          while (rset.next()) {
        	  mem = new RecruiterTemplet( rset.getLong("recruiterid"));
              mem.TempletDescription = rset.getString("description");
              mem.RSetName = rset.getString("subject");
              mem.Templet = rset.getString("content");
              mem.type = rset.getInt("type");
              java.sql.Date sqlDate = rset.getDate( "datecreated" );
              mem.datecreated = sqlDate.getTime();
          }
          rset.close();
          stmt.close();
          con.close();
          return mem;
      }
        catch(SQLException sqle)
          {
              if(rset!=null)rset.close();
              if(stmt!=null)stmt.close();
              con.close();
              throw sqle;
          }
          catch(Exception e){
              if(rset!=null)rset.close();
             if(stmt!=null)stmt.close();
             con.close();
             throw new RemoteException(e.getMessage());
          }
}  


   
    // reads the event from the main DB
    public RecEventObject getEvent(long id, long teamid, long recruiter_id) throws RemoteException, SQLException {
		System.out.println("--- In getEvent() ---");
        int mainDBID = MainDBCache.getMainDBID(teamid);
        Connection conMain = getMainDbConnection(mainDBID);

        PreparedStatement stmt=null;
        ResultSet rset=null;
        String sql="";
        RecEventObject eventObj;
        
        sql = "SELECT e.recruiterid, e.eventdate, e.eventtype, e.notes, e.priority, e.duration, e.reminder, " +
        		"e.status, e.result, e.title, e.teamid, e.datetype, e.optional, e.private, e.leadtime, " +
        		"lagtime, e.exchange_uid, e.activityid, e.timezone, e.reminder_from," +
        		"e.reminder_repeat, e.location, e.creatorid,r.firstname,r.lastname,r.email,r2.firstname as c_firstname," +
        		"r2.lastname as c_lastname,e.globalId, nvl(e.task_type,0) tasktype," +
        		"e.completed_Pct,  e.source,e.sync_defaultOwner " +
        		" FROM tevent e,trecruiter r,trecruiter r2  " +
        		" WHERE e.recruiterid=r.id(+) AND e.creatorid=r2.id(+) AND e.id = ? and e.teamid = ?  " +
        		" AND nvl(e.customerid,-1) not in " +
        		" (select customerid from tcustomerexcludedrecruiters where recruiterid = ? and teamid = ?  " + 
        		" union (select distinct customerid from tcustomerincludedrecruiters where teamid=? " +
        		" minus select distinct customerid from tcustomerincludedrecruiters where recruiterid=? and teamid=? ))"; 
        
		

		eventObj = new RecEventObject(id);
		try {
			
			stmt=conMain.prepareStatement(sql);
			stmt.setLong(1,id);
			stmt.setLong(2,teamid);
			stmt.setLong(3, recruiter_id);
			stmt.setLong(4, teamid);
			stmt.setLong(5, teamid);
			stmt.setLong(6, recruiter_id);
			stmt.setLong(7, teamid);
			rset=stmt.executeQuery();
			if(rset.next()){
				eventObj.recruiter_id = rset.getLong("recruiterid");
				eventObj.event_date = rset.getTimestamp("eventdate").getTime();
				
				eventObj.event_type = rset.getInt("eventtype");
				eventObj.notes = getTextFromNClob((oracle.sql.CLOB) rset.getObject("notes"));
				eventObj.priority = rset.getInt("priority");
				eventObj.duration = rset.getInt("duration");
                // reminder from this user
                eventObj.reminder = rset.getInt("reminder_from");
                
                // reminder frequency
                eventObj.reminder_frequency = rset.getInt("reminder_repeat");
				
				eventObj.status = rset.getInt("status");				
				eventObj.result = rset.getString("result");
				eventObj.title = rset.getString("title");				
				eventObj.teamid = rset.getLong("teamid");
				eventObj.datatype = rset.getString("datetype");
				eventObj.optional = rset.getInt("optional");
				eventObj.privateEvent = rset.getInt("private");
				eventObj.leadtime = rset.getInt("leadtime");
				eventObj.lagtime = rset.getInt("lagtime");

				eventObj.exchangeId = rset.getString("exchange_uid");  
				eventObj.globalId = rset.getString("globalId");  
				eventObj.activityid = rset.getLong("activityid");
				eventObj.timezoneid = rset.getString("timezone");
				eventObj.location = rset.getString("location");
				eventObj.creatorid = rset.getLong("creatorid");
				eventObj.recruiter_name=deNull(rset.getString("firstname"))+" "+deNull(rset.getString("lastname"));
				eventObj.recruiter_name = eventObj.recruiter_name.trim();
				eventObj.creatorName=deNull(rset.getString("c_firstname"))+" "+deNull(rset.getString("c_lastname"));
				eventObj.creatorName=deNull(eventObj.creatorName);
				eventObj.task_type =  rset.getInt("tasktype");
                eventObj.task_completed = rset.getInt("completed_pct");

				eventObj.source = rset.getInt("source");
				
				// default owner for sync
				eventObj.sync_defaultOwner = rset.getInt("sync_defaultOwner");
				
				rset.close();
			}
			// a private event may only be viewed by its recruiter or its creator
			if(eventObj.privateEvent == 1 && eventObj.recruiter_id!= recruiter_id && eventObj.creatorid != recruiter_id){
				stmt.close();
				conMain.close();
			  throw new RemoteException("You Cannot View That Note it is Private.");
			}else{
			
			stmt.close();
			
			// retrieve all attendees
			sql = "SELECT r.FIRSTNAME, r.LASTNAME, r.EMAIL, r.ID,re.exchange_uid FROM TRECRUITEREVENT re, TRECRUITER r WHERE r.ID = re.RECRUITERID AND EVENTID =? AND TEAMID =?";			

			stmt=conMain.prepareStatement(sql,
                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            stmt.setLong( 1, id );
            stmt.setLong( 2, teamid );
            rset=stmt.executeQuery();
            
            String recruiterids="";
            if ( rset != null ) {
            	while ( rset.next() ) {
	            	RecruiterObject tempRecObj = new RecruiterObject( rset.getLong("ID"), teamid );
	            	tempRecObj.first_name = rset.getString( "FIRSTNAME" );
	            	tempRecObj.last_name = rset.getString( "LASTNAME" );
	            	tempRecObj.email = rset.getString( "email" );
	            	tempRecObj.exchangeId_sync = rset.getString( "Exchange_UID" );
	                eventObj.Attendees.add( tempRecObj );
	                recruiterids += rset.getLong( "ID" ) + ",";
            	}
            }
            
            
            rset.close();
            stmt.close();
            
            // retrieve the contact names and ids
			sql = "SELECT c.FIRSTNAME || ' ' || c.LASTNAME AS contactName,c.id as contactId FROM TEVENT e, tevent_contacts ec, TCUSTOMER c WHERE e.id=ec.eventid AND c.id = ec.contactid AND e.ID =? AND e.TEAMID =?";			

			stmt=conMain.prepareStatement(sql,
                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
          
            stmt.setLong( 1, id );
            stmt.setLong( 2, teamid );
            rset=stmt.executeQuery();
            String customerNames="";
            String customerIds="";
            while ( rset.next() ) {
            	customerNames += deNull(rset.getString( "contactName" )).replaceAll(",","") +",";
            	customerIds += (rset.getLong( "contactId" ))+",";
            }
            rset.close();
            stmt.close();
            if(!customerIds.equals("")){
	            customerIds = customerIds.substring(0,customerIds.length() - 1);
	            customerNames = customerNames.substring(0,customerNames.length() - 1);
            }
            
            eventObj.customerIds = customerIds;
            eventObj.customerNames = customerNames;

			if(eventObj.event_type==0){
				eventObj.event_type_name="Appointment";
			}else if(eventObj.event_type==1){
				eventObj.event_type_name="Reminder";
				
			}else {
				
				sql = "SELECT t.TYPENAME FROM TEVENT e, TEVENTTYPE t WHERE e.EVENTTYPE=t.ID AND e.ID =? AND e.TEAMID =?";			
				stmt=conMain.prepareStatement(sql,
	                    ResultSet.TYPE_SCROLL_INSENSITIVE,
	                    ResultSet.CONCUR_READ_ONLY);
	            stmt.setLong( 1, id );
	            stmt.setLong( 2, teamid );
	            rset=stmt.executeQuery();
	            if ( rset != null && rset.next() ) {
	            	eventObj.event_type_name = rset.getString( "TYPENAME" );
	            }
	            rset.close();
	            stmt.close();
			}
			
			int num_of_notifications = 0;
			
            // Figure out how many notifications to retrieve
            stmt =  conMain.prepareStatement("select count(*) from tevent_notifications where eventid = ? and teamid = ? and notify_mins > 0 ");
            stmt.setLong(1, id);
            stmt.setLong(2, teamid);
            rset=stmt.executeQuery();
            
            if ( rset != null ) {
            	while ( rset.next() ) {
	        	   num_of_notifications = rset.getInt( 1 );
            	}
             }
            rset.close();
            stmt.close();
            

       		int i = 0;
       		
       		// If notifications exist
       		for (i = 0; i < num_of_notifications; i++)
       		{
	           	PreparedStatement notifyStmt =  conMain.prepareStatement("select notify_mins from tevent_notifications where eventid = ? and teamid = ? and notify_id = ? ");
	            notifyStmt.setLong(1, id);
	            notifyStmt.setLong(2, teamid);
	            notifyStmt.setInt(3, i+1);
	            ResultSet notifyRset=notifyStmt.executeQuery();
	            
	            if ( notifyRset != null ) {
	            	while ( notifyRset.next() ) {	
	            		eventObj.nt[i] = notifyRset.getInt( 1 );
	            	}
	            }
	            notifyRset.close();
	            notifyStmt.close();
           	
            
       		} // end for
       		
       		
       		// Set default values to zero starting on the "num_of_notifications" index for the rest of the array
       		for (i = num_of_notifications; i < 12; i++)
       		{
       			eventObj.nt[i] = 0;
       		}
       		
       		
       		System.out.println("num_of_notifications = " + num_of_notifications);
       		for (i = 0; i < 12; i++)
       		{
       			System.out.println("eventObj.nt[" + i + "] = " + eventObj.nt[i]);	
       		}
       		
       		
            conMain.close();
            eventObj.recruiterids = recruiterids;
            System.out.println("--- Out getEvent() ---");
			return eventObj;
        }
		}
		catch(SQLException sqle)
		{
			sqle.printStackTrace(System.out);
		  	cstmt.close();
		  	stmt.close();
			if (rset != null)
		  		rset.close();
			conMain.close();
		  	throw sqle;
		}
		catch(Exception e){
			e.printStackTrace(System.out);
			cstmt.close();
		   	stmt.close();
			if (rset != null)
		  		rset.close();
			conMain.close();
		  	throw new RemoteException(e.getMessage());
		}
    }

    public boolean deleteEvent(long id, long teamid, long recruiterid) throws RemoteException, SQLException {
        try{
            con=getDbConnection();         
            
            String t = "select datetype, eventtype FROM tEvent where id = ? and teamid = ? and recruiterid= ?";
            String dateType="";
            long jobid=0;
            	pstmt = con.prepareStatement(t);
            	pstmt.setLong(1,id);
            	pstmt.setLong(2,teamid);
            	pstmt.setLong(3,recruiterid);
            	ResultSet rset = pstmt.executeQuery();
            	    if(rset.next()){
            		dateType = rset.getString(1);
            		jobid = rset.getLong(2);
            	}            		
            rset.close();
            pstmt.close();
            
            if (dateType == null) dateType="";
            if( dateType.compareTo("I") == 0 ){            	
            	pstmt = con.prepareStatement("update tINTERVIEWschedule set dateinterview = null,dateupdated=sysdate where id = ?");
            	pstmt.setLong(1, jobid );
            	pstmt.executeUpdate();
            	pstmt.close();            	
            }           
            else if(dateType.compareTo("H") == 0 ){
            	pstmt = con.prepareStatement("update tINTERVIEWschedule set datehired = null,dateupdated=sysdate where id = ?");
            	pstmt.setLong(1, jobid );
            	pstmt.executeUpdate();
            	pstmt.close();
            }         

            pstmt = con.prepareStatement("DELETE  FROM  tEvent where id = ? and teamid = ? and recruiterid= ?");
            pstmt.setLong(1, id);
	        pstmt.setLong(2, teamid);
	        pstmt.setLong(3, recruiterid);
	        pstmt.executeUpdate();
	        pstmt.close();
	        
			pstmt = con.prepareStatement("DELETE FROM  tEvent_contacts where eventid = ? and teamid = ?");
			pstmt.setLong(1, id);
		    pstmt.setLong(2, teamid);
		    pstmt.executeUpdate();
		    pstmt.close();

			// delete all tevent_notifications for the given event
			pstmt = con.prepareStatement("delete from tevent_notifications where eventid = ? and teamid = ?");
			pstmt.setLong(1, id);
		    pstmt.setLong(2, teamid);
		    pstmt.executeUpdate();
		    pstmt.close();
	        
	        con.close();

        return true;
        }
          catch(SQLException sqle)
            {
                pstmt.close();
                con.close();
                throw sqle;
            }
            catch(Exception e){
                pstmt.close();
               con.close();
               throw new RemoteException(e.getMessage());
            }
    }    

}
