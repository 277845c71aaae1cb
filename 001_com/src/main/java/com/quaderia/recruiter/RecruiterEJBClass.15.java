package com.quaderia.recruiter;

import com.quaderia.mail.SMTPServer;
import com.quaderia.shared.Application;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean
{
	private java.sql.Connection con;
	private java.sql.CallableStatement cstmt = null;
	private PreparedStatement pstmt = null;
	private PreparedStatement pstmt2 = null;
	public PreparedStatement pstmt3 = null;



	public CustomerData insertCustomer(CustomerData customerObj) throws java.rmi.RemoteException, java.sql.SQLException
	{
		System.out.println("--- Enter insertCustomer ---");
		String missedParam = "";
		ResultSet rs = null; 
		int isCompanyPayPer = 0;

		if ((customerObj.companyid == 0) && (customerObj.company_name != null) && (customerObj.company_name.trim().length() > 0)) {
			CompanyObject companyObj = new CompanyObject(customerObj.companyid);
			companyObj.company_name = customerObj.company_name;
			companyObj.team_id 		= customerObj.team_id;
			companyObj.addresses = new CompanyAddressObject[1];
			companyObj.addresses[0] = new CompanyAddressObject();
			companyObj.addresses[0].address1 = customerObj.address1;
			companyObj.addresses[0].address2 = customerObj.address2;
			companyObj.addresses[0].city     = customerObj.city;
			companyObj.addresses[0].state    = customerObj.state;
			companyObj.addresses[0].zipcode  = customerObj.zipcode;
			companyObj.addresses[0].setCountryid(deNull(customerObj.country_id));
			companyObj.addresses[0].phone	 = customerObj.work_phone;
			companyObj.addresses[0].fax	= customerObj.contact_fax;

			companyObj.recruiterid = customerObj.recruiter_id;
			CompanyObject insertedCompany = insertCustomerCompany(companyObj);
			customerObj.companyid = insertedCompany.id;
			customerObj.company_name = insertedCompany.company_name;
			customerObj.discountType = insertedCompany.discountType;
			if (insertedCompany.discountType == 0) isCompanyPayPer = 1;
		}

		con = getDbConnection();
		
		java.sql.Timestamp cDate = null;
		if (customerObj.time_entered == 0) {
			java.util.Date cDate1 = new java.util.Date();
			cDate = new java.sql.Timestamp(cDate1.getTime());
		} else {
			cDate = new java.sql.Timestamp(customerObj.time_entered);			
		}
	    
		try
		{
			/* ----------------------------------------------------------------------------------
			 * Main procedure to insert customer object
			 * ---------------------------------------------------------------------------------- */
			cstmt = con.prepareCall("{CALL pkg_Recruiter.InsertCustomer(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			
			cstmt.setString(1,      customerObj.first_name);
			cstmt.setString(2,      customerObj.last_name);
			cstmt.setLong(3,        customerObj.companyid);
			cstmt.setString(4,      customerObj.company_name);
			cstmt.setString(5,      customerObj.department_name);
			cstmt.setString(6,      customerObj.title);
			cstmt.setString(7,      customerObj.work_phone);
			cstmt.setString(8,      customerObj.work_phone_ext);
			cstmt.setString(9,      customerObj.home_phone);
			cstmt.setString(10,     customerObj.cell_phone);
			cstmt.setString(11,     customerObj.contact_fax);
			cstmt.setString(12,     customerObj.email);
			cstmt.setTimestamp(13,  cDate);
			cstmt.setInt(14,        customerObj.private_info);
			cstmt.setLong(15,       customerObj.recruiter_id);
			
			cstmt.setInt(16,        1);
			cstmt.setTimestamp(17,  cDate);
			cstmt.setLong(18,       customerObj.team_id);
			cstmt.registerOutParameter(19, java.sql.Types.NUMERIC);   // customer id
			cstmt.registerOutParameter(20, java.sql.Types.VARCHAR);   // error message
			cstmt.setString(21,     customerObj.excludedRecruiters);
			cstmt.setLong(22,       customerObj.type);
			cstmt.setString(23,     customerObj.home_phone_ext);
			cstmt.setString(24,     customerObj.cell_phone_ext);
			cstmt.setString(25,     customerObj.contact_fax_ext);
			cstmt.setString(26,     customerObj.phone_types);
			cstmt.setString(27,	   customerObj.alternate_email);
			cstmt.setInt(28,		customerObj.max_subs);
			cstmt.setInt(29,		customerObj.refcheck);
			cstmt.setInt(30,		customerObj.drugtest);
			cstmt.setInt(31,		customerObj.backcheck);
			cstmt.setInt(32,		customerObj.secclearance);
			cstmt.execute();
			
			// Check if error message was returned
			String errorMessage = cstmt.getString(20);
			if (errorMessage != null) {
				cstmt.close();
				con.close();
				throw new RemoteException(errorMessage);
			}

			// get the id of the recently inserted customer
			long customerid = cstmt.getLong(19);
			customerObj.setID(customerid);

			CustomerData customerResult = new CustomerData(customerid);
			customerResult.company_name = customerObj.company_name;
		    if (isCompanyPayPer != 0) customerResult.discountType = 0;
		    else customerResult.discountType = 1;
		    
			// close statement
			cstmt.close();

			
			// create customer address
			String insert_pref = " insert into  tcustomeraddress"
				+ " (id, contactid, teamid, address1, address2, city, state, zipcode, countryid, freetext,"
				+ "default_address, deleted) ";
			String insert_val =
				" values (1,?,?,?,?,?,?,?,?,'',1,0) ";
			String insert_stmnt = insert_pref + insert_val;
			int i = 1;
			pstmt = con.prepareStatement(insert_stmnt);
			pstmt.setLong(i++, customerid);
			pstmt.setLong(i++, customerObj.team_id);
			pstmt.setString(i++, customerObj.address1);
			pstmt.setString(i++, customerObj.address2);
			pstmt.setString(i++, customerObj.city);
			pstmt.setString(i++, customerObj.state);
			pstmt.setString(i++, customerObj.zipcode);
			pstmt.setString(i++, customerObj.country_id);
			pstmt.executeUpdate();

			pstmt.close();
			
			int cond_inv_contact_preference = 0;
			pstmt = con.prepareStatement("select invoice_contact_preference from tCustomerCompany where teamid = ? and id = ? ");
			pstmt.setLong(1, customerObj.team_id);
			pstmt.setLong(2, customerObj.companyid);
			rs = pstmt.executeQuery();
			if (rs.next()) cond_inv_contact_preference = rs.getInt(1);
			rs.close();
			pstmt.close();
			
			System.out.println("Company Id = " + customerObj.companyid);
			System.out.println("Company invoice_contact_preference = " + cond_inv_contact_preference);
			
			pstmt = con.prepareStatement("update tCustomer set invoice_contact_preference = ? where teamid = ? and id = ? ");
			pstmt.setInt(1, cond_inv_contact_preference);
			pstmt.setLong(2, customerObj.team_id);
			pstmt.setLong(3, customerid);
			pstmt.executeUpdate();
			pstmt.close();
			
			pstmt = con.prepareStatement("select com_owner.recruiterid, com_owner.isprimaryowner from tCustomer_Company_Owners com_owner,trecruiter rec where com_owner.recruiterid=rec.id AND rec.active=1 AND com_owner.companyid = ? and com_owner.teamid = ? ");
			pstmt.setLong(1, customerObj.companyid);
			pstmt.setLong(2, customerObj.team_id);
			rs = pstmt.executeQuery();
			boolean isCustomerRecruiterOwner = false;
			boolean beginOwners = false;
			while (rs.next()) {
				if (rs.getLong(1) == customerObj.recruiter_id) {
					isCustomerRecruiterOwner = true;
				}
				
				if (!beginOwners) {
					pstmt3 = con.prepareStatement("delete from tcustomer_owners where customerID=? and TEAMID=? ");
					pstmt3.setLong(1, customerid);
					pstmt3.setLong(2, customerObj.team_id);
					pstmt3.execute();
					pstmt3.close();
				}
				beginOwners = true;
				
				boolean isprimaryowner = false;
			
				if (rs.getInt(2) == 1) isprimaryowner = true;
				
				pstmt2 = con.prepareStatement("insert into tcustomer_owners(customerID, recruiterid, TEAMID, isprimaryowner) Values (?, ?, ?, ?) ");
				pstmt2.setLong(1, customerid);
				pstmt2.setLong(2, rs.getLong(1));
				pstmt2.setLong(3, customerObj.team_id);
				pstmt2.setInt(4, (isprimaryowner ? 1 : 0));
				pstmt2.execute();
				pstmt2.close();
				
				System.out.println("CustomerId = " + customerid + "      recruiterid = " + rs.getLong(1) + "  rs.getInt(2) = " + rs.getInt(2));
		
			}
			if (rs != null) {
				rs.close();
			}

				
			if (!isCustomerRecruiterOwner) {
				
				isCustomerRecruiterOwner = false;
				pstmt2 = con.prepareStatement("select count(*) from tcustomer_owners where customerid=? and teamid=? and recruiterid=?");
				pstmt2.setLong(1,  customerid);
				pstmt2.setLong(2, customerObj.team_id);
				pstmt2.setLong(3, customerObj.recruiter_id);
				rs = pstmt2.executeQuery();

				if (rs.next()) {
					if (rs.getLong(1) > 0) {
						isCustomerRecruiterOwner = true;
					}
					else {
						isCustomerRecruiterOwner = false;
					}
				}
				rs.close();
				pstmt2.close();
				
				if (!isCustomerRecruiterOwner) {
				    pstmt2 = con.prepareStatement("insert into tcustomer_owners(customerID, recruiterid, TEAMID, isprimaryowner) Values (?, ?, ?, 0) ");
				    pstmt2.setLong(1, customerid);
				    pstmt2.setLong(2, customerObj.recruiter_id);
				    pstmt2.setLong(3, customerObj.team_id);
				    pstmt2.execute();
				    pstmt2.close();
				}

			}
	
			System.out.println("in insert requirements.");
	
//			 insert the contacts's requirements
		
			pstmt2 = con.prepareStatement("select requirementid from TJOBDIVAREQUIREMENTS where teamid=? and type =1 and commonid=? ");
			pstmt2.setLong(1, customerObj.team_id);
			pstmt2.setLong(2, customerObj.companyid);
			System.out.println("custObj.companyid" + customerObj.companyid);
			System.out.println("custObj.team_id" + customerObj.team_id);
			rs = pstmt2.executeQuery();
		
//			 Convert vector of Integer objects to array of Integers
			
			Vector reqVec = new Vector();
			while (rs.next()) {
			reqVec.addElement(new Integer(rs.getInt(1)));
			}
			rs.close();
			pstmt2.close();

			Integer reqs[] = new Integer[reqVec.size()];
			reqVec.copyInto(reqs);
			System.out.println("222222222222");
		
			
//			 Insert the array of requirements
		
			 for (int k=0; k<reqs.length; k++) {
				 pstmt2 = con.prepareStatement("insert into tjobdivarequirements (teamid,commonid,  type, requirementid)  values(?, ?, 2, ?)   ");
				 pstmt2.setLong(1, customerObj.team_id);
				 pstmt2.setLong(2, customerid);
				 pstmt2.setInt(3, reqs[k].intValue());
				 pstmt2.executeUpdate();
				 pstmt2.close();
			 }
	
			 System.out.println("end of insert requirements.");
			 if (rs != null) {
					rs.close();
			 }
			 if (pstmt != null)
				 pstmt.close();
			 if (pstmt2 != null)
				 pstmt2.close();
			 if (pstmt3 != null)
				 pstmt3.close();

			// copy the company's user field values to the customer
			String insertStmt = "insert into tcustomer_userfields(teamid, customerid, userfield_id, userfield_value) "
							+ " select "
							+ customerObj.team_id + "," + customerid + ",t1.id, t3.userfield_value from "
							+ " tuserfields t1, tuserfields t2, tcompany_userfields t3 "
							+ " where t1.fieldfor=1 and t1.teamid=? "
							+ " and t1.defaultto_udfid = t2.id and t1.teamid=t2.teamid and t2.fieldfor=8 "
							+ " and t3.teamid=t2.teamid and t3.userfield_id=t2.id and t3.companyid=? ";
			
			pstmt = con.prepareStatement(insertStmt);
			pstmt.setLong(1, customerObj.team_id);
			pstmt.setLong(2, customerObj.companyid);
			pstmt.executeUpdate();			
			pstmt.close();			
			con.close();
			
			CustomerNotes customerNote = new CustomerNotes();
			customerNote.customerid = customerResult.getID();
			customerNote.recruiterid= customerObj.recruiter_id;
			customerNote.type = 6;
			customerNote.note = "New Contact is created.";
			this.insertCustomerNotes(customerNote, customerObj.team_id);
						
			
			System.out.println("--- End insertCustomer ---");
			return customerResult;

		}
		catch (SQLException e)
		{
			if (rs != null) {
				rs.close();
			}
			if (pstmt != null) {
				  pstmt.close();
			}
			if (pstmt2 != null) {
				  pstmt2.close();
			}
			if (pstmt3 != null) {
				  pstmt3.close();
			}
			cstmt.close();
			con.close();
			throw (e);
		}
		catch (Exception e)
		{
			if (rs != null) {
				rs.close();
			}
			if (pstmt != null) {
				  pstmt.close();
			}
			if (pstmt2 != null) {
				  pstmt2.close();
			}
			if (pstmt3 != null) {
				  pstmt3.close();
			}
			cstmt.close();
			con.close();
			throw new RemoteException(e.getMessage());
		}

	}


	public String updateExcludedRecruiters(long customerid, long team_id, Long[] recruiterIds) throws java.rmi.RemoteException, java.sql.SQLException
	{
		System.out.println("[310] updateExcludedRecruiters ...");
//	 get database connection
		con = getDbConnection();
	try
	{
		
		
		// remove any previous excluded recruiters
		cstmt = con.prepareCall("Delete from TCUSTOMEREXCLUDEDRECRUITERS Where customerID=? and teamID = ?");
		cstmt.setLong(1, customerid);
		cstmt.setLong(2, team_id);
		cstmt.execute();
		cstmt.close();

		String stmt = "Insert into TCUSTOMEREXCLUDEDRECRUITERS (CustomerID, TeamID, RecruiterID) " +
				"values(?, ?, ?)";
		cstmt = con.prepareCall(stmt);
		// add the new excluded recruiters
		for(int i = 0; i < recruiterIds.length; i++)
		{
			
			cstmt.setLong(1, customerid);
			cstmt.setLong(2, team_id);
			cstmt.setLong(3, recruiterIds[i]);
			cstmt.execute();
		}
		cstmt.close();
		
		// remove any previous included recruiters
		cstmt = con.prepareCall("Delete from TCUSTOMERINCLUDEDRECRUITERS Where customerID=? and teamID = ?");
		cstmt.setLong(1, customerid);
		cstmt.setLong(2, team_id);
		cstmt.execute();
		cstmt.close();

		con.close();
		
		
		return this.getExcludedRecruiters(customerid, team_id);
	}

	catch (Exception e)
	{
		e.printStackTrace();
		con.close();
		throw new RemoteException(e.getMessage());
	}

	}


		public String updateExcludedRecruiters2(long candidateid, long team_id, String curRecName, String fieldname, Long[] recruiterIds) throws java.rmi.RemoteException, java.sql.SQLException
		{
			System.out.println("[310] updateExcludedRecruiters2 ...");
	//	 get database connection
			con = getDbConnection();
		try
		{
			
			
			// remove any previous excluded recruiters
			cstmt = con.prepareCall("Delete from TCANDIDATE_EXCLUDEDRECRUITERS Where CANDIDATEID=? and teamID = ?");
			cstmt.setLong(1, candidateid);
			cstmt.setLong(2, team_id);
			cstmt.execute();
			cstmt.close();

			String stmt = "Insert into TCANDIDATE_EXCLUDEDRECRUITERS (CANDIDATEID, TeamID, RecruiterID) " +
					"values(?, ?, ?)";
			cstmt = con.prepareCall(stmt);
			// add the new excluded recruiters
			for(int i = 0; i < recruiterIds.length; i++)
			{
				
				cstmt.setLong(1, candidateid);
				cstmt.setLong(2, team_id);
				cstmt.setLong(3, recruiterIds[i]);
				cstmt.execute();
			}
			cstmt.close();
			
			ResultSet rs = null;
			
	// remove any previous included recruiters
			cstmt = con.prepareCall("Delete from TCANDIDATE_INCLUDEDRECRUITERS Where CANDIDATEID=? and teamID = ?");
			cstmt.setLong(1, candidateid);
			cstmt.setLong(2, team_id);
			cstmt.execute();
			cstmt.close();
			
			rs=null;
			String candidateEmail="";
			String candidateFullName="";
			java.util.Date tempDueDate = new java.util.Date();
			String body="The privacy setting of Candidate ";
			pstmt = con.prepareStatement("select firstname, lastname from tcandidate where id =? and teamid =?");
			pstmt.setLong(1, candidateid);
			pstmt.setLong(2, team_id);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				candidateFullName =rs.getString(1)+" "+rs.getString(2);
			}
			rs.close();
			pstmt.close();
			body += "<a href='"+Application.getApacheAddress()+"/employers/open_candidate.jsp?canid="+candidateid+"'>"+escapeHtml(candidateFullName)+"</a>";
			body += " was edited by " +escapeHtml(curRecName)+ " edited the " +escapeHtml(fieldname)+ ".";
			
			
			SMTPServer up = new SMTPServer();
			up.setContentType(1);
			up.setHost(Application.getSMTPServerLocation());
			up.setLogFileName("./email.log");				
	        stmt = null;
			pstmt = con.prepareStatement("select email from trecruiter where bitand(user_options,524288) !=0 and groupid = ? and active = 1");
			pstmt.setLong(1, team_id);							
			rs= pstmt.executeQuery();
			while (rs.next()){
				candidateEmail=rs.getString(1);
				try{
					up.sendMail(candidateEmail, "privacyeditor@sender.example", "A Candidate's Privacy Setting Edited by "+curRecName, body);
				}catch (Exception e) {
					System.out.println("Could not send candidate privacy setting email to ="+candidateEmail);
				}
			}
			rs.close();
			pstmt.close();
	
			con.close();
			
			
			return this.getExcludedRecruiters2(candidateid, team_id);
		}
	
		catch (Exception e)
		{
			e.printStackTrace();
			con.close();
			throw new RemoteException(e.getMessage());
		}

		}



	public String updateIncludedRecruiters(long customerid, long team_id, Long[] recruiterIds) throws java.rmi.RemoteException, java.sql.SQLException
	{
		System.out.println("[310] updateIncludedRecruiters ...");
//	 get database connection
		con = getDbConnection();
	try
	{
		
		
		// remove any previous included recruiters
		cstmt = con.prepareCall("Delete from TCUSTOMERINCLUDEDRECRUITERS Where customerID=? and teamID = ?");
		cstmt.setLong(1, customerid);
		cstmt.setLong(2, team_id);
		cstmt.execute();
		cstmt.close();

		String stmt = "Insert into TCUSTOMERINCLUDEDRECRUITERS (CustomerID, TeamID, RecruiterID) " +
				"values(?, ?, ?)";
		cstmt = con.prepareCall(stmt);
		// add the new included recruiters
		for(int i = 0; i < recruiterIds.length; i++)
		{
			
			cstmt.setLong(1, customerid);
			cstmt.setLong(2, team_id);
			cstmt.setLong(3, recruiterIds[i]);
			cstmt.execute();
		}
		cstmt.close();
		
		cstmt = con.prepareCall("Delete from TCUSTOMEREXCLUDEDRECRUITERS Where customerID=? and teamID = ?");
		cstmt.setLong(1, customerid);
		cstmt.setLong(2, team_id);
		cstmt.execute();
		cstmt.close();

		con.close();
		
		
		return this.getIncludedRecruiters(customerid, team_id);
	}

	catch (Exception e)
	{
		e.printStackTrace();
		con.close();
		throw new RemoteException(e.getMessage());
	}

	}


		public String updateIncludedRecruiters2(long candidateid, long team_id, String curRecName, String fieldname, Long[] allowedRecruiterIds) throws java.rmi.RemoteException, java.sql.SQLException
		{
			System.out.println("[310] updateIncludedRecruiters2 ...");
	//	 get database connection
			con = getDbConnection();
		try
		{
			
			
			// remove any previous included recruiters
			cstmt = con.prepareCall("Delete from TCANDIDATE_INCLUDEDRECRUITERS Where CANDIDATEID=? and teamID = ?");
			cstmt.setLong(1, candidateid);
			cstmt.setLong(2, team_id);
			cstmt.execute();
			cstmt.close();

			String stmt = "Insert into TCANDIDATE_INCLUDEDRECRUITERS (CANDIDATEID, TeamID, RecruiterID) " +
					"values(?, ?, ?)";
			cstmt = con.prepareCall(stmt);
			// add the new included recruiters
			for(int i = 0; i < allowedRecruiterIds.length; i++)
			{
				
				cstmt.setLong(1, candidateid);
				cstmt.setLong(2, team_id);
				cstmt.setLong(3, allowedRecruiterIds[i]);
				cstmt.execute();
			}
			cstmt.close();
			
			ResultSet rs = null;
			
	// remove any previous excluded recruiters
			cstmt = con.prepareCall("Delete from TCANDIDATE_EXCLUDEDRECRUITERS Where CANDIDATEID=? and teamID = ?");
			cstmt.setLong(1, candidateid);
			cstmt.setLong(2, team_id);
			cstmt.execute();
			cstmt.close();
			
			rs=null;

			String candidateEmail="";
			String candidateFullName="";
			String body="The privacy setting of Candidate ";
			pstmt = con.prepareStatement("select firstname, lastname from tcandidate where id =? and teamid =?");
			pstmt.setLong(1, candidateid);
			pstmt.setLong(2, team_id);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				candidateFullName =rs.getString(1)+" "+rs.getString(2);
			}
			rs.close();
			pstmt.close();
			body += "<a href='"+Application.getApacheAddress()+"/employers/open_candidate.jsp?canid="+candidateid+"'>"+escapeHtml(candidateFullName)+"</a>";
			body += " was edited by " +escapeHtml(curRecName)+ " edited the " +escapeHtml(fieldname)+ ".";
			
			
			SMTPServer up = new SMTPServer();
			up.setContentType(1);
			up.setHost(Application.getSMTPServerLocation());
			up.setLogFileName("./email.log");				
	        stmt = null;
			pstmt = con.prepareStatement("select email from trecruiter where bitand(user_options,524288) !=0 and groupid = ? and active = 1");
			pstmt.setLong(1, team_id);							
			rs= pstmt.executeQuery();
			while (rs.next()){
				candidateEmail=rs.getString(1);
				try{
					up.sendMail(candidateEmail, "privacyeditor@sender.example", "A Candidate's Privacy Setting Edited by "+curRecName, body);
				}catch (Exception e) {
					System.out.println("Could not send candidate privacy setting email to ="+candidateEmail);
				}
			}
			rs.close();
			pstmt.close();

			con.close();
			
			
			return this.getIncludedRecruiters2(candidateid, team_id);
		}
	
		catch (Exception e)
		{
			e.printStackTrace();
			con.close();
			throw new RemoteException(e.getMessage());
		}

		}


	private static String escapeHtml(String s)
	{
		if (s == null) return null;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public Customer2RecruiterRights getAuthorizedRecruitersByType(long customerid, long team_id, String recruiters) throws java.rmi.RemoteException, java.sql.SQLException
	{
		return this.getAuthorizedRecruitersByType(customerid, team_id, recruiters, (short)-1);
	}


}
