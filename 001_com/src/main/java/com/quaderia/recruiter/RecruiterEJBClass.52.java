package com.quaderia.recruiter;
import com.quaderia.robotadmin.ignoredEmails;
import com.quaderia.robotadmin.ignoredPhones;
import com.quaderia.superfinder.RSet;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.regex.Pattern;
import javax.ejb.SessionBean;
import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

public class RecruiterEJBClass implements SessionBean
{
    private Connection con;
    private PreparedStatement pstmt = null;

    Pattern WIERD_CHARACTERS = Pattern.compile("[^(\\p{Punct}|\\w)]", Pattern.CASE_INSENSITIVE);

    //Junk Phones//

    public RSet getTeamJunkTelephone(ignoredPhones ignored)
            throws Exception,SQLException
    {
        ResultSet rset = null;
        PreparedStatement statement = null;
        try{
            String phone="";
            String sql="";
            con = getDbConnection();

            if(ignored==null)
                return null;

            phone = ignored.phone==null?"":ignored.phone;
            if(phone.length()>0){
                sql="select phone,teamid from trobot_junk_phones where teamid=? and phone like ? order by phone";
                statement = con.prepareStatement(sql);
                statement.setLong(1,ignored.getTeamID());
                statement.setString(2,ignored.phone);

            }else{
                sql="select phone,teamid from trobot_junk_phones where teamid=? order by phone";
                statement = con.prepareStatement(sql);
                statement.setLong(1,ignored.getTeamID());
            }
            rset = statement.executeQuery();
            RSet rs1 = getCustomerListRSet(rset);
            rset.close();
            statement.close();
            con.close();
            return rs1;

        } catch(SQLException e){
            System.out.println("SQLException="+e);
            if(rset!=null)
                rset.close();
            if(statement!=null)
                statement.close();
            con.close();
            throw e;
        } catch(Exception e){
            System.out.println("Exception="+e);
            if(rset!=null)
                rset.close();
            if(statement!=null)
                statement.close();
            con.close();
            throw e;
        }
    }

    //Junk Emails//

    public Boolean insertTeamJunkEmails(ignoredEmails ignored)
            throws Exception,SQLException
    {
        boolean flag = false;
        try{
            String sql="";
            con = getDbConnection();

            if(ignored==null)
                return null;

            sql="insert into trobot_junk_emails values(?,?)";

            PreparedStatement statement = con.prepareStatement(sql);
            statement.setString(1,ignored.email);
            statement.setLong(2,ignored.getTeamID());
            flag = statement.execute();
            statement.close();
            con.close();
            return new Boolean(flag);
        } catch(SQLException e){
            System.out.println("SQLException="+e);
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        } catch(Exception e){
            System.out.println("SQLException="+e);
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        }
    }

    public Boolean deleteTeamJunkEmails(ignoredEmails ignored) throws Exception,SQLException
    {
        boolean flag = false;
        try{
            if(ignored==null)
                return null;

            con = getDbConnection();

            String sql="delete from trobot_junk_emails where teamid=? and upper(email)=?";
            PreparedStatement statement = con.prepareStatement(sql);
            statement.setLong(1,ignored.getTeamID());
            statement.setString(2,ignored.email.toUpperCase());
            flag = statement.execute();
            statement.close();
            con.close();
            return new Boolean(flag);
        } catch(SQLException e){
            System.out.println("SQLException="+e);
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        } catch(Exception e){
            System.out.println("Exception="+e);
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        }
    }

    public RSet getTeamJunkEmails(ignoredEmails ignored)
            throws Exception,SQLException
    {
        ResultSet rset = null;
        try{
            String email="";
            String sql="";

            if(ignored==null)
                return null;

            RSet rs = null;
            con = getDbConnection();

            email = ignored.email==null?"":ignored.email;
            PreparedStatement statement;
            if(email.length()>0){
                sql="select email,teamid from trobot_junk_emails where teamid=? and upper(email) like ? order by email";
                statement = con.prepareStatement(sql);
                statement.setLong(1,ignored.getTeamID());
                statement.setString(2,ignored.email.toUpperCase());

            }else{
                sql="select email,teamid from trobot_junk_emails where teamid=? order by email";
                statement = con.prepareStatement(sql);
                statement.setLong(1,ignored.getTeamID());
            }
            rset = statement.executeQuery();
            RSet rs1 = getCustomerListRSet(rset);
            rset.close();
            statement.close();
            con.close();
            return rs1;

        } catch(SQLException e){
            System.out.println("SQLException="+e);
            if(rset!=null)
                rset.close();
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        } catch(Exception e){
            System.out.println("Exception="+e);
            if(rset!=null)
                rset.close();
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        }
    }

    public void saveToEmailMergeBatch(TempletRequest emailmergeObj,long userID, int byteCount) throws RemoteException,SQLException {
        ResultSet rset = null;
        java.io.OutputStream os = null;
        java.io.ObjectOutputStream oos = null;

        long id = 0l;
        long time_entered = 0l;
        try {

            con = getDbConnection();

            try{
                time_entered = System.currentTimeMillis();
                String sql="insert into TEMAILMERGE_BATCH(TIME_ENTERED, RECRUITERID, BEING_PROCESSED, BYTES, TYPE, RFQID) values(?,?,?,empty_blob(),?,?)";
                pstmt=con.prepareStatement(sql);
                pstmt.setLong(1,time_entered);
                pstmt.setLong(2,userID);
                pstmt.setInt(3,0);
                pstmt.setInt(4, byteCount);
                pstmt.setLong(5, emailmergeObj.rfqid);
                pstmt.execute();
                pstmt.close();
            }catch(Exception ex) {
                pstmt.close();
                con.close();
                ex.printStackTrace();
                throw new RemoteException(ex.getMessage());
            }

            // Lock the new row and stream the serialized request into its blob
            pstmt =con.prepareStatement("select bytes from TEMAILMERGE_BATCH where TIME_ENTERED=? and RECRUITERID=? for update");
            pstmt.setLong(1,time_entered);
            pstmt.setLong(2,userID);

            rset = pstmt.executeQuery();
            if(rset.next()){
                oracle.sql.BLOB blob = ((OracleResultSet)rset).getBLOB(1);
                if (blob!= null){
                    os = blob.getBinaryOutputStream();
                    oos = new ObjectOutputStream(os);
                    oos.writeObject(emailmergeObj);
                    oos.flush();
                    oos.close();
                    os.close();
                }
            }
            rset.close();
            pstmt.close();
            con.close();

        } catch ( Exception ex) {
            try {
                if (rset!=null)
                    rset.close();
                if (os!= null)
                    os.close();
                if(oos!=null)
                    oos.close();

            } catch (Exception iex) {
                iex.printStackTrace();

            }
            pstmt.close() ;
            con.close();

            throw new RemoteException(ex.getMessage());
        }

    }


    //**********************************************
    // Spider System Related Functions
    //**********************************************

    public RSet getSpiderWebSitesList(long teamID ) throws Exception,SQLException {
        try{
            con = getDbConnection();
            String sql = "Select site, username, password, url, nvl(active,0),nvl(DISABLE_EDIT,0), nvl(active_timesheet,0), orgid from TSPIDERSWEBSITES where teamid=? order by upper(site)";
            PreparedStatement statement = con.prepareStatement(sql);
            statement.setLong(1,teamID);
            ResultSet rset = statement.executeQuery();
            RSet rs = getRSet(rset);
            rset.close();
            statement.close();
            con.close();
            return rs;
        } catch(SQLException e){
            System.out.println("SQLException="+e);
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        } catch(Exception e){
            System.out.println("SQLException="+e);
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        }

    }

    public void updateSpiderWebSite(String input[] ) throws Exception,SQLException {
        try{
            con = getDbConnection();

            long TeamID = new Long(input[0]).longValue();
            String strSite = input[2];
            String strUserName = input[3];
            String strPassWord = input[4];

            PreparedStatement pstmt = null;
            String sql =  "UPDATE Tspiderswebsites set password=? where site=? and username=? and teamid=?";
            pstmt = con.prepareStatement(sql);
            pstmt.setString(1,strPassWord);
            pstmt.setString(2,strSite);
            pstmt.setString(3,strUserName);
            pstmt.setLong(4,TeamID);
            pstmt.executeUpdate();
            pstmt.close();
            con.close();

        } catch(SQLException e){
            System.out.println("SQLException="+e);
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        } catch(Exception e){
            System.out.println("SQLException="+e);
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        }
    }


    public String getSpiderWebSiteProgramInfo(long teamID, String strSiteName ) throws Exception,SQLException {
        String calltypestr = new String();
        PreparedStatement preparedStatement = null ;
        ResultSet  rs = null;
        try{

            String sXML = "";

            sXML += "<?xml version=\"1.0\"  encoding=\"utf-8\" standalone=\"yes\" ?>";
            sXML += "<outertag>";
            sXML +=  "<info>";

            sXML += "<websitename>"+ strSiteName.trim() + "</websitename>";

            con = getDbConnection();

            preparedStatement = null;
            rs = null;

            preparedStatement = con.prepareStatement("select username, password from tspiderswebsites where teamid=? and upper(site)=?");
            preparedStatement.setLong(1, teamID);
            preparedStatement.setString(2, strSiteName.toUpperCase());
            rs = preparedStatement.executeQuery();

            if( rs.next() ) {
                sXML += "<username>" + rs.getString(1).trim() + "</username>";

                sXML += "<password>" + rs.getString(2).trim() + "</password>";
            }
            if( rs != null )
                rs.close();
            if( preparedStatement != null )
                preparedStatement.close();

            preparedStatement = null;
            rs = null;

            preparedStatement = con.prepareStatement("select smtpserver from tteam where id=?");
            preparedStatement.setLong(1, teamID);
            rs = preparedStatement.executeQuery();

            if( rs.next() ) {
                if( rs.getString(1) != null ) {
                    sXML += "<smtpserver>" + rs.getString(1).trim() + "</smtpserver>";
                }
                /* smtp server if there is one */
            }
            if( rs != null )
                rs.close();
            if( preparedStatement != null )
                preparedStatement.close();

            preparedStatement = null;
            rs = null;

            preparedStatement = con.prepareStatement("" +
                    "select a.recruiterid, a.firstname, a.lastname " +
                    "from tspidersrecruiters a, trecruiter b " +
                    "where a.teamid=? " +
                    "and upper(a.sitename)=? " +
                    "and a.assign=1 " +
                    "and a.recruiterid=b.id " +
                    "and b.groupid=a.teamid " +
                    "and b.active=1 ");
            preparedStatement.setLong(1, teamID);
            preparedStatement.setString(2, strSiteName.toUpperCase());
            rs = preparedStatement.executeQuery();

            while( rs.next() ) {
                sXML +=
                        "<assigntonewjobs>" +
                                rs.getLong(1) + "~" +
                                rs.getString(2).trim() + " " +
                                rs.getString(3).trim() + "</assigntonewjobs>";
            }
            if( rs != null )
                rs.close();
            if( preparedStatement != null )
                preparedStatement.close();
            preparedStatement = null;
            rs = null;

            preparedStatement = con.prepareStatement("" +
                    "select a.email " +
                    "from tspidersrecruiters a, trecruiter b " +
                    "where a.teamid=? " +
                    "and upper(a.sitename)=? " +
                    "and a.sendemail=1 " +
                    "and a.recruiterid=b.id " +
                    "and b.groupid=a.teamid " +
                    "and b.active =1 ");
            preparedStatement.setLong(1, teamID);
            preparedStatement.setString(2, strSiteName.toUpperCase());
            rs = preparedStatement.executeQuery();

            String notifyEmails = "";
            while( rs.next() ) {
                notifyEmails += rs.getString(1).trim() + "~";
            }
            sXML += "<emailstonotify>" + notifyEmails + "</emailstonotify>";

            if( rs != null )
                rs.close();
            if( preparedStatement != null )
                preparedStatement.close();
            preparedStatement = null;
            rs = null;

            preparedStatement = con.prepareStatement("" +
                    "select a.email " +
                    "from tspidersrecruiters a, trecruiter b " +
                    "where a.teamid=? " +
                    "and upper(a.sitename)=? " +
                    "and a.alarm=1 " +
                    "and a.recruiterid=b.id " +
                    "and b.groupid=a.teamid " +
                    "and b.active =1 ");
            preparedStatement.setLong(1, teamID);
            preparedStatement.setString(2, strSiteName.toUpperCase());
            rs = preparedStatement.executeQuery();

            String alarmEmails = "";
            while( rs.next() ) {
                alarmEmails += rs.getString(1).trim() + "~";
            }

            alarmEmails += "alarm.one@support.example~alarm.two@support.example~alarm.three@support.example~";
            sXML += "<alarmemails>" + alarmEmails + "</alarmemails>";

            if( rs != null )
                rs.close();
            if( preparedStatement != null )
                preparedStatement.close();
            preparedStatement = null;
            rs = null;

            preparedStatement = con.prepareStatement("" +
                    "select a.email " +
                    "from tspidersrecruiters a, trecruiter b " +
                    "where a.teamid=? " +
                    "and upper(a.sitename)=? " +
                    "and a.sendtimesheetemail=1 " +
                    "and a.recruiterid=b.id " +
                    "and b.groupid=a.teamid " +
                    "and b.active =1 ");
            preparedStatement.setLong(1, teamID);
            preparedStatement.setString(2, strSiteName.toUpperCase());
            rs = preparedStatement.executeQuery();

            String timesheetEmails = "";
            while( rs.next() ) {
                timesheetEmails += rs.getString(1).trim() + "~";
            }
            timesheetEmails += "timesheets@support.example~";
            sXML += "<timesheetemails>" + timesheetEmails + "</timesheetemails>";

            if( rs != null )
                rs.close();
            if( preparedStatement != null )
                preparedStatement.close();
            preparedStatement = null;
            rs = null;

            preparedStatement = con.prepareStatement("select firstname, lastname from trecruiter where groupid=?");
            preparedStatement.setLong(1, teamID);
            rs = preparedStatement.executeQuery();

            String firstnameString = "";
            String lastnameString = "";
            while(rs.next()) {
                firstnameString += rs.getString(1).trim()+"~";
                lastnameString += rs.getString(2).trim()+"~";
            }
            firstnameString = replaceString(firstnameString, "<", " ");
            firstnameString = replaceString(firstnameString, ">", " ");
            firstnameString = replaceString(firstnameString, "&", " and ");
            firstnameString = WIERD_CHARACTERS.matcher(firstnameString).replaceAll(" ");
            lastnameString = replaceString(lastnameString, "<", " ");
            lastnameString = replaceString(lastnameString, ">", " ");
            lastnameString = replaceString(lastnameString, "&", " and ");
            lastnameString = WIERD_CHARACTERS.matcher(lastnameString).replaceAll(" ");

            sXML += "<recruiterfirstname>" + firstnameString+ "</recruiterfirstname>";
            sXML += "<recruiterlastname>" + lastnameString+ "</recruiterlastname>";

            if( rs != null )
                rs.close();
            if( preparedStatement != null )
                preparedStatement.close();
            preparedStatement = null;
            rs = null;

            preparedStatement = con.prepareStatement("select firstname, lastname from tcustomer where teamid=? and companyname_index=? and type=1");
            preparedStatement.setLong(1, teamID);
            preparedStatement.setString(2, strSiteName.toUpperCase());
            rs = preparedStatement.executeQuery();

            firstnameString = "";
            lastnameString = "";
            while(rs.next()) {
                firstnameString += rs.getString(1).trim()+"~";
                lastnameString += rs.getString(2).trim()+"~";
            }
            firstnameString = replaceString(firstnameString, "<", " ");
            firstnameString = replaceString(firstnameString, ">", " ");
            firstnameString = replaceString(firstnameString, "&", " and ");
            firstnameString = WIERD_CHARACTERS.matcher(firstnameString).replaceAll(" ");
            lastnameString = replaceString(lastnameString, "<", " ");
            lastnameString = replaceString(lastnameString, ">", " ");
            lastnameString = replaceString(lastnameString, "&", " and ");
            lastnameString = WIERD_CHARACTERS.matcher(lastnameString).replaceAll(" ");

            sXML += "<managerfirstname>" + firstnameString+ "</managerfirstname>";
            sXML += "<managerlastname>" + lastnameString+ "</managerlastname>";

            if( rs != null )
                rs.close();
            if( preparedStatement != null )
                preparedStatement.close();
            preparedStatement = null;
            rs = null;

            preparedStatement = con.prepareStatement("select ignoredname from tspidersignorednames");
            rs = preparedStatement.executeQuery();
            String ignoredNames = "";
            while(rs.next()) {
                ignoredNames += rs.getString(1).trim()+"~";
            }
            sXML += "<ignoredname>" + ignoredNames+ "</ignoredname>";

            if( rs != null )
                rs.close();
            if( preparedStatement != null )
                preparedStatement.close();
            preparedStatement = null;
            rs = null;

            sXML +=  "</info>";
            sXML += "</outertag>";

            return sXML;

        } catch( Exception ex )	{
            System.out.println("Exeption in getSpiderWebSiteProgramInfo : " + ex);
            if( rs != null )
                rs.close();
            if( preparedStatement != null )
                preparedStatement.close();
            throw new Exception("Error executing getSpiderWebSiteProgramInfo()",ex);
        } finally {
            if( rs != null )
                rs.close();
            if( preparedStatement != null )
                preparedStatement.close();
            con.close();
        }
    }

    // Alarm Emails //

    public Boolean insertAlarmEmails(ignoredEmails ignored)
            throws Exception,SQLException
    {
        boolean flag = false;
        try{
            String sql="";
            con = getDbConnection();

            if(ignored==null)
                return null;

            sql="insert into talarm_emails values(?,?)";

            PreparedStatement statement = con.prepareStatement(sql);
            statement.setString(1,ignored.email);
            statement.setLong(2,ignored.getTeamID());
            flag = statement.execute();
            statement.close();
            con.close();
            return new Boolean(flag);
        } catch(SQLException e){
            System.out.println("SQLException="+e);
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        } catch(Exception e){
            System.out.println("SQLException="+e);
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        }
    }

    public Boolean deleteAlarmEmails(ignoredEmails ignored) throws Exception,SQLException
    {
        boolean flag = false;
        try{
            if(ignored==null)
                return null;

            con = getDbConnection();

            String sql="delete from talarm_emails where teamid=? and upper(email)=?";
            PreparedStatement statement = con.prepareStatement(sql);
            statement.setLong(1,ignored.getTeamID());
            statement.setString(2,ignored.email.toUpperCase());
            flag = statement.execute();
            statement.close();
            con.close();
            return new Boolean(flag);
        } catch(SQLException e){
            System.out.println("SQLException="+e);
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        } catch(Exception e){
            System.out.println("Exception="+e);
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        }
    }

    public RSet getAlarmEmails(ignoredEmails ignored)
            throws Exception,SQLException
    {
        ResultSet rset = null;
        try{
            String email="";
            String sql="";

            if(ignored==null)
                return null;

            RSet rs = null;
            con = getDbConnection();

            email = ignored.email==null?"":ignored.email;
            PreparedStatement statement;
            if(email.length()>0){
                sql="select email,teamid from talarm_emails where teamid=? and upper(email) like ? order by email";
                statement = con.prepareStatement(sql);
                statement.setLong(1,ignored.getTeamID());
                statement.setString(2,ignored.email.toUpperCase());

            }else{
                sql="select email,teamid from talarm_emails where teamid=? order by email";
                statement = con.prepareStatement(sql);
                statement.setLong(1,ignored.getTeamID());
            }
            rset = statement.executeQuery();

            RSet rs1 = getCustomerListRSet(rset);
            rset.close();
            statement.close();
            con.close();
            return rs1;

        } catch(SQLException e){
            System.out.println("SQLException="+e);
            if(rset!=null)
                rset.close();
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        } catch(Exception e){
            System.out.println("Exception="+e);
            if(rset!=null)
                rset.close();
            if(pstmt!=null)
                pstmt.close();
            con.close();
            throw e;
        }
    }

}
