package com.quaderia.recruiter;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {
	private Connection con;  //dbconnection

   public Long updateCustomerCompanyTypes(long accountID, long teamId, String idsCommaSeperated, String fromAccountPage) throws RemoteException, SQLException{
		System.out.println("--- In updateCustomerCompanyTypes() ---");
		con = getDbConnection();
		String firstName = "";
		PreparedStatement pstmt = null;
		boolean update = false;
		try {
			//add new data to update type checkbox
			if (!idsCommaSeperated.equals("-1") && idsCommaSeperated.length() > 0) {
				//first delete all existing data
				pstmt = con.prepareStatement("Delete from tCustomer_Company_Type Where companyID=? and teamID = ? ");
				pstmt.setLong(1, accountID);
				pstmt.setLong(2, teamId);
				pstmt.execute();
				pstmt.close();

				//update tCustomer_Company_Type
				pstmt = con.prepareStatement("Insert into tCustomer_Company_Type (companyID, teamID, typeID) values(?, ?, ?) ");
				StringTokenizer st = new StringTokenizer(idsCommaSeperated, ",");
				while (st.hasMoreElements()) {
					long type = Long.parseLong((st.nextToken()).toString());
					if (type == 0)
						update = true;
					pstmt.setLong(1, accountID);
					pstmt.setLong(2, teamId);
					pstmt.setLong(3, type);
					pstmt.execute();
				}
				pstmt.close();

				//update supplier field and TYPE of each tCustomer table from the same account
				String sql = "";
				PreparedStatement ppstmt2 = null;

				if (update) {
					//update tCustomerCompany table
					pstmt = con.prepareStatement("update tCustomerCompany set supplier=1, LASTTYPECHANGED=sysdate where teamid=? and id=? ");
					pstmt.setLong(1, teamId);
					pstmt.setLong(2, accountID);
					pstmt.executeUpdate();
					pstmt.close();
					if (fromAccountPage.equals("1"))
					{
						System.out.println("here11");
						//update tCustomer table
						PreparedStatement pstmtCust = con.prepareStatement("update tcustomer set type=type+8 where teamid=? and companyid=? and bitand(type, 8) =0 ");
						pstmtCust.setLong(1, teamId);
						pstmtCust.setLong(2, accountID);
						pstmtCust.executeUpdate();
						pstmtCust.close();
					}
				}
				else {
					//update tCustomerCompany table
					pstmt = con.prepareStatement("update tCustomerCompany set supplier=0, LASTTYPECHANGED=sysdate where teamid=? and id=? ");
					pstmt.setLong(1, teamId);
					pstmt.setLong(2, accountID);
					pstmt.executeUpdate();
					pstmt.close();
					if (fromAccountPage.equals("1"))
					{
						System.out.println("here22");
						//update tCustomer table
						PreparedStatement pstmtCust = con.prepareStatement("update tcustomer set type=type-8 where teamid=? and companyid=? and bitand(type, 8) >0 ");
						pstmtCust.setLong(1, teamId);
						pstmtCust.setLong(2, accountID);
						pstmtCust.executeUpdate();
						pstmtCust.close();
					}
				}
			}
			else {
				//first delete all existing data
				pstmt = con.prepareStatement("Delete from tCustomer_Company_Type Where companyID=? and teamID = ? ");
				pstmt.setLong(1, accountID);
				pstmt.setLong(2, teamId);
				pstmt.execute();
				pstmt.close();

				//update tCustomerCompany table
				pstmt = con.prepareStatement("update tCustomerCompany set supplier=0, LASTTYPECHANGED=sysdate where teamid=? and id=? ");
				pstmt.setLong(1, teamId);
				pstmt.setLong(2, accountID);
				pstmt.executeUpdate();
				pstmt.close();
				if (fromAccountPage.equals("1"))
				{
					System.out.println("here33");
					//update tCustomer table to remove all CO bits in type field
					PreparedStatement pstmtCust = con.prepareStatement("update tcustomer set type=type-8 where teamid=? and companyid=? and bitand(type, 8) >0 ");
					pstmtCust.setLong(1, teamId);
					pstmtCust.setLong(2, accountID);
					pstmtCust.executeUpdate();
					pstmtCust.close();
				}
			}

			con.close();
			System.out.println("--- End updateCustomerCompanyTypes() ---");
			return new Long(1);
		}
		catch (Exception e) {
			e.printStackTrace();
			if (pstmt != null)
				pstmt.close();
			con.close();
			throw new RemoteException(e.getMessage());
		}

	}


	/**
	 * Get Company Types list from tCustomer_Company_Types
	 * @param team_id
	 * @return a string that contains all the company types
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public String getListCustomerCompanyTypes2(long team_id) throws RemoteException, SQLException
	{
		System.out.println("--- In getListCustomerCompanyTypes2() ---");
		String sql = "";
		String ids = "";
		con = getDbConnection();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{

			sql = "select a.id, typename from tCustomer_Company_Types a ";
			sql += "where a.teamid=? and a.deleted=0 ";
			String sql2 = sql + " order by sortid,(case id when 0 then 0 else 1 end), typename";
			pstmt = con.prepareStatement(sql2);
			pstmt.setLong(1, team_id);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				ids += rs.getLong(1) + "," + rs.getString(2) + "~";
			}
			rs.close();
			pstmt.close();
			con.close();
			System.out.println("--- End getListCustomerCompanyTypes2() ---");
			return ids;
		} catch (Exception e) {
			e.printStackTrace();
			if(rs != null)
				rs.close();
			if(pstmt != null)
				pstmt.close();
			con.close();
			throw new RemoteException(e.getMessage());
		}
	}


	/**
	 * get Company Types checking status from tCustomer_Company_Type
	 * @param id
	 * @param team_id
	 * @return a string that contains Company Types and their checking status from tCustomer_Company_Type
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public String getListCustomerCompanyTypes(long id, long team_id) throws RemoteException, SQLException
	{
		System.out.println("--- In getListCustomerCompanyTypes() ---");
		String sql = "";
		String ids = "";
		con = getDbConnection();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			sql = "select distinct a.id, a.typename, (case a.id when 0 then nvl(c.supplier,0) else nvl(b.companyid, 0) end) isChecked, a.sortid  ";
			sql += "from tCustomer_Company_Types a, tCustomer_Company_Type b, tcustomercompany c ";
			sql += " where a.deleted=0 and a.teamid=? and a.teamid=b.teamid(+) ";
			sql += " and ?=b.companyid(+) and a.id=b.typeid(+) ";
			sql += " and b.teamid=c.teamid(+) and b.companyid=c.id(+) ";
			sql += " order by a.sortid, (case id when 0 then 0 else 1 end), a.typename ";
			pstmt = con.prepareStatement(sql);
			pstmt.setLong(1, team_id);
			pstmt.setLong(2, id);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				ids += rs.getLong(1) + "," + rs.getString(2) + ",";

				if ( rs.getLong(3) != 0 )
					ids += "1~";
				else
					ids += "0~";
			}
			rs.close();
			pstmt.close();
			con.close();
			System.out.println("typeids = " + ids);
			System.out.println("--- End getListCustomerCompanyTypes() ---");
			return ids;
		} catch (Exception e) {
			e.printStackTrace();
			if(rs != null)
				rs.close();
			if(pstmt != null)
				pstmt.close();
			con.close();
			throw new RemoteException(e.getMessage());
		}

	}




	/**
	 * Function to get owners info stored in the tcustomer_owner table
	 * for the specified customer
	 * @param id  customer id
	 * @param team_id group id
	 * @return a string showing all the owner names and corresponding IDs
    */
	public String getListCustomerOwners(long id, long team_id) throws RemoteException, SQLException {
		String sql = "";
		String owners = "";
		con = getDbConnection();
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			sql = "select a.id, trim(a.firstname) || ' ' || trim(a.lastname) RECRUITERNAME, b.recruiterid owner, c.recruiterid creator, nvl(b.isPrimaryOwner, 0) isPrimaryOwner ";
			sql += "from trecruiter a, tCustomer_Owners b, tCustomer c, TCUSTOMEREXCLUDEDRECRUITERS d ";
			sql += "where a.id not in (select recruiterid from TCUSTOMEREXCLUDEDRECRUITERS where customerid=? and teamid=?) ";
			sql += "and groupid=? and a.active=1 ";
			sql += "and a.groupid=b.teamid (+) ";
			sql += "and a.groupid=d.teamid (+) and a.id=d.recruiterid (+) and 0 = d.customerid (+) and a.leader!=13328 and bitand(a.leader,2097152)<>2097152 ";
			sql += "and a.id=b.recruiterid (+) ";
			sql += "and ? = b.customerid (+) ";
			sql += "and b.customerid=c.id (+) ";
			sql += "and b.recruiterid=c.recruiterid (+) ";
			sql += "and b.teamid=c.teamid (+) ";
			sql += "and a.id<>688 and bitand(leader, 16384)<>16384 and bitand(leader,2097152)<>2097152 and nvl(leader,0)<>13328 ";
			sql += "order by upper(RECRUITERNAME) ";

			pstmt = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			pstmt.setLong(1, id);
			pstmt.setLong(2, team_id);
			pstmt.setLong(3, team_id);
			pstmt.setLong(4, id);

			rs = pstmt.executeQuery();

			while (rs.next()) {
				owners += rs.getLong("ID") + "," + rs.getString("RECRUITERNAME") + "," + rs.getLong(3);
				if (rs.getLong(4) != 0)
					owners += ",1";
				else
					owners += ",0";

				if (rs.getLong(5) == 1)
					owners += ",1~";
				else
					owners += ",0~";

			}
			rs.close();
			pstmt.close();
			con.close();
			return owners;
		} catch (Exception e) {
			e.printStackTrace();
			if(rs != null)
				rs.close();
			if(pstmt != null)
				pstmt.close();
			con. close();
			throw new RemoteException(e.getMessage());
		}
	}



	/**
	 * Function to get owners info stored in the tcustomer_owner table
	 * for the specified customer
	 * @param id customer id
	 * @param team_id group id
	 * @return a string showing the owner ids and names
	 */
	public String getCustomerOwners(long id, long team_id) throws RemoteException, SQLException {

		String sql = "";
		String owners = "";
		String ownerNames = "";
		con = getDbConnection();

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			sql = "SELECT a.RECRUITERID, trim(b.FirstName)||' '||trim(b.lastname) RECRUITERNAME, nvl(c.recruiterid,0) OWNER, a.isPrimaryOwner isPrimaryOwner ";
			sql += "FROM TCUSTOMER_OWNERS a, TRECRUITER b, TCUSTOMER C ";
			sql += "WHERE a.CUSTOMERID =? AND a.TEAMID =? and a.RECRUITERID = b.ID and a.TEAMID = b.GROUPID ";
			sql += "and a.recruiterid = c.recruiterid (+) ";
			sql += "and a.teamid=c.teamid (+) ";
			sql += "and a.customerid=c.id (+) ";
			sql += "order by upper(RECRUITERNAME) ";

			pstmt = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			pstmt.setLong(1, id);
			pstmt.setLong(2, team_id);
			rs = pstmt.executeQuery();

			while (rs.next()) {
				owners += rs.getLong("RECRUITERID") + ",";
				if(rs.getLong("isPrimaryOwner") == 1){
					if(rs.getLong("OWNER") != 0)
						ownerNames += rs.getString("RECRUITERNAME") + " (C)(P),";
					else
						ownerNames += rs.getString("RECRUITERNAME") + " (P),";
				}else{
					if(rs.getLong("OWNER") != 0)
						ownerNames += rs.getString("RECRUITERNAME") + " (C),";
					else
						ownerNames += rs.getString("RECRUITERNAME") + ",";
				}
			}
			rs.close();
			pstmt.close();
			con.close();
			return owners + "~" + ownerNames;
		} catch (Exception e) {
			e.printStackTrace();
			if(rs != null)
				rs.close();
			if(pstmt != null)
				pstmt.close();
			con.close();
			throw new RemoteException(e.getMessage());
		}
	}


	/**
	 * Function to get recruiters not owners info
	 * for the specified customer
	 * @param id customer id
	 * @param team_id group id
	 * @return a string showing the recruiter ids and names
	 */
	public String getExcludedRecruiters(long id, long team_id) throws RemoteException, SQLException {

		String sql = "";
		String owners = "";
		String ownerNames = "";
		con = getDbConnection();

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			sql = "SELECT a.RECRUITERID, trim(b.FirstName)||' '||trim(b.lastname) RECRUITERNAME ";
			sql += "FROM TCUSTOMEREXCLUDEDRECRUITERS a, TRECRUITER b ";
			sql += "WHERE a.CUSTOMERID =? AND a.TEAMID =? and a.RECRUITERID = b.ID and a.TEAMID = b.GROUPID ";
			sql += "order by upper(RECRUITERNAME) ";

			pstmt = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			pstmt.setLong(1, id);
			pstmt.setLong(2, team_id);
			rs = pstmt.executeQuery();

			while (rs.next()) {
				owners += rs.getLong("RECRUITERID") + ",";
				ownerNames += rs.getString("RECRUITERNAME") + ",";
			}
			rs.close();
			pstmt.close();
			con.close();
			return owners + "~" + ownerNames;
		} catch (Exception e) {
			e.printStackTrace();
			if(rs != null)
				rs.close();
			if(pstmt != null)
				pstmt.close();
			con.close();
			throw new RemoteException(e.getMessage());
		}
	}


	/**
	 * Function to get excluded recruiters info
	 * for the specified candidate
	 * @param id candidate id
	 * @param team_id group id
	 * @return a string showing the recruiter ids and names
	 */
	public String getExcludedRecruiters2(long id, long team_id) throws RemoteException, SQLException {

		String sql = "";
		String owners = "";
		String ownerNames = "";
		con = getDbConnection();

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			sql = "SELECT a.RECRUITERID, trim(b.FirstName)||' '||trim(b.lastname) RECRUITERNAME ";
			sql += "FROM TCANDIDATE_EXCLUDEDRECRUITERS a, TRECRUITER b ";
			sql += "WHERE a.CANDIDATEID =? AND a.TEAMID =? and a.RECRUITERID = b.ID and a.TEAMID = b.GROUPID ";
			sql += "order by upper(RECRUITERNAME) ";

			pstmt = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			pstmt.setLong(1, id);
			pstmt.setLong(2, team_id);
			rs = pstmt.executeQuery();

			while (rs.next()) {
				owners += rs.getLong("RECRUITERID") + ",";
				ownerNames += rs.getString("RECRUITERNAME") + ",";
			}
			rs.close();
			pstmt.close();
			con.close();
			return owners + "~" + ownerNames;
		} catch (Exception e) {
			e.printStackTrace();
			if(rs != null)
				rs.close();
			if(pstmt != null)
				pstmt.close();
			con.close();
			throw new RemoteException(e.getMessage());
		}
	}



	/**
	 * Function to get recruiters WHO OWNS THE ACCOUNT
	 * for the specified customer
	 * @param id customer id
	 * @param team_id group id
	 * @return a string showing the owner ids and names
	 */
	public String getIncludedRecruiters(long id, long team_id) throws RemoteException, SQLException {

		String sql = "";
		String owners = "";
		String ownerNames = "";
		con = getDbConnection();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			sql = "SELECT a.RECRUITERID, trim(b.FirstName)||' '||trim(b.lastname) RECRUITERNAME ";
			sql += "FROM TCUSTOMERINCLUDEDRECRUITERS a, TRECRUITER b ";
			sql += "WHERE a.CUSTOMERID =? AND a.TEAMID =? and a.RECRUITERID = b.ID and a.TEAMID = b.GROUPID ";
			sql += "order by upper(RECRUITERNAME) ";
			pstmt = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			pstmt.setLong(1, id);
			pstmt.setLong(2, team_id);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				owners += rs.getLong("RECRUITERID") + ",";
				ownerNames += rs.getString("RECRUITERNAME") + ",";
			}
			rs.close();
			pstmt.close();
			con.close();
			return owners + "~" + ownerNames;
		} catch (Exception e) {
			e.printStackTrace();
			if(rs != null)
				rs.close();
			if(pstmt != null)
				pstmt.close();
			con.close();
			throw new RemoteException(e.getMessage());
		}
	}


	/**
	 * Function to get included recruiters
	 * for the specified candidate
	 * @param id candidate id
	 * @param team_id group id
	 * @return a string showing the recruiter ids and names
	 */
	public String getIncludedRecruiters2(long id, long team_id) throws RemoteException, SQLException {

		String sql = "";
		String owners = "";
		String ownerNames = "";
		con = getDbConnection();

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			sql = "SELECT a.RECRUITERID, trim(b.FirstName)||' '||trim(b.lastname) RECRUITERNAME ";
			sql += "FROM TCANDIDATE_INCLUDEDRECRUITERS a, TRECRUITER b ";
			sql += "WHERE a.CANDIDATEID =? AND a.TEAMID =? and a.RECRUITERID = b.ID and a.TEAMID = b.GROUPID ";
			sql += "order by upper(RECRUITERNAME) ";

			pstmt = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			pstmt.setLong(1, id);
			pstmt.setLong(2, team_id);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				owners += rs.getLong("RECRUITERID") + ",";
				ownerNames += rs.getString("RECRUITERNAME") + ",";
			}
			rs.close();
			pstmt.close();
			con.close();
			return owners + "~" + ownerNames;
		} catch (Exception e) {
			e.printStackTrace();
			if(rs != null)
				rs.close();
			if(pstmt != null)
				pstmt.close();
			con.close();
			throw new RemoteException(e.getMessage());
		}
	}

	/**
	 * Update tCustomer and trecruiter when adding a recruiter as a user
	 * update customer.ifRecruiterThenId and copy phone numbers.
	 * Update trecruiter.Rec_Email_Merge,Rec_Email_Delete,Rec_Email_Merge_Response
	 * @return true if updated successfully
	 */
	public boolean updateCustomerWhenAddingUser(CustomerData customer) throws RemoteException, SQLException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String curernttime = "";
		try{
			con = getDbConnection();
			if (customer.getID() > 0) {
				//Save the new contact's ID in ifRecruiterThenId field
				pstmt = con.prepareStatement("UPDATE tcustomer SET ifRecruiterThenId = ? WHERE id = ? AND teamid = ? ");
				pstmt.setLong(1, customer.ifRecruiterThenID);
				pstmt.setLong(2, customer.getID());
				pstmt.setLong(3, customer.team_id);
				pstmt.executeUpdate();
				pstmt.close();
				//Update the recruiter table fields
				pstmt = con.prepareStatement("UPDATE trecruiter SET Rec_Email_Merge =0,Rec_Email_Delete=0,Rec_Email_Merge_Response=0 WHERE id = ? AND groupid = ? ");
				pstmt.setLong(1,customer.ifRecruiterThenID);
				pstmt.setLong(2,customer.team_id);
				pstmt.executeUpdate();
				pstmt.close();
			}else{
				//Save the new contact's ID in ifRecruiterThenId field
				pstmt = con.prepareStatement("UPDATE tcustomer SET ifRecruiterThenId = ? WHERE (UPPER(email) = ? OR UPPER(ALTERNATE_EMAIL) = ?) AND ifRecruiterThenId IS NULL AND ROWNUM = 1 AND teamid = ? ");
				pstmt.setLong(1, customer.ifRecruiterThenID);
				pstmt.setString(2, customer.email.toUpperCase().trim());
				pstmt.setString(3, customer.email.toUpperCase().trim());
				pstmt.setLong(4, customer.team_id);
				pstmt.executeUpdate();
				pstmt.close();
			}
			//Update the phone numbers
			pstmt = con.prepareStatement("select WORKPHONE, WORKPHONEEXT, CELLPHONE, CELLPHONEEXT, HOMEPHONE, HOMEPHONEEXT, CONTACTFAX, CONTACTFAXEXT, PHONETYPES from tcustomer where ifRecruiterThenId=? AND teamid = ? ");
			pstmt.setLong(1, customer.ifRecruiterThenID);
			pstmt.setLong(2, customer.team_id);
			rs = pstmt.executeQuery();
			if(rs.next()){
				String[] strPhoneNums = new String[4];
				String[] strPhoneExts = new String[4];
				customer.phone_types = rs.getString("PHONETYPES");
				customer.work_phone_ext = rs.getString("WORKPHONEEXT");
				for (int i = 0; i < 4; i++) {
					strPhoneNums[i] = rs.getString(i*2+1);
					strPhoneExts[i] = rs.getString(i*2+2);
				}
				if (customer.phone_types != null && customer.phone_types.length() > 0) {
					int n = 0;
					for (int i = 0; (i < customer.phone_types.length()) && (i < 4); i++) {
						if (customer.phone_types.charAt(i) == 'C')
							strPhoneNums[n] = customer.cell_phone;
						else if (customer.phone_types.charAt(i) == 'H')
							strPhoneNums[n] = customer.home_phone;
						else if (customer.phone_types.charAt(i) == 'W'){
							if (customer.work_phone.length() > 10) {
								strPhoneNums[n] = customer.work_phone.substring(0, 9);
								strPhoneExts[n] = customer.work_phone.substring(10);
							}else{
								strPhoneNums[n] = customer.work_phone;
							}
						}
						n++;
					}
					customer.work_phone = null;
					customer.home_phone = null;
					customer.cell_phone = null;
					if(strPhoneNums[0] != null)
						customer.work_phone = strPhoneNums[0];
					if(strPhoneNums[1] != null)
						customer.cell_phone = strPhoneNums[1];
					if(strPhoneExts[1] != null)
						customer.cell_phone_ext = strPhoneExts[1];
					if(strPhoneNums[2] != null)
						customer.home_phone = strPhoneNums[2];
					if(strPhoneExts[2] != null)
						customer.home_phone_ext = strPhoneExts[2];
					if(strPhoneNums[3] != null)
						customer.contact_fax = strPhoneNums[3];
					if(strPhoneExts[3] != null)
						customer.contact_fax_ext = strPhoneExts[3];
				}
			}
			rs.close();
			pstmt.close();
			return true;
		}catch(Exception e){
			if(pstmt != null)
				pstmt.close();
            con.close();
			System.out.println("error in updateCustomerWhenAddingUser ");
			e.printStackTrace(System.out);
			throw new RemoteException(e.getMessage());
		}
	}
	
	
	public String updateCustomerAssistant(long groupid, long customerid, String assistantname, String assistantemail, String assistantphone, String assistantphoneext)throws RemoteException, SQLException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String curernttime = "";
		try{
			System.out.println("---- In RecruiterEJBClass.updateCustomerAssistant() ----");
			con = getDbConnection();
			pstmt = con.prepareStatement("UPDATE tcustomer set assistantname = ?, assistantemail = ?, assistantphone = ?, assistantphoneext = ? WHERE id = ? and teamid = ? ");
			pstmt.setString(1, assistantname);
			pstmt.setString(2, assistantemail);
			pstmt.setString(3, assistantphone);
			pstmt.setString(4, assistantphoneext);
			pstmt.setLong(5, customerid);
			pstmt.setLong(6, groupid);
			
			pstmt.executeUpdate();
			pstmt.close();
			
			con.close();
			System.out.println("---- End RecruiterEJBClass.updateCustomerAssistant() ----");
			return "ok";
		}
		catch(Exception e){
			if(pstmt != null)
				pstmt.close();
			if(rs != null)
				rs.close();
            con.close();
			System.out.println("Error in RecruiterEJBClass.updateCustomerAssistant()");
			e.printStackTrace(System.out);
			throw new RemoteException(e.getMessage());
		}
	}
	


}
