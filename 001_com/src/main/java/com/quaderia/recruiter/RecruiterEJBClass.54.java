package com.quaderia.recruiter;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.ejb.SessionBean;
import oracle.sql.CLOB;

public class RecruiterEJBClass implements SessionBean {
    private Connection con;
    Connection conn = null;

    public void saveSpiderTitleDescription(long teamid, String department, String rfqrefno, String description, String title) throws Exception, java.sql.SQLException {

        PreparedStatement pstmt=null;
        ResultSet rs=null;
        long rfqid=0;
        Clob clob=null;

        try {

            if (department!=null && department.length()>0 && rfqrefno!=null
                && rfqrefno.length()>0) {
                con = getDbConnection();

                // See if we have a job posted by that ID
                pstmt = con.prepareStatement("select id from " +
                                             "trfq where teamid=? and upper(department)=? and upper(rfqrefno)=?");
                pstmt.setLong(1, teamid);
                pstmt.setString(2, department.toUpperCase());
                pstmt.setString(3, rfqrefno.toUpperCase());
                rs = pstmt.executeQuery();
                if (rs.next()) {
                    rfqid = rs.getLong(1);
                }
                if (rs!=null) {
                    rs.close();
                }
                if (pstmt!=null) {
                    pstmt.close();
                }

                if (rfqid>0) {
                    // Insert new one
                    pstmt = con.prepareStatement("insert into " +
                                                 "tspidersjobdescription (rfqid, teamid, sdate, jobdescription) " +
                                                 "values(?,?,sysdate,empty_clob())");
                    pstmt.setLong(1, rfqid);
                    pstmt.setLong(2, teamid);
                    pstmt.executeUpdate();
                    if (pstmt!=null) {
                        pstmt.close();
                    }

                    // Now locate it and store the buffer
                    pstmt = conn.prepareStatement("select jobdescription from " +
                                                  "tspidersjobdescription where teamid=? and rfqid=? " +
                                                  "order by sdate desc FOR UPDATE");
                    pstmt.setLong(1, teamid);
                    pstmt.setLong(2, rfqid);
                    rs = pstmt.executeQuery();

                    if (rs.next()) {
                        clob = (CLOB) rs.getObject(1);
                        OutputStream out = ((CLOB) clob).getAsciiOutputStream();
                        out.write(description.getBytes());
                        out.flush();
                        out.close();
                        pstmt.close();
                        rs.close();
                    }

                    if (rs!=null) {
                        rs.close();
                    }
                    if (pstmt!=null) {
                        pstmt.close();
                    }

                    // Insert new one
                    pstmt = con.prepareStatement("insert into " +
                                                 "tspidersjobtitle (rfqid, teamid, sdate, jobtitle) " +
                                                 "values(?,?,sysdate,?)");
                    pstmt.setLong(1, rfqid);
                    pstmt.setLong(2, teamid);
                    pstmt.setString(3, title);
                    pstmt.executeUpdate();
                    if (pstmt!=null) {
                        pstmt.close();
                    }
                }

            }

        } catch (Exception e) {
            System.out.println("Exeption in saveSpiderTitleDescription : " + e.getMessage());
            if (rs!=null) {
                rs.close();
            }
            if (pstmt!=null) {
                pstmt.close();
            }
            throw new Exception("Exeption in saveSpiderTitleDescription : " + e.getMessage());
        } finally {
            if (rs!=null) {
                rs.close();
            }
            if (pstmt!=null) {
                pstmt.close();
            }
            con.close();
        }
    }

    public void saveSpiderTitle(long teamid, String department, String rfqrefno, String title) throws Exception, java.sql.SQLException {

        PreparedStatement pstmt=null;
        ResultSet rs=null;
        long rfqid=0;

        try {

            if (department!=null && department.length()>0 && rfqrefno!=null
                && rfqrefno.length()>0) {
                con = getDbConnection();

                // See if we have a job posted by that ID
                pstmt = con.prepareStatement("select id from " +
                                             "trfq where teamid=? and upper(department)=? and upper(rfqrefno)=?");
                pstmt.setLong(1, teamid);
                pstmt.setString(2, department.toUpperCase());
                pstmt.setString(3, rfqrefno.toUpperCase());
                rs = pstmt.executeQuery();
                if (rs.next()) {
                    rfqid = rs.getLong(1);
                }
                if (rs!=null) {
                    rs.close();
                }
                if (pstmt!=null) {
                    pstmt.close();
                }

                if (rfqid>0) {
                    // Insert new one
                    pstmt = con.prepareStatement("insert into " +
                                                 "tspidersjobtitle (rfqid, teamid, sdate, jobtitle) " +
                                                 "values(?,?,sysdate,?)");
                    pstmt.setLong(1, rfqid);
                    pstmt.setLong(2, teamid);
                    pstmt.setString(3, title);
                    pstmt.executeUpdate();
                    if (pstmt!=null) {
                        pstmt.close();
                    }
                }

            }

        } catch (Exception e) {
            System.out.println("Exeption in saveSpiderTitle : " + e.getMessage());
            if (rs!=null) {
                rs.close();
            }
            if (pstmt!=null) {
                pstmt.close();
            }
            throw new Exception("Exeption in saveSpiderTitle : " + e.getMessage());
        } finally {
            if (rs!=null) {
                rs.close();
            }
            if (pstmt!=null) {
                pstmt.close();
            }
            con.close();
        }
    }

    public void saveSpiderDescription(long teamid, String department, String rfqrefno, String description) throws Exception, java.sql.SQLException {

        PreparedStatement pstmt=null;
        ResultSet rs=null;
        long rfqid=0;
        Clob clob=null;

        try {

            if (department!=null && department.length()>0 && rfqrefno!=null
                && rfqrefno.length()>0) {
                con = getDbConnection();

                // See if we have a job posted by that ID
                pstmt = con.prepareStatement("select id from " +
                                             "trfq where teamid=? and upper(department)=? and upper(rfqrefno)=?");
                pstmt.setLong(1, teamid);
                pstmt.setString(2, department.toUpperCase());
                pstmt.setString(3, rfqrefno.toUpperCase());
                rs = pstmt.executeQuery();
                if (rs.next()) {
                    rfqid = rs.getLong(1);
                }
                if (rs!=null) {
                    rs.close();
                }
                if (pstmt!=null) {
                    pstmt.close();
                }

                if (rfqid>0) {
                    // Insert new one
                    pstmt = con.prepareStatement("insert into " +
                                                 "tspidersjobdescription (rfqid, teamid, sdate, jobdescription) " +
                                                 "values(?,?,sysdate,empty_clob())");
                    pstmt.setLong(1, rfqid);
                    pstmt.setLong(2, teamid);
                    pstmt.executeUpdate();
                    if (pstmt!=null) {
                        pstmt.close();
                    }

                    // Now locate it and store the buffer
                    pstmt = conn.prepareStatement("select jobdescription from " +
                                                  "tspidersjobdescription where teamid=? and rfqid=? " +
                                                  "order by sdate desc FOR UPDATE");
                    pstmt.setLong(1, teamid);
                    pstmt.setLong(2, rfqid);
                    rs = pstmt.executeQuery();

                    if (rs.next()) {
                        clob = (CLOB) rs.getObject(1);
                        OutputStream out = ((CLOB) clob).getAsciiOutputStream();
                        out.write(description.getBytes());
                        out.flush();
                        out.close();
                        pstmt.close();
                        rs.close();
                    }

                    if (rs!=null) {
                        rs.close();
                    }
                    if (pstmt!=null) {
                        pstmt.close();
                    }
                }

            }

        } catch (Exception e) {
            System.out.println("Exception in saveSpiderDescription : " + e.getMessage());
            if (rs!=null) {
                rs.close();
            }
            if (pstmt!=null) {
                pstmt.close();
            }
            throw new Exception("Exception in saveSpiderDescription : " + e.getMessage());
        } finally {
            if (rs!=null) {
                rs.close();
            }
            if (pstmt!=null) {
                pstmt.close();
            }
            con.close();
        }
    }

    public RSet getSpiderRecruiters(long teamid, String site) throws Exception, java.sql.SQLException {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Record summaryRecord;
        RSet websiteRecords = new RSet(10);

        try {
            con = getDbConnection();

            pstmt = con.prepareStatement("select groupname, trim(firstname||' '||lastname), " +
                                         "nvl(assign,0), nvl(sendemail,0), nvl(alarm,0), nvl(sale,0), " +
                                         "nvl(primarysale,0), nvl(recruiter,0), nvl(primaryrecruiter,0), " +
                                         "nvl(sendtimesheetemail,0),  recruiterid from tspidersrecruiters  where teamid=? and " +
                                         "upper(sitename)=? order by groupname, firstname, lastname ");

            pstmt.setLong(1, teamid);
            pstmt.setString(2, site.toUpperCase());

            rs = pstmt.executeQuery();
            while (rs.next()) {
                summaryRecord = new Record(11);
                summaryRecord.setField(0, rs.getString(1));
                summaryRecord.setField(1, rs.getString(2));
                summaryRecord.setField(2, rs.getInt(3) + "");
                summaryRecord.setField(3, rs.getInt(4) + "");
                summaryRecord.setField(4, rs.getInt(5) + "");
                summaryRecord.setField(5, rs.getInt(6) + "");
                summaryRecord.setField(6, rs.getInt(7) + "");
                summaryRecord.setField(7, rs.getInt(8) + "");
                summaryRecord.setField(8, rs.getInt(9) + "");
                summaryRecord.setField(9, rs.getInt(10) + "");
                summaryRecord.setField(10, rs.getLong(11) + "");
                websiteRecords.add(summaryRecord);
            }

            // Release everything we can
            if (rs!=null) {
                rs.close();
            }
            if (pstmt!=null) {
                pstmt.close();
            }

            System.out.println("Return from getSpiderRecruiters :\r\n" + websiteRecords);
            return websiteRecords;
        } catch (Exception e) {
            System.out.println("Exception in getSpiderRecruiters : " + e.getMessage());
            e.printStackTrace();
            throw new Exception("Exception in getSpiderRecruiters : " + e.getMessage());
        } finally {
            if (rs!=null) {
                rs.close();
            }
            if (pstmt!=null) {
                pstmt.close();
            }
            con.close();
        }
    }

    public int updateSpiderParams(long teamid, String oldsite, String site,
                                  String url,
                                  String username,
                                  String password,
                                  String active,
                                  String disable_edit,
                                  String activetimesheet,
                                  String orgid) throws Exception, java.sql.SQLException {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int retval = 0;

        try {
            con = getDbConnection();

            System.out.println("========= inside updateSpiderParams === " + oldsite + "====" + site);

            pstmt = con.prepareStatement("update tspiderswebsites set site=?, " +
                                         "url=?, username=?, password=?, active=?, DISABLE_EDIT=?, " +
                                         "active_timesheet=?, orgid=? where teamid=? and upper(site)=?");
            pstmt.setString(1, site);
            pstmt.setString(2, url);
            pstmt.setString(3, username);
            pstmt.setString(4, password);
            pstmt.setLong(5, new Long(active).longValue());
            pstmt.setLong(6, new Integer(disable_edit).intValue());
            pstmt.setInt(7, new Integer(activetimesheet).intValue());
            pstmt.setString(8, orgid);
            pstmt.setLong(9, teamid);
            pstmt.setString(10, oldsite.toUpperCase());

            pstmt.execute();
            pstmt.close();

            if (!site.equals(oldsite)) {
                // If the site name is now different then we need to update the recruiters field also...
                pstmt = con.prepareStatement("update TSPIDERSRECRUITERS set sitename=? where teamid=? " +
                                             "and upper(sitename)=?");
                pstmt.setString(1, site);
                pstmt.setLong(2, teamid);
                pstmt.setString(3, oldsite.toUpperCase());
                pstmt.execute();
                pstmt.close();
            }

            // Calculate the number of active sites we now have after this change
            pstmt = con.prepareStatement("select count(*) from tspiderswebsites where teamid=? and active=?");
            pstmt.setLong(1, teamid);
            pstmt.setLong(2, 1);
            rs = pstmt.executeQuery();
            if (rs.next()) {
                retval = rs.getInt(1);
            }

            // Now release everything we can
            if (pstmt!=null) {
                pstmt.close();
            }
            if (rs!=null) {
                rs.close();
            }
            if (con!=null) {
                con.close();
            }
            return retval;
        } catch (Exception e) {
            System.out.println("Exception in updateSpiderParams : " + e.getMessage());
            e.printStackTrace();
            throw new Exception("Exception in updateSpiderParams : " + e.getMessage());
        } finally {
            if (pstmt!=null) {
                pstmt.close();
            }
            if (con!=null) {
                con.close();
            }
        }
    }

    public int insertSpiderParams(long teamid,
                                  String site,
                                  String url,
                                  String username,
                                  String password,
                                  String active,
                                  String disable_edit,
                                  String activetimesheet,
                                  String orgid,
                                  String jobcompany) throws Exception, java.sql.SQLException {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int retval = 0;

        try {
            con = getDbConnection();
            System.out.println("========= inside insertSpiderParams === " + site + "====" + url);

            pstmt = con.prepareStatement("insert into tspiderswebsites " +
                                         "(site, url, username, password, active, DISABLE_EDIT, active_timesheet, orgid, JOBCOMPANY, teamid) values " +
                                         "(?,?,?,?,?,?,?,?,?,?)");
            pstmt.setString(1, site);
            pstmt.setString(2, url);
            pstmt.setString(3, username);
            pstmt.setString(4, password);
            pstmt.setLong(5, new Long(active).longValue());
            pstmt.setLong(6, new Integer(disable_edit).intValue());
            pstmt.setInt(7, new Integer(activetimesheet).intValue());
            pstmt.setString(8, orgid);
            pstmt.setString(9, jobcompany);
            pstmt.setLong(10, teamid);

            pstmt.execute();
            pstmt.close();

            // Calculate the number of active sites we now have after this change
            pstmt = con.prepareStatement("select count(*) from tspiderswebsites where teamid=? and active=?");
            pstmt.setLong(1, teamid);
            pstmt.setLong(2, 1);
            rs = pstmt.executeQuery();
            if (rs.next()) {
                retval = rs.getInt(1);
            }

            // Now release everything we can
            if (pstmt!=null) {
                pstmt.close();
            }
            if (rs!=null) {
                rs.close();
            }
            if (con!=null) {
                con.close();
            }
            return retval;
        } catch (Exception e) {
            System.out.println("Exception in updateSpiderParams : " + e.getMessage());
            e.printStackTrace();
            throw new Exception("Exception in updateSpiderParams : " + e.getMessage());
        } finally {
            if (pstmt!=null) {
                pstmt.close();
            }
            if (con!=null) {
                con.close();
            }
        }
    }

    public Boolean updateMYSQLTeam(long teamid, int active_spiders) throws Exception, java.sql.SQLException {
        PreparedStatement pstmt = null;

        try {
            con = getMysqlClickDbConnection();

            pstmt = con.prepareStatement("update tteam set active_spiders=? where id=?");
            pstmt.setInt(1, active_spiders);
            pstmt.setLong(2, teamid);
            pstmt.execute();

            if (pstmt!=null) {
                pstmt.close();
            }
            if (con!=null) {
                con.close();
            }

            return new Boolean(true);
        } catch (Exception e) {
            System.out.println("Exception in updateSpiderParams : " + e.getMessage());
            e.printStackTrace();
            throw new Exception("Exception in updateSpiderParams : " + e.getMessage());
        } finally {
            if (pstmt!=null) {
                pstmt.close();
            }
            if (con!=null) {
                con.close();
            }
        }
    }

    public Boolean updateSpiderRecruiters(long teamid, String site, String old_groupname, String groupname,
                                          String email_list) throws java.sql.SQLException, Exception {
        System.out.println("In updateSpiderRecruiters");
        System.out.println("Parameters : " + teamid + "," + site + "," + old_groupname + "," + groupname + "," +
                           email_list);

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            con = getDbConnection();

            // First need to zap all tspidersrecruiters records with given group name/team id
            if (old_groupname!=null) {
                if (old_groupname.compareTo("Anonymous Group")!=0) {
                    pstmt = con.prepareStatement("delete from tspidersrecruiters where teamid=? and " +
                                                 "upper(sitename)=? and " +
                                                 "groupname=?");
                } else {
                    pstmt = con.prepareStatement("delete from tspidersrecruiters where teamid=? and " +
                                                 "upper(sitename)=? and " +
                                                 "groupname is null");
                }
                pstmt.setLong(1, teamid);
                pstmt.setString(2, site.toUpperCase());

                if (old_groupname.compareTo("Anonymous Group")!=0) {
                    pstmt.setString(3, old_groupname);
                }
                pstmt.execute();
                pstmt.close();
            }

            // Now need to parse through allemails and insert groups for it.
            // The list holds eight '~'-separated sections, one per flag column.
            // then go through all emails for this site.... add a new record if
            // not already existing....
            System.out.println("[99]" + email_list);
            if (email_list!=null) {
                System.out.println("[100]" + email_list);
                String temp_ar[] = email_list.split("~", -1);
                System.out.println("split length:" + temp_ar.length);
                String[][] emailID = new String[8][];
                for (int i = 0; i < 8; i++) {
                    if (temp_ar[i].trim().length()!=0) {
                        emailID[i] = temp_ar[i].split(",");
                    }
                }
                System.out.println("before loop");
                for (int i = 0; i < 8; i++) {
                    if (temp_ar[i].length()!=0) {
                        for (int j = 0; j < emailID[i].length; j++) {
                            if (emailID[i][j].length()!=0) {
                                // Now ready to insert the record
                                long recID = new Long(emailID[i][j]).longValue();
                                pstmt = con.prepareStatement("select count(*) from tspidersrecruiters where " +
                                                             "teamid=? and " +
                                                             "upper(sitename)=? and " +
                                                             "groupname=? and " +
                                                             "recruiterid=? ");
                                pstmt.setLong(1, teamid);
                                pstmt.setString(2, site.toUpperCase());
                                pstmt.setString(3, groupname);
                                pstmt.setLong(4, recID);
                                rs = pstmt.executeQuery();
                                int exists = 0;
                                while (rs.next()) {
                                    exists = rs.getInt(1);
                                }

                                rs.close();
                                pstmt.close();

                                if (exists == 0){
                                    System.out.println("in insert new one");
                                    pstmt = con.prepareStatement("insert into tspidersrecruiters " +
                                                                 "( sitename, recruiterid, firstname, " +
                                                                 "lastname, email, teamid, groupname, " +
                                                                 "assign, sendemail, alarm, sale, " +
                                                                 "primarysale, recruiter, primaryrecruiter, sendtimesheetemail ) " +
                                                                 "values(?, ?, 'firstname','lastname', " +
                                                                 "'email', ?,?, ?,?,?,?, ?,?,?,?)");

                                    pstmt.setString(1, site);
                                    pstmt.setLong(2, recID);
                                    pstmt.setLong(3, teamid);
                                    pstmt.setString(4, groupname);
                                    if (i == 0){
                                        pstmt.setInt(5, 1);
                                    }else{
                                        pstmt.setInt(5, 0);
                                    }
                                    if (i == 1){
                                        pstmt.setInt(6, 1);
                                    }else{
                                        pstmt.setInt(6, 0);
                                    }
                                    if (i == 2){
                                        pstmt.setInt(7, 1);
                                    }else{
                                        pstmt.setInt(7, 0);
                                    }
                                    if (i == 3){
                                        pstmt.setInt(8, 1);
                                    }else{
                                        pstmt.setInt(8, 0);
                                    }
                                    if (i == 4){
                                        pstmt.setInt(9, 1);
                                    }else{
                                        pstmt.setInt(9, 0);
                                    }
                                    if (i == 5){
                                        pstmt.setInt(10, 1);
                                    }else{
                                        pstmt.setInt(10, 0);
                                    }
                                    if (i == 6){
                                        pstmt.setInt(11, 1);
                                    }else{
                                        pstmt.setInt(11, 0);
                                    }
                                    if (i == 7){
                                        pstmt.setInt(12, 1);
                                    }else{
                                        pstmt.setInt(12, 0);
                                    }
                                    pstmt.execute();
                                    pstmt.close();
                                }else{
                                    System.out.println("in updating ");
                                    int assign = 0;
                                    int sendemail = 0;
                                    int alarm = 0;
                                    int sale = 0;
                                    int primarysale = 0;
                                    int recruiter = 0;
                                    int primaryrecruiter = 0;
                                    int sendtimesheetemail = 0;
                                    pstmt = con.prepareStatement(" select assign, sendemail, alarm, sale, primarysale, recruiter, primaryrecruiter, sendtimesheetemail from tspidersrecruiters " +
                                                                 " where sitename=? and teamid=? and groupname=? and recruiterid=? " +
                                                                 " ");
                                    pstmt.setString(1, site);
                                    pstmt.setLong(2, teamid);
                                    pstmt.setString(3, groupname);
                                    pstmt.setLong(4, recID);
                                    ResultSet rset1 = pstmt.executeQuery();
                                    while (rset1.next()){
                                        assign = rset1.getInt(1);
                                        sendemail = rset1.getInt(2);
                                        alarm = rset1.getInt(3);
                                        sale = rset1.getInt(4);
                                        primarysale = rset1.getInt(5);
                                        recruiter = rset1.getInt(6);
                                        primaryrecruiter = rset1.getInt(7);
                                        sendtimesheetemail = rset1.getInt(8);
                                    }
                                    rset1.close();
                                    pstmt.close();
                                    if (i == 1){
                                        sendemail = 1;
                                    }
                                    if (i == 2){
                                        alarm = 1;
                                    }
                                    if (i == 3){
                                        sale = 1;
                                    }
                                    if (i == 4){
                                        primarysale = 1;
                                    }
                                    if (i == 5){
                                        recruiter = 1;
                                    }
                                    if (i == 6){
                                        primaryrecruiter = 1;
                                    }
                                    if (i == 7){
                                        sendtimesheetemail = 1;
                                    }


                                    System.out.println("[22222222]");
                                    pstmt = con.prepareStatement("update tspidersrecruiters set assign=?, sendemail=?, alarm=?, " +
                                                                 "sale=?, primarysale=?, recruiter=?, primaryrecruiter=?, sendtimesheetemail=? where sitename=? and " +
                                                                 "teamid=? and groupname=? and recruiterid=?  " +
                                                                 "");

                                    pstmt.setInt(1, assign);
                                    pstmt.setInt(2, sendemail);
                                    pstmt.setInt(3, alarm);
                                    pstmt.setInt(4, sale);
                                    pstmt.setInt(5, primarysale);
                                    pstmt.setInt(6, recruiter);
                                    pstmt.setInt(7, primaryrecruiter);
                                    pstmt.setInt(8, sendtimesheetemail);
                                    pstmt.setString(9, site);
                                    pstmt.setLong(10, teamid);
                                    pstmt.setString(11, groupname);
                                    pstmt.setLong(12, recID);

                                    pstmt.executeUpdate();
                                    pstmt.close();
                                }
                            }
                        }
                    }

                }
                // when updating, use recruiter.groupid and tspidersrecruiters.groupid
                // fill the first, last and email from recruiter table by groupid and recruiterid
                //Now Update of first last with what is in trecruiter for those corresponding records:
                pstmt = con.prepareStatement("update (select a.firstname afn, b.firstname bfn, a.lastname aln, b.lastname bln, " +
                                             " a.email ae, b.email be" +
                                             " from tspidersrecruiters a, trecruiter b " +
                                             " where a.teamid=? and a.sitename=? and a.groupname=? and" +
                                             " a.teamid=b.groupid and a.recruiterid=b.id) " +
                                             " set afn=bfn, aln=bln, ae=be");
                pstmt.setLong(1, teamid);
                pstmt.setString(2, site);
                pstmt.setString(3, groupname);
                pstmt.execute();
                pstmt.close();

            }// End of if(email_list!=null)
            System.out.println("Get to the end of updateSpiderRecruiters");
            return new Boolean(true);
        } catch (Exception e) {
            System.out.println("Exception in updateSpiderRecruiters : " + e.getMessage());
            e.printStackTrace();
            throw new Exception("Exception in updateSpiderRecruiters : " + e.getMessage());
        } finally {
            if (pstmt!=null) {
                pstmt.close();
            }
            con.close();
        }
    }

    // Gets a candidate id by his email
    public long getCandidateIDfromEmail(String email, long teamid) throws RemoteException {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        long candidateid = 0;

        try {
            if (email==null) {
                email = "";
            }

            con = getDbConnection();
            pstmt = con.prepareStatement("select id from tcandidate where nls_upper(email) = ? and teamid in (0,?)  order by teamid desc");
            pstmt.setString(1, email.toUpperCase());
            pstmt.setLong(2, teamid);
            rs = pstmt.executeQuery();
            if (rs.next()) {
                candidateid = rs.getLong(1);
            }

            pstmt.close();
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace(System.out);
            try {
                pstmt.close();
                rs.close();
                con.close();
            } catch (Exception e1) {}

            throw new RemoteException(e.getMessage());
        }

        return candidateid;
    }

    public double[] getDiscountsComp(long teamid,
                                     long comp_id)
                              throws java.sql.SQLException, Exception {
        double[] temp = new double[2];
        double[] prdsar = null;
        String unitstr = "";
        ResultSet rs = null;
        PreparedStatement pstmt = null;

        try {
            con = getDbConnection();

            pstmt = con.prepareCall("select decode(discount,null,-999999999,discount) discount, decode(discountpct,null,-999999999,discountpct) discountpct, DISCOUNT_TYPE from tcustomercompany where teamid = ? and id = ? ");
            pstmt.setLong(1, teamid);
            pstmt.setLong(2, comp_id);

            rs = pstmt.executeQuery();

            if (rs.next()) {
                double discount = rs.getDouble("discount");
                double discountpct = rs.getDouble("discountpct");
                int discount_type = rs.getInt("DISCOUNT_TYPE");
                double[] prds = {discount,
                                 discountpct,
                                 discount_type};
                prdsar = prds;
            }

            if (pstmt!=null) {
                pstmt.close();
            }
            if (rs!=null) {
                rs.close();
            }
            con.close();
        } catch (SQLException se) {
            se.printStackTrace(System.out);
            if (rs!=null) {
                rs.close();
            }
            if (pstmt!=null) {
                pstmt.close();
            }
            con.close();
            System.out.println("Error in getDiscountsComp  :  " + se);
            throw se;
        } catch (Exception e) {
            e.printStackTrace(System.out);
            if (rs!=null) {
                rs.close();
            }
            if (pstmt!=null) {
                pstmt.close();
            }
            con.close();
            System.out.println("Error in getDiscountsComp  :  " + e);
            throw e;
        }
        return prdsar;
    }

}
