package com.quaderia.recruiter;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements javax.ejb.SessionBean {

    private Connection con;

    public void updatePostedChoice_main(String p_webid, String p_choiceid, String p_choicetxt, long p_teamId, String p_userName) throws java.rmi.RemoteException , java.sql.SQLException {

        PreparedStatement pstmt = null;
        int webid = Integer.parseInt(p_webid);
        String emp_first =  "";

        try {
            System.out.println("---------------in updatePostedChoice getDbConnection---------------------------------");

            con = getDbConnection();

            // "-999" clears the posted choice
            if(p_choiceid.equals("-999")) {
                pstmt = con.prepareStatement("update twebsites_detail set choiceid=null, choicevalue=null where teamid=? and webid=? and username=?");
                pstmt.setLong(1, p_teamId);
                pstmt.setInt(2, webid);
                pstmt.setString(3, p_userName);
                pstmt.executeUpdate();
                pstmt.close();
            }
            else {
                pstmt = con.prepareStatement("update twebsites_detail set choiceid=?, choicevalue=? where teamid=? and webid=? and username=?");
                pstmt.setString(1, p_choiceid); 
                pstmt.setString(2, p_choicetxt); 
                pstmt.setLong(3, p_teamId);
                pstmt.setInt(4, webid);
                pstmt.setString(5, p_userName);
                pstmt.executeUpdate();
                pstmt.close();
            }

            con.close();

            System.out.println("end updatePostedChoice getDbConnection");
        }
        catch (Exception e) {
            e.printStackTrace();
            if (pstmt != null) {
                pstmt.close();
            }
            if (con != null) {
                con.close();
            }
            throw new java.rmi.RemoteException(e.getMessage());
        }
    }


    public RecruiterObject getRecruiterLite(long Id, long teamId) throws java.rmi.RemoteException , java.sql.SQLException {
        
        PreparedStatement pstmt = null;
        ResultSet  rset = null;

        RecruiterObject reObj = null;

        try {
            System.out.println("---------------in getRecruiterLite---------------------------------");
            con = getDbConnection();
            
            pstmt = con.prepareStatement("Select firstname,lastname,department,email from trecruiter  where groupid=? and id=? and active = 1 and bitand(nvl(PERMISSION_RECRUITER, 0),64)<>0 ");
            pstmt.setLong(1, teamId);
            pstmt.setLong(2, Id);
    
            rset = pstmt.executeQuery();

            if (rset.next()) {

                reObj = new RecruiterObject(Id,teamId);

                reObj.first_name = rset.getString(1);
                reObj.last_name = rset.getString(2);
                reObj.department = rset.getString(3);
                reObj.email = rset.getString(4);
            }

            rset.close();
            pstmt.close();
            con.close();

            System.out.println("end getRecruiterLite");
            return reObj;

        }
        catch (Exception e) {
            e.printStackTrace();
            if (pstmt != null) {
                pstmt.close();
            }
            if (con != null) {
                con.close();
            }
            throw new java.rmi.RemoteException(e.getMessage());
        }
    }

}
