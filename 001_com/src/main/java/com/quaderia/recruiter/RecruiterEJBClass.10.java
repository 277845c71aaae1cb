package com.quaderia.recruiter;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements javax.ejb.SessionBean {
 private java.sql.Connection con ;

 public String getRFQNO_Team(long rfqID) throws RemoteException, SQLException {
     java.sql.PreparedStatement ps=null ;
	 ResultSet rs = null;
	 String RFQNO_Team ="" ;
		try{
			con = getDbConnection() ;
			ps=con.prepareStatement("select RFQNO_TEAM from trfq Where id=?");
			ps.setLong(1,rfqID);
			rs = ps.executeQuery();
			if(rs.next()){
				RFQNO_Team = rs.getString(1);
			}
	        rs.close();
	        ps.close();
			con.close();
	        return RFQNO_Team ;
		}
		catch (Exception e){
			e.printStackTrace();
			rs.close();
			ps.close();
			con.close();
			throw new RemoteException (e.getMessage()) ;
		}
    }

   private long getCustomerCompanyID( java.sql.Connection dbconn, long AddressCustID, long teamID ) throws RemoteException, SQLException {
        java.sql.PreparedStatement ps = null ;
		ResultSet rs = null;
 		long dbCompanyID = 0;
		try{
			ps = dbconn.prepareStatement ( "select CompanyID from tCustomer Where id=? and teamid=?");
			ps.setLong( 1,     AddressCustID) ;
			ps.setLong( 2,   teamID ) ;
			rs = ps.executeQuery() ;
			if ( rs.next()) {
				 dbCompanyID = rs.getLong ( 1 );
			}
			rs.close();
			ps.close();
			return dbCompanyID;
		}
		catch (Exception e){
			e.printStackTrace();
			rs.close();
			ps.close();
			throw new RemoteException (e.getMessage()) ;
		}

   }


   public Boolean mergeContactEmails(long sourceContactID, long destContactID, long teamID )  throws RemoteException, SQLException{
   	java.sql.PreparedStatement ps = null;
   	try{
   		System.out.println("sourceContactID=" + sourceContactID) ;
   		System.out.println("destContactID=" + destContactID) ;
   		System.out.println("teamID=" + teamID) ;
		long startTime=0;
		long endTime=0;
		startTime = System.currentTimeMillis();
		con = getEmailSaveDbConnection();

		// Move the source contact's e-mail links to the destination contact, skipping messages already linked there
		String strSQL="update temails_saved_links a set link_personid=? where link_personid=? and type=1 and TEAMID=? " +
				"and messageid not in (select * from" +
				" (select messageid from temails_saved_links where link_personid=? and type=1 and teamid=?) a)";
   		ps = con.prepareStatement(strSQL);
   		ps.setLong(1,destContactID);
   	    ps.setLong(2,sourceContactID);
   	    ps.setLong(3,teamID);
   	    ps.setLong(4,destContactID);
   	    ps.setLong(5,teamID);
   	    ps.executeUpdate();
   	    ps.close() ;
		endTime = System.currentTimeMillis();
		System.out.println("qry44" +" time: "+(endTime-startTime) );;
		startTime = endTime;

		strSQL="delete from temails_saved_links where link_personid=? and type=1 and TEAMID=? ";
   		ps = con.prepareStatement(strSQL);
   	    ps.setLong(1,sourceContactID);
   	    ps.setLong(2,teamID);
   	    ps.executeUpdate();
   	    ps.close() ;
		endTime = System.currentTimeMillis();
		System.out.println("qry45" +" time: "+(endTime-startTime) );

		con.close();
		return new Boolean(true);
   		}catch(Exception exception)
	{
		System.out.println("[mergeContactEmails] ---  Exception");
		exception.printStackTrace(System.out);
		 ps.close();
		con.close();
		throw new RemoteException(exception.getMessage());
	}
     }


}
