package com.quaderia.recruiter;
import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.ejb.SessionBean;
import oracle.sql.CLOB;

public class RecruiterEJBClass implements SessionBean {
	private Connection con;
	private PreparedStatement pstmt = null;
	
	public RecEventObject[] getlistOfReminders(long recruiterid, EventListObject elo) throws RemoteException,java.sql.SQLException {
		System.out.println("MARLOW GETTING REMINDERS 1 -----------------");
		try{
			System.out.println("MARLOW GETTING REMINDERS 2 -------------------");
			con = getDbConnection();
			long eventId =0;
			String sqlStr="";
			String sqlStrRecruiters = "";
			Vector events = new Vector();
			PreparedStatement pStmt=null;

			long fromDate=elo.fromDate;
			long toDate=elo.toDate;
			int cnt=1;
			RecEventObject ev=null;
			Date fromDt=null;
			String vOptional="";
			if(elo.EventId!=0) eventId=elo.EventId;
			
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(new Date());
			calendar.set(Calendar.HOUR_OF_DAY,23);
			calendar.set(Calendar.MINUTE, 59);
			
			Timestamp toEndDate = new Timestamp(calendar.getTime().getTime());
			
			Date now=null;
			if(toDate==0) {
				now = new Date();
				fromDt = new Date(fromDate);
			}else{
				fromDt = new Date(fromDate);
				now = new Date(toDate);
			}
			
			// completed tasks are looked up in a window of three years before the from date
            Timestamp threeMonthsBeforeFromDate = new Timestamp(fromDt.getTime() -(long)3*365*24*60*60*1000);
			
			Timestamp from = new Timestamp(fromDt.getTime());
			Timestamp to   = new Timestamp(now.getTime());  
			
			System.out.println("threeMonthsBeforeFromDate = " + threeMonthsBeforeFromDate);
			
			System.out.println("GETTING REMINDERS " + elo.recruiterids);
			
			// a list holding only the recruiter's own id is treated as the recruiter itself
			if(deNull(elo.recruiterids).matches("^\\d+$") && Long.parseLong(elo.recruiterids) == recruiterid)
			{
				elo.recruiterids = "";
				System.out.println("GETTING REMINDERS2: " + elo.recruiterids);
				System.out.println("RecruiterId: " + recruiterid);
		    }
			
			String flatRecruiterIds = "";
			String whereClauseStr4Flattening = "";
			if((elo.recruiterids!=null) && (elo.recruiterids.length()>0) )
			{
				whereClauseStr4Flattening="(recruiterid in (select /*+ cardinality(b 10) */ * from the (select cast(sf_inlist(?) as sf_inlist_table_type) from dual where rownum >= 0) b)) and (recruiterid = ? or creatorid=? or private = 0) ";
			}else {
				whereClauseStr4Flattening = "recruiterid = ? ";
				// also include the events this recruiter created for other recruiters
				sqlStrRecruiters+=" union all ";
			
				String sqlPrivate = "";
				
			    sqlPrivate+="select /*+ index (tevent idx_tevent_sort3) */ id from tevent where ";
				sqlPrivate+="teamid = ? and creatorid = ? and recruiterid <> ? and eventdate between ? and ? and optional = 4 "; //optional=4

				sqlPrivate+="union all ";
				
				sqlPrivate+="select /*+ index (tevent idx_tevent_sort3) */ id from tevent where ";
				
				sqlPrivate+="teamid = ? and creatorid = ? and recruiterid <> ? and eventdate between ? and ? and optional = 2"; //optional=2
				
				sqlStrRecruiters+=sqlPrivate;				
			}
			
			String sqlStr2="select /*+ index(r1 PK_TRECRUITER), index(r2 PK_TRECRUITER) */ t.id, t.recruiterid, t.customerid, t.eventdate , t.title,"+
				" t.duration, t.eventtype, t.notes, t.priority, t.status, t.teamid, t.datetype, t.optional,"+
				" t.result, t.private,t.creatorid, nvl(t.task_type,0) tasktype,r1.firstname as rec_firstname,r1.lastname as rec_lastname, " + 
				"r2.firstname as creator_firstname,r2.lastname as creator_lastname, "+
				" (SELECT /*+ index(ec IDX_TEVENT_CONTACTS)*/ (trim(c.firstname) || ' ' || trim(c.lastname) || '~~~' || c.id || '~~~' || c.companyname) cInfo "+
				" FROM tevent_contacts ec, tcustomer c "+ 
				"  WHERE ec.eventid=t.id AND ec.contactid=c.id AND ROWNUM=1) "+
				"customerInfo,t.completed_pct "+
				"from tevent t, trecruiter r1,trecruiter r2, " +
				"(select /*+ index (tevent idx_tevent_sort2) */ id from tevent where ";

			sqlStr2+="teamid = ?";
			sqlStr2+=" and ";
			sqlStr2+= whereClauseStr4Flattening + " and eventdate between ? and ? and optional = 4 ";
	
			sqlStr2+="union all ";
			
			sqlStr2+="select /*+ index (tevent idx_tevent_sort2) */ id from tevent where ";
			
			sqlStr2+="teamid = ?";
			sqlStr2+=" and ";
			sqlStr2+= whereClauseStr4Flattening + " and eventdate between ? and ? and optional = 2"; //optional=2

			sqlStr2+= sqlStrRecruiters;
		  
		    sqlStr2+=") eu ";
			sqlStr2+="where "+
					 "t.id = eu.id and t.recruiterid=r1.id(+) AND t.creatorid=r2.id(+) ";
			
			sqlStr2+= "order by t.eventdate desc";

			pStmt= con.prepareStatement(sqlStr2,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			int cntChk = 1;

			pStmt.setLong(cntChk++, elo.teamid);
			if((elo.recruiterids!=null) && (elo.recruiterids.length()>0) ){
				pStmt.setString(cntChk++, elo.recruiterids);
				pStmt.setLong(cntChk++, recruiterid);
				pStmt.setLong(cntChk++, recruiterid);
			}else{
				pStmt.setLong(cntChk++, recruiterid);
			}
			pStmt.setTimestamp(cntChk++, from);
			pStmt.setTimestamp(cntChk++, to);

			pStmt.setLong(cntChk++, elo.teamid);
			if((elo.recruiterids!=null) && (elo.recruiterids.length()>0) ){
				pStmt.setString(cntChk++, elo.recruiterids);
				pStmt.setLong(cntChk++, recruiterid);
				pStmt.setLong(cntChk++, recruiterid);
			}else{
				pStmt.setLong(cntChk++, recruiterid);
			}
			
			pStmt.setTimestamp(cntChk++, threeMonthsBeforeFromDate);
			pStmt.setTimestamp(cntChk++, to);
			
			if((elo.recruiterids==null) || (elo.recruiterids.length()==0))  {
				
				pStmt.setLong(cntChk++, elo.teamid);
				pStmt.setLong(cntChk++, recruiterid);
				pStmt.setLong(cntChk++, recruiterid);
				pStmt.setTimestamp(cntChk++, from);
				pStmt.setTimestamp(cntChk++, to);

				pStmt.setLong(cntChk++, elo.teamid);
				pStmt.setLong(cntChk++, recruiterid);
				pStmt.setLong(cntChk++, recruiterid);
				pStmt.setTimestamp(cntChk++, threeMonthsBeforeFromDate);
				pStmt.setTimestamp(cntChk++, to);
			}
		    
		    long l1 = System.currentTimeMillis();
			ResultSet rs = pStmt.executeQuery();
			long l2 = System.currentTimeMillis();
			
			System.out.println("MARLOW GETTING REMINDERS 3 -----------------" + (l2-l1));
			
			while (rs.next()) {
			
				ev = null;
				
				eventId = rs.getLong("ID");
				
					// customerInfo is "name~~~id~~~company"
					String cInfo = deNull(rs.getString("customerInfo"));
					
					String custName = "";
					long custId = 0;
					String custCompany = "";
					if(!cInfo.equals(""))
					{
						String[] cTkns = cInfo.split("~~~");
						
						if(cTkns.length>0)
							custName  = cTkns[0];
						
						if(cTkns.length>1)
							if(cTkns[1].matches("^\\d+$"))
								custId    = Long.parseLong(cTkns[1]);
							
						if(cTkns.length>2)
							custCompany = cTkns[2];
					}

					//add all to Object
					long event_date=rs.getTimestamp("EVENTDATE").getTime();
					String title=rs.getString("TITLE");
					
					int duration=rs.getInt("DURATION");
					ev = new RecEventObject(eventId);
					ev.customer_id = custId;
					ev.customer_name = custName;
					if(!custCompany.equals(""))
						ev.customer_name += " (" + custCompany + ")";
					ev.event_date = event_date;
					ev.title=title;
					ev.duration=duration;
					ev.event_type=rs.getInt("EVENTTYPE");
					ev.notes=getTextFromNClob((CLOB )rs.getObject("NOTES"));
					ev.priority=rs.getInt("PRIORITY");
					ev.status=rs.getInt("STATUS");
					ev.teamid=rs.getLong("TEAMID");
					ev.recruiter_id=rs.getLong("RECRUITERID");
					ev.datatype=rs.getString("DATETYPE");
					ev.optional=rs.getInt("OPTIONAL");
					ev.result=rs.getString("RESULT");
					ev.privateEvent=rs.getInt("PRIVATE");
					ev.creatorid=rs.getLong("creatorid");
					ev.task_type=rs.getInt("tasktype");
					ev.creatorName=deNull(rs.getString("creator_firstname"))+" "+deNull(rs.getString("creator_lastname"));
					ev.creatorName = ev.creatorName.trim();
					ev.task_completed=rs.getInt("completed_pct");
					ev.recruiter_name = deNull(rs.getString("rec_firstname"))+" "+deNull(rs.getString("rec_lastname"));
					ev.recruiter_name = ev.recruiter_name.trim();
					events.addElement(ev);
			}
			
			System.out.println("the length of the events vector is = " + events.size());
			
			rs.close();
			pStmt.close();
			con.close();
			long l3 = System.currentTimeMillis();
			
			System.out.println("MARLOW GETTING REMINDERS 4 -----------------" + (l3-l1));

			// Convert the Vector to a Java Array
			RecEventObject[] eventArray = new RecEventObject[events.size()];
			events.copyInto(eventArray);
			return eventArray; 
			
		} catch (SQLException e) {
			e.printStackTrace(System.out);
			pstmt.close();
			con.close();
			System.out.println("SQLException = " + e.getMessage());
			
			throw e;
		} catch (Exception e1) {
			e1.printStackTrace(System.out);
			pstmt.close();
			con.close();
			System.out.println("SQLException = " + e1.getMessage());
			throw new RemoteException(e1.getMessage());
		}
	}
	
	public RecEventObject[] getlistOfRemindersOnly(long recruiterid,EventListObject elo) throws RemoteException,java.sql.SQLException {
		try{
			con = getDbConnection();
			String sqlStr="";
			DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
			long eventId =0;
			Vector events = new Vector();
			PreparedStatement pStmt=null;

			int cnt=1;
			RecEventObject ev=null;
			
			String datefrom=sdf.format(new java.util.Date(elo.fromDate));
			String dateto=sdf.format(new Date());
			if(elo.toDate>0) dateto=sdf.format(new java.util.Date(elo.toDate));
			String endDt= sdf2.format(new Date())+" 23:59:59";
			
			// a non-zero EventId is used as the contact id to filter on
			if(elo.EventId!=0) eventId=elo.EventId;
			
			sqlStr ="SELECT e.ID, e.RECRUITERID, e.EVENTDATE , e.TITLE,"+
				" e.DURATION, e.EVENTTYPE,e.NOTES, e.PRIORITY, e.STATUS, e.TEAMID,"+
				" e.DATETYPE, e.OPTIONAL, e.RESULT, e.creatorid, (select t1.firstname || ' ' || t1.lastname from trecruiter t1 where t1.id=e.recruiterid) recruitername, (select t2.firstname || ' ' || t2.lastname from trecruiter t2 where t2.id=e.creatorid) creatorname, nvl(e.task_type,0) tasktype ";
			
			if(eventId==0)
				sqlStr+= " FROM TEVENT e WHERE ";
			else
				sqlStr+= " FROM tevent_contacts ec, tevent e WHERE ec.contactid=? and e.id=ec.eventid and ";
				
			sqlStr+= " e.teamid=? AND ((e.EVENTDATE BETWEEN to_date(?,'yyyy-mm-dd hh24:mi:ss') AND to_date(?,'yyyy-mm-dd hh24:mi:ss') AND (e.OPTIONAL=2 OR e.OPTIONAL=4)) OR (e.EVENTDATE < to_date(?,'yyyy-mm-dd hh24:mi:ss') AND e.OPTIONAL=2 ))  and e.status_new = 'ACTIVE' AND (e.private=0 or e.recruiterid=? or e.creatorid=?) ";
			sqlStr+= " ORDER BY e.eventdate desc";
			
			System.out.println("dateFrom="+datefrom);
			System.out.println("dateTo="+dateto);
			System.out.println("endOfDay="+endDt);
			
			// viewAction limits the number of rows returned
			if(elo.viewAction!=0){
				sqlStr = "SELECT * FROM ("+sqlStr+") WHERE ROWNUM <= ? ";
			}
			
            pStmt= con.prepareStatement(sqlStr,ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            
            if(eventId!=0) pStmt.setLong(cnt++,eventId);
            
		    pStmt.setLong(cnt++, elo.teamid);
			pStmt.setString(cnt++, datefrom);
			pStmt.setString(cnt++, dateto);
			pStmt.setString(cnt++, endDt);
			
			pStmt.setLong(cnt++,recruiterid);
			pStmt.setLong(cnt++,recruiterid);
			
			if(elo.viewAction!=0)	pStmt.setInt(cnt++, elo.viewAction);
			
			ResultSet rs = pStmt.executeQuery();
			
			while (rs.next()) {
			
				ev = null;
				
				eventId = rs.getLong("ID");
				
				//add all to Object
				long event_date=rs.getTimestamp("EVENTDATE").getTime();
				String title=rs.getString("TITLE");
				
				int duration=rs.getInt("DURATION");
				ev = new RecEventObject(eventId);
				ev.event_date = event_date;
				ev.title=title;
				ev.duration=duration;
				ev.event_type=rs.getInt("EVENTTYPE");
				ev.notes=getTextFromNClob((CLOB )rs.getObject("NOTES"));
				ev.priority=rs.getInt("PRIORITY");
				ev.status=rs.getInt("STATUS");
				ev.teamid=rs.getLong("TEAMID");
				ev.recruiter_id=rs.getLong("RECRUITERID");
				ev.datatype=rs.getString("DATETYPE");
				ev.optional=rs.getInt("OPTIONAL");
				ev.result=rs.getString("RESULT");
				ev.creatorid=rs.getLong("creatorid");
				ev.recruiter_name =rs.getString("recruitername");
				ev.customer_name =rs.getString("creatorname");
				ev.task_type=rs.getInt("tasktype");
				System.out.println("ejb title is: " + title);
				System.out.println("ejb type is: " + rs.getInt("tasktype"));
				events.addElement(ev);
			}
			
			rs.close();
			pStmt.close();
			con.close();
		
			// Convert the Vector to a Java Array
			RecEventObject[] eventArray = new RecEventObject[events.size()];
			events.copyInto(eventArray);
			return eventArray;
			
		} catch (SQLException e) {
			e.printStackTrace(System.out);
			pstmt.close();
			con.close();
			throw e;
		} catch (Exception e1) {
			e1.printStackTrace();
			pstmt.close();
			con.close();
			System.out.println("SQLException = " + e1.getMessage());
			throw new RemoteException(e1.getMessage());
		}
	}

	public Boolean setTaskAsCompleted(long eventId,long teamId,long recruiterid, int flag) throws RemoteException, SQLException {
		try {
			con = getDbConnection();
			long recId =0;
			String sqlStr="";
			// flag 0 marks an open task (optional=2) as completed (optional=4), otherwise reopens it
			if(flag==0)
				sqlStr="update tevent set optional=4,completed_pct=100 where id =? and teamid =? and (creatorid=? or recruiterid=?) and optional=2";
			else
			   sqlStr="update tevent set optional=2,completed_pct=0 where id =? and teamid =? and (creatorid=? or recruiterid=?) and optional=4";
			PreparedStatement pStmt = con.prepareStatement(sqlStr);
			pStmt.setLong(1, eventId);
			pStmt.setLong(2, teamId);
			pStmt.setLong(3, recruiterid);
			pStmt.setLong(4, recruiterid);
			pStmt.executeUpdate();
			pStmt.close();
			con.close();
			return new Boolean(true);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
			pstmt.close();
			con.close();
			throw e;
		} catch (java.lang.Exception e2) {
			e2.printStackTrace();
			pstmt.close();
			con.close();
			throw new RemoteException(e2.getMessage());
		}
	}
	
	public RecruiterObject declineEvent(long eventId, long teamId, long recruiterId) throws RemoteException, java.sql.SQLException {
		ResultSet rs=null;
		try {
			con = getDbConnection();
			PreparedStatement pStmt = con.prepareStatement("delete from trecruiterevent where eventid=? and recruiterid=? and teamid =?");
			pStmt.setLong(1, eventId);
			pStmt.setLong(2, recruiterId);
			pStmt.setLong(3, teamId);
			pStmt.execute();
			pStmt.close();
			
			// owner of the event
			String get_recruiter_id_stmt = "select id, firstname, lastname , email from trecruiter  where id in (select recruiterid from tevent where id=?"; 
			get_recruiter_id_stmt += " and teamid =?";
			get_recruiter_id_stmt += ")";
			
			PreparedStatement pStmt1 = con.prepareStatement(get_recruiter_id_stmt);
			pStmt1.setLong(1, eventId);
			pStmt1.setLong(2, teamId);
			rs = null;
			rs = pStmt1.executeQuery();
			RecruiterObject ret_rc = null;
			while(rs.next()) {
			
				ret_rc = new RecruiterObject(rs.getLong(1),teamId);
			
				ret_rc.first_name = rs.getString(2);
				ret_rc.last_name = rs.getString(3);
				ret_rc.email = rs.getString(4);
			}
			rs.close();
			pStmt1.close();
			
			con.close();
			return ret_rc;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
			if (rs!=null) rs.close();
			pstmt.close();
			con.close();
			throw e;
		} catch (java.lang.Exception e2) {
			e2.printStackTrace();
			if (rs!=null) rs.close();
			pstmt.close();
			con.close();
			throw new RemoteException(e2.getMessage());
		}
	}

	public RecEventObject[] searchEvents(RecEventObject eventObject) throws RemoteException, java.sql.SQLException {
		PreparedStatement pst = null;
		java.sql.ResultSet rs = null;
		long eventId =0;
		try {
			con = getDbConnection();
			String searchQuery = "SELECT TEVENT.ID, TEVENT.RECRUITERID, TRECRUITER.FIRSTNAME || ' ' || TRECRUITER.LASTNAME REC_NAME, TEVENT.CUSTOMERID, TEVENT.EVENTDATE, TEVENT.TITLE, TEVENT.DURATION, TEVENT.EVENTTYPE, TEVENT.NOTES, TEVENT.PRIORITY, TEVENT.STATUS, TEVENT.TEAMID, TEVENT.DATETYPE, TEVENT.OPTIONAL, TEVENT.RESULT " +
				" FROM TEVENT, TRECRUITER WHERE TEVENT.STATUS_NEW = 'ACTIVE' AND RECRUITERID = ? AND TRECRUITER.ID = TEVENT.RECRUITERID AND TEAMID = ? AND UPPER(TEVENT.TITLE) LIKE ? AND ROWNUM < 100 ";
			pst= con.prepareStatement(searchQuery,ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			// the search text is passed in the notes field
			pst.setLong(1, eventObject.recruiter_id);
			pst.setLong(2, eventObject.teamid);
			pst.setString(3,"%" + eventObject.notes.toUpperCase() + "%");
			
			rs = pst.executeQuery();
			Vector events = new Vector();
			RecEventObject ev;
			
			while (rs.next()) {
				eventId = rs.getLong("ID");
				//add all to Object
				ev = new RecEventObject(eventId);
				ev.customer_id = rs.getLong("CUSTOMERID");
				ev.event_date=rs.getTimestamp("EVENTDATE").getTime();
				ev.title=rs.getString("TITLE");
				ev.duration=rs.getInt("DURATION");
				ev.event_type=rs.getInt("EVENTTYPE");
				ev.notes=getTextFromClob((Clob) rs.getObject("NOTES"));
				ev.priority=rs.getInt("PRIORITY");
				ev.status=rs.getInt("STATUS");
				ev.teamid=rs.getLong("TEAMID");
				ev.recruiter_id=rs.getLong("RECRUITERID");
				ev.datatype=rs.getString("DATETYPE");
				ev.optional=rs.getInt("OPTIONAL");
				ev.recruiter_name =rs.getString("REC_NAME");
				events.addElement(ev);
			}
			
			rs.close();
			pst.close();
			
			// events the recruiter takes part in
			pst= con.prepareStatement("SELECT TEVENT.ID, TEVENT.RECRUITERID, TRECRUITER.FIRSTNAME || ' ' || TRECRUITER.LASTNAME REC_NAME, TEVENT.CUSTOMERID, TEVENT.EVENTDATE, TEVENT.TITLE, TEVENT.DURATION, TEVENT.EVENTTYPE, TEVENT.NOTES, TEVENT.PRIORITY, TEVENT.STATUS, TEVENT.TEAMID, TEVENT.DATETYPE, TEVENT.OPTIONAL, TEVENT.RESULT " +
					" FROM TEVENT, TRECRUITER WHERE TEVENT.ID IN (select EVENTID from TRECRUITEREVENT where recruiterid = ? AND TEAMID = ?) AND TEVENT.STATUS_NEW = 'ACTIVE' AND TRECRUITER.ID = TEVENT.RECRUITERID AND UPPER(TEVENT.TITLE) LIKE ? AND ROWNUM < 100 ORDER BY EVENTDATE desc, DURATION desc, ID ",
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			pst.setLong(1, eventObject.recruiter_id);
			pst.setLong(2, eventObject.teamid);
			pst.setString(3,"%" + eventObject.notes.toUpperCase() + "%");
			
			rs = pst.executeQuery();
			
			while (rs.next()) {
				eventId = rs.getLong("ID");
				//add all to Object
				ev = new RecEventObject(eventId);
				ev.customer_id = rs.getLong("CUSTOMERID");
				ev.event_date=rs.getTimestamp("EVENTDATE").getTime();
				ev.title=rs.getString("TITLE");
				ev.duration=rs.getInt("DURATION");
				ev.event_type=rs.getInt("EVENTTYPE");
				ev.notes=getTextFromClob((Clob) rs.getObject("NOTES"));
				ev.priority=rs.getInt("PRIORITY");
				ev.status=rs.getInt("STATUS");
				ev.teamid=rs.getLong("TEAMID");
				ev.recruiter_id=rs.getLong("RECRUITERID");
				ev.datatype=rs.getString("DATETYPE");
				ev.optional=rs.getInt("OPTIONAL");
				ev.recruiter_name =rs.getString("REC_NAME");
				events.addElement(ev);
			}
			
			rs.close();
			pst.close();
			
			con.close();
		
			// Convert the Vector to a Java Array
			RecEventObject[] eventArray = new RecEventObject[events.size()];
			events.copyInto(eventArray);
			return eventArray;
		} catch (java.sql.SQLException e) {
			if (rs!=null) rs.close();
			if (pst!=null) pst.close();
			con.close();
			e.printStackTrace(System.out);
			throw e;
		} catch (Exception e) {
			if (rs!=null) rs.close();
			if (pst!=null) pst.close();
			con.close();
			e.printStackTrace(System.out);
			throw new RemoteException(e.getMessage());
		}
	}
	
	public boolean insertTeamInClickDatabase(TeamObject tm, long teamId) throws RemoteException, java.sql.SQLException{
		String query = "";
		PreparedStatement pst = null;
		try{
			con = getMysqlClickDbConnection();
			System.out.println("updating mysql click db");
			//insert
			query = "insert into tteam(id, company,department) values(?,?,?)";
			pst=con.prepareStatement(query);
			pst.setLong(1,teamId);
			pst.setString(2,tm.getCompany());
			pst.setString(3,tm.getDepartment());
			pst.execute();
			pst.close();
			con.close();
			return true;
			
		}
		catch(SQLException e){
			e.printStackTrace();
			if (pst!=null) pst.close();
			con.close();
			throw e;
		}
		catch(Exception e){
			e.printStackTrace();
			if (pst!=null) pst.close();
			con.close();
			throw new RemoteException(e.getMessage());
		}
	}
}
