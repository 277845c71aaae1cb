package com.quaderia.recruiter;
import com.quaderia.shared.Syslog;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean
{
  private Connection con;
  private PreparedStatement pstmt = null;
  public PreparedStatement pstmt3 = null;

  public String deleteCustomer(long customer_id, long team_id)
    throws RemoteException,SQLException
  {
    ResultSet rs = null;
    String message = "";
    try
    {
      //check Email in mailbox
      con = getEmailSaveDbConnection();
      pstmt = con.prepareStatement("select count(*) from temails_saved_links where link_personid = ? and type=1 and teamid=?");
      pstmt.setLong(1,customer_id);
      pstmt.setLong(2,team_id);
      rs = pstmt.executeQuery();
      if( rs.next() )
      {
        if( rs.getInt(1)>0 )
        {
          message += "- There are Emails in your mailbox from/to this contact.<br>";
        }
      }
      rs.close();
      pstmt.close();
      con.close();      
     }
     catch (Exception e) 
     {
        try
        {
          con.close();
        }
        catch(Exception ee)
        {}
     }

    try
    {
      con = getDbConnection();

      pstmt = con.prepareStatement("select count(*) from tCandidateReferences where CustomerID = ? and Recruiter_TeamID=? and active=1");
      pstmt.setLong(1, customer_id);
      pstmt.setLong(2,team_id);
      rs = pstmt.executeQuery();
      if( rs.next() )
      {
        if( rs.getInt(1)>0 )
        {
          message += "- This contact is a reference for some candidates.<br>";
        }
      }
      rs.close();
      pstmt.close();

      pstmt = con.prepareStatement("select count(*) from tCustomerNotes where CustomerID = ? and Recruiter_TeamID=? and upper(note) not like 'NEW CONTACT IS CREATED.%' and nvl(deleted, 0)=0 ");
      pstmt.setLong(1, customer_id);
      pstmt.setLong(2,team_id);
      rs = pstmt.executeQuery();
      if( rs.next() )
      {
        if( rs.getInt(1)>0 )
        {
          message += "- There are notes for this contact.<br>";
        }
      }
      rs.close();
      pstmt.close();
      boolean containEvent=false;
      pstmt = con.prepareStatement("select count(*) from tEvent where CustomerID = ? and teamid=?");
      pstmt.setLong(1, customer_id);
      pstmt.setLong(2,team_id);
      rs = pstmt.executeQuery();
      if( rs.next() )
      {
        System.out.println("1:"+rs.getInt(1));
        if( rs.getInt(1)>0 )
        {
          message += "- There are events/to-dos scheduled for this contact.<br>";
            containEvent = true;
        }
      }
      rs.close();
      pstmt.close();
      System.out.println("containEvent="+containEvent);
      pstmt = con.prepareStatement("select count(*) from tevent_contacts where contactid = ? and teamid=?");
      pstmt.setLong(1, customer_id);
            pstmt.setLong(2,team_id);
      rs = pstmt.executeQuery();
      if( rs.next() )
      {
       if(containEvent)
        ;
      else 
      {
        System.out.println("here has result");
        if(rs.getInt(1)>0)
        {
          message += "- There are events/to-dos scheduled for this contact.<br>";
          
        }
      }
      }
      rs.close();
      pstmt.close();

      pstmt = con.prepareStatement("select count(*) from tInterviewSchedule where CustomerID = ? and recruiter_teamid=?");
      pstmt.setLong(1, customer_id);
      pstmt.setLong(2,team_id);
      rs = pstmt.executeQuery();
      if( rs.next() )
      {
        if( rs.getInt(1)>0 )
        {
          message += "- There are activities for this contact.<br>";
        }
      }
      rs.close();
      pstmt.close();

      pstmt = con.prepareStatement("select count(*) from tRFQ where CustomerID = ? and teamid=?");
      pstmt.setLong(1, customer_id);
      pstmt.setLong(2,team_id);
      rs = pstmt.executeQuery();
      if( rs.next() )
      {
        if( rs.getInt(1)>0 )
        {
          message += "- There are Jobs to which this contact is assigned.<br>";
        }
      }
      rs.close();
      pstmt.close();

      pstmt = con.prepareStatement("select count(*) from tEmployee_BillingRecord where (billing_contact = ? or hiring_manager=?) and recruiter_teamid=?");
      pstmt.setLong(1, customer_id);
      pstmt.setLong(2, customer_id);
      pstmt.setLong(3, team_id);
      rs = pstmt.executeQuery();
      if( rs.next() )
      {
        if( rs.getInt(1)>0 )
        {
          message += "- There are Billing Records to which this contact is assigned.<br>";
        }
      }
      rs.close();
      pstmt.close();

      pstmt = con.prepareStatement("select count(*) from tEmployee_Invoice where billing_contact = ? and recruiter_teamid=?");
      pstmt.setLong(1, customer_id);
      pstmt.setLong(2, team_id);
      rs = pstmt.executeQuery();
      if( rs.next() )
      {
        if( rs.getInt(1)>0 )
        {
          message += "- There are Invoices to which this contact is assigned.<br>";
        }
      }
      rs.close();
      pstmt.close();

      if( message.length()==0 )
      {
        //clean up
        pstmt = con.prepareStatement("DELETE FROM tviewhistory where teamid = ? and type = ? and targetid=?");
        pstmt.setLong(1, team_id);
        pstmt.setInt(2, 0);
        pstmt.setLong(3, customer_id);
        pstmt.executeUpdate();
        pstmt.close();

        pstmt = con.prepareStatement("update tCustomer set dirty=2 where id = ? and teamid=? ");
        pstmt.setLong(1, customer_id);
        pstmt.setLong(2, team_id);
        pstmt.executeUpdate();
        pstmt.close();
      
      }
      con.close();
     
      return message;
    }
    catch(SQLException e)
    {
      rs.close();
      pstmt.close();
      con.close();
      throw e;
    }
    catch(Exception e)
    {
      rs.close();
      pstmt.close();
      con.close();
      throw new RemoteException(e.getMessage());
    }
  }


  public CustomerData[] getlistOfContacts(long team_id)
    throws RemoteException,SQLException
  {
    Vector customers = new Vector();
    try
    {
      con = getDbConnection();

      PreparedStatement stmt = con.prepareStatement("Select * from tCustomer where TeamID=? ORDER BY NLS_UPPER(LASTNAME), NLS_UPPER(FIRSTNAME)");
      stmt.setLong(1, team_id);
      ResultSet rs = stmt.executeQuery();
      while (rs.next()) 
      {
        long id = rs.getLong("ID");
        long recruiter_id = rs.getLong("RECRUITERID");
        String first_name = rs.getString("FIRSTNAME");
        String last_name = rs.getString("LASTNAME");
        String company_name = rs.getString("COMPANYNAME");
        String department_name = rs.getString("DEPARTMENTNAME");
        String title = rs.getString("TITLE");
        String home_phone = rs.getString("HOMEPHONE");
        String work_phone = rs.getString("WORKPHONE");
        String cell_phone = rs.getString("CELLPHONE");
        String contactfax = rs.getString("CONTACTFAX");
        String email= rs.getString("EMAIL");

        CustomerData cutomer_data = new CustomerData(id);
        cutomer_data.recruiter_id = recruiter_id;
        cutomer_data.first_name = first_name;
        cutomer_data.last_name = last_name;
        cutomer_data.company_name = company_name;
        cutomer_data.department_name = department_name;
        cutomer_data.title = title;
        cutomer_data.home_phone = home_phone;
        cutomer_data.work_phone = work_phone;
        cutomer_data.cell_phone = cell_phone;

        cutomer_data.address1 = rs.getString("ADDRESS1");
        cutomer_data.address2 = rs.getString("ADDRESS2");
        cutomer_data.city = rs.getString("CITY");
        cutomer_data.state = rs.getString("STATE");
        cutomer_data.zipcode = rs.getString("ZIPCODE");;
        cutomer_data.zipcode = rs.getString("ZIPCODE");        
        cutomer_data.country_id = deNull(rs.getString("COUNTRYID"));
        cutomer_data.active = rs.getInt("ACTIVE");
        cutomer_data.email=email;
        cutomer_data.contact_fax=contactfax;
        cutomer_data.emailnotification=rs.getInt("SENDFLAG");
        customers.add(cutomer_data);
      }
      rs.close();
      stmt.close();
    }
    catch (Exception e) 
    {
      Syslog.log(this,e);
      throw new RemoteException("Error executing getlistOfContacts()",e);
    } 
    finally 
    {
      con.close();
    }
    return (CustomerData[])(CustomerData[])customers.toArray(new CustomerData[0]);
  }


  public CustomerData[] getlistOfCustomers(long team_id)
    throws RemoteException,SQLException
  {
    System.out.println("------ In getlistOfCustomers() ------"); 
    Vector customers = new Vector();
    try 
    {
      con = getDbConnection();
      PreparedStatement stmt = con.prepareStatement("select tc.ID,tc.RECRUITERID,tc.FIRSTNAME,tc.LASTNAME,tc.COMPANYNAME,tc.DEPARTMENTNAME,tc.TITLE,tc.HOMEPHONE,tc.WORKPHONEEXT,tc.WORKPHONE,tc.CELLPHONE,tc.CONTACTFAX "+
                                  ",tc.EMAIL,tc.ADDRESS1,tc.ADDRESS2,tc.CITY,tc.STATE,tc.ZIPCODE,tc.COUNTRYID,tc.ACTIVE,tc.SENDFLAG"+
                                  ",tc.maxsubmitals tcmaxsubmitals,tc.refcheck tcrefcheck,tc.drugtest tcdrugtest,tc.backcheck tcbackcheck,tc.secclearance tcsecclearance "+
                                  " ,tcc.maxsubmitals tccmaxsubmitals, tcc.refcheck tccrefcheck, tcc.drugtest tccdrugtest, tcc.backcheck tccbackcheck, tcc.secclearance tccsecclearance "+ 
                                  "from tCustomer tc, tcustomercompany tcc "+
                                  "where tc.TeamID=? and bitand(tc.type,1) !=0 and tc.companyid = tcc.id(+) "+ 
                                  " ORDER BY NLS_UPPER(tc.LASTNAME), NLS_UPPER(tc.FIRSTNAME)");
      stmt.setLong(1, team_id);
      System.out.println("Marlow:start  query1"); 
      ResultSet rs = stmt.executeQuery();
      System.out.println("Marlow:end  query1"); 
      while (rs.next()) 
      {
        long id = rs.getLong("ID");
        long recruiter_id = rs.getLong("RECRUITERID");
        String first_name = rs.getString("FIRSTNAME");
        String last_name = rs.getString("LASTNAME");
        String company_name = rs.getString("COMPANYNAME");
        String department_name = rs.getString("DEPARTMENTNAME");
        String title = rs.getString("TITLE");
        String home_phone = rs.getString("HOMEPHONE");
        String work_phone_ext = rs.getString("WORKPHONEEXT");
        String work_phone = rs.getString("WORKPHONE");
        String cell_phone = rs.getString("CELLPHONE");
        String contactfax = rs.getString("CONTACTFAX");
        String email= rs.getString("EMAIL");

        CustomerData cutomer_data = new CustomerData(id);
        cutomer_data.recruiter_id = recruiter_id;
        cutomer_data.first_name = first_name;
        cutomer_data.last_name = last_name;
        cutomer_data.company_name = company_name;
        cutomer_data.department_name = department_name;
        cutomer_data.title = title;
        cutomer_data.home_phone = home_phone;
        cutomer_data.work_phone_ext = work_phone_ext;
        cutomer_data.work_phone = work_phone;
        cutomer_data.cell_phone = cell_phone;

        cutomer_data.address1 = rs.getString("ADDRESS1");
        cutomer_data.address2 = rs.getString("ADDRESS2");
        cutomer_data.city = rs.getString("CITY");
        cutomer_data.state = rs.getString("STATE");
        cutomer_data.zipcode = rs.getString("ZIPCODE");;
        cutomer_data.country_id = deNull(rs.getString("COUNTRYID"));
        cutomer_data.active = rs.getInt("ACTIVE");
        cutomer_data.email=email;
        cutomer_data.contact_fax=contactfax;
        cutomer_data.emailnotification=rs.getInt("SENDFLAG");

        //process setting for customers
        int maxSubs, refcheck, drugtest, backcheck, secclearance;  //base on contact setting
        int maxSubs_default=0, refcheck_default=0, drugtest_default=0, backcheck_default=0, secclearance_default=0; //default setting
        int maxSubs_company=0, refcheck_company=0, drugtest_company=0, backcheck_company=0, secclearance_company=0; //base on company setting

        //For contact        
        maxSubs = rs.getInt("tcmaxsubmitals");
        refcheck = rs.getInt("tcrefcheck");
        drugtest = rs.getInt("tcdrugtest");
        backcheck = rs.getInt("tcbackcheck");
        secclearance = rs.getInt("tcsecclearance");

        //For company, from the outer join
        maxSubs_company = rs.getInt("tccmaxsubmitals");
        refcheck_company = rs.getInt("tccrefcheck");
        drugtest_company = rs.getInt("tccdrugtest");
        backcheck_company = rs.getInt("tccbackcheck");
        secclearance_company = rs.getInt("tccsecclearance");

        if (maxSubs==0 && refcheck==0 && drugtest==0 && backcheck==0 && secclearance==0) //use company setting
        {
          cutomer_data.max_subs=maxSubs_company;
          cutomer_data.refcheck=refcheck_company;
          cutomer_data.drugtest=drugtest_company;
          cutomer_data.backcheck=backcheck_company;
          cutomer_data.secclearance=secclearance_company;
        }
        else  //use contact setting
        {
          cutomer_data.max_subs=maxSubs;
          cutomer_data.refcheck=refcheck;
          cutomer_data.drugtest=drugtest;
          cutomer_data.backcheck=backcheck;
          cutomer_data.secclearance=secclearance;
        }

        customers.add(cutomer_data);
      }
      rs.close();
      stmt.close();
    }
    catch (Exception e) 
    {
      e.printStackTrace(System.out);
      Syslog.log(this,e);
      throw new RemoteException("Error executing getlistOfCustomers()",e);
    } 
    finally 
    {
      con.close();
    }
    System.out.println("Marlow:start  end"); 
    return (CustomerData[])(CustomerData[])customers.toArray(new CustomerData[0]);
  }


  public Hashtable getListOfHiddenCustomers(long groupId,long team_id)
    throws RemoteException,SQLException
  {
    Vector customers = new Vector();
    Hashtable ht=new Hashtable();
    try 
    {
      con = getDbConnection();

      PreparedStatement stmt = con.prepareStatement("Select customerid from tCustomerExcludedRecruiters where recruiterid =? and TeamID=?");
      stmt.setLong(1, groupId);
      stmt.setLong(2, team_id);
      ResultSet rs = stmt.executeQuery();
      while (rs.next()) 
      {
        long id=rs.getLong("CUSTOMERID");
        ht.put(id+"", id+"");  
      }
      rs.close();
      stmt.close();
    }
    catch (Exception e) 
    {
      Syslog.log(this,e);
      throw new RemoteException("Error executing getlistOfHiddenCustomers",e);
    } 
    finally 
    {
      con.close();
    }
        return ht;
  }


//Only active recruiters are listed
  public RecruiterObject[] getlistOfRecruiters(long groupId)
    throws RemoteException,SQLException
  {
    System.out.println("Enter getlistOfRecruiters");
    Vector recruiters = new Vector();
    try 
    {
      con = getDbConnection();

      PreparedStatement stmt = con
        .prepareStatement("Select id,firstname,lastname,department,email from trecruiter where groupid=? and active = 1 ORDER BY NLS_UPPER(LASTNAME), NLS_UPPER(FIRSTNAME)");
      stmt.setLong(1, groupId);
      ResultSet rs = stmt.executeQuery();
      while (rs.next()) 
      {
        long id = rs.getLong("id");
        String first_name = rs.getString("firstname");
        String last_name = rs.getString("lastname");
        String department = rs.getString("department");
        RecruiterObject recruiter_obj = new RecruiterObject(id, groupId);

        recruiter_obj.first_name = first_name;
        recruiter_obj.last_name = last_name;
        recruiter_obj.department = department;
        recruiter_obj.email= rs.getString("email");

        recruiters.add(recruiter_obj);
      }
      rs.close();
      stmt.close();
    }
    catch(SQLException e)
    {
      System.out.println("sql Exception in getlistOfRecruiters:"+e.getMessage());
      Syslog.log(this,e);
      throw e;
    
    }
    catch (Exception e) 
    {
      System.out.println("Exception in getlistOfRecruiters:"+e.getMessage());
      Syslog.log(this,e);
      throw new RemoteException("Error executing getlistOfContacts()",e);
    } 
    finally 
    {
      if (pstmt != null)
        pstmt.close();
      if (con != null)
        con.close();
    }
    return (RecruiterObject[])(RecruiterObject[])recruiters.toArray(new RecruiterObject[0]);
  }




//Only active recruiters with permission bit 64 set are listed
  public RecruiterObject[] getlistOfVmoRecruiters(long groupId)
    throws RemoteException,SQLException
  {
    System.out.println("Enter getlistOfVmorecruiters");
    Vector recruiters = new Vector();
    try 
    {
      con = getDbConnection();

      PreparedStatement stmt = con
        .prepareStatement("Select id,firstname,lastname,department,email from trecruiter  where groupid=? and active = 1 and bitand(nvl(PERMISSION_RECRUITER, 0),64)<>0  ORDER BY NLS_UPPER(LASTNAME), NLS_UPPER(FIRSTNAME)");
      stmt.setLong(1, groupId);
      ResultSet rs = stmt.executeQuery();
      while (rs.next()) 
      {
        long id = rs.getLong("id");
        String first_name = rs.getString("firstname");
        String last_name = rs.getString("lastname");
        String department = rs.getString("department");
        RecruiterObject recruiter_obj = new RecruiterObject(id, groupId);

        recruiter_obj.first_name = first_name;
        recruiter_obj.last_name = last_name;
        recruiter_obj.department = department;
        recruiter_obj.email= rs.getString("email");

        recruiters.add(recruiter_obj);
      }
      rs.close();
      stmt.close();
    }
    catch(SQLException e)
    {
      System.out.println("sql Exception in getlistOfVmorecruiters:"+e.getMessage());
      Syslog.log(this,e);
      throw e;
    
    }
    catch (Exception e) 
    {
      System.out.println("Exception in getlistOfVmorecruiters:"+e.getMessage());
      Syslog.log(this,e);
      throw new RemoteException("Error executing getlistOfContacts()",e);
    } 
    finally 
    {
      if (pstmt != null)
        pstmt.close();
      if (con != null)
        con.close();
    }
    return (RecruiterObject[])(RecruiterObject[])recruiters.toArray(new RecruiterObject[0]);
  }

  

  public CustomerData[] getlistOfSuppliers(long team_id)
    throws RemoteException,SQLException
  {
    System.out.println("------ In getlistOfSuppliers() ------"); 
    Vector suppliers = new Vector();
    try 
    {
      con = getDbConnection();

      PreparedStatement stmt = con.prepareStatement("select * from tCustomer where TeamID=? and bitand(type,8) !=0 ORDER BY NLS_UPPER(LASTNAME), NLS_UPPER(FIRSTNAME)");
      stmt.setLong(1, team_id);
      ResultSet rs = stmt.executeQuery();
      while (rs.next()) 
      {
        long id = rs.getLong("ID");
        long recruiter_id = rs.getLong("RECRUITERID");
        String first_name = rs.getString("FIRSTNAME");
        String last_name = rs.getString("LASTNAME");
        String company_name = rs.getString("COMPANYNAME");
        String department_name = rs.getString("DEPARTMENTNAME");
        String title = rs.getString("TITLE");
        String home_phone = rs.getString("HOMEPHONE");
        String work_phone = rs.getString("WORKPHONE");
        String cell_phone = rs.getString("CELLPHONE");
        String contactfax = rs.getString("CONTACTFAX");
        String email= rs.getString("EMAIL");

        CustomerData cutomer_data = new CustomerData(id);
        cutomer_data.recruiter_id = recruiter_id;
        cutomer_data.first_name = first_name;
        cutomer_data.last_name = last_name;
        cutomer_data.company_name = company_name;
        cutomer_data.department_name = department_name;
        cutomer_data.title = title;
        cutomer_data.home_phone = home_phone;
        cutomer_data.work_phone = work_phone;
        cutomer_data.cell_phone = cell_phone;

        cutomer_data.address1 = rs.getString("ADDRESS1");
        cutomer_data.address2 = rs.getString("ADDRESS2");
        cutomer_data.city = rs.getString("CITY");
        cutomer_data.state = rs.getString("STATE");
        cutomer_data.zipcode = rs.getString("ZIPCODE");
        cutomer_data.country_id = deNull(rs.getString("COUNTRYID"));
        cutomer_data.active = rs.getInt("ACTIVE");
        cutomer_data.email=email;
        cutomer_data.contact_fax=contactfax;
        cutomer_data.emailnotification=rs.getInt("SENDFLAG");

        //process setting for suppliers
        int maxSubs, refcheck, drugtest, backcheck, secclearance;  //base on contact setting
        int maxSubs_company=0, refcheck_company=0, drugtest_company=0, backcheck_company=0, secclearance_company=0; //base on company setting
        
        //For contact
        maxSubs = rs.getInt("maxsubmitals");
        refcheck = rs.getInt("refcheck");
        drugtest = rs.getInt("drugtest");
        backcheck = rs.getInt("backcheck");
        secclearance = rs.getInt("secclearance");

        //For company
        pstmt3 = con.prepareStatement("select maxsubmitals, refcheck, drugtest, backcheck, secclearance from tcustomercompany where id = ? and teamid = ?");
        pstmt3.setLong(1, rs.getLong("companyid"));
        pstmt3.setLong(2, team_id);
        ResultSet rs3 = pstmt3.executeQuery();
        while(rs3.next())
        {
          maxSubs_company = rs3.getInt("maxsubmitals");
          refcheck_company = rs3.getInt("refcheck");
          drugtest_company = rs3.getInt("drugtest");
          backcheck_company = rs3.getInt("backcheck");
          secclearance_company = rs3.getInt("secclearance");
        }
        rs3.close();
        pstmt3.close();

        if (maxSubs==0 && refcheck==0 && drugtest==0 && backcheck==0 && secclearance==0) //use company setting
        {
          cutomer_data.max_subs=maxSubs_company;
          cutomer_data.refcheck=refcheck_company;
          cutomer_data.drugtest=drugtest_company;
          cutomer_data.backcheck=backcheck_company;
          cutomer_data.secclearance=secclearance_company;
        }
        else  //use contact setting
        {
          cutomer_data.max_subs=maxSubs;
          cutomer_data.refcheck=refcheck;
          cutomer_data.drugtest=drugtest;
          cutomer_data.backcheck=backcheck;
          cutomer_data.secclearance=secclearance;
        }
        suppliers.add(cutomer_data);
      }
      rs.close();
      stmt.close();
    }
    catch (Exception e) 
    {
      Syslog.log(this,e);
      throw new RemoteException("Error executing getlistOfSuppliers()",e);
    } 
    finally 
    {
      con.close();
    }
    return (CustomerData[])(CustomerData[])suppliers.toArray(new CustomerData[0]);
  }


  //get list of companies
  public String[] getlistOfCompanies(long team_id)
    throws RemoteException,SQLException
  {
    Vector companies = new Vector();
    try 
    {
      con = getDbConnection();

      PreparedStatement stmt = con.prepareStatement("Select distinct COMPANYNAME from tCustomer where "+
                                   "COMPANYNAME is not null and TeamID=? and bitand(type,1) !=0 ORDER BY NLS_UPPER(COMPANYNAME)");
      stmt.setLong(1, team_id);
      ResultSet rs = stmt.executeQuery();
      while (rs.next()) 
      {
        companies.add(rs.getString("COMPANYNAME"));
      }
      rs.close();
      stmt.close();
    }
    catch (Exception e) 
    {
      Syslog.log(this,e);
      throw new RemoteException("Error executing getlistOfCompanys()",e);
    } 
    finally 
    {
      con.close();
    }
    return (String[])(String[])companies.toArray(new String[0]);
  }
  
  //get list of companies for caching
  public CustomerCompanyData[] getlistOfCompaniesForCache(long team_id)
    throws RemoteException,SQLException
  {
    Vector companies = new Vector();
    try 
    {
      con = getDbConnection();

      PreparedStatement stmt = con.prepareStatement("Select /*+ index( idx_tcustomercompany_teamid) */ ID, NAME from tCustomerCompany where TeamID=?");
      stmt.setLong(1, team_id);
      ResultSet rs = stmt.executeQuery();
      while (rs.next()) 
      {
        CustomerCompanyData cData=new CustomerCompanyData(0L);
        cData.id = rs.getLong(1);
        String name=rs.getString(2);
        cData.company_name =name;
        if (name!=null && name.length()>0)
          companies.add(cData);
      }
      rs.close();
      stmt.close();
    }
    catch (Exception e) 
    {
      Syslog.log(this,e);
      System.out.println("error in getlistOfCompaniesForCache");
      e.printStackTrace();
      throw new RemoteException("Error executing getlistOfCompaniesForCache()",e);
    } 
    finally 
    {
      con.close();
    }
    return (CustomerCompanyData[])(CustomerCompanyData[])companies.toArray(new CustomerCompanyData[0]);
  }
}
