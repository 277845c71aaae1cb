package com.quaderia.recruiter;
import com.quaderia.shared.Application;
import com.quaderia.shared.CacheServer_Stub;
import com.quaderia.shared.ImageUtil;
import com.quaderia.shared.NamedServer;
import com.quaderia.util.JDUtils;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.StringTokenizer;
import javax.ejb.SessionBean;
import oracle.sql.CLOB;

public class RecruiterEJBClass implements SessionBean
{
    private Connection con;

    private PreparedStatement pstmt = null;


    public Long insertTeam(TeamObject teamObj) throws RemoteException,SQLException
    {
        PreparedStatement stmt;
        ResultSet rs;

        long teamId = 0;

        try
        {
            con = getDbConnection();

            stmt = con.prepareStatement(   "SELECT teamid.nextval ID " +
                                           " FROM dual ",
                                           ResultSet.TYPE_SCROLL_INSENSITIVE,
                                           ResultSet.CONCUR_READ_ONLY );

            rs = stmt.executeQuery();

            if (rs.next())
            {
                teamId = rs.getLong(1);
            }

            stmt.close();

            stmt = con.prepareStatement(
                " INSERT INTO tteam ( id, company,department, password " +
                                     ", noteprivacy, admin_id " +
                                     ", discount_pct, no_of_licences, domain_name) " +
                " VALUES(?,?,?,?,?,?,?,?,?)");

            stmt.setLong(1,teamId);
            stmt.setString(2, teamObj.getCompany() );
            stmt.setString(3, teamObj.getDepartment() );
            stmt.setString(4, teamObj.getPassword() );
            stmt.setInt(5, teamObj.getNotePrivacy() );
            stmt.setLong(6, teamObj.getADMINID() );
            stmt.setDouble(7, teamObj.getDiscountPct() );
            stmt.setInt(8, teamObj.getNoOfLicences() );
            stmt.setString(9, teamObj.domain_name );
            stmt.execute();
            stmt.close();

            rs.close();
            con.close();

            return new Long( teamId );

        }
        catch (SQLException e)
        {
            System.out.println("Exception = " + e );
            con.close();
            System.out.println("SQLException : Connection is Closed");
            System.out.println("SQLException = " + e.getMessage());
            throw e;
        }
        catch (Exception e)
        {
            System.out.println("Exception = " + e );
            pstmt.close();
            con.close();

            System.out.println("RemoteException : Connection is Closed");
            System.out.println("RemoteException = " + e.getMessage());

            throw new RemoteException(e.getMessage());
        }
    }


    public boolean updateTeamInClickDatabase( TeamObject teamObj, long teamId) throws RemoteException,SQLException
    {


        String errorString = "";
        PreparedStatement clickstmt=null;
        try
        {
            con = getMysqlClickDbConnection();
            System.out.println("updating mysql click db");
            clickstmt=con.prepareStatement( "update tteam set company=?,department=? where id =?" );;
            clickstmt.setString( 1, teamObj.getCompany() );
            clickstmt.setString( 2, teamObj.getDepartment() );
            clickstmt.setLong( 3, teamObj.getID() );
            clickstmt.execute();
            clickstmt.close();
            con.close();
            return true;

        }catch (SQLException se)
        {
            se.printStackTrace();
            clickstmt.close();
            con.close();
            throw se;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            clickstmt.close();
            con.close();
            throw new RemoteException(e.getMessage());
        }

    }

    public boolean updateLeaderInClickDatabase( TeamObject teamObj, int mode) throws RemoteException,SQLException
    {
        String errorString = "";
        PreparedStatement clickstmt=null;
        try
        {
            con = getMysqlClickDbConnection();
            System.out.println("updating mysql Leader click db");
            if (mode==2) {
                clickstmt=con.prepareStatement( "UPDATE trecruiter set active=0 where groupID=? and (leader & 4096)=0 and id<>688" );
                clickstmt.setLong( 1, teamObj.getID() );
                clickstmt.execute();
                clickstmt.close();
                StringTokenizer idList      = new StringTokenizer(teamObj.getCompany(), ",");
                while(idList.hasMoreTokens())
                {
                    String str = idList.nextToken().trim();
                    long id = new Long(str).longValue();
                    clickstmt = con.prepareStatement( "UPDATE trecruiter set active=1 where groupID=? AND id=?" );
                    clickstmt.setLong( 1, teamObj.getID() );
                    clickstmt.setLong( 2, id);
                    clickstmt.execute();
                    clickstmt.close();
                }
            }
            else if (mode == 1 ) {
                for (int i =0; i < teamObj.entitlements.length; i++ )

                {
                    clickstmt = con.prepareStatement( " UPDATE  trecruiter set leader =? where groupID=? and id=?" );
                    clickstmt.setInt( 1, teamObj.entitlements[ i ] );
                    clickstmt.setLong( 2, teamObj.getID() );
                    clickstmt.setLong( 3, teamObj.adminids[ i ] );
                    clickstmt.execute();

                    clickstmt.close();

                }
            }

            con.close();
            return true;
        }catch (SQLException se)
        {
            System.out.println(se.getMessage());
            se.printStackTrace();
            clickstmt.close();
            con.close();
            throw se;
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
            clickstmt.close();
            con.close();
            throw new RemoteException(e.getMessage());
        }
    }
    public Boolean updateTeam(TeamObject teamoObj, long teamId) throws RemoteException,SQLException
    {
        con = getDbConnection();
        PreparedStatement updateCustomerstmt=null;
        long user_teamid = 0;
        ResultSet rs = null;
        String sql = "";
        int bitand_team_options = 0;
        try
        {


           sql = "select bitand(team_options, 32) from tteam where id=?";
            updateCustomerstmt = con.prepareStatement(sql);
            updateCustomerstmt.setLong(1,teamoObj.getID() );
            rs = updateCustomerstmt.executeQuery();

            if(rs.next()) {
                bitand_team_options = rs.getInt(1);
            }

            rs.close();
            updateCustomerstmt.close();

            sql = " UPDATE  tteam SET company = ? " +
                                     ",department = ? " +
                                     ",password = ? " +
                                     ",noteprivacy = ? " +
                                     ",discount_pct = ? " +
                                     ",no_of_licences = ?" +
                                     ", admin_id = ? " +
                                     ",exclude_emp_default = ? " +
                                     ",candinfochange = ? " +
                                     ",em_canlookup_link = ? " +
                                     ",em_caninterested_link = ? " +
                                     ",EMAILMERGE_SMTPSERVER = ? " +
                                     ",EM_OPTOUT_LINK = ? " +
                                     ",eeo_activity_option = ? " +
                                     ",eeo_applying_cand_option = ? " +
                                     ",eeo_interested_option = ? " +
                                     ",eeo_portal_option = ? " +
                                     ",team_options = ? " +
                                     ", website_url = ?" +
                                     ", email_server_ip = ?" +
                                     ", email_server_name = ?" +
                                     ", email_server_port = ?" +
                                     ", address1 = ?" +
                                     ", address2 = ?" +
                                     ", city = ?" +
                                     ", state = ?" +
                                     ", zipcode = ?" +
                                     ", phone = ?" +
                                     ", fax = ?" +
                                     ", companyemail = ?" +
                                     ", EM_OPTOUT_LINK_CONTACT = ?" +
                                     ", company_profile = empty_clob()" +
                                     ", email_server_save_option = ?" +
                                     ", default_harvester_noassign= ?" +
                                     ", default_diva_mail=?" +
                                     ", default_nopost=?" +
                                     ", default_harvester_noschedule=?" +
                                     ", default_autofill_job_inst=?" +
                                     ", allow_womapping_search=?" +
                                     ", strtimezone=?" +
                                     ", region_code=?" +
                                     ", use_candidate_portal=?" +
                                     ", use_diva_financials=?" +
                                     " where  ID = ? ";

            System.out.println("eeo_activity_option =" + teamoObj.eeo_activity_option);

            updateCustomerstmt = con.prepareStatement( sql );
            int i=1;
            updateCustomerstmt.setString( i++, teamoObj.getCompany() );
            updateCustomerstmt.setString( i++, teamoObj.getDepartment() );
            updateCustomerstmt.setString( i++, teamoObj.getPassword() );
            updateCustomerstmt.setInt( i++, teamoObj.getNotePrivacy() );
            updateCustomerstmt.setDouble( i++, teamoObj.getDiscountPct() );
            updateCustomerstmt.setInt( i++, teamoObj.getNoOfLicences() );
            updateCustomerstmt.setLong( i++, teamoObj.getADMINID() );
            updateCustomerstmt.setInt( i++, teamoObj.getExcludeEmpDefault() );
            updateCustomerstmt.setInt( i++, teamoObj.getCandInfoChange() );
            updateCustomerstmt.setInt( i++, teamoObj.getEmailMergeLink() );
            updateCustomerstmt.setInt( i++, teamoObj.getEmailMergeCanInterestedLink( ) );
            updateCustomerstmt.setString( i++, teamoObj.smtp_server );
            updateCustomerstmt.setInt( i++, teamoObj.EmailMergeOptOutLink );
            updateCustomerstmt.setInt( i++, teamoObj.eeo_activity_option );
            updateCustomerstmt.setInt( i++, teamoObj.eeo_applying_cand_option );
            updateCustomerstmt.setInt( i++, teamoObj.eeo_interested_option );
            updateCustomerstmt.setInt( i++, teamoObj.eeo_portal_option );
            updateCustomerstmt.setLong( i++, teamoObj.team_options );
            updateCustomerstmt.setString( i++, teamoObj.website_url );
            updateCustomerstmt.setString( i++, teamoObj.email_server_ip );
            updateCustomerstmt.setString( i++, teamoObj.email_server_name );
            updateCustomerstmt.setString( i++, teamoObj.email_server_port );
            updateCustomerstmt.setString( i++, teamoObj.address1 );
            updateCustomerstmt.setString( i++, teamoObj.address2 );
            updateCustomerstmt.setString( i++, teamoObj.city );
            updateCustomerstmt.setString( i++, teamoObj.state );
            updateCustomerstmt.setString( i++, teamoObj.zipcode );
            updateCustomerstmt.setString( i++, teamoObj.phone );
            updateCustomerstmt.setString( i++, teamoObj.fax );
            updateCustomerstmt.setString( i++, teamoObj.company_email );
            updateCustomerstmt.setInt( i++, teamoObj.EmailMergeOptOutLink_Contact );
            updateCustomerstmt.setInt( i++, teamoObj.email_server_save_option );
            updateCustomerstmt.setInt( i++, teamoObj.default_harvester_noassign );
            updateCustomerstmt.setInt( i++, teamoObj.default_diva_mail );
            updateCustomerstmt.setInt( i++, teamoObj.default_nopost );
            updateCustomerstmt.setInt( i++, teamoObj.default_harvester_noschedule );
            updateCustomerstmt.setInt( i++, teamoObj.default_autofill_job_instructions );
            updateCustomerstmt.setInt( i++, teamoObj.allow_womapping_search );
            if (teamoObj.timezone==null) {
                updateCustomerstmt.setString( i++, "");
            }
            else {
                updateCustomerstmt.setString( i++, teamoObj.timezone.getID());
            }

            updateCustomerstmt.setString( i++, teamoObj.region_code );

            //values of 10 and above also request a job resync; the stored option drops that offset
            int tmp = teamoObj.user_candidate_portal >= 10 ? teamoObj.user_candidate_portal - 10 : teamoObj.user_candidate_portal;
            updateCustomerstmt.setInt( i++, tmp );

            updateCustomerstmt.setInt( i++, teamoObj.use_diva_financials );
            updateCustomerstmt.setLong( i++, teamoObj.getID() );

            System.out.println("SAVING22 ==  teamoObj.email_server_save_option=" + teamoObj.email_server_save_option );



            updateCustomerstmt.execute();
            updateCustomerstmt.close();

            if (teamoObj.use_diva_financials ==1) {
                //before inserting we need to make sure this team doesn't have any records in the tteam_billing_variables table
                String sql_cnt = "select count(*) from tteam_billing_variables where teamid=?";

                updateCustomerstmt = con.prepareStatement(sql_cnt);
                updateCustomerstmt.setLong(1,teamoObj.getID());
                rs = updateCustomerstmt.executeQuery();
                int gotit=0;
                if (rs.next()) {
                    gotit = rs.getInt(1);
                }
                rs.close();
                updateCustomerstmt.close();

                if (gotit==0) {
                    sql = "insert into tteam_billing_variables(TEAMID, DAYS_PER_YEAR, INITIAL_INVOICEID,INVOICEDATE_METHOD, ALTERNATE_BIWEEKLY_WEEK, CERTIFICATION_TIMESHEET_HM, CERTIFICATION_EXPENSE_HM, CERTIFICATION_TIMESHEET_CAND, CERTIFICATION_EXPENSE_CAND) " +
                            "values (?,225,1,null,null,null,null,null,null)";
                    updateCustomerstmt = con.prepareStatement(sql);
                    updateCustomerstmt.setLong(1,teamoObj.getID());
                    updateCustomerstmt.executeUpdate();
                    updateCustomerstmt.close();
                }
                //before inserting we need to make sure this team doesn't have any records in the tteam_billing_overhead table
                sql_cnt = "select count(*) from tteam_billing_overhead where teamid=?";

                updateCustomerstmt = con.prepareStatement(sql_cnt);
                updateCustomerstmt.setLong(1,teamoObj.getID());
                rs = updateCustomerstmt.executeQuery();
                int gotit1=0;
                if (rs.next()) {
                    gotit1 = rs.getInt(1);
                }

                rs.close();
                updateCustomerstmt.close();
                if (gotit1==0) {
                    sql = "insert into tteam_billing_overhead(TEAMID, START_DATE, END_DATE, SALARY_RANGE_START, SALARY_RANGE_END, INSURANCE, W2, VACATION, CORP_INSURANCE, K401, PER_DIEM, C2C) " +
                            "values (?,'01-jan-1960',null,0,99999999,0.13,0.12,0,0,0,0,0)";
                    updateCustomerstmt = con.prepareStatement(sql);
                    updateCustomerstmt.setLong(1,teamoObj.getID());
                    updateCustomerstmt.executeUpdate();
                    updateCustomerstmt.close();
                }
            }
            if (teamoObj.user_candidate_portal >= 10) {
                System.out.println("in updating job posted status");
                sql = "update trfq set sync_required=2 " +
                        "where teamid=? and jobstatus=0 and nvl(jobdivapost,0)>0 ";
                updateCustomerstmt = con.prepareStatement(sql);
                updateCustomerstmt.setLong(1,teamoObj.getID());
                updateCustomerstmt.executeUpdate();
                updateCustomerstmt.close();
                teamoObj.user_candidate_portal -= 10;
            }

            sql = "select company_profile from tteam where id=? " +
                    "FOR UPDATE";

            updateCustomerstmt = con.prepareStatement(sql);
            updateCustomerstmt.setLong( 1, teamoObj.getID() );
            rs = updateCustomerstmt.executeQuery();

            if ( rs.next() )
            {
                CLOB clob = (CLOB) rs.getObject(1);

                OutputStream out = clob.getAsciiOutputStream( );

                out.write(teamoObj.company_profile.getBytes());

                out.flush();
                out.close();
            }
            rs.close();
            updateCustomerstmt.close();


            for (int j =0; j < teamoObj.entitlements.length; j++ )
            {
                updateCustomerstmt = con.prepareStatement( " UPDATE  trecruiter set leader =? where groupid=? and id=?" );
                updateCustomerstmt.setInt( 1 , teamoObj.entitlements[j] );
                updateCustomerstmt.setLong( 2 , teamoObj.getID() );
                updateCustomerstmt.setLong( 3 , teamoObj.adminids[ j ]);
                updateCustomerstmt.execute();
                updateCustomerstmt.close();

            }


            if (bitand_team_options==0 && (teamoObj.team_options & 32) > 0)
            {
                sql = "update trecruiter set permission_recruiter=permission_recruiter+16384 " +
                        "where groupid=? " +
                        "and bitand(permission_recruiter,16384)=0";

                updateCustomerstmt = con.prepareStatement(sql);
                updateCustomerstmt.setLong(1, teamoObj.getID());
                updateCustomerstmt.execute();
                updateCustomerstmt.close();
            }

            // Inserting into TCUSTOMER and TCUSTOMERADDRESS

            CacheServer_Stub cs = (CacheServer_Stub) NamedServer.findService("CacheServer");
            for(int x = 0; x < teamoObj.entitlements.length;x++)
            {
                if (0 != (teamoObj.entitlements[x] & 32))
                {
                    sql = " SELECT firstname, lastname, company, department, address1," +
                            "address2, city, state, zipcode, workphone, homephone, cellphone, countryid," +
                            "email, privatename, active, groupid FROM trecruiter where id=?";

                    updateCustomerstmt = con.prepareStatement(sql);
                    updateCustomerstmt.setLong( 1, teamoObj.adminids[x]);
                    rs = updateCustomerstmt.executeQuery();
                    String firstname = "";
                    String lastname = "";
                    String company = "";
                    String department = "";
                    String address1 = "";
                    String address2 = "";
                    String city = "";
                    String state = "";
                    String zipcode = "";
                    String workphone = "";
                    String homephone = "";
                    String cellphone = "";
                    String countryid = "";
                    String email = "";
                    int privatename = 0;
                    int active = 0;
                    long teamid = 0;
                    long companyid = 0;

                    while(rs.next())
                    {
                        firstname	= rs.getString(1);
                        lastname = rs.getString(2);
                        company	= rs.getString(3);
                        department = rs.getString(4);
                        address1 = rs.getString(5);
                        address2 = rs.getString(6);
                        city = rs.getString(7);
                        state = rs.getString(8);
                        zipcode = rs.getString(9);
                        workphone = rs.getString(10);
                        homephone = rs.getString(11);
                        cellphone = rs.getString(12);
                        countryid = rs.getString(13);
                        email = rs.getString(14);
                        privatename = rs.getInt(15);
                        active = rs.getInt(16);
                        teamid = rs.getLong(17);
                    }
                    rs.close();
                    updateCustomerstmt.close();


                    sql = "select id from tcustomercompany " +
                            "where teamid=? and upper(name) = ?" ;

                    updateCustomerstmt = con.prepareStatement(sql);
                    updateCustomerstmt.setLong( 1, teamid);
                    updateCustomerstmt.setString( 2, company.toUpperCase() );
                    rs = updateCustomerstmt.executeQuery();

                    if(rs.next() )
                    {
                        companyid = rs.getLong(1);
                    }


                    try
                    {
                        sql = "SELECT customerid.nextval from dual";

                        updateCustomerstmt = con.prepareStatement(sql);
                        rs = updateCustomerstmt.executeQuery();

                        long customerid = 0;
                        while (rs.next())
                            customerid = rs.getLong(1);

                        updateCustomerstmt.close();
                        rs.close();

                        sql =	"INSERT INTO tcustomer (id, firstname, lastname, companyname, departmentname," +
                                "workphone, homephone, cellphone, email, privateinfo, recruiterid, active, teamid, ifrecruiterthenid, timeentered," +
                                "type, COMPANYID ) "  +
                                "VALUES(?,?,?,?,?,  ?,?,?,?,  ?,?,?,?,?,?,?,? )";

                        int pos = 1;

                        updateCustomerstmt = con.prepareStatement(sql);
                        updateCustomerstmt.setLong( pos++, customerid);
                        updateCustomerstmt.setString( pos++, firstname);
                        updateCustomerstmt.setString( pos++, lastname);
                        updateCustomerstmt.setString( pos++, company);
                        updateCustomerstmt.setString( pos++, department);
                        updateCustomerstmt.setString( pos++, workphone);
                        updateCustomerstmt.setString( pos++, homephone);
                        updateCustomerstmt.setString( pos++, cellphone);
                        updateCustomerstmt.setString( pos++, email);
                        updateCustomerstmt.setInt( pos++, privatename);
                        updateCustomerstmt.setLong( pos++, teamoObj.adminids[x]);
                        updateCustomerstmt.setInt( pos++, active);
                        updateCustomerstmt.setLong( pos++, teamid);
                        updateCustomerstmt.setLong( pos++, teamoObj.adminids[x]);
                        updateCustomerstmt.setTimestamp( pos++, new Timestamp(System.currentTimeMillis()) );
                        updateCustomerstmt.setInt( pos++, 1 );
                        updateCustomerstmt.setLong( pos++, companyid );
                        updateCustomerstmt.execute();
                        updateCustomerstmt.close();

                        sql =  " insert into  tcustomeraddress (id, contactid, teamid, address1, address2, city, state, zipcode, countryid, freetext," +
                                "default_address, deleted) " +
                                " values (1,?,?,?,?,?,?,?,?,'',1,0) ";

                        pos = 1;

                        updateCustomerstmt = con.prepareStatement(sql);
                        updateCustomerstmt.setLong(  pos++, customerid);
                        updateCustomerstmt.setLong(  pos++, teamoObj.getID() );
                        updateCustomerstmt.setString( pos++, address1);
                        updateCustomerstmt.setString( pos++, address2);
                        updateCustomerstmt.setString( pos++, city);
                        updateCustomerstmt.setString( pos++, state);
                        updateCustomerstmt.setString( pos++, zipcode);
                        updateCustomerstmt.setString( pos++, countryid);
                        updateCustomerstmt.executeUpdate();

                        updateCustomerstmt.close();

                        System.out.println("creating new cust obj");
                        CustomerData newCust = new CustomerData(customerid);
                        newCust.first_name = firstname;
                        newCust.last_name = lastname;
                        newCust.company_name = company;
                        newCust.department_name = department;
                        newCust.address1 = address1;
                        newCust.address2 = address2;
                        newCust.city = city;
                        newCust.state = state;
                        newCust.zipcode = zipcode;
                        newCust.work_phone = workphone;
                        newCust.home_phone = homephone;
                        newCust.cell_phone = cellphone;
                        newCust.email =email;
                        System.out.println("about to add csutomer to cache server");

                        if (cs.exists("CUSTOMER_LIST:TEAM" + teamid))
                        {
                            NamedServer.addToAll("CUSTOMER_LIST:TEAM" + teamid, newCust, Application.getEnvironmentType());
                        }

                        System.out.println("added csutomer to cache server");
                    }
                    catch (SQLException se1)
                    {

                        if ( se1.getMessage().indexOf("ORA-00001") >=0 )
                        {
                            // repeat customer, ignored
                            System.out.println("already exists");
                        }
                        else
                        {
                            se1.printStackTrace(System.out);
                            throw se1;
                        }
                    }

                }
            }

            if(null != teamoObj.logo)
            {
                try
                {
                    ImageUtil.checkImage(teamoObj.logo);
                    setLogo_p( teamoObj.getID(), teamoObj.logo );
                }
                catch (Exception ex)
                {
                    throw ex;
                }
            }

            con.close();
            return new Boolean(true);
        }
        catch (SQLException e)
        {
            if( rs != null ) rs.close();

            updateCustomerstmt.close();

            con.close();
            e.printStackTrace(System.out);

            throw e;
        }
        catch (Exception e)
        {
            if( rs != null ) rs.close();

            updateCustomerstmt.close();
            con.close();
            e.printStackTrace(System.out);

            throw new RemoteException(e.getMessage());
        }
    }

    public Boolean updateTeamOverheadsOnly(long teamid, double[] overheads) throws RemoteException,SQLException
    {
        con = getDbConnection();
        PreparedStatement updateCustomerstmt=null;
        long user_teamid = 0;
        String sql = "";

        try
        {
            sql = " UPDATE  tteam SET STATOVERHEAD = ? " +
                  ", STATOVERHEADPCT = ? " +
                  ", NONSTATOVERHEAD = ? " +
                  ", NONSTATOVERHEADPCT = ? " +
                  ", HOURPERDAY = ? " +
                  ", DAYPERMONTH = ? " +
                  ", STATOVERHEAD_TYPE = ? " +
                  ", NONSTATOVERHEAD_TYPE = ? " +
                  ", STATOVERHEAD_PERHOUR = ? " +
                  ", NONSTATOVERHEAD_PERHOUR = ? " +
                  ", HIDE_CALC = ? " +
                  " where  ID = ? ";

            updateCustomerstmt = con.prepareStatement( sql );
            int i=1;
            updateCustomerstmt.setDouble( i++, overheads[0] );
            updateCustomerstmt.setDouble( i++, overheads[1] );
            updateCustomerstmt.setDouble( i++, overheads[2] );
            updateCustomerstmt.setDouble( i++, overheads[3] );
            updateCustomerstmt.setDouble( i++, overheads[4] );
            updateCustomerstmt.setDouble( i++, overheads[5] );
            updateCustomerstmt.setDouble( i++, overheads[6] );
            updateCustomerstmt.setDouble( i++, overheads[7] );
            updateCustomerstmt.setDouble( i++, overheads[8] );
            updateCustomerstmt.setDouble( i++, overheads[9] );
            updateCustomerstmt.setDouble( i++, (int) Math.round( overheads[10] ) );
            updateCustomerstmt.setLong( i++, teamid );

            updateCustomerstmt.execute();
            updateCustomerstmt.close();

            con.close();
            return new Boolean(true);
        }
        catch (SQLException e)
        {
            updateCustomerstmt.close();

            con.close();
            e.printStackTrace(System.out);

            throw e;
        }
        catch (Exception e)
        {
            updateCustomerstmt.close();
            con.close();
            e.printStackTrace(System.out);

            throw new RemoteException(e.getMessage());
        }
    }

    public Boolean updateActive(TeamObject teamObj) throws RemoteException,SQLException
    {
	System.out.println("ENTER updateActive");
        try
        {
            con = getDbConnection();

            String sql = "";

            sql = "UPDATE trecruiter set active=0 "+
                   "where groupID = ? and  bitand(leader, 4096) = 0 and bitand(leader, 16384) <> 16384 and id<>688";

            pstmt = con.prepareStatement(sql);
            pstmt.setLong(1, teamObj.getID());
            pstmt.executeUpdate();
            pstmt.close();


	    String idlist =  JDUtils.denull(teamObj.getCompany());
	    String [] user_ids = idlist.split(",");

	    System.out.println("idList:" + teamObj.getCompany());
	    long id = 0;
	    String str = "";
	    if (user_ids.length > 0) {
		sql = "insert into gtt_number(Id) VALUES (?)";
		pstmt = con.prepareStatement(sql);
		for (int i=0; i < user_ids.length; i++) {
		    str = user_ids[i].trim();
		    if (!str.equals("")) {
			id = Long.parseLong(str);
			pstmt.setLong(1, id);
			pstmt.addBatch();
		    }
		}
		pstmt.executeBatch();
		pstmt.close();

		sql =  "UPDATE  trecruiter r set r.active=1, r.loginfailures=0  " +
		    " where  r.groupID = ? AND  EXISTS (SELECT g.id FROM gtt_number g WHERE g.id=r.id)" ;

		pstmt = con.prepareStatement(sql);
		pstmt.setLong(1, teamObj.getID());
		pstmt.executeUpdate();
		pstmt.close();
	    }

	    System.out.println("END updateActive");
            return new Boolean(true);
        }
        catch (SQLException se)
        {
            se.printStackTrace(System.out);
            pstmt.close();

            con.close();
            System.out.println("SQLException = " + se.getMessage());
            throw se;
        }
        catch (Exception e)
        {
            e.printStackTrace(System.out);
            pstmt.close();
            con.close();
            System.out.println("SQLException = " + e.getMessage());
            throw new RemoteException(e.getMessage());
        }
    }

    public Boolean updatePermission(TeamObject teamObj) throws RemoteException,SQLException
    {
        try
        {
            con = getDbConnection();

            PreparedStatement stmt = con.prepareStatement(
            " UPDATE  trecruiter SET permission=? where groupid=? and ID=? ");


            stmt.setLong(1,teamObj.getNoOfLicences() );
            stmt.setLong(2,teamObj.getID() );
            stmt.setLong(3,teamObj.getADMINID() );
            stmt.execute();
            stmt.close();

            con.close();
            return new Boolean(true);
        }
        catch (SQLException se)
        {
            pstmt.close();
            con.close();
            throw se;
        }
        catch (Exception e)
        {
            pstmt.close();
            con.close();
            throw new RemoteException(e.getMessage());
        }
    }

}
