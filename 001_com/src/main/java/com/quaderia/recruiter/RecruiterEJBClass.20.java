package com.quaderia.recruiter;

import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.ejb.SessionBean;
import oracle.sql.CLOB;

public class RecruiterEJBClass implements SessionBean
{
	private Connection con=null;
	
	/**
	 * updates a customer for the specified recruiter and saves its default address.
	 * the customer row is left unchanged if the recruiter is excluded for this customer.
	 * returns true if successful
	 * throws RemoteException if anything goes wrong
	 */
	public boolean updateCustomer(long recruiter,
								 CustomerData data,
								 long team_id) throws RemoteException, SQLException
	{
		String temp = "";
		PreparedStatement pstmt 	= null;

		ResultSet result 		= null;
		try
		{
			con = getDbConnection();
			int parmCount = 1;

			//now update everything about this customer
			temp =  "UPDATE tcustomer SET firstname = ?, lastname =  ?, companyid = ?, companyname = ?, departmentname = ?, ";
			temp += "title = ?, workphone = ?, ";
			temp += "workphoneext = ?, homephone = ?, cellphone = ?, contactfax = ?, email = ?, privateinfo = ?,";
			if (data.active != -1) {
				temp += "active= ?,";
			}
			temp += "editdate=SYSDATE, contactnotes=empty_clob(), discount =?, discountpct =?, DISCOUNT_TYPE=?, ";
			temp += "phonetypes = ?, homephoneext = ?, cellphoneext = ?, contactfaxext = ?, alternate_email = ?, ";
			temp += "maxsubmitals=?, refcheck=?, drugtest=?, backcheck=?, secclearance=?, isPrimaryContact = ?, invoice_contact_preference = ?, customer_option = ? ";
			temp += "WHERE id = ? and id not in (select customerid as id from tcustomerexcludedrecruiters ";
			temp += "where customerid= ? and recruiterid = ? and teamid = ?) ";

			parmCount = 1;
			pstmt = con.prepareStatement(temp);
			pstmt.setString(parmCount++,data.first_name);
			pstmt.setString(parmCount++,data.last_name);
			pstmt.setLong(parmCount++,data.companyid);
			pstmt.setString(parmCount++,data.company_name);
			pstmt.setString(parmCount++,data.department_name);
			pstmt.setString(parmCount++,data.title);
			pstmt.setString(parmCount++,data.work_phone);
			pstmt.setString(parmCount++,data.work_phone_ext);
			pstmt.setString(parmCount++,data.home_phone);
			pstmt.setString(parmCount++,data.cell_phone);
			pstmt.setString(parmCount++,data.contact_fax);
			pstmt.setString(parmCount++,data.email);
			pstmt.setInt(parmCount++,data.private_info);
			if (data.active != -1) {
				pstmt.setInt(parmCount++,data.active);
			}
			pstmt.setDouble(parmCount++,data.discount);
			pstmt.setDouble(parmCount++,data.discountPct);
			pstmt.setInt(parmCount++,data.discountType);
			pstmt.setString(parmCount++,data.phone_types);
			pstmt.setString(parmCount++,data.home_phone_ext);
			pstmt.setString(parmCount++,data.cell_phone_ext);
			pstmt.setString(parmCount++,data.contact_fax_ext);
			pstmt.setString(parmCount++,data.alternate_email);
			pstmt.setInt(parmCount++,data.max_subs);
			pstmt.setInt(parmCount++,data.refcheck);
			pstmt.setInt(parmCount++,data.drugtest);
			pstmt.setInt(parmCount++,data.backcheck);
			pstmt.setInt(parmCount++,data.secclearance);
			pstmt.setInt(parmCount++,data.isPrimaryContact);
			pstmt.setInt(parmCount++,data.invoice_contact_preference);
			pstmt.setLong(parmCount++,data.customer_options);

			pstmt.setLong(parmCount++,data.getID());
			pstmt.setLong(parmCount++,data.getID());
			pstmt.setLong(parmCount++,recruiter);
			pstmt.setLong(parmCount++,team_id);
			pstmt.executeUpdate();
			pstmt.close();

			System.out.println("invoice_contact_preference = "+data.invoice_contact_preference);
			//now save this customer's primary address
			long addr_id = 1;
			boolean found = false;
			pstmt = con.prepareStatement("select id from tcustomeraddress where teamid=? and contactid= ? and default_address=1 "
					+" and nvl(deleted,0)=0 ");
			pstmt.setLong(1,team_id);
			pstmt.setLong(2,data.getID());
			result = pstmt.executeQuery();
			if(result.next())
			{
				addr_id = result.getLong(1);
				found = true;
			}
			result.close();
			pstmt.close();


			if(found)
			{
				parmCount = 1;
				pstmt = con.prepareStatement("update tcustomeraddress set address1=?, address2=?, city=?, state=?, zipcode=?, countryid=?, "
					+" default_address=1 where teamid=? and contactid=? and id=? ");
				pstmt.setString(parmCount++,data.address1);
				pstmt.setString(parmCount++,data.address2);
				pstmt.setString(parmCount++,data.city);
				pstmt.setString(parmCount++,data.state);
				pstmt.setString(parmCount++,data.zipcode);
				pstmt.setString(parmCount++,data.country_id);
				pstmt.setLong(parmCount++,team_id);
				pstmt.setLong(parmCount++,data.getID());
				pstmt.setLong(parmCount++,addr_id);
				pstmt.executeUpdate();
				pstmt.close();
			}
			else
			{
				pstmt = con.prepareStatement("select max(id) from tcustomeraddress where teamid=? and contactid=? ");
				pstmt.setLong(1,team_id);
				pstmt.setLong(2,data.getID());
				result = pstmt.executeQuery();
				if(result.next())addr_id = (result.getLong(1)+1);
				result.close();
				pstmt.close();

				temp = " insert into  tcustomeraddress (id, "
					+" contactid, "
					+"teamid, "
					+"address1, "
					+"address2, "
					+"city, "
					+"state, "
					+"zipcode, "
					+"countryid, "
					+"freetext,default_address, deleted) "
					+" values (?,?,?,?,?,?,?,?,?,'',1,0) ";
				parmCount = 1;
				pstmt =con.prepareStatement(temp);
				pstmt.setLong(parmCount++,addr_id);
				pstmt.setLong(parmCount++,data.getID());
				pstmt.setLong(parmCount++,team_id);
				pstmt.setString(parmCount++,data.address1);
				pstmt.setString(parmCount++,data.address2);
				pstmt.setString(parmCount++,data.city);
				pstmt.setString(parmCount++,data.state);
				pstmt.setString(parmCount++,data.zipcode);
				pstmt.setString(parmCount++,data.country_id);
				pstmt.executeUpdate();
				pstmt.close();
			}


			//update clob
			pstmt = con.prepareStatement("select contactnotes from tCustomer where id=? and teamid=? FOR UPDATE");
			pstmt.setLong(1,data.getID());
			pstmt.setLong(2,team_id);
			result = pstmt.executeQuery();

			if (result.next() && data.contact_notes != null) 
			{
				final CLOB theClob = (CLOB) result.getObject(1);
				OutputStream ostream = theClob.getAsciiOutputStream();
				ostream.write(data.contact_notes.getBytes());
				ostream.flush();
				ostream.close();
			}

			result.close();
			pstmt.close();
			
			long ifrecruiter=0;
			long type=0;
			//Now update recruiter's details if the contact is a recruiter
			pstmt = con.prepareStatement("select nvl(ifrecruiterthenid,0), nvl(type,0) from tcustomer where teamid=? and id=? ");
			pstmt.setLong(1,team_id);
			pstmt.setLong(2,data.getID());
			result  = pstmt.executeQuery();
			if(result.next())
			{
				ifrecruiter = result.getLong(1);
				type = result.getLong(2);
			}
			result.close();
			pstmt.close();
			
			if(ifrecruiter>0 && (type & 0x8)>0)
			{
				pstmt = con.prepareStatement("update trecruiter set firstname=?, lastname=? where groupid=? and id=? ");
				pstmt.setString(1,data.first_name);
				pstmt.setString(2,data.last_name);
				pstmt.setLong(3,team_id);
				pstmt.setLong(4,ifrecruiter);
				pstmt.executeUpdate();
			}
			
			pstmt.close();
			con.close();
			return true;
		}
		catch (Exception e) {
			if(pstmt!=null)pstmt.close();
			if(result!=null)result.close();
			con.close();
			System.out.println("error in updatecustomer ");
			e.printStackTrace(System.out);
			throw new RemoteException(e.getMessage());
		}
	}

	/**
	 * updates the fields editable from the mobile client for the specified recruiter
	 * and saves the default address with country "US".
	 * returns true if successful
	 * throws RemoteException if anything goes wrong
	 */
	public boolean updateCustomerMobile(long recruiter, CustomerData data, long team_id) throws RemoteException,
			SQLException {
		String temp = "";
		PreparedStatement pstmt = null;

		ResultSet result = null;
		try {

			System.out.println("------------------- In updateCustomerMobile()  -------------------");

			con = getDbConnection();
			int parmCount = 1;

			//now update everything about this customer
			temp = "UPDATE tcustomer SET firstname = ?, lastname =  ?, companyid = ?, companyname = ?, departmentname = ?, ";
			temp += "title = ?, workphone = ?, workphoneext = ?, cellphone = ?, email = ?, alternate_email = ? ";
			temp += "WHERE id = ? and id not in (select customerid as id from tcustomerexcludedrecruiters ";
			temp += "where customerid= ? and recruiterid = ? and teamid = ?) ";

			parmCount = 1;
			pstmt = con.prepareStatement(temp);
			pstmt.setString(parmCount++, data.first_name);
			pstmt.setString(parmCount++, data.last_name);
			pstmt.setLong(parmCount++, data.companyid);
			pstmt.setString(parmCount++, data.company_name);
			pstmt.setString(parmCount++, data.department_name);
			pstmt.setString(parmCount++, data.title);
			pstmt.setString(parmCount++, data.work_phone);
			pstmt.setString(parmCount++, data.work_phone_ext);
			pstmt.setString(parmCount++, data.cell_phone);
			pstmt.setString(parmCount++, data.email);
			pstmt.setString(parmCount++, data.alternate_email);
			pstmt.setLong(parmCount++, data.getID());
			pstmt.setLong(parmCount++, data.getID());
			pstmt.setLong(parmCount++, recruiter);
			pstmt.setLong(parmCount++, team_id);
			pstmt.executeUpdate();
			pstmt.close();

			//now save this customer's primary address
			long addr_id = 1;
			boolean found = false;
			pstmt = con.prepareStatement("select id from tcustomeraddress where teamid=? and contactid= ? and default_address=1 "
					+ " and nvl(deleted,0)=0 ");
			pstmt.setLong(1, team_id);
			pstmt.setLong(2, data.getID());
			result = pstmt.executeQuery();
			if (result.next()) {
				addr_id = result.getLong(1);
				found = true;
			}
			result.close();
			pstmt.close();

			if (found) {
				parmCount = 1;
				pstmt = con.prepareStatement("update tcustomeraddress set address1=?, address2=?, city=?, state=?, zipcode=?, countryid=?, "
						+ " default_address=1 where teamid=? and contactid=? and id=? ");
				pstmt.setString(parmCount++, data.address1);
				pstmt.setString(parmCount++, data.address2);
				pstmt.setString(parmCount++, data.city);
				pstmt.setString(parmCount++, data.state);
				pstmt.setString(parmCount++, data.zipcode);
				pstmt.setString(parmCount++, "US");
				pstmt.setLong(parmCount++, team_id);
				pstmt.setLong(parmCount++, data.getID());
				pstmt.setLong(parmCount++, addr_id);
				pstmt.executeUpdate();
				pstmt.close();
			} else {
				pstmt = con.prepareStatement("select max(id) from tcustomeraddress where teamid=? and contactid=? ");
				pstmt.setLong(1, team_id);
				pstmt.setLong(2, data.getID());
				result = pstmt.executeQuery();
				if (result.next())
					addr_id = (result.getLong(1) + 1);
				result.close();
				pstmt.close();

				temp = " insert into  tcustomeraddress (id, "
						+ " contactid, "
						+ "teamid, "
						+ "address1, "
						+ "address2, "
						+ "city, "
						+ "state, "
						+ "zipcode, "
						+ "countryid, "
						+ "freetext, default_address, deleted) "
						+ " values (?,?,?,?,?,?,?,?,?,'',1,0) ";
				parmCount = 1;
				pstmt = con.prepareStatement(temp);
				pstmt.setLong(parmCount++, addr_id);
				pstmt.setLong(parmCount++, data.getID());
				pstmt.setLong(parmCount++, team_id);
				pstmt.setString(parmCount++, data.address1);
				pstmt.setString(parmCount++, data.address2);
				pstmt.setString(parmCount++, data.city);
				pstmt.setString(parmCount++, data.state);
				pstmt.setString(parmCount++, data.zipcode);
				pstmt.setString(parmCount++, "US");
				pstmt.executeUpdate();
				pstmt.close();
			}

			long ifrecruiter = 0;
			int type = 0;
			//Now update recruiter's details if the contact is a recruiter
			pstmt = con.prepareStatement("select nvl(ifrecruiterthenid,0), nvl(type,0) from tcustomer where teamid=? and id=? ");
			pstmt.setLong(1, team_id);
			pstmt.setLong(2, data.getID());
			result = pstmt.executeQuery();
			if (result.next()) {
				ifrecruiter = result.getLong(1);
				type = result.getInt(2);
			}
			result.close();
			pstmt.close();

			if (ifrecruiter > 0 && (type & 0x8) > 0) {
				pstmt = con.prepareStatement("update trecruiter set firstname=?, lastname=? where groupid=? and id=? ");
				pstmt.setString(1, data.first_name);
				pstmt.setString(2, data.last_name);
				pstmt.setLong(3, team_id);
				pstmt.setLong(4, ifrecruiter);
				pstmt.executeUpdate();
			}

			pstmt.close();
			con.close();
			return true;
		} catch (Exception e) {
			if (pstmt != null)
				pstmt.close();
			if (result != null)
				result.close();
			con.close();
			System.out.println("error in updateCustomerMobile ");
			e.printStackTrace(System.out);
			throw new RemoteException(e.getMessage());
		}
	}
	
	/**
	 * updates a customer used as a reference for the specified recruiter:
	 * creates the company if a company name is given, sets the reference type bit,
	 * and saves the default address.
	 * returns true if successful
	 * throws RemoteException if anything goes wrong
	 */
	public boolean updateCustomerForReference(long recruiterid,
								 CustomerData data,
								 long team_id) throws RemoteException, SQLException
	{
		
		System.out.println("Enter updateCustomerForReference");
		
		PreparedStatement pstmt 	= null;
		ResultSet result 		= null;
		try
		{
			System.out.println("1111");
			data.team_id = team_id;
	       
	        System.out.println("company id:"+data.companyid);
	        
			if ( !data.company_name.trim().equals("") ) {
	        	//insert new one
	        	System.out.println("new");
        		CompanyObject comp = new CompanyObject(data.companyid);
        		comp.company_name = data.company_name;
        		comp.team_id = data.team_id;
        		comp.addresses = new CompanyAddressObject[1];
        		comp.addresses[0] = new CompanyAddressObject();
        		comp.addresses[0].address1 = data.address1;
        		comp.addresses[0].address2 = data.address2;
        		comp.addresses[0].city = data.city;
        		comp.addresses[0].state = data.state;
        		comp.addresses[0].zipcode = data.zipcode;
        		comp.addresses[0].setCountryid(deNull(data.country_id));
        		comp.addresses[0].phone = data.work_phone;
        		comp.addresses[0].fax = data.contact_fax;
        		comp.recruiterid = recruiterid;
        		comp = insertCustomerCompany(comp);
        		
        		data.companyid = comp.id;
        		data.company_name = comp.company_name;
     	        data.discountType = comp.discountType;
	
		    }
        
			con = getDbConnection();
			
			int parmCount = 1;
			
			pstmt=con.prepareStatement("select type from tCustomer where id=? and teamid=?");
			pstmt.setLong(1,data.getID());
			pstmt.setLong(2,team_id);
			result = pstmt.executeQuery();
			if (result.next()) {
				long type = result.getLong("type");
				if ( (type & 2L) == 0) {
					type += 2L;
				} 
				data.type = type;
			}
			result.close();
			pstmt.close();		
			//now update everything about this customer
			String temp =  "UPDATE tcustomer SET invoice_contact_preference = 0, firstname = ?, lastname =  ?, companyid = ?, companyname = ?, departmentname = ?, ";
			temp += "title = ?,workphone = ?, ";
			temp += "workphoneext = ?, homephone = ?, cellphone = ?, contactfax = ?, email = ?, privateinfo = ?, ";
			temp += "active= ?, editdate=SYSDATE, type= ?, contactnotes=empty_clob() ";
			temp += "WHERE id = ? and id not in (select customerid as id from tcustomerexcludedrecruiters ";
			temp += "where customerid= ? and recruiterid = ? and teamid = ?)";
			parmCount = 1;
			System.out.println("type in EJB:"+data.type);
			pstmt = con.prepareStatement(temp);
			pstmt.setString(parmCount++, data.first_name);
			pstmt.setString(parmCount++, data.last_name);
			pstmt.setLong(parmCount++, data.companyid);
			pstmt.setString(parmCount++, data.company_name);
			pstmt.setString(parmCount++, data.department_name);
			pstmt.setString(parmCount++, data.title);
			pstmt.setString(parmCount++, data.work_phone);
			pstmt.setString(parmCount++, data.work_phone_ext);
			pstmt.setString(parmCount++, data.home_phone);
			pstmt.setString(parmCount++, data.cell_phone);
			pstmt.setString(parmCount++, data.contact_fax);
			pstmt.setString(parmCount++, data.email);	
			pstmt.setInt(parmCount++, data.private_info);
			pstmt.setInt(parmCount++, 1);
			pstmt.setLong(parmCount++, data.type);
			pstmt.setLong(parmCount++,data.getID());
			pstmt.setLong(parmCount++,data.getID());
			pstmt.setLong(parmCount++,recruiterid);
			pstmt.setLong(parmCount++,team_id);
			pstmt.executeUpdate();
			pstmt.close();
			
		
	
			
			long addr_id = 1;
			boolean found = false;
			pstmt = con.prepareStatement("select id from tcustomeraddress where teamid=? and contactid= ? and default_address=1 "
					+" and nvl(deleted,0)=0 ");
			pstmt.setLong(1,team_id);
			pstmt.setLong(2,data.getID());
			result = pstmt.executeQuery();
			if(result.next())
			{
				addr_id = result.getLong(1);
				found = true;
			}
			result.close();
			pstmt.close();
			
		
	
			if(found)
			{
				parmCount = 1;
				pstmt = con.prepareStatement("update tcustomeraddress set address1=?, address2=?, city=?, state=?, zipcode=?, countryid=?, "
						+" default_address=1 where teamid=? and contactid=? and id=? ");
				pstmt.setString(parmCount++,data.address1);
				pstmt.setString(parmCount++,data.address2);
				pstmt.setString(parmCount++,data.city);
				pstmt.setString(parmCount++,data.state);
				pstmt.setString(parmCount++,data.zipcode);
				pstmt.setString(parmCount++,data.country_id);
				pstmt.setLong(parmCount++,team_id);
				pstmt.setLong(parmCount++,data.getID());
				pstmt.setLong(parmCount++,addr_id);
				pstmt.executeUpdate();
				pstmt.close();
			}
			else
			{
				pstmt = con.prepareStatement("select max(id) from tcustomeraddress where teamid=? and contactid=? ");
				pstmt.setLong(1,team_id);
				pstmt.setLong(2,data.getID());
				result = pstmt.executeQuery();
				if(result.next())addr_id = (result.getLong(1)+1);
				result.close();
				pstmt.close();
									
				temp = " insert into  tcustomeraddress (id, "
					+" contactid, "
					+"teamid, "
					+"address1, "
					+"address2, "
					+"city, "
					+"state, "
					+"zipcode, "
					+"countryid, "
					+"freetext,default_address, deleted) "
					+" values (?,?,?,?,?,?,?,?,?,'',1,0) ";
				parmCount = 1;
				pstmt =con.prepareStatement(temp);
				pstmt.setLong(parmCount++,addr_id);
				pstmt.setLong(parmCount++,data.getID());
				pstmt.setLong(parmCount++,team_id);
				pstmt.setString(parmCount++,data.address1);
				pstmt.setString(parmCount++,data.address2);
				pstmt.setString(parmCount++,data.city);
				pstmt.setString(parmCount++,data.state);
				pstmt.setString(parmCount++,data.zipcode);
				pstmt.setString(parmCount++,data.country_id);
				pstmt.executeUpdate();
				pstmt.close();
			}
			
			con.close();
			return true;
		}
		catch (Exception e) {
			if(pstmt!=null)pstmt.close();
			con.close();
			System.out.println("error in updatecustomer ");
			e.printStackTrace(System.out);
			throw new RemoteException(e.getMessage());
		}
	}
    
   
}
