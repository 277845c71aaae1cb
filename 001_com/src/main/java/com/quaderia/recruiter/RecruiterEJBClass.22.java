package com.quaderia.recruiter;
import com.quaderia.candidate.CandidateData;
import com.quaderia.shared.Syslog;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Pattern;
import javax.ejb.SessionBean;
import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;

/**
 * The implementation class of the EJB 
 */
public class RecruiterEJBClass implements SessionBean {
	private Connection con;

	/**
	 * Returns the list of companies with type="Supplier" limited by the teamId
	 * 
	 * @param teamId
	 *            ID of the team of the Recruiter
	 * @return CustomerCompanyData[] - array of customercompany objects
	 * @exception RemoteException
	 */
	public CustomerCompanyData[] getlistOfSupplierCompanies(long teamId) throws java.rmi.RemoteException,
			SQLException {

		Vector v_companies = new Vector();
		String l_city = "";
		String query = "";

		try {
			con = getDbConnection();

			query = "Select a.ID, a.NAME,"
                   +"d.city, d.state "
			       +"  from tCustomerCompany a, tcustomer_company_type b, tcustomer_company_types c, tcustomercompanyaddresses d "
			       +" where a.TeamID=? and b.teamid=? and c.teamid=? and a.id = b.companyid and b.typeid = c.id and c.typename = 'Supplier'"
			       +" and d.companyid(+)=a.id and d.teamid(+)=a.teamid and d.default_address(+)=1 ";

			PreparedStatement pstmt = con.prepareStatement(query);
			pstmt.setLong(1, teamId);
			pstmt.setLong(2, teamId);
			pstmt.setLong(3, teamId);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				CustomerCompanyData company = new CustomerCompanyData(0);
				company.id = rs.getLong(1);
				String tempName = rs.getString(2);
				l_city=deNull(rs.getString(3));
				if (l_city.length() == 0)
					l_city=deNull(rs.getString(4));
				else{
					if (deNull(rs.getString(4)).length() > 0)
						l_city += ", " + deNull(rs.getString(4));
				}
				if (l_city.length()>0)
					l_city=" -- "+l_city; 
				if (tempName != null && tempName.length() > 0) {
					company.company_name = tempName+l_city;
					v_companies.add(company);
				}
			}
			rs.close();
			pstmt.close();

		} catch (Exception e) {
			Syslog.log(this, e);
			System.out.println("error in getlistOfSupplierCompanies");
			e.printStackTrace();
			throw new java.rmi.RemoteException("Error executing getlistOfSupplierCompanies", e);
		} finally {
			con.close();
		}
		return (CustomerCompanyData[]) v_companies.toArray(new CustomerCompanyData[0]);

	}

	/**
	 * Returns the list of companies limited by the teamId
	 * 
	 * @param teamId
	 *            ID of the team of the Recruiter
	 * @param companyFilter
	 *            start of a word in the company name; empty or null for all companies
	 * @return CustomerCompanyData[] - array of customercompany objects
	 * @exception RemoteException
	 */
	public CustomerCompanyData[] getlistOfCompaniesAll(long teamId, String companyFilter)
			throws java.rmi.RemoteException, SQLException {

		Vector v_companies = new Vector();

		try {
			con = getDbConnection();

			PreparedStatement pstmt = con
					.prepareStatement("Select ID, NAME from tCustomerCompany where TeamID=? " + "ORDER BY UPPER(NAME)");

			pstmt.setLong(1, teamId);
			ResultSet rs = pstmt.executeQuery();

			// this regex searches after word boundaries (spaces) of the first
			// or any word after..
			Pattern wordRegex = Pattern.compile("(^|\\s+)" + companyFilter, Pattern.CASE_INSENSITIVE);
			boolean useFilter = false;
			if (companyFilter != null && companyFilter.length() > 0)
				useFilter = true;

			while (rs.next()) {
				CustomerCompanyData company = new CustomerCompanyData(0);
				company.id = rs.getLong(1);
				String tempName = rs.getString(2);
				company.company_name = tempName;
				if (tempName != null && tempName.length() > 0) {
					if (!useFilter || wordRegex.matcher(tempName).find())
						v_companies.add(company);
				}
			}
			rs.close();
			pstmt.close();

		} catch (Exception e) {
			Syslog.log(this, e);
			System.out.println("error in getlistOfCompaniesAll");
			e.printStackTrace();
			throw new java.rmi.RemoteException("Error executing getlistOfCompanys()", e);
		} finally {
			con.close();
		}
		return (CustomerCompanyData[]) v_companies.toArray(new CustomerCompanyData[0]);

	}

	/**
	 * Returns the list of companies limited by the teamId
	 * 
	 * @param teamId
	 *            ID of the team of the Recruiter
	 * @return CustomerData[] - array of customer objects
	 * @exception RemoteException
	 */
	public CustomerData[] getlistOfCompaniesWithIds(long teamId) throws java.rmi.RemoteException, SQLException {

		Vector v_companies = new Vector();

		try {
			con = getDbConnection();
			// uppercase company names already added
			Hashtable htHashedName = new Hashtable();

			PreparedStatement pstmt = con.prepareStatement(
					"Select COMPANYNAME, min(ID) from tCustomer where COMPANYNAME is not null and TeamID=? and bitand(type,1) !=0 " + "group by companyname "
							+ "ORDER BY NLS_UPPER(COMPANYNAME)");
			pstmt.setLong(1, teamId);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				CustomerData company = new CustomerData(rs.getLong("min(ID)"));
				company.company_name = rs.getString("COMPANYNAME");
				// check if the company_name hashed name allready exists, do not
				// add it to vector if it does
				if (!htHashedName.contains(company.company_name.toUpperCase())) {
					v_companies.add(company);
					htHashedName.put(company.company_name.toUpperCase(), company.company_name.toUpperCase());
				}

			}
			rs.close();
			pstmt.close();

		} catch (Exception e) {
			System.out.println("error in getlistOfCompaniesWithIds");
			e.printStackTrace();
			Syslog.log(this, e);
			throw new java.rmi.RemoteException("Error executing getlistOfCompanys()", e);
		} finally {
			con.close();
		}
		return (CustomerData[]) v_companies.toArray(new CustomerData[0]);

	}

	public String getReferenceNote(long canID, long custID, long teamID) throws SQLException, Exception {

		ResultSet rsRefs = null;
		PreparedStatement ps = null;
		String refNote = "";

		try {
			String query = "";
			con = getDbConnection();
			System.out.println("canID=" + canID);
			System.out.println("custID=" + custID);
			System.out.println("teamID=" + teamID);

			query = "select note from tcandidatereferences"
					+ " where candidateid = ? and recruiter_teamid = ? and customerid = ?";

			ps = con.prepareCall(query);

			ps.setLong(1, canID);
			ps.setLong(2, teamID);
			ps.setLong(3, custID);

			rsRefs = ps.executeQuery();

			if (rsRefs.next()) {
				refNote = rsRefs.getString(1);
			}
			rsRefs.close();
			ps.close();
			con.close();

			System.out.println("refNote=" + refNote);

		} catch (SQLException e) {
			if (rsRefs != null)
				rsRefs.close();
			if (ps != null)
				ps.close();

			con.close();
			e.printStackTrace();
			throw e;

		} catch (Exception e) {
			if (rsRefs != null)
				rsRefs.close();
			if (ps != null)
				ps.close();

			con.close();
			e.printStackTrace();
			throw e;

		}

		return refNote;

	}

	/*
	 * Method to get customer attribute from tcustomer_attributes
	 */
	public String getCustomerAttributes(long customerID, long recruiter_teamID) throws SQLException, Exception{
		
		
		ResultSet rs = null;
		PreparedStatement ps = null;
		String sql = "";
		String attribute = "";
		try {
			System.out.println("inside getCustomerAttributes -- teamid="+recruiter_teamID+", customerid="+customerID);
			
			con = getDbConnection();
			
        	
        	sql="select attribute from tcustomer_attributes"+
        	" where customerid = ? and recruiter_teamid = ?";	        	
        	ps=con.prepareStatement(sql);
	        	
        	ps.setLong(1, customerID);
        	ps.setLong(2, recruiter_teamID);
	        
	        rs=ps.executeQuery();
	        
	        if(rs.next())
	        {
	        	attribute=rs.getString(1);
	        }
	        rs.close();
	        ps.close();
	        con.close();
			
		} catch (Exception e) {
			e.printStackTrace();
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			con.close();
			throw e;
		}

		return attribute;

	}
	
	public CandidateData[] getReferenceFor(long customerID, long recruiter_teamID) throws SQLException, Exception {

		ResultSet rsRefs = null;
		PreparedStatement ps = null;
		String refNote = "";
		Vector v_cands = null;

		try {
			String query = "";
			System.out.println("inside getReferenceFor -- teamid="+recruiter_teamID+", customerid="+customerID);
			
			con = getDbConnection();
			
			query = "select b.firstname, b.lastname, a.candidateid, a.note"+
			" from tcandidatereferences a, tcandidate b";
			query+=" where a.candidateid = b.id and ((a.recruiter_teamid = b.teamid and a.recruiter_teamid = ?) or b.teamid=?)";              		
			query+=" and a.customerid = ? and a.active=1";
            query = query+" order by upper(firstname), upper(lastname)";
            
            ps = con.prepareCall(query);
            
           
           		        	
	        	ps.setLong(1, recruiter_teamID);
	        	ps.setLong(2, recruiter_teamID);
	        	ps.setLong(3, customerID);
            
	        
	        rsRefs = ps.executeQuery();
	        
	        v_cands=new Vector();
	        while (rsRefs.next()) {
	           CandidateData cand=new CandidateData(rsRefs.getLong(3));
			   cand.first_name = rsRefs.getString(1);
			   cand.last_name = rsRefs.getString(2);
			   cand.v_notes = rsRefs.getString(4);
			   v_cands.add(cand);
	        }
	        System.out.println("v_cands="+v_cands.toString());
	        CandidateData[] a_cands=new CandidateData[v_cands.size()];
			v_cands.copyInto(a_cands);

			if (rsRefs != null)
				rsRefs.close();
			if (ps != null)
				ps.close();
			con.close();

			return a_cands;

		} catch (SQLException e) {

			if (rsRefs != null)
				rsRefs.close();
			if (ps != null)
				ps.close();
			con.close();
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			if (rsRefs != null)
				rsRefs.close();
			if (ps != null)
				ps.close();
			con.close();
			e.printStackTrace();
			throw e;
		}

	}
	
	/**
	 * This method is used to retrieve all the references (data and notes) for a
	 * single candidate.
	 * 
	 * @param candidateid
	 *            The candidateid.
	 * @param recruiter_teamid
	 *            The teamid.
	 * @param recruiter_id
	 *            The recruiterid used for filtering out non-excluded customer
	 *            reference
	 * @return CustomerData[] The data of the references.
	 * 
	 * @exception SQLException
	 *                on SQL errors.
	 * @exception Exception
	 *                for all other exceptions.
	 */
	public CustomerData[] getCandidateReferences(long candidateid, long recruiter_teamid, long recruiter_id)
			throws SQLException, Exception {
		try {
			return getCandidateReferences(candidateid, recruiter_teamid, recruiter_id, false);
		} catch (SQLException e) {
			System.out.println("SQL Exception in getCandidateReferences:" + e.getMessage());
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Exception in getCandidateReferences" + e.getMessage());
			throw e;
		}
	}

	/**
	 * This method is used to retrieve all the references (data and notes) for a
	 * single candidate.
	 * 
	 * @param candidateid
	 *            The candidateid.
	 * @param recruiter_teamid
	 *            The teamid.
	 * @param recruiter_id
	 *            The recruiterid used for filtering out non-excluded customer
	 *            reference
	 * @param includeLargeData
	 *            Use this boolean to determine whether or not large pieces of
	 *            data should be retrieved
	 * @return CustomerData[] The data of the references.
	 * 
	 * @exception SQLException
	 *                on SQL errors.
	 * @exception Exception
	 *                for all other exceptions.
	 */
	public CustomerData[] getCandidateReferences(long candidateid, long recruiter_teamid, long recruiter_id,
			boolean includeLargeData) throws SQLException, Exception {
		ResultSet rsRefs = null;
		PreparedStatement ps = null;
		CLOB myCLOB = null;
		String temp = "";
		Vector v_companies = null;
		try {
			String query = "";
			con = getDbConnection();

			query = "select rec.FirstName as Rec_First_Check,rec.LastName as Rec_Last_Check,cus.firstname, cus.lastname, cus.id, ref.note,ref.DateCreated,ref.DateChecked,ref.RecruiterID_Checked ";
			if (includeLargeData) {
				query += ",ref.refform,cus.companyname,cus.departmentname,cus.title,cus.email,rec3.address1,rec3.address2,rec3.city, rec3.state,rec3.zipcode, rec3.countryid, cus.workphone,cus.workphoneext,cus.homephone,cus.cellphone,cus.contactfax,rec2.lastname as Rec_Last_Enter,rec2.firstname as Rec_First_Enter ";
			}

			query += "from tcustomer cus, tcandidatereferences ref,trecruiter rec,trecruiter rec2 ,tcustomeraddress rec3  where ref.candidateid =? and ref.recruiter_teamid = ? and ref.customerid = cus.id and ref.recruiterid_checked=rec.id (+) and ref.recruiterid=rec2.id (+)";
			query += " and ref.active=1 and cus.id not in (select customerid as id from tcustomerexcludedrecruiters where customerid= cus.id and recruiterid = ? and teamid = ?)";
			query += " and cus.id = rec3.contactid(+) and rec3.default_address(+) =1 ";

			ps = con.prepareCall(query);

			ps.setLong(1, candidateid);
			ps.setLong(2, recruiter_teamid);
			ps.setLong(3, recruiter_id);
			ps.setLong(4, recruiter_teamid);

			rsRefs = ps.executeQuery();
			v_companies = new Vector();

			while (rsRefs.next()) {
				CustomerData company = new CustomerData(rsRefs.getLong("id"));
				company.first_name = deNull(rsRefs.getString("firstname"));
				company.last_name = deNull(rsRefs.getString("lastname"));
				company.contact_notes = deNull(rsRefs.getString("note"));
				if (rsRefs.getDate("DateCreated") == null) {
					company.time_entered = 0;
				} else {
					company.time_entered = rsRefs.getDate("DateCreated").getTime();
				}
				company.recruiter_id = rsRefs.getLong("RecruiterID_Checked");
				if (rsRefs.getDate("DateChecked") == null) {
					company.edit_date = 0;
				} else {
					company.edit_date = rsRefs.getDate("DateChecked").getTime();
				}
				company.ownerRecruiters=deNull(rsRefs.getString("Rec_First_Check")).trim();
				company.excludedRecruiters=deNull(rsRefs.getString("Rec_Last_Check")).trim();

				if (includeLargeData) {
					myCLOB = ((OracleResultSet) rsRefs).getCLOB("refform");
					if (myCLOB != null) {
						company.reportsTo = deNull(convertClobData(myCLOB));
					}
					company.company_name = deNull(rsRefs.getString("companyname"));
					company.department_name = deNull(rsRefs.getString("departmentname"));
					company.title = deNull(rsRefs.getString("title"));
					company.email = deNull(rsRefs.getString("email"));
					company.address1 = deNull(rsRefs.getString("address1"));
					company.address2 = deNull(rsRefs.getString("address2"));
					company.city = deNull(rsRefs.getString("city"));
					company.state = deNull(rsRefs.getString("state"));
					company.zipcode = deNull(rsRefs.getString("zipcode"));
					company.country_id = deNull(rsRefs.getString("countryid"));
					company.work_phone = deNull(rsRefs.getString("workphone"));
					company.home_phone = deNull(rsRefs.getString("homephone"));
					company.cell_phone = deNull(rsRefs.getString("cellphone"));
					company.contact_fax = deNull(rsRefs.getString("contactfax"));
					company.work_phone_ext = deNull(rsRefs.getString("workphoneext"));
					
					company.pastEmployerCompanyName=deNull(rsRefs.getString("Rec_First_Enter")).trim();
					company.pastEmployerContactName=deNull(rsRefs.getString("Rec_Last_Enter")).trim();
				}

				v_companies.add(company);
			}

			CustomerData[] a_companies = new CustomerData[v_companies.size()];
			v_companies.copyInto(a_companies);

			if (rsRefs != null)
				rsRefs.close();
			if (ps != null)
				ps.close();
			con.close();

			return a_companies;

		} catch (SQLException e) {

			if (rsRefs != null)
				rsRefs.close();
			if (ps != null)
				ps.close();
			con.close();
			System.out.println("SQL Exception in getCandidateReferences:" + e.getMessage());
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			if (rsRefs != null)
				rsRefs.close();
			if (ps != null)
				ps.close();
			con.close();
			e.printStackTrace();
			System.out.println("Exception in getCandidateReferences:" + e.getMessage());
			throw e;
		}

	}
	
	/**
	 * This method is used to delete a single candidates references.
	 * 
	 * @param customerid
	 *            The customerid.
	 * @param candidateid
	 *            The candidateid.
	 * @param recruiter_teamid
	 *            The teamid.
	 * 
	 * @return boolean - true or false.
	 * 
	 * @exception SQLException
	 *                on SQL errors.
	 * @exception Exception
	 *                for all other exceptions.
	 */
	public boolean deleteCandidateReference(long customerID, long candidate_id, long recruiter_teamid)
			throws SQLException, Exception {
		System.out.println("Enter deleteCandidateReference");

		PreparedStatement ps = null;
		CLOB myCLOB = null;
		String temp = "";
		try {

			con = getDbConnection();

			ps = con.prepareCall("update tcandidatereferences set active=0 where customerid = ? and candidateid =? and recruiter_teamid = ?");

			ps.setLong(1, customerID);
			ps.setLong(2, candidate_id);
			ps.setLong(3, recruiter_teamid);

			// creates/executes the CallableStatement
			ps.execute();
			
			// close the ps
			ps.close();

			ps = con.prepareCall("delete from treferenceattachments where teamid=? and customerid = ? and candidateid =?");

			ps.setLong(1, recruiter_teamid);
			ps.setLong(2, customerID);
			ps.setLong(3, candidate_id);

			// creates/executes the CallableStatement
			ps.execute();
			
			// close the ps
			ps.close();
			con.close();
			
			return true;

		} catch (SQLException e) {
			System.out.println("SQL Exception in deleteCandidateReference: " + e.getMessage());

			// close the ps
			if (ps != null)
				ps.close();
			con.close();
			e.printStackTrace();
			throw e;

		} catch (Exception e) {
			System.out.println("Exception in deleteCandidateReference: " + e.getMessage());
			if (ps != null)
				ps.close();
			con.close();
			e.printStackTrace();
			throw e;
		}

	}

	/**
	 * This method is to enter a single customer data in table tCustomer and its
	 * corresponding reference in table Candidatereferences.
	 * 
	 * @param customer
	 *            The customerdata.
	 * @param team_id
	 *            The teamid.
	 * @param recruiter_id
	 *            The recruiterid.
	 * 
	 * @return boolean - true or false.
	 * 
	 * @exception SQLException
	 *                on SQL errors.
	 * @exception Exception
	 *                for all other exceptions, also when the reference
	 *                already exists.
	 */

	public boolean insertCandidateReference(CustomerData customer, long team_id, long recruiter_id)
			throws SQLException, Exception {
		System.out.println("Enter insertCandidateReference");
		long candidate_id = 0;

		// the candidate id is passed in the Attributes field
		if (customer.Attributes.matches("^\\d+$")) {
			candidate_id = Long.parseLong(customer.Attributes);
		}

		long recruiterID_Checked = customer.recruiter_id;

		PreparedStatement ps = null;
		String temp = "";
		ResultSet l_rs = null;
		Connection l_con = null;
		try {

			l_con = getDbConnection();

			// a reference that is already active for this customer, candidate
			// and team may not be added again
			ps = l_con.prepareCall("SELECT count(*) as TotalRef FROM tcandidatereferences "
					+ "WHERE customerid=? AND candidateid=? AND recruiter_teamid=? AND active=1");
			ps.setLong(1, customer.getID());
			ps.setLong(2, candidate_id);
			ps.setLong(3, team_id);
			l_rs = ps.executeQuery();
			int ref_tot = 0;
			if (l_rs.next()) {
				ref_tot = l_rs.getInt("TotalRef");
			}
			l_rs.close();
			ps.close();
			if (ref_tot > 0) {
				throw new RemoteException("Duplicated Contact");
			} else {
				System.out.println("customerid before input:" + customer.getID());
			}
			
			customer.team_id = team_id;
			
			if (customer.getID()==0) {
				customer.recruiter_id = recruiter_id;
			    // create a new customer
				System.out.println("recruiter id before input:" + customer.recruiter_id);
				insertCustomer(customer);
				
			} else {
				//update the customer
				updateCustomerForReference(recruiter_id, customer, team_id);			    
			}
			
			ps = l_con.prepareCall("insert into tcandidatereferences(candidateid, recruiter_teamid, customerid,DateChecked,RecruiterID_Checked,recruiterid,note,RefForm) values(?,?,?,?,?,?,?,empty_clob())");

			ps.setLong(1, candidate_id);
			ps.setLong(2, team_id);
			ps.setLong(3, customer.getID());
			if(customer.edit_date==0){
				ps.setNull(4, java.sql.Types.DATE);
			}else{
				ps.setDate(4,new java.sql.Date(customer.edit_date));
			}
			ps.setLong(5, recruiterID_Checked);
			ps.setLong(6, recruiter_id);
			ps.setString(7, customer.contact_notes);

			System.out.println("Candidateid:" + candidate_id);
			System.out.println("TeamID:" + team_id);
			System.out.println("customerid:" + customer.getID());
			System.out.println("Date_Checked:" + customer.edit_date);
			System.out.println("RecruiterID_Checked:" + recruiterID_Checked);
			System.out.println("RecruiterID:" + recruiter_id);
			System.out.println("notes:" + customer.contact_notes);
		

			// creates/executes the PreparedStatement
			ps.execute();
			
			// close the ps
			ps.close();

			ps = l_con.prepareStatement("SELECT RefForm from tcandidatereferences WHERE candidateid=? "
					+ "and recruiter_teamid=? and customerid=? FOR UPDATE");

			ps.setLong(1, candidate_id);
			ps.setLong(2, team_id);
			ps.setLong(3, customer.getID());
			l_rs = ps.executeQuery();
			CLOB myCLOB;
			if (l_rs.next()) {
				myCLOB = (CLOB) l_rs.getObject(1);
				OutputStream cos = myCLOB.getAsciiOutputStream();

				cos.write(customer.reportsTo.getBytes());
				cos.flush();
				cos.close();
			}
			l_rs.close();
			ps.close();
			l_con.close();
			return true;

		} catch (SQLException e) {
			if (l_rs!= null)
				l_rs.close();
			if (ps != null)
				ps.close();
			if (l_con != null)
				l_con.close();
			System.out.println("SQL Exception:" + e.getMessage());
			e.printStackTrace();
			throw e;

		} catch (Exception e) {
			if (l_rs!= null)
				l_rs.close();
			if (ps != null)
				ps.close();
			if (l_con != null)
				l_con.close();
			System.out.println("Exception:" + e.getMessage());
			e.printStackTrace();
			throw e;
		}
	}

	/*
	 * Updates one reference that is identified by candidate id, team id and
	 * customer id.
	 */
	public boolean updateCandidateReference(CustomerData customer, long team_id, long recruiter_id)
			throws SQLException, Exception {
	
		pr("Enter updateCandidateReference", recruiter_id);
		long candidate_id = 0;
		if (customer.Attributes.matches("^\\d+$")) {
			candidate_id = Long.parseLong(customer.Attributes);
		}
		long recruiterID_Checked = customer.recruiter_id;

		PreparedStatement ps = null;
		CLOB myCLOB = null;
		String temp = "";
		ResultSet l_rs = null;
		try {
			updateCustomerForReference(recruiter_id, customer, team_id);
			con = getDbConnection();
			ps = con.prepareCall("update tcandidatereferences set note=?,RefForm=empty_clob(),DateChecked=?,RecruiterID_Checked=? where candidateid=? and recruiter_teamid=? and customerid=? and active=1");
            ps.setString(1, customer.contact_notes);
            
            if(customer.edit_date==0){
				ps.setNull(2, java.sql.Types.DATE);
			}else{
				ps.setDate(2,new java.sql.Date(customer.edit_date));
			}
            ps.setLong(3, recruiterID_Checked);
            ps.setLong(4, candidate_id);            
            ps.setLong(5, team_id);
            ps.setLong(6, customer.getID());
            
            pr("notes:" + customer.contact_notes, recruiter_id);             
            pr("Date_Checked:" + customer.edit_date, recruiter_id);
            pr("RecruiterID_Checked:" + recruiterID_Checked, recruiter_id);            
            pr("Candidateid:" + candidate_id, recruiter_id);
            pr("TeamID:" + team_id, recruiter_id);
            pr("customerid:" + customer.getID(), recruiter_id);

            pr("before sql1", recruiter_id);
            
            // creates/executes the PreparedStatement
			ps.executeUpdate();
            pr("after sql1", recruiter_id);
			// close the ps
			ps.close();
			
            ps = con.prepareStatement("SELECT RefForm from tcandidatereferences WHERE candidateid=? and recruiter_teamid=? and customerid=? and active=1 FOR UPDATE");
            
            ps.setLong(1, candidate_id);
            ps.setLong(2, team_id);
            ps.setLong(3, customer.getID());
            pr("before sql2", recruiter_id);

			l_rs = ps.executeQuery();
			
			pr("after sql2", recruiter_id);

			if (l_rs.next()) {
				myCLOB = (CLOB) l_rs.getObject(1);
				OutputStream cos = myCLOB.getAsciiOutputStream();
				cos.write(customer.reportsTo.getBytes());
				cos.flush();
				cos.close();
			}

			l_rs.close();
		    ps.close();
		    con.close();
		    pr("END", recruiter_id);
		    
			return true;

		} catch (SQLException e) {
			if (ps != null)
				ps.close();

			con.close();
			System.out.println("SQL Exception in updateCandidateReference:" + e.getMessage());
			e.printStackTrace();
			throw e;
		} catch (Exception e) {

			if (ps != null)
				ps.close();

			con.close();
			System.out.println("Exception in updateCandidateReference:" + e.getMessage());
			e.printStackTrace();
			throw e;
		}

	}

}
