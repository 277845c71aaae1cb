package com.quaderia.recruiter;
import com.quaderia.robotadmin.ignoredEmails;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.sql.DataSource;

public class RecruiterEJBClass implements SessionBean  {

    private Connection con;
    private CallableStatement cstmt = null;
    private PreparedStatement pstmt = null;
    private PreparedStatement pstmt2 = null;
    public PreparedStatement pstmt3 = null;


    InitialContext context = null;
    DataSource jdbcURL = null;
    Connection conn = null;
    private SessionContext ctx;


    private static void pr (String output) {
	System.out.println("RecruiterEJBClass.java: "+output);
    }

    public void pr (String output,long teamid) {

	Date date= new Date();
	String strname = this.getClass().getName().replaceAll("\\$JDLogger$", "");
	System.out.println(date.toString()+":qazwsx:<<" +teamid + ">>"+ strname +"----"+ output);
    }




    public Long getCustomerType(long customerId, long teamId) throws RemoteException, SQLException {

	System.out.println("--In getCustomerType() --");
	con = getDbConnection();
	String icustomertype="";
	ResultSet rs = null;
	PreparedStatement pstmt2 = null;
	long type = 0;


	String sqlselect ="SELECT  type  FROM tcustomer"
	    +" WHERE id = ? and teamid = ?"; 

	try {
	    pstmt2 = con.prepareStatement(sqlselect);
	    System.out.println("customerid "+customerId);
	    pstmt2.setLong(1, customerId );
	    pstmt2.setLong(2, teamId);

	    rs = pstmt2.executeQuery();

	    if (rs.next()) {
		type = rs.getLong(1);
		System.out.println("type= "+rs.getLong(1));
	    }

	    rs.close();
	    pstmt2.close();
	    con.close();
	    System.out.println("--- End getCustomerType() ---");
	    return new Long(type);

	} catch (Exception e) {
	    e.printStackTrace();

	    rs.close();
	    pstmt2.close();
	    con.close();
	    throw new RemoteException(e.getMessage());
	}
    }


    public Long updateCustomerTypes(long customerId, long teamId, long i_type) throws RemoteException, SQLException {

	con = getDbConnection();
	PreparedStatement pstmt4 = null;

	System.out.println("inside update customer type, type is:"+i_type);

	try {
	    String sqlUpdate ="update tcustomer set type=?, LASTTYPECHANGED=sysdate where id=? and teamid =? ";

	    pstmt4 = con.prepareStatement(sqlUpdate);

	    pstmt4.setLong(1,i_type );
	    pstmt4.setLong(2, customerId);
	    pstmt4.setLong(3, teamId);
	    pstmt4.executeUpdate();
	    pstmt4.close();
	    con.close();
	    return new Long(i_type);
	} catch (Exception e) {
	    e.printStackTrace();
	    pstmt4.close();
	    con.close();
	    throw new RemoteException(e.getMessage());
	}
    }


    public Boolean insertJobEmails(ignoredEmails emailObj)  throws Exception, SQLException {
	boolean b = false;
	try {
	    con = getDbConnection();

	    if(emailObj == null) return null;

	    PreparedStatement statement = con.prepareStatement("insert into tjob_email_source values(?,?)");
	    statement.setString(1,emailObj.email+"@jobs.example");
	    statement.setLong(2,emailObj.getTeamID());
	    b = statement.execute();
	    statement.close();
	    con.close();
	    return new Boolean(b);
	}catch(SQLException e){
	    System.out.println("SQLException="+e);
	    if(pstmt != null) pstmt.close();
	    con.close();
	    throw e;
	}catch(Exception e){
	    System.out.println("SQLException="+e);
	    if(pstmt != null) pstmt.close();
	    con.close();
	    throw e;
	}
    }


    public Boolean deleteJobEmails(ignoredEmails emailObj) throws Exception, SQLException {
	boolean b = false;

	try {
	    con = getDbConnection();

	    if(emailObj == null) return null;

	    PreparedStatement statement = con.prepareStatement("delete from tjob_email_source where teamid=? and upper(email)=?");
	    statement.setLong(1,emailObj.getTeamID());
	    statement.setString(2,emailObj.email.toUpperCase());
	    b = statement.execute();
	    statement.close();
	    con.close();
	    return new Boolean(b);
	}catch(SQLException e){
	    System.out.println("SQLException="+e);
	    if(pstmt != null) pstmt.close();
	    con.close();
	    throw e;
	}catch(Exception e){
	    System.out.println("Exception="+e);
	    if(pstmt != null) pstmt.close();
	    con.close();
	    throw e;
	}
    }


    public RSet getJobEmails(ignoredEmails emailObj) throws Exception, SQLException {
	RSet rSet = null;
	ResultSet rs2 = null;

	try {
	    String sqlCall = "";
	    String xx = "";
	    if(emailObj == null) return null;
	    CallableStatement cs = null;
	    con = getDbConnection();

	    String email = emailObj.email==null?"":emailObj.email;
	    PreparedStatement statement;
	    if (email.length()>0) {
		statement = con.prepareStatement("select email,teamid from tjob_email_source where teamid=? and upper(email) like ? order by email");
		statement.setLong(1,emailObj.getTeamID());
		statement.setString(2,emailObj.email.toUpperCase());
	    } else {
		statement = con.prepareStatement("select email,teamid from tjob_email_source where teamid=? order by email");
		statement.setLong(1,emailObj.getTeamID());
	    }

	    rs2 = statement.executeQuery();

	    rSet = getCustomerListRSet(rs2);

	    rs2.close();
	    statement.close();
	    con.close();

	    return rSet;

	}catch(SQLException e){
	    System.out.println("SQLException="+e);
	    if(rs2 != null) rs2.close();
	    if(pstmt != null) pstmt.close();
	    con.close();
	    throw e;
	}catch(Exception e){
	    System.out.println("Exception="+e);
	    if(rs2 != null) rs2.close();
	    if(pstmt != null) pstmt.close();
	    con.close();
	    throw e;
	}
    }



    public RSet listViewHistory(long teamId, String type, long recruiterId, int maxrows) throws RemoteException, SQLException{
        System.out.println("Enter listViewHistory");
        RSet rSet = null;
        String sql = "";
        ResultSet rs = null;

        SimpleDateFormat sfd = new SimpleDateFormat("MM/dd/yyyy hh:mm aaa");
        rSet = new RSet(5);

        try {
            con = getDbConnection();

            if (type.indexOf(",") >= 0) {
                int i = 0;
                String[] p_types = type.split(",");

                for(i=0; i<p_types.length; i++) {

                    String itype = p_types[i].trim();

                    if (itype.equals("0")) {
                        sql += "select /*+ index (tViewHistory IDX_TVIEWHISTORY) */ t1.type, t1.targetid, t1.data1, t1.data2, t1.viewdate from tviewhistory t1, tcustomer t2 where t1.recruiterid = ? and t1.type = 0 and t1.targetid = t2.id and t2.teamid = ? ";
                    } else if (itype.equals("1")) {
                        sql += "select /*+ index (tViewHistory IDX_TVIEWHISTORY) */ t1.type, t1.targetid, t1.data1, t1.data2, t1.viewdate from tviewhistory t1, tcustomercompany t2 where t1.recruiterid = ? and t1.type = 1 and t1.targetid = t2.id and t2.teamid = ? ";
                    } else if (itype.equals("2")) {
                        sql += "select /*+ index (tViewHistory IDX_TVIEWHISTORY) */ t1.type, t1.targetid, t1.data1, t1.data2, t1.viewdate from tviewhistory t1, tcandidate t2 where t1.recruiterid = ? and t1.type = 2 and t1.targetid = t2.id and t2.teamid = ? ";
                    } else if (itype.equals("4")) {
                        sql += "select /*+ index (tViewHistory IDX_TVIEWHISTORY) */ t1.type, t1.targetid, t1.data1, t1.data2, t1.viewdate from tviewhistory t1, trfq t2 where t1.recruiterid = ? and t1.type = 4 and t1.targetid = t2.id and t2.teamid = ? ";
                    } else {
                        // the type goes into the SQL text, so only a number is accepted
                        sql += "select /*+ index (tViewHistory IDX_TVIEWHISTORY) */ t1.type, t1.targetid, t1.data1, t1.data2, t1.viewdate from tviewhistory t1 where t1.recruiterid = ? and t1.type = "+Long.parseLong(itype)+" and t1.teamid = ? ";
                    } 

                    if (i != (p_types.length-1)) {
                        sql = sql+" union ";
                    }
                }

                sql = "select * from (" + sql + ") order by viewdate desc ";
                pstmt = con.prepareStatement(sql);

                for(i=0; i<p_types.length; i++) {	
                    pstmt.setLong(i*2+1, recruiterId);
                    pstmt.setLong(i*2+2, teamId);
                }
            } else {
                if (type.equals("0")) {
                    sql = "select /*+ index (tViewHistory IDX_TVIEWHISTORY) */ t1.type, t1.targetid, t1.data1, t1.data2, t1.viewdate from tviewhistory t1, tcustomer t2 where t1.recruiterid = ? and t1.type = 0 and t1.targetid = t2.id and t2.teamid = ? order by viewdate desc ";
                } else if (type.equals("1")) {
                    sql = "select /*+ index (tViewHistory IDX_TVIEWHISTORY) */ t1.type, t1.targetid, t1.data1, t1.data2, t1.viewdate from tviewhistory t1, tcustomercompany t2 where t1.recruiterid = ? and t1.type = 1 and t1.targetid = t2.id and t2.teamid = ? order by viewdate desc ";
                } else if (type.equals("2")) {
                    sql = "select /*+ index (tViewHistory IDX_TVIEWHISTORY) */ t1.type, t1.targetid, t1.data1, t1.data2, t1.viewdate from tviewhistory t1, tcandidate t2 where t1.recruiterid = ? and t1.type = 2 and t1.targetid = t2.id and t2.teamid = ? order by viewdate desc ";
                } else if (type.equals("4")) {
                    sql = "select /*+ index (tViewHistory IDX_TVIEWHISTORY) */ t1.type, t1.targetid, t1.data1, t1.data2, t1.viewdate from tviewhistory t1, trfq t2 where t1.recruiterid = ? and t1.type = 4 and t1.targetid = t2.id and t2.teamid = ? order by viewdate desc ";
                } else {
                    sql = "select /*+ index (tViewHistory IDX_TVIEWHISTORY) */ t1.type, t1.targetid, t1.data1, t1.data2, t1.viewdate from tviewhistory t1 where t1.recruiterid = ? and t1.type = "+Long.parseLong(type.trim())+" and t1.teamid = ? order by viewdate desc ";
                } 

                pstmt = con.prepareStatement(sql);
                pstmt.setLong(1, recruiterId);
                pstmt.setLong(2,teamId);
            }

            System.out.println("------------------------- sql = "+sql);
            int counter = 0;
            rs = pstmt.executeQuery();
            while (rs.next()&&(maxrows<=0||++counter<=maxrows)) {
                Record rec = new Record(5);
                rec.setField(0,rs.getInt("type")+"");
                rec.setField(1,rs.getLong("targetid")+""); 
                rec.setField(2,deNull(rs.getString("data1")));
                rec.setField(3,deNull(rs.getString("data2")));
                rec.setField(4,sfd.format(rs.getTimestamp("viewdate")));
                rSet.add(rec);
            }


            pstmt.close();
            rs.close();
            con.close();
        } catch (SQLException e) {
            e.printStackTrace(System.out);
            System.out.println("Exception From listViewHistory : "+e.getMessage());
            if(pstmt != null) pstmt.close();
            if(rs != null) rs.close();
            if(con != null) con.close();
            throw e;
        } catch (Exception e1) {
            e1.printStackTrace(System.out);
            System.out.println("Exception From listViewHistory: "+e1.getMessage());
            if(pstmt != null) pstmt.close();
            if(rs != null) rs.close();
            if(con != null) con.close();
            throw new RemoteException(e1.getMessage());
        }
        return rSet;
    }

    public Boolean insertViewHistory(long teamId, int type, long recruiterId, long targetId, String[] info) throws RemoteException, SQLException {

        ResultSet rs = null;
        System.out.println("Enter InsertViewHistory");
        try {
            int updateOK = 0;
            con = getDbConnection();

            pstmt = con.prepareStatement("update tViewHistory set ViewDate = sysdate, data1 = ?, data2 = ? where recruiterid=? and "+
                "type=? and targetid=? ");
            pstmt.setString(1,deNull(info[0]));
            pstmt.setString(2,deNull(info[1]));
            pstmt.setLong(3,recruiterId);
            pstmt.setLong(4,type);
            pstmt.setLong(5,targetId);
            updateOK = pstmt.executeUpdate();
            pstmt.close();

            if (updateOK==0) {
              pstmt = con.prepareStatement("insert into tViewHistory(recruiterid,teamid,type,targetid,data1,data2) "+
                  "values (?,?,?,?,?,?)");

              pstmt.setLong(1,recruiterId);
              pstmt.setLong(2,teamId);
              pstmt.setLong(3,type);
              pstmt.setLong(4,targetId);
              pstmt.setString(5,deNull(info[0]));
              pstmt.setString(6,deNull(info[1]));

              pstmt.executeUpdate();
              pstmt.close();
            }
            con.close();
            return new Boolean(true);
        } catch (SQLException e) {
            e.printStackTrace(System.out);
            System.out.println("Exception From InsertViewHistory: "+e.getMessage());
            if(pstmt != null) pstmt.close();
            if(rs != null) rs.close();
            if(con != null) con.close();
            if(e.getMessage().indexOf("ORA-01552")!=-1) {
             return new Boolean(true);
            } else {
             throw e;
            }

        } catch (Exception e1) {
            e1.printStackTrace(System.out);
            System.out.println("Exception From InsertViewHistory: "+e1.getMessage());
            if(pstmt != null) pstmt.close();
            if(rs != null) rs.close();
            if(con != null) con.close();
            throw new RemoteException(e1.getMessage());
        }
    }

    public RSet listinsertViewHistory(long teamId, String type, int type_insert, long recruiterId, int maxrows, long targetId, String[] info) throws RemoteException, SQLException{
    	System.out.println("Enter listinsertViewHistory");
        RSet rSet = null;

        try{
            insertViewHistory(teamId, type_insert, recruiterId, targetId, info);
            rSet = listViewHistory(teamId, type, recruiterId, maxrows);
            return rSet;
        } catch (SQLException e) {
        	e.printStackTrace(System.out);
            System.out.println("Exception From listinsertViewHistory: "+e.getMessage());
            throw e;
        } catch (Exception e2) {
        	e2.printStackTrace(System.out);
            System.out.println("Exception From listinsertViewHistory: "+e2.getMessage());
            throw new RemoteException(e2.getMessage());
        }
    }

    public RSet listNoteAction(long teamId) throws RemoteException, SQLException{
        System.out.println("Enter listNoteAction");
        ResultSet rs = null;

        RSet rSet = null;
        try{
            con = getDbConnection();
            rSet = new RSet(3);

            pstmt = con.prepareStatement("select id, name, active from tActionType where teamid=? and nvl(deleted,0)=0 order by "+
            "active desc, UPPER(name) ");
            pstmt.setLong(1,teamId);
            rs = pstmt.executeQuery();

            while(rs.next()) {
                Record rec = new Record(4);
                rec.setField(0,rs.getString("id"));
                rec.setField(1,rs.getString("name"));

                if(rs.getInt("id") > 9) {
                    //ids from 10 up are user-defined actions
                    rec.setField(2,"0");
                } else {
                    //system-defined actions
                    rec.setField(2,"1");
                }

                rec.setField(3,rs.getString("active"));
                rSet.add(rec);
            }

            pstmt.close();
            rs.close();
            con.close();
            return rSet;
        } catch (Exception e1) {
        	e1.printStackTrace(System.out);
            System.out.println("Exception From listNoteActionCandidate: "+e1.getMessage());
            try {
                pstmt.close();
                if(rs != null) rs.close();
                con.close();
            } catch (Exception e) {}

            throw new RemoteException(e1.getMessage());
        }
    }

    public RSet listNoteAction_with_inactive(long teamId) throws RemoteException, SQLException{
	System.out.println("Enter listNoteAction_with_inactive");
	ResultSet rs = null;
	RSet rSet = null;

	try {
	    con = getDbConnection();

	    pstmt = con.prepareStatement("select id, name from tActionType where teamid=? order by active desc, name");
	    pstmt.setLong(1,teamId);
	    rs = pstmt.executeQuery();

	    rSet = new RSet(3);

	    //adding system defined actions
	    Record rec1 = new Record(3);
	    rec1.setField(0,"1");
	    rec1.setField(1,"Last Attempt");
	    rec1.setField(2,"1");
	    rSet.add(rec1);
	    Record rec2 = new Record(3);
	    rec2.setField(0,"2");
	    rec2.setField(1,"Last Reach");
	    rec2.setField(2,"1");
	    rSet.add(rec2);
	    Record rec3 = new Record(3);
	    rec3.setField(0,"3");
	    rec3.setField(1,"Last Meeting");
	    rec3.setField(2,"1");
	    rSet.add(rec3);

	    Record rec7 = new Record(3);
	    rec7.setField(0,"7");
	    rec7.setField(1,"Incoming Call");
	    rec7.setField(2,"1");
	    rSet.add(rec7);
	    Record rec8 = new Record(3);
	    rec8.setField(0,"8");
	    rec8.setField(1,"Outgoing Call");
	    rec8.setField(2,"1");
	    rSet.add(rec8);

	    while(rs.next()) {
		Record rec = new Record(3);
		rec.setField(0,rs.getString("id"));
		rec.setField(1,rs.getString("name"));
		rec.setField(2,"0");
		rSet.add(rec);
	    }
	    System.out.println("teamid = "+teamId);
	    pstmt.close();
	    rs.close();
	    con.close();

	    return rSet;
	}catch(Exception e) {
		e.printStackTrace(System.out);
	    System.out.println("Exception From listNoteAction_with_inactive: "+e.getMessage());
	    try {
		pstmt.close();
		if(rs != null) rs.close();
		con.close();
	    } catch (Exception e1) {}

	    throw new RemoteException(e.getMessage());
	}
    }


    public Boolean updateNoteAction(long teamId, String[] info) throws RemoteException, SQLException{
        
        int actionId = Integer.parseInt(info[1]);

        try {
            con = getDbConnection();

            pstmt = con.prepareStatement("update tActionType set active=? where teamid=? and id=?");
            pstmt.setInt(1, Integer.parseInt(info[3]));
            pstmt.setLong(2,teamId);
            pstmt.setInt(3,actionId);
            pstmt.executeUpdate();

            pstmt.close();
            con.close();
            return new Boolean(true);
        } catch (Exception e) {
        	e.printStackTrace(System.out);
            System.out.println("Exception From updateNoteAction: "+e.getMessage());
            try {
                pstmt.close();
                con.close();
            } catch (Exception e1) {}

            throw new RemoteException(e.getMessage());
        }
    }

    public Boolean updateNoteActionCandidate(long teamId, String[] info) throws RemoteException, SQLException{
        int actionId = Integer.parseInt(info[1]);

        try {
            con = getDbConnection();

            pstmt = con.prepareStatement("update tActionType_Candidate set active=? where teamid=? and id=?");
            pstmt.setInt(1,Integer.parseInt(info[3]));
            pstmt.setLong(2,teamId);
            pstmt.setInt(3,actionId);
            pstmt.executeUpdate();
            pstmt.close();
            con.close();
            return new Boolean(true);
        } catch (Exception e) {
        	e.printStackTrace(System.out);
            System.out.println("Exception From updateNoteAction: "+e.getMessage());
            try {
                pstmt.close();
                con.close();
            } catch (Exception e1) {}

            throw new RemoteException(e.getMessage());
        }
    }

    public RSet listNoteActionCandidate(long teamId) throws RemoteException, SQLException{
        System.out.println("Enter listNoteActionCandidate");
        ResultSet rs = null;

        RSet rSet = null;
        try{
            con = getDbConnection();
            rSet = new RSet(3);

            pstmt = con.prepareStatement("select id, name, active from tActionType_Candidate where teamid=? and nvl(deleted,0)=0 order by "+
            "active desc, UPPER(name) ");
            pstmt.setLong(1,teamId);
            rs = pstmt.executeQuery();

            while(rs.next()) {
                Record rec = new Record(4);
                rec.setField(0,rs.getString("id"));
                rec.setField(1,rs.getString("name"));

                if(rs.getInt("id") > 9) {
                    //ids from 10 up are user-defined actions
                    rec.setField(2,"0");
                } else {
                    //system-defined actions
                    rec.setField(2,"1");
                }

                rec.setField(3,rs.getString("active"));
                rSet.add(rec);
            }

            rs.close();
            pstmt.close();
            con.close();
            return rSet;
        } catch (Exception e1) {
        	e1.printStackTrace(System.out);
            System.out.println("Exception From listNoteActionCandidate: "+e1.getMessage());
            try {
                pstmt.close();
                if(rs != null) rs.close();
                con.close();
            } catch (Exception e) {}

            throw new RemoteException(e1.getMessage());
        }
    }

    public Boolean addNoteAction(long teamId, String[] info) throws RemoteException, SQLException{

        ResultSet rs = null;
        System.out.println("Enter addNoteAction");

        try {
            con = getDbConnection();

            String sql;
            sql = "";
            pstmt = con.prepareStatement("SELECT id FROM tActionType WHERE teamid=? ORDER BY id DESC");
            pstmt.setLong(1, teamId);
            rs = pstmt.executeQuery();

            //user-defined ids start at 10
            long newid = 10;

            if (rs.next()) {
                newid = rs.getLong("id");
                newid++;
            }

            pstmt.close();
            rs.close();

            //keep new ids out of the system-defined range
            if (newid<9) {
                newid=10;
            }

            pstmt = con.prepareStatement("insert into tActionType(id,name,active,teamid, deleted) values (?,?,?,?,0)");	

            pstmt.setLong(1, newid);
            pstmt.setString(2, info[2]);
            pstmt.setInt(3,Integer.parseInt(info[3]));
            pstmt.setLong(4,teamId);

            pstmt.executeUpdate();

            pstmt.close();
            con.close();

            return new Boolean(true);
        } catch (Exception e1) {
        	e1.printStackTrace(System.out);
            System.out.println("Exception From addNoteAction: "+e1.getMessage());
            try {
                pstmt.close();
                if(rs != null) rs.close();
                con.close();
            } catch (Exception e) {}

            throw new RemoteException(e1.getMessage());
        }
    }



}
