package com.quaderia.recruiter;

import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {
  
  private Connection con;
  
  private CallableStatement cstmt = null;
 
 /** 
 *	Lists the recruiters with rights to work with the selected customer.
 *	A rightValue of -10 is handled by getAuthorizedRecruitersByType2.
 * 
 *	@param	customerID
 *	        teamID
 *	        rightType     , "VIEW", "0000" (all types) or a specific right type
 *	        rightValue    , filters by right value when greater than 0
 *	@return	Customer2RecruiterRights object
 */
 
 public Customer2RecruiterRights getAuthorizedRecruitersByType(long customerID, long teamID, String rightType, short rightValue) throws RemoteException, SQLException { 

    if (rightValue==-10) 
 	return getAuthorizedRecruitersByType2(customerID, teamID, rightType, (short) -10);
		
        System.out.println("[210] getAuthorizedRecruitersByType: Entering ..."); 
        String msgclass= "";
        con = this.getDbConnection(); 
	PreparedStatement stmt = null;
	ResultSet rs = null;
	try
	 {
		Customer2RecruiterRights customer2RecruiterRights = new Customer2RecruiterRights(customerID, teamID);

        	if(rightType.equals("VIEW") || rightType.equals("0000"))
        	{
		// Get the recruiters explicitly excluded (1) or included (0) for the customer.
        		stmt =  con.prepareStatement(
                	"(select a.RECRUITERID, " +
                             "trim(b.firstname)||' '||trim(b.lastname) RECRUITERNAME, " +
				 "1 as RIGHTVALUE "+
			 	 "FROM TCUSTOMEREXCLUDEDRECRUITERS a, TRECRUITER b "+
                                  "WHERE a.CUSTOMERID =? "+
                                    "AND a.TEAMID =? "+
                                    "and a.RECRUITERID = b.ID "+
                                    "and a.TEAMID = b.GROUPID "+
                                    "and b.active=1"+
                                  "union "+
                            "select a.RECRUITERID, " +
                             "trim(b.firstname)||' '||trim(b.lastname) RECRUITERNAME, " +
				"0 as RIGHTVALUE "+
			   "FROM TCUSTOMERINCLUDEDRECRUITERS a, TRECRUITER b "+
                                  "WHERE a.CUSTOMERID =? "+
                                    "AND a.TEAMID =? "+
                                    "and a.RECRUITERID = b.ID "+
                                    "and a.TEAMID = b.GROUPID "+
                                    "and b.active=1) "+
                                "order by RECRUITERNAME ", 
				   ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
      			stmt.setLong(1, customerID);
      			stmt.setLong(2, teamID);
		  	stmt.setLong(3, customerID);
		  	stmt.setLong(4, teamID);

      			rs = stmt.executeQuery();
               		while (rs.next())
                  	{
                 		customer2RecruiterRights.addRecruiterRights("VIEW", rs.getLong("RECRUITERID"), rs.getString("RECRUITERNAME"), rs.getShort("RIGHTVALUE") );
                 	}
                        rs.close();
                        stmt.close();
		
        		System.out.println("[280] getAuthorizedRecruitersByType("+ rightType +"): Exit"); 

		// If only the view rights were requested, return here

          		if (rightType.equals("VIEW"))
	       {
          			con.close();
				return customer2RecruiterRights;
			}

        	} // end of includes and excludes 

		StringBuilder str= new StringBuilder("SELECT a.RIGHTTYPE, a.RECRUITERID, trim(b.FirstName)||' '||trim(b.lastname) RECRUITERNAME, "+
                                    "a.RIGHTVALUE FROM tcustomerrights2recruiters a, TRECRUITER b WHERE a.CUSTOMERID =? AND a.TEAMID =? ");
	  	str.append((rightType.equals("0000")? " " : "and a.righttype=? "));
	  	str.append((rightValue > 0             ? "and a.rightvalue=? " : " "));
	  	str.append("and a.RECRUITERID = b.ID and a.TEAMID = b.GROUPID and b.active=1 ");
		str.append("order by upper(RECRUITERNAME) ");

	  	stmt = con.prepareStatement(str.toString(), 
				              ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

      		stmt.setLong(1, customerID);
      		stmt.setLong(2, teamID);


	   	int  rightParamCounter=3;
           	if (!rightType.equals("0000"))
	   	{
      		  stmt.setString(rightParamCounter++, rightType);
           	}

	  	if (rightValue > 0)
	  	{
		  stmt.setShort(rightParamCounter++, rightValue);
                }

                rs = stmt.executeQuery();

                while (rs.next())
                {
                 	customer2RecruiterRights.addRecruiterRights(rs.getString("RIGHTTYPE"), rs.getLong("RECRUITERID"), rs.getString("RECRUITERNAME"), rs.getShort("RIGHTVALUE") );
                }
                rs.close();
                stmt.close();
                con.close();
                
		System.out.println("[290] getAuthorizedRecruitersByType("+ rightType +"): Exit"); 
                return customer2RecruiterRights;
         }
         catch (Exception e)
         {
         	System.out.println("[294] getAuthorizedRecruitersByType: Exception ..."); 
                System.out.println(e.toString());
                e.printStackTrace();
                if (rs!=null) rs.close();
                if (stmt!=null) stmt.close();
                con.close();
                throw new RemoteException(e.getMessage());
         }
  }
  
  
  
 /** 
 *	Subprocedure that lists only explicitly excluded or included recruiters, read from the candidate tables
 *	@param	customerID   , Values selected on GUI
 *	        teamID        ,    
 *	        rightType     , "VIEW" or "0000"
 *	        rightValue
 *	@return	Customer2RecruiterRights object
 *  NOTE   >>>> Use this only for including or excluding recruiters !!!										 
 */
  
 public Customer2RecruiterRights getAuthorizedRecruitersByType2(long customerID, long teamID, String rightType, short rightValue) throws RemoteException, SQLException { 
		
        System.out.println("[210] getAuthorizedRecruitersByType2: Entering ..."); 
        String msgclass= "";
        con = this.getDbConnection(); 
	PreparedStatement stmt = null;
	ResultSet rs = null;

	try
	 {
		Customer2RecruiterRights customer2RecruiterRights = new Customer2RecruiterRights(customerID, teamID);
  
		// Get the recruiters explicitly excluded (1) or included (0).
        	if(rightType.equals("VIEW") || rightType.equals("0000"))
        	{
        		stmt =  con.prepareStatement(
                	"(select a.RECRUITERID, " +
                             "trim(b.firstname)||' '||trim(b.lastname) RECRUITERNAME, " +
				 "1 as RIGHTVALUE "+
			 	 "FROM TCANDIDATE_EXCLUDEDRECRUITERS a, TRECRUITER b "+
                                  "WHERE a.CANDIDATEID =? "+
                                    "AND a.TEAMID =? "+
                                    "and a.RECRUITERID = b.ID "+
                                    "and a.TEAMID = b.GROUPID "+
                                    "and b.active=1"+
                                  "union "+
                            "select a.RECRUITERID, " +
                             "trim(b.firstname)||' '||trim(b.lastname) RECRUITERNAME, " +
				"0 as RIGHTVALUE "+
			   "FROM TCANDIDATE_INCLUDEDRECRUITERS a, TRECRUITER b "+
                                  "WHERE a.CANDIDATEID =? "+
                                    "AND a.TEAMID =? "+
                                    "and a.RECRUITERID = b.ID "+
                                    "and a.TEAMID = b.GROUPID "+
                                    "and b.active=1) "+
                                "order by RECRUITERNAME ", 
				   ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
      			stmt.setLong(1, customerID);
      			stmt.setLong(2, teamID);
		  	stmt.setLong(3, customerID);
		  	stmt.setLong(4, teamID);

      			rs = stmt.executeQuery();
               		while (rs.next())
                  	{
                 		customer2RecruiterRights.addRecruiterRights("VIEW", 
						                rs.getLong("RECRUITERID"), 
								rs.getString("RECRUITERNAME"), 
								rs.getShort("RIGHTVALUE"));
                 	}
                        rs.close();
                        stmt.close();
		
        		System.out.println("[280] getAuthorizedRecruitersByType2("+ rightType +"): Exit"); 

		// If only the view rights were requested, return here
          		if (rightType.equals("VIEW"))
	       		{
          			con.close();
				return customer2RecruiterRights;
			}

        	} // end of includes and excludes 
		con.close();
                
		System.out.println("[290] getAuthorizedRecruitersByType2("+ rightType +"): Exit"); 
                return customer2RecruiterRights;
         }
         catch (Exception e)
         {
         	System.out.println("[294] getAuthorizedRecruitersByType2: Exception ..."); 
                System.out.println(e.toString());
                e.printStackTrace();
                if (rs!=null) rs.close();
                if (stmt!=null) stmt.close();
                con.close();
                throw new RemoteException(e.getMessage());
         }
  }
 
 
 /** 
 *	Subprocedure that updates the recruiter rights of one right type for the customer.
 * Replaces one recruiter group (if exists) with a new one selected on GUI
 * 
 *	@param	customerID    , Values selected on GUI
 *	        teamID        ,    
 *	        recruiterIds  ,
 *	        rightType     , "0000" deletes all rights        => and righttype=?
 *	        rightValue                                       => rightvalue
 *	@return	Customer2RecruiterRights object
 */
 
    public Customer2RecruiterRights updateAuthorizedRecruitersByType(long customerID, long teamID, Long[] recruiterIds, String rightType, short rightValue) throws RemoteException, SQLException { 

        System.out.println("[110] updateAuthorizedRecruitersByType: Entering ..."); 
        con = this.getDbConnection(); 
   
        try {
        	//Delete old instance of the recruiters who could access to the customer
        	if(rightType.equals("0000"))
        	{
                    cstmt = con.prepareCall("delete from tcustomerrights2recruiters where customerID=? and teamID=?");
                    cstmt.setLong(1, customerID);
                    cstmt.setLong(2, teamID);
                    cstmt.execute();
                    cstmt.close();
                    con.close();
		    return new Customer2RecruiterRights(customerID, teamID);
        	}
		else
		{
                    cstmt = con.prepareCall("Delete from tcustomerrights2recruiters Where customerID=? and teamID = ? and righttype=?");
                    cstmt.setLong(1, customerID);
                    cstmt.setLong(2, teamID);
		    cstmt.setString(3, rightType);
                    cstmt.execute();
                    cstmt.close();
		}

		// Store the specific right exist according to rightType parameter
		cstmt = con.prepareCall("Insert into tcustomerrights2recruiters (CustomerID, TeamID, RecruiterID, righttype, rightvalue) values(?, ?, ?, ?, ?)");
		for(int i = 0; i < recruiterIds.length; i++)
        	{
                    cstmt.setLong(1, customerID);
                    cstmt.setLong(2, teamID);
                    cstmt.setLong(3, recruiterIds[i]);
	            cstmt.setString(4, rightType);
	            cstmt.setShort(5, rightValue);
                    cstmt.execute();
        	}
        	cstmt.close();

	 // For right values below 10, remove the rights of all other right types

		if (rightValue < 10)
		{
		    cstmt = con.prepareCall("delete from tcustomerrights2recruiters where customerID=? and teamID=? and rightType<>?");
                    cstmt.setLong(1, customerID);
                    cstmt.setLong(2, teamID);
		    cstmt.setString(3, rightType);
                    cstmt.execute();
                    cstmt.close();
		}

                con.close();
		
                System.out.println("[199] updateAuthorizedRecruitersByType: Exit"); 
                return (Customer2RecruiterRights)getAuthorizedRecruitersByType(customerID, teamID, rightType);
        }

        catch (Exception e) 
	{
                System.out.println("[194] updateAuthorizedRecruitersByType: Exception ..."); 
                e.printStackTrace();
                con.close();
                throw new RemoteException(e.getMessage());
        }
    }


 /** 
 *	Subprocedure that updates the recruiter rights of one right type for the customer
 *	Replaces one recruiter group (if exists) with a new one selected on GUI
 *	@param	rightType, "0000" deletes all rights
 *	        Customer2RecruiterRights object, Values selected on GUI  
 *	@return	Customer2RecruiterRights object
 */
 
  public Customer2RecruiterRights updateAuthorizedRecruitersByType(String rightType, Customer2RecruiterRights customer2RecruiterRights) throws RemoteException, SQLException { 

        System.out.println("[110] updateAuthorizedRecruiters: Entering ..."); 
        con = this.getDbConnection(); 
   
        try {
		long customerID = customer2RecruiterRights.getId();
		long teamID     = customer2RecruiterRights.getTeamId();
                                 
        	// Delete old instance of the selected recruiters for customer
        	if(rightType.equals("0000"))
        	{
                    cstmt = con.prepareCall("delete from tcustomerrights2recruiters where customerID=? and teamID=?");
                    cstmt.setLong(1, customerID);
                    cstmt.setLong(2, teamID);
                    cstmt.execute();
                    cstmt.close();
                    con.close();
		    return new Customer2RecruiterRights(customerID, teamID);
        	}
		
		cstmt = con.prepareCall("Delete from tcustomerrights2recruiters Where customerID=? and teamID = ? and righttype=?");
                cstmt.setLong(1, customerID);
                cstmt.setLong(2, teamID);
		cstmt.setString(3, rightType);
                cstmt.execute();
                cstmt.close();
		
		// Save the rights according to requested right type 

		cstmt = con.prepareCall("Insert into tcustomerrights2recruiters (CustomerID, TeamID, RecruiterID, righttype, rightvalue) values(?, ?, ?, ?, ?)");

		Vector tmpVector = customer2RecruiterRights.getRecruiterRightsByType(rightType);

		RightPair tmpRightPair = null;

		for (int i = 0; i < tmpVector.size(); i++)
        	{
			tmpRightPair = (RightPair)tmpVector.get(i);
                    	cstmt.setLong(1, customerID);
                    	cstmt.setLong(2, teamID);
                    	cstmt.setLong(3, tmpRightPair.getID());
			cstmt.setString(4, rightType);
			cstmt.setShort(5, tmpRightPair.getValue());
                    	cstmt.execute();
        	}
        	cstmt.close();
	
	// If the last saved right value is below 10, remove the rights of all other right types

		if (tmpRightPair!=null && tmpRightPair.getValue() < 10)
		{
		    cstmt = con.prepareCall("delete from tcustomerrights2recruiters where customerID=? and teamID=? and rightType<>?");
                    cstmt.setLong(1, customerID);
                    cstmt.setLong(2, teamID);
		    cstmt.setString(3, rightType);
                    cstmt.execute();
                    cstmt.close();
		}

                con.close();
		
                System.out.println("[199] updateAuthorizedRecruitersByType: Exit"); 
                return (Customer2RecruiterRights)getAuthorizedRecruitersByType(customerID, teamID, rightType);
        }

        catch (Exception e) 
	{
                System.out.println("[194] updateAuthorizedRecruitersByType: Exception ..."); 
                e.printStackTrace();
                con.close();
                throw new RemoteException(e.getMessage());
        }

    }
  
 /**  
	Procedure that updates other customer's 'reportsto' - value of the selected customer.
	Functionality: 1. Updates the information of the customer who the selected customer reports to
		       2. Updates the information of the customers who report to the selected customer.
 *
 * @param        teamID        ,    
 *	        customerID    , 
 *	        newReportsTo  ,
 *	        reportsToCustomerIDs , customers who report to the selected customer
 * @return customer (reportsto -information on GUI)
 */ 
public String updateCustomerReportsTo(long teamID, long customerID, long newReportsTo, String reportsToCustomerIDs) throws RemoteException, SQLException { 

        con = this.getDbConnection(); 
        try 
	{
		//Update the selected customer's 'reportsto' -information.
		cstmt = con.prepareCall("Update tCustomer set reportsto=? Where ID=? and teamID = ?");
		cstmt.setLong(1, newReportsTo);
		cstmt.setLong(2, customerID);
		cstmt.setLong(3,teamID);
                cstmt.execute();
                cstmt.close();
		
		//Customers who had a reference to the selected customer ('reportsto') are updated.
                StringBuilder str= new StringBuilder("update tcustomer set reportsto ='' where teamid=? and reportsto=? ");

		PreparedStatement pstmt = con.prepareStatement(str.toString());
  		pstmt.setLong(1, teamID);
  		pstmt.setLong(2, customerID);

		// Update the records
  		pstmt.executeUpdate();
  		pstmt.close();


		//Update the selected customer from customer records (one or several) which are referred in the string reportsToCustomerIDs      
               	PreparedStatement prepStmt5 = con.prepareStatement("update tcustomer set reportsto = ? where teamid=? and id in(Select /*+ cardinality(10) */ * from THE (Select cast(sf_inlist(?) as sf_inlist_table_type ) from dual)) ");
	       	prepStmt5.setLong(1, customerID);
	       	prepStmt5.setLong(2, teamID);
	       	prepStmt5.setString(3, reportsToCustomerIDs);
	       	prepStmt5.executeUpdate();
	       	prepStmt5.close();
		
                con.close();
               
		return ((String)getCustomerReportsTo(customerID, teamID));
        }
        catch (Exception e)
        {
		e.printStackTrace();
                if (cstmt!=null)  cstmt.close();
                con.close();
                throw new RemoteException(e.getMessage());
        }
    }

/**  
	Read-procedure that returns customer to whom the given customer is reporting to
	Functionality: Get the information regarding the customer who the selected customer reports to
 *
 * @param customerID  
 *	  teamID  
 * @return String customer (reportsto -information on GUI)									 
 */ 

	public String getCustomerReportsTo(long customerID,long teamID) throws RemoteException, SQLException 
              { 

       	 con = this.getDbConnection();  
      	 PreparedStatement stmt = null;
      	 ResultSet rs = null;

         try
	 {
      		StringBuilder str = new StringBuilder("select ID, trim(firstname) || ' ' || trim(lastname) CUSTOMERNAME, TITLE ");
      		str.append("from tCustomer Where ID=(select reportsto from tCustomer where ID=? and teamID=?) and teamID = ?");
			
      		stmt = con.prepareStatement(str.toString());
      		stmt.setLong(1, customerID);
      		stmt.setLong(2, teamID);
                stmt.setLong(3, teamID);

      		rs = stmt.executeQuery();
                        
		String customertitle="";
		String customername="";

      		if(rs.next())
            	{
                    	customername = rs.getString("CUSTOMERNAME");
                   	if (rs.getString("TITLE") != null)
	           	{
		   		// Title and Customer ID included to the string to make it unique
		   		customertitle = customername + " - " + rs.getString("TITLE") + "~" + rs.getLong("ID");
		   	}
			else 
			{
				 customertitle = customername + "~" + rs.getLong("ID");
			} 
		}
      		else
	  		 customertitle ="";
			
      		rs.close();
      		stmt.close();

      		con.close();
    		
		return customertitle;
         }
         catch (Exception e)
         {
		e.printStackTrace();
                if (rs!=null) rs.close();
                if (stmt!=null) stmt.close();
                con.close();
                throw new RemoteException(e.getMessage());
         }
  } 

/**  
	Read-procedure that returns the customers who report to the given customer
 *
 * @param 	customerID  
 *	  	teamID  
 * @return  Vector including a String[] per customer:
                    --> customer ID
		    --> Short customer name (First Name +' '+Lastname)
                    --> customer title ("" if none)
 */ 

	public Vector getCustomerWhoReportsTo(long customerID, long teamID) throws RemoteException, SQLException 
	{ 

       	 con = this.getDbConnection();  
      	 PreparedStatement stmt = null;
      	 ResultSet rs = null;

         try
	 {
		StringBuilder str;
			
      		str = new StringBuilder("select ID, trim(firstname) || ' ' || trim(lastname) CUSTOMERNAME, TITLE ");
      		str.append("from tCustomer Where reportsto=? and teamID = ?");
			
      		stmt = con.prepareStatement(str.toString());
      		stmt.setLong(1, customerID);
      		stmt.setLong(2, teamID);

      		rs = stmt.executeQuery();
                        
	     	String customertitle="";
	     	String customername="";
		 
	     	String id="";
		 	
		 
		String[] values = new String[3];  

	
		
	     	Vector vct = new Vector();

            while(rs.next())
            {
			values = new String[3];

			    
			// Customer ID
			id = "" + rs.getLong("ID");
			values[0] = id;

		 	// Customer Name
			customername = rs.getString("CUSTOMERNAME");
			values[1] = customername;

			// Customer Title
			customertitle ="";
                   	if (rs.getString("TITLE") != null)
	           	{
		   		customertitle = rs.getString("TITLE");
		   	}

		
			values[2]= customertitle;
			vct.add(values); // add values to vector
		}

      		rs.close();
      		stmt.close();

      		con.close();
    		
		return vct;
         }
         catch (Exception e)
         {
			 e.printStackTrace();
                if (rs!=null) rs.close();
                if (stmt!=null) stmt.close();
                con.close();
                throw new RemoteException(e.getMessage());
         }

    

          } 


/**  
	Subprocedure that replaces the recruiters who own the company.
 *
 * @param	customerID   , company ID selected on GUI
 *	        teamID        ,         
 *	        recruiterIDs  , owners; the last element is the primary owner (0 for none)
 *	@return	"Done"
 */												 

     public String updateCustomerCompanyOwners(long customerID, long teamID, Long[] recruiterIDs) throws RemoteException, SQLException { 


        String msgclass = ""; 
        con = this.getDbConnection(); 

        try {
                cstmt = con.prepareCall("Delete from tCustomer_Company_Owners Where companyID=? and teamID = ?");
                cstmt.setLong(1, customerID);
                cstmt.setLong(2, teamID);
                cstmt.execute();
                cstmt.close();
	       
		StringBuilder str2 = new StringBuilder("Insert into tCustomer_Company_Owners (companyID, TeamID, RecruiterID, isPrimaryOwner) ");
                str2.append("values(?, ?, ?, 0)");

                cstmt = con.prepareCall(str2.toString());

                for(int i = 0; i < recruiterIDs.length-1; i++)
                {
		    cstmt.setLong(1, customerID);
                    cstmt.setLong(2, teamID);
                    cstmt.setLong(3, recruiterIDs[i]);
                    cstmt.execute();
                }

                cstmt.close();

		// The last element holds the primary owner's ID
		if (recruiterIDs[recruiterIDs.length-1] != 0)
		{

		    cstmt = con.prepareCall("update tCustomer_Company_Owners set isPrimaryOwner = 1 where RecruiterID = ? and companyid = ? and teamid = ? ");
	
                    cstmt.setLong(1, recruiterIDs[recruiterIDs.length-1]);
                    cstmt.setLong(2, customerID);
                    cstmt.setLong(3, teamID);

		    cstmt.execute();
                    cstmt.close();
                } 
		else 
		{
		    cstmt = con.prepareCall("update tCustomer_Company_Owners set isPrimaryOwner = 0 where isPrimaryOwner = 1 and companyid = ? and teamid = ? ");
                    cstmt.setLong(1, customerID);
                    cstmt.setLong(2, teamID);
                    cstmt.execute();
                    cstmt.close();
                }


		
                con.close();
                msgclass = "Done";
               
    	   	return msgclass;

        }
        catch (Exception e) 
	{
                e.printStackTrace();
                con.close();
                throw new RemoteException(e.getMessage());
        }
    } 

    public String updateCustomerOwners(long customerID, long teamID, Long[] recruiterIDs) throws RemoteException, SQLException { 


        con = this.getDbConnection(); 

        try 
	{
                cstmt = con.prepareCall("Delete from tCustomer_Owners Where customerID=? and teamID = ?");
                cstmt.setLong(1, customerID);
                cstmt.setLong(2, teamID);
                cstmt.execute();
                cstmt.close();
	       
		StringBuilder str2 = new StringBuilder("Insert into tCustomer_Owners (CustomerID, TeamID, RecruiterID, isPrimaryOwner) ");
                str2.append("values(?, ?, ?, 0)");

                cstmt = con.prepareCall(str2.toString());

                for(int i = 0; i < recruiterIDs.length-1; i++)
                {
		    cstmt.setLong(1, customerID);
                    cstmt.setLong(2, teamID);
                    cstmt.setLong(3, recruiterIDs[i]);
                    cstmt.execute();
                }

                cstmt.close();

		// The last element holds the primary owner's ID
		if (recruiterIDs[recruiterIDs.length-1] != 0)
		{

		    cstmt = con.prepareCall("update tCustomer_Owners set isPrimaryOwner = 1 where RecruiterID = ? and customerid = ? and teamid = ? ");

                    cstmt.setLong(1, recruiterIDs[recruiterIDs.length-1]);
                    cstmt.setLong(2, customerID);
                    cstmt.setLong(3, teamID);

		    cstmt.executeUpdate();
                    cstmt.close();
                } 
		else 
		{
		    cstmt = con.prepareCall("update tCustomer_Owners set isPrimaryOwner = 0 where isPrimaryOwner = 1 and customerid = ? and teamid = ?  ");
                    cstmt.setLong(1, customerID);
                    cstmt.setLong(2, teamID);
                    cstmt.executeUpdate();
                    cstmt.close();
                }
                con.close();
                
                return this.getCustomerOwners(customerID, teamID);

        }
        catch (Exception e) 
	{
                e.printStackTrace();
                con.close();
                throw new RemoteException(e.getMessage());
        }
    } 


 /** 
 *	Procedure that handles the information of the requested customer
 *	@param	accessuserid, user ID
 *	@param	teamID, Users teamID
 * 	@param	customerID,  - Requested customer
 *	@param	detailLevel, - Detail Information Level  
 *	@return	CustomerData object including relevant information
 */

  public CustomerData getCustomer(long accessuserid, long teamID,long customerID, int detailLevel) throws RemoteException, SQLException { 
  	
	try
         {
         	return (CustomerData) this.getCustomer(accessuserid, teamID,customerID, detailLevel, 0);
         }
         catch (SQLException sqle)
         {
	    sqle.printStackTrace();
            throw sqle;
	 }
         catch (Exception e)
         {
	    e.printStackTrace();
            throw new RemoteException(e.getMessage());
	 }
  }
}
