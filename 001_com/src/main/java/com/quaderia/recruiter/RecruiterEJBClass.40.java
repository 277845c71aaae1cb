package com.quaderia.recruiter;

import com.quaderia.robotadmin.ignoredEmails;
import com.quaderia.robotadmin.ignoredPhones;
import com.quaderia.shared.Syslog;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import com.quaderia.superfinder.RecordHeader;
import com.quaderia.util.JDLocale;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;
import javax.ejb.SessionBean;
import oracle.jdbc.OracleResultSet;

public class RecruiterEJBClass implements SessionBean {
	private CallableStatement cstmt = null;
	private Connection con;
	private PreparedStatement pstmt = null;
	private PreparedStatement pstmt2 = null;

	public RSet getReferenceList(CustomerData sdata, long iChoice, long teamID)
			throws RemoteException, SQLException {
		try {
			con = getDbConnection();
			String stmt = "{CALL PKG_CUSTOMERQUERY.SearchReference(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
			cstmt = con.prepareCall(stmt);
			// -10 is the Oracle cursor type, 12 is VARCHAR
			cstmt.registerOutParameter(1, -10);
			cstmt.setString(2, sdata.first_name);
			cstmt.setString(3, sdata.last_name);
			cstmt.setString(4, sdata.company_name);
			cstmt.setString(5, sdata.department_name);
			cstmt.setString(6, sdata.city);
			cstmt.setString(7, sdata.state);
			cstmt.setString(8, sdata.work_phone);
			cstmt.setString(9, sdata.home_phone);
			cstmt.setString(10, sdata.cell_phone);
			cstmt.setString(11, sdata.email);
			cstmt.setLong(12, iChoice);
			cstmt.registerOutParameter(13, 12);
			cstmt.setLong(14, teamID);
			cstmt.execute();
			String msg = cstmt.getString(13);
			if (msg != null) {
				cstmt.close();
				con.close();
				System.out.println("Error From Stored Procedure = " + msg);
				throw new RemoteException(msg);
			}

			OracleResultSet rset = (OracleResultSet) cstmt.getObject(1);
			RSet customerlist = getCustomerListRSet(rset);
			cstmt.close();
			rset.close();
			con.close();

			return customerlist;
		} catch (SQLException ex) {
			if (cstmt != null) {
				cstmt.close();
			}
			con.close();
			System.out.println("SQLException = " + ex.getMessage());
			throw ex;
		} catch (Exception ex) {
			if (cstmt != null) {
				cstmt.close();
			}
			con.close();
			System.out.println("SQLException = " + ex.getMessage());
			throw new RemoteException(ex.getMessage());
		}
	}

	private RSet getCustomerList_WithNotesRSet_WithOwners(Connection con,
			ResultSet rs, long nameid, JDLocale inlocale) throws Exception {
		System.out
				.println("------ In getCustomerList_WithNotesRSet_WithOwners ------");

		ResultSet rsb = null;
		int count = 0;
		long id = 0;

		try {
			ResultSetMetaData rsmd = rs.getMetaData();
			int colCount = rsmd.getColumnCount();
			RSet rset = new RSet(colCount);
			RecordHeader rsh = new RecordHeader(colCount);
			Record rec = new Record(colCount);
			for (int y = 1; y <= colCount; y++) rsh.setHeader(y - 1, rsmd.getColumnName(y));

			rset.setHeader(rsh);
			while (rs.next()) {
				rec = new Record(colCount);
				for (int y = 1; y <= colCount; y++) {
					rec.setField(y - 1, deNull(rs.getString(y)));
				}
				long brn = rs.getLong(1);
				long cnid = rs.getLong(11);
				rec.objects = new Vector();
				CustomerNotes[] clist = getCustomerNotes(brn, 3, cnid,
						inlocale);
				if (clist != null && clist.length > 0) {
					rec.objects.add(clist);
				}
				Vector ownerlist;

				String cOwners = "select trim(c.firstname) || ' ' || trim(c.lastname) owner from tCustomer_owners b, trecruiter c  where b.customerid = ? and b.recruiterid = c.id  order by upper(owner)";
				pstmt2 = con.prepareStatement(cOwners);
				pstmt2.setLong(1, rs.getLong(1));
				rsb = pstmt2.executeQuery();
				ownerlist = new Vector();
				while (rsb.next()) {
					ownerlist.addElement(rsb.getString(1));
					System.out.println("owner = " + rsb.getString(1));
				}
				if (ownerlist != null && ownerlist.size() > 0) {
					rec.objects.add(ownerlist);
				}

				System.out.println("size = " + rec.objects.size());
				for (int z = 0; z < rec.objects.size(); z++) {
					System.out.println(rec.objects.get(z).toString());
				}
				rset.add(rec);
				rset.total = rset.total + 1;
				pstmt2.close();
				rsb.close();
			}

			return rset;
		} catch (Exception ex) {
			pstmt2.close();
			rsb.close();
			System.out.println("Exception : " + ex.getMessage());
			throw ex;
		}
	}

	private RSet getCustomerList_WithNotesRSet(ResultSet rs) throws Exception {
		try {
			long id = 0;

			ResultSetMetaData rsmd = rs.getMetaData();
			int colCount = rsmd.getColumnCount();
			RSet rset = new RSet(colCount);
			RecordHeader rsh = new RecordHeader(colCount);
			Record rec = new Record(colCount);
			JDLocale inlocale = new JDLocale("en_US", 3, 3, null, 0, 0);

			for (int y = 1; y <= colCount; y++) {
				rsh.setHeader(y - 1, rsmd.getColumnName(y));
			}

			rset.setHeader(rsh);
			String line = "";
			while (rs.next()) {
				rec = new Record(colCount);
				for (int y = 1; y <= colCount; y++) {
					rec.setField(y - 1, deNull(rs.getString(y)));
				}
				long brn = rs.getLong(1);
				long cnid = rs.getLong(11);
				rec.objects = new Vector();
				CustomerNotes[] clist = getCustomerNotes(brn, 3, cnid,
						inlocale);
				if (clist != null && clist.length > 0) {
					rec.objects.add(clist);
				}
				rset.add(rec);
				rset.total = rset.total + 1;
			}

			return rset;
		} catch (Exception ex) {
			System.out.println("Exception : " + ex.getMessage());
			throw ex;
		}
	}

	private RSet getCustomerListRSet_WithKey(ResultSet rs) throws SQLException {
		try {
			int colCount = 17;
			long sno = 0L;
			RSet rset = new RSet(colCount);
			RecordHeader rsh = new RecordHeader(colCount);

			rsh.setHeader(0, "ID");
			rsh.setHeader(1, "FIRSTNAME");
			rsh.setHeader(2, "LASTNAME");
			rsh.setHeader(3, "COMPANYNAME");
			rsh.setHeader(4, "DEPARTMENTNAME");
			rsh.setHeader(5, "WORKPHONE");
			rsh.setHeader(6, "HOMEPHONE");
			rsh.setHeader(7, "EMAIL");
			rsh.setHeader(8, "COMPANYID");
			rsh.setHeader(9, "TITLE");
			rsh.setHeader(10, "CELLPHONE");
			rsh.setHeader(11, "CONTACTFAX");
			rsh.setHeader(12, "PHONETYPES");
			rsh.setHeader(13, "EXVAL");
			rsh.setHeader(14, "INVAL");
			rsh.setHeader(15, "INDEFVAL");
			rsh.setHeader(16, "EM_DELETED");

			rset.setHeader(rsh);
			String line = "";
			Record rec = new Record(colCount);
			while (rs.next()) {
				rec = new Record(colCount);
				rec.setField(0, deNull(rs.getString(1)));
				rec.setField(1, deNull(rs.getString(2)));
				rec.setField(2, deNull(rs.getString(3)));
				rec.setField(3, deNull(rs.getString(4)));
				rec.setField(4, deNull(rs.getString(5)));
				rec.setField(5, deNull(rs.getString(6)));
				rec.setField(6, deNull(rs.getString(7)));
				rec.setField(7, deNull(rs.getString(8)));
				rec.setField(8, deNull(rs.getString(9)));
				rec.setField(9, deNull(rs.getString(10)));
				rec.setField(10, deNull(rs.getString(11)));
				rec.setField(11, deNull(rs.getString(12)));
				rec.setField(12, deNull(rs.getString(13)));
				rec.setField(13, deNull(rs.getString(14)));
				rec.setField(14, deNull(rs.getString(15)));
				rec.setField(15, deNull(rs.getString(16)));
				rec.setField(16, "0");

				rset.addSFRecord(rec.getField(0), rec, new Long(sno));
				rset.total = rset.total + 1;
			}

			return rset;
		} catch (SQLException ex) {
			System.out.println("Exception : " + ex.getMessage());
			throw ex;
		}
	}

	private RSet getCustomerListRSet(ResultSet rs) throws SQLException {
		try {
			long sno = 0L;
			ResultSetMetaData rsmd = rs.getMetaData();
			int colCount = rsmd.getColumnCount();
			RSet rset = new RSet(colCount);
			RecordHeader rsh = new RecordHeader(colCount);
			Record rec = new Record(colCount);

			for (int y = 1; y <= colCount; y++) {
				rsh.setHeader(y - 1, rsmd.getColumnName(y));
			}

			rset.setHeader(rsh);
			String line = "";
			while (rs.next()) {
				rec = new Record(colCount);
				for (int y = 1; y <= colCount; y++) {
					rec.setField(y - 1, deNull(rs.getString(y)));
				}
				rset.add(rec);
				rset.total = rset.total + 1;
			}

			return rset;
		} catch (SQLException ex) {
			System.out.println("Exception : " + ex.getMessage());
			throw ex;
		}
	}

	public Boolean insertIgnoredTelephone(ignoredPhones process)
			throws Exception, SQLException {
		try {
			con = getDbConnection();
			if (process == null) {
				return null;
			}
			String sql = "insert into trobot_ignored_phones values(?,?)";
			PreparedStatement pstate = con.prepareStatement(sql);
			pstate.setString(1, process.phone);
			pstate.setLong(2, process.getTeamID());
			boolean results = pstate.execute();
			pstate.close();
			con.close();
			return Boolean.valueOf(results);
		} catch (SQLException sqlex) {
			System.out.println("SQLException=" + sqlex);
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw sqlex;
		} catch (Exception ex) {
			System.out.println("Exception=" + ex);
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw ex;
		}
	}

	public Boolean deleteIgnoredTelephone(ignoredPhones process)
			throws Exception, SQLException {
		try {
			con = getDbConnection();
			if (process == null) {
				return null;
			}
			String sql = "delete from trobot_ignored_phones where teamid=? and phone=?";
			PreparedStatement pstate = con.prepareStatement(sql);
			pstate.setLong(1, process.getTeamID());
			pstate.setString(2, process.phone);
			boolean results = pstate.execute();
			pstate.close();
			con.close();
			return Boolean.valueOf(results);
		} catch (SQLException sqlex) {
			System.out.println("SQLException=" + sqlex);
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw sqlex;
		} catch (Exception ex) {
			System.out.println("Exception=" + ex);
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw ex;
		}
	}

	public RSet getIgnoredTelephone(ignoredPhones process) throws Exception,
			SQLException {
		ResultSet rs = null;
		PreparedStatement pstate = null;
		try {
			String cols = "";
			String sql = "";
			con = getDbConnection();
			if (process == null) {
				return null;
			}
			String phone = process.phone == null ? "" : process.phone;

			if (phone.length() > 0) {
				sql = "select phone,teamid from trobot_ignored_phones where teamid=? and phone like ? order by phone";
				pstate = con.prepareStatement(sql);
				pstate.setLong(1, process.getTeamID());
				pstate.setString(2, process.phone);
			} else {
				sql = "select phone,teamid from trobot_ignored_phones where teamid=? order by phone";
				pstate = con.prepareStatement(sql);
				pstate.setLong(1, process.getTeamID());
			}
			rs = pstate.executeQuery();
			RSet rset = getCustomerListRSet(rs);
			rs.close();
			pstate.close();
			con.close();
			return rset;
		} catch (SQLException sqlex) {
			System.out.println("SQLException=" + sqlex);
			if (rs != null) {
				rs.close();
			}
			if (pstate != null) {
				pstate.close();
			}
			con.close();
			throw sqlex;
		} catch (Exception ex) {
			System.out.println("Exception=" + ex);
			if (rs != null) {
				rs.close();
			}
			if (pstate != null) {
				pstate.close();
			}
			con.close();
			throw ex;
		}
	}

	public Boolean insertIgnoredEmails(ignoredEmails process) throws Exception,
			SQLException {
		try {
			con = getDbConnection();
			if (process == null) {
				return null;
			}
			String sql = "insert into trobot_ignored_emails values(?,?)";
			PreparedStatement pstate = con.prepareStatement(sql);
			pstate.setString(1, process.email);
			pstate.setLong(2, process.getTeamID());
			boolean results = pstate.execute();
			pstate.close();
			con.close();
			return Boolean.valueOf(results);
		} catch (SQLException sqlex) {
			System.out.println("SQLException=" + sqlex);
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw sqlex;
		} catch (Exception ex) {
			System.out.println("SQLException=" + ex);
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw ex;
		}
	}

	public Boolean deleteIgnoredEmails(ignoredEmails process) throws Exception,
			SQLException {
		try {
			if (process == null) {
				return null;
			}
			con = getDbConnection();
			String sql = "delete from trobot_ignored_emails where teamid=? and upper(email)=?";
			PreparedStatement pstate = con.prepareStatement(sql);
			pstate.setLong(1, process.getTeamID());
			pstate.setString(2, process.email.toUpperCase());
			boolean results = pstate.execute();
			pstate.close();
			con.close();
			return Boolean.valueOf(results);
		} catch (SQLException sqlex) {
			System.out.println("SQLException=" + sqlex);
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw sqlex;
		} catch (Exception ex) {
			System.out.println("Exception=" + ex);
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw ex;
		}
	}

	public RSet getIgnoredEmails(ignoredEmails process) throws Exception,
			SQLException {
		ResultSet rs = null;
		try {
			String sql = "";
			String email = "";
			if (process == null) {
				return null;
			}
			PreparedStatement pstate = null;
			con = getDbConnection();

			email = process.email == null ? "" : process.email;

			if (email.length() > 0) {
				sql = "select email,teamid from trobot_ignored_emails where teamid=? and upper(email) like ? order by upper(email)";

				pstate = con.prepareStatement(sql);
				pstate.setLong(1, process.getTeamID());
				pstate.setString(2, process.email.toUpperCase());
			} else {
				sql = "select email,teamid from trobot_ignored_emails where teamid=? order by upper(email)";
				pstate = con.prepareStatement(sql);
				pstate.setLong(1, process.getTeamID());
			}
			rs = pstate.executeQuery();
			RSet rset = getCustomerListRSet(rs);
			rs.close();
			pstate.close();
			con.close();
			return rset;
		} catch (SQLException sqlex) {
			System.out.println("SQLException=" + sqlex);
			if (rs != null) {
				rs.close();
			}
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw sqlex;
		} catch (Exception ex) {
			System.out.println("Exception=" + ex);
			if (rs != null) {
				rs.close();
			}
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw ex;
		}
	}

	public Boolean insertIgnoredNames(ignoredEmails process) throws Exception,
			SQLException {
		try {
			con = getDbConnection();
			if (process == null) {
				return null;
			}
			String sql = "insert into trobot_ignored_teamnames values(?,?)";
			PreparedStatement pstate = con.prepareStatement(sql);
			pstate.setString(1, process.email);
			pstate.setLong(2, process.getTeamID());
			boolean results = pstate.execute();
			pstate.close();
			con.close();
			return Boolean.valueOf(results);
		} catch (SQLException sqlex) {
			System.out.println("SQLException=" + sqlex);
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw sqlex;
		} catch (Exception ex) {
			System.out.println("SQLException=" + ex);
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw ex;
		}
	}

	public Boolean deleteIgnoredNames(ignoredEmails process) throws Exception,
			SQLException {
		try {
			if (process == null) {
				return null;
			}
			con = getDbConnection();
			String sql = "delete from trobot_ignored_teamnames where teamid=? and upper(name)=?";
			PreparedStatement pstate = con.prepareStatement(sql);
			pstate.setLong(1, process.getTeamID());
			pstate.setString(2, process.email.toUpperCase());
			boolean results = pstate.execute();
			pstate.close();
			con.close();
			return Boolean.valueOf(results);
		} catch (SQLException sqlex) {
			System.out.println("SQLException=" + sqlex);
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw sqlex;
		} catch (Exception ex) {
			System.out.println("Exception=" + ex);
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw ex;
		}
	}

	public RSet getIgnoredNames(ignoredEmails process) throws Exception,
			SQLException {
		ResultSet rs = null;
		try {
			String sql = "";
			String email = "";
			if (process == null) {
				return null;
			}
			PreparedStatement pstate = null;
			con = getDbConnection();

			email = process.email == null ? "" : process.email;

			if (email.length() > 0) {
				sql = "select name,teamid from trobot_ignored_teamnames where teamid=? and upper(name) like ? order by upper(name)";

				pstate = con.prepareStatement(sql);
				pstate.setLong(1, process.getTeamID());
				pstate.setString(2, process.email.toUpperCase());
			} else {
				sql = "select name,teamid from trobot_ignored_teamnames where teamid=? order by upper(name)";
				pstate = con.prepareStatement(sql);
				pstate.setLong(1, process.getTeamID());
			}
			rs = pstate.executeQuery();
			RSet rset = getCustomerListRSet(rs);
			rs.close();
			pstate.close();
			con.close();
			return rset;
		} catch (SQLException sqlex) {
			System.out.println("SQLException=" + sqlex);
			if (rs != null) {
				rs.close();
			}
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw sqlex;
		} catch (Exception ex) {
			System.out.println("Exception=" + ex);
			if (rs != null) {
				rs.close();
			}
			if (pstmt != null) {
				pstmt.close();
			}
			con.close();
			throw ex;
		}
	}

	private RSet getRSet(ResultSet rs) throws SQLException {
		try {
			long sno = 0L;
			String tele = null;
			String prefix = null;
			String rest = null;

			ResultSetMetaData rsmd = rs.getMetaData();
			int colCount = rsmd.getColumnCount();
			RSet rset = new RSet(colCount);
			RecordHeader rsh = new RecordHeader(colCount);
			Record rec = new Record(colCount);

			for (int y = 1; y <= colCount; y++) {
				rsh.setHeader(y - 1, rsmd.getColumnName(y).toUpperCase());
			}

			rset.setHeader(rsh);
			String line = "";
			while (rs.next()) {
				rec = new Record(colCount);
				for (int y = 1; y <= colCount; y++) {
					rec.setField(y - 1, rs.getString(y));
				}
				rset.add(rec);
				rset.total = rset.total + 1;
			}

			return rset;
		} catch (SQLException ex) {
			System.out.println("Exception : " + ex.getMessage());
			throw ex;
		}
	}

	public RSet[] getResumeSources(String nameId, String teamId)
			throws RemoteException, SQLException {
		RSet[] rset = new RSet[2];
		rset[0] = null;
		rset[1] = null;
		PreparedStatement pstmt = null;
		try {
			con = getDbConnection();
			pstmt = con
					.prepareStatement("Select DISTINCT ID, REF, AUTOREPLY from tresumesource where teamid=? and nameid=? and ref is not null order by upper(REF)");
			pstmt.setLong(1, new Long(teamId).longValue());
			pstmt.setLong(2, new Long(nameId).longValue());
			ResultSet rs = pstmt.executeQuery();
			rset[0] = getRSet(rs);
			pstmt.close();
			rs.close();

			pstmt = con
					.prepareStatement("Select DISTINCT ID, SOURCEADDRESS from tresumesource where teamid=? and nameid=? and sourceaddress is not null order by upper(SOURCEADDRESS)");
			pstmt.setLong(1, new Long(teamId).longValue());
			pstmt.setLong(2, new Long(nameId).longValue());
			rs = pstmt.executeQuery();
			rset[1] = getRSet(rs);
			rs.close();
			pstmt.close();
		} catch (Exception sqlex) {
			Syslog.log(this, sqlex);
			throw new RemoteException("Error executing getResumeSources()",
					sqlex);
		} finally {
			con.close();
		}
		return rset;
	}

	public RSet getResumeSourceNames(String teamId) throws RemoteException,
			SQLException {
		PreparedStatement pstmt = null;
		RSet rset = null;
		try {
			con = getDbConnection();
			pstmt = con
					.prepareStatement("Select DISTINCT ID, NAME from tresumesourcename where teamid=? order by upper(NAME)");
			pstmt.setLong(1, new Long(teamId).longValue());

			ResultSet rs = pstmt.executeQuery();
			rset = getRSet(rs);
			pstmt.close();
			rs.close();
		} catch (Exception sqlex) {
			Syslog.log(this, sqlex);
			throw new RemoteException("Error executing getResumeSources()",
					sqlex);
		} finally {
			con.close();
		}
		return rset;
	}

	public Long insertResumeSourcesRef(String[] vals) throws RemoteException,
			SQLException {
		long id = 0L;
		PreparedStatement pstmt = null;
		try {
			con = getDbConnection();
			long teamid = new Long(vals[2]).longValue();
			id = new Long(vals[1]).longValue();
			pstmt = con
					.prepareStatement("INSERT into Tresumesource (nameid, teamid, ref, autoreply) values(?,?,?,?)");
			pstmt.setLong(1, id);
			pstmt.setLong(2, teamid);
			pstmt.setString(3, vals[0]);
			pstmt.setInt(4, 1);
			pstmt.execute();
			pstmt.close();
		} catch (Exception sqlex) {
			Syslog.log(this, sqlex);
			throw new RemoteException("Error executing insertResumeSourcesRef()",
					sqlex);
		} finally {
			con.close();
		}
		return new Long(id);
	}
}
