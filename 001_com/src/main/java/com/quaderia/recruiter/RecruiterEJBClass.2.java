package com.quaderia.recruiter;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {

	private Connection con;

	private PreparedStatement pstmt=null;

	public Boolean addNoteActionCandidate(long teamid, String[] args)
		throws RemoteException, SQLException {
		ResultSet rs=null;
		
		System.out.println("Enter addNoteActionCandidate");
		try {
			con = getDbConnection();
			String teamFilter="";
			
			pstmt =
				con.prepareStatement("SELECT id FROM tActionType_Candidate WHERE teamid=? ORDER BY id DESC");
			pstmt.setLong(1, teamid);
			rs = pstmt.executeQuery();
			long code = 10;
			if (rs.next()) {
				code = rs.getLong("id");
				code++;
			}
			pstmt.close();
			rs.close();
			
			if (code < 10) {
				code=10;
			}

			pstmt =
				con.prepareStatement("insert into tActionType_Candidate(id,name,active,teamid, deleted) values (?,?,?,?,0)");

			pstmt.setLong(1, code);
			pstmt.setString(2, args[2]);
			pstmt.setString(3, args[3]);
			pstmt.setLong(4, teamid);
			
			pstmt.executeUpdate();
			pstmt.close();
			con.close();
			return new Boolean(true);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			System.out.println(
				"Exception From addNoteActionCandidate: " + e.getMessage());
			try {
				pstmt.close();
				if(rs!=null)
					rs.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public Boolean deleteNoteAction(long teamid, int code)
		throws RemoteException, SQLException {
		System.out.println("Start deleting Note Action : " + code);

		try {

			// ids below 10 are never deleted
			if (code < 10) {
				return new Boolean(false);
			}
			con = getDbConnection();
			pstmt =
				con.prepareStatement("update tActionType set deleted = 1 where teamid=? and id=?");

			pstmt.setLong(1, teamid);
			pstmt.setInt(2, code);
			pstmt.executeUpdate();
			pstmt.close();
			con.close();
			return new Boolean(true);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			System.out.println(
				"Exception From deleteNoteAction: " + e.getMessage());
			try {
				pstmt.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public Boolean deleteNoteActionCandidate(long teamid, int code)
		throws RemoteException, SQLException {
		System.out.println("Start deleting Note Action of Candidate: " + code);

		try {

			if (code < 10) {
				return new Boolean(false);
			}
			con = getDbConnection();			

			pstmt =
				con.prepareStatement("update tActionType_Candidate set deleted=1 where teamid=? and id=?");

			pstmt.setLong(1, teamid);
			pstmt.setInt(2, code);
			pstmt.executeUpdate();
			pstmt.close();
			con.close();
			return new Boolean(true);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			System.out.println(
				"Exception From deleteNoteActionCandidate: " + e.getMessage());
			try {
				pstmt.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public RSet listRateUnits(long teamid, int ratetype)
		throws RemoteException, SQLException {
			ResultSet rs=null;
			System.out.println("Start listing rate units.");
		try {
			con = getDbConnection();
			String condition = "";
			
			if (ratetype != -1) {
				condition += " AND ratetype=" + ratetype;
			}
			
			String SQL =
				"select unitid, name,ratetype,ASCII(unitid) AS UnitCode from trateunits where teamid=? and deleted = 0"
					+ condition + " order by name";
			pstmt = con.prepareStatement(SQL);
			pstmt.setLong(1, teamid);
			rs = pstmt.executeQuery();

			RSet rset = new RSet(4);
			while (rs.next()) {
				Record tmp = new Record(4);
				tmp.setField(0, rs.getString(1));
				tmp.setField(1, rs.getString(2));
				tmp.setField(2, rs.getString(3));
				tmp.setField(3, rs.getString(4));

				rset.add(tmp);
			}
			System.out.println("teamid = " + teamid);
			pstmt.close();
			rs.close();

			con.close();
			return rset;

		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				if(rs!=null)
					rs.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}
	
	public RSet listRateUnitsAll(long teamid, int ratetype)
		throws RemoteException, SQLException {
		ResultSet rs=null;
		System.out.println("Start listing all rate units.");
		try {
			con = getDbConnection();
			String condition = "";
			
			if (ratetype != -1) {
				condition += " AND ratetype=" + ratetype;
			}
			
			String SQL =
				"select unitid, name,ratetype,ASCII(unitid) AS UnitCode, deleted from trateunits where teamid=? "
					+ condition + " order by name";
			pstmt = con.prepareStatement(SQL);
			pstmt.setLong(1, teamid);
			rs = pstmt.executeQuery();

			RSet rset = new RSet(5);
			while (rs.next()) {
				Record tmp = new Record(5);
				tmp.setField(0, rs.getString(1));
				tmp.setField(1, rs.getString(2));
				tmp.setField(2, rs.getString(3));
				tmp.setField(3, rs.getString(4));
				tmp.setField(4, rs.getString(5));
				

				rset.add(tmp);
			}
			System.out.println("teamid = " + teamid);
			pstmt.close();
			rs.close();

			con.close();
			return rset;

		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				if(rs!=null)
					rs.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public Boolean  addRateUnit(long teamid, String name, int ratetype)
		throws RemoteException, SQLException {
		ResultSet rs=null;
		System.out.println("Start adding rate unit : " + name);
		try {
			con = getDbConnection();

			String SQL;
			int code0=32,code1=32;

			SQL =
				"SELECT Max(ASCII(unitid)) AS UnitCode,ratetype FROM trateunits WHERE teamid=? GROUP BY ratetype ORDER BY ratetype";
			pstmt = con.prepareStatement(SQL);
			pstmt.setLong(1, teamid);
			rs = pstmt.executeQuery();

			while (rs.next()) {
				if(rs.getInt(2)==0)
					code0 = rs.getInt(1);
				else if(rs.getInt(2)==1)
					code1 = rs.getInt(1);
			}
			
			pstmt.close();
			rs.close();
			
			code0++;
			code1++;
			
			// the codes of 'D', 'H' and 'Y' are skipped
			if(code0==68||code0==72||code0==89)
				code0++;
			if(code1==68||code1==72||code1==89)
				code1++;
				
			// -1 adds the unit for both rate types 0 and 1
			if(ratetype==-1)
			{
				if(code0<96 && code1<96)
				{
					pstmt =
						con.prepareStatement("insert into trateunits values (?,CHR(?),?,?,?)");
					pstmt.setLong(1,teamid);
					pstmt.setInt(2,code0);
					pstmt.setString(3,name);
					pstmt.setInt(4,0);
					pstmt.setInt(5,0);
					
					pstmt.executeUpdate();
					
					pstmt.setLong(1,teamid);
					pstmt.setInt(2,code1);
					pstmt.setString(3,name);
					pstmt.setInt(4,1);
					pstmt.setInt(5,0);
					pstmt.executeUpdate();
					
					pstmt.close();
				}
				else
					return (new Boolean(false));
			}
			else
			{
				int code = 33;
				
				if(ratetype==0)
					code = code0;
				else if(ratetype==1)
					code = code1;
				
				if(code0<96)
				{
					pstmt =
						con.prepareStatement("insert into trateunits values (?,CHR(?),?,?,?)");
					pstmt.setLong(1,teamid);
					pstmt.setInt(2,code);
					pstmt.setString(3,name);
					pstmt.setInt(4,ratetype);
					pstmt.setInt(5,0);
					
					pstmt.executeUpdate();
					pstmt.close();
				}
				else
					return (new Boolean(false));
			}
		
			con.close();

			return new Boolean(true);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				if(rs!=null)
					rs.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public Boolean deleteRateUnit(long teamid, int code, int ratetype)
		throws RemoteException, SQLException {
		System.out.println("Start deleting rate unit : " + code);
		try {
			con = getDbConnection();
			pstmt =
				con.prepareStatement("update trateunits set deleted = 1 where teamid=? and ASCII(unitid)=? and ratetype=?");
			pstmt.setLong(1, teamid);
			pstmt.setInt(2, code);
			pstmt.setInt(3, ratetype);
			
			pstmt.executeUpdate();
			pstmt.close();
			con.close();
			return new Boolean(true);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public RSet listCustomerCompanyTypes(long teamid)
		throws RemoteException, SQLException {
		ResultSet rs=null;
		System.out.println("Start listing CustomerCompany Types");
		try {
			con = getDbConnection();
		
			String SQL =
				"select id, typename, ASCII(id) AS UnitCode, deleted from tCustomer_Company_Types where teamid=? and deleted = 0  order by (case id when 0 then 0 else 1 end), typename";
			pstmt = con.prepareStatement(SQL);
			pstmt.setLong(1, teamid);
			rs = pstmt.executeQuery();

			RSet rset = new RSet(3);
			while (rs.next()) {
				Record tmp = new Record(3);
				tmp.setField(0, rs.getString(1));
				tmp.setField(1, rs.getString(2));
				tmp.setField(2, rs.getString(3));

				rset.add(tmp);
			}
			pstmt.close();
			rs.close();

			con.close();
			return rset;

		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				
				if(rs!=null)
					rs.close();
					
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public Boolean  addCustomerCompanyType(long teamid, String name)
		throws RemoteException, SQLException {
		ResultSet rs=null;
		System.out.println("Start adding CustomerCompany Types : " + name);
		try {
			con = getDbConnection();

			int code =-1;
			
			String SQL =
				"SELECT Max(id) AS TypeCode FROM tCustomer_Company_Types WHERE teamid=?";
			pstmt = con.prepareStatement(SQL);
			pstmt.setLong(1, teamid);
			rs = pstmt.executeQuery();

			if (rs.next()) {
				code = rs.getInt(1) + 1;
			} else {
				code = 1;
			}
			rs.close();
			pstmt.close();
System.out.println("Max id is"+code);
			// new ids start at 2
			if(code==1)
				{
					code = 2;
				}
			
System.out.println("Max id is"+code);
			pstmt =
				con.prepareStatement("insert into tCustomer_Company_Types values (?,?,?,?)");
			pstmt.setInt(1,code);
			pstmt.setLong(2, teamid);
			pstmt.setString(3, name);
			pstmt.setInt(4,0);
			
			pstmt.executeUpdate();
			pstmt.close();
			con.close();
			return new Boolean(true);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				if(rs!=null)
					rs.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public Boolean deleteCustomerCompanyType(long teamid, int code)
		throws RemoteException, SQLException {
		System.out.println("Start deleting CustomerCompany Types : " + code);
		try {
			con = getDbConnection();
			pstmt =
				con.prepareStatement("update tCustomer_Company_Types set deleted = 1 where teamid=? and id=?");
			pstmt.setLong(1, teamid);
			pstmt.setInt(2, code);
			pstmt.executeUpdate();
			pstmt.close();
			con.close();
			return new Boolean(true);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public RSet listEventTypes(long teamid)
		throws RemoteException, SQLException {
		ResultSet rs=null;
		System.out.println("Start listing Event Types");
		try {
			con = getDbConnection();

			
			String SQL =
				"select id, typename, ASCII(id) AS UnitCode, deleted from TEVENTTYPE where teamid=? and deleted = 0 order by typename";
			pstmt = con.prepareStatement(SQL);
			pstmt.setLong(1, teamid);
			rs = pstmt.executeQuery();

			RSet rset = new RSet(3);
			while (rs.next()) {
				Record tmp = new Record(3);
				tmp.setField(0, rs.getString(1));
				tmp.setField(1, rs.getString(2));
				tmp.setField(2, rs.getString(3));

				rset.add(tmp);
			}
			System.out.println("teamid = " + teamid);
			pstmt.close();
			rs.close();

			con.close();
			return rset;

		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				if(rs!=null)
					rs.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public Boolean  addEventType(long teamid, String name)
		throws RemoteException, SQLException {
		ResultSet rs=null;
		System.out.println("Start adding Event Type : " + name);
		try {
			con = getDbConnection();
			int code =-1;
			String SQL =
				"SELECT Max(id) AS TypeCode FROM TEVENTTYPE WHERE teamid=?";
			pstmt = con.prepareStatement(SQL);
			pstmt.setLong(1, teamid);
			rs = pstmt.executeQuery();

			if (rs.next()) {
				code = rs.getInt(1) + 1;
			} else {
				code = 1;
			}
			rs.close();
			pstmt.close();
System.out.println("Max id is"+code);
			if(code==1)
				{
					code = 2;
				}
			
System.out.println("Max id is"+code);
			pstmt =
				con.prepareStatement("insert into TEVENTTYPE values (?,?,?,?)");
			pstmt.setInt(1,code);
			pstmt.setLong(2, teamid);
			pstmt.setString(3, name);
			pstmt.setInt(4,0);
			
			pstmt.executeUpdate();
			pstmt.close();
			con.close();
			return new Boolean(true);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				if(rs!=null)
					rs.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public Boolean deleteEventType(long teamid, int code)
		throws RemoteException, SQLException {
		System.out.println("Start deleting Event Type : " + code);
		try {
			con = getDbConnection();
			pstmt =
				con.prepareStatement("update TEVENTTYPE set deleted = 1 where teamid=? and id=?");
			pstmt.setLong(1, teamid);
			pstmt.setInt(2, code);
			pstmt.executeUpdate();
			pstmt.close();
			con.close();
			return new Boolean(true);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public Boolean updateteam_rejworeason(long teamid, int rejectWithNoReason)
		throws RemoteException, SQLException {
		System.out.println("inside updateteam_rejworeason-------------");
		try {
			con = getDbConnection();

			pstmt =
				con.prepareStatement("update TTEAM set REJECTWITHNOREASON=? where id=?");
			pstmt.setInt(1, rejectWithNoReason);
			pstmt.setLong(2, teamid);

			pstmt.executeUpdate();
			pstmt.close();
			con.close();

			return new Boolean(true);

		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
			} catch (Exception e1) {
			}
			try {
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());

		}
	}

	public RSet listRejectionReasons(long teamid)
		throws RemoteException, SQLException {

		System.out.println("Inside List Rejection Reasons!!!!!!!!!!!!!!!");
		ResultSet rs=null;
		try {

			RSet rset = new RSet(3);
			String SQL;

			con = getDbConnection();

			SQL =
				"select id, reason, ASCII(id) AS UnitCode, deleted from TREJECTION_REASONS where teamid=? and deleted = 0 order by reason";
			pstmt = con.prepareStatement(SQL);
			pstmt.setLong(1, teamid);
			rs = pstmt.executeQuery();

			while (rs.next()) {
				Record tmp = new Record(3);

				tmp.setField(0, rs.getString(1));
				tmp.setField(1, rs.getString(2));
				tmp.setField(2, rs.getString(3));

				rset.add(tmp);
			}

			pstmt.close();
			rs.close();

			// the team's REJECTWITHNOREASON flag goes in a last record
			SQL = "select REJECTWITHNOREASON from TTEAM where id=?";
			pstmt = con.prepareStatement(SQL);
			pstmt.setLong(1, teamid);
			rs = pstmt.executeQuery();

			if (rs.next()) {

				Record tmp = new Record(3);

				tmp.setField(0, rs.getInt(1) + "");
				tmp.setField(1, "");
				tmp.setField(2, "");

				rset.add(tmp);
			}

			pstmt.close();
			rs.close();

			con.close();
			return rset;

		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				if(rs!=null)
					rs.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}

	}

	public Boolean addRejectionReason(long teamid, String reason)
		throws RemoteException, SQLException {
		ResultSet rs=null;
		try {

			con = getDbConnection();
			int code;

			String SQL =
				"SELECT Max(id) AS TypeCode FROM TREJECTION_REASONS WHERE teamid=?";
			pstmt = con.prepareStatement(SQL);
			pstmt.setLong(1, teamid);
			rs = pstmt.executeQuery();

			if (rs.next()) {
				code = rs.getInt(1) + 1;
			} else {
				code = 1;
			}

			rs.close();
			pstmt.close();

			pstmt =
				con.prepareStatement("insert into TREJECTION_REASONS values (?,?,?,?)");
			pstmt.setInt(1, code);
			pstmt.setLong(2, teamid);
			pstmt.setString(3, reason);
			pstmt.setInt(4, 0);

			pstmt.executeUpdate();
			pstmt.close();
			con.close();

			return new Boolean(true);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				if(rs!=null)
					rs.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public Boolean deleteRejectionReason(long teamid, int code)
		throws RemoteException, SQLException {

		try {
			con = getDbConnection();

			pstmt =
				con.prepareStatement("update TREJECTION_REASONS set deleted = 1 where teamid=? and id=?");
			pstmt.setLong(1, teamid);
			pstmt.setInt(2, code);

			pstmt.executeUpdate();
			pstmt.close();
			con.close();

			return new Boolean(true);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public RSet listRequirements(long teamid)
		throws RemoteException, SQLException {
		ResultSet rs=null;
		System.out.println("Start listing Requirements");
		try {
			con = getDbConnection();

			
			String SQL =
				"select id, name,  ASCII(id) AS UnitCode, deleted  from trequirements where teamid=? and deleted = 0 order by name";
			pstmt = con.prepareStatement(SQL);
			pstmt.setLong(1, teamid);
			rs = pstmt.executeQuery();

			RSet rset = new RSet(3);
			while (rs.next()) {
				Record tmp = new Record(3);
				tmp.setField(0, rs.getString(1));
				tmp.setField(1, rs.getString(2));
				tmp.setField(2, rs.getString(3));

				rset.add(tmp);
			}
			System.out.println("teamid = " + teamid);
			pstmt.close();
			rs.close();

			con.close();
			return rset;

		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				if(rs!=null)
					rs.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public Boolean  addRequirement(long teamid, String name)
		throws RemoteException, SQLException {
		ResultSet rs=null;
		try {
			con = getDbConnection();

			int code =-1;
			
		    String SQL ="SELECT Max(id) AS TypeCode FROM trequirements WHERE teamid=?";
			pstmt = con.prepareStatement(SQL);
			pstmt.setLong(1, teamid);
			rs = pstmt.executeQuery();

			if (rs.next()) {
				code = rs.getInt(1)+1;
			} else {
				code = 1;
			}

			rs.close();
			pstmt.close();
			
			pstmt =
				con.prepareStatement("insert into trequirements values (?,?,?,?)");
			pstmt.setInt(1,code);
			pstmt.setLong(2, teamid);
			pstmt.setString(3, name);
			pstmt.setInt(4,0);
			
			pstmt.executeUpdate();
			pstmt.close();
			con.close();
			return new Boolean(true);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				if(rs!=null)
					rs.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public Boolean  deleteRequiremnent(long teamid, int code)
		throws RemoteException, SQLException {

		try {
			con = getDbConnection();

			pstmt =
				con.prepareStatement("update trequirements set deleted = 1 where teamid=? and id=?");
			pstmt.setLong(1, teamid);
			pstmt.setInt(2, code);

			pstmt.executeUpdate();
			pstmt.close();
			con.close();

			return new Boolean(true);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

	public Boolean  editRequirement(long teamid, int code, String name)
		throws RemoteException, SQLException {

		try {
			con = getDbConnection();

			pstmt =
				con.prepareStatement("update trequirements set name=?  where teamid=? and id=?");
			
			pstmt.setString(1, name);
			pstmt.setLong(2, teamid);
			pstmt.setInt(3, code);

			pstmt.executeUpdate();
			pstmt.close();
			con.close();

			return new Boolean(true);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			try {
				pstmt.close();
				con.close();
			} catch (Exception e1) {
			}
			throw new RemoteException(e.getMessage());
		}
	}

    
}
