package com.quaderia.recruiter;
import com.quaderia.mail.SMTPServer;
import com.quaderia.shared.Application;
import com.quaderia.shared.MainDBCache;
import com.quaderia.shared.Syslog;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {
    private Connection con;
    private CallableStatement cstmt = null;
    private PreparedStatement pstmt = null;

    public int setContactOptout(long teamId, long contactid, long recruiterId, int y, int mappedField, long time) throws RemoteException, SQLException {
        Connection con = getMainDbConnection(MainDBCache.getMainDBID(teamId));
        PreparedStatement statement = null;
        String query = "";
        ResultSet rs = null;

        try {
            statement = con.prepareStatement("Delete from tcustomer_unreachable WHERE customerid = ? AND teamid = ?");
            statement.setLong(1, contactid);
            statement.setLong(2, teamId);
            statement.execute();
            statement.close();

            if (y != 0) {
                query = "Insert into tcustomer_unreachable (customerid, teamid, dateavailable, updated_by,recruiterid) values(?,?,?,?,?)";

                statement = con.prepareStatement(query);
                statement.setLong(1, contactid);
                statement.setLong(2, teamId);
                statement.setTimestamp(3, new Timestamp(time));
                statement.setInt(4, 1);
                statement.setLong(5, contactid);
                statement.execute();
                statement.close();

            }
            
            String noteText = "";
            
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
            
            if(y!=0){
            	noteText = "Contact requested, via opt-out, to be off email merges";
            	if(time<dateFormat.parse("01/01/9999").getTime() && time>dateFormat.parse("01/01/1970").getTime()){
            		noteText = noteText+" until "+dateFormat.format(new Date(time));
            	}
            }else{
            	noteText = "Contact requested, via opt-in, to be back on email merges";
            }
            
            CustomerNotes note = new CustomerNotes();
            note.note = noteText;
            System.out.println("note.note=" + note.note);
            note.customerid = contactid;
            System.out.println("note.customerid=" + note.customerid);
            note.type = 5;
            note.datecreated = (new java.util.Date()).getTime();
            note.recruiterid = recruiterId;
            System.out.println("note.recruiterid=" + note.recruiterid);
            long noteid = insertCustomerNotes(note, teamId);
            System.out.println("inserted note id =" + noteid);

            String recruiterEmailAddress = null;
            statement = con.prepareStatement("select email from trecruiter where id=? and groupid=?");
            statement.setLong(1, recruiterId);
            statement.setLong(2, teamId);
            rs = statement.executeQuery();
            while (rs.next()) {
                recruiterEmailAddress = rs.getString(1);
            }
            rs.close();
            statement.close();

            String contactEmailAddress = null;
            statement = con.prepareStatement("select email from tcustomer where id=? and teamid=?");
            statement.setLong(1, contactid);
            statement.setLong(2, teamId);
            rs = statement.executeQuery();
            while (rs.next()) {
                contactEmailAddress = rs.getString(1);
            }
            rs.close();
            statement.close();

            if (recruiterEmailAddress != null && contactEmailAddress != null) {
                SMTPServer mailserver = new SMTPServer();
                mailserver.setHost(Application.getSMTPServerLocation());
                mailserver.setContentType(1);
                mailserver.setLogFileName("./email_optout.log");
                if (y == 1) {
                    mailserver.sendMail(contactEmailAddress, recruiterEmailAddress, "Your request to unsubscribe",
                        "You have been unsubscribed.  If at any time you would like to re-subscribe to our mailings you may click the link below" +
                            "<br>\nIf you would like to re-subscribe, please click <a href='" + Application.getApacheAddress() + "/emailmerge_optout_contact.jsp?d=" + hexIt(teamId + "_" + contactid + "_" + recruiterId + "_" + 0) + "&e=" + Long.toHexString(getCheckSum(hexIt(teamId + "_" + contactid + "_" + recruiterId + "_" + 0))) + "&t11=" + System.currentTimeMillis() + "'>here</a>.<BR><BR>");
                } else if(y==0) {
                    mailserver.sendMail(contactEmailAddress, recruiterEmailAddress, "Your request to re-subscribe",
                        "You have been re-subscribed.  If at any time you would like to unsubscribe from our mailings you may click the link below" +
                            "<br>\nIf you would like to unsubscribe, please click <a href='" + Application.getApacheAddress() + "/emailmerge_optout_contact.jsp?d=" + hexIt(teamId + "_" + contactid + "_" + recruiterId + "_" + 1) + "&e=" + Long.toHexString(getCheckSum(hexIt(teamId + "_" + contactid + "_" + recruiterId + "_" + 1))) + "&t11=" + System.currentTimeMillis() + "'>here</a>.<BR><BR>");
                }
            }

            con.close();
            return 1;
        }
        catch (SQLException err) {
            err.printStackTrace();
            statement.close();
            con.close();
            throw err;
        } catch (Exception err) {
            err.printStackTrace();
            statement.close();
            con.close();
            throw new RemoteException(err.getMessage());
        }
    }

    private long getCheckSum(String inString) {
        long checkSum = 0;
        for (int i = 0; i < inString.length(); i++) {
            checkSum = checkSum + Long.parseLong(inString.substring(i, i + 1), 16);
        }
        return checkSum;
    }

    private String hexIt(String inString) {
        String result = "";
        String str = "";
        if (inString != null) {
            for (int i = 0; i < inString.length(); i++) {
                String hex = Integer.toHexString(inString.charAt(i));
                if (hex.length() < 2) {
                    hex = "0" + hex;
                }
                result = result + hex;
            }
        } else {
            return null;
        }
        return result;
    }

    public Object[] getContactUnreachability(long l_contactid, long l_teamid) throws RemoteException {
        ResultSet rs = null;
        int i_updatedby = 0;
        long l_recruiterid = 0;
        String query = "";
        Timestamp ts = null;

        try {
            con = getDbConnection();

            query = "Select DateAvailable,date_created,updated_by, recruiterid  FROM tCustomer_Unreachable WHERE customerid = ? AND teamid = ?";

            pstmt = con.prepareStatement(query);
            pstmt.setLong(1, l_contactid);
            pstmt.setLong(2, l_teamid);

            rs = pstmt.executeQuery();
            long l_date_created = 0;
            long dateavailable = 0;
            Object arr[] = new Object[7];
            if (rs.next()) {
                ts = rs.getTimestamp(1);
                if (ts != null)
                    dateavailable = ts.getTime();

                arr[1] = new Long(dateavailable);
                ts = rs.getTimestamp(2);
                if (ts != null)
                    l_date_created = ts.getTime();

                arr[2] = new Long(l_date_created);

                i_updatedby = rs.getInt(3);
                l_recruiterid = rs.getLong(4);
            }
            arr[3] = new Integer(i_updatedby);
            arr[4] = new Long(l_recruiterid);
            rs.close();
            pstmt.close();

            if (l_recruiterid > 0) {
                if (i_updatedby == 0) {
                    System.out.println("checking recruiter for id =" + l_recruiterid);
                    query = "Select firstname,lastname from trecruiter where id= ? AND groupid= ?";

                    pstmt = con.prepareStatement(query);
                    pstmt.setLong(1, l_recruiterid);
                    pstmt.setLong(2, l_teamid);
                    rs = pstmt.executeQuery();

                    while (rs.next()) {
                        arr[5] = rs.getString(1);
                        arr[6] = rs.getString(2);
                    }
                    rs.close();
                    pstmt.close();
                } else if (i_updatedby == 1) {
                    query = "Select firstname,lastname from tcustomer where id= ? AND teamid= ?";

                    pstmt = con.prepareStatement(query);
                    pstmt.setLong(1, l_recruiterid);
                    pstmt.setLong(2, l_teamid);
                    rs = pstmt.executeQuery();

                    while (rs.next()) {
                        arr[5] = rs.getString(1);
                        arr[6] = rs.getString(2);
                    }
                    rs.close();
                    pstmt.close();

                }
            }
            con.close();

            return arr;
        } catch (SQLException err) {
            err.printStackTrace();
            try {
                rs.close();
                pstmt.close();
                con.close();
            } catch (Exception ee) {
            }
            throw new RemoteException(err.getMessage());
        } catch (Exception err) {
            err.printStackTrace();
            try {
                rs.close();
                pstmt.close();
                con.close();
            } catch (Exception ee) {
            }
            throw new RemoteException(err.getMessage());
        }
    }


    public long saveContactUnreachability(CustomerData cust_obj, long recruiterid) throws RemoteException {
        String query = "";


        try {
            con = getDbConnection();

            query = "Delete from tCustomer_Unreachable WHERE customerid= ? AND teamid = ?";
            pstmt = con.prepareStatement(query);

            pstmt.setLong(1, cust_obj.getID());
            pstmt.setLong(2, cust_obj.team_id);


            pstmt.executeUpdate();
            pstmt.close();
            long noteid = 0;

            if (cust_obj.edit_date != 0l) {
                query = "Insert into tcustomer_unreachable (customerid, teamid, dateavailable,updated_by,recruiterid) values(?,?,?,?,?)";

                pstmt = con.prepareStatement(query);
                pstmt.setLong(1, cust_obj.getID());
                pstmt.setLong(2, cust_obj.team_id);
                pstmt.setDate(3, new java.sql.Date(cust_obj.edit_date));
                pstmt.setInt(4, 0);
                pstmt.setLong(5, cust_obj.recruiter_id);
                System.out.println("save cust_obj.recruiter_id = " + cust_obj.recruiter_id);
                pstmt.execute();
                pstmt.close();
            }

            CustomerNotes note = new CustomerNotes();
            note.note = cust_obj.contact_notes;
            note.customerid = cust_obj.getID();
            note.type = 5;
            note.datecreated = (new java.util.Date()).getTime();
            note.recruiterid = cust_obj.recruiter_id;

            noteid = insertCustomerNotes(note, cust_obj.team_id);
            System.out.println("Now saving note for saveUnreachability for customer");
            con.close();
            return noteid;
        }
        catch (SQLException err) {
            err.printStackTrace();
            System.out.println("SQLException " + err);
            try {
                if (cstmt != null)
                    cstmt.close();
                pstmt.close();
                con.close();
            } catch (Exception ee) {
            }
            throw new RemoteException(err.getMessage());
        } catch (Exception err) {
            err.printStackTrace();
            System.out.println("ERROR:=" + err);
            try {
                if (cstmt != null)
                    cstmt.close();
                pstmt.close();
                con.close();
            } catch (Exception ee) {
            }
            throw new RemoteException(err.getMessage());
        }
    }

    public ArrayList[] getcustomerListOfCompaniesAll(long teamId) throws RemoteException, SQLException {
        String query = "";
        ArrayList[] returnArray = new ArrayList[3];
        ArrayList companyNames = null;
        ArrayList companyIds = null;
        ArrayList companyCIDs = null;

        try {
            con = getDbConnection();

            query = "select id, companyid, trim(companyname) companyname1 from tcustomer where companyname is not null and teamid = ? order by NLS_UPPER(companyname1), companyid";

            PreparedStatement statement = con.prepareStatement(query);
            statement.setLong(1, teamId);
            ResultSet rs = statement.executeQuery();
            long cid = 0;
            long id = 0;
            String cname = "";
            String cname_temp = "";
            long id_temp = -1;
            String cids = "";
            String cids_temp = "";
            companyNames = new ArrayList();
            companyIds = new ArrayList();
            companyCIDs = new ArrayList();

            int j = 0;
            while (rs.next()) {
                id = rs.getLong(1);
                cid = rs.getLong(2);
                cname = rs.getString(3);
                // a new company starts when the company id or the name changes
                if (cid != id_temp || (!cname.equalsIgnoreCase(cname_temp))) {
                    if (cids.length() > 0) {
                        companyNames.add(cname_temp);
                        companyIds.add(new Long(id_temp));
                        cids_temp = cids.substring(0, cids.length() - 1);
                        companyCIDs.add(cids_temp);
                    }
                    cids = "";
                }
                cids = cids + id + "~";
                cname_temp = cname;
                id_temp = cid;
                j++;
            }


            if (cids.length() > 0) {
                companyNames.add(cname_temp);
                companyIds.add(new Long(id_temp));
                cids_temp = cids.substring(0, cids.length() - 1);
                companyCIDs.add(cids_temp);

            }
            returnArray[0] = companyNames;
            returnArray[1] = companyIds;
            returnArray[2] = companyCIDs;
            rs.close();
            statement.close();
        }
        catch (Exception err) {
            Syslog.log(this, err);
            System.out.println("error in getcustomerListOfCompaniesAll");
            err.printStackTrace();
            throw new RemoteException("Error executing getcustomerListOfCompaniesAll()", err);
        } finally {
            try {
                con.close();
            } catch (Exception e) {
            }
        }

        return returnArray;
    }

    public Long insertRecruiter(RecruiterObject supplier) throws RemoteException, SQLException {
        con = getDbConnection();
        String query = "";

        ResultSet rs = null;
        long id = 0;

        try {
            if( supplier.country_id.equals("password") ) {
                System.out.println("--------- In changeSupplierPassword() ----------");
                long recruiterID = -100;
                PreparedStatement  statement = con.prepareStatement("select ifrecruiterthenid from tcustomer where teamid = ? and id = ? ");
                statement.setLong(1, supplier.getGroupId());
                statement.setLong(2, supplier.customer_id);
                rs = statement.executeQuery();
                if ( rs.next() ) recruiterID = rs.getLong("ifrecruiterthenid");
                rs.close();
                statement.close();
                if ( recruiterID == -100 ) {
                    con.close();
                    System.out.println("Failed to change password for recruiter id = " + recruiterID );
                    System.out.println("--------- Out changeSupplierPassword() ----------");
                    return new Long(-11);
                }
                PreparedStatement	statement1 = con.prepareStatement("update trecruiter set password = sf_jobdiva_encode(?, 'ENCODE_KEY_PLACEHOLDER') where groupid = ? and id = ? ");
                statement1.setString(1, supplier.password);
                statement1.setLong(2, supplier.getGroupId());
                statement1.setLong(3, recruiterID);
                statement1.executeUpdate();
                statement1.close();
                con.close();
                System.out.println("Password changed for recruiter id = " + recruiterID );
                System.out.println("--------- Out changeSupplierPassword() ----------");
                return new Long(recruiterID);

            }else if( supplier.country_id.equals("division") ) {
                System.out.println("--------- In changeSupplierDivision() ----------");
                PreparedStatement  statement = con.prepareStatement("update trecruiter set division = ? where groupid = ? and id = ? ");
                statement.setLong(1, supplier.division);
                statement.setLong(2, supplier.getGroupId());
                statement.setLong(3, supplier.getID());
                statement.executeUpdate();
                statement.close();
                con.close();
                System.out.println("Division changed for recruiter id = " + supplier.getID());
                System.out.println("--------- Out changeSupplierDivision() ----------");
                return new Long(1);

            }

            System.out.println("--------- In insertRecruiter() ----------");
            if( supplier.action_code == 16384 ) {
                // find whether contact is already login account
                boolean isAlreadyLoginAccount = false;
                long contactID = -100;
                PreparedStatement  statement = con.prepareStatement("select * from tcustomer where teamid = ? and id = ? and ifrecruiterthenid > 0 ");
                statement.setLong(1, supplier.getGroupId());
                statement.setLong(2, supplier.customer_id);
                rs = statement.executeQuery();
                if ( rs.next() ) {
                    isAlreadyLoginAccount = true;
                    contactID = rs.getLong("ifrecruiterthenid");
                }
                rs.close();
                statement.close();

                if ( isAlreadyLoginAccount ) {
                    con.close();
                    System.out.println("This contact already has a login account.");
                    System.out.println("--------- Out insertRecruiter() ----------");
                    return new Long(-1);

                }

                id = 0;

                statement = con.prepareStatement("select recruiterid.nextval as id from dual");
                rs = statement.executeQuery();
                if (rs.next()) {
                    id = rs.getLong("id");
                }
                rs.close();
                statement.close();

                query = "insert into trecruiter (id, company, firstname, lastname, title, department, workphone, workphoneext, cellphone, homephone, fax, address1, address2, city, state, zipcode, email, altemail, groupid, countryid, password, active, leader, m5_password) ";
                query =query+ "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, sf_jobdiva_encode(?, 'ENCODE_KEY_PLACEHOLDER'), ?, ?, ?) ";
                int cq=1;
                PreparedStatement statement1 = con.prepareStatement(query);
                statement1.setLong(cq++, id);
                statement1.setString(cq++, supplier.Company);
                statement1.setString(cq++, supplier.first_name);
                statement1.setString(cq++, supplier.last_name);
                statement1.setString(cq++, supplier.title);
                statement1.setString(cq++, supplier.department);
                statement1.setString(cq++, supplier.work_phone);
                statement1.setString(cq++, supplier.work_ext);
                statement1.setString(cq++, supplier.cell_phone);
                statement1.setString(cq++, supplier.home_phone);
                statement1.setString(cq++, supplier.fax);
                statement1.setString(cq++, supplier.address1);
                statement1.setString(cq++, supplier.address2);
                statement1.setString(cq++, supplier.city);
                statement1.setString(cq++, supplier.state);
                statement1.setString(cq++, supplier.zipcode);
                statement1.setString(cq++, "auto_"+Long.toString(id)+"@mail.example");
                statement1.setString(cq++, "");
                statement1.setLong(cq++, supplier.getGroupId());			
                statement1.setString(cq++, supplier.country_id);
                statement1.setString(cq++, supplier.password);
                statement1.setInt(cq++, supplier.active);
                statement1.setInt(cq++, supplier.leader);
                statement1.setString(cq++, supplier.m5_password);
                statement1.execute();
                statement1.close();

                query = "update tcustomer set login_active = 1, ifrecruiterthenid = ? where teamid = ? and id = ? ";
                statement1 = con.prepareStatement(query);
                statement1.setLong(1, id);
                statement1.setLong(2, supplier.getGroupId());
                statement1.setLong(3, supplier.customer_id);
                statement1.executeUpdate();
                statement1.close();
                con.close();
                System.out.println("New recruiter id = " + id);
                System.out.println("--------- Out insertRecruiter() ----------");
                return new Long(id);


            }
            String cstmt_str = "{CALL pkg_Recruiter.InsertNew(?,?,?,?,?," +
                "?,?,?,?,?," +
                "?,?,?,?,?," +
                "?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
            cstmt = con.prepareCall(cstmt_str);
            cstmt.setString(1, supplier.first_name);
            cstmt.setString(2, supplier.last_name);
            cstmt.setString(3, supplier.address1);
            cstmt.setString(4, supplier.address2);
            cstmt.setString(5, supplier.city);

            cstmt.setString(6, supplier.state);
            cstmt.setString(7, supplier.zipcode);
            cstmt.setString(8, supplier.province);
            cstmt.setString(9, supplier.country_id);
            cstmt.setString(10, supplier.home_phone);

            cstmt.setString(11, supplier.work_phone);
            cstmt.setString(12, supplier.cell_phone);
            cstmt.setString(13, supplier.email);
            cstmt.setString(14, supplier.sys_email);
            cstmt.setInt(15, supplier.private_name);

            cstmt.setInt(16, supplier.private_address);
            cstmt.setInt(17, supplier.private_phone);
            cstmt.setInt(18, supplier.private_email);
            cstmt.setString(19, supplier.password);
            cstmt.setString(20, supplier.Company);

            cstmt.setString(21, supplier.department);
            cstmt.setLong(22, supplier.getGroupId());
            cstmt.registerOutParameter(23, Types.NUMERIC);
            cstmt.registerOutParameter(24, Types.VARCHAR);
            cstmt.setString(25, supplier.altemail);

            if ( supplier.customer_id > 0 ) {
                cstmt.setInt(26, supplier.leader);
            } else {
                cstmt.setInt(26, 9220);
            }

            cstmt.setInt(27, supplier.receiveEmails);
            cstmt.setLong(28, supplier.division);
            cstmt.setString(29, supplier.fax);
            cstmt.setString(30, supplier.work_ext);

            // permission flags depend on the group
            if ( supplier.getGroupId() == 22 ) {
                cstmt.setInt(31, (256));
            } else {
                cstmt.setInt(31, (288));
            }

            cstmt.setString(32, supplier.title);
            cstmt.setString(33, supplier.m5_password);
            cstmt.setLong(34, supplier.cost_center);

            cstmt.execute();
            id = cstmt.getLong(23);

            String errorString ="Remote :"+ cstmt.getString(24);
            if (cstmt.getString(24) != null)
                throw new RemoteException(errorString);
            cstmt.close();

            if( supplier.leader != 2097156 ) {
                PreparedStatement statement = con.prepareStatement("select * from tcategories_detail where catid=26 and teamid=? and closed=0");
                statement.setLong(1,supplier.getGroupId());
                rs = statement.executeQuery();
                int i = 0;
                while (rs.next()) {
                    i = 1;
                    break;
                }
                rs.close();
                statement.close();
                if( i == 1 ) {

                    statement = con.prepareStatement("select max(dcatid) from tcategories_detail where catid=26 and teamid=? ");
                    statement.setLong(1,supplier.getGroupId());
                    rs = statement.executeQuery();
                    int dcatid = 1;
                    while (rs.next()) {
                        dcatid = rs.getInt(1) + 1;
                    }
                    rs.close();
                    statement.close();

                    statement = con.prepareStatement("insert into tcategories_detail (catid, teamid, dcatid, dcatname, is_default, closed) values(26, ?, ?, ?, 0, 0) ");
                    String firstname = "Unknown";
                    String lastname = "Unknown";
                    if( supplier.first_name != null && supplier.first_name.length() > 0 ) 
                        firstname = supplier.first_name;
                    if( supplier.last_name != null && supplier.last_name.length() > 0 ) 
                        lastname = supplier.last_name;
                    statement.setLong(1, supplier.getGroupId());
                    statement.setInt(2, dcatid);
                    statement.setString(3, (firstname + " " + lastname));
                    statement.executeUpdate();
                    statement.close();
                }
            }
            con.close();
            System.out.println("Insert recruiter done.");
            System.out.println("--------- Out insertRecruiter() ----------");
            return new Long(id);

        }
        catch (SQLException err) {
            System.out.println(err.getMessage());
            throw err;
        }
    }



}
