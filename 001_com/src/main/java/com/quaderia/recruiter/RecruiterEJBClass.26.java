package com.quaderia.recruiter;
import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {

	private Connection con;
	private PreparedStatement pstmt = null;
	/**
	 * Deletes the reminder created by the recruiter and its contact rows.
	 * 
	 * @exception java.rmi.RemoteException
	 */
	public boolean deleteReminder(long eventId, long teamid, long recruiterid)
			throws java.rmi.RemoteException, SQLException {
		System.out.println("enter deleteReminder");
		try {
			con = getDbConnection();
			// First delete the reminder, from tevent
			System.out.println("EventId:" + eventId + ",recruiterid:"
					+ recruiterid);
			pstmt = con
					.prepareStatement("DELETE  FROM  tEvent where id = ?  and teamid = ? and creatorid= ?");
			pstmt.setLong(1, eventId);
			pstmt.setLong(2, teamid);
			pstmt.setLong(3, recruiterid);
			pstmt.executeUpdate();
			pstmt.close();
			// last point, delete rows in tEvent_contacts associating with this
			// reminder deleted above
			pstmt = con
					.prepareStatement("DELETE FROM  tEvent_contacts where eventid = ? and teamid = ?");
			pstmt.setLong(1, eventId);
			pstmt.setLong(2, teamid);
			pstmt.executeUpdate();
			pstmt.close();
			con.close();
			System.out.println("END deleteReminder");
			return true;
		} catch (SQLException se) {
			se.printStackTrace(System.out);
			pstmt.close();
			con.close();
			throw se;
		} catch (Exception e) {
			pstmt.close();
			con.close();
			throw new java.rmi.RemoteException(e.getMessage());
		}

	}
	
	/**
	 * Finds the events of a recruiter, or of the recruiters in the id list,
	 * that overlap the given event.
	 * @param r_id recruiter id
	 * @param rec the event to check
	 * @returns array of RecEvents, empty if no events conflict
	 * @throws java.rmi.RemoteException
	 */
	public RecEventObject[] checkConflictingEvents(long r_id, RecEventObject rec) throws java.rmi.RemoteException, SQLException {
		try {
			con = getDbConnection();
			
			ResultSet rs = null;
			PreparedStatement pstmt = null;
			
			Date startDate = new Date(rec.event_date);
			Date endDate = new Date(rec.event_date
					+ (rec.duration * 60 * 1000));
			Date minDate = new Date(rec.event_date -86400000);
			Timestamp startDateTS = new Timestamp(startDate.getTime());
			Timestamp endDateTS = new Timestamp(endDate.getTime());
			Timestamp minDateTS = new Timestamp(minDate.getTime());
			
			
			String qryString = "SELECT ID,RECRUITERID, CUSTOMERID, EVENTDATE , TITLE, DURATION,"
					+ "EVENTTYPE,NOTES,PRIORITY,STATUS,TEAMID,DATETYPE,OPTIONAL,PRIVATE  FROM TEVENT "
					+ "WHERE RECRUITERID IN  (Select * from THE (Select cast(sf_inlist(?)"
					+ " as sf_inlist_table_type ) from dual ) b  ) "
					+ "AND TEVENT.EVENTDATE BETWEEN"
					+ " ? AND ? AND (TEVENT.EVENTDATE+TEVENT.DURATION/1440) BETWEEN ? AND ? AND TEAMID =? AND TEVENT.OPTIONAL !=2" 
					+ " UNION SELECT ID,RECRUITERID, CUSTOMERID, EVENTDATE , TITLE, DURATION,"
					+ "EVENTTYPE,NOTES,PRIORITY,STATUS,TEAMID,DATETYPE,OPTIONAL,PRIVATE  FROM TEVENT "
					+ "WHERE TEVENT.ID IN (select EVENTID from TRECRUITEREVENT where recruiterid in (Select * from THE (Select cast(sf_inlist(?)"
					+ " as sf_inlist_table_type ) from dual ) b  ) and TEAMID=?) AND TEVENT.EVENTDATE BETWEEN"
					+ " ? AND ? AND (TEVENT.EVENTDATE+TEVENT.DURATION/1440) BETWEEN ? AND ? AND TEVENT.TEAMID =? AND TEVENT.OPTIONAL !=2"					
					+ " ORDER BY EVENTDATE,DURATION desc, ID";
			
			int col = 1;
			pstmt = con.prepareStatement(qryString, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			//check the TEVENTS first
			if(rec.recruiterids!= null && rec.recruiterids.length() > 0) {
				pstmt.setString(col++, rec.recruiterids);
			} else {
				pstmt.setString(col++, r_id + "");
			}
			pstmt.setTimestamp(col++, minDateTS);
			pstmt.setTimestamp(col++, endDateTS);
			pstmt.setTimestamp(col++, startDateTS);
			pstmt.setTimestamp(col++, endDateTS);
			pstmt.setLong(col++, rec.teamid);
			//check the TRECRUITEREVENTS now
			if(rec.recruiterids!= null && rec.recruiterids.length() > 0) {
				pstmt.setString(col++, rec.recruiterids);
			} else {
				pstmt.setString(col++, r_id + "");
			}
			pstmt.setLong(col++, rec.teamid);
			pstmt.setTimestamp(col++, minDateTS);
			pstmt.setTimestamp(col++, endDateTS);
			pstmt.setTimestamp(col++, startDateTS);
			pstmt.setTimestamp(col++, endDateTS);
			pstmt.setLong(col++, rec.teamid);
			rs = pstmt.executeQuery();
				
			Vector events = new Vector();
			while (rs.next()) {
				// create the RecEvent object for given event date
				long id = rs.getLong("ID");
				RecEventObject r = new RecEventObject(id);
				r.customer_id = rs.getLong("CUSTOMERID");
				r.event_date = rs.getTimestamp("EVENTDATE").getTime();
				r.title = rs.getString("TITLE");
				r.duration = rs.getInt("DURATION");
				r.event_type = rs.getInt("EVENTTYPE");
				r.notes = rs.getString("NOTES");
				r.priority = rs.getInt("PRIORITY");
				r.status = rs.getInt("STATUS");
				r.teamid = rs.getLong("TEAMID");
				r.recruiter_id = rs.getLong("RECRUITERID");
				r.datatype = rs.getString("DATETYPE");
				r.optional = rs.getInt("OPTIONAL");
				r.privateEvent = rs.getInt("PRIVATE");
				//If the event is private and the recruiter ID's don't match, then hide the title and note
				if(r.privateEvent == 1 && (r_id != r.recruiter_id)){
					r.title 	= "Private Event"; 	
					r.notes	 	= "";
				}
				events.addElement(r);
			}
			// Finally put all the events in an array
			rs.close();
			pstmt.close();
			con.close();
			RecEventObject[] e = new RecEventObject[events.size()];
			events.copyInto(e);
			return e;
			

		} catch (SQLException se) {
			se.printStackTrace(System.out);
			pstmt.close();
			con.close();
			throw se;
		} catch (Exception e) {
			e.printStackTrace(System.out);
			pstmt.close();
			con.close();
			throw new java.rmi.RemoteException(e.getMessage());
		}

	}
	/**
	 * Returns the events the given contact is attached to within the team.
	 * 
	 * @param customer_id
	 *            long
	 * @exception java.rmi.RemoteException
	 */
	public RecEventObject[] getlistOfCustomerEvents(long customer_id, long teamid)
			throws java.rmi.RemoteException, SQLException {
		System.out.println("--- In getlistOfCustomerEvents() ---");
		con = getDbConnection();
		ResultSet rs;
		PreparedStatement pstmt = null;
		Vector events = new Vector();
		RecEventObject[] RecEvents = null;
		try {
			String qryString = "select e.id, e.eventdate, e.recruiterid, e.title, e.duration, e.notes, e.private from tevent e, tevent_contacts ec where e.id=ec.eventid AND ec.contactid = ? and e.teamid = ? and e.optional in (0,1,3) order by eventdate desc ";
			pstmt = con.prepareStatement(qryString);
			pstmt.setLong(1, customer_id);
			pstmt.setLong(2, teamid);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				// create the RecEvent object for given event date
				RecEventObject r = new RecEventObject(rs.getLong("id"));
				r.event_date = rs.getTimestamp("eventdate").getTime();
				r.recruiter_name = getRecruiterName2(con, teamid,
						rs.getLong("recruiterid"));
				r.title = rs.getString("title");
				r.duration = rs.getInt("duration");
				r.notes = rs.getString("notes");
				r.privateEvent = rs.getInt("private");
				r.recruiter_id = rs.getLong("recruiterid");
				events.addElement(r);
				System.out.println("customer id = "+customer_id+"   ||   event.title = "+r.title+"   ||   event.private = "+r.privateEvent);
			}
			rs.close();
			pstmt.close();
			con.close();
			// Finally put all the events in an array
			RecEvents = new RecEventObject[events.size()];
			events.copyInto(RecEvents);
		} catch (SQLException se) {
			pstmt.close();
			con.close();
			se.printStackTrace();
			System.out.println("SQLException = " + se.getMessage());
		} catch (Exception e) {
			pstmt.close();
			con.close();
			e.printStackTrace();
			System.out.println("Exception = " + e.getMessage());
		}
		
		System.out.println("--- End getlistOfCustomerEvents() ---");
		return RecEvents;
	}

	/**
	 * This function returns the list of all events for particular recruiter for
	 * given date range.
	 * 
	 * @param recruiterid
	 *            long
	 * @param eventlistobject
	 *            date range, team and optional recruiter id list
	 * @exception java.rmi.RemoteException
	 */
	public RecEventObject[] getlistOfEvents(long recruiterid,
			EventListObject eventlistobject) throws java.rmi.RemoteException,
			SQLException {
		try {
			con = getDbConnection();
			ResultSet rs;
			PreparedStatement pstmt = null;
			long date = eventlistobject.fromDate;
			long todate = eventlistobject.toDate;
			int count_calls = 1;
			Date d1;
			Date d2;
			// without an end date the range runs up to now
			if (todate == 0) {
				d2 = new Date();
				d1 = new Date(date);
			} else {
				d1 = new Date(date);
				d2 = new Date(todate);
			}
				
			Timestamp fromDate = new Timestamp(d1.getTime());
			Timestamp toDate = new Timestamp(d2.getTime());
			//recruiter condition: "=?" for a single id, "IN (...)" for an id list
			String q_oneID = "";
			String q_one = "=?";
			String q_more = "IN (Select /*+ cardinality(b 10) */ * from THE (Select cast(sf_inlist(?) as sf_inlist_table_type ) from dual where rownum >= 0) b)";
			if(eventlistobject.recruiterids!= null && eventlistobject.recruiterids.length() > 0) {
				q_oneID = q_more;
			} else {
				q_oneID = q_one;
			}
			
			String qryString = "SELECT /*+ index(tevent pk_event) */ TEVENT.ID ID,TEVENT.RECRUITERID RECRUITERID, "
					+ "TEVENT.CUSTOMERID CUSTOMERID, TCUSTOMER.FIRSTNAME||' '||TCUSTOMER.LASTNAME as CUSTOMERNAME, TEVENT.EVENTDATE EVENTDATE, TEVENT.TITLE TITLE, TEVENT.DURATION DURATION,"
					+ "nvl(TEVENT.EVENTTYPE,-1) EVENTTYPE,TEVENT.ACTIVITYID ACTIVITYID,"
					+ "TEVENT.NOTES NOTES,TEVENT.PRIORITY PRIORITY,TEVENT.STATUS STATUS,TEVENT.TEAMID TEAMID,TEVENT.DATETYPE DATETYPE,"
					+ "TEVENT.OPTIONAL OPTIONAL,TEVENT.PRIVATE PRIVATE,TEVENT.LEADTIME LEADTIME,TEVENT.LAGTIME LAGTIME"
					+ " FROM "
					+ "\t (select /*+ cardinality (eid 10) */ distinct id from "
					+ "\t\t\t(select /*+ index(tevent IDX_TEVENT_CAL_1) */ id from tevent "
					+ "\t\t\twhere recruiterid " + q_oneID
					+ "     \tand ((EVENTDATE <= ? and dtend >= ?) or (eventdate >= ? and eventdate <= ?)) "
					+ " \t\tunion " 
					+ " \t\tselect /*+ index(e IDX_TEVENT_CAL_2 rece IDX_TREC_EVENT_RECID) */ distinct e.id "
					+ "\t\t\tfrom tevent e, trecruiterevent rece "  
					+ "   \twhere ((e.EVENTDATE <= ? and e.dtend >= ?) or (e.eventdate >= ? and e.eventdate <= ?)) "
					+ "     \tand e.id = rece.EVENTID and rece.recruiterid "+q_oneID+") eid"
					+ "\t\t) a, " 
					+ "   TEVENT, TCUSTOMER WHERE a.id = TEVENT.id and " 
					+ "TEVENT.status_new = 'ACTIVE' AND TEVENT.OPTIONAL IN (0,1,3) and "
					+ " TEVENT.CUSTOMERID=TCUSTOMER.ID(+) and customerid not in (select customerid as id from tcustomerexcludedrecruiters where customerid= tevent.customerid and recruiterid = ? and teamid = ?) "
					+ " ORDER BY TEVENT.EVENTDATE,TEVENT.DURATION desc, TEVENT.ID";
					
			pstmt = con.prepareStatement(qryString,
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			if(eventlistobject.recruiterids!= null && eventlistobject.recruiterids.length() > 0) {
				pstmt.setString(count_calls++, eventlistobject.recruiterids);
			} else {
				pstmt.setLong(count_calls++, recruiterid);
			}
			pstmt.setTimestamp(count_calls++, fromDate);
			pstmt.setTimestamp(count_calls++, fromDate);
			pstmt.setTimestamp(count_calls++, fromDate);
			pstmt.setTimestamp(count_calls++, toDate);
			pstmt.setTimestamp(count_calls++, fromDate);
			pstmt.setTimestamp(count_calls++, fromDate);
			pstmt.setTimestamp(count_calls++, fromDate);
			pstmt.setTimestamp(count_calls++, toDate);
			if( eventlistobject.recruiterids!= null && eventlistobject.recruiterids.length() > 0) {
				pstmt.setString(count_calls++, eventlistobject.recruiterids);
			} else {
				pstmt.setLong(count_calls++, recruiterid);
			}
			pstmt.setLong(count_calls++, recruiterid);
			pstmt.setLong(count_calls++, eventlistobject.teamid);
			rs = pstmt.executeQuery();
			Vector events = new Vector();
			while (rs.next()) {
				// create the RecEvent object for given event date
				long _id = rs.getLong("ID");
				long _customer_id = rs.getLong("CUSTOMERID");
				long _date = rs.getTimestamp("EVENTDATE").getTime();
				String _title = rs.getString("TITLE");
				int _duration = rs.getInt("DURATION");
				RecEventObject r = new RecEventObject(_id);
				r.customer_id = _customer_id;
				r.customer_name = rs.getString("CUSTOMERNAME");
				System.out.println("CURRENT CUSTOMER NAME="+r.customer_name);
				r.event_date = _date;
				r.title = _title;
				r.duration = _duration;
				r.event_type = rs.getInt("EVENTTYPE");

				r.activityid = rs.getLong("ACTIVITYID");

				Clob notesClob = (Clob) rs.getObject("NOTES");
				r.notes = getTextFromClob(notesClob);

				r.priority = rs.getInt("PRIORITY");
				r.status = rs.getInt("STATUS");
				r.teamid = rs.getLong("TEAMID");
				r.recruiter_id = rs.getLong("RECRUITERID");
				r.datatype = rs.getString("DATETYPE");
				r.optional = rs.getInt("OPTIONAL");
				r.privateEvent = rs.getInt("PRIVATE");
				r.leadtime = rs.getInt("LEADTIME");
				r.lagtime = rs.getInt("LAGTIME");

				//If the event is private and the recruiter ID's don't match, then hide the title and note
				if(r.privateEvent == 1 && (recruiterid != r.recruiter_id)){
					r.title 	= "Private Event"; 	
					r.notes	 	= "";
				}
				events.addElement(r);
			}
			System.out.println("the length of the events vector is = "
					+ events.size());
			rs.close();
			pstmt.close();
			con.close();
			// Finally put all the events in an array
			RecEventObject[] RecEvents = new RecEventObject[events.size()];
			events.copyInto(RecEvents);
			return RecEvents;
		} catch (SQLException se) {
			pstmt.close();
			con.close();
			se.printStackTrace();
			System.out.println("SQLException = " + se.getMessage());
			throw se;
		} catch (Exception e) {
			pstmt.close();
			con.close();
			e.printStackTrace();
			System.out.println("SQLException = " + e.getMessage());
			throw new java.rmi.RemoteException(e.getMessage());
		}
	}

}
