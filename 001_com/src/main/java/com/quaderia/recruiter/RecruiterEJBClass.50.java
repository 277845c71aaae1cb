package com.quaderia.recruiter;

import com.quaderia.minerinfo.WebMinerSetting;
import com.quaderia.util.JDLocale;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {

    public WebMinerSetting getWebMinerSetting(
        long teamid,long webid,
        int criteriano,
        String username )
        throws Exception
    {
        Connection conn = getDbConnectionMiner();
        CallableStatement t_select = null;
        ResultSet t_slct  = null;
        String strSQL="";
        WebMinerSetting wset = new WebMinerSetting(teamid, webid,username,criteriano);
        try
        {
            strSQL="Select mandatory, priority, skills, notskills, states, zipcode, miles, location, rfqid  from "+
            " tharvestercriteria  where teamid=? and webid=? and username=? and criteriano=? ";
            t_select = conn.prepareCall(strSQL);
            t_select.setLong(1,teamid);
            t_select.setLong(2,webid);
            t_select.setString(3,username);
            t_select.setLong(4,criteriano);
            t_slct = t_select.executeQuery();
            while(t_slct.next())
            {
                int cnt=1;
                wset.mandatory=t_slct.getBoolean(cnt++);
                wset.priority=t_slct.getLong(cnt++);
                wset.setSkills(t_slct.getString(cnt++));
                wset.notskills=t_slct.getString(cnt++);
                if(wset.notskills==null)wset.notskills="";
                wset.setStates(t_slct.getString(cnt++));
                if(t_slct.getString(cnt)!=null)
                    wset.zipcode=t_slct.getString(cnt);
                cnt++;
                if(t_slct.getInt(cnt)>0) wset.miles=t_slct.getInt(cnt);
                cnt++;
                wset.location = t_slct.getString(cnt++);
                wset.rfqid = t_slct.getLong(cnt++);
            }
            t_slct.close();
            t_select.close();
            conn.close();
            return wset;
        }
        catch(Exception exc)
        {
            System.out.println("Err="+exc.getMessage());
            try
            {
                conn.close();
                t_select.close();
                t_slct.close();
            }
            catch(Exception ignore){
            }
            throw exc;
        }
    }

    public Vector getWebMinerSettingList(
        long teamid,
        long webid,
        String queue,
        String dbName,
        String username)
        throws Exception {
        Connection conn = getDbConnectionMiner();
        CallableStatement t_select = null;
        ResultSet t_slct  = null;
        CallableStatement st = null;
        String strSQL="";
        Vector rv = new Vector();
        try
        {
            strSQL = "Select criteriano, skills, notskills, states, mandatory, priority, pfirsttime, "+
            "resume_no, rfqno, rfqid, to_char(datelastsearch, 'mm/dd/yyyy'),zipcode,miles, location from tharvestercriteria"+
            " where teamid=? and webid=? and username=? ";
            t_select = conn.prepareCall(strSQL+" order by priority desc ");
            t_select.setLong(1,teamid);
            t_select.setLong(2,webid);
            t_select.setString(3,username);
            t_slct = t_select.executeQuery();
            while(t_slct.next())
            {
                int cnt=1;
                int criteriano=t_slct.getInt(cnt++);
                WebMinerSetting wset = new WebMinerSetting(
                teamid, webid,username,criteriano);
                wset.setSkills(t_slct.getString(cnt++));
                wset.notskills=t_slct.getString(cnt++);
                if(wset.notskills==null)wset.notskills="";
                wset.setStates(t_slct.getString(cnt++));
                wset.mandatory=t_slct.getBoolean(cnt++);
                wset.priority=t_slct.getLong(cnt++);
                wset.pfirsttime=t_slct.getLong(cnt++);
                wset.noofresumes=t_slct.getLong(cnt++);
                wset.rfqno=t_slct.getString(cnt++);
                wset.rfqid=t_slct.getLong(cnt++);
                if(t_slct.getString(cnt)!=null && t_slct.getString(cnt).length()>0)
                    wset.datelastsearch=t_slct.getString(cnt);
                else
                    wset.datelastsearch="01/01/1969";
                cnt++;
                if(t_slct.getString(cnt)!=null)
                    wset.zipcode=t_slct.getString(cnt);
                cnt++;
                if(t_slct.getInt(cnt)>0) wset.miles=t_slct.getInt(cnt);
                cnt++;
                wset.location = t_slct.getString(cnt++);
                rv.addElement(wset);
                if(wset.pfirsttime!=0 && wset.rfqid>0)
                {
                    st = conn.prepareCall(
                        "update tharvestercriteria set pfirsttime=0 "+
                        " where teamid=? and webid=? and rfqid=? and pfirsttime<>0 ");
                    st.setLong(1,teamid);
                    st.setLong(2,webid);
                    st.setLong(3,wset.rfqid);
                    st.executeUpdate();
                    st.close();
                }
            }
            t_slct.close();
            t_select.close();
            conn.close();
            return rv;
        }
        catch(Exception exc)
        {
            System.out.println("Err="+exc.getMessage());
            try
            {
                conn.close();
                t_select.close();
                t_slct.close();
                st.close();
            }
            catch(Exception ignore){
            }
            throw exc;
        }
    }

    public void updateJobHarvestEnable(long teamid, int groupid)
        throws Exception, SQLException {
        String statement = "";
        Connection connection = getMainDbConnection(groupid);
        PreparedStatement pstmt = null;
        try {
            statement = "Update trfq set harvest_enable=1 where teamid=? and harvest_enable=0";
            pstmt = connection.prepareStatement(statement);
            pstmt.setLong(1, teamid);
            pstmt.executeUpdate();
            pstmt.close();
            connection.close();
        }
        catch (SQLException sqle) {
            System.out.println("SQLException=" + sqle);
            if (pstmt != null)
                pstmt.close();
            connection.close();
            throw sqle;
        }
        catch (Exception exc) {
            System.out.println("Exception=" + exc);
            if (pstmt != null)
                pstmt.close();
            connection.close();
            throw exc;
        }
    }

    public Vector getWebMinerSettingListRecruiter(
        long teamid,
        long recruiterid,
        String queue,
        String dbName,
        String username)
        throws Exception {
        Connection conn = getDbConnectionMiner();
        CallableStatement t_select = null;
        ResultSet t_slct  = null;
        String strSQL="";
        Vector rv = new Vector();
        try
        {
            t_select = conn.prepareCall(
                "Select criteriano, skills, notskills, states, mandatory, priority, "+
                "pfirsttime, resume_no, rfqno, rfqid, 0,zipcode,miles, location "+
                " from tharvestercriteria where teamid=? and webid=? and username=? order by priority desc ");
            t_select.setLong(1,teamid);
            t_select.setLong(2,recruiterid);
            t_select.setString(3,username);
            t_slct = t_select.executeQuery();
            while(t_slct.next())
            {
                int cnt=1;
                int criteriano=t_slct.getInt(cnt++);
                WebMinerSetting wset = new WebMinerSetting(
                teamid, recruiterid,username,criteriano);
                wset.setSkills(t_slct.getString(cnt++));
                wset.notskills=t_slct.getString(cnt++);
                wset.setStates(t_slct.getString(cnt++));
                wset.mandatory=t_slct.getBoolean(cnt++);
                wset.priority=t_slct.getLong(cnt++);
                wset.pfirsttime=t_slct.getLong(cnt++);
                wset.noofresumes=t_slct.getLong(cnt++);
                wset.rfqno=t_slct.getString(cnt++);
                wset.rfqid=t_slct.getLong(cnt++);
                wset.harvestedresumes=t_slct.getLong(cnt++);
                if(t_slct.getString(cnt)!=null)
                    wset.zipcode=t_slct.getString(cnt);
                cnt++;
                if(t_slct.getInt(cnt)>0) wset.miles=t_slct.getInt(cnt);
                cnt++;
                wset.location = t_slct.getString(cnt++);
                rv.addElement(wset);
            }
            t_slct.close();
            t_select.close();
            conn.close();
            return rv;
        }
        catch(Exception exc)
        {
            System.out.println("Err="+exc.getMessage());
            try
            {
                conn.close();
                t_select.close();
                t_slct.close();
            }
            catch(Exception ignore)
            {
            }
            throw exc;
        }
    }

    /**
     * @return the CustomerNotes object for the customer, or null if there is none
     */
    public CustomerNotes getCustomerNote(long customerid, long noteid, long teamid)
        throws Exception, SQLException {
        String statement = "";
        Connection connection = getDbConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        CustomerNotes note = null;
        try {
            statement = "SELECT a.noteid, a.note, a.datecreated, a.recruiterid, a.type,a.rfqid, b.rfqno_team, c.id, c.firstname||' '||c.lastname as candname "+
            "FROM tcustomernotes a,trfq b, tcandidate c "+
            " WHERE a.customerid = ? and a.noteid = ? and a.recruiter_teamid=? and b.id(+)=a.rfqid and b.teamid(+)=a.recruiter_teamid and c.id(+)=a.candidateid and c.teamid(+)=a.recruiter_teamid ";
            pstmt = connection.prepareStatement(statement);
            pstmt.setLong(1, customerid);
            pstmt.setLong(2, noteid);
            pstmt.setLong(3, teamid);
            rs = pstmt.executeQuery();
            if (rs != null) {
                if (rs.next()) {
                    int cnt = 1;
                    note = new CustomerNotes();
                    note.customerid = customerid;
                    note.noteid = rs.getLong(cnt++);
                    note.note = getTextFromClob((Clob) rs
                        .getObject(cnt++));
                    note.datecreated = rs.getTimestamp(cnt++).getTime();
                    note.recruiterid = rs.getLong(cnt++);
                    note.type = rs.getInt(cnt++);
                    note.rfqid = rs.getLong(cnt++);
                    cnt++;
                    note.candidateid = rs.getLong(cnt++);
                    note.candname = rs.getString(cnt++);
                }
            }
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
            connection.close();
            return note;
        }
        catch (SQLException sqle) {
            System.out.println("Exception=" + sqle);
            if (rs != null) {
                rs.close();
                rs = null;
            }
            if (pstmt != null)
                pstmt.close();
            connection.close();
            throw sqle;
        }

    }

    private CustomerNotes[] getCustomerNotes(long customerid, int limit, long teamid, JDLocale ilocale)
        throws Exception, SQLException {
        String statement = "";
        String statement1="";
        Connection connection = getDbConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        CustomerNotes[] notes = null;
        try {
            statement = "SELECT /*+ first_rows index (a idx_tcuatomernotes_1) */ nvl(a.noteid, a.noteid), a.note, a.datecreated, a.recruiterid, "+
            "b.firstname, b.lastname, a.type, a.rfqid, c.rfqno_team, a.emailmergeid,type.name as TypeName, nvl(a.datemodified, a.datecreated) as datemodified,'customer',a.candidateid,d.teamid as cand_teamid, "+
            "d.firstname||' '||d.lastname as cand_name "+
            "FROM tcustomernotes a, trecruiter b,trfq c, tcandidate d, tactiontype type "+
            "WHERE a.customerid = ? and nvl(a.deleted,0)=0 and a.recruiterid = b.id and a.recruiter_teamid=? and c.id(+)=a.rfqid and c.teamid(+)=a.recruiter_teamid and d.id(+)=a.candidateid and d.teamid(+)=a.recruiter_teamid and a.type = type.id (+) and a.recruiter_teamid = type.teamid (+) ";
            if(limit!=0)
               statement=" SELECT * FROM ("+statement+" ORDER BY datemodified DESC) WHERE rownum<=? ";
            statement1 = "SELECT /*+ first_rows index(a IDX_TCANDNOTES_CONTACTID) */ nvl(a.noteid, a.noteid), a.note_clob, a.dateaction, a.recruiterid, "+
            "b.firstname, b.lastname, a.type, a.rfqid, c.rfqno_team, 0 as emailmergeid,N'', a.datecreated as datemodified,'candidate', "+
            "a.candidateid, d.teamid as cand_teamid, d.firstname||' '||d.lastname as cand_name "+
            "FROM tcandidatenotes a, trecruiter b, trfq c, tcandidate d "+
            "WHERE a.contactid = ? and nvl(a.deleted,0)=0 and a.recruiterid = b.id and a.recruiter_teamid=? and c.id(+)=a.rfqid and c.teamid(+)=a.recruiter_teamid and d.id(+)=a.candidateid and d.teamid(+)=a.recruiter_teamid ";
            if(limit!=0)
               statement1="SELECT * FROM ("+statement1+" ORDER BY datemodified DESC) WHERE rownum<=? ";
            statement = statement + " UNION ALL " + statement1;
            statement += " order by 12 desc";
            System.out.println("qry="+statement);
            int cntpr=1;
            pstmt = connection.prepareStatement(statement);
            pstmt.setLong(cntpr++, customerid);
            pstmt.setLong(cntpr++, teamid);
            if(limit!=0)
               pstmt.setInt(cntpr++,limit);

            pstmt.setLong(cntpr++, customerid);
            pstmt.setLong(cntpr++, teamid);
            if(limit!=0)
               pstmt.setInt(cntpr++,limit);
            rs = pstmt.executeQuery();
            Vector da = new Vector();
            if (rs != null) {
                while (rs.next() && (limit == 0 || da.size() != limit)) {
                    String type = rs.getString(13);
                    if(type.equals("customer"))
                    {
                    CustomerNotes cust = new CustomerNotes();
                    cust.type = rs.getInt(7);
                    String lastcontact = "";
                    if (cust.type == 1) {
                        lastcontact = "Last Attempt";
                    }
                    else if (cust.type == 2) {
                        lastcontact = "Last Reach";
                    }
                    else if (cust.type == 3) {
                        lastcontact = "Last Meeting";
                    }
                    else if (cust.type == 4) {
                        lastcontact = "Email Merge";
                    }
                    else if (cust.type == 7) {
                        lastcontact = "Incoming Call";
                    }
                    else if (cust.type == 8) {
                        lastcontact = "Outgoing Call";
                    }
                    else if (cust.type == 0) {
                        lastcontact = "";
                    }
                    else {
                        lastcontact = deNull(rs.getString("TypeName"));
                    }
                    if (lastcontact.equals(""))
                        lastcontact = "";
                    else {
                        lastcontact = "<b>[" + lastcontact + " on " +
                            ilocale.outputDate(new Date(rs.getTimestamp(3).
                            getTime())) + "]</b> ";
                    }

                    cust.customerid = customerid;
                    cust.note = lastcontact + getTextFromClob((Clob) rs.getObject(2));
                    cust.datecreated = rs.getTimestamp(3).getTime();
                    cust.emailmergeid = rs.getLong(10);
                    cust.noteid = rs.getLong(1);
                    cust.recruiterid = rs.getLong(4);
                    cust.firstname = rs.getString(5);
                    cust.lastname = rs.getString(6);
                    cust.rfqid = rs.getLong(8);
                    cust.jobrefno =  rs.getString(9);
                    cust.datemodified =  rs.getTimestamp(12);
                    cust.candidateid = rs.getLong(14);
                    cust.cand_teamid = rs.getLong(15);
                    cust.candname = rs.getString(16);
                    cust.remark = "contact";
                    da.addElement(cust);
                    }
                    else if(type.equals("candidate"))
                    {
                    String noteclob = getTextFromClob((Clob) rs.getObject(2));
                    CustomerNotes cand = new CustomerNotes();
                    cand.note = noteclob;
                    cand.noteid = rs.getLong(1);
                    cand.recruiterid=rs.getLong(4);
                    cand.firstname=rs.getString(5);
                    cand.lastname=rs.getString(6);
                    cand.type = rs.getInt(7);
                    cand.rfqid = rs.getLong(8);
                    cand.jobrefno =  rs.getString(9);
                    cand.datemodified =  rs.getTimestamp(12);
                    cand.candidateid = rs.getLong(14);
                    cand.cand_teamid = rs.getLong(15);
                    cand.candname = rs.getString(16);
                    cand.remark = "candidate";
                    da.addElement(cand);
                    }
                }
                rs.close();
                rs = null;
            }
            pstmt.close();
            pstmt = null;
            connection.close();
            notes = new CustomerNotes[da.size()];
            da.copyInto(notes);
            return notes;
        }
        catch (SQLException sqle) {
            System.out.println("SQLException=" + sqle);
            sqle.printStackTrace(System.out);
            if (rs != null) {
                rs.close();
                rs = null;
            }
            if (pstmt != null)
                pstmt.close();
            connection.close();
            throw sqle;
        }
        catch (Exception exc) {
            System.out.println("Exception=" + exc);
            exc.printStackTrace(System.out);
            if (rs != null) {
                rs.close();
                rs = null;
            }
            if (pstmt != null)
                pstmt.close();
            connection.close();
            throw exc;
        }

    }

    public CustomerNotes [] getCustomerNotes(long customerid, int limit,long teamid,long recruiterid)
        throws Exception, SQLException {
        String statement = "";
        String statement1="";
        Connection connection = getDbConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        CustomerNotes [] notes = null;
        try {
    //get the localedata from recruiter id
            String region_code = "en_US";
            String tz = "America/New_York";
            statement="select region_code, timezone from trecruiter where id=? and groupid=? ";
            pstmt = connection.prepareStatement(statement);
            pstmt.setLong(1, recruiterid);
            pstmt.setLong(2, teamid);
            rs = pstmt.executeQuery();
            if (rs != null) {
                if (rs.next()) {
                    if (rs.getString(1) != null && rs.getString(1).length()>0)
                        region_code= rs.getString(1);
                    if (rs.getString(2) != null && rs.getString(2).length()>0)
                        tz= rs.getString(2);
                }
            }
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;

            JDLocale ilocale = new JDLocale(region_code,
                3, 3,
                TimeZone.getTimeZone(tz),
                0, 0);

            statement = "SELECT /*+ first_rows index (a IDX_TCUATOMERNOTES_1) */ nvl(a.noteid, a.noteid), a.note, a.datecreated, a.recruiterid, "+
            "b.firstname, b.lastname, a.type, a.rfqid, c.rfqno_team, a.emailmergeid,type.name as TypeName, nvl(a.datemodified, a.datecreated) as datemodified,'customer',a.candidateid,d.teamid as cand_teamid, "+
            "d.firstname||' '||d.lastname as cand_name "+
            "FROM tcustomernotes a, trecruiter b,trfq c, tcandidate d, tactiontype type "+
            "WHERE a.customerid = ? and nvl(a.deleted,0)=0 and a.recruiterid = b.id and a.recruiter_teamid=? and c.id(+)=a.rfqid and c.teamid(+)=a.recruiter_teamid and d.id(+)=a.candidateid and d.teamid(+)=a.recruiter_teamid and a.type = type.id (+) and a.recruiter_teamid = type.teamid (+) ";
            if(limit!=0)
               statement=" SELECT * FROM ("+statement+" ORDER BY datemodified DESC) WHERE rownum<=? ";
            statement1 = "SELECT /*+ first_rows index(a IDX_TCANDNOTES_CONTACTID) */ nvl(a.noteid, a.noteid), a.note_clob, a.dateaction, a.recruiterid, "+
            "b.firstname, b.lastname, a.type, a.rfqid, c.rfqno_team, 0 as emailmergeid,N'', a.datecreated as datemodified,'candidate', "+
            "a.candidateid, d.teamid as cand_teamid, d.firstname||' '||d.lastname as cand_name "+
            "FROM tcandidatenotes a, trecruiter b, trfq c, tcandidate d "+
            "WHERE a.contactid = ? and nvl(a.deleted,0)=0 and a.recruiterid = b.id and a.recruiter_teamid=? and c.id(+)=a.rfqid and c.teamid(+)=a.recruiter_teamid and d.id(+)=a.candidateid and d.teamid(+)=a.recruiter_teamid ";
            if(limit!=0)
               statement1="SELECT * FROM ("+statement1+" ORDER BY datemodified DESC) WHERE rownum<=? ";
            statement = statement + " UNION ALL " + statement1;
            statement += " order by 12 desc";
            System.out.println("qry="+statement);
            int cntpr=1;
            pstmt = connection.prepareStatement(statement);
            pstmt.setLong(cntpr++, customerid);
            pstmt.setLong(cntpr++, teamid);
            if(limit!=0)
               pstmt.setInt(cntpr++,limit);
            pstmt.setLong(cntpr++, customerid);
            pstmt.setLong(cntpr++, teamid);
            if(limit!=0)
               pstmt.setInt(cntpr++,limit);
            rs = pstmt.executeQuery();
            Vector da = new Vector();
            if (rs != null) {
                while (rs.next() && (limit == 0 || da.size() != limit)) {
                    String type = rs.getString(13);
                    if(type.equals("customer"))
                    {
                    CustomerNotes cust = new CustomerNotes();
                    cust.type = rs.getInt(7);
                    String lastcontact = "";
                    if (cust.type == 1) {
                        lastcontact = "Last Attempt";
                    }
                    else if (cust.type == 2) {
                        lastcontact = "Last Reach";
                    }
                    else if (cust.type == 3) {
                        lastcontact = "Last Meeting";
                    }
                    else if (cust.type == 4) {
                        lastcontact = "Email Merge";
                    }
                    else if (cust.type == 7) {
                        lastcontact = "Incoming Call";
                    }
                    else if (cust.type == 8) {
                        lastcontact = "Outgoing Call";
                    }
                    else if (cust.type == 0) {
                        lastcontact = "";
                    }
                    else {
                        lastcontact = deNull(rs.getString("TypeName"));
                    }
                    if (lastcontact.equals(""))
                        lastcontact = "";
                    else {
                        lastcontact = "<b>[" + lastcontact + " on " +
                            ilocale.outputDate(new Date(rs.getTimestamp(3).
                            getTime())) + "]</b> ";
                    }

                    cust.customerid = customerid;
                    cust.note = lastcontact + getTextFromClob((Clob) rs.getObject(2));
                    cust.datecreated = rs.getTimestamp(3).getTime();
                    cust.emailmergeid = rs.getLong(10);
                    cust.noteid = rs.getLong(1);
                    cust.recruiterid = rs.getLong(4);
                    cust.firstname = rs.getString(5);
                    cust.lastname = rs.getString(6);
                    cust.rfqid = rs.getLong(8);
                    cust.jobrefno =  rs.getString(9);
                    cust.datemodified =  rs.getTimestamp(12);
                    cust.candidateid = rs.getLong(14);
                    cust.cand_teamid = rs.getLong(15);
                    cust.candname = rs.getString(16);
                    cust.remark = "contact";
                    da.addElement(cust);
                    }
                    else if(type.equals("candidate"))
                    {
                    String noteclob = getTextFromClob((Clob) rs.getObject(2));
                    CustomerNotes cand = new CustomerNotes();
                    cand.note = noteclob;
                    cand.noteid = rs.getLong(1);
                    cand.recruiterid=rs.getLong(4);
                    cand.firstname=rs.getString(5);
                    cand.lastname=rs.getString(6);
                    cand.type = rs.getInt(7);
                    cand.rfqid = rs.getLong(8);
                    cand.jobrefno =  rs.getString(9);
                    cand.datemodified =  rs.getTimestamp(12);
                    cand.candidateid = rs.getLong(14);
                    cand.cand_teamid = rs.getLong(15);
                    cand.candname = rs.getString(16);
                    cand.remark = "candidate";
                    da.addElement(cand);
                    }
                }
                rs.close();
                rs = null;
            }
            pstmt.close();
            pstmt = null;
            connection.close();
            notes = new CustomerNotes[da.size()];
            da.copyInto(notes);
            return notes;
        }
        catch (SQLException sqle) {
            System.out.println("SQLException=" + sqle);
            sqle.printStackTrace(System.out);
            if (rs != null) {
                rs.close();
                rs = null;
            }
            if (pstmt != null)
                pstmt.close();
            connection.close();
            throw sqle;
        }
        catch (Exception exc) {
            System.out.println("Exception=" + exc);
            exc.printStackTrace(System.out);
            if (rs != null) {
                rs.close();
                rs = null;
            }
            if (pstmt != null)
                pstmt.close();
            connection.close();
            throw exc;
        }
    }
}
