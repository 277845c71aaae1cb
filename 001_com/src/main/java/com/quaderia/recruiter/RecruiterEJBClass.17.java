package com.quaderia.recruiter;

import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean
{
  private Connection con;

  //get customer data from DB.
  public CustomerData getCustomer(long customer_id, long recruiter_id, long team_id, int notes_type, int flag) throws RemoteException, SQLException {
    long start=System.currentTimeMillis();
    long customerAddressID = 0;
    con=this.getDbConnection();
    PreparedStatement stmt=null;
    ResultSet rs=null;
    String sqli="";

    String sql = "SELECT cus.firstname, cus.lastname, cus.companyid, cus.companyname, cus.departmentname, cus.title, cus.address1, "+
                "cus.address2, cus.city, cus.state, cus.zipcode, cus.countryid, cus.workphone, cus.workphoneext, cus.homephone, "+
                "cus.cellphone, cus.contactfax, cus.email, cus.timeentered, cus.privateinfo, ";
    sql+= "cus.recruiterid, cus.active, cus.contactnotes, cus.editdate, cus.sendflag, cus.type, cus.pastemp_companyid, cus.pastemp_contactid, ";
    sql+= "cus.discount, cus.discountpct, cus.discount_type, cus.ifRecruiterThenID, cus.PhoneTypes, cus.homephoneext, cus.cellphoneext, cus.contactfaxext, cus.alternate_email, ";
    sql+= "cus.maxsubmitals, cus.refcheck, cus.drugtest, cus.backcheck, cus.secclearance, cus.isPrimaryContact, cus.invoice_contact_preference, cus.lastemail_rcvd, nvl(cus.customer_option,0) as customer_option, ";
    sql+= "cus.assistantname, cus.assistantemail, cus.assistantphone, cus.assistantphoneext ";
    if (flag == 1)
      sql += ",(SELECT count(*) FROM tworkbench wb WHERE wb.customerid=cus.id and active=1) as HotListCount ";
    sql+= "FROM tcustomer cus,tcustomerexcludedrecruiters exl WHERE cus.id=? AND cus.teamid=? AND nvl(cus.dirty,0)<>2 AND "
            + " cus.id=exl.customerid(+) AND exl.teamid(+)=? AND exl.recruiterid(+)=? AND exl.customerid IS NULL";

    CustomerData cd = new CustomerData(customer_id);

    try
    {
        stmt=con.prepareStatement(sql);
        stmt.setLong(1,customer_id);
        stmt.setLong(2,team_id);
        stmt.setLong(3,team_id);
        stmt.setLong(4,recruiter_id);
        rs=stmt.executeQuery();

        if(rs.next())
        {
          cd.first_name=rs.getString(1);
          cd.last_name=rs.getString(2);
          cd.companyid=rs.getLong(3);
          cd.company_name=rs.getString(4);
          cd.department_name=rs.getString(5);
          cd.title=rs.getString(6);
          cd.work_phone=rs.getString(13);
          cd.work_phone_ext=rs.getString(14);
          cd.home_phone=rs.getString(15);
          cd.cell_phone=rs.getString(16);
          cd.contact_fax=rs.getString(17);
          cd.email=rs.getString(18);
          cd.time_entered=rs.getTimestamp(19).getTime();
          cd.private_info=rs.getInt(20);
          cd.recruiter_id=rs.getLong(21);
          cd.active=rs.getInt(22);
          Object obj=rs.getObject(23);
          if(obj!=null)
            cd.contact_notes=getTextFromClob((Clob)obj);
          if(rs.getTimestamp(24)==null)
              cd.edit_date=0;
          else
              cd.edit_date=rs.getTimestamp(24).getTime();
          cd.emailnotification=rs.getInt(25);
          cd.type=rs.getLong(26);
          cd.pastEmployerCompanyID=rs.getLong(27);
          cd.pastEmployerContactID=rs.getLong(28);
          cd.discount=rs.getDouble(29);
          cd.discountPct=rs.getDouble(30);
          cd.discountType=rs.getInt(31);
          cd.ifRecruiterThenID=rs.getLong(32);
          cd.phone_types=rs.getString(33);
          cd.home_phone_ext=rs.getString(34);
          cd.cell_phone_ext=rs.getString(35);
          cd.contact_fax_ext=rs.getString(36);
          cd.alternate_email=rs.getString(37);
          cd.max_subs = rs.getInt("maxsubmitals");
          cd.refcheck = rs.getInt("refcheck");
          cd.drugtest = rs.getInt("drugtest");
          cd.backcheck = rs.getInt("backcheck");
          cd.secclearance = rs.getInt("secclearance");
          cd.isPrimaryContact = rs.getInt("isPrimaryContact");
          cd.invoice_contact_preference = rs.getInt("invoice_contact_preference");
          Timestamp lastemail = rs.getTimestamp("lastemail_rcvd");
          if (lastemail!=null) cd.newMail = lastemail.getTime();
          cd.customer_options = rs.getLong("customer_option");
          cd.setFullname((rs.getString("assistantname")!=null?rs.getString("assistantname"):"")+"^"+
              (rs.getString("assistantemail")!=null?rs.getString("assistantemail"):"")+"^"+
              (rs.getString("assistantphone")!=null?rs.getString("assistantphone"):"")+"^"+
              (rs.getString("assistantphoneext")!=null?rs.getString("assistantphoneext"):"")
          );
          if (flag == 1)
            cd.Attributes = rs.getLong("HotListCount")+"";
        }

        rs.close();
        stmt.close();
        long fin1=System.currentTimeMillis();
        // timing output only for team 230
        if( team_id==230 ) {
          System.out.println("getcustomer after get contact data "+(fin1-start));
        }
        if(cd.companyid!=0)
            cd.company_name=getCompanyName(con,cd.companyid,team_id);
        if(cd.pastEmployerCompanyID!=0)
            cd.pastEmployerCompanyName=getCompanyName(con,cd.pastEmployerCompanyID,team_id);
        if(cd.pastEmployerContactID!=0)
        {
            String[] str= getContactName(con,cd.pastEmployerContactID,team_id);
            if(str!=null)
                cd.pastEmployerContactName=str[0]+" "+str[1];
        }
        long fin2=System.currentTimeMillis();
        if( team_id==230 ) {
          System.out.println("getcustomer after get company name "+(fin2-start));
        }

       // getting excluded recruiters: comma-separated ids and names, joined by "~"
       String excluded_recruiters = "";
       String str_recruiters = "";
       StringBuilder recruiteridstrBuilder = new StringBuilder();
       String str3 = "SELECT RECRUITERID, trim(FirstName)||' '||trim(lastname) RECRUITERNAME FROM TCUSTOMEREXCLUDEDRECRUITERS a, TRECRUITER b WHERE a.CUSTOMERID =? AND a.TEAMID =? and a.RECRUITERID = b.ID and a.TEAMID = b.GROUPID";
       stmt = con.prepareStatement(str3, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
       stmt.setLong(1,customer_id);
       stmt.setLong(2,team_id);
       rs = stmt.executeQuery();
       if(rs != null) {
        while (rs.next()) {
        recruiteridstrBuilder.append(rs.getLong("RECRUITERID")).append(",");
        str_recruiters = str_recruiters + rs.getString("RECRUITERNAME") + ",";
       }
      }
       excluded_recruiters = recruiteridstrBuilder.toString() + "~"+ str_recruiters;
       cd.excludedRecruiters = excluded_recruiters;
       rs.close();
       stmt.close();

       long fin4=System.currentTimeMillis();
       if( team_id==230 ) {
         System.out.println("getcustomer after get excluded recruiters "+(fin4-start));
       }
        // getting included recruiters
       String included_recruiters = "";
       String str_recruiters1 = "";
       StringBuilder recruiteridstrBuilder1 = new StringBuilder();
       String str4 = "SELECT RECRUITERID, trim(FirstName)||' '||trim(lastname) RECRUITERNAME FROM TCUSTOMERINCLUDEDRECRUITERS a, TRECRUITER b WHERE a.CUSTOMERID =? AND a.TEAMID =? and a.RECRUITERID = b.ID and a.TEAMID = b.GROUPID";
       stmt = con.prepareStatement(str4, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
       stmt.setLong(1,customer_id);
       stmt.setLong(2,team_id);
       rs = stmt.executeQuery();
       if(rs != null) {
        while (rs.next()) {
        recruiteridstrBuilder1.append(rs.getLong("RECRUITERID")).append(",");
        str_recruiters1 = str_recruiters1 + rs.getString("RECRUITERNAME") + ",";
       }
      }
       long fin5=System.currentTimeMillis();
       if( team_id==230 ) {
         System.out.println("getcustomer after get included recruiters "+(fin5-start));
       }

       included_recruiters = recruiteridstrBuilder1.toString() + "~"+ str_recruiters1;
       cd.includedRecruiters = included_recruiters;
       rs.close();
       stmt.close();

      Vector v=new Vector();
      sqli = "select id, address1, address2, city, state, zipcode, countryid, nvl(default_address,0) as default_address, freetext from tcustomeraddress where teamid=? and contactid=? and nvl(deleted,0)=0 order by default_address desc ";
      stmt=con.prepareStatement(sqli);
      stmt.setLong(1,team_id);
      stmt.setLong(2,customer_id);
      rs=stmt.executeQuery();
      while(rs.next())
      {
        Contactaddress ca = new Contactaddress();
        ca.setId(rs.getLong("id"));
        ca.setAddress1(rs.getString("address1"));
        ca.setAddress2(rs.getString("address2"));
        ca.setCity(rs.getString("city"));
        ca.setState(rs.getString("state"));
        ca.setZipcode(rs.getString("zipcode"));
        ca.setCountryid(rs.getString("countryid"));
        ca.setDefaultaddress(rs.getInt("default_address"));
        ca.setFreetext(rs.getString("freetext"));
        v.add(ca);
        if (ca.getDefaultaddress() == 1 ) {
        // the default address becomes the contact's main address
            cd.address1 = ca.getAddress1();
            cd.address2 = ca.getAddress2();
            cd.city = ca.getCity();
            cd.state = ca.getState();
            cd.zipcode = ca.getZipcode();
            cd.country_id = ca.getCountryid();
        }
      }
      rs.close();
      stmt.close();
      cd.contactaddresses = v;
      System.out.println("ifRecruiterThenID------------"+cd.ifRecruiterThenID);
      if(cd.ifRecruiterThenID>0){
      String sqlLeader="SELECT LEADER FROM TRECRUITER  WHERE GROUPID = ? AND ID = ?";
      stmt=con.prepareStatement(sqlLeader);
      stmt.setLong(1,team_id);
      stmt.setLong(2,cd.ifRecruiterThenID);
      rs=stmt.executeQuery();
          if(rs.next())
              cd.leader= rs.getLong("LEADER");
      rs.close();
      stmt.close();
      }
        System.out.println("LEADER-------------"+cd.leader);
      con.close();
      cd.ownerRecruiters = getCustomerOwners(customer_id, team_id);
      long fin6=System.currentTimeMillis();
      if( team_id==230 ) {
        System.out.println("getcustomer after get owners "+(fin6-start));
      }

      cd.notes = getCustomerNotes(customer_id, notes_type, team_id, recruiter_id);
      long fin7=System.currentTimeMillis();
      if( team_id==230 ) {
        System.out.println("getcustomer after get notes "+(fin7-start));
      }
      cd.reportsTo = getCustomerReportsTo(customer_id, team_id);
      long fin8=System.currentTimeMillis();
      if( team_id==230 ) {
        System.out.println("getcustomer after get reports to "+(fin8-start));
      }
    }
catch(SQLException e1)
{
      e1.printStackTrace(System.out);
  con.close();
    if(rs!=null)
    rs.close();
    if(stmt!=null)
        stmt.close();
  throw e1;
      }
catch(Exception e2)
{
    e2.printStackTrace(System.out);
  con.close();
    if(rs!=null)
    rs.close();
    if(stmt!=null)
        stmt.close();
  throw new RemoteException(e2.getMessage());
      }

      return cd;
  } // end of method

public CustomerData getCustomer2(long customer_id,long recruiter_id,long team_id,int notes_type) throws RemoteException,SQLException   {
    try {
        return getCustomer2( customer_id, recruiter_id,team_id,notes_type,0);
    }
    catch(SQLException e1) {
        e1.printStackTrace();
        throw e1;
    }
    catch(Exception e2) {
        e2.printStackTrace();
        throw new RemoteException(e2.getMessage());
    }
}  // end of method getCustomer2

public CustomerData getCustomer2(long customer_id,long recruiter_id,long team_id,int notes_type, int flag) throws RemoteException,SQLException
{
  System.out.println("------ In getCustomer2() ------");

  con=this.getDbConnection();
  PreparedStatement stmt=null;
  Object s=null;
  String sql="";
  ResultSet rs=null;
  ResultSet rs1=null;
  String sqli="";


  int customerMaxSubs = 0;
  int customerRefCheck = 0;
  int customerDrugTest = 0;
  int customerBackCheck = 0;
  int customerSecClearance = 0;

  long     companyid             = 0;

  sql = "SELECT firstname, lastname, companyid, companyname, departmentname, title, address1, "+
              "address2, city, state, zipcode, countryid, workphone, workphoneext, homephone, "+
              "cellphone, contactfax, email, timeentered, privateinfo, ";
  sql+= "recruiterid, active, contactnotes, editdate, sendflag, type, pastemp_companyid, pastemp_contactid, ";
  sql+= "discount, discountpct, discount_type, ifRecruiterThenID, PhoneTypes, homephoneext, cellphoneext, contactfaxext, alternate_email, ";
  sql+= "maxsubmitals, refcheck, drugtest, backcheck, secclearance ";
     if (flag == 1)
      sql += ",(SELECT count(*) FROM tworkbench wb WHERE wb.customerid=tcustomer.id and active=1) as HotListCount ";
  sql+= "FROM tcustomer WHERE id = ? and teamid=? and nvl(dirty,0)<>2 and id not in (select customerid as id from tcustomerexcludedrecruiters where customerid= ? and recruiterid = ? and teamid = ?) ";
  CustomerData cd=new CustomerData(customer_id);
try {
    stmt = con.prepareStatement(sql);
    stmt.setLong(1,customer_id);
    stmt.setLong(2,team_id);
    stmt.setLong(3,customer_id);
    stmt.setLong(4,recruiter_id);
    stmt.setLong(5,team_id);


    rs = stmt.executeQuery();

    if(rs.next())    {
      cd.first_name=rs.getString(1);
      cd.last_name=rs.getString(2);
      cd.companyid=rs.getLong(3);
      cd.company_name=rs.getString(4);
      cd.department_name=rs.getString(5);
      cd.title=rs.getString(6);
      cd.work_phone=rs.getString(13);
      cd.work_phone_ext=rs.getString(14);
      cd.home_phone=rs.getString(15);
      cd.cell_phone=rs.getString(16);
      cd.contact_fax=rs.getString(17);
      cd.email=rs.getString(18);
      cd.time_entered=rs.getTimestamp(19).getTime();
      cd.private_info=rs.getInt(20);
      cd.recruiter_id=rs.getLong(21);
      cd.active=rs.getInt(22);
      Object obj=rs.getObject(23);
      if(obj!=null)
        cd.contact_notes=getTextFromClob((Clob)obj);
      if(rs.getTimestamp(24)==null)
        cd.edit_date=0;
      else
        cd.edit_date=rs.getTimestamp(24).getTime();
      cd.emailnotification=rs.getInt(25);
      cd.type=rs.getLong(26);
      cd.pastEmployerCompanyID=rs.getLong(27);
      cd.pastEmployerContactID=rs.getLong(28);
      cd.discount=rs.getDouble(29);
      cd.discountPct=rs.getDouble(30);
      cd.discountType=rs.getInt(31);
      cd.ifRecruiterThenID=rs.getLong(32);
      cd.phone_types=rs.getString(33);
      cd.home_phone_ext=rs.getString(34);
      cd.cell_phone_ext=rs.getString(35);
      cd.contact_fax_ext=rs.getString(36);
      cd.alternate_email=rs.getString(37);
      customerMaxSubs = rs.getInt("maxsubmitals");
      customerRefCheck = rs.getInt("refcheck");
      customerDrugTest = rs.getInt("drugtest");
      customerBackCheck = rs.getInt("backcheck");
      customerSecClearance = rs.getInt("secclearance");
      companyid = rs.getLong("companyid");
      if (flag == 1)
        cd.Attributes = rs.getLong("HotListCount")+"";
    }
    rs.close();
    stmt.close();

    Vector v=new Vector();
    sqli = "select id, address1, address2, city, state, zipcode, countryid, nvl(default_address,0) as default_address, freetext from tcustomeraddress where teamid=? and contactid=? and nvl(deleted,0)=0 order by default_address desc ";
    stmt=con.prepareStatement(sqli);
    stmt.setLong(1,team_id);
    stmt.setLong(2,customer_id);
    rs=stmt.executeQuery();
    while(rs.next())
    {
      Contactaddress ca = new Contactaddress();
      ca.setId(rs.getLong("id"));
      ca.setAddress1(rs.getString("address1"));
      ca.setAddress2(rs.getString("address2"));
      ca.setCity(rs.getString("city"));
      ca.setState(rs.getString("state"));
      ca.setZipcode(rs.getString("zipcode"));
      ca.setCountryid(rs.getString("countryid"));
      ca.setDefaultaddress(rs.getInt("default_address"));
      ca.setFreetext(rs.getString("freetext"));
      v.add(ca);
      if (ca.getDefaultaddress() == 1 ) {
      // the default address becomes the contact's main address
          cd.address1 = ca.getAddress1();
          cd.address2 = ca.getAddress2();
          cd.city = ca.getCity();
          cd.state = ca.getState();
          cd.zipcode = ca.getZipcode();
          cd.country_id = ca.getCountryid();
      }
    }
    rs.close();
    stmt.close();
    cd.contactaddresses = v;

    String companyName = "";
    String companyAddress1 = "";
    String companyAddress2 = "";
    String companyCity = "";
    String companyState = "";
    String companyZipcode = "";

    int companyMaxSubs = 0;
    int companyRefCheck = 0;
    int companyDrugTest = 0;
    int companyBackCheck = 0;
    int companySecClearance = 0;

    String companySql = "select name, address1, address2, city, state, zipcode, maxsubmitals, refcheck, drugtest, backcheck, secclearance from tcustomercompany where id = ? and teamid = ? and nvl(dirty,0)<>2";
    stmt=con.prepareStatement(companySql);
    stmt.setLong(1,companyid);
    stmt.setLong(2,team_id);
    rs=stmt.executeQuery();
    while(rs.next())
    {
      companyName = rs.getString("name");
      companyAddress1 = rs.getString("address1");
      companyAddress2 = rs.getString("address2");
      companyCity = rs.getString("city");
      companyState = rs.getString("state");
      companyZipcode = rs.getString("zipcode");
      companyMaxSubs = rs.getInt("maxsubmitals");
      companyRefCheck = rs.getInt("refcheck");
      companyDrugTest = rs.getInt("drugtest");
      companyBackCheck = rs.getInt("backcheck");
      companySecClearance = rs.getInt("secclearance");
    }
    rs.close();
    stmt.close();

    // missing contact values fall back to the company's
    if (cd.company_name == null) {
      cd.company_name = companyName;
    }
    if ((cd.contactaddresses == null) || (cd.contactaddresses.size() == 0)) {
      cd.address1 = companyAddress1;
      cd.address2 = companyAddress2;
      cd.city = companyCity;
      cd.state = companyState;
      cd.zipcode = companyZipcode;
    }
    if ((customerMaxSubs == 0) && (customerRefCheck == 0) && (customerDrugTest == 0) && (customerBackCheck == 0) && (customerSecClearance == 0)) {
      cd.max_subs = companyMaxSubs;
      cd.refcheck = companyRefCheck;
      cd.drugtest = companyDrugTest;
      cd.backcheck = companyBackCheck;
      cd.secclearance = companySecClearance;
    } else {
      cd.max_subs = customerMaxSubs;
      cd.refcheck = customerRefCheck;
      cd.drugtest = customerDrugTest;
      cd.backcheck = customerBackCheck;
      cd.secclearance = customerSecClearance;
    }
    if(cd.companyid!=0)
      cd.company_name=getCompanyName(con,cd.companyid,team_id);
    if(cd.pastEmployerCompanyID!=0)
      cd.pastEmployerCompanyName=getCompanyName(con,cd.pastEmployerCompanyID,team_id);
    if(cd.pastEmployerContactID!=0) {
      String[] str= getContactName(con,cd.pastEmployerContactID,team_id);
      if(str!=null)
        cd.pastEmployerContactName=str[0]+" "+str[1];
    }

    // getting excluded recruiters: comma-separated ids and names, joined by "~"
    String excluded_recruiters = "";
    String str_recruiters = "";
    StringBuilder recruiteridstrBuilder = new StringBuilder();
    String str3 = "SELECT RECRUITERID, trim(FirstName)||' '||trim(lastname) RECRUITERNAME FROM TCUSTOMEREXCLUDEDRECRUITERS a, TRECRUITER b WHERE a.CUSTOMERID =? AND a.TEAMID =? and a.RECRUITERID = b.ID and a.TEAMID = b.GROUPID";
    stmt = con.prepareStatement(str3, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    stmt.setLong(1,customer_id);
    stmt.setLong(2,team_id);
    rs = stmt.executeQuery();
    if(rs != null) {
     while (rs.next()) {
     recruiteridstrBuilder.append(rs.getLong("RECRUITERID")).append(",");
     str_recruiters = str_recruiters + rs.getString("RECRUITERNAME") + ",";
    }
   }
    excluded_recruiters = recruiteridstrBuilder.toString() + "~"+ str_recruiters;
    cd.excludedRecruiters = excluded_recruiters;
    rs.close();
    stmt.close();

    // getting included recruiters
    String included_recruiters = "";
    String str_recruiters1 = "";
    StringBuilder recruiteridstrBuilder1 = new StringBuilder();
    String str4 = "SELECT RECRUITERID, trim(FirstName)||' '||trim(lastname) RECRUITERNAME FROM TCUSTOMERINCLUDEDRECRUITERS a, TRECRUITER b WHERE a.CUSTOMERID =? AND a.TEAMID =? and a.RECRUITERID = b.ID and a.TEAMID = b.GROUPID";
    stmt = con.prepareStatement(str4, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    stmt.setLong(1,customer_id);
    stmt.setLong(2,team_id);
    rs = stmt.executeQuery();
    if(rs != null) {
     while (rs.next()) {
     recruiteridstrBuilder1.append(rs.getLong("RECRUITERID")).append(",");
     str_recruiters1 = str_recruiters1 + rs.getString("RECRUITERNAME") + ",";
    }
   }

    included_recruiters = recruiteridstrBuilder1.toString() + "~"+ str_recruiters1;
    cd.includedRecruiters = included_recruiters;
    rs.close();
    stmt.close();

    Vector tzone = new Vector();

    sql="select region_code, timezone from trecruiter where id=? and groupid=? ";
    stmt = con.prepareStatement(sql);

    stmt.setLong(1, recruiter_id);
    stmt.setLong(2, team_id);
    rs = stmt.executeQuery();
    if (rs.next()) {
      tzone.add(rs.getString(1));
      tzone.add(rs.getString(2));
    }

    rs.close();
    stmt.close();
    con.close();

    cd.ownerRecruiters = getCustomerOwners(customer_id, team_id);

    cd.notes = getCustomerNotes(customer_id, notes_type, team_id, recruiter_id);

    cd.reportsTo = getCustomerReportsTo(customer_id, team_id);

    System.out.println("------ End getCustomer2() ------");
}

catch(SQLException e1)   {
    e1.printStackTrace();
    con.close();
    if(rs!=null)
        rs.close();
    if(stmt!=null)
        stmt.close();
    throw e1;
}
catch(Exception e2)   {
    e2.printStackTrace();
    con.close();
    if(rs!=null)
        rs.close();
    if(stmt!=null)
        stmt.close();
    throw new RemoteException(e2.getMessage());
}
  return cd;
}  // end of method

} // end of class RecruiterEJBClass
