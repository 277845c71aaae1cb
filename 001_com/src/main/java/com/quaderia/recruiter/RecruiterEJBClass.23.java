package com.quaderia.recruiter;

import com.quaderia.shared.MainDBCache;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.ejb.SessionBean;
import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;

public class RecruiterEJBClass implements SessionBean {

	private Connection con;
	private CallableStatement cstmt = null;
	Connection conn = null;

	public boolean insertCandidateReferenceNote(CustomerData customerObj, long team_id, long candidateId)
			throws SQLException, Exception {
		System.out.println("Enter insertCandidateReferenceNote");

		// Candidate id is taken from the Attributes field when it is numeric.
		long CandidateId = 0;
		if (customerObj.Attributes.matches("^\\d+$"))
			CandidateId = Long.parseLong(customerObj.Attributes);

		long RecruiterId = customerObj.recruiter_id;

		PreparedStatement pstmt = null;
		String getReferenceForm = "";
		long customer_id = 0;

		try {

			String data = "";

			con = getDbConnection();

			// Create a one line statement.
			pstmt = con
					.prepareCall(
							"update tcandidatereferences set note=?,RefForm=empty_clob(),DateChecked=?,RecruiterID_Checked=? where candidateid=? and recruiter_teamid=? and customerid=?");

			// Update tcandidatereferences record

			pstmt.setString(1, customerObj.contact_notes);

			// Update DateChecked

			if (customerObj.edit_date == 0)
				pstmt.setNull(2, java.sql.Types.DATE);
			else
				pstmt.setDate(2, new java.sql.Date(customerObj.edit_date));

			pstmt.setLong(3, RecruiterId);

			pstmt.setLong(4, CandidateId);
			pstmt.setLong(5, team_id);
			pstmt.setLong(6, customerObj.getID());

			System.out.println("notes:" + customerObj.contact_notes);
			System.out.println("Date_Checked:" + customerObj.edit_date);
			System.out.println("RecruiterID_Checked:" + RecruiterId);
			System.out.println("Candidateid:" + CandidateId);
			System.out.println("TeamID:" + team_id);
			System.out.println("customerid:" + customerObj.getID());

			// Update record
			pstmt.executeUpdate();
			// Close pstmt.
			pstmt.close();

			pstmt = con.prepareStatement(
					"SELECT RefForm from tcandidatereferences WHERE candidateid=? and recruiter_teamid=? and customerid=? FOR UPDATE");
			pstmt.setLong(1, CandidateId);
			pstmt.setLong(2, team_id);
			pstmt.setLong(3, customerObj.getID());

			ResultSet rs3 = pstmt.executeQuery();

			if (rs3.next()) {
				Clob clob = (oracle.sql.CLOB) rs3.getObject(1);
				OutputStream outstream = ((CLOB) clob).getAsciiOutputStream();
				outstream.write(customerObj.reportsTo.getBytes());
				outstream.flush();
				outstream.close();
			}
			rs3.close();
			pstmt.close();

			// Close connection
			con.close();

			return true;
		}

		catch (SQLException sqlEx) {
			if (pstmt != null)
				pstmt.close();
			con.close();
			System.out.println("SQL Exception:" + sqlEx.getMessage());
			sqlEx.printStackTrace();
			throw sqlEx;
		}

		catch (Exception ex) {
			if (pstmt != null)
				pstmt.close();
			con.close();
			System.out.println("Exception:" + ex.getMessage());
			ex.printStackTrace();
			throw ex;
		}
	}

	public String getReferenceFormTemplate(long teamId) throws SQLException, Exception {
		System.out.println("Enter getReferenceFormTemplate");

		PreparedStatement pstmt = null;
		String getReferenceForm = "";
		ResultSet rs = null;

		try {

			con = getDbConnection();

			String data = "";

			String statement = "select reference_template from tteam where id=?";
			pstmt = con.prepareCall(statement);

			pstmt.setLong(1, teamId);

			rs = pstmt.executeQuery();

			if (rs.next()) {
				data = rs.getString("reference_template");
			}

			rs.close();
			pstmt.close();
			con.close();

			return data;
		}

		catch (SQLException sqlEx) {
			if (pstmt != null)
				pstmt.close();
			if (rs != null)
				rs.close();
			con.close();

			System.out.println("SQL Exception in getReferenceFormTemplate:" + sqlEx.getMessage());
			sqlEx.printStackTrace();
			throw sqlEx;
		}

		catch (Exception ex) {
			if (pstmt != null)
				pstmt.close();
			if (rs != null)
				rs.close();
			con.close();

			System.out.println("Exception in getReferenceFormTemplate:" + ex.getMessage());
			ex.printStackTrace(System.out);
			throw ex;
		}

	}

	public String[] getCandidateReferenceNote(long customer_id, long candidateId, long team_id)
			throws SQLException, Exception {
		System.out.println("Enter getCandidateReferenceNote");

		PreparedStatement pstmt = null;
		String getReferenceForm = "";
		ResultSet rs = null;

		try {

			String data = "";

			con = getDbConnection();

			// Create a one line statement.
			pstmt = con.prepareCall(
					"select ref.note,ref.refform,ref.DateChecked,ref.RecruiterID_Checked,rec2.lastname as Rec_Last_Check,rec2.firstname as Rec_First_Check,datecreated, rec1.lastname as Rec_Last_Enter,rec1.firstname as Rec_First_Enter from tcandidatereferences ref,trecruiter rec1,trecruiter rec2 where candidateid=? and recruiter_teamid=? and customerid=? and ref.active=1 "
							+ "AND ref.RecruiterID=rec1.id (+) AND ref.RecruiterID_Checked=rec2.id (+)");
			pstmt.setLong(1, candidateId);
			pstmt.setLong(2, team_id);
			pstmt.setLong(3, customer_id);

			rs = pstmt.executeQuery();

			String returnData[] = new String[9];

			if (rs.next()) {
				CLOB clob = null;

				System.out.println("CheckFirst: " + rs.getString("Rec_First_Check"));
				System.out.println("CheckID: " + rs.getString("RecruiterID_Checked"));

				returnData[0] = deNull(rs.getString("note"));
				clob = ((OracleResultSet) rs).getCLOB("refform");
				if (null != clob) {
					returnData[1] = deNull(convertClobData(clob));

					System.out.println("Clob Not Null");
				}

				// date checked
				if (rs.getDate("DateChecked") == null) {
					returnData[2] = "0";
				} else {
					returnData[2] = rs.getDate("DateChecked").getTime() + "";
				}
				returnData[3] = rs.getLong("RecruiterID_Checked") + "";
				returnData[4] = deNull(rs.getString("Rec_First_Check")).trim();
				returnData[5] = deNull(rs.getString("Rec_Last_Check")).trim();

				// date created
				if (rs.getDate("DateCreated") == null) {
					returnData[6] = "0";
				} else {
					returnData[6] = rs.getDate("DateCreated").getTime() + "";
				}
				returnData[7] = deNull(rs.getString("Rec_First_Enter")).trim();
				returnData[8] = deNull(rs.getString("Rec_Last_Enter")).trim();
			}

			if (rs != null)
				rs.close();
			if (pstmt != null)
				pstmt.close();

			// Close connection
			con.close();

			return returnData;
		}

		catch (SQLException sqlEx) {
			if (pstmt != null)
				pstmt.close();
			if (rs != null)
				rs.close();

			con.close();
			System.out.println("SQL Exception:" + sqlEx.getMessage());
			sqlEx.printStackTrace();
			throw sqlEx;
		}

		catch (Exception ex) {
			if (pstmt != null)
				pstmt.close();
			if (rs != null)
				rs.close();

			con.close();
			System.out.println("Exception:" + ex.getMessage());
			ex.printStackTrace(System.out);
			throw ex;
		}

	}

	/**
	 * createEvent
	 */
	public Long insertEvent(RecEventObject eventObj) throws RemoteException, SQLException {
		PreparedStatement pstmtstmt = null;
		Connection maincon = null;

		System.out.println("--- In insertEvent() ---");

		// get connection as per team id
		int mainDbId = MainDBCache.getMainDBID(eventObj.teamid);
		maincon = getMainDbConnection(mainDbId);

		long nt_id = 0;
		long event_id = 0;

		Timestamp event_date = null;
		Timestamp dtend = null;

		Date date = null;

		// if no event time is given default to the current time
		if (eventObj.event_date == 0) {
			date = new Date();
			Timestamp current_time = new Timestamp(date.getTime());
			event_date = current_time;
		} else {
			event_date = new Timestamp(eventObj.event_date);
		}

		// if the duration is unspecified default to 45 minutes
		if (eventObj.duration == 0)
			eventObj.duration = 45;
		dtend = new Timestamp(event_date.getTime() + eventObj.duration * 60 * 1000);

		int total_notify_mins = 0;

		try {

			String cmd = "select eventid.nextval from dual ";
			pstmtstmt = maincon.prepareStatement(cmd);
			ResultSet rs = pstmtstmt.executeQuery();

			if (rs.next()) {
				event_id = rs.getLong(1);
			}

			rs.close();
			pstmtstmt.close();

			for (int i = 0; i < 12; i++) {
				if (eventObj.nt[i] > 0)
					total_notify_mins += eventObj.nt[i];
			}

			// Insert record into tevent table

			System.out.println("eventObj.task_completed:" + eventObj.task_completed);
			// Create a one line statement.
			String statement = "insert into tevent(id, recruiterid, eventdate, eventtype, notes,priority, "
					+ "    duration, reminder, status, result,title, "
					+ "     teamid, optional, private, leadtime,lagtime, " + "     timezone, creatorid, task_type,completed_pct, "
					+ " dtend, reminder_from)  " + "values(?,?,?,?, empty_clob(),?,  ?,?,?,?,?,   ?,?,?,?,?,   ?,?,?,?,   ?, ?) ";
			pstmtstmt = maincon.prepareStatement(statement);

			pstmtstmt.setLong(1, event_id);
			pstmtstmt.setLong(2, eventObj.recruiter_id);
			pstmtstmt.setTimestamp(3, event_date);

			pstmtstmt.setInt(4, eventObj.event_type);
			pstmtstmt.setInt(5, eventObj.priority);
			pstmtstmt.setInt(6, eventObj.duration);
			pstmtstmt.setInt(7, eventObj.reminder);
			pstmtstmt.setInt(8, eventObj.status);
			pstmtstmt.setString(9, eventObj.result);
			pstmtstmt.setString(10, eventObj.title);
			pstmtstmt.setLong(11, eventObj.teamid);
			pstmtstmt.setInt(12, eventObj.optional);
			pstmtstmt.setInt(13, eventObj.privateEvent);
			pstmtstmt.setInt(14, eventObj.leadtime);
			pstmtstmt.setInt(15, eventObj.lagtime);

			// time zone id
			pstmtstmt.setString(16, eventObj.timezoneid);

			pstmtstmt.setLong(17, eventObj.creatorid);
			pstmtstmt.setLong(18, eventObj.task_type);
			pstmtstmt.setInt(19, eventObj.task_completed);

			pstmtstmt.setTimestamp(20, dtend);
			pstmtstmt.setInt(21, total_notify_mins);

			pstmtstmt.executeUpdate();
			pstmtstmt.close();
			pstmtstmt = null;
			
			pstmtstmt = maincon.prepareStatement("SELECT notes FROM tevent WHERE teamid = ? AND id = ? FOR UPDATE");
			pstmtstmt.setLong(1, eventObj.teamid);
			pstmtstmt.setLong(2, event_id);
			
			ResultSet rsClob = pstmtstmt.executeQuery();
			
			Clob clob = null;
			CLOB tempClob = null;
			
			if (rsClob.next()) {
				clob = (oracle.sql.CLOB) rsClob.getObject(1);
				OutputStream outstream = ((CLOB)clob).getAsciiOutputStream();
				outstream.write(eventObj.notes.getBytes());
				outstream.flush();
				outstream.close();
			}
			
			// Update contact Id's
			if (eventObj.customerIds != null && eventObj.customerIds.length() > 0) {
				// Contact id's exists.
				String[] contactids = eventObj.customerIds.split(",");
				for (int x = 0; x < contactids.length; x++) {
					long contactid = Long.parseLong(contactids[x]);

					// insert into event contacts table
					pstmtstmt = maincon.prepareStatement(
							"insert into tevent_contacts(eventid, contactid, teamid) values(?,?,?) ");
					pstmtstmt.setLong(1, event_id);
					pstmtstmt.setLong(2, contactid);
					pstmtstmt.setLong(3, eventObj.teamid);
					pstmtstmt.executeUpdate();
					pstmtstmt.close();
					pstmtstmt = null;

				}
			}

			// Update Recruiter ID
			if ((eventObj.recruiterids != null) && (eventObj.recruiterids.length() > 0)) {
				// recruiter id's exists.
				String[] selectedRecruiters = eventObj.recruiterids.split(",");
				for (int x = 0; x < selectedRecruiters.length; x++) {
					long day_id = Long.parseLong(selectedRecruiters[x]);

					// insert into recruiter event table
					pstmtstmt = maincon.prepareStatement(
							"insert into trecruiterevent(recruiterid, teamid, eventid) values(?,?,?) ");
					pstmtstmt.setLong(1, day_id);
					pstmtstmt.setLong(2, eventObj.teamid);
					pstmtstmt.setLong(3, event_id);
					pstmtstmt.executeUpdate();
					pstmtstmt.close();
					pstmtstmt = null;
				}
			}

			String cmd1 = "insert into tevent_notifications (eventid, notify_id, notify_mins, notify_sent, teamid) values (?,?,?,?,?) ";

			for (int i = 0; i < 12; i++) {
				if (eventObj.nt[i] > 0) {
					pstmtstmt = maincon.prepareStatement(cmd1);
					pstmtstmt.setLong(1, event_id);
					pstmtstmt.setInt(2, i + 1);
					pstmtstmt.setInt(3, eventObj.nt[i]);
					pstmtstmt.setInt(4, 0);
					pstmtstmt.setLong(5, eventObj.teamid);

					pstmtstmt.execute();
					pstmtstmt.close();
					pstmtstmt = null;
					nt_id++;
				}
				System.out.println("nt_id = " + i);
			}

			maincon.close();

			System.out.println("--- Out insertEvent() ---");
			return new Long(event_id);

		} catch (SQLException sqlEx) {
			sqlEx.printStackTrace(System.out);
			cstmt.close();
			maincon.close();
			throw sqlEx;
		} catch (Exception ex) {
			ex.printStackTrace(System.out);
			cstmt.close();
			maincon.close();
			throw new RemoteException(ex.getMessage());
		}
	}

	/**
	 * updateEvent
	 */
	public boolean updateEvent(RecEventObject eventObj, long recruiterId) throws RemoteException, SQLException {
		System.out.println("--- In updateEvent() ---");
		String notes = "";
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			con = getDbConnection();
			Long[] recInvsList = new Long[0];

			// recruiter ids are separated by commas
			if (eventObj.recruiterids != null) {
				StringTokenizer st = new StringTokenizer(eventObj.recruiterids, ",");
				recInvsList = new Long[st.countTokens()];
				int counter = 0;

				while (st.hasMoreTokens()) {
					String newId = st.nextToken();
					recInvsList[counter] = new Long(Long.parseLong(newId));
					counter++;
				}
			}

			System.out.println("eventObj.task_completed:" + eventObj.task_completed);

			// Create a one line statement.
			String statement = "update tevent set recruiterid = ?, eventdate=  ?, dtend=?,"
					+ " eventtype= ?, notes= empty_clob(),priority = ?, duration =?, " + "reminder= ?,status= ?, "
					+ "title= ?, teamid= ?, optional = ?, private  = ?, leadtime = ?, "
					+ "lagtime=?, timezone=?, task_type=?,completed_pct=? " + "where id = ? and teamid = ?";
			pstmt = con.prepareStatement(statement);

			Timestamp event_date = new Timestamp(eventObj.event_date);
			// if the duration is unspecified default to 45 minutes
			if (eventObj.duration == 0)
				eventObj.duration = 45;
			Timestamp event_enddate = new Timestamp(event_date.getTime() + eventObj.duration * 60 * 1000);

			// Update tevent record
			pstmt.setLong(1, recruiterId);
			pstmt.setTimestamp(2, event_date);
			pstmt.setTimestamp(3, event_enddate);
			pstmt.setInt(4, eventObj.event_type);
			pstmt.setInt(5, eventObj.priority);
			pstmt.setInt(6, eventObj.duration);
			pstmt.setInt(7, eventObj.reminder);
			pstmt.setInt(8, eventObj.status);
			pstmt.setString(9, eventObj.title);
			pstmt.setLong(10, eventObj.teamid);
			pstmt.setInt(11, eventObj.optional);
			pstmt.setInt(12, eventObj.privateEvent);
			pstmt.setInt(13, eventObj.leadtime);
			pstmt.setInt(14, eventObj.lagtime);

			// time zone
			pstmt.setString(15, eventObj.timezoneid);
			pstmt.setInt(16, eventObj.task_type);
			pstmt.setInt(17, eventObj.task_completed);

			pstmt.setLong(18, eventObj.getID());
			pstmt.setLong(19, eventObj.teamid);

			pstmt.executeUpdate();
			pstmt.close();
			pstmt = null;

			// Write the notes into the blank clob
			
			pstmt = con.prepareStatement("SELECT notes FROM tevent WHERE teamid = ? AND id = ? FOR UPDATE");
			pstmt.setLong(1, eventObj.teamid);
			pstmt.setLong(2, eventObj.getID());
			
			rs = pstmt.executeQuery();
			
			Clob clob = null;
			CLOB tempClob = null;
			
			if (rs.next()) {
				clob = (oracle.sql.CLOB) rs.getObject(1);
				OutputStream outstream = ((CLOB)clob).getAsciiOutputStream();
				outstream.write(eventObj.notes.getBytes());
				outstream.flush();
				outstream.close();
			}

			// Delete the old notifications
			
			String statement2 = "delete tevent_notifications where eventid = ? and teamid = ? ";
			pstmt = con.prepareStatement(statement2);
			pstmt.setLong(1, eventObj.getID());
			pstmt.setLong(2, eventObj.teamid);

			pstmt.execute();
			pstmt.close();
			pstmt = null;

			System.out.println("action_code = " + eventObj.action_code);
			for (int i = 0; i < 12; i++) {
				System.out.println("eventObj.nt[" + i + "] = " + eventObj.nt[i]);
			}

			// Add rows for the new reminders
			String cmd2 = "insert into tevent_notifications (eventid, notify_id, notify_mins, notify_sent, teamid) values (?,?,?,?,?) ";
			for (int i = 0; i < 12; i++) {
				if (eventObj.nt[i] > 0) {
					pstmt = con.prepareStatement(cmd2);
					pstmt.setLong(1, eventObj.getID());
					pstmt.setInt(2, i + 1);
					pstmt.setInt(3, eventObj.nt[i]);
					pstmt.setInt(4, 0);
					pstmt.setLong(5, eventObj.teamid);

					pstmt.execute();
					pstmt.close();
					pstmt = null;
				}
			}

			// First delete all the previous Contacts
			pstmt = con.prepareStatement("delete from tevent_contacts Where eventid=? AND teamid=?");
			pstmt.setLong(1, eventObj.getID());
			pstmt.setLong(2, eventObj.teamid);
			pstmt.executeUpdate();
			pstmt.close();
			pstmt = null;

			System.out.println("eventObj.customerIds:" + eventObj.customerIds);
			if (eventObj.customerIds != null && eventObj.customerIds.length() > 0) {
				// Client Contact id exists.
				String[] contactids = eventObj.customerIds.split(",");
				System.out.println("contactIds[].length:" + contactids.length);

				for (int x = 0; x < contactids.length; x++) {
					long contactid = Long.parseLong(contactids[x]);

					// insert into event contacts table
					pstmt = con.prepareStatement(
							"insert into tevent_contacts(eventid, contactid, teamid) values(?,?,?) ");
					pstmt.setLong(1, eventObj.getID());
					pstmt.setLong(2, contactid);
					pstmt.setLong(3, eventObj.teamid);
					pstmt.executeUpdate();
					pstmt.close();
					pstmt = null;
				}
			}

			Hashtable htJDUsersToBe = new Hashtable();
			for (int i = 0; i < recInvsList.length; i++) {

				String jdId = null;
				jdId = recInvsList[i] + "";

				RecruiterObject userObj = new RecruiterObject(recInvsList[i], eventObj.teamid);

				if (!jdId.equals("") && !htJDUsersToBe.containsKey(jdId)) {
					htJDUsersToBe.put(jdId, userObj);
				}
			}

			modifyUsersOnEvent(eventObj.getID(), eventObj.teamid, htJDUsersToBe);

			con.close();

			System.out.println("--- Out updateEvent() ---");
			return true;
		}

		catch (SQLException sqlEx) {

			pstmt.close();
			con.close();
			throw sqlEx;
		}

		catch (Exception ex) {

			pstmt.close();
			con.close();
			throw new RemoteException(ex.getMessage());
		}

	}
	
	private boolean modifyUsersOnEvent(long job_id, long team_id, Hashtable<String, RecruiterObject> htJDUsersToBe)
			throws SQLException, Exception {
		pr("modifyUserOnEvent");

		ResultSet rsrecId = null;
		PreparedStatement pstmt = null;
		String flag = "";
		try {
			pr("htJDUsersToBe size:" + htJDUsersToBe.size());

			Vector JDUsersToRemove = new Vector();

			pr("htJDUsersToBe.size before:" + htJDUsersToBe.size());
			pr("JDUsersToRemove.size before:" + JDUsersToRemove.size());

			// Fetch the recruiters currently on the event.
			pstmt = conn.prepareStatement("SELECT RECRUITERID FROM TRECRUITEREVENT WHERE EVENTID = ? AND TEAMID=? AND recruiterId!=0");
			pstmt.setLong(1, job_id);
			pstmt.setLong(2, team_id);
			rsrecId = pstmt.executeQuery();
			while (rsrecId.next()) {
				String targetId = "";
				if (rsrecId.getLong("recruiterid") != 0)
					targetId = rsrecId.getLong("recruiterid") + "";
				if (htJDUsersToBe.containsKey(targetId)) {
					// recruiter already on the event - remove from the hashtable
					htJDUsersToBe.remove(targetId);
					pr("update targetId:" + targetId);
				} else {
					// recruiter is no longer selected
					long id = rsrecId.getLong("recruiterid");
					JDUsersToRemove.add(new RecruiterObject(id, team_id));
					pr("add recId:" + id + " to remove");
				}
			}
			rsrecId.close();
			rsrecId = null;
			pstmt.close();
			pstmt = null;

			pr("htJDUsersToBe.size after:" + htJDUsersToBe.size());
			pr("JDUsersToRemove.size after:" + JDUsersToRemove.size());
			if (htJDUsersToBe.size() > 0)
			{
				pstmt = conn.prepareStatement("INSERT INTO trecruiterevent(eventId,recruiterId,teamId,joinType,responseStatus,sync_displayName,sync_email,isOrganizer) VALUES (?,?,?,1,0,'','',0)");
				java.util.Iterator iter = htJDUsersToBe.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();
					RecruiterObject obj = (RecruiterObject) entry.getValue();
					pstmt.setLong(1, job_id);
					pstmt.setLong(2, obj.getID());
					pstmt.setLong(3, team_id);
					pstmt.addBatch();
				}
				pstmt.executeBatch();
				pstmt.close();
				pstmt = null;
			}

			if (JDUsersToRemove.size() > 0) {
				pstmt = conn.prepareStatement(
						"DELETE FROM trecruiterevent WHERE eventId=? AND teamId=? AND recruiterId=?");
				for (int index = 0; index < JDUsersToRemove.size(); index++) {
					pstmt.setLong(1, job_id);
					pstmt.setLong(2, team_id);
					pstmt.setLong(3, ((RecruiterObject) JDUsersToRemove.get(index)).getID());
					pstmt.addBatch();
				}
				pstmt.executeBatch();
				pstmt.close();
				pstmt = null;
			}
			pr("modifyUserOnEvent");
			return true;
		}

		catch (SQLException sqlEx) {
			pr("SQL Exception in modifyUserOnEvent: " + sqlEx.getMessage());
			sqlEx.printStackTrace(System.out);
			if (rsrecId != null)
				rsrecId.close();
			if (pstmt != null)
				pstmt.close();
			throw sqlEx;
		}

		catch (Exception ex) {
			pr("Exception in modifyUserOnEvent: " + ex.getMessage());
			ex.printStackTrace(System.out);
			if (rsrecId != null)
				rsrecId.close();
			if (pstmt != null)
				pstmt.close();
			throw ex;
		}
	}
	
	public RecruiterObject[] getRecruitersForEventEmail(RecEventObject eventObj) throws RemoteException, SQLException {
		System.out.println("Enter getRecruitersForEventEmail");

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {

			con = getDbConnection();

			// Create a one line statement.
			pstmt = con.prepareStatement("SELECT firstname, lastname, groupid, email, id,leader FROM trecruiter WHERE "
					+ "groupid =? and id in (Select * from THE (Select cast(sf_inlist(?) as sf_inlist_table_type ) from dual ) a )");
			pstmt.setLong(1, eventObj.teamid);
			pstmt.setString(2, eventObj.recruiterids);

			// Query and assign results to resultSet
			rs = pstmt.executeQuery();
			RecruiterObject Recruiter = null;

			Vector returnVect = new Vector();

			while (rs.next()) {
				Recruiter = new RecruiterObject(rs.getLong("ID"), rs.getLong("GROUPID"));

				Recruiter.first_name = rs.getString("FIRSTNAME");
				Recruiter.last_name = rs.getString("LASTNAME");
				Recruiter.email = rs.getString("EMAIL");
				Recruiter.leader = rs.getInt("leader");
			
				returnVect.addElement(Recruiter);
			}
			
			RecruiterObject[] returnCol = new RecruiterObject[returnVect.size()];
			returnVect.copyInto(returnCol);


			rs.close();
			pstmt.close();

			// Close connection
			con.close();

			return returnCol;

		}

		catch (SQLException sqlEx) {
			System.out.println("SQL Exception in getRecruitersForEventEmail:" + sqlEx.getMessage());
			if (pstmt != null)
				pstmt.close();
			if (rs != null)
				rs.close();
			if (con != null)
				con.close();
			throw sqlEx;
		}

		catch (Exception ex) {
			System.out.println("Exception in getRecruitersForEventEmail:" + ex.getMessage());
			if (pstmt != null)
				pstmt.close();
			if (rs != null)
				rs.close();
			if (con != null)
				con.close();
			throw new RemoteException(ex.getMessage());
		}

	}
}
