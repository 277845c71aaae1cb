package com.quaderia.recruiter;

import com.quaderia.rfq.rfqAttachment;
import com.quaderia.shared.ImageUtil;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.ejb.SessionBean;
import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

public class RecruiterEJBClass implements SessionBean
{
	private Connection con;

	public long insertEventAttachment(rfqAttachment attachment)
			throws SQLException, Exception
	{
		Object resultSet = null;
		Object statement = null;

		long id;

		id = -1;
		try
		{
			System.out.println("herer 1");

			con = getDbConnection();

			statement = con.prepareStatement("select PROFILE_RETAGID.nextval from dual");

			resultSet = ((PreparedStatement)statement).executeQuery();

			while(((ResultSet)resultSet).next())
			{
				id = ((ResultSet)resultSet).getLong(1);
			}//while

			((ResultSet)resultSet).close();
			((PreparedStatement)statement).close();
			statement = null;

			System.out.println("herer 2");
			statement = con.prepareStatement("insert into teventattachments(id,eventid,description,filename,thefile) values(?,?,?,?,empty_blob())");
			((PreparedStatement)statement).setLong(1, id);
			((PreparedStatement)statement).setLong(2, attachment.id);
			((PreparedStatement)statement).setString(3, attachment.description);
			((PreparedStatement)statement).setString(4, attachment.filename);
			((PreparedStatement)statement).executeUpdate();
			((PreparedStatement)statement).close();
			statement = null;

			System.out.println("herer 3");
			// lock the new row and write the file into its empty BLOB
			statement = con.prepareStatement("select thefile from teventattachments where id = ? for update");
			((PreparedStatement)statement).setLong(1, id);
			resultSet = ((PreparedStatement)statement).executeQuery();

			if(((ResultSet)resultSet).next())
			{
				Object oracleBLOB = ((OracleResultSet)resultSet).getBLOB(1);

				if (oracleBLOB != null)
				{
					OutputStream outputStream = ((BLOB)oracleBLOB).getBinaryOutputStream();
					outputStream.write(attachment.bytes);
					outputStream.flush();
					outputStream.close();
				}
			}
			System.out.println("herer 4");


			((ResultSet)resultSet).close();
			resultSet = null;
			((PreparedStatement)statement).close();
			statement = null;

			con.close();

			return id;
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
		catch(Exception e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
	}


	public rfqAttachment getEventAttachment(long id) throws SQLException, Exception
	{
		Object resultSet = null;
		Object statement = null;

		byte[] bytes = null;
		rfqAttachment obj = null;

		try
		{
			con = getDbConnection();

			statement = con.prepareStatement("select thefile,description,filename from teventattachments where id=?");
			((PreparedStatement)statement).setLong(1, id);
			resultSet = ((PreparedStatement)statement).executeQuery();

			if(((ResultSet)resultSet).next())
			{
				Object oracleBLOB = ((OracleResultSet)resultSet).getBLOB(1);
				if (oracleBLOB != null)
				{
					InputStream inputStream = ((BLOB)oracleBLOB).getBinaryStream();
					long length = ((BLOB)oracleBLOB).length();

					bytes = new byte[(int)length];
					if (inputStream != null)
						inputStream.read(bytes, 0, (int)length);
				}//if (oracleBLOB

			}//if

			obj = new rfqAttachment();
			obj.id = id;
			obj.description = ((ResultSet)resultSet).getString("description");
			obj.filename = ((ResultSet)resultSet).getString("filename");

			obj.bytes = bytes ;

			((ResultSet)resultSet).close();
			resultSet = null;

			((PreparedStatement)statement).close();
			statement = null;

			con.close();

			return obj;
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
		catch(Exception e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
	}//getEventAttachment


	public rfqAttachment[] getListOfEventAttachments(long eventid)
			throws SQLException, Exception
	{
		Object resultSet = null;
		Object statement = null;

		try
		{
			con = getDbConnection();

			statement = con.prepareStatement("select id, description, to_char(nvl(datecreated, ''), 'MM/DD/YYYY hh24:mi:ss') dtcreated, filename from teventattachments where eventid =? order by datecreated desc");
			((PreparedStatement)statement).setLong(1, eventid);

			resultSet = ((PreparedStatement)statement).executeQuery();

			Vector vector = new Vector();

			while(((ResultSet)resultSet).next())
			{
				rfqAttachment obj2 = new rfqAttachment();
				obj2.id = ((ResultSet)resultSet).getLong(1);
				obj2.description = ((ResultSet)resultSet).getString(2);
				obj2.dtcreated = ((ResultSet)resultSet).getString(3);
				obj2.filename = ((ResultSet)resultSet).getString(4);
				vector.add(obj2);
			}//while

			rfqAttachment[] returnedArray = new rfqAttachment[vector.size()];
			if (vector.size() > 0)
				vector.copyInto(returnedArray);

			((ResultSet)resultSet).close();
			resultSet = null;

			((PreparedStatement)statement).close();
			statement = null;

			con.close();

			return returnedArray;
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
		catch(Exception e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
	}//getListOfEventAttachments


	public Boolean deleteEventAttachment(long id) throws SQLException, Exception
	{
		Object resultSet = null;
		Object statement = null;

		int updated;
		try
		{
			con = getDbConnection();

			statement = con.prepareStatement("delete from teventattachments where id=?");
			((PreparedStatement)statement).setLong(1, id);
			updated = ((PreparedStatement)statement).executeUpdate();
			((PreparedStatement)statement).close();

			statement = null;
			con.close();

			if (updated != 0)
				return new Boolean(true);
			else
				return new Boolean(false);
		}//try
		catch(SQLException e)
		{
			e.printStackTrace();
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
		catch(Exception e)
		{
			e.printStackTrace();
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
	}//deleteEventAttachment


	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	///////        Company Attachments            ////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public long insertCompanyAttachment(long loggedinteamid, rfqAttachment attachment) throws SQLException, Exception
	{
		Object resultSet = null;
		Object statement = null;

		boolean ifdup = false;
		String strdup = "";

		long id;

		id = -1;
		try
		{
			con = getDbConnection();

			//if onboard form upload pdf file check if file name is duplicate in onboarding form
			if (attachment.linked_for == 1)
			{
				ifdup = false;
				statement = con.prepareStatement(" select id from tcompanyattachments where teamid=? and companyid=? and upper(filename)=? and onboarding=1 and nvl(deleted,0)=0 ");
				((PreparedStatement)statement).setLong(1, loggedinteamid);
				((PreparedStatement)statement).setLong(2, attachment.id);
				((PreparedStatement)statement).setString(3, attachment.filename.toUpperCase());
				resultSet = ((PreparedStatement)statement).executeQuery();
				if (((ResultSet)resultSet).next())
					ifdup = true;

				((ResultSet)resultSet).close();
				resultSet = null;

				((PreparedStatement)statement).close();
				statement = null;

				if (ifdup)
					return -2;
			}


			statement = con.prepareStatement("select PROFILE_RETAGID.nextval from dual");

			resultSet = ((PreparedStatement)statement).executeQuery();

			while(((ResultSet)resultSet).next())
			{
				id = ((ResultSet)resultSet).getLong(1);
			}//while

			((ResultSet)resultSet).close();
			((PreparedStatement)statement).close();
			statement = null;

			int esignatureType = 0;
			if (attachment.getSource() != null && attachment.getSource().intValue() == 1)
			{
				if (attachment.linked_for == 1 && attachment.bytes != null && attachment.filename != null && attachment.filename.toUpperCase().indexOf(".PDF") > -1)
				{
					esignatureType = getPDFSignatureType(attachment.bytes, null);  //get PDF signature type
				}
			}
			statement = con.prepareStatement("insert into tcompanyattachments(id,teamid,companyid,description,filename,thefile, onboarding, require_return, mandatory,remark,pdfpassword, ESIGNATURE_TYPE, attachment_type, send_to, show_des) values(?,?,?,?,?,empty_blob(),?,?,?,?,?,?,?,?,?)");
			((PreparedStatement)statement).setLong(1, id);
			((PreparedStatement)statement).setLong(2, loggedinteamid);
			((PreparedStatement)statement).setLong(3, attachment.id);
			((PreparedStatement)statement).setString(4, attachment.description);
			((PreparedStatement)statement).setString(5, attachment.filename);
			((PreparedStatement)statement).setInt(6, attachment.linked_for);
			((PreparedStatement)statement).setInt(7, attachment.require_return);
			((PreparedStatement)statement).setInt(8, attachment.mandatory);
			((PreparedStatement)statement).setString(9, attachment.getRemark());
			((PreparedStatement)statement).setString(10, attachment.pdfpassword);
			((PreparedStatement)statement).setInt(11, esignatureType);
			((PreparedStatement)statement).setInt(12, attachment.attachment_type);
			((PreparedStatement)statement).setInt(13, attachment.send_to);
			((PreparedStatement)statement).setInt(14, attachment.show_des);
			((PreparedStatement)statement).executeUpdate();
			((PreparedStatement)statement).close();
			statement = null;

			System.out.println("herer 3");
			statement = con.prepareStatement("select thefile from tcompanyattachments where id = ? and teamid=? for update");
			((PreparedStatement)statement).setLong(1, id);
			((PreparedStatement)statement).setLong(2, loggedinteamid);
			resultSet = ((PreparedStatement)statement).executeQuery();

			if(((ResultSet)resultSet).next())
			{
				Object oracleBLOB = ((OracleResultSet)resultSet).getBLOB(1);

				if (oracleBLOB != null)
				{
					OutputStream outputStream = ((BLOB)oracleBLOB).getBinaryOutputStream();
					outputStream.write(attachment.bytes);
					outputStream.flush();
					outputStream.close();
				}
			}
			System.out.println("herer 4");


			((ResultSet)resultSet).close();
			resultSet = null;
			((PreparedStatement)statement).close();
			statement = null;

			con.close();

			return id;
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
		catch(Exception e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
	}


	public long updateCompanyAttachment(long loggedinteamid, rfqAttachment attachment) throws SQLException, Exception
	{
		Object resultSet = null;
		Object statement = null;

		boolean ifdup = false;
		String strdup = "";

		try
		{
			con = getDbConnection();
			if (attachment.filename == null || attachment.filename.length() == 0)
			{
				statement = con.prepareStatement("update tcompanyattachments set description=?, onboarding=?, require_return=?,mandatory=?, remark=?,pdfpassword=?, attachment_type=?, send_to=?, show_des=? where id=?  and teamid=? ");
				((PreparedStatement)statement).setString(1, attachment.description);

				((PreparedStatement)statement).setInt(2, attachment.linked_for);
				((PreparedStatement)statement).setInt(3, attachment.require_return);
				((PreparedStatement)statement).setInt(4, attachment.mandatory);
				((PreparedStatement)statement).setString(5, attachment.getRemark());
				((PreparedStatement)statement).setString(6, attachment.pdfpassword);
				((PreparedStatement)statement).setInt(7, attachment.attachment_type);
				((PreparedStatement)statement).setInt(8, attachment.send_to);
				((PreparedStatement)statement).setInt(9, attachment.show_des);

				((PreparedStatement)statement).setLong(10, attachment.linked_id);
				((PreparedStatement)statement).setLong(11, loggedinteamid);
				((PreparedStatement)statement).executeUpdate();
				((PreparedStatement)statement).close();
				statement = null;

				con.close();

				return 1;
			}

			//if onboard form upload pdf file check if file name is duplicate in onboarding form
			if (attachment.linked_for == 1)
			{
				ifdup = false;
				statement = con.prepareStatement(" select id from tcompanyattachments where teamid=? and companyid=? and upper(filename)=? and onboarding=1 and nvl(deleted,0)=0 ");
				((PreparedStatement)statement).setLong(1, loggedinteamid);
				((PreparedStatement)statement).setLong(2, attachment.id);
				((PreparedStatement)statement).setString(3, attachment.filename.toUpperCase());
				resultSet = ((PreparedStatement)statement).executeQuery();
				if (((ResultSet)resultSet).next())
				{
					long temp = ((ResultSet)resultSet).getLong(1);
					if (temp != attachment.linked_id)
						ifdup = true;
				}

				((ResultSet)resultSet).close();
				resultSet = null;

				((PreparedStatement)statement).close();
				statement = null;

				if (ifdup)
					return -2;
			}


			int esignatureType = 0;
			if (attachment.getSource() != null && attachment.getSource().intValue() == 1)
			{
				if (attachment.linked_for == 1 && attachment.bytes != null && attachment.filename != null && attachment.filename.toUpperCase().indexOf(".PDF") > -1)
				{
					esignatureType = getPDFSignatureType(attachment.bytes, null);  //get PDF signature type
				}
			}

			statement = con.prepareStatement("update tcompanyattachments set description=?,filename=?,thefile=empty_blob(), onboarding=?, require_return=?, mandatory=?, remark=?,pdfpassword=?, ESIGNATURE_TYPE=?, attachment_type=?, send_to=?, show_des=? where id=?  and teamid=? ");
			((PreparedStatement)statement).setString(1, attachment.description);
			((PreparedStatement)statement).setString(2, attachment.filename);
			((PreparedStatement)statement).setInt(3, attachment.linked_for);
			((PreparedStatement)statement).setInt(4, attachment.require_return);
			((PreparedStatement)statement).setInt(5, attachment.mandatory);
			((PreparedStatement)statement).setString(6, attachment.getRemark());
			((PreparedStatement)statement).setString(7, attachment.pdfpassword);
			((PreparedStatement)statement).setInt(8, esignatureType);
			((PreparedStatement)statement).setInt(9, attachment.attachment_type);
			((PreparedStatement)statement).setInt(10, attachment.send_to);
			((PreparedStatement)statement).setInt(11, attachment.show_des);

			((PreparedStatement)statement).setLong(12, attachment.linked_id);
			((PreparedStatement)statement).setLong(13, loggedinteamid);

			((PreparedStatement)statement).executeUpdate();
			((PreparedStatement)statement).close();
			statement = null;

			statement = con.prepareStatement("select thefile from tcompanyattachments where id = ? and teamid=? for update");
			((PreparedStatement)statement).setLong(1, attachment.linked_id);
			((PreparedStatement)statement).setLong(2, loggedinteamid);
			resultSet = ((PreparedStatement)statement).executeQuery();

			if(((ResultSet)resultSet).next())
			{
				Object oracleBLOB = ((OracleResultSet)resultSet).getBLOB(1);

				if (oracleBLOB != null)
				{
					OutputStream outputStream = ((BLOB)oracleBLOB).getBinaryOutputStream();
					outputStream.write(attachment.bytes);
					outputStream.flush();
					outputStream.close();
				}
			}
			((ResultSet)resultSet).close();
			resultSet = null;

			((PreparedStatement)statement).close();
			statement = null;

			con.close();

			return 1;
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
		catch(Exception e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
	}

	public Boolean setCompanyLogo(long loggedinteamid, long companyid, rfqAttachment attachment) throws SQLException, Exception
	{
		System.out.println("Enter setCompanyLogo");
		System.out.println("companyID = " + companyid);
		Object resultSet = null;
		Object statement = null;

		try
		{
			ImageUtil.checkImage(attachment.bytes);
			con = getDbConnection();

			statement = con.prepareStatement("update TCUSTOMERCOMPANY set logo = empty_blob() where id=? and teamid=?");
			((PreparedStatement)statement).setLong(1, companyid);
			((PreparedStatement)statement).setLong(2, loggedinteamid);
			((PreparedStatement)statement).executeUpdate();
			((PreparedStatement)statement).close();
			statement = null;

			statement = con.prepareStatement("select logo from TCUSTOMERCOMPANY where id = ? and teamid=? for update");
			((PreparedStatement)statement).setLong(1, companyid);
			((PreparedStatement)statement).setLong(2, loggedinteamid);
			resultSet = ((PreparedStatement)statement).executeQuery();

			if(((ResultSet)resultSet).next())
			{
				Object oracleBLOB = ((OracleResultSet)resultSet).getBLOB(1);

				if (oracleBLOB != null)
				{
					OutputStream outputStream = ((BLOB)oracleBLOB).getBinaryOutputStream();
					outputStream.write(attachment.bytes);
					outputStream.flush();
					outputStream.close();
				}
			}


			((ResultSet)resultSet).close();
			resultSet = null;
			((PreparedStatement)statement).close();
			statement = null;

			con.close();

			return new Boolean(true);
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
		catch(Exception e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw new RemoteException(e.getMessage());
		}//catch
	}


	public rfqAttachment getCompanyLogo(long loggedinteamid, CustomerData data) throws SQLException, Exception
	{
		System.out.println("Enter getCompanyLogo");
		System.out.println("obj.recruiter_id=" + data.recruiter_id);
		System.out.println("obj.companyid=" + data.companyid);
		System.out.println("comp_portalid=" + data.pastEmployerCompanyID);
		System.out.println("teamID = " + loggedinteamid);
		Object resultSet = null;
		long companyID = 0;

		Object statement = null;

		byte[] bytes = null;
		rfqAttachment obj = null;

		try
		{
			con = getDbConnection();

			if (data.recruiter_id != 0)
			{
				statement = con.prepareStatement("select cc.logo, cc.ID from TRECRUITER r inner join TCUSTOMER c on c.IFRECRUITERTHENID = r.ID inner join TCUSTOMERCOMPANY cc on cc.ID = c.COMPANYID where r.ID =? and cc.teamid=? and cc.logo is not null");
				((PreparedStatement)statement).setLong(1, data.recruiter_id);
				((PreparedStatement)statement).setLong(2, loggedinteamid);
			}
			else if (data.companyid != 0)
			{
				statement = con.prepareStatement("select cc.logo, cc.ID from TCUSTOMERCOMPANY cc where cc.ID =? and cc.teamid=? and cc.logo is not null");
				((PreparedStatement)statement).setLong(1, data.companyid);
				((PreparedStatement)statement).setLong(2, loggedinteamid);
			}
			//company looked up by its portal ID
			else if (data.pastEmployerCompanyID != 0)
			{
				statement = con.prepareStatement("select cc.logo, cc.ID from TCUSTOMERCOMPANY cc where cc.comp_portalID =? and cc.teamid=? and cc.logo is not null");
				((PreparedStatement)statement).setLong(1, data.pastEmployerCompanyID);
				((PreparedStatement)statement).setLong(2, loggedinteamid);
			}

			resultSet = ((PreparedStatement)statement).executeQuery();

			if(((ResultSet)resultSet).next())
			{
				companyID = ((ResultSet)resultSet).getLong(2);
				System.out.println("companyid = " + companyID);
				Object oracleBLOB = ((OracleResultSet)resultSet).getBLOB(1);
				if (oracleBLOB != null)
				{
					InputStream inputStream = ((BLOB)oracleBLOB).getBinaryStream();
					long length = ((BLOB)oracleBLOB).length();

					bytes = new byte[(int)length];
					if (inputStream != null)
						inputStream.read(bytes, 0, (int)length);

				}//if (oracleBLOB

			}//if
			else
			{
				((ResultSet)resultSet).close();
				resultSet = null;

				((PreparedStatement)statement).close();
				statement = null;

				con.close();

				return null;
			}

			obj = new rfqAttachment();
			obj.id = companyID;

			obj.bytes = bytes ;

			((ResultSet)resultSet).close();
			resultSet = null;

			((PreparedStatement)statement).close();
			statement = null;

			con.close();

			return obj;
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
		catch(Exception e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
	}

	public rfqAttachment getCompanyAttachment(long loggedinteamid, long id) throws SQLException, Exception
	{
		Object resultSet = null;
		Object statement = null;

		byte[] bytes = null;
		rfqAttachment obj = null;

		try
		{
			con = getDbConnection();

			statement = con.prepareStatement("select thefile,description,filename from tcompanyattachments where id=? and teamid =?");
			((PreparedStatement)statement).setLong(1, id);
			((PreparedStatement)statement).setLong(2, loggedinteamid);
			resultSet = ((PreparedStatement)statement).executeQuery();

			if(((ResultSet)resultSet).next())
			{
				Object oracleBLOB = ((OracleResultSet)resultSet).getBLOB(1);
				if (oracleBLOB != null)
				{
					InputStream inputStream = ((BLOB)oracleBLOB).getBinaryStream();
					long length = ((BLOB)oracleBLOB).length();

					bytes = new byte[(int)length];
					if (inputStream != null)
						inputStream.read(bytes, 0, (int)length);

				}//if (oracleBLOB

			}//if

			obj = new rfqAttachment();
			obj.id = id;
			obj.description = ((ResultSet)resultSet).getString(2);
			obj.filename = ((ResultSet)resultSet).getString(3);

			obj.bytes = bytes ;

			((ResultSet)resultSet).close();
			resultSet = null;

			((PreparedStatement)statement).close();
			statement = null;

			con.close();

			return obj;
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
		catch(Exception e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
	}//getCompanyAttachment



	public rfqAttachment[] getListOfCompanyAttachments(long loggedinteamid, long companyid) throws SQLException, Exception
	{
		Object resultSet = null;
		Object statement = null;

		try
		{
			con = getDbConnection();

			statement = con.prepareStatement("select id, description,  to_char(nvl(datecreated, ''), 'MM/DD/YYYY hh24:mi:ss') dtcreated, filename, onboarding, require_return, mandatory, remark,pdfpassword, nvl(attachment_type,0) attachmenttype, nvl(send_to, 0) send_to, nvl(show_des, 0) show_des from tcompanyattachments where companyid=? and teamid =? and nvl(deleted,0)=0 order by datecreated desc");
			((PreparedStatement)statement).setLong(1, companyid);
			((PreparedStatement)statement).setLong(2, loggedinteamid);
			resultSet = ((PreparedStatement)statement).executeQuery();

			Vector vector = new Vector();

			while(((ResultSet)resultSet).next())
			{
				rfqAttachment obj2 = new rfqAttachment();
				obj2.id = ((ResultSet)resultSet).getLong(1);
				obj2.description = ((ResultSet)resultSet).getString(2);
				obj2.dtcreated = ((ResultSet)resultSet).getString(3);
				obj2.filename = ((ResultSet)resultSet).getString(4);
				obj2.linked_for = ((ResultSet)resultSet).getInt(5);
				obj2.require_return = ((ResultSet)resultSet).getInt(6);
				obj2.mandatory = ((ResultSet)resultSet).getInt(7);
				obj2.setRemark(((ResultSet)resultSet).getString(8));
				obj2.pdfpassword = ((ResultSet)resultSet).getString(9);
				obj2.attachment_type = ((ResultSet)resultSet).getInt(10);
				obj2.send_to = ((ResultSet)resultSet).getInt(11);
				obj2.show_des = ((ResultSet)resultSet).getInt(12);
				vector.add(obj2);
			}//while

			rfqAttachment[] returnedArray = new rfqAttachment[vector.size()];
			if (vector.size() > 0)
				vector.copyInto(returnedArray);

			((ResultSet)resultSet).close();
			resultSet = null;

			((PreparedStatement)statement).close();
			statement = null;

			con.close();

			return returnedArray;
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
		catch(Exception e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
	}//getListOfCompanyAttachments

	public long getCompID(long loggedinteamid, long pendingid) throws SQLException, Exception
	{
		System.out.println("!!!!!!!!!!!Start Getting company ID!!!!!!!!!!!!!!!!!!!!!");
		Object resultSet = null;
		Object statement = null;
		long compid = 0;
		try
		{
			con = getDbConnection();

			statement = con.prepareStatement("select COMPANYID from tcustomer where teamid =? and id=?");
			((PreparedStatement)statement).setLong(1, loggedinteamid);
			((PreparedStatement)statement).setLong(2, pendingid);

			resultSet = ((PreparedStatement)statement).executeQuery();

			if(((ResultSet)resultSet).next())
			{
				compid = ((ResultSet)resultSet).getLong(1);
			}//if

			((ResultSet)resultSet).close();
			resultSet = null;

			((PreparedStatement)statement).close();
			statement = null;

			con.close();

			return compid;
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
		catch(Exception e)
		{
			e.printStackTrace();
			if (resultSet != null)
			{
				((ResultSet)resultSet).close();
				resultSet = null;
			}
			if (statement != null)
			{
				((PreparedStatement)statement).close();
				statement = null;
			}
			if (con != null)
			{
				con.close();
			}
			throw e;
		}//catch
	}
}
