package com.quaderia.recruiter;
import com.quaderia.shared.MainDBCache;
import com.quaderia.shared.PDFUtils;
import com.quaderia.shared.Syslog;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.ejb.SessionBean;
import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

import org.apache.commons.codec.binary.Base64;

public class RecruiterEJBClass implements SessionBean {

	private Connection con;
	private PreparedStatement pstmt = null;

	public Boolean updateRecruiter_Adhoc(RecruiterObject rObj, long recruiterid, long groupid) throws RemoteException, SQLException {
		String strSQL = "";
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		long rID = recruiterid;
		if (rObj.getID() != 0) {
			rID = rObj.getID();
		}

		try {
			con = getCentralDbConnection();

			if ((rObj.first_name != null) && (!rObj.first_name.equals(""))) {
				// change user info
				pstmt = con.prepareStatement("UPDATE USERS SET username=?, description=? WHERE userid=? and teamid=? ");

				pstmt.setString(1, rObj.email);
				pstmt.setString(2, rObj.first_name + " " + rObj.last_name);
				pstmt.setLong(3, rID);
				pstmt.setLong(4, groupid);
				pstmt.executeUpdate();
				pstmt.close();

				pstmt = con.prepareStatement("UPDATE GRANTED_AUTHORITIES SET username=? WHERE userid=? and teamid=?");
				pstmt.setString(1, rObj.email);
				pstmt.setLong(2, rID);
				pstmt.setLong(3, groupid);
				pstmt.executeUpdate();
				pstmt.close();

			} else { // update password only
				if (rObj.password != null) {

					pstmt = con.prepareStatement("UPDATE USERS SET password=? WHERE userid=? and teamid=? ");
					String encoded_pw = new String(Base64.encodeBase64(rObj.password.getBytes()));
					pstmt.setString(1, encoded_pw);
					pstmt.setLong(2, recruiterid);
					pstmt.setLong(3, groupid);
					pstmt.executeUpdate();
					pstmt.close();

				}
			}
			con.close();
			return new Boolean(true);
		} catch (SQLException sqlException) {
			System.out.println("SQL Exception in updateRecruiter_Adhoc:" + sqlException.getMessage());
			sqlException.printStackTrace(System.out);

			if (pstmt != null)
				pstmt.close();
			if (rs != null)
				rs.close();

			con.close();
			throw sqlException;

		} catch (Exception e) {
			System.out.println("Exception in updateRecruiter_Adhoc:" + e.getMessage());
			e.printStackTrace(System.out);

			if (pstmt != null)
				pstmt.close();
			if (rs != null)
				rs.close();

			con.close();
			throw new RemoteException(e.getMessage());
		}
	}	//updateRecruiter_Adhoc
	
	
	public Boolean updateActive_Adhoc(long groupid, String rIDS) throws RemoteException, SQLException {
		// delete the authorities and login rows of the given users
		try {
			con = getCentralDbConnection();

			pstmt = con.prepareStatement("delete from GRANTED_AUTHORITIES where teamid=? and userid in (Select * from THE (Select cast(sf_inlist(?) as sf_inlist_table_type) from dual))");
			pstmt.setLong(1, groupid);
			pstmt.setString(2, rIDS);
			pstmt.execute();
			pstmt.close();

			pstmt = con.prepareStatement("delete from USERS where teamid=? and userid in (Select * from THE (Select cast(sf_inlist(?) as sf_inlist_table_type) from dual))");
			pstmt.setLong(1, groupid);
			pstmt.setString(2, rIDS);
			pstmt.execute();
			pstmt.close();
			con.close();
			return new Boolean(true);
		} catch (SQLException sqlException) {
			pstmt.close();
			con.close();

			System.out.println("SQLException = " + sqlException.getMessage());
			throw sqlException;
		} catch (Exception e) {
			pstmt.close();
			con.close();

			System.out.println("SQLException = " + e.getMessage());
			throw new RemoteException(e.getMessage());
		}
	} // updateActive_Adhoc
	
	public Boolean updatePermissionRecruiter_Adhoc0(long groupid, long id, String email, String pword, String full_name) throws RemoteException, SQLException {
		String authority="";
		try {
			con = getCentralDbConnection();
			
			 PreparedStatement pstmt = con.prepareStatement (
			 	" select authority from AUTHORITIES where teamid=?");
			 pstmt.setLong (1,groupid);	   
		     ResultSet rs = pstmt.executeQuery();
		     if(rs.next()){
		     	authority = rs.getString(1);
		     }
		     rs.close();
		     pstmt.close();
				   
		     // create the user and grant its authorities
		    if(authority.length()>0)     {
		    	int mainDBID = MainDBCache.getMainDBID(groupid);
		    	 
				pstmt = con.prepareStatement (
				 	" insert into USERS (username, password, description, enabled, teamid, userid) values (?,?,?,?,?,?) "
				     );	   			
				pstmt.setString(1, email);
				pstmt.setString(2, pword);
				pstmt.setString(3, full_name);   
				pstmt.setInt(4, 1);
				pstmt.setLong(5, groupid);
				pstmt.setLong(6, id);
				pstmt.execute();
				pstmt.close();
		    	
				
				String sql = " INSERT ALL "  
					 	+ " INTO GRANTED_AUTHORITIES (username, authority, userid, teamid) VALUES (?, ?, ?, ?) ";
				sql = sql +" INTO GRANTED_AUTHORITIES (username, authority, userid, teamid) VALUES (?, ?, ?, ?) ";
				sql = sql +" INTO GRANTED_AUTHORITIES (username, authority, userid, teamid) VALUES (?, ?, ?, ?) ";
				sql = sql +" SELECT * FROM dual";	
				
				pstmt = con.prepareStatement (sql); 
				pstmt.setString(1, email);
				pstmt.setString(2, "Authenticated");
				pstmt.setLong(3, id);
				pstmt.setLong(4, groupid);
				
				pstmt.setString(5, email);
				pstmt.setString(6, "Env"+mainDBID);
				pstmt.setLong(7, id);
				pstmt.setLong(8, groupid);

				pstmt.setString(9, email);
				pstmt.setString(10, authority);
				pstmt.setLong(11, id);
				pstmt.setLong(12, groupid);
				
				pstmt.execute();
				pstmt.close();
				
		    }
			
			
			
			con.close();
			return new Boolean(true);
		}
		catch (SQLException sqlException) {

			pstmt.close();
			con.close();

			throw sqlException;
		}

		catch (Exception e) {

			pstmt.close();
			con.close();

			throw new RemoteException(e.getMessage());
		}
	} // updatePermissionRecruiter_Adhoc0
	
	public Boolean updatePermissionRecruiter_Adhoc1(long groupid, long recruiterid) throws RemoteException, SQLException {

		try {
			con = getCentralDbConnection();

			PreparedStatement pstmt = con.prepareStatement("delete from GRANTED_AUTHORITIES where userid=? and teamid=?");
			pstmt.setLong(1, recruiterid);
			pstmt.setLong(2, groupid);
			pstmt.execute();
			pstmt.close();

			pstmt = con.prepareStatement("delete from USERS where userid=? and teamid=?");
			pstmt.setLong(1, recruiterid);
			pstmt.setLong(2, groupid);
			pstmt.execute();
			pstmt.close();

			con.close();
			return new Boolean(true);

		} catch (SQLException sqlException) {

			pstmt.close();
			con.close();

			throw sqlException;
		}

		catch (Exception e) {

			pstmt.close();
			con.close();

			throw new RemoteException(e.getMessage());
		}

	} // updatePermissionRecruiter_Adhoc1

	// Function to get a list of all disabled recruiter ids for a group and clear their 256 permission bit
	public String getdisabled_rec_ids(long groupid) throws RemoteException, SQLException {
		String rids = "";

		try {
			con = getDbConnection();

			pstmt = con.prepareStatement(" select id from trecruiter where groupid=? and active=0 and bitand(permission,256)<>0 ");
			pstmt.setLong(1, groupid);
			ResultSet rs = pstmt.executeQuery();

			while (rs.next()) {
				String id = rs.getString(1);
				rids = rids + id + ",";
			}

			rs.close();
			pstmt.close();

			if(rids.length()>0){
				String sql =" update trecruiter set permission=permission-256 where groupid=? and bitand(permission,256)<>0 "
					 + "and id in (Select * from THE (Select cast(sf_inlist(?) as sf_inlist_table_type) from dual))" ;
				pstmt = con.prepareStatement(sql);
				pstmt.setLong(1,groupid);
				pstmt.setString(2,rids);
				pstmt.execute();
				pstmt.close();
			}
			con.close();

			return rids;
		} catch (SQLException sqlException) {
			pstmt.close();
			con.close();

			System.out.println("SQLException = " + sqlException.getMessage());
			throw sqlException;
		} catch (Exception e) {
			pstmt.close();
			con.close();

			System.out.println("SQLException = " + e.getMessage());
			throw new RemoteException(e.getMessage());
		}
	} // getdisabled_rec_ids

	// get the old permission value
	public long get_old_permission(long groupid, long rid) throws RemoteException, SQLException {
		long retval = 0;

		try {
			con = getDbConnection();

			PreparedStatement pstmt = con.prepareStatement(" select permission from trecruiter where groupid=? and ID=?");
			pstmt.setLong(1, groupid);
			pstmt.setLong(2, rid);
			ResultSet rs = pstmt.executeQuery();

			if (rs.next()) {
				retval = rs.getLong(1);
			}

			rs.close();
			pstmt.close();
			con.close();

		} catch (SQLException sqlException) {

			pstmt.close();
			con.close();

			throw sqlException;
		}

		catch (Exception e) {

			pstmt.close();
			con.close();

			throw new RemoteException(e.getMessage());
		}

		return retval;
	} // get_old_permission

	// get email, encoded password and full name of an active recruiter
	public String[] getrecruiter_info(long groupid, long rid) throws RemoteException, SQLException {
		String[] retval = new String[3];

		try {
			con = getDbConnection();

			PreparedStatement pstmt = con.prepareStatement(" select email, password, firstname, lastname from trecruiter where groupid=? and ID=? and active=1");
			pstmt.setLong(1, groupid);
			pstmt.setLong(2, rid);
			ResultSet rs = pstmt.executeQuery();

			if (rs.next()) {
				retval[0] = rs.getString(1);
				String encodepassword = rs.getString(2);
				String encoded_pw = new String(Base64.encodeBase64(encodepassword.getBytes()));
				retval[1] = encoded_pw;
				retval[2] = rs.getString(3) + " " + rs.getString(4);
			}

			rs.close();
			pstmt.close();
			con.close();

		} catch (SQLException sqlException) {

			pstmt.close();
			con.close();

			throw sqlException;
		}

		catch (Exception e) {

			pstmt.close();
			con.close();

			throw new RemoteException(e.getMessage());
		}

		return retval;
	} // getrecruiter_info

	public long insertContactaddress(long teamid, long crecid, Contactaddress c)
			throws RemoteException, SQLException {
		String sql = "";
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long addrid = 1;
		try {
			con = getDbConnection();
			pstmt = con.prepareStatement("select max(id) from tcustomeraddress where teamid=? and contactid=? ");
			pstmt.setLong(1, teamid);
			pstmt.setLong(2, c.getContactid());
			rs = pstmt.executeQuery();
			if (rs.next()) {
				addrid = rs.getLong(1) + 1; // next id
			} 
			rs.close();
			pstmt.close();
			sql = " insert into  tcustomeraddress (id, contactid, teamid, address1, address2, city, state, zipcode, countryid, freetext,default_address, deleted) "
					+ " values (?,?,?,?,?,?,?,?,?,?,0,0) ";

			int i = 1;
			pstmt = con.prepareStatement(sql);
			pstmt.setLong(i++, addrid);
			pstmt.setLong(i++, c.getContactid());
			pstmt.setLong(i++, teamid);
			pstmt.setString(i++, c.getAddress1());
			pstmt.setString(i++, c.getAddress2());
			pstmt.setString(i++, c.getCity());
			pstmt.setString(i++, c.getState());
			pstmt.setString(i++, c.getZipcode());
			pstmt.setString(i++, c.getCountryid());
			pstmt.setString(i++, c.getFreetext());
			pstmt.executeUpdate();
			pstmt.close();

			con.close();
		}
		catch (SQLException sqlException) {
			pstmt.close();
			con.close();

			throw sqlException;
		}
		catch (Exception e) {
			pstmt.close();
			con.close();

			System.out.println(e.getMessage());
			throw new RemoteException(e.getMessage());
		}
		return addrid;
	} //insertContactaddress
	
	public long updateContactaddress(long teamid, long crecid, Contactaddress c)
			throws RemoteException, SQLException {
		String sql = "";
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			con = getDbConnection();
			sql = " update tcustomeraddress set address1=?, address2=?, city=?, state=?, zipcode=?, countryid=?, freetext=? "
					+ " where teamid=? and contactid=? and id=? ";

			int i = 1;
			pstmt = con.prepareStatement(sql);
			pstmt.setString(i++, c.getAddress1());
			pstmt.setString(i++, c.getAddress2());
			pstmt.setString(i++, c.getCity());
			pstmt.setString(i++, c.getState());
			pstmt.setString(i++, c.getZipcode());
			pstmt.setString(i++, c.getCountryid());
			pstmt.setString(i++, c.getFreetext());
			pstmt.setLong(i++, teamid);
			pstmt.setLong(i++, c.getContactid());
			pstmt.setLong(i++, c.getId());
			pstmt.executeUpdate();
			pstmt.close();
			
			con.close();
		}
		catch (SQLException sqlException) {
			pstmt.close();
			con.close();

			throw sqlException;
		}
		catch (Exception e) {
			pstmt.close();
			con.close();

			throw new RemoteException(e.getMessage());
		}
		return c.getId();		
		
	} //updateContactaddress
	
	public long deleteContactaddress(long teamid, long crecid, Contactaddress c)
	 		throws RemoteException, SQLException {
		String sql = "";
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			con = getDbConnection();
			sql = " update tcustomeraddress set deleted=1"
					+ " where teamid=? and contactid=? and id=? ";

			int i = 1;
			pstmt = con.prepareStatement(sql);
			pstmt.setLong(i++, teamid);
			pstmt.setLong(i++, c.getContactid());
			pstmt.setLong(i++, c.getId());
			pstmt.executeUpdate();
			pstmt.close();		
			con.close();
		}
		catch (SQLException sqlException) {
			pstmt.close();
			con.close();

			throw sqlException;
		}
		catch (Exception e) {
			pstmt.close();
			con.close();

			throw new RemoteException(e.getMessage());
		}
		return c.getId();		
	 }	//deleteContactaddress	
	
	public long setDefaultContactaddress(long teamid, long crecid, Contactaddress c)
 		throws RemoteException, SQLException {
		String sql = "";
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			con = getDbConnection();
			sql = " update tcustomeraddress set default_address=0"
					+ " where teamid=? and contactid=? ";
			int i = 1;
			pstmt = con.prepareStatement(sql);
			pstmt.setLong(i++, teamid);
			pstmt.setLong(i++, c.getContactid());
			pstmt.executeUpdate();
			pstmt.close();		
			
			sql = " update tcustomeraddress set default_address=1"
				+ " where teamid=? and contactid=? and id=? ";
			i = 1;
			pstmt = con.prepareStatement(sql);
			pstmt.setLong(i++, teamid);
			pstmt.setLong(i++, c.getContactid());			
			pstmt.setLong(i++, c.getId());
			pstmt.executeUpdate();
			pstmt.close();		
			con.close();
		}
		catch (SQLException sqlException) {
			pstmt.close();
			con.close();

			throw sqlException;
		}
		catch (Exception e) {
			pstmt.close();
			con.close();

			throw new RemoteException(e.getMessage());
		}
		return c.getId();		
 	}	//setDefaultContactaddress	

	public Vector getContactaddressAll(long teamid, long contactid)
			throws RemoteException, SQLException {

		Vector<Contactaddress> retval = new Vector<Contactaddress>();

		String strSQL = "";
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			con = getDbConnection();

			
			pstmt = con.prepareStatement(" select * from tcustomeraddress where teamid=? and contactid=? ");
			
			pstmt.setLong(1, teamid);
			pstmt.setLong(2, contactid);
						
			rs = pstmt.executeQuery();
			while (rs.next()) {
				Contactaddress c = new Contactaddress();
				c.setId(rs.getLong("id"));
				c.setContactid(contactid);
				c.setTeamid(teamid);
				c.setAddress1(rs.getString("address1"));
				c.setAddress2(rs.getString("address2"));
				c.setCity(rs.getString("city"));
				c.setState(rs.getString("state"));
				c.setZipcode(rs.getString("zipcode"));
				c.setCountryid(rs.getString("countryid"));
				c.setDefaultaddress(rs.getInt("default_address"));
				c.setDeleted(rs.getInt("deleted"));
				c.setFreetext(rs.getString("freetext"));
				retval.add(c);
			} // while
		
			rs.close();
			pstmt.close();

			con.close();

		} catch (SQLException sqlException) {
			if (rs != null) rs.close();
			if (pstmt != null) pstmt.close();
			if (con != null) con.close();

			throw sqlException;
		}

		catch (Exception e) {
			if (rs != null) rs.close();
			if (pstmt != null) pstmt.close();
			if (con != null) con.close();

			throw new RemoteException(e.getMessage());
		}

		return retval;
	}	//getContactaddressAll
		
	public Boolean updatePermissionPrivacy(TeamObject obj) throws RemoteException, SQLException {
		String updateSQL = "";
		
		try {
			con = getDbConnection();
			 			
			updateSQL = " UPDATE trecruiter SET permission_privacy=? where groupid=? and ID=? ";
			PreparedStatement pstmt = con.prepareStatement(updateSQL);
			pstmt.setLong (1,obj.team_options);
			pstmt.setLong (2, obj.getID());
			pstmt.setLong (3, obj.getADMINID());
			pstmt.execute();
			pstmt.close();

			con.close();
			return new Boolean(true);
		} catch (SQLException sqlException) {

			pstmt.close();
			con.close();

			throw sqlException;
		}

		catch (Exception e) {

			pstmt.close();
			con.close();

			throw new RemoteException(e.getMessage());
		}

	} // updatePermissionPrivacy
	
	public Long getPermissionPrivacy(TeamObject obj) throws RemoteException, SQLException {
		long ret= 0;
		String querySQL = "";

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			con = getDbConnection();
			 			
			querySQL = " select permission_privacy from trecruiter where groupid=? and ID=? ";
			pstmt = con.prepareStatement(querySQL);

			pstmt.setLong (1, obj.getID());
			pstmt.setLong (2, obj.getADMINID());
			rs = pstmt.executeQuery();
			while(rs.next()){
				ret = rs.getLong(1);
			}

			rs.close();
			pstmt.close();
			con.close();
			
		} catch (SQLException sqlException) {
			rs.close();
			pstmt.close();
			con.close();

			throw sqlException;

		}  catch (Exception e) {

			rs.close();
			pstmt.close();
			con.close();

			throw new RemoteException(e.getMessage());
		}
		
		return new Long(ret);
	} //getPermissionPrivacy

	public Integer getEmailMergeCount(long recruiterID) throws Exception {
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		int ret = 0;
		try {
			con = getDbConnection();

			pstmt = con.prepareStatement(
				"select count(*) from temailmerge_batch where recruiterID=? "
			);
			pstmt.setLong(1, recruiterID);
			rset = pstmt.executeQuery();
			if (rset.next()) {
				ret = rset.getInt(1);
			}

			rset.close();
			pstmt.close();
			con.close();
		} catch (Exception e) {
			rset.close();
			pstmt.close();
			con.close();

			throw e;
		}
		return new Integer(ret);
	}

	private int getPDFSignatureType(byte[] pdfBytes, String pdfPass) throws Exception
	{
		boolean signFieldFound = false;
		Vector<Vector<String>> fillableFields = new Vector<Vector<String>>();
		
		String signField = "SIGNATURE_";
		int pdfSignature = 0;
		//get the fillable fields
		try
		{
			//get vector of vector of fields
			fillableFields = PDFUtils.getFillableFields(pdfBytes, pdfPass);
			
			
			if((fillableFields!=null)&&(fillableFields.size()>0))
			{
				for(int j=0; j < fillableFields.size(); j++)
				{
					if( fillableFields.get(j).get(0).indexOf(signField) > -1 ){
						signFieldFound = true;
						break;
					}
				}
			}
			
			if(signFieldFound == false ){
				pdfSignature = 1; // no signature field
			}
			else {
				pdfSignature = 2; // signature field present
			}			
			
		}
		catch(Exception e)
		{
			e.printStackTrace(System.out);
			if(( e.getMessage().indexOf("PDF IS NOT FILLABLE") > -1 ) )
			{
				pdfSignature = 0;
			}

			else {
				pdfSignature = 0;
			}
		}
		return pdfSignature;
	}	//getPDFSignatureType
	
	//get advertisement board logo
	public byte[] getAdvertisementLogo(long teamid, int adid)throws RemoteException
		{	
		
		byte[] buff = null;
		ResultSet rs= null;
		PreparedStatement pstmt=null;
		try
		{
			System.out.println("-----------------in ejb getAdvertisementLogo--------------");
			
			con = getDbConnection();
			
			pstmt=con.prepareStatement("select logo from tadvertisement_identifiers where adid=? and logoflag = 1");
			pstmt.setInt(1,adid);
			
			buff = null;
			rs=pstmt.executeQuery();
			if(rs.next()){
				BLOB pic = null;
				InputStream in = null;
				int size = 0;
				int read = 0;
				
				pic = ((OracleResultSet)rs).getBLOB(1);
				if (pic != null)
				{
					in = pic.getBinaryStream();
					size = (int) pic.length();
					buff = new byte[size];
					if (in != null)
					{
						read = in.read(buff, 0 ,size);
					}
				}
			} //if rs
			
			rs.close();
			pstmt.close();
			
			con.close();
		}
		catch(Exception e)
		{		
			try{
				rs.close();
				pstmt.close();
				con.close();
			}catch(Exception ex){}
			
			e.printStackTrace(System.out);
			throw new RemoteException(e.getMessage()); 
			
		}		
		
		return buff;
	} //getAdvertisementLogo
	
	
	// Get RSet of posted choices for a website
	public RSet listPostedChoice(String strWebID) throws RemoteException, SQLException {
		ResultSet rsQuery = null;
		RSet rsSet = new RSet(3); 
		int iWebID = Integer.parseInt(strWebID);
		
		try {
			System.out.println("---------------in listPostedChoice---------------------------------");
			con = getDbConnectionMiner();
			
			PreparedStatement pstmt = con.prepareStatement(
				"select choiceid, choicevalue, nvl(defaultvalue,0) from twebsites_postedchoice where webid=? "
				+ "order by sortid asc"
			);
			pstmt.setInt(1, iWebID);
			rsQuery = pstmt.executeQuery();
			
			while (rsQuery.next()) {
				Record rec = new Record(3);
				
				rec.setField(0,rsQuery.getString(1));
				rec.setField(1,rsQuery.getString(2));
				rec.setField(2,rsQuery.getString(3));
				rsSet.add(rec);
			}
			rsQuery.close();
			pstmt.close();
			
		} catch (Exception e) {
			Syslog.log(this, e);		
			throw new RemoteException("Error executing listPostedChoice()", e);
		}
		finally {
			con.close();
		}
		return rsSet;
	} //listPostedChoice
	
	public void updatePostedChoice(String strWebID, String choiceid, String choicevalue,long teamid, String username) throws RemoteException, SQLException {
		int iWebID = Integer.parseInt(strWebID);
		PreparedStatement ps = null;
		String s = "";
		try {
			System.out.println("---------------in updatePostedChoice getDbConnectionMiner---------------------------------");
			con = getDbConnectionMiner();
			
			if (choiceid.equals("-999"))
			{
				s = "update twebsites_detail set choiceid=null, choicevalue=null where " 
					+"teamid=? and webid=? and username=?";
	
				ps = con.prepareStatement(s);
				ps.setLong(1, teamid);
				ps.setInt(2, iWebID);
				ps.setString(3, username);
			}
			else
			{
				s = "update twebsites_detail set choiceid=?, choicevalue=? where " 
					+"teamid=? and webid=? and username=?";
	
				ps = con.prepareStatement(s);
				ps.setString(1, choiceid);
				ps.setString(2, choicevalue);
				ps.setLong(3, teamid);
				ps.setInt(4, iWebID);
				ps.setString(5, username);
				
			}
			ps.executeUpdate();
			ps.close();
			con.close();
			System.out.println("end updatePostedChoice getDbConnectionMiner");			
		} 	 
		catch (Exception e) {
			e.printStackTrace();
			ps.close();
			con.close();
			throw new RemoteException(e.getMessage());
		}		
	} //updatePostedChoice
} // RecruiterEJBClass
