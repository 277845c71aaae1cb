package com.quaderia.recruiter;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.ejb.SessionBean;

/**
 * Session bean query methods that read customer, company, contact and recruiter
 * lists from the database.
 */
public class RecruiterEJBClass implements SessionBean {

    private Connection con;
    

	/** Get the information on the hiring manager. May be none  */
	public CustomerData getHMInfo(long candidateID, long teamID) throws RemoteException, SQLException {
		System.out.println("Enter getHMInfo");
		CustomerData cd = null;
		con = getDbConnection();
		PreparedStatement ps = null;
		ResultSet rs  = null;
		String userName = "";
		try {
			cd = new CustomerData(0L);
			ps = con.prepareStatement("SELECT id,companyname,companyid FROM tcustomer " + 
						"WHERE teamid=? AND IFRECRUITERTHENID=?");
			ps.setLong( 1, teamID);
			ps.setLong( 2, candidateID);
			rs = ps.executeQuery();
			if (rs.next()){
				cd.setID(rs.getLong("id"));
				cd.company_name = rs.getString("companyname");
				cd.companyid = rs.getLong("companyid");
			}
			rs.close();
			ps.close();
			con.close();
		} catch( SQLException sqle ) {
			System.out.println("SQL Exception in getHMInfo:" + sqle.getMessage());
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			con.close();
			throw sqle;
		} catch( Exception e ) {
			System.out.println("Exception in getHMInfo:" + e.getMessage());
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
			con.close();
			throw new RemoteException(e.getMessage());
		}
		return cd;
	}

	private String getCompanyName(Connection con, long companyid, long teamid){
        PreparedStatement psCompany = null;
        ResultSet rsCompany = null;
        String companyName = "";
        try{
            String strSQL = "SELECT NAME FROM TCUSTOMERCOMPANY ";
            strSQL+= "WHERE ID =? AND TEAMID =?";
            psCompany = con.prepareStatement(strSQL);
            psCompany.setLong(1, companyid);
            psCompany.setLong(2, teamid);
            rsCompany = psCompany.executeQuery();
            if (rsCompany.next()) {
                companyName = rsCompany.getString(1);
            }
            rsCompany.close();
            psCompany.close();
        } 
        catch(Exception e){
            try {
                e.printStackTrace();
                if(rsCompany != null)
                    rsCompany.close();
                if(psCompany != null)
                    psCompany.close();
            } catch(Exception _e){}
        }
        return companyName;
    }
    private long getCompanyIDByName(Connection con, String companyName, long teamid){
        PreparedStatement psCompany = null;
        ResultSet rsCompany = null;
        long companyId = -1;
        try{
            String strSQL = "SELECT ID FROM TCUSTOMERCOMPANY ";
            strSQL+= "WHERE TEAMID =? AND upper(NAME) like ?";
            psCompany = con.prepareStatement(strSQL);
            psCompany.setLong(1, teamid);
            // matches on the name without its last character, case-insensitively
            psCompany.setString(2, (companyName.substring(0, companyName.length()-1).toUpperCase() + "%"));
            rsCompany = psCompany.executeQuery();
            if (rsCompany.next()) {
                companyId = rsCompany.getLong(1);
            }
            rsCompany.close();
            psCompany.close();
        } 
        catch(Exception e){
            try {
                e.printStackTrace();
                if(rsCompany != null)
                    rsCompany.close();
                if(psCompany != null)
                    psCompany.close();
            } catch(Exception _e){}
        }
        return companyId;
    }   

    private String[] getContactName(Connection con, long cid, long teamid){
        PreparedStatement psCompany = null;
        ResultSet rsCompany = null;
        String[] strContactName = new String[2];
        try{
            String strSQL = "SELECT FIRSTNAME, LASTNAME FROM TCUSTOMER ";
            strSQL+= "WHERE ID =? AND TEAMID =?";
            psCompany = con.prepareStatement(strSQL);
            psCompany.setLong(1, cid);
            psCompany.setLong(2, teamid);
            rsCompany = psCompany.executeQuery();
            if (rsCompany.next()) {
                strContactName[0] = rsCompany.getString(1);
                strContactName[1] = rsCompany.getString(2);
            }
            rsCompany.close();
            psCompany.close();
        } 
        catch(Exception e){
            try {
                e.printStackTrace();
                if(rsCompany != null)
                    rsCompany.close();
                if(psCompany != null)
                    psCompany.close();
            } catch(Exception _e){}
        }
        return strContactName;
    }

	/* 
    * Gets the list of customers that belong to common company 
    */
	// The customer the given customer reports to is flagged with 1, all others with 0.
	public String getCompanysCustomersList( long accountId, long customerId, long companyId ) 
		throws RemoteException, SQLException 
	{
		String customerlist = "";
		con = getDbConnection();
		PreparedStatement ps = null;
		ResultSet rs  = null;
		try {
			System.out.println("[310] getCompanysCustomersList for id ["+companyId+"]"+ ",  2 levels up and down");
			long lReportsTo=0L;
			ps = con.prepareStatement("select reportsto from tcustomer where id=? and teamid=?");
			ps.setLong( 1, customerId);
			ps.setLong( 2, accountId);
			rs = ps.executeQuery();
			if (rs.next()) lReportsTo=rs.getLong(1);
			rs.close();
			ps.close();
			
			StringBuilder buff = new StringBuilder();
			String title = "";

			String query = "select * from ("
						 + " select ID, trim(firstname) || ' ' || trim(lastname) CUSTOMERNAME, TITLE, nvl(reportsto,0) as reportsto "
						 + " from tcustomer where companyid=?"
						 + " and teamid=? "
						 + " union "
						 + " select /*+ index(a IDX_TCUSTOMER_COMPANY) */ a.ID, trim(a.firstname)||' '||trim(a.lastname) CUSTOMERNAME, a.TITLE, nvl(a.reportsto,0) as reportsto "
						 + " from tcustomer a, tcustomercompany b "
						 + " where a.companyid = b.parent_companyid"
						 + " and b.id=?"
						 + " and a.teamid=?"
						 + " and a.teamid = b.teamid"
						 + " and b.parent_companyid > 0 "
						 + " union "
						 + " select /*+ index(a IDX_TCUSTOMER_COMPANY) */ a.ID, trim(a.firstname)||' '||trim(a.lastname) CUSTOMERNAME, a.TITLE, nvl(a.reportsto,0) as reportsto "
						 + " from tcustomer a, tcustomercompany b "
						 + " where a.companyid = b.id"
						 + " and b.parent_companyid=?"
						 + " and a.teamid=?"
						 + " and a.teamid = b.teamid "
						 + " union "
						 + " select /*+ index(a IDX_TCUSTOMER_COMPANY) */ a.ID, trim(a.firstname)||' '||trim(a.lastname) CUSTOMERNAME, a.TITLE, nvl(a.reportsto,0) as reportsto "
						 + " from tcustomer a, tcustomercompany b "
						 + " where a.companyid = b.id"
						 + " and a.teamid=?"
						 + " and a.teamid = b.teamid"
						 + " and  b.parent_companyid = (select parent_companyid from tcustomercompany where teamid = ? and id = ?)"
						 + " and b.parent_companyid > 0"
						 + " ) order by upper(CUSTOMERNAME)";

			ps = con.prepareStatement(query);
			ps.setLong( 1, companyId);
			ps.setLong( 2, accountId);
			ps.setLong( 3, companyId);
			ps.setLong( 4, accountId);
			ps.setLong( 5, companyId);
			ps.setLong( 6, accountId);
			ps.setLong( 7, accountId);
			ps.setLong( 8, accountId);
			ps.setLong( 9, companyId);
			rs = ps.executeQuery();
			while (rs.next())
			{
				long lID=rs.getLong("ID");
				if (lID==customerId) continue;
				if (lID==lReportsTo) 
					buff.append(rs.getLong("ID") + "," +
					(rs.getString("CUSTOMERNAME") == null ? rs.getString("CUSTOMERNAME") : rs.getString("CUSTOMERNAME").replaceAll(",", " ").replaceAll("~", " ")) + "," +
					(rs.getString("TITLE") == null ? rs.getString("TITLE") : rs.getString("TITLE").replaceAll(",", " ").replaceAll("~", " ")) +
					",1,"+ rs.getString("reportsto") + "~");
				else
					buff.append(rs.getLong("ID") + "," +
					(rs.getString("CUSTOMERNAME") == null ? rs.getString("CUSTOMERNAME") : rs.getString("CUSTOMERNAME").replaceAll(",", " ").replaceAll("~", " ")) + "," +
					(rs.getString("TITLE") == null ? rs.getString("TITLE") : rs.getString("TITLE").replaceAll(",", " ").replaceAll("~", " ")) +
					",0," + rs.getString("reportsto") + "~");
			}
			rs.close();
			ps.close();
			con.close();
			customerlist = buff.toString();
		} catch( Exception e ) {
            e.printStackTrace();
			try{rs.close();}catch(Exception _e){}
			try{ps.close();}catch(Exception _e1){}
			try{con.close();}catch(Exception _e2){}
			throw new RemoteException(e.getMessage());
		}
		return customerlist;
	 }


   public String getListExcludedRecruiters( long customerid, long teamid ) 
      throws RemoteException, SQLException
   {
      String recruiterlist = "";
      con = getDbConnection();
      PreparedStatement ps = null;
      ResultSet rs  = null;
      try {
         String query = "select a.id, trim(a.firstname) || ' ' || trim(a.lastname) RECRUITERNAME, nvl(b.recruiterid,0) ";
          query += "from trecruiter a, TCUSTOMEREXCLUDEDRECRUITERS b ";
          query += "where a.id not in (select recruiterid from tCustomer_Owners where customerid=? and teamid=?) ";
          query += "and groupid=? ";
          query += "and a.active=1 ";
          query += "and a.groupid=b.teamid (+) ";
          query += "and a.id=b.recruiterid (+) ";
          query += "and ? = b.customerid (+) ";
          query += "and a.leader!=13328 and a.leader!=? and bitand(a.leader,2097152)<>2097152 ";
          query += "order by upper(RECRUITERNAME) ";
          ps = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
          ps.setLong( 1, customerid);
          ps.setLong( 2, teamid);
          ps.setLong( 3, teamid);
          ps.setLong( 4, customerid);
          ps.setLong( 5, 16384L);
          rs = ps.executeQuery();
          String buff = "";
          while (rs.next()){
              buff += rs.getLong("ID") + "," +
                   rs.getString("RECRUITERNAME") + "," +
                   rs.getLong(3) + "~";
          }
          rs.close();
          ps.close();
          con.close();
          recruiterlist = buff;
       } catch( Exception e ) {
           e.printStackTrace();
           if (rs != null)
               rs.close();
           if (ps != null)
               ps.close();
           con.close();
           throw new RemoteException(e.getMessage());
       }
       return recruiterlist;
   }

   public String getListExcludedRecruiters2( long candidateid, long teamid ) 
       throws RemoteException, SQLException
   {
       String recruiterlist = "";
       con = getDbConnection();
       PreparedStatement ps = null;
       ResultSet rs  = null;
       try {
           String query = "select a.id, trim(a.firstname) || ' ' || trim(a.lastname) RECRUITERNAME, nvl(b.recruiterid,0) ";
           query += "from trecruiter a, TCANDIDATE_EXCLUDEDRECRUITERS b ";
           query += "where groupid=? ";
           query += "and a.active=1 ";
           query += "and a.groupid=b.teamid (+) ";
           query += "and a.id=b.recruiterid (+) ";
           query += "and ? = b.CANDIDATEID (+) ";
           query += "and a.leader!=13328 and a.leader!=? and bitand(a.leader,2097152)<>2097152 ";
           query += "order by upper(RECRUITERNAME) ";
           ps = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
           ps.setLong( 1, teamid);
           ps.setLong( 2, candidateid);
           ps.setLong( 3, 16384L);
           rs = ps.executeQuery();
           String buff = "";
           while (rs.next()){
               buff += rs.getLong("ID") + "," +
                   rs.getString("RECRUITERNAME").replaceAll(",", " ") + "," +
                   rs.getLong(3) + "~";
           }
           rs.close();
           ps.close();
           con.close();
           recruiterlist = buff;
       } catch( Exception e ) {
           e.printStackTrace();
           if (rs != null)
               rs.close();
           if (ps != null)
               ps.close();
           con.close();
           throw new RemoteException(e.getMessage());
       }
       return recruiterlist;
   }

    // Gets the recruiter list for an account, including each recruiter's active flag
    public String getListExcludedRecruitersAll( long customerid, long teamid ) 
       throws RemoteException, SQLException
    {
       String recruiterlist = "";
       con = getDbConnection();
       PreparedStatement ps = null;
       ResultSet rs  = null;
       try {
           String recStr = "";
           if(customerid == 100)
               recStr = " and (a.leader = 2097156 or substr(a.permission2_recruiter, 22, 1) = '1') ";
           else{
               recStr = " and bitand(a.leader, 2097152) <> 2097152 ";
           }
               
          long tempcustomerid = 0;
          String query = "select a.id, trim(a.firstname) || ' ' || trim(a.lastname) RECRUITERNAME, nvl(b.recruiterid,0), a.active ACTIVE ";
           query += "from trecruiter a, TCUSTOMEREXCLUDEDRECRUITERS b ";
           query += "where a.id not in (select recruiterid from tCustomer_Owners where customerid=? and teamid=?) ";
           query += "and groupid=? ";
           query += "and a.groupid=b.teamid (+) ";
           query += "and a.id=b.recruiterid (+) ";
           query += "and ? = b.customerid (+) ";
           query += "and a.leader!=13328 ";
           query += recStr;
           query += "order by upper(RECRUITERNAME) ";
           ps = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
           ps.setLong( 1, tempcustomerid);
           ps.setLong( 2, teamid);
           ps.setLong( 3, teamid);
           ps.setLong( 4, tempcustomerid);
           rs = ps.executeQuery();
           String buff = "";
           while (rs.next()){
               buff += rs.getLong("ID") + "," +
                   rs.getString("RECRUITERNAME") + "," +
                   rs.getInt("ACTIVE") + "," +
                   rs.getLong(3) + "~";
           }
           rs.close();
           ps.close();
           con.close();
           recruiterlist = buff;
        } catch( Exception e ) {
            e.printStackTrace();
            if (rs != null)
                rs.close();
            if (ps != null)
                ps.close();
            con.close();
            throw new RemoteException(e.getMessage());
        }
        return recruiterlist;
    }
    
   public String getListIncludedRecruiters( long customerid, long teamid ) 
      throws RemoteException, SQLException
   {
      String recruiterlist = "";
      con = getDbConnection();
      PreparedStatement ps = null;
      ResultSet rs  = null;
      try {
         String query = "select a.id, trim(a.firstname) || ' ' || trim(a.lastname) RECRUITERNAME, nvl(b.recruiterid,0) ";
         query += "from trecruiter a, TCUSTOMERINCLUDEDRECRUITERS b ";
         query += "where ? = b.customerid (+) ";
         query += "and a.groupid=b.teamid (+) ";
         query += "and a.id=b.recruiterid (+) ";
         query += "and groupid=? ";
         query += "and a.active=1 ";
         query += "and a.leader!=13328 and a.leader!=? and bitand(a.leader,2097152)<>2097152 ";
         query += "order by upper(RECRUITERNAME) ";
         ps = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
         ps.setLong( 1, customerid);
         ps.setLong( 2, teamid);
         ps.setLong( 3, 16384L);
         rs = ps.executeQuery();
         String buff = "";
         while (rs.next()){
               buff += rs.getLong("ID") + "," +
               rs.getString("RECRUITERNAME") + "," +
               rs.getLong(3) + "~";
         }
         rs.close();
         ps.close();
         con.close();
         recruiterlist = buff;
      } catch( Exception e ) {
           e.printStackTrace();
           if (rs != null)
                rs.close();
           if (ps != null)
                ps.close();
           con.close();
           throw new RemoteException(e.getMessage());
      }
      return recruiterlist;
   }

    
   public String getListIncludedRecruiters2( long candidateid, long teamid )
       throws RemoteException, SQLException
   {
       String recruiterlist = "";
       con = getDbConnection();
       PreparedStatement ps = null;
       ResultSet rs  = null;
       try {
           String query = "select a.id, trim(a.firstname) || ' ' || trim(a.lastname) RECRUITERNAME, nvl(b.recruiterid,0) ";
           query += "from trecruiter a, TCANDIDATE_INCLUDEDRECRUITERS b ";
           query += "where ? = b.CANDIDATEID (+) ";
           query += "and a.groupid=b.teamid (+) ";
           query += "and a.id=b.recruiterid (+) ";
           query += "and groupid=? ";
           query += "and a.active=1 ";
           query += "and a.leader!=13328 and a.leader!=? and bitand(a.leader,2097152)<>2097152 ";
           query += "order by upper(RECRUITERNAME) ";
           ps = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
           ps.setLong( 1, candidateid);
           ps.setLong( 2, teamid);
           ps.setLong( 3, 16384L);
           rs = ps.executeQuery();
           String buff = "";
           while (rs.next()){
               buff += rs.getLong("ID") + "," +
                   rs.getString("RECRUITERNAME").replaceAll(",", " ") + "," +
                   rs.getLong(3) + "~";
           }
           rs.close();
           ps.close();
           con.close();
           recruiterlist = buff;
       } catch( Exception e ) {
           e.printStackTrace();
           if (rs != null)
               rs.close();
           if (ps != null)
               ps.close();
           con.close();
           throw new RemoteException(e.getMessage());
       }
       return recruiterlist;
   }
    
   public String getListCustomerCompanyOwners( long companyId, long teamId ) 
	throws RemoteException, SQLException
   {
      String customercompanylist = "";
      con = getDbConnection();
      PreparedStatement ps = null;
      ResultSet rs  = null;
      try {           
          String query = "select distinct a.id, trim(a.firstname) || ' ' || trim(a.lastname) RECRUITERNAME ";
          query += "from trecruiter a, TCUSTOMEREXCLUDEDRECRUITERS b ";
          query += "where a.id not in (select recruiterid from TCUSTOMEREXCLUDEDRECRUITERS where customerid=0 and teamid=1) ";
          query += "and a.groupid=? ";
          query += "and a.active=1 ";
          query += "and a.groupid=d.teamid (+) ";
          query += "and a.id=d.recruiterid (+) ";
          query += "and 0 = d.customerid (+) ";
          query += "and a.leader!=13328 ";
          query += "order by upper(RECRUITERNAME) ";
          query = "select distinct a.id, trim(a.firstname) || ' ' || trim(a.lastname) RECRUITERNAME, ";
          query += "b.recruiterid owner, c.recruiterid creator, nvl(b.isPrimaryOwner, 0) isPrimaryOwner ";
          query += "from trecruiter a, tCustomer_Company_Owners b, tCustomerCompany c, TCUSTOMEREXCLUDEDRECRUITERS d ";
          query += "where a.id not in (select recruiterid from TCUSTOMEREXCLUDEDRECRUITERS where customerid=0 and teamid=?) ";
          query += "and a.groupid=? and a.active=1 ";
          query += "and a.groupid=d.teamid (+) and a.id=d.recruiterid (+) and 0 = d.customerid (+) and a.leader!=13328 ";
          query += "and a.groupid=b.teamid (+) ";
          query += "and a.id=b.recruiterid (+) ";
          query += "and ? = b.companyid (+) ";
          query += "and b.companyid=c.id (+) ";
          query += "and b.recruiterid=c.recruiterid (+) ";
          query += "and b.teamid=c.teamid (+) ";
          query += "order by upper(RECRUITERNAME) ";

          ps = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
          ps.setLong(1, teamId);
          ps.setLong(2, teamId);
          ps.setLong(3, companyId);
          rs = ps.executeQuery();
          String buff = "";
          while (rs.next()){
              buff += rs.getLong("ID") + "," + rs.getString("RECRUITERNAME").replaceAll(",", "####") + "," + rs.getLong(3);
              if( rs.getLong(4) != 0)
                  buff += ",1";
              else
                  buff += ",0";
              if((rs.getLong(5)) == 1)
                  buff += ",1~";
              else
                  buff += ",0~";
          }
          rs.close();
          ps.close();
          con.close();
          customercompanylist = buff;
      } catch( Exception e ) {
           e.printStackTrace();
           if (rs != null)
                rs.close();
           if (ps != null)
               ps.close();
           con.close();
           throw new RemoteException(e.getMessage());
      }
      return customercompanylist;
   }

   public String getListCustomerCompanyOwners2( long teamId ) 
      throws RemoteException, SQLException
   {
      System.out.println("--- In getListCustomerCompanyOwners22() ---");            
      String recruiterlist = "";
      con = getDbConnection();
      PreparedStatement ps = null;
      ResultSet rs  = null;
      try {
          String query = "select distinct a.id, trim(a.firstname) || ' ' || trim(a.lastname) RECRUITERNAME ";
          query += "from trecruiter a, TCUSTOMEREXCLUDEDRECRUITERS b ";
          query += "where a.id not in (select recruiterid from TCUSTOMEREXCLUDEDRECRUITERS where customerid=0 and teamid=?) ";
          query += "and a.groupid=? ";
          query += "and a.active=1 ";
          query += "and a.groupid=b.teamid (+) ";
          query += "and a.id=b.recruiterid (+) ";
          query += "and 0 = b.customerid (+) ";
          query += "and a.leader!=13328 ";
          query += "order by upper(RECRUITERNAME) ";
          ps = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
          ps.setLong(1, teamId);
          ps.setLong(2, teamId);
          rs = ps.executeQuery();
          String buff = "";
          while (rs.next()){
              buff += rs.getLong("ID") + "," +
              rs.getString("RECRUITERNAME") + "~";
          }
          rs.close();
          ps.close();
          con.close();
          recruiterlist = buff;
          System.out.println("--- Out getListCustomerCompanyOwners22() ---");          
      } catch( Exception e ) {
           e.printStackTrace();
           if (rs != null)
                rs.close();
           if (ps != null)
                ps.close();
           con.close();
           throw new RemoteException(e.getMessage());
      }
      return recruiterlist;
   }
}
