package com.quaderia.recruiter;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import javax.ejb.SessionBean;
import oracle.sql.CLOB;

public class RecruiterEJBClass implements SessionBean {
  private Connection con = null;
  private PreparedStatement pstmt2 = null;

  public Boolean mergeContacts(long srcContactID, long destContactID, long teamid, long recruiterid)
    throws java.rmi.RemoteException, SQLException
  {
    System.out.println("mergeContacts START");
    con = getDbConnection ();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Boolean ret = new Boolean(false);

    boolean diffCompany = false;
    String srcTitle = "";
    long srcPhoneID = 0;
    long srcAddressID = 0;

    try {

      long srcCompanyID = getCustomerCompanyID(con, srcContactID, teamid);
      long destCompanyID = getCustomerCompanyID(con, destContactID, teamid);
      String companyName = getCompanyName(con, destCompanyID, teamid);
      if(srcCompanyID != destCompanyID)
	diffCompany = true;
      long execTime = 0;
      long start = 0;
      long execTime1 = 0;
      long start1 = 0;
      start = System.currentTimeMillis();

      //move anything from this customer to keep into other.
      String sql33 = "select isprimarycontact from tcustomer where id = ? and teamid = ? ";
      pstmt = con.prepareStatement(sql33);
      pstmt.setLong(1, srcContactID);
      pstmt.setLong(2, teamid);
      rs = pstmt.executeQuery();
      if (rs.next()){
	if(rs.getLong(1) == 1){
	  sql33 = "update tcustomer set isprimarycontact = 1 where id = ? and teamid = ? ";
	  pstmt2 = con.prepareStatement(sql33);
	  pstmt2.setLong(1, destContactID);
	  pstmt2.setLong(2, teamid);
	  pstmt2.executeUpdate();
	  pstmt2.close();
	}
      }
      rs.close();
      pstmt.close();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry1 time: " + execTime);

      long primary_rid_src = new Long(0).longValue();
      long primary_rid_dest = new Long(0).longValue();
      boolean hasPrimary = false;
      sql33 = "select recruiterid from tcustomer_owners where customerid = ? and teamid = ? and isprimaryowner = 1";
      pstmt = con.prepareStatement(sql33);
      pstmt.setLong(1, srcContactID);
      pstmt.setLong(2, teamid);
      rs = pstmt.executeQuery();
      if (rs.next()){
	primary_rid_src = rs.getLong(1);
      }
      rs.close();
      pstmt.close();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry2 time: " + execTime);

      if(primary_rid_src != 0){
	sql33 = "select recruiterid from tcustomer_owners where customerid = ? and teamid = ? and isprimaryowner = 1";
	pstmt = con.prepareStatement(sql33);
	pstmt.setLong(1, destContactID);
	pstmt.setLong(2, teamid);
	rs = pstmt.executeQuery();
	if (rs.next()){
	  primary_rid_dest = rs.getLong(1);
	}
	rs.close();
	pstmt.close();
      }

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry3 time: " + execTime);

      //if keep does not have any main owner set
      if(primary_rid_dest == 0 && primary_rid_src != 0){

	String sql_ = "select recruiterid from tCustomer_Owners "
	  + "Where customerid=? and teamid=? and recruiterid=? ";
	pstmt = con.prepareStatement(sql_);
	pstmt.setLong(1, destContactID);
	pstmt.setLong(2, teamid);
	pstmt.setLong(3, primary_rid_src);
	rs = pstmt.executeQuery();
	if (rs.next()){
	  if(rs.getLong(1) != 0)
	    hasPrimary = true;
	}
	rs.close();
	pstmt.close();

	start1 = System.currentTimeMillis();
	execTime = start1 - start;
	start = start1;

	System.out.println("qry4 time: " + execTime);

	if(hasPrimary){
	  System.out.println("has: primary_rid_src = " + primary_rid_src +
			     "       destContactID = " + destContactID);
	  sql_ = "update tcustomer_owners set isprimaryowner = 1 where customerid = ? and teamid = ? and recruiterid = ? ";
	  pstmt = con.prepareStatement(sql_);
	  pstmt.setLong(1, destContactID);
	  pstmt.setLong(2, teamid);
	  pstmt.setLong(3, primary_rid_src);
	  pstmt.executeUpdate();
	}
	else{
	  System.out.println("has not: primary_rid_src = " + primary_rid_src +
			     "       destContactID = " + destContactID);
	  sql_ = "insert into tcustomer_owners (customerid, recruiterid, teamid, isprimaryowner) values (?, ?, ?, 1) ";
	  pstmt = con.prepareStatement(sql_);
	  pstmt.setLong(1, destContactID);
	  pstmt.setLong(2, primary_rid_src);
	  pstmt.setLong(3, teamid);
	  pstmt.execute();
	}
	pstmt.close();
	start1 = System.currentTimeMillis();
	execTime = start1 - start;
	start = start1;
	System.out.println("qry5 time: " + execTime);
      }

      //remove the src contact primary owner if primary src<>dest
      if(primary_rid_dest != 0 && primary_rid_src != 0 && primary_rid_dest!=primary_rid_src) {
	sql33 = "update tcustomer_owners set isprimaryowner = 0 where customerid = ? and teamid = ? and recruiterid = ? ";
	pstmt = con.prepareStatement(sql33);
	pstmt.setLong(1, srcContactID);
	pstmt.setLong(2, teamid);
	pstmt.setLong(3, primary_rid_src);
	pstmt.executeUpdate();
	pstmt.close();
	start1 = System.currentTimeMillis();
	execTime = start1 - start;
	start = start1;
	System.out.println("qry6 time: " + execTime);
      }

      //handle tcandidatereferences
      String sqlStr = "update tCandidateReferences set customerid=? "
	+ "Where customerid=? and recruiter_teamid=? ";
      sqlStr += "and candidateid not in (select candidateid from tCandidateReferences where customerid=? and recruiter_teamid=?)";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, srcContactID);
      pstmt.setLong(3, teamid);
      pstmt.setLong(4, destContactID);
      pstmt.setLong(5, teamid);
      pstmt.executeUpdate();
      pstmt.close();
      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry7 time: " + execTime);

      sqlStr = "delete from tCandidateReferences "
	+ "Where customerid=? and recruiter_teamid=? ";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, srcContactID);
      pstmt.setLong(2, teamid);
      pstmt.executeUpdate();
      pstmt.close();
      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry8 time: " + execTime);

      //handle tcustomerexcludedrecruiters
      sqlStr = "update tCustomerExcludedRecruiters set customerid=? "
	+ "Where customerid=? and teamid=? ";
      sqlStr += "and recruiterid not in (select recruiterid from tCustomerExcludedRecruiters where customerid=? and teamid=?)";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, srcContactID);
      pstmt.setLong(3, teamid);
      pstmt.setLong(4, destContactID);
      pstmt.setLong(5, teamid);
      pstmt.executeUpdate();
      pstmt.close();
      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry9 time: " + execTime);

      sqlStr = "delete from tCustomerExcludedRecruiters "
	+ "Where customerid=? and teamid=? ";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, srcContactID);
      pstmt.setLong(2, teamid);
      pstmt.executeUpdate();
      pstmt.close();
      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry10 time: " + execTime);

      //handle tcustomernotes
      sqlStr = "update tCustomerNotes set customerid=? where customerid=? and recruiter_teamid=?";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, srcContactID);
      pstmt.setLong(3, teamid);
      pstmt.executeUpdate();
      pstmt.close();
      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry11 time: " + execTime);

      // tcustomer_owners;
      sqlStr = "update tCustomer_Owners set customerid=? "
	+ "Where customerid=? and teamid=? ";
      sqlStr += "and recruiterid not in (select recruiterid from tCustomer_Owners where customerid=? and teamid=?)";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, srcContactID);
      pstmt.setLong(3, teamid);
      pstmt.setLong(4, destContactID);
      pstmt.setLong(5, teamid);
      pstmt.executeUpdate();
      pstmt.close();
      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;

      System.out.println("qry12 time: " + execTime);

      sqlStr = "delete from tCustomer_Owners "
	+ "Where customerid=? and teamid=? ";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, srcContactID);
      pstmt.setLong(2, teamid);
      pstmt.executeUpdate();
      pstmt.close();
      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;

      System.out.println("qry13 time: " + execTime);


      //tevent_contacts
      System.out.println("handle event contacts START");
      sqlStr = "DELETE FROM tEvent_contacts ec1 WHERE ec1.contactId=? and ec1.teamid=? AND EXISTS (SELECT ec2.eventId FROM tevent_contacts ec2 WHERE ec2.eventId=ec1.eventId AND ec2.contactId=?)";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, srcContactID);
      pstmt.setLong(2, teamid);
      pstmt.setLong(3, destContactID);
      pstmt.executeUpdate();
      pstmt.close();

      System.out.println("handle event contacts MIDDLE");
      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry14 time: " + execTime);
      sqlStr = "UPDATE tEvent_contacts ec1 SET ec1.contactId=? WHERE ec1.contactId=? and ec1.teamid=? AND  NOT EXISTS (SELECT ec2.eventId FROM tevent_contacts ec2 WHERE ec2.eventId=ec1.eventId AND ec2.contactId=?)";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, srcContactID);
      pstmt.setLong(3, teamid);
      pstmt.setLong(4, destContactID);
      pstmt.executeUpdate();
      pstmt.close();
      System.out.println("handle event contacts END");
      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry15 time: " + execTime);


      // tcandidatenotes
      sqlStr = "update tCandidateNotes set contactid=? where contactid=? and recruiter_teamid=? ";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, srcContactID);
      pstmt.setLong(3, teamid);
      pstmt.executeUpdate();
      pstmt.close();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;

      System.out.println("qry16 time: " + execTime);


      String managerfirstname = "";
      String managerlastname = "";
      String []tempContactName = this.getContactName (con, destContactID, teamid);
      if (tempContactName != null) {
	managerfirstname = tempContactName [0];
	managerlastname = tempContactName [1];
      }
      // tinterviewschedule
      sqlStr = "update tInterviewSchedule set customerid=?, MANAGERFIRSTNAME=?,"
	+ " MANAGERLASTNAME=?, dateupdated=sysdate where customerid=? and RECRUITER_TEAMID=? ";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setString(2, managerfirstname);
      pstmt.setString(3, managerlastname);
      pstmt.setLong(4, srcContactID);
      pstmt.setLong(5, teamid);
      pstmt.executeUpdate();
      pstmt.close();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;

      System.out.println("qry17 time: " + execTime);

      // trfq
      sqlStr = "update tRFQ set customerid=?, FIRSTNAME=?, "
	+ "LASTNAME=?, DEPARTMENT=?,companyid=? where customerid=? and TEAMID=? ";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setString(2, managerfirstname);
      pstmt.setString(3, managerlastname);
      pstmt.setString(4, companyName);
      pstmt.setLong(5, destCompanyID);
      pstmt.setLong(6, srcContactID);
      pstmt.setLong(7, teamid);
      pstmt.executeUpdate();
      pstmt.close();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;

      System.out.println("qry18 time: " + execTime);

      // TRFQ_CUSTOMERS
      sqlStr = "update /*+ index (trfq_customers IDX_TRFQ_CUSTOMERS_CUST_TEAM) */ trfq_customers set customerid=? where customerid=? and TEAMID=? ";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, srcContactID);
      pstmt.setLong(3, teamid);
      pstmt.executeUpdate();
      pstmt.close();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start  = start1;

      System.out.println("qry19 time: " + execTime);

      //tworkbench
      sqlStr = "update tworkbench set customerid=? where teamid=? and customerid=?";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, teamid);
      pstmt.setLong(3, srcContactID);
      pstmt.executeUpdate();
      pstmt.close();

     start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start  = start1;

      System.out.println("qry20 time: " + execTime);
      // tcustomer_userfields
      sqlStr = "update tCustomer_Userfields set customerid=? "
	+ "Where customerid=? and teamid=? ";
      sqlStr += "and USERFIELD_ID not in (select USERFIELD_ID from tCustomer_Userfields where customerid=? and teamid=?)";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, srcContactID);
      pstmt.setLong(3, teamid);
      pstmt.setLong(4, destContactID);
      pstmt.setLong(5, teamid);
      pstmt.executeUpdate();
      pstmt.close();
      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry21 time: " + execTime);

      sqlStr = "delete from tCustomer_Userfields "
	+ "Where customerid=? and teamid=? ";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, srcContactID);
      pstmt.setLong(2, teamid);
      pstmt.executeUpdate();
      pstmt.close();
      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry22 time: " + execTime);




      //tcontactattachments
      sqlStr = "update tContactAttachments set CONTACTID=? where CONTACTID=? and TEAMID=? ";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, srcContactID);
      pstmt.setLong(3, teamid);
      pstmt.executeUpdate();
      pstmt.close();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry23 time: " + execTime);

      //tcustomer_attributes
      String srcAttribute = "";
      sqlStr = "select ATTRIBUTE from tCustomer_Attributes where CUSTOMERID=? and RECRUITER_TEAMID=? ";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, srcContactID);
      pstmt.setLong(2, teamid);
      rs = pstmt.executeQuery();
      if (rs.next()) {
	srcAttribute = rs.getString(1);
      }
      rs.close();
      pstmt.close();
      System.out.println("srcAttribute=" + srcAttribute);


      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry24 time: " + execTime);
      String destAttribute = "";
      sqlStr = "select ATTRIBUTE from tCustomer_Attributes where CUSTOMERID=? and RECRUITER_TEAMID=? ";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, teamid);
      rs = pstmt.executeQuery();
      if (rs.next()) {
	destAttribute = rs.getString(1);
      }
      rs.close();
      pstmt.close();
      System.out.println("destAttribute=" + destAttribute);

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry25 time: " + execTime);

      //temployee_billingrecord
      sqlStr = "update temployee_billingrecord set BILLING_CONTACT=? where "
	+ "BILLING_CONTACT=? and RECRUITER_TEAMID=? ";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, srcContactID);
      pstmt.setLong(3, teamid);
      pstmt.executeUpdate();
      pstmt.close();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry26 time: " + execTime);
      sqlStr = "update temployee_billingrecord set HIRING_MANAGER=? where "
	+ "HIRING_MANAGER=? and RECRUITER_TEAMID=? ";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, srcContactID);
      pstmt.setLong(3, teamid);
      pstmt.executeUpdate();
      pstmt.close();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry27 time: " + execTime);
      //temployee_invoice
      sqlStr = "update temployee_invoice set BILLING_CONTACT=? where BILLING_CONTACT=? and RECRUITER_TEAMID=? ";
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, srcContactID);
      pstmt.setLong(3, teamid);
      pstmt.executeUpdate();
      pstmt.close();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry28 time: " + execTime);
      //tassignment
      System.out.println("update assignment");
      sqlStr = "update tassignment set customerid=? where customerid=? and RECRUITER_TEAMID=? ";
      System.out.println("sqlStr: " + sqlStr);
      pstmt = con.prepareStatement(sqlStr);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, srcContactID);
      pstmt.setLong(3, teamid);
      pstmt.executeUpdate();
      pstmt.close();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;
      System.out.println("qry29 time: " + execTime);

      //tassignment_term is only moved for these teams; team 22 only for some divisions.
      if (teamid==219 || teamid==22 || teamid==161 || teamid==71)
      {
        sqlStr = "update tassignment_term a set a.customerid=? where a.customerid=? "
               + "and a.RECRUITER_TEAMID=? ";
	if (teamid==22)
	{
	  sqlStr += "and exists (select 1 from trfq b where b.id=a.rfqid and b.divisionid in (3461,7876,7877,7878)) ";
	}
        pstmt = con.prepareStatement(sqlStr);
        pstmt.setLong(1, destContactID);
        pstmt.setLong(2, srcContactID);
        pstmt.setLong(3, teamid);
        pstmt.executeUpdate();
        pstmt.close();
      }
	start1 = System.currentTimeMillis();
    	execTime = start1 - start;
	start = start1;

    	System.out.println("qry30 time: " + execTime);
      //update consolidated attributes.
      if (srcAttribute == null || srcAttribute.trim().length() <= 0) {
	//do nothing
      }
      else {
	String contactNameSrc = "";
	String []contactNameArraySrc = getContactName (con, srcContactID,
						       teamid);
	if (contactNameArraySrc != null) {
	  contactNameSrc = contactNameArraySrc [0] + " " +
	    contactNameArraySrc [1];
	}
	destAttribute += "\n\n---------- Attributes from contact:" + contactNameSrc
	  + " merged on " +
	  new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a").format(new Date(System.currentTimeMillis())) + "----------";
	destAttribute += "\n\n" + srcAttribute;
	if (destAttribute.length() > 4000) {
	  destAttribute = destAttribute.substring(0, 4000);
	}
	System.out.println("destAttribute updated =" + destAttribute);
	// tcustomer_attributes
	// delete all from dest.
	sqlStr = "delete from tCustomer_Attributes "
	  + "Where CUSTOMERID=? and RECRUITER_TEAMID=? ";
	pstmt = con.prepareStatement(sqlStr);
	pstmt.setLong(1, destContactID);
	pstmt.setLong(2, teamid);
	pstmt.executeUpdate();
	pstmt.close();
	start1 = System.currentTimeMillis();
      	execTime = start1 - start;
	start = start1;

      	System.out.println("qry31 time: " + execTime);

	//then insert merged to dest.
	sqlStr = "insert into tCustomer_Attributes (CUSTOMERID, RECRUITER_TEAMID, ATTRIBUTE) values (?, ?, ?) ";
	pstmt = con.prepareStatement(sqlStr);
	pstmt.setLong(1, destContactID);
	pstmt.setLong(2, teamid);
	pstmt.setString(3, destAttribute);
	pstmt.executeUpdate();
	pstmt.close();
	start1 = System.currentTimeMillis();
      	execTime = start1 - start;
	start = start1;

      	System.out.println("qry32 time: " + execTime);
	//delete from src
	sqlStr = "delete from tCustomer_Attributes "
	  + "Where CUSTOMERID=? and RECRUITER_TEAMID=? ";
	pstmt = con.prepareStatement(sqlStr);
	pstmt.setLong(1, srcContactID);
	pstmt.setLong(2, teamid);
	pstmt.executeUpdate();
	pstmt.close();
	start1 = System.currentTimeMillis();
      	execTime = start1 - start;
	start = start1;

      	System.out.println("qry33 time: " + execTime);
      }

      //get the contact details of both contacts.
      String sql3 = "select departmentname, title, workphone, workphoneext, "
	+ "homephone, cellphone, contactfax, email, reportsto, type, "
	+ "contactnotes, ifrecruiterthenid, homephoneext, cellphoneext, "
	+ "contactfaxext, phonetypes, alternate_email "
	+ "from tcustomer where id=? and teamid=?";
      pstmt = con.prepareStatement(sql3);
      pstmt.setLong(1, srcContactID);
      pstmt.setLong(2, teamid);
      rs = pstmt.executeQuery();
      CustomerData data = null;
      if (rs.next()) {
        data = new CustomerData(srcContactID);
	data.department_name = rs.getString(1);
	data.title = rs.getString(2);
	data.work_phone = rs.getString(3);
	data.work_phone_ext = rs.getString(4);
	data.home_phone = rs.getString(5);
	data.cell_phone = rs.getString(6);
	data.contact_fax = rs.getString(7);
	data.email = rs.getString(8);
	data.reportsTo = rs.getLong(9) + "";
	data.type = rs.getInt(10);
	Clob clob = (Clob) rs.getObject(11);
	data.contact_notes = getTextFromClob(clob);
	data.ifRecruiterThenID = rs.getLong(12);
	data.home_phone_ext = rs.getString(13);
	data.cell_phone_ext = rs.getString(14);
	data.contact_fax_ext = rs.getString(15);
	data.phone_types = rs.getString(16) == null ? "            " : rs.getString(16);
	data.alternate_email = rs.getString(17);
      }
      rs.close();
      pstmt.close();

      pstmt = con.prepareStatement(sql3);
      pstmt.setLong(1, destContactID);
      pstmt.setLong(2, teamid);
      rs = pstmt.executeQuery();
      CustomerData destData = null;
      if (rs.next()) {
        destData = new CustomerData(destContactID);
	destData.department_name = rs.getString(1);
	destData.title = rs.getString(2);
	destData.work_phone = rs.getString(3);
	destData.work_phone_ext = rs.getString(4);
	destData.home_phone = rs.getString(5);
	destData.cell_phone = rs.getString(6);
	destData.contact_fax = rs.getString(7);
	destData.email = rs.getString(8);
	destData.reportsTo = rs.getLong(9) + "";
	destData.type = rs.getLong(10);
	Clob clob = (Clob) rs.getObject(11);
        if (clob != null) {
	  destData.contact_notes = getTextFromClob(clob);
        }
	destData.ifRecruiterThenID = rs.getLong(12);
	destData.home_phone_ext = rs.getString(13);
	destData.cell_phone_ext = rs.getString(14);
	destData.contact_fax_ext = rs.getString(15);
	destData.phone_types = rs.getString(16) == null ? "            " : rs.getString(16);
	destData.alternate_email = rs.getString(17);
      }
      rs.close();
      pstmt.close();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;

      System.out.println("qry34 time: " + execTime);


      if (data.ifRecruiterThenID != 0 && destData.ifRecruiterThenID == 0) {
        destData.ifRecruiterThenID = data.ifRecruiterThenID;
        // set all source's ifrecruiterthen to null;
        sql3 = "update tcustomer set ifrecruiterthenid=null "
	  + "where id=? and teamid=?";
        System.out.println();
        pstmt = con.prepareStatement(sql3);
        pstmt.setLong(1, srcContactID);
        pstmt.setLong(2, teamid);
        pstmt.executeUpdate();
        pstmt.close();
        start1 = System.currentTimeMillis();
	execTime = start1 - start;
	start = start1;

	System.out.println("qry35 time: " + execTime);
      }

      long type = data.type | destData.type;
      boolean phoneChanged = false;
      java.util.Vector phoneVector = new java.util.Vector ();
      Map phoneTypeMap = new HashMap ();
      Map phoneExt = new HashMap ();

      destData.work_phone = deNull(destData.work_phone).trim();
      destData.cell_phone = deNull(destData.cell_phone).trim();
      destData.home_phone = deNull(destData.home_phone).trim();
      destData.contact_fax = deNull(destData.contact_fax).trim();
      data.work_phone = deNull(data.work_phone).trim();
      data.cell_phone = deNull(data.cell_phone).trim();
      data.home_phone = deNull(data.home_phone).trim();
      data.contact_fax = deNull(data.contact_fax).trim();

      // keep the destination's phones first, skipping duplicates.
      if (destData.work_phone.trim().length() > 0) {
	phoneTypeMap.put(destData.work_phone, String.valueOf(destData.phone_types.charAt(0)));
	phoneExt.put(destData.work_phone, destData.work_phone_ext);
	phoneVector.add(destData.work_phone);
      }
      if (destData.cell_phone.length() > 0 &&
	  phoneTypeMap.containsKey(destData.cell_phone) == false) {
	phoneTypeMap.put(destData.cell_phone, String.valueOf(destData.phone_types.charAt(1)));
	phoneExt.put(destData.cell_phone, destData.cell_phone_ext);
	phoneVector.add(destData.cell_phone);
      }
      if (destData.home_phone.trim().length() > 0 &&
	  phoneTypeMap.containsKey(destData.home_phone) == false) {
	phoneTypeMap.put(destData.home_phone, String.valueOf(destData.phone_types.charAt(2)));
	phoneExt.put(destData.home_phone, destData.home_phone_ext);
	phoneVector.add(destData.home_phone);
      }
      if (destData.contact_fax.length() > 0 &&
	  phoneTypeMap.containsKey(destData.contact_fax) == false) {
	phoneTypeMap.put(destData.contact_fax, String.valueOf(destData.phone_types.charAt(3)));
	phoneExt.put(destData.contact_fax, destData.contact_fax_ext);
	phoneVector.add(destData.contact_fax);
      }

      // fill up to four numbers with the source's phones.
      if (phoneTypeMap.size() < 4) {
	if (data.work_phone.length() > 0 && phoneTypeMap.containsKey(data.work_phone) == false) {
	  phoneTypeMap.put(data.work_phone, String.valueOf(data.phone_types.charAt(0)));
	  phoneExt.put(data.work_phone, data.work_phone_ext);
	  phoneVector.add(data.work_phone);
	  phoneChanged = true;
	}
      }
      if (phoneTypeMap.size() < 4) {
	if (data.cell_phone.length() > 0 &&
	    phoneTypeMap.containsKey(data.cell_phone) == false) {
	  phoneTypeMap.put(data.cell_phone, String.valueOf(data.phone_types.charAt(1)));
	  phoneExt.put(data.cell_phone, data.cell_phone_ext);
	  phoneVector.add(data.cell_phone);
	  phoneChanged = true;
	}
      }
      if (phoneTypeMap.size() < 4) {
	if (data.home_phone.length() > 0 &&
	    phoneTypeMap.containsKey(data.home_phone) == false) {
	  phoneTypeMap.put(data.home_phone, String.valueOf(data.phone_types.charAt(2)));
	  phoneExt.put(data.home_phone, data.home_phone_ext);
	  phoneVector.add(data.home_phone);
	  phoneChanged = true;
	}
      }
      if (phoneTypeMap.size() < 4) {
	if (data.contact_fax.length() > 0 && phoneTypeMap.containsKey(data.contact_fax) == false) {
	  phoneTypeMap.put(data.contact_fax, String.valueOf(data.phone_types.charAt(3)));
	  phoneExt.put(data.contact_fax, data.contact_fax_ext);
	  phoneVector.add(data.contact_fax);
	  phoneChanged = true;
	}
      }

      String phone_stmt = "";
      // values for the phone placeholders, in statement order
      Vector phoneParams = new Vector();
      if (phoneChanged) {
	int phoneCnt = phoneVector.size();
	StringBuffer phone_types = new StringBuffer ();
	for (int i = 0; i < phoneCnt; i++) {
	  String phoneNum = (String) phoneVector.get(i);
	  String phoneTypeField = (String) phoneTypeMap.get(phoneNum);
	  String phoneExtField = deNull((String)phoneExt.get(phoneNum));
	  phone_types.append(phoneTypeField);
	  phoneParams.add(phoneNum);
	  phoneParams.add(phoneExtField);
	  if (i == 0)
	    phone_stmt += "workphone = ?, workphoneext = ?,";
	  if (i == 1)
	    phone_stmt += "cellphone = ?, cellphoneext = ?,";
	  if (i == 2)
	    phone_stmt += "homephone = ?, homephoneext = ?,";
	  if (i == 3)
	    phone_stmt += "contactfax = ?, contactfaxext = ?,";
	}
	phone_stmt += "phonetypes = ?,";
	phoneParams.add(phone_types.toString() + "WCHF".substring(phoneCnt));
      }

      //update destination
      String sql4 = "update tcustomer set departmentname = decode(departmentname,null,?,"
	+ "departmentname), COMPANYNAME=?, COMPANYID=?, title = decode(title,null,"
	+ "?,title), email = decode(email,null,?,email), alternate_email = decode(alternate_email, null, ?, alternate_email), "
	+ "reportsto = decode(reportsto,null,?,reportsto), ";
      if (phoneChanged) {
	sql4 += phone_stmt;
      }
      sql4 += "type = ? ";
      if (destData.ifRecruiterThenID != 0)
      {
        sql4 += ", ifrecruiterthenid=? ";
      }
      sql4 += "where id=? and teamid=?";

      System.out.println("[MergeContact] update tcustomer -------------------\n " + sql4);

      pstmt = con.prepareStatement(sql4);
      pstmt.setString(1, data.department_name);
      pstmt.setString(2, companyName);
      pstmt.setLong(3, destCompanyID);
      pstmt.setString(4, data.title);
      pstmt.setString(5, data.email);
      pstmt.setString(6, data.alternate_email);
      if (diffCompany)
	pstmt.setLong(7, 0);
      else
	pstmt.setLong(7, Long.parseLong(data.reportsTo));
      int p = 8;
      for (int i = 0; i < phoneParams.size(); i++) {
	pstmt.setString(p++, (String) phoneParams.get(i));
      }
      pstmt.setLong(p++, type);
      if (destData.ifRecruiterThenID != 0)
      {
        pstmt.setLong(p++, destData.ifRecruiterThenID);
      }
      pstmt.setLong(p++, destContactID);
      pstmt.setLong(p++, teamid);
      pstmt.executeUpdate();
      pstmt.close();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;

      System.out.println("qry36 time: " + execTime);

      if(destData.contact_notes == null || destData.contact_notes.trim().length() == 0){
        String sql1 = "UPDATE tcustomer SET contactnotes=empty_clob() WHERE id = ? and teamid = ?";
        pstmt = con.prepareStatement(sql1);
        pstmt.setLong(1, destContactID);
        pstmt.setLong(2, teamid);
        pstmt.executeUpdate();
        pstmt.close();

        start1 = System.currentTimeMillis();
        execTime = start1 - start;
        start = start1;

        System.out.println("qry37 time: " + execTime);

	String sqlStr3 = "select contactnotes from "
	  + "tCustomer where id=? and teamid=? FOR UPDATE";
	pstmt = con.prepareStatement(sqlStr3);
	pstmt.setLong(1, destContactID);
	pstmt.setLong(2, teamid);
	rs = pstmt.executeQuery();
	if (rs.next()) {
	  CLOB clob = (CLOB) rs.getObject(1);
	  OutputStream ostream =
	    ((CLOB)clob).getAsciiOutputStream();
	  ostream.write(data.contact_notes.getBytes());
	  ostream.flush();
	  ostream.close();
	}
	rs.close();
	pstmt.close();

        start1 = System.currentTimeMillis();
        execTime = start1 - start;
        start = start1;

        System.out.println("qry38 time: " + execTime);
      }

      String srcContactName = getCustomerName(con, teamid, srcContactID);
      String destContactName = getCustomerName(con, teamid, destContactID);

      //add in tcustomernotes
      CustomerNotes customernotes = new CustomerNotes();
      customernotes.customerid = destContactID;
      customernotes.recruiterid = recruiterid;
      customernotes.type = 6;
      customernotes.note = srcContactName + " was merged into " + destContactName + ".";
      insertCustomerNotes(customernotes, teamid);


      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;

      System.out.println("qry39 time: " + execTime);

      // move customer address.
      long max_addressid = 0;
      sql3 = "select max(id) from tcustomeraddress where teamid=? and contactid=? ";
      pstmt = con.prepareStatement(sql3);
      pstmt.setLong(1, teamid);
      pstmt.setLong(2, destContactID);
      rs = pstmt.executeQuery();
      if (rs.next()) {
	max_addressid = rs.getLong(1);
      }
      rs.close();
      pstmt.close();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;

      System.out.println("qry40 time: " + execTime);

      sql4 = "update tcustomeraddress set id=id+?, contactid=?, default_address=0 "
	+ "where teamid=? and contactid=? ";
      pstmt = con.prepareStatement(sql4);
      pstmt.setLong(1, max_addressid);
      pstmt.setLong(2, destContactID);
      pstmt.setLong(3, teamid);
      pstmt.setLong(4, srcContactID);
      pstmt.executeUpdate();
      pstmt.close();


      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;

      System.out.println("qry41 time: " + execTime);


      //set source contact to dirty as 2
      long contactid = srcContactID;
      String sql = "update tcustomer set dirty=2 WHERE id = ? and teamid = ?";
      pstmt = con.prepareStatement (sql);
      pstmt.setLong (1, contactid);
      pstmt.setLong (2, teamid);
      pstmt.executeUpdate ();
      pstmt.close ();


      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;

      System.out.println("qry42 time: " + execTime);


      //remove contact from view history
      pstmt = con.prepareStatement ("Delete from tViewHistory WHERE teamid=? and type=0 and targetid=?");
      pstmt.setLong (1, teamid);
      pstmt.setLong (2, contactid);
      pstmt.executeUpdate ();
      pstmt.close ();

      start1 = System.currentTimeMillis();
      execTime = start1 - start;
      start = start1;

      System.out.println("qry43 time: " + execTime);

      sql = "insert into tcustomer_merge(teamid, recruiterid, contactid, mergetocontactid, datemerged) values(?, ?, ?, ?, sysdate)";
      pstmt = con.prepareStatement (sql);
      pstmt.setLong (1, teamid);
      pstmt.setLong (2, recruiterid);
      pstmt.setLong (3, contactid);
      pstmt.setLong (4, destContactID);
      pstmt.executeUpdate ();
      pstmt.close ();

      con.close ();
      ret = new Boolean (true);
    }
    catch (Exception e) {
      e.printStackTrace (System.out);
      System.out.println ("[mergeContact] ---  Exception");
      rs.close();
      pstmt.close();
      con.close ();
      throw new java.rmi.RemoteException (e.getMessage());
    }
    return ret;
  }

}
