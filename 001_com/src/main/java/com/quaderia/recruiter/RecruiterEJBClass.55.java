package com.quaderia.recruiter;
import com.quaderia.shared.Syslog;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.jdbc.OracleDriver;

public class RecruiterEJBClass implements SessionBean
{	
	private Connection con; 
	private PreparedStatement pstmt = null;
	
	InitialContext context   = null;
	DataSource     jdbcURL  = null;
	Connection     conn     = null;

	public double[] getDiscountsContactComp(long teamId, long contactId) throws SQLException, Exception{

		double[] values = new double[4]; 
		ResultSet rs = null;   
		PreparedStatement cstmt = null;
		
		String query = "";
		try
		{
			con = getDbConnection();

			query = "select decode(a.discount,null,-999999999,a.discount) disccust,decode(a.discountpct,null,-999999999,a.discountpct) discpctcust, decode(b.discount,null,-999999999,b.discount) disccomp, decode(b.discountpct,null,-999999999,b.discountpct) discpctcomp, a.DISCOUNT_TYPE custDistType, b.DISCOUNT_TYPE compDistType, b.id from tcustomer a, tcustomercompany b where a.teamid = ? and a.teamid = b.teamid(+) and a.id = ? and a.companyid = b.id(+)";

			cstmt = con.prepareCall(query); 
			cstmt.setLong(1,teamId);
			cstmt.setLong(2,contactId);
			rs =  cstmt.executeQuery();
			if(rs.next()){
				double custDisccust = rs.getDouble("disccust");
				double custPctDisc = rs.getDouble("discpctcust");
				double compDisc = rs.getDouble("disccomp");
				double compPctDisc = rs.getDouble("discpctcomp");
				int custDistType = rs.getInt("custDistType");
				int compDistType = rs.getInt("compDistType");
				double[] vresult = new double[]{custDisccust,custPctDisc,compDisc,compPctDisc,custDistType,compDistType}; 

				if(cstmt!=null) cstmt.close();
				if(rs!=null) rs.close();
				con.close();

				return vresult;
			} else {
				rs.close();    
				cstmt.close();   
				con.close();
				return null;
			}

		} catch (SQLException e) {
			e.printStackTrace(System.out);
			if(rs!=null) rs.close();
			if(cstmt!=null) cstmt.close();
			con.close();
			System.out.println("Error in getDiscountsContactComp  :  "+e); 
			throw e;  
		} catch (Exception e) {
			e.printStackTrace(System.out);
			if(rs!=null) rs.close();    
			if(cstmt!=null) cstmt.close();   
			con.close();
			System.out.println("Error in getDiscountsContactComp  :  "+e);  
			throw e;
		} 
	}
	
	public double[] getDiscountsByRfqID(long teamId, long contactId) throws SQLException, Exception{

		double[] values = new double[4]; 
		ResultSet rs = null;   
		PreparedStatement cstmt = null;
		
		String query = "";
		try
		{
			con = getDbConnection();
			query = "select decode(a.discount,null,-999999999,a.discount) disccust,decode(a.discountpct,null,-999999999,a.discountpct) discpctcust, decode(b.discount,null,-999999999,b.discount) disccomp, decode(b.discountpct,null,-999999999,b.discountpct) discpctcomp, DISCOUNT_TYPE, a.companyid compid from tcustomer a, tcustomercompany b, (select customerid from trfq where id = ?) c where a.teamid = ? and a.teamid = b.teamid(+) and a.id = c.customerid and a.companyid = b.id(+)";

			cstmt = con.prepareCall(query);
			cstmt.setLong(1,contactId);
			cstmt.setLong(2,teamId);
			rs =  cstmt.executeQuery();

			if(rs.next()){
				double disccust = rs.getDouble("disccust");
				double discpctcust  = rs.getDouble("discpctcust");
				double disccomp  = rs.getDouble("disccomp");
				double discpctcomp  = rs.getDouble("discpctcomp");
				int discountType  = rs.getInt("DISCOUNT_TYPE");
				double compid  = rs.getDouble("compid");
				double[] vresult = new double[] {disccust,discpctcust,disccomp,discpctcomp,compid,discountType};
				
				if(cstmt!=null) cstmt.close();
				if(rs!=null) rs.close();
				con.close();
				return vresult;
			}else {
				rs.close();
				cstmt.close();
				con.close();
				return null;
			}

		}catch (SQLException e) {
			e.printStackTrace(System.out);
			if(rs!=null) rs.close();
			if(cstmt!=null) cstmt.close();
			con.close();
			System.out.println("Error in getDiscountsContactComp  :  "+e); 
			throw e;  
		} catch (Exception e) {
			e.printStackTrace(System.out);
			if(rs!=null) rs.close();    
			if(cstmt!=null) cstmt.close();   
			con.close();
			System.out.println("Error in getDiscountsContactComp  :  "+e);  
			throw e;
		} 
	}
	
	public String getSubmissionInstruction(long CustomerID) throws SQLException, Exception{


		ResultSet rs = null;   
		PreparedStatement cstmt = null;

		String query = ""; 
		try
		{
			con = getDbConnection();

			String query1 = "";
			query1 = "SELECT com.submittal_instr,cus.contactnotes FROM tcustomer cus, tcustomercompany com WHERE cus.ID=?  and cus.COMPANYID = com.ID (+)";

			cstmt = con.prepareCall(query1); 
			cstmt.setLong(1,CustomerID);
			rs =  cstmt.executeQuery();
			if(rs.next()){
				String ret = "";
				String submittal_instr = rs.getString("submittal_instr");
				if(submittal_instr==null) submittal_instr = "";
				if(!submittal_instr.replaceAll("(?si)(<P>)|(\\&nbsp;)|(</P>)","").trim().equals("")) ret = submittal_instr;
				submittal_instr = rs.getString("contactnotes");
				if(submittal_instr==null) submittal_instr = "";
				if(!submittal_instr.replaceAll("(?si)(<P>)|(\\&nbsp;)|(</P>)","").trim().equals("")) ret = submittal_instr;
				if(cstmt!=null) cstmt.close();
				if(rs!=null) rs.close();
				con.close();
				System.out.print("::::::"+ret);
				return ret;
			}else {
				rs.close();
				cstmt.close();
				con.close();
				return null;
			}

		}catch (SQLException e) {
			e.printStackTrace(System.out);
			if(rs!=null) rs.close();
			if(cstmt!=null) cstmt.close();
			con.close();
			System.out.println("Error in getSubmissionInstruction  :  "+e); 
			throw e;  
		} catch (Exception e) {
			e.printStackTrace(System.out);
			if(rs!=null) rs.close();    
			if(cstmt!=null) cstmt.close();   
			con.close();
			System.out.println("Error in getSubmissionInstruction  :  "+e);  
			throw e;
		} 
	}  

	public RSet getContactsByJobId(long teamId, long jobId) throws SQLException, Exception { 

		System.out.println("Enter getContactsByJobId2");
		try {
			return getContactsByJobId(teamId, jobId, 0);
		} catch (SQLException e) {
			e.printStackTrace(System.out);
			System.out.println("Error in getContactsByJobId2  :  "+e.getMessage());  
			throw e;  
		} catch (Exception e) {
			e.printStackTrace(System.out);
			System.out.println("Error in getContactsByJobId2  :  "+e.getMessage());  
			throw e;  
		}

	}
	
	public RSet getContactsByJobId(long teamId, long jobId,long canID) throws SQLException, Exception { 

		System.out.println("Enter getContactsByJobId");
		ResultSet rslt = null; 
		String query = ""; 
		try {

			con = getDbConnection(); 
			
			System.out.println("candidate id:"+canID);
			
			boolean ExternalExist = false;
			String query1 = "";
			
			if (canID !=0){
				query1 = "SELECT id FROM tinterviewschedule WHERE rfqid=? and candidateid=? and nvl(roleid,0)<900";
				pstmt = con.prepareCall(query1); 
				pstmt.setLong(1,jobId);
				pstmt.setLong(2,canID);
				rslt = pstmt.executeQuery();
				if (rslt.next()) ExternalExist = true;
				pstmt.close();
				rslt.close();
			}
			
			System.out.println("ExternalExist:"+ExternalExist);
				 
				query = "SELECT cus.id,cus.FIRSTNAME,cus.LASTNAME,roles.name as rolename,cus.contactnotes,"+
				"(select SUBMITTAL_INSTR from tcustomercompany com where cus.COMPANYID = com.ID) as comNotes,"+
				"cus.EMAIL,cus.workphone,cus.sendflag,cus.companyname,rfqcus.showonjob,nvl(rfqcus.roleid,0) as roleid " + 
				"FROM trfq_customers rfqcus, tcustomer cus,tcontactroles roles WHERE rfqcus.rfqid = ? and rfqcus.teamid=? and cus.teamid=? and cus.id!=0 and " +
				"(rfqcus.RoleID < 900 or rfqcus.RoleID is null) and rfqcus.CUSTOMERID = cus.ID and rfqcus.ROLEID = roles.ID (+) " +
				"and rfqcus.teamid = roles.teamid (+)"; 
				
				pstmt = con.prepareCall(query); 
				pstmt.setLong(1,jobId);
				pstmt.setLong(2,teamId);
				pstmt.setLong(3,teamId);
				rslt =  pstmt.executeQuery();
 
				RSet ari = getCustomerListRSet(rslt);
				System.out.println("# of hiringmanager: "+ ari.total);

				pstmt.close();
				rslt.close();
				
			if (!ExternalExist){
				
				query = "SELECT cus.ID,cus.FIRSTNAME,cus.LASTNAME,'' as rolename,cus.CONTACTNOTES," +
				"(select SUBMITTAL_INSTR from tcustomercompany com where cus.COMPANYID = com.ID) as comNotes," +
				"cus.EMAIL,cus.workphone,cus.sendflag,cus.companyname,0 as showonjob, " +
				"(CASE WHEN nvl(rfqrec.lead_sales,0)=1 Then 996 WHEN nvl(rfqrec.sales,0)=1 THEN 999 WHEN nvl(rfqrec.lead_recruiter,0)=1 THEN 998 WHEN nvl(rfqrec.recruiter,0)=1 THEN 997 ELSE 950 END) as roleid " + 
				"FROM TRECRUITERRFQ rfqrec, tcustomer cus,trecruiter rec WHERE rfqrec.rfqid = ? " +
				"and rfqrec.teamid=? and cus.teamid=? and rec.active=1 and cus.id!=0 and rfqrec.recruiterid = cus.IFRECRUITERTHENID and rfqrec.recruiterID=rec.id"; 
				pstmt = con.prepareCall(query); 
				
				pstmt.setLong(1,jobId);
				pstmt.setLong(2,teamId);
				pstmt.setLong(3,teamId);
				rslt =  pstmt.executeQuery();
				int cols = rslt.getMetaData().getColumnCount(); 
				
				ari.setPosition(0);
				Record rec ;
				String CustomerIds = ",";
				for (int i=0;i<ari.total;i++)
				{
					rec = (Record) ari.next();
					CustomerIds = CustomerIds + rec.getField(0) + ",";
				}
				System.out.println(CustomerIds);
				// add recruiters/sales who are not already listed as contacts
				while (rslt.next()){

					if (CustomerIds.indexOf(","+deNull(rslt.getString(1))+",")!=-1) continue;

					rec = new Record(cols);
					for (int i=1;i<=cols;i++){
						if (i==4) {
							String roleName = "";
							if(rslt.getInt("roleid") == 996) roleName = "Primary Sales";
							else if(rslt.getInt("roleid") == 997) roleName = "Recruiter";
							else if(rslt.getInt("roleid") == 998) roleName = "Primary Recruiter";
							else if(rslt.getInt("roleid") == 999) roleName = "Sales";
							else if(rslt.getInt("roleid") == 950) roleName = "No Role Assigned";
							
							rec.setField(3,roleName);
						} else
							rec.setField(i-1,deNull(rslt.getString(i)));
					}
					ari.add(rec);  
					ari.total++;
				}
	
				System.out.println("# of recruiters/sales: "+ ari.total);
	
				pstmt.close();
				rslt.close();
			}
						
			String comNotes = "";
			ari.setPosition(0);
			Record rec = (Record) ari.next();
	
			// fall back to the company notes where the contact has none
			while (rec != null) { 
				String Notes = rec.getField(4);
	
				if (Notes==null || Notes.replaceAll("(?si)(<P>)|(\\&nbsp;)|(</P>)","").trim().equals("")){
					 comNotes = rec.getField(5);   
					
					if (comNotes!=null && !comNotes.replaceAll("(?si)(<P>)|(\\&nbsp;)|(</P>)","").trim().equals("")){
						 rec.setField(4,comNotes);  
					}
				}
					
				rec = (Record) ari.next();  
			}
				  
			con.close();
			return ari;
		}catch (SQLException e) {
			e.printStackTrace(System.out);
			if(rslt!=null) rslt.close();
			if(pstmt!=null) pstmt.close();
			if (con!=null) con.close();
			System.out.println("Error in getContactsByJobId  :  "+e.getMessage());  
			throw e;  
		} catch (Exception e) {
			e.printStackTrace(System.out);
			if(rslt!=null) rslt.close();    
			if(pstmt!=null) pstmt.close();
			if (con!=null) con.close();
			System.out.println("Error in getContactsByJobId  :  "+e.getMessage());  
			throw e;
		} 
	} 

	/* --------------------------------
	    GET_MAX_MAINDB_ID
	 -----------------------------------*/
	public int getMaxMainDbID() throws RemoteException,SQLException
	{
		int val=0;
		try
		{
			con = getCentralDbConnection();
			PreparedStatement pstmt = con.prepareStatement("Select max(id) from tmaindbs");
			ResultSet rs = pstmt.executeQuery();
			while (rs.next())
				val = rs.getInt(1);
			rs.close();
			pstmt.close();

		}
		catch(Exception e)
		{
			Syslog.log(this, e);
			throw new RemoteException("Error executing getMaxMainDbID()", e);
		}
		finally 
		{
			con.close();
		}
		return val;
	}	

	// case-insensitive replace of every occurrence of origstr by newstr
	private String replaceStr(String msgbody, String origstr, String newstr)
	{
		String finalmsg		= new String();
		String sOuterResult	= new String();
		String uOuterResult	= new String();
		String uOrigstr		= origstr.toUpperCase();
		String uNewstr		= newstr.toUpperCase();

		uOuterResult = msgbody.toUpperCase();
		sOuterResult = msgbody;
		
		int ppos = uOuterResult.indexOf(uOrigstr);
		while(ppos != -1)
		{
			String uBtwn = uOuterResult.substring(0, ppos);
			String sBtwn = sOuterResult.substring(0, ppos);
			String uAfter = uOuterResult.substring(ppos + uOrigstr.length());
			String sAfter = sOuterResult.substring(ppos + origstr.length());
			sOuterResult = sBtwn + newstr + sAfter;
			uOuterResult = uBtwn + uNewstr + uAfter;
			ppos = uOuterResult.indexOf(uOrigstr, ppos + uNewstr.length());
		}

		finalmsg = sOuterResult;

		return finalmsg;
	} // end-replaceStr method

	/* ----------------------------
	        Gets the Database Connection
		-------------------------------*/
	private Connection getDbConnection ()
	{
		try
		{
			context = new InitialContext();
			jdbcURL = (DataSource) context.lookup ("jdbc/ejb/QuaderiaDS");
			conn = jdbcURL.getConnection ();
			return conn;
		}
		catch (NamingException e) 
		{
			System.out.println ("Exception : " + e.getMessage());
		}
		catch (SQLException e) 
		{
			System.out.println ("Exception : " + e.getMessage());	
		}
		return null;
	}


	private Connection getLocalDbConnection (String dbName)
	{
		try
		{
			DriverManager.registerDriver (new OracleDriver());
			if (dbName.indexOf ("PRODUCTION") >= 0)
				conn = DriverManager.getConnection ("jdbc:oracle:oci8:@proddb.example",
				"PROD_DB_USER", "PROD_DB_PASSWORD");
			if (dbName.indexOf ("TESTING") >= 0)
				conn = DriverManager.getConnection ("jdbc:oracle:oci8:@testdb.example",
				"TEST_DB_USER", "TEST_DB_PASSWORD");
			if (dbName.indexOf ("INTEGRATION") >= 0)
				conn = DriverManager.getConnection ("jdbc:oracle:oci8:@intdb.example",
				"INT_DB_USER", "INT_DB_PASSWORD");

			return conn;
		}
		catch (SQLException e) 
		{
			System.out.println ("Exception : " + e.getMessage());	
			Syslog.log(3, this, "[[ERROR IN EJB]] : getLocalDbConnection : "+e.getMessage());
		  return null;
		}
	}

	/*-----------------------------
	   Gets the database connection for Miner
	-------------------------------*/
	private Connection getDbConnectionMiner ()
	{
		try
		{
			context = new InitialContext();
			jdbcURL = (DataSource) context.lookup ("jdbc/ejb/QuaderiaDSMiner");
			conn = jdbcURL.getConnection ();
			System.out.println ("Connected to Miner DB.");
			return conn;
		}
		catch (NamingException e) 
		{
			System.out.println ("Exception : " + e.getMessage());
		}
		catch (SQLException e) 
		{
			System.out.println ("Exception : " + e.getMessage());	
		}
		return null;
	}

	private Connection getMainDbConnection (int mainDbId) throws RemoteException
	{
		try
		{
			InitialContext context = new InitialContext();
			DataSource jdbcURL = (DataSource)context.lookup("jdbc/ejb/MainDS"+mainDbId);
			return jdbcURL.getConnection();
		}
		catch (NamingException e)
		{
			System.out.println ("NamingException in getMainDbConnection");
			e.printStackTrace(System.out);
			throw new RemoteException (e.getMessage());
		}
		catch (SQLException e)
		{
			System.out.println ("SQLException in getMainDbConnection");
			e.printStackTrace(System.out);
			throw new RemoteException (e.getMessage());
		}
	}

	private Connection getCentralDbConnection () throws RemoteException
	{
		try
		{			
			InitialContext context = new InitialContext();
			DataSource jdbcURL = (DataSource)context.lookup ("jdbc/ejb/CentralDS");
			return jdbcURL.getConnection();
		}
		catch (NamingException e)
		{
			System.out.println ("NamingException in getCentralDbConnection");
			e.printStackTrace(System.out);
			throw new RemoteException (e.getMessage());
		}
		catch (SQLException e)
		{
			System.out.println ("SQLException in getCentralDbConnection");
			e.printStackTrace(System.out);
			throw new RemoteException (e.getMessage());
		}
	}
	
	private Connection getMysqlClickDbConnection () throws RemoteException
	{
		try
		{			
			InitialContext context = new InitialContext();
			DataSource jdbcURL = (DataSource)context.lookup ("jdbc/ejb/mysqlclickdb");
			return jdbcURL.getConnection();
		}
		catch (NamingException e)
		{
			System.out.println ("NamingException in getMysqlClickDbConnection");
			e.printStackTrace(System.out);
			throw new RemoteException (e.getMessage());
		}
		catch (SQLException e)
		{
			System.out.println ("SQLException in getMysqlClickDbConnection");
			e.printStackTrace(System.out);
			throw new RemoteException (e.getMessage());
		}
	}
	
 
	/* ----------------------------------
		GET_LIST_AUTHORIZED_RECRUITERS_BYTYPE
	 -----------------------------------*/
  public Vector getListAuthorizedRecruitersByType (long customerID, long teamID, String rightType, short lstRightValue) throws RemoteException,SQLException
  {
	System.out.println("[510] getListAuthorizedRecruitersByType: Entering ...");
	con = getDbConnection ();
	
	PreparedStatement cstmt = null; 
	ResultSet rs = null ;
	try
	{	
		String queryNoIdx = "select a.id, trim(a.firstname) || ' ' || trim(a.lastname) RECRUITERNAME, nvl(b.rightvalue,-1) RIGHTVALUE from trecruiter a, (select recruiterid, rightvalue from tcustomerrights2recruiters c2rr where c2rr.customerid=? and c2rr.teamid=? and c2rr.righttype=? and c2rr.rightvalue=? ) b where a.groupid=? and a.active=1 and a.leader!=13328 AND a.leader!=? and a.id = b.recruiterid(+) order by upper(RECRUITERNAME)";	
		
		cstmt = con.prepareStatement(queryNoIdx, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);		
		cstmt.setLong(1,customerID);
		cstmt.setLong(2,teamID);
		cstmt.setString(3,rightType);
		cstmt.setShort(4,lstRightValue);
		cstmt.setLong(5,teamID);
		cstmt.setLong(6,16384L);
		rs =  cstmt.executeQuery();

		Vector ret = new Vector();
		while (rs.next()){
			ret.add(new RightPair(rs.getLong("ID"),rs.getString("RECRUITERNAME"),rs.getShort("RIGHTVALUE")));			
		}
		rs.close(); 
		cstmt.close();  
		con.close();
		System.out.println("[590] getListAuthorizedRecruiters: Exit");
		return ret;
	}
	catch (Exception e)
	{
		System.out.println("[594] getListAuthorizedRecruiters: Exception ..."+e.toString());
		e.printStackTrace(); 
		if(rs!=null) rs.close();    
		if(cstmt!=null) cstmt.close();
		con.close();
		throw new RemoteException (e.getMessage());
	}
  }
  
  public Customer2RecruiterRights getCompanyAuthorizedRecruiters (long companyID, long teamID, short maxRightValue) throws RemoteException,SQLException
  {
	System.out.println("[610] getCompanyAuthorizedRecruiters: Entering ...");
    String query = "";
	con = getDbConnection ();
	PreparedStatement cstmt = null; 
	ResultSet rs = null ;

	try
	{
		Customer2RecruiterRights customer2RecruiterRights = new Customer2RecruiterRights(companyID, teamID);
		String queryNoIdx = "SELECT a.COMPANYID, trim(b.FirstName)||' '||trim(b.lastname) RECRUITERNAME, "
						  + "a.RIGHTVALUE FROM tcompanyrights2recruiters a, TRECRUITER b WHERE a.COMPANYID =? AND "
						  + "a.TEAMID =? ";
		queryNoIdx += (maxRightValue > 0) ? "and a.rightvalue=? " : " ";
		queryNoIdx += "and a.RECRUITERID = b.ID and a.TEAMID = b.GROUPID and b.active=1 ";
		queryNoIdx += "order by upper(RECRUITERNAME) ";		
		
		cstmt = con.prepareStatement(queryNoIdx, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		cstmt.setLong(1,companyID);
		cstmt.setLong(2,teamID);
		int i = 3;
		if (maxRightValue > 0) cstmt.setShort(i++,maxRightValue);
		rs =  cstmt.executeQuery();
 
		while (rs.next()){
			customer2RecruiterRights.addRecruiterRights("COMP",
				rs.getLong("COMPANYID"),rs.getString("RECRUITERNAME"),
				rs.getShort("RIGHTVALUE"));
		}
		rs.close();
		cstmt.close(); 
		con.close();
		System.out.println("[690] getCompanyAuthorizedRecruiters("+maxRightValue+"): Exit");
		return customer2RecruiterRights;
	}
	catch (Exception e)
	{
		System.out.println("[694] getCompanyAuthorizedRecruiters: Exception ...");
		System.out.println(e.toString());
		e.printStackTrace(); 
		if(rs!=null) rs.close();    
		if(cstmt!=null) cstmt.close();
		con.close();
		throw new RemoteException (e.getMessage());
	}
  }
  
  public Vector getListCompanyAuthorizedRecruiters (long companyID, long teamID, short rightValue) throws RemoteException,SQLException
  {
	System.out.println("[710] getListCompanyAuthorizedRecruiters: Entering ...");
	con = getDbConnection ();

	PreparedStatement cstmt = null; 
	ResultSet rs1 = null ;
	String query1 = "";

	try
	{	
		query1 = "select a.id, trim(a.firstname) || ' ' || trim(a.lastname) RECRUITERNAME, nvl(b.rightvalue,-1) RIGHTVALUE from trecruiter a, (select recruiterid, rightvalue from tcompanyrights2recruiters c2rr where c2rr.companyid=? and c2rr.teamid=? and c2rr.rightvalue=? ) b where a.groupid=? and a.active=1 and a.leader!=13328 and a.id = b.recruiterid(+) order by upper(RECRUITERNAME)";
		
		cstmt = con.prepareStatement(query1, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		cstmt.setLong(1,companyID);
		cstmt.setLong(2,teamID);
		cstmt.setShort(3,rightValue);
		cstmt.setLong(4,teamID);
		rs1 =  cstmt.executeQuery();  

		Vector ret = new Vector();
		while (rs1.next()){
			ret.add(new RightPair(rs1.getLong("ID"),rs1.getString("RECRUITERNAME"),rs1.getShort("RIGHTVALUE")));			
		} 
		rs1.close(); 
		cstmt.close();
		con.close();
		System.out.println("[790] getListCompanyAuthorizedRecruiters: Exit");
		return ret;
	}
	catch (Exception e)
	{
		System.out.println("[794] getListCompanyAuthorizedRecruiters: Exception ..."
	                     + e.toString());
		e.printStackTrace(); 
		if(rs1!=null) rs1.close();    
		if(cstmt!=null) cstmt.close();
		con.close();
		throw new RemoteException (e.getMessage());
	}
  }

}
