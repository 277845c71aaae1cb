package com.quaderia.recruiter;
import com.quaderia.shared.Syslog;
import com.quaderia.superfinder.RSet;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import javax.ejb.SessionBean;

/**
 * EJB class of the Recruiter module.
 */
public class RecruiterEJBClass implements SessionBean {

    private Connection con;

    private PreparedStatement pstmt = null;



    private String getWebSiteName(long webID, Connection con) throws RemoteException, SQLException
    {
        String webSiteName = "";
        try {
            con = getDbConnectionMiner();
            String query = "Select  websitename from twebsites where id=?";
            PreparedStatement pstmt = con.prepareStatement(query);
            pstmt.setLong(1,webID);

            ResultSet rs = pstmt.executeQuery();
            if (rs.next())
                webSiteName = rs.getString("websitename");
            if (rs != null)
                rs.close();
            if (pstmt != null)
                pstmt.close();

        } catch (Exception e) {
            Syslog.log(this, e);
            throw new RemoteException("Error executing getWebSiteName()", e);
        }
        finally
        {
            con.close();
        }


        return webSiteName;

    }
    public RSet getAllWebSitesName()
            throws RemoteException, SQLException
    {
        ResultSet rs = null;
        RSet rset = null;
        try {

            con = getDbConnectionMiner();
            String query = "Select DISTINCT id, websitename, url, active, post, harvest,priority_site, nvl(crosscheck,0) from twebsites order by upper(WEBSITENAME)";
            PreparedStatement pstmt = con.prepareStatement(query);
            rs = pstmt.executeQuery();
            rset = getRSet(rs);
            rs.close();
            pstmt.close();
        } catch (Exception e) {
            Syslog.log(this, e);
            throw new RemoteException("Error executing getResumeSources()", e);
        }
        finally
        {
            con.close();
        }

        return rset;

    }

    public RSet[] getWebSiteInfo(String teamID, String webID,String username)
            throws RemoteException, SQLException
    {
        RSet rsets[] = new RSet[2];
        rsets[0] = null;
        rsets[1] = null;

        try {

            con = getDbConnectionMiner();
            String query
                    = "Select DISTINCT websitename, url, sf_jobdiva_encode(password, 'ENCODE_KEY_PLACEHOLDER') , twebsites.active, twebsites.harvest, twebsites.post, twebsites_detail.harvest, twebsites_detail.post, postlimit, harvestlimit, mandatory_skills_no, open_skills_no, priority_skills_no, machine_no, load_open_skills,nvl(twebsites.crosscheck,0),nvl(twebsites_detail.crosscheck,0),nvl(daydiff,0), nvl(daystoloadjobs,0), nvl(choiceid,'NA') from twebsites, twebsites_detail where teamid=? and webid=? and id=? and username=? ";
            PreparedStatement pstmt = con.prepareStatement(query);
            long loTeamID = new Long(teamID).longValue();
            long loWebID = new Long(webID).longValue();
            pstmt.setLong(1, loTeamID);
            pstmt.setLong(2, loWebID);
            pstmt.setLong(3, loWebID);
            pstmt.setString(4,username);
            ResultSet rs = pstmt.executeQuery();

            rsets[0] = getRSet(rs);
            rs.close();
            pstmt.close();
            query = "Select DISTINCT to_char(time, 'HH24'), to_char(time, 'MI') from tschedule where teamid=? and webid=? and username=?";
            pstmt = con.prepareStatement(query);
            pstmt.setLong(1, loTeamID);
            pstmt.setLong(2, loWebID);
            pstmt.setString(3, username);
            ResultSet rs2 = pstmt.executeQuery();
            rsets[1] = getRSet(rs2);
            rs2.close();
            pstmt.close();
        } catch (Exception e) {
            Syslog.log(this, e);
            throw new RemoteException("Error executing getWebSiteInfo()", e);
        }
        finally
        {
            con.close();
        }

        return rsets;
    }
    public Long getTeamPrioritySchedule(String teamID)
            throws RemoteException, SQLException
    {
        String priority = "";
        long milSec = 0;
        PreparedStatement pstmt = null;
        try{

            con = getDbConnectionMiner();


            String query = "Select distinct priority_schedule from tschedule where teamid=?";
            pstmt = con.prepareStatement(query);
            long loTeamID = new Long(teamID).longValue();
            pstmt.setLong(1, loTeamID);
            ResultSet rs = pstmt.executeQuery();
            if (rs.next()) {
                Timestamp tm = rs.getTimestamp(1);
                milSec = tm.getTime();


            }


            if (rs != null)
                rs.close();
            if (pstmt != null)
                pstmt.close();
        }catch (Exception e) {
            Syslog.log(this, e);
            throw new RemoteException("Error executing getTeamPrioritySchedule()", e);
        }
        finally{
            con.close();
        }



        return new Long(milSec);
    }
    public RSet getWebSiteSchedules(String teamID,String machineNo)
            throws RemoteException, SQLException
    {


        String hour = "";
        ResultSet rs = null;
        RSet rset = null;
        try {
            con = getDbConnectionMiner();
            String query = "Select T.id,to_char(C.time, 'HH24') hour,to_char(C.time, 'MI') minute,T.teamid,T.username,T.websitename, nvl(T.priority_site,0), T.password From (Select a.id,a.websitename,b.username,b.teamid,b.harvest,b.priority_site,sf_jobdiva_encode(b.password, 'ENCODE_KEY_PLACEHOLDER') as password from twebsites a,twebsites_detail b where a.id=b.webid and b.harvest=1 and b.teamid=? and b.machine_no=? ) T,TSchedule C Where C.webid=T.id And C.teamid=T.teamid And C.username = T.username";
            pstmt = con.prepareStatement(query);
            long loTeamID = new Long(teamID).longValue();
            pstmt.setLong(1, loTeamID);
            pstmt.setLong(2,new Long(machineNo).longValue());
            rs = pstmt.executeQuery();
            rset = getRSet(rs);
            if (rs != null)
                rs.close();
            if (pstmt != null)
                pstmt.close();
        } catch (Exception e) {
            if (pstmt != null)
                pstmt.close();
            if (rs != null)
                rs.close();
            Syslog.log(this, e);
            throw new RemoteException("Error executing getWebSiteSchedules()", e);
        } finally {
            con.close();
        }
        return rset;
    }

    public void updateJobsMaxNoResumes(String teamID, long nMaxNoResumes)
            throws RemoteException, SQLException
    {
        long lTeamID = 0;


        try {
            lTeamID = new Long(teamID).longValue();
            con = getDbConnection();
            String query = "select max_resumes_no from trfq where teamid=? and rownum=1";
            PreparedStatement pstmt = con.prepareStatement(query);

            pstmt.setLong(1, lTeamID);
            ResultSet rs = pstmt.executeQuery();
            if (rs.next()) {
                if (rs.getLong(1) != nMaxNoResumes) {
                    PreparedStatement updateStmt = con.prepareStatement(
                            "update trfq set max_resumes_no=? where teamid=?");
                    updateStmt.setLong(1, nMaxNoResumes);
                    updateStmt.setLong(2, lTeamID);
                    updateStmt.executeUpdate();
                    updateStmt.close();
                }
            }
            rs.close();
            pstmt.close();
        } catch (Exception e) {
            Syslog.log(this, e);
            throw new RemoteException("Error executing updateJobsMaxNoResumes()",
                    e);
        }
        finally
        {
            con.close();
        }
    }
    public Long updateWebSiteInfo_main(String[] vData) throws RemoteException, SQLException {
        PreparedStatement pstmt = null;
        long minPrioritySkills = 0;
        try {
            long teamID = new Long(vData[1]).longValue();
            long webID = new Long(vData[2]).longValue();
            String username = vData[3];
            String username_new = vData[4].trim().replaceAll(Character.toString('\t'), "");
            String password = vData[5];
            long post = new Long(vData[6]).longValue();
            long harvest = new Long(vData[7]).longValue();
            long postLimit = new Long(vData[8]).longValue();
            long harvestLimit = new Long(vData[9]).longValue();
            int hour1 = new Integer(vData[10]).intValue();
            int hour2 = new Integer(vData[11]).intValue();
            int hour3 = new Integer(vData[12]).intValue();
            int hour4 = new Integer(vData[13]).intValue();
            int hour5 = new Integer(vData[14]).intValue();
            int hour6 = new Integer(vData[15]).intValue();
            int minute1 = new Integer(vData[16]).intValue();
            int minute2 = new Integer(vData[17]).intValue();
            int minute3 = new Integer(vData[18]).intValue();
            int minute4 = new Integer(vData[19]).intValue();
            int minute5 = new Integer(vData[20]).intValue();
            int minute6 = new Integer(vData[21]).intValue();
            long mandatorySkillsNo = new Long(vData[22]).longValue();
            long openSkillsNo = new Long(vData[23]).longValue();
            long prioritySkillsNo = new Long(vData[24]).longValue();
            long machineNo = new Long(vData[25]).longValue();
            long loadOpenSkills = new Long(vData[26]).longValue();

            long crosscheck = new Long(vData[27]).longValue();
            long dayDiff = new Long(vData[28]).longValue();
            long daysToLoadJobs = new Long(vData[29]).longValue();

                con = getDbConnection();

                getWebSiteName(webID,con);
                String stmt = "update twebsites_detail set username=?";
                if (!password.equals("")) {
                    stmt = stmt + ",password=sf_jobdiva_encode(?,'ENCODE_KEY_PLACEHOLDER')";
                }

                stmt = stmt +
                        ",post=?, harvest=?, postlimit=?, harvestlimit=?, mandatory_skills_no=?, open_skills_no=?, priority_skills_no=?, machine_no=?, load_open_skills=?, crosscheck=?, daydiff=?, daystoloadjobs=?  where teamid=? and webid=? and username=?";

                int para = 1;
                pstmt = con.prepareStatement(stmt);
                pstmt.setString(para++, username_new);
                if (!password.equals("")) {
                    pstmt.setString(para++, password);
                }
                pstmt.setLong(para++, post);
                pstmt.setLong(para++, harvest);
                pstmt.setLong(para++, postLimit);
                pstmt.setLong(para++, harvestLimit);
                pstmt.setLong(para++, mandatorySkillsNo);
                pstmt.setLong(para++, openSkillsNo);
                pstmt.setLong(para++, prioritySkillsNo);
                pstmt.setLong(para++, machineNo);
                pstmt.setLong(para++, loadOpenSkills);
                pstmt.setLong(para++, crosscheck);
                pstmt.setLong(para++, dayDiff);
                pstmt.setLong(para++, daysToLoadJobs);


                pstmt.setLong(para++, teamID);
                pstmt.setLong(para++, webID);
                pstmt.setString(para++, username);
                pstmt.executeUpdate();
                pstmt.close();





        } catch (SQLException e1) {
            Syslog.log(this, e1);
            System.out.println("SQL error in updateWebSiteInfo_main");
            e1.printStackTrace(System.out);
            throw e1;
        } catch (Exception e1) {
            e1.printStackTrace(System.out);
            Syslog.log(this, e1);
            throw new RemoteException("Error executing updateWebSiteInfo_main()", e1);
        }
        finally
        {
            con.close();
        }
        return new Long(minPrioritySkills);
    }


    public Long updateWebSiteInfo(String[] vData) throws RemoteException, SQLException {
        System.out.println("enter updateWebSiteInfo");
        PreparedStatement pstmt = null;
        long minPrioritySkills = 0;
        try {
            long teamID = new Long(vData[1]).longValue();
            long webID = new Long(vData[2]).longValue();
            String webSiteName = "";
            String username = vData[3];
            String username_new = vData[4].trim().replaceAll(Character.toString('\t'), "");
            String password = vData[5];
            long post = new Long(vData[6]).longValue();
            long harvest = new Long(vData[7]).longValue();
            long postLimit = new Long(vData[8]).longValue();
            long harvestLimit = new Long(vData[9]).longValue();
            int hour1 = new Integer(vData[10]).intValue();
            int hour2 = new Integer(vData[11]).intValue();
            int hour3 = new Integer(vData[12]).intValue();
            int hour4 = new Integer(vData[13]).intValue();
            int hour5 = new Integer(vData[14]).intValue();
            int hour6 = new Integer(vData[15]).intValue();
            int minute1 = new Integer(vData[16]).intValue();
            int minute2 = new Integer(vData[17]).intValue();
            int minute3 = new Integer(vData[18]).intValue();
            int minute4 = new Integer(vData[19]).intValue();
            int minute5 = new Integer(vData[20]).intValue();
            int minute6 = new Integer(vData[21]).intValue();
            long mandatorySkillsNo = new Long(vData[22]).longValue();
            long openSkillsNo = new Long(vData[23]).longValue();
            long prioritySkillsNo = new Long(vData[24]).longValue();
            long machineNo = new Long(vData[25]).longValue();
            long loadOpenSkills = new Long(vData[26]).longValue();

            long crosscheck = new Long(vData[27]).longValue();
            long dayDiff = new Long(vData[28]).longValue();
            long daysToLoadJobs = new Long(vData[29]).longValue();


            con = getDbConnectionMiner();
            webSiteName = getWebSiteName(webID,con);
            String stmt = "update twebsites_detail set username=?";
            if (!password.equals("")) {
                stmt = stmt + ",password=sf_jobdiva_encode(?,'ENCODE_KEY_PLACEHOLDER')";
            }

            stmt = stmt + ",post=?, harvest=?, postlimit=?, harvestlimit=?, mandatory_skills_no=?, open_skills_no=?, priority_skills_no=?, machine_no=?, load_open_skills=?, crosscheck=?, daydiff=?, daystoloadjobs=?  where teamid=? and webid=? and username=?";
            pstmt = con.prepareStatement(stmt);
            int para = 1;
            pstmt.setString(para++, username_new);
            if (!password.equals("")) {
                pstmt.setString(para++, password);
            }
            pstmt.setLong(para++, post);
            pstmt.setLong(para++, harvest);
            pstmt.setLong(para++, postLimit);
            pstmt.setLong(para++, harvestLimit);
            pstmt.setLong(para++, mandatorySkillsNo);
            pstmt.setLong(para++, openSkillsNo);
            pstmt.setLong(para++, prioritySkillsNo);
            pstmt.setLong(para++, machineNo);
            pstmt.setLong(para++, loadOpenSkills);
            pstmt.setLong(para++, crosscheck);
            pstmt.setLong(para++, dayDiff);
            pstmt.setLong(para++, daysToLoadJobs);

            pstmt.setLong(para++, teamID);
            pstmt.setLong(para++, webID);
            pstmt.setString(para++, username);
            pstmt.executeUpdate();
            pstmt.close();


            pstmt = con.prepareStatement("update tharvestercriteria set username=? where teamid=? and webid=? and username=?");
            pstmt.setString(1, username_new);
            pstmt.setLong(2, teamID);
            pstmt.setLong(3, webID);
            pstmt.setString(4, username);
            pstmt.executeUpdate();
            pstmt.close();


            Timestamp priority_schedule = new Timestamp(0);

            pstmt = con.prepareStatement("select priority_schedule from tschedule where teamid=? and priority_schedule is not null and rownum=1");
            pstmt.setLong(1, teamID);
            ResultSet rSet = pstmt.executeQuery();
            if (rSet.next())
                priority_schedule = rSet.getTimestamp(1);
            rSet.close();
            pstmt.close();





            stmt = "delete from tschedule where teamid=? and webid=? and username=?";
            pstmt = con.prepareStatement(stmt);
            pstmt.setLong(1, teamID);
            pstmt.setLong(2, webID);
            pstmt.setString(3, username);
            pstmt.execute();
            pstmt.close();


            // An hour or minute of 100 marks an unused schedule slot
            Calendar cal = new GregorianCalendar();
            Date date1 = null;
            Date date2 = null;
            Date date3 = null;
            Date date4 = null;
            Date date5 = null;
            Date date6 = null;
            if ((hour1 != 100) && (minute1 != 100)) {
                cal.set(2003, 0, 1, hour1, minute1);
                date1 = cal.getTime();
                Timestamp time1 = new Timestamp(date1.getTime());

                pstmt = con.prepareStatement("insert into tschedule (time,teamid,webid,username,websitename,priority_schedule) values(?,?,?,?,?,?)");
                pstmt.setTimestamp(1, time1);
                pstmt.setLong(2, teamID);
                pstmt.setLong(3, webID);
                pstmt.setString(4, username_new);
                pstmt.setString(5, webSiteName);
                pstmt.setTimestamp(6, priority_schedule);
                pstmt.execute();
                pstmt.close();

            }

            if ((hour2 != 100) && (minute2 != 100)) {
                cal.set(2003, 0, 1, hour2, minute2);
                date2 = cal.getTime();
                Timestamp time1 = new Timestamp(date2.getTime());
                pstmt = con.prepareStatement("insert into tschedule (time,teamid,webid,username,websitename,priority_schedule) values(?,?,?,?,?,?)");
                pstmt.setTimestamp(1, time1);
                pstmt.setLong(2, teamID);
                pstmt.setLong(3, webID);
                pstmt.setString(4, username_new);
                pstmt.setString(5, webSiteName);
                pstmt.setTimestamp(6, priority_schedule);
                pstmt.execute();
                pstmt.close();

            }
            if ((hour3 != 100) && (minute3 != 100)) {
                cal.set(2003, 0, 1, hour3, minute3);
                date3 = cal.getTime();
                Timestamp time1 = new Timestamp(date3.getTime());
                pstmt = con.prepareStatement("insert into tschedule (time,teamid,webid,username,websitename,priority_schedule) values(?,?,?,?,?,?)");
                pstmt.setTimestamp(1, time1);
                pstmt.setLong(2, teamID);
                pstmt.setLong(3, webID);
                pstmt.setString(4, username_new);
                pstmt.setString(5, webSiteName);
                pstmt.setTimestamp(6, priority_schedule);
                pstmt.execute();
                pstmt.close();

            }
            if ((hour4 != 100) && (minute4 != 100)) {
                cal.set(2003, 0, 1, hour4, minute4);
                date4 = cal.getTime();

                Timestamp time1 = new Timestamp(date4.getTime());
                pstmt = con.prepareStatement("insert into tschedule (time,teamid,webid,username,websitename,priority_schedule) values(?,?,?,?,?,?)");
                pstmt.setTimestamp(1, time1);
                pstmt.setLong(2, teamID);
                pstmt.setLong(3, webID);
                pstmt.setString(4, username_new);
                pstmt.setString(5, webSiteName);
                pstmt.setTimestamp(6, priority_schedule);
                pstmt.execute();
                pstmt.close();

            }
            if ((hour5 != 100) && (minute5 != 100)) {
                cal.set(2003, 0, 1, hour5, minute5);
                date5 = cal.getTime();
                Timestamp time1 = new Timestamp(date5.getTime());
                pstmt = con.prepareStatement("insert into tschedule (time,teamid,webid,username,websitename,priority_schedule) values(?,?,?,?,?,?)");
                pstmt.setTimestamp(1, time1);
                pstmt.setLong(2, teamID);
                pstmt.setLong(3, webID);
                pstmt.setString(4, username_new);
                pstmt.setString(5, webSiteName);
                pstmt.setTimestamp(6, priority_schedule);
                pstmt.execute();
                pstmt.close();

            }

            if ((hour6 != 100) && (minute6 != 100)) {
                cal.set(2003, 0, 1, hour6, minute6);
                date6 = cal.getTime();
                Timestamp time1 = new Timestamp(date6.getTime());

                pstmt = con.prepareStatement("insert into tschedule (time,teamid,webid,username,websitename,priority_schedule) values(?,?,?,?,?,?)");
                pstmt.setTimestamp(1, time1);
                pstmt.setLong(2, teamID);
                pstmt.setLong(3, webID);
                pstmt.setString(4, username_new);
                pstmt.setString(5, webSiteName);
                pstmt.setTimestamp(6, priority_schedule);
                pstmt.execute();
                pstmt.close();

            }
            pstmt = con.prepareStatement("select min(priority_skills_no) from twebsites_detail where teamid=? ");
            pstmt.setLong(1, teamID);
            rSet = pstmt.executeQuery();
            if (rSet.next())
                minPrioritySkills = rSet.getLong(1);
            rSet.close();
            pstmt.close();
            System.out.println("end updateWebSiteInfo");
        } catch (SQLException e1) {
            Syslog.log(this, e1);
            System.out.println("SQL error in updateWebSiteInfo");
            e1.printStackTrace(System.out);
            throw e1;
        } catch (Exception e1) {
            Syslog.log(this, e1);
            e1.printStackTrace(System.out);
            throw new RemoteException("Error executing updateWebSiteInfo()", e1);
        }
        finally {
          con.close();
        }
        return new Long(minPrioritySkills);
    }

}
