package com.quaderia.recruiter;
import com.quaderia.candidate.CandidateData;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {
    private Connection con;
    private PreparedStatement pstmt = null;

    private int checkEmployee(Connection con, long candid, long teamid)
            throws Exception {

        PreparedStatement pstmt = null;
        ResultSet rset = null;
        int empid = 0;
        try {
            pstmt = con.prepareStatement("select null from tcandidate_category where candidateid = ? and teamid = ? and catid = 1");
            pstmt.setLong(1, candid);
            pstmt.setLong(2, teamid);

            rset = pstmt.executeQuery();
            if (rset.next()) {
                empid = 1;
                System.out.println(" employee candid = " + candid
                        + " teamid = " + teamid);
            }
            pstmt.close();
            rset.close();
            return empid;
        } catch (Exception e) {
            try {
                pstmt.close();
                rset.close();
            } catch (Exception ex) {
            }
            System.out.println(" errir in  checkEmployee " + e.getMessage());
            return empid;
        }
    }

    public int checkEmployee2(long candid, long teamid) throws Exception {

        PreparedStatement pstmt = null;
        ResultSet rset = null;
        int empid = 0;
        try {
            con = getDbConnection();
            pstmt = con.prepareStatement("select dcatid from tcandidate_category where candidateid = ? and teamid = ? and catid = 1");
            pstmt.setLong(1, candid);
            pstmt.setLong(2, teamid);

            rset = pstmt.executeQuery();
            if (rset.next()) {
                empid = rset.getInt(1);
            }
            pstmt.close();
            rset.close();
            con.close();
            return empid;
        } catch (Exception e) {
            try {
                pstmt.close();
                rset.close();
                con.close();
            } catch (Exception ex) {
            }
            return empid;

        }
    }

    public int checkEmployee3(CandidateData c, long teamid) throws Exception {

        PreparedStatement pstmt = null;
        ResultSet rset = null;
        int empid = 0;
        try {
            con = getDbConnection();
            pstmt = con.prepareStatement("select null from tcandidate where id = ? and teamid = ? and (firstname <> ? or lastname <> ?)");
            pstmt.setLong(1, c.getID());
            pstmt.setLong(2, teamid);
            pstmt.setString(3, c.first_name);
            pstmt.setString(4, c.last_name);

            rset = pstmt.executeQuery();
            if (rset.next()) {
                empid = 1;
            }
            pstmt.close();
            rset.close();
            con.close();
            return empid;
        } catch (Exception e) {
            try {
                pstmt.close();
                rset.close();
                con.close();
            } catch (Exception ex) {
            }
            return empid;

        }
    }

    // action 1 inserts, action 2 updates
    private void updateCandidate_p(Connection con, CandidateData c,
            long candid, long teamid, long nextupdate, int action)
            throws Exception {
        try {
            Timestamp tsmadeactivedate =  null;
            Timestamp tsnextupdate = null;
            if (nextupdate != 0) {
                tsnextupdate = new Timestamp(nextupdate);

            }

            // insert
            if (action == 1) {
                PreparedStatement pstmt = con.prepareStatement("insert into tcandidate (firstname,lastname,address1,address2,city,state,zipcode,homephone,workphone,cellphone,fax,email,sysemail,teamid,id,currentsalary,currentsalaryper,preferredsalarymin,preferredsalarymax,preferredsalaryper,dateupdated,datereceived,dateupdated_manual,password,workphone_ext) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,sysdate,sysdate,'password',?)");
                pstmt.setString(1, c.first_name);
                pstmt.setString(2, c.last_name);
                pstmt.setString(3, c.address1);
                pstmt.setString(4, c.address2);
                pstmt.setString(5, c.city);
                pstmt.setString(6, c.state);
                pstmt.setString(7, c.zipcode);
                pstmt.setString(8, c.home_phone);
                pstmt.setString(9, c.work_phone);
                pstmt.setString(10, c.cell_phone);
                pstmt.setString(11, c.fax);
                pstmt.setString(12, c.email);
                pstmt.setString(13, c.sys_email);
                pstmt.setLong(14, teamid);
                pstmt.setLong(15, candid);
                pstmt.setFloat(16, c.current_salary);
                pstmt.setString(17, c.current_salary_per + "");
                pstmt.setFloat(18, c.preferred_salary_min);
                pstmt.setFloat(19, c.preferred_salary_max);
                pstmt.setString(20, c.preferred_salary_per + "");
                pstmt.setTimestamp(21, tsnextupdate);
                pstmt.setString(22, c.work_phone_ext);
                pstmt.executeUpdate();
                pstmt.close();
                System.out.println(" updateCandidate_p: insert new record can id = "
                        + c.getID());
            }
            if (action == 2) {
                Timestamp tmadeactivedate = new Timestamp(c.date_available);
                String sql = "";
                if (c.action_code != -1) {
                    sql = "update tcandidate set firstname = ?,lastname = ?,address1= ?,address2 = ?,city = ?,state = ?,zipcode = ?,"
                            + "province = ?,countryid = ?,homephone = ?,workphone = ?,cellphone = ?,fax = ?,email = ?,sysemail = ?,currentsalary = ?,"
                            + "currentsalaryper = ?,preferredsalarymin = ?,preferredsalarymax = ?,preferredsalaryper = ?,middleinitial = ?,dateupdated_manual = sysdate,"
                            + "retag_required = 1,workphone_ext = ?,dateupdated = ?, homephone_ext = ?, cellphone_ext = ?, fax_ext = ?, phone_types = ?, password = ?, PORTAL_INACTIVE = ? where id = ? and teamid = ?";
                } else {
                    sql = "update tcandidate set firstname = ?,lastname = ?,address1= ?,address2 = ?,city = ?,state = ?,zipcode = ?,"
                            + "province = ?,countryid = ?,homephone = ?,workphone = ?,cellphone = ?,fax = ?,email = ?,sysemail = ?,currentsalary = ?,"
                            + "currentsalaryper = ?,preferredsalarymin = ?,preferredsalarymax = ?,preferredsalaryper = ?,middleinitial = ?,"
                            + "retag_required = 1,workphone_ext = ?,dateupdated = ?, homephone_ext = ?, cellphone_ext = ?, fax_ext = ?, phone_types = ?, password = ?, PORTAL_INACTIVE = ? where id = ? and teamid = ?";

                }

                PreparedStatement pstmt = con.prepareStatement(sql);
                pstmt.setString(1, c.first_name);
                pstmt.setString(2, c.last_name);
                pstmt.setString(3, c.address1);
                pstmt.setString(4, c.address2);
                pstmt.setString(5, c.city);
                pstmt.setString(6, c.state);
                pstmt.setString(7, c.zipcode);
                pstmt.setString(8, c.province);
                pstmt.setString(9, c.country_id);
                pstmt.setString(10, c.home_phone);
                pstmt.setString(11, c.work_phone);
                pstmt.setString(12, c.cell_phone);
                pstmt.setString(13, c.fax);
                pstmt.setString(14, c.email);
                pstmt.setString(15, c.sys_email);
                pstmt.setFloat(16, c.current_salary);
                pstmt.setString(17, c.current_salary_per + "");
                pstmt.setFloat(18, c.preferred_salary_min);
                pstmt.setFloat(19, c.preferred_salary_max);
                pstmt.setString(20, c.preferred_salary_per + "");
                pstmt.setString(21, c.middle_initial);
                pstmt.setString(22, c.work_phone_ext);
                pstmt.setTimestamp(23, tsnextupdate);
                pstmt.setString(24, c.home_phone_ext);
                pstmt.setString(25, c.cell_phone_ext);
                pstmt.setString(26, c.fax_ext);
                pstmt.setString(27, c.phone_types);
                pstmt.setString(28, c.password);
                pstmt.setInt(29, c.available);
                pstmt.setLong(30, candid);
                pstmt.setLong(31, teamid);

                pstmt.executeUpdate();
                pstmt.close();

            }
        } catch (Exception e) {
            try {
                pstmt.close();
            } catch (Exception ex) {
            }
            e.printStackTrace(System.out);
            throw new Exception("error in updateCandidate_p " + e.getMessage());
        }
    }

    public void updateCandidateLicEmailAlert(CandidateData cd_data) throws RemoteException, SQLException {
        PreparedStatement pStmt = null;
        try {
            con = getDbConnection();
            pStmt = con.prepareStatement(
                    "update tcandidate set LIC_EMAIL_ALERT = ? "
                    + "where id = ? and teamid = ? ");

            pStmt.setLong(1, Long.valueOf(cd_data.last_name).longValue());
            pStmt.setLong(2, cd_data.getID());
            pStmt.setLong(3, cd_data.teamid);
            pStmt.executeUpdate();

            pStmt.close();
        } catch (SQLException e) {
            e.printStackTrace();
            if (pStmt != null) {
                pStmt.close();
            }
            con.close();
            throw new RemoteException(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace(System.out);
            if (pStmt != null) {
                pStmt.close();
            }
            con.close();
            throw new RemoteException(e.getMessage());
        }
    }
}
