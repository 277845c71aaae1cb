package com.quaderia.recruiter;

import com.quaderia.JSPValidation.JSPFormValidation;
import com.quaderia.rfq.RFQNotes;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import com.quaderia.superfinder.RecordHeader;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.Vector;
import javax.ejb.SessionBean;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;

public class RecruiterEJBClass implements SessionBean {
	private Connection con = null;
	private PreparedStatement pstmt = null;
	
	public Boolean InsertMultipleRecruiter_WorkBench(long workbenchID, Long[] recruiterids, long recruiterid, int ID) throws SQLException, Exception {
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try {
			if (ID != 1) {
				con = getDbConnection();
			}
			if (recruiterids.length > 0) {
				deleteRecruiters_WorkBench(recruiterids, workbenchID, con);
			}
			for (int i = 0; i < recruiterids.length; ++i) {
				preparedStatement = con.prepareStatement("INSERT INTO tworkbench_recruiter (workBenchID, recruiterid, candidatesadded) VALUES (?,?,?)");
				preparedStatement.setLong(1, workbenchID);
				preparedStatement.setLong(2, recruiterids[i]);
				preparedStatement.setInt(3,0);
				try {
					preparedStatement.execute();
				} catch (SQLException e) {
					System.out.println("SQLException="+e);
				}
			}
			if (preparedStatement != null) {
				preparedStatement.close();
			}
			return new Boolean(true);
		} catch (SQLException e2) {
			if (preparedStatement != null) {
				preparedStatement.close();
			}
			con.close();
			System.out.println("SQLException = " + e2.getMessage());
			e2.printStackTrace();
			throw e2;
		}
		catch (Exception e3) {
			if (preparedStatement != null) {
				preparedStatement.close();
			}
			con.close();
			System.out.println("Exception = " + e3.getMessage());
			e3.printStackTrace();
			throw e3;
		} 
	}
	public WorkBenchObject getWorkBench(WorkBenchObject wo, long hotlistrecruiterid) throws SQLException, Exception {
		ResultSet resultSet = null;
		PreparedStatement preparedStatement = null;
		String hotListName = "";
		WorkBenchObject workbenchsObj = null;
		try {      
			long teamid = 0;
			long rfqid = 0;
			long workbenchid = 0;
			if (wo == null) {
				return null;
			}
			con=getDbConnection();
			preparedStatement = con.prepareStatement("Select w.id,w.recruiterid,w.teamid,w.name,w.notes,w.datecreated,w.active,w.rfqid,w.customerid, nvl(c.FirstName,'') || ' ' || nvl(c.LastName,'') AS customername from tWorkBench w, tCustomer c WHERE c.id (+) = w.customerid and w.id=?");
			preparedStatement.setLong(1, wo.getID());
			resultSet = preparedStatement.executeQuery();
			if (resultSet.next()) {
				workbenchsObj = new WorkBenchObject(wo.getID(), resultSet.getLong("recruiterid"));
				teamid = resultSet.getLong("teamid");
				workbenchsObj.setTeamID(teamid);
				workbenchsObj.WorkBenchName = resultSet.getString("Name");
				workbenchsObj.Active = resultSet.getInt("active");
				workbenchsObj.Note = resultSet.getString("Notes"); 
				workbenchsObj.datecreated = (resultSet.getTimestamp("datecreated")).getTime();
				workbenchsObj.rfqid = resultSet.getLong("rfqid");
				workbenchsObj.contactid = resultSet.getLong("customerid");
				if (resultSet.getString("customername") != null) {
					workbenchsObj.contact_name = resultSet.getString("customername").trim();
				}
				else {
					workbenchsObj.contact_name = "";
				}
			}
			preparedStatement.close();
			resultSet.close();
			Vector teamids = new Vector();
			preparedStatement = con.prepareStatement("select recruiterid from tworkbench_recruiter where workbenchid=? ");
			preparedStatement.setLong(1, wo.getID());
			resultSet = preparedStatement.executeQuery();
			while (resultSet.next()) {
				teamids.add(new Long(resultSet.getLong(1)));
			}
			resultSet.close();
			preparedStatement.close();
			workbenchsObj.data = teamids;
			preparedStatement = con.prepareStatement("select * from (select /*+ index(thotlistnotes trecruiter IDX_THOTLISTNOTES) */ thotlistnotes.noteid, thotlistnotes.note, thotlistnotes.type,thotlistnotes.datecreated,thotlistnotes.recruiterid,(substr(trecruiter.firstname,1,1) || '. ' || trecruiter.lastname) as recruitername from thotlistnotes,trecruiter where thotlistnotes.recruiterid=trecruiter.id and thotlistnotes.hotlistid=? and thotlistnotes.recruiterid in (select trecruiter.id from trecruiter where groupid=?)  order by thotlistnotes.datecreated desc ) where ROWNUM <=50");
			preparedStatement.setLong(1, wo.getID());
			preparedStatement.setLong(2, teamid);
			resultSet = preparedStatement.executeQuery();
			Vector v = new Vector();
			while (resultSet.next()) {
				int NoteId = resultSet.getInt("NoteId");
				String Note = resultSet.getString("Note");
				int Type = resultSet.getInt("Type");
				long datecreated = (resultSet.getTimestamp("datecreated")).getTime();
				long recruiterid = resultSet.getLong("RecruiterId");
				String RecruiterName = resultSet.getString("RecruiterName");
				RFQNotes hl_notes = new RFQNotes(NoteId, Note, Type, datecreated, recruiterid);
				hl_notes.RecruiterName = RecruiterName;
				v.addElement(hl_notes);
			}
			RFQNotes hl_notes[] = new RFQNotes[v.size()];
			v.copyInto(hl_notes);
			workbenchsObj.hotlist_notes = hl_notes;
			preparedStatement.close();
			resultSet.close();
			con.close();
			return workbenchsObj;
		}
		catch (SQLException e2) {
			if (preparedStatement != null) {
				preparedStatement.close();
			}
			con.close();
			System.out.println("Error in  getWorkBench  :  " + e2);
			throw e2;
		} catch (Exception e) {
			if (preparedStatement != null) {
				preparedStatement.close();
			}
			con.close();
			System.out.println("Error in getWorkBench   :  " + e);
			throw e;
		}
	}
	
	public long getWorkBenchRFQID(long workbenchid,long teamid) throws SQLException, Exception {
		System.out.println("in getWorkBenchRFQID...");
		ResultSet resultSet = null;
		PreparedStatement preparedStatement = null;
		String hotListName = "";
		long rfqid=0;

		try {		
		
			long groupid = 0;
			con=getDbConnection();
			preparedStatement = con.prepareStatement("Select rfqid from tWorkBench WHERE id=? and teamid=? ");
			preparedStatement.setLong(1, workbenchid);
			preparedStatement.setLong(2, teamid);
			resultSet = preparedStatement.executeQuery();
			if (resultSet.next()) {
				rfqid=resultSet.getLong("rfqid");
			}
			preparedStatement.close();
			resultSet.close();
			if(con != null) con.close();
		} catch (Exception e) {   try {preparedStatement.close(); } catch (Exception e1) {}
		try {con.close(); } catch (Exception e1) {}
		  System.out.print("Error in getWorkBenchRFQID: ");
          e.printStackTrace(System.out);
		  throw e;
    }
      return rfqid;
	}
	public  RSet getWorkBenchListWithNewCandidates(WorkBenchRequestObject HD) throws SQLException, RemoteException {
		 String WorkBenchname="";
		ResultSet rs=null;
		CallableStatement cstmt = null;
		try {
			con = getDbConnection();
 			Timestamp FromDate=new Timestamp(HD.fromDate);
			Timestamp ToDate=new Timestamp(HD.toDate);
			cstmt = con.prepareCall("{CALL pkg_Recruiter.SearchWorkBench(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			cstmt.registerOutParameter(1, OracleTypes.CURSOR);
			cstmt.setLong(2, HD.recruiter_id);
			cstmt.setLong(3, HD.teamid);
			cstmt.setTimestamp(4, FromDate);
			cstmt.setTimestamp(5, ToDate);
			cstmt.setInt(6, HD.active);
			cstmt.setString(7, HD.WorkBenchName);
			cstmt.setString(8, HD.notes);
			cstmt.setInt(9, HD.myself);
			cstmt.setString(10, HD.fDate);
 			cstmt.setString(11, HD.tDate);
			cstmt.setLong(12, HD.rfqid);
			cstmt.registerOutParameter(13, Types.VARCHAR);
			cstmt.setInt(14,1);
			cstmt.setLong(15,HD.recruiter_id);
			cstmt.execute();
			String errorMessage = cstmt.getString(13);
			if (errorMessage != null) {
				if (cstmt != null) {
					cstmt.close();
				}
				con.close();
				System.out.println("Error From Stored Procedure = " + errorMessage);
				throw new RemoteException(errorMessage);
			}
			rs = (OracleResultSet)cstmt.getObject(1);
			RSet rstemp=null;
			rstemp=getUniqueRecords(rs);
			if (cstmt != null) {
				cstmt.close();
			}
			rs.close();
			con.close();
			return (rstemp);
		}
		catch (java.sql.SQLException se) {
			System.out.println("Exception From getWorkBenchList : " + se.getMessage());
			if (cstmt != null) {
				cstmt.close();
			}
			con.close();
			throw se;
		}
		catch(Exception e) {
			System.out.println("Exception From getWorkBenchList : " + e.getMessage());
			if (cstmt != null) {
				cstmt.close();
			}
			con.close();
			throw new RemoteException(e.getMessage());
		}
	}

	public  RSet getWorkBenchList(WorkBenchRequestObject HD,long recruiterid) throws SQLException, RemoteException {
			System.out.println("Enter getWorkBenchList");
		        String WorkBenchname="";
			ResultSet rs=null;
			CallableStatement cstmt = null;
			PreparedStatement pstmt = null;
			String myCandidateList = "";
			String sql="";
			
			try {
                                con = getDbConnection();

				System.out.println("fromdate:"+HD.fromDate);
				System.out.println("todate:"+HD.toDate);
				System.out.println("RsetName:"+HD.RSetName);
                                System.out.println("Candidateid:"+HD.candidateid);

				Timestamp FromDate=new Timestamp(HD.fromDate);
				Timestamp ToDate=new Timestamp(HD.toDate);

				 RSet rstemp=null;

				if(HD.candidateid != -1) {
				  System.out.println("package version");
				  cstmt = con.prepareCall("{CALL pkg_Recruiter.SearchWorkBench(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

				  cstmt.registerOutParameter(1, OracleTypes.CURSOR);
				  cstmt.setLong(2, HD.recruiter_id);
				  cstmt.setLong(3, HD.teamid);
				  cstmt.setTimestamp(4, FromDate);
				  cstmt.setTimestamp(5, ToDate);
				  cstmt.setInt(6, HD.active);
				  cstmt.setString(7, HD.WorkBenchName);
			          cstmt.setString(8, HD.notes);
			          cstmt.setInt(9, HD.myself);
				  cstmt.setString(10, HD.fDate);
				  cstmt.setString(11, HD.tDate);
				  cstmt.setLong(12, HD.rfqid);
				  cstmt.registerOutParameter(13, Types.VARCHAR);
				  cstmt.setInt(14,0);
				  cstmt.setLong(15,recruiterid);
                                  System.out.println("recruiterid:"+HD.recruiter_id);
				  cstmt.execute();

				  String errorMessage = cstmt.getString(13);
				  if (errorMessage != null) {
				    if (cstmt != null) {
					cstmt.close();
				    }
				    con.close();
				    System.out.println("Error From Stored Procedure = " + errorMessage);
				    throw new RemoteException(errorMessage);
				  }
				  rs = (OracleResultSet)cstmt.getObject(1);
				  rstemp=null;
				  rstemp=getUniqueRecords(rs);
				  
				  if (cstmt != null) {
					cstmt.close();
				  }
				  rs.close();
				}
                                else {
				 System.out.println("EJB version");

				 String SQL_MY = "select tworkbench.id FROM tworkbench,tworkbench_recruiter B ";
				 Vector recruiterIds = new Vector();
				 if (HD.myself == 0) {
				   SQL_MY = SQL_MY + "WHERE tworkbench.teamid=" + HD.teamid + " ";
				 }
				 else {
					String[] idTokens = deNull(HD.RSetName).split(",");
					StringBuffer idPlaceholders = new StringBuffer();
					for (int i = 0; i < idTokens.length; i++) {
						String token = idTokens[i].trim();
						if (token.length() == 0) continue;
						recruiterIds.add(new Long(Long.parseLong(token)));
						idPlaceholders.append(idPlaceholders.length() > 0 ? ",?" : "?");
					}
					SQL_MY = SQL_MY + "WHERE B.recruiterid IN ("
							+ idPlaceholders.toString()
							+ ") and tworkbench.teamid="
							+ HD.teamid
							+ " ";
				}
				 SQL_MY = SQL_MY + "AND B.workbenchid=tworkbench.id ";

				 SQL_MY = SQL_MY + "AND tworkbench.datecreated>=? ";
				 if (HD.toDate != 0)
					 SQL_MY = SQL_MY + "AND tworkbench.datecreated<=? ";

				 if (HD.active>=0) SQL_MY = SQL_MY + "AND tworkbench.active=" + HD.active + " ";
				 if (!deNull(HD.WorkBenchName).equals("")) {
					 SQL_MY = SQL_MY + "AND nls_upper(ltrim(rtrim(tworkbench.name))) LIKE '" + HD.WorkBenchName.replaceAll("'","''") + "%' ";
				 }
				 if (HD.rfqid > 0) SQL_MY = SQL_MY + "AND tworkbench.rfqid = " + HD.rfqid + " ";				 
				 if (HD.recruiter_id > 0) SQL_MY = SQL_MY + "AND tworkbench.customerid = " + HD.recruiter_id + " ";
				 
				 sql="SELECT T.id,TR.recruiterid,T.datecreated,T.name workbenchname,T.notes,T.active," + 
					"R.firstname RecruiterFirstname,R.lastname Recruiterlastname,R.email," +
					"T.recruiterid actualowner,T.rfqid,TRFQ.rfqno_team " +
				 "FROM tworkbench T,tworkbench_recruiter TR, Trecruiter R,TRFQ WHERE T.id = TR.workbenchid (+) AND TR.recruiterid=R.ID (+) AND T.rfqid = trfq.id (+) " +
				 "AND nvl(T.deleted, 0) = 0" + 
				 "AND T.id IN (" + SQL_MY + ") " +
						 "AND trfq.customerid not in " +
						 "(select customerid as id from tcustomerexcludedrecruiters " +
						  "where customerid= trfq.customerid and recruiterid = " + recruiterid + 
						  " and teamid = " + HD.teamid + ") " +
						 "order by T.datecreated desc,R.firstname";

				  System.out.println(sql);
                                  System.out.println("FromDate:"+FromDate);
                                  System.out.println("ToDate:"+ToDate);
                                 pstmt = con.prepareStatement(sql);
				 int paramIndex = 1;
				 for (int i = 0; i < recruiterIds.size(); i++) {
					 pstmt.setLong(paramIndex++, ((Long) recruiterIds.get(i)).longValue());
				 }
				 pstmt.setTimestamp(paramIndex++, FromDate);
				 if (HD.toDate != 0) pstmt.setTimestamp(paramIndex, ToDate);

				 rstemp=getUniqueRecords(pstmt.executeQuery());
				 if (pstmt != null) {
				  pstmt.close();
				 }
			        }
				con.close();
			        return (rstemp);
			}
			catch (java.sql.SQLException se) {
			   System.out.println("Exception From getWorkBenchList : " + se.getMessage());
			   if (cstmt != null) {
				cstmt.close();
			   }
			   if (pstmt != null) {
				pstmt.close();
			   }
			
			   con.close();
			   throw se;
			}
			catch(Exception e) {
			   System.out.println("Exception From getWorkBenchList : " + e.getMessage());
			   if (cstmt != null) {
				cstmt.close();
			   }
			   if (pstmt != null) {
				pstmt.close();
			   }
		
			   con.close();
			   throw new RemoteException(e.getMessage());
		        }
	}

	// Rows sharing a workbench id are merged into one record that lists each recruiter; at most 500 records are built.
	private RSet getUniqueRecords(ResultSet rs)	throws SQLException, Exception {
		try {
			long id = 0;
			long recruiterid = 0;
			int counter = 1;
			JSPFormValidation hmi=new JSPFormValidation();
			int recfname = 0;
			ResultSetMetaData rsmd = rs.getMetaData();
			int numberOfColumns = rsmd.getColumnCount()+1;
			RSet rset_temp=new RSet(numberOfColumns);
			RecordHeader newRecordHeader = new RecordHeader(numberOfColumns);
			Record rec=new Record(numberOfColumns);
			Vector vec_obj=new Vector();  
			for (int i = 1; i < numberOfColumns; i++) {
				newRecordHeader.setHeader(i-1,	rsmd.getColumnName(i));
			}

			newRecordHeader.setHeader(numberOfColumns-1,"datecreated_long");
			int datecreated=getColIndex("datecreated",newRecordHeader,numberOfColumns);
                        int fname=getColIndex("recruiterfirstname",newRecordHeader,numberOfColumns);
                        int lname=getColIndex("recruiterlastname",newRecordHeader,numberOfColumns);
                        int aowner=getColIndex("actualowner",newRecordHeader,numberOfColumns);
			rset_temp.setHeader(newRecordHeader);
			String object_name = new String();
			while (rs.next()) {
				if (id != rs.getLong(1)) {
					rec = null;
					rec=new Record(numberOfColumns);
					for (int i = 1; i < numberOfColumns; i++) {
						if (i==datecreated+1){
							java.sql.Date d = new java.sql.Date((rs.getTimestamp("DateCreated")).getTime());
							rec.setField(i-1,rec.formatDate("MM/dd/yyyy", new Long(d.getTime())));
							rec.setField(numberOfColumns-1,d.getTime()+"");
						}
						else
							rec.setField(i-1,rs.getString(i));
					}
					vec_obj=new Vector();
					Record torec=new Record(3);
					torec.setField(0,rs.getString("RECRUITERID"));
					torec.setField(1,hmi.nullToSpace(rs.getString(fname+1)));
					torec.setField(2,hmi.nullToSpace(rs.getString(lname+1)));
					vec_obj.add(torec);
					rec.objects = vec_obj;  
					rset_temp.add(rec);
					counter++;
					if (counter >= 501) break;
				}
				else {
					Record torecord=new Record(3);
					torecord.setField(0,rs.getString("RECRUITERID"));
					torecord.setField(1,hmi.nullToSpace(rs.getString(fname+1)));
					torecord.setField(2,hmi.nullToSpace(rs.getString(lname+1)));
					vec_obj.add(torecord);
					rec.objects = vec_obj;	
				}
					
				id = rs.getLong(1);
			}
			rset_temp.total = counter;
			return rset_temp;
			
		}catch(SQLException se) {
			con.close();
			System.out.println("Exception From getUniqueRecords: " + se.getMessage());
			throw se;
		}catch(Exception e){
			con.close();
			System.out.println("Exception From getUniqueRecords : " + e.getMessage());
			throw e;
		}

	}
		
private int getColIndex(String searchCol, RecordHeader rh, int numberOfColumns){
 int colposition=0;
for(int i=0;i<numberOfColumns;i++){
				if (rh.getHeader(i).toLowerCase().indexOf(searchCol)!=-1){
				colposition=i;
				break;
				}
			} 

return colposition;
}
public RSet getWorkBenchRecruiterList(WorkBenchObject HD) throws SQLException, RemoteException  {
	ResultSet rs=null;
	CallableStatement cstmt = null;
	try {
		con = getDbConnection();
		cstmt = con.prepareCall("{CALL pkg_Recruiter.GetWorkBenchRecruiterList(?,?,?,?)}");
		cstmt.registerOutParameter(1, OracleTypes.CURSOR);
		cstmt.setLong(2, HD.getID());
		cstmt.setLong(3, HD.getTeamID());
		cstmt.registerOutParameter(4, Types.VARCHAR);
		cstmt.execute();
		String errorMessage = cstmt.getString(4);
		if (errorMessage != null) {
			if (cstmt != null) {
				cstmt.close();
			}
			con.close();
			System.out.println("Error From Stored Procedure = " + errorMessage);
			throw new RemoteException(errorMessage);
		}
		rs = (OracleResultSet)cstmt.getObject(1);
		RSet rstemp=null;
		rstemp=getRSetCursor(rs);
		if (cstmt != null) {
			cstmt.close();
		}
		rs.close();
		con.close();
		return (rstemp);
	}
	catch (java.sql.SQLException se) {			
		if (cstmt != null) {
			cstmt.close();
		}
		con.close();
		throw se;
	}
	catch(Exception e) {			
		if (cstmt != null) {
			cstmt.close();
		}
		con.close();
		throw new RemoteException(e.getMessage());
	}
}
public RSet getCandidatesWorkBenchList(long hotlistid, long GroupId) throws SQLException, RemoteException {      
	ResultSet rs=null;
	CallableStatement cstmt = null;
	try {
		con = getDbConnection();
		cstmt = con.prepareCall("{CALL pkg_Recruiter.GetCandidatesWorkBenchList(?,?,?,?)}");
		cstmt.registerOutParameter(1, OracleTypes.CURSOR);
		cstmt.setLong(2, hotlistid);
		cstmt.setLong(3, GroupId);
		cstmt.registerOutParameter(4, Types.VARCHAR);
		cstmt.execute();
		String errorMessage = cstmt.getString(4);
		if (errorMessage != null) {
			if (cstmt != null) {
				cstmt.close();
			}
			con.close();
			System.out.println("Error From Stored Procedure = " + errorMessage);
			throw new RemoteException(errorMessage);
		}
		rs = (OracleResultSet)cstmt.getObject(1);
		RSet rstemp=null;
		rstemp=getRSetCursor(rs);
		if (cstmt != null) {
			cstmt.close();
		}
		rs.close();
		con.close();
		return (rstemp);
	}
	catch (java.sql.SQLException se) {
		if (cstmt != null) {
			cstmt.close();
		}
		con.close();
		throw se;
	}
	catch(Exception e) {			
		if (cstmt != null) {
			cstmt.close();
		}
		con.close();
		throw new RemoteException(e.getMessage());
	}
}
// Copies every row into an RSet; null column values become "0".
private RSet getRSetCursor(ResultSet rs)throws SQLException, Exception {
	try {
		long id = 0;
		ResultSetMetaData rsmd = rs.getMetaData();
		int numberOfColumns = rsmd.getColumnCount();
		RSet rset_temp=new RSet(numberOfColumns);
		RecordHeader newRecordHeader = new RecordHeader(numberOfColumns);
		Record rec=new Record(numberOfColumns);
		for (int i = 1; i <= numberOfColumns; i++) {
			newRecordHeader.setHeader(i - 1,rsmd.getColumnName(i));
		}
		rset_temp.setHeader(newRecordHeader);
		String object_name = new String();
		while (rs.next()) {
			rec = new Record(numberOfColumns);
			for (int i = 1; i <= numberOfColumns; i++) {
				if (rs.getString(i) != null) {
					rec.setField(i - 1,rs.getString(i));
				}
				else {
					rec.setField(i - 1,"0");
				}
			}
			rset_temp.add(rec);
		}
		return rset_temp;
	} catch (SQLException se) {
		System.out.println("Exception : " + se.getMessage());
		throw se;
	} catch (Exception e) {
		System.out.println("Exception : " + e.getMessage());
		throw new RemoteException(e.getMessage());
	}
}
public RSet getWorkBenchCandidateList(long workbenchid, long groupid,long recruiterid) throws SQLException, Exception {
	ResultSet rs=null;
	CallableStatement cstmt = null;
	try {
		con = getDbConnection();
		cstmt = con.prepareCall("{CALL pkg_Recruiter.GetWorkBenchCandidateList(?,?,?,?)}");
		cstmt.registerOutParameter(1, OracleTypes.CURSOR);
		cstmt.setLong(2, workbenchid);
		cstmt.setLong(3, groupid);
		cstmt.registerOutParameter(4, Types.VARCHAR);
		cstmt.execute();
		String errorMessage = cstmt.getString(4);
		if (errorMessage != null) {
			 
			if (cstmt != null) {
				cstmt.close();
			}
			con.close();
			System.out.println("Error From Stored Procedure = " + errorMessage);
			throw new RemoteException(errorMessage);
		}
		rs = (OracleResultSet)cstmt.getObject(1);
		RSet rstemp=null;
		rstemp=getUniqueRecords_candidates(rs);
		rstemp.total = rstemp.size();
		if (cstmt != null) {
			cstmt.close();
		}
		
		rs.close();
		
		// Resets the new-candidates counter for this recruiter on the workbench
				 String sql="update tworkbench_recruiter set candidatesadded=0 where workbenchid = ? and recruiterid = ?";
				pstmt = con.prepareCall(sql) ;
				pstmt.setLong(1, workbenchid);
				pstmt.setLong(2, recruiterid);
				pstmt.executeUpdate();
				if (pstmt != null) 
				{
				  pstmt.close();
				  }
		con.close();
		
		return (rstemp);
	}
	catch (java.sql.SQLException se) {
		 
		if (cstmt != null) {
			cstmt.close();
		}
		if (pstmt != null) 
		{
		  pstmt.close();
		  }
		con.close();
		System.out.println(se);
		throw se;
	}
	catch (Exception es) {
		 
		if (cstmt != null) {
			cstmt.close();
		}
		if (pstmt != null) 
		{
		  pstmt.close();
		  }
		con.close();
		System.out.println(es);
		throw new RemoteException(es.getMessage());
	}
}
}
