package com.quaderia.recruiter;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {
    private Connection con;

    Pattern WIERD_CHARACTERS = Pattern.compile("[^(\\p{Punct}|\\w)]",Pattern.CASE_INSENSITIVE);

    public String getSpiderWebSiteProgramInfoNew(long teamid,String site) throws Exception,SQLException
     {
        System.out.println("Inside getSpiderWebSiteProgramInfoNew");
        StringBuffer returnString = new StringBuffer();
        PreparedStatement pst=null;
        ResultSet rs=null;
        try
        {
            returnString.append("<?xml version=\"1.0\" encoding=\"utf-8\"" + " standalone=\"yes\" ?>\r\n");
            returnString.append("<outertag>\r\n");
            returnString.append("  <info>\r\n");
            returnString.append("  <websitename>" + site.trim() + "</websitename>\r\n");
            con=getDbConnection();



            pst = con.prepareStatement("select username, password from tspiderswebsites where teamid=? and upper(site)=?");
            pst.setLong(1,teamid);
            pst.setString(2,site.toUpperCase());

            rs = pst.executeQuery();

            if(rs.next())
            {

                returnString.append("  <username>" + rs.getString(1).trim() + "</username>");
                returnString.append("<password>" + rs.getString(2).trim() + "</password>\r\n");
            }

         if(rs != null)rs.close();
         if(pst != null)pst.close();

         pst = con.prepareStatement("select smtpserver from tteam where id=?");
         pst.setLong(1,teamid);
         rs = pst.executeQuery();
         if (rs.next() && rs.getString(1)!=null)
                returnString.append("  <smtpserver>" + rs.getString(1).trim() + "</smtpserver>\r\n");



         if(rs != null)rs.close();
         if(pst != null)pst.close();

            StringBuffer emailBuff = new StringBuffer();

            StringBuffer notifyConAssignBuff = new StringBuffer();
            StringBuffer emailAlarmBuff = new StringBuffer();
            StringBuffer conAssignBuff = new StringBuffer();
            String groupName="";

            pst = con.prepareStatement("select a.recruiterid, trim(a.firstname||' '||a.lastname), a.email, a.assign, a.sendemail, a.alarm, a.groupname from tspidersrecruiters a, trecruiter b   where a.teamid=? and upper(a.sitename)=? and b.groupid=a.teamid and b.id = a.recruiterid and b.active = 1  order by a.groupname");
            pst.setLong(1, teamid);
            pst.setString(2, site.toUpperCase());

            rs = pst.executeQuery();

            conAssignBuff.append("  <conditionalassigntonewjobs>\r\n");
            while(rs.next())
            {
                String gname=rs.getString("groupname");
                if(gname.compareTo(groupName) != 0)
                {
                    if(groupName.length()>0)
                    {

                        conAssignBuff.append("      <emailstonotify>" + notifyConAssignBuff.toString() + "</emailstonotify>");
                        notifyConAssignBuff= new StringBuffer();
                        conAssignBuff.append("    </conditionalassigntonewjobs>\r\n");
                    }
                    conAssignBuff.append("    <conditionalassigntonewjobs groupname=\"" + gname + "\">\r\n");
                    groupName=gname;
                }

                if(rs.getInt("assign") == 1)
                {
                    conAssignBuff.append("      <recruiter>" + rs.getLong(1) + "~" + rs.getString(2) + "</recruiter>\r\n");
                    returnString.append("  <assigntonewjobs>" + rs.getLong(1) + "~" + rs.getString(2) + "</assigntonewjobs>\r\n");
                }
                if(rs.getInt("sendemail") == 1)
                { emailBuff.append(rs.getString("email") + "~");
                    notifyConAssignBuff.append(rs.getString("email") + "~");
                }
                if(rs.getInt("alarm") == 1)
                    emailAlarmBuff.append(rs.getString("email") + "~");
            }
            if(rs != null)rs.close();
            if(pst != null)pst.close();

            returnString.append("  <emailstonotify>" + emailBuff.toString() + "</emailstonotify>\r\n");
            returnString.append(conAssignBuff.toString());
            if(groupName.length()>0)
            {
                returnString.append("      <emailstonotify>" + notifyConAssignBuff.toString() + "</emailstonotify>\r\n");
                returnString.append("    </conditionalassigntonewjobs>\r\n");
            }
            returnString.append("  </conditionalassigntonewjobs>\r\n");
            returnString.append("  <alarmemails>" + emailAlarmBuff.toString() + "alarm1@company.example~alarm2@company.example~alarm3@company.example~</alarmemails>\r\n");

            pst = con.prepareStatement("select firstname, lastname from trecruiter where groupid=?");
            pst.setLong(1, teamid);
            rs = pst.executeQuery();
            String firstName="", lastName="";

            while(rs.next())
            {
                firstName += rs.getString(1).trim() + "~";
                lastName += rs.getString(2).trim() + "~";
            }



            String valid_firstname = replaceString(firstName,"<"," ");
            valid_firstname = replaceString(valid_firstname,">"," ");
            valid_firstname = replaceString(valid_firstname,"&"," and ");

            valid_firstname = WIERD_CHARACTERS.matcher(valid_firstname).replaceAll(" ");



            String valid_lastname = replaceString(lastName,"<"," ");
            valid_lastname = replaceString(valid_lastname,">"," ");
            valid_lastname = replaceString(valid_lastname,"&"," and ");


            valid_lastname = WIERD_CHARACTERS.matcher(valid_lastname).replaceAll(" ");

            returnString.append("  <recruiterfirstname>" + valid_firstname + "</recruiterfirstname>");
            returnString.append("<recruiterlastname>" + valid_lastname + "</recruiterlastname>\r\n");

            if(rs != null)rs.close();
            if(pst != null)pst.close();

            pst = con.prepareStatement("select firstname, lastname from tcustomer where teamid=? and upper(companyname)=? and type=1");
            pst.setLong(1, teamid);
            pst.setString(2, site.toUpperCase());
            rs = pst.executeQuery();
            String firstName1="", lastName1="";

            while(rs.next())
            {
                firstName1 += rs.getString(1).trim() + "~";
                lastName1 += rs.getString(2).trim() + "~";
            }

            String valid_firstname1 = replaceString(firstName1,"<"," ");
            valid_firstname1 = replaceString(valid_firstname1,">"," ");
            valid_firstname1 = replaceString(valid_firstname1,"&"," and ");

            valid_firstname1 = WIERD_CHARACTERS.matcher(valid_firstname1).replaceAll(" ");


            String valid_lastname1 = replaceString(lastName1,"<"," ");
            valid_lastname1 = replaceString(valid_lastname1,">"," ");
            valid_lastname1 = replaceString(valid_lastname1,"&"," and ");

            valid_lastname1 = WIERD_CHARACTERS.matcher(valid_lastname1).replaceAll(" ");
            returnString.append("  <managerfirstname>" + valid_firstname1 + "</managerfirstname>");
            returnString.append("<managerlastname>" + valid_lastname1 + "</managerlastname>\r\n");

            if(rs != null)rs.close();
            if(pst != null)pst.close();


            pst = con.prepareStatement("select ignoredname from tspidersignorednames");
            rs = pst.executeQuery();
            String ignoredNames="";

            while(rs.next())
            {
                ignoredNames += rs.getString(1).trim() + "~";

            }

            returnString.append("  <ignoredname>" + ignoredNames + "</ignoredname>\r\n");

            if(rs != null)rs.close();
            if(pst != null)pst.close();


            returnString.append("  </info>\r\n");
            returnString.append("</outertag>\r\n");


            System.out.println(returnString);
         }
         catch(Exception ex)
         {
            System.out.println("Exeption in getSpiderWebSiteProgramInfoNew : " + ex);
            if(rs != null)rs.close();
            if(pst != null)pst.close();
            throw new Exception("Error executing getSpiderWebSiteProgramInfoNew()",ex);
         }
         finally {
            if(rs != null)rs.close();
            if(pst != null)pst.close();
            con.close();
         }
         return returnString.toString();
    }



    public String getVMSTimesheetInfo(long teamId,String site) throws Exception,SQLException
    {
        String returnstring = new String();
        PreparedStatement pst  = null;
        ResultSet rs = null;
        try
        {
            String spVms = "";

            spVms += "<?xml version=\"1.0\" "  ;
            spVms += " encoding=\"utf-8\" standalone=\"yes\" ?>";
            spVms += "<outertag>";
            spVms += "<info>";

            con=getDbConnection();

            pst = con.prepareStatement("select uploadfiles, nvl(active_timesheet,0) from tspiderswebsites where teamid=? and upper(site)=?");
            pst.setLong(1, teamId);
            pst.setString(2, site.toUpperCase());
            rs = pst.executeQuery();

            if (rs.next())
            {
                if (rs.getString(1) != null )
                    spVms += "<xmlfiles>" + rs.getString(1).trim() +"</xmlfiles>";
                else
                    spVms += "<xmlfiles></xmlfiles>";
                spVms += "<active>" + rs.getLong(2)+"</active>";

            }
            else
            { spVms += "<xmlfiles></xmlfiles>";
                spVms += "<active>1</active>";
            }

            if (rs!=null) rs.close();
            if (pst!=null) pst.close();

            spVms += "</info>";
            spVms += "</outertag>";

            returnstring = spVms;
        }
        catch(Exception ex)
        {
            System.out.println("Exeption in getSpiderUploadInfo : " + ex);
            if (rs!=null) rs.close();
            if (pst!=null) pst.close();
            throw new Exception("Error executing getSpiderUploadInfo()",ex);
        }
        finally {
            if (rs!=null) rs.close();
            if (pst!=null) pst.close();
            con.close();
        }
        return returnstring;
    }


    public String getSpiderUploadInfo(long teamId,String site) throws Exception,SQLException
    {
        String returnstring = new String();
        PreparedStatement pst  = null;
        ResultSet rs = null;
        try
        {
            String spUpload = "";

            spUpload += "<?xml version=\"1.0\" "  ;
            spUpload += " encoding=\"utf-8\" standalone=\"yes\" ?>";
            spUpload += "<outertag>";
            spUpload += "<info>";

            con=getDbConnection();

            pst = con.prepareStatement("select uploadfiles, nvl(active,0) from tspiderswebsites where teamid=? and upper(site)=?");
            pst.setLong(1, teamId);
            pst.setString(2, site.toUpperCase());
            rs = pst.executeQuery();

            if (rs.next())
            {
                if (rs.getString(1) != null )
                    spUpload += "<xmlfiles>" + rs.getString(1).trim() +"</xmlfiles>";
                else
                    spUpload += "<xmlfiles></xmlfiles>";
                spUpload += "<active>" + rs.getLong(2)+"</active>";

            }
            else
            { spUpload += "<xmlfiles></xmlfiles>";
                spUpload += "<active>1</active>";
            }

            if (rs!=null) rs.close();
            if (pst!=null) pst.close();

            spUpload += "</info>";
            spUpload += "</outertag>";

            returnstring = spUpload;
        }
        catch(Exception ex)
        {
            System.out.println("Exeption in getSpiderUploadInfo : " + ex);
            if (rs!=null) rs.close();
            if (pst!=null) pst.close();
            throw new Exception("Error executing getSpiderUploadInfo()",ex);
        }
        finally {
            if (rs!=null) rs.close();
            if (pst!=null) pst.close();
            con.close();
        }
        return returnstring;
    }

    public String completeSpiderUpload(long teamId,String site) throws Exception,SQLException
    {
        String returnstring = "";
        PreparedStatement pst  = null;
        String err="";
        try
        {
            con=getDbConnection();

            pst = con.prepareStatement("update tspiderswebsites set uploadfiles='' where teamid=? and upper(site)=?");
            pst.setLong(1, teamId);
            pst.setString(2, site.toUpperCase());
            pst.executeUpdate();

            if (pst!=null) pst.close();
            returnstring= "Upload Comleted Successfully";
        }
        catch(Exception ex)
        {
            err="Notification Failure="+ex.getMessage();
            System.out.println("Exeption in getSpiderUploadInfo : " + ex);
            if (pst!=null) pst.close();
            throw new Exception("Error executing getSpiderUploadInfo()",ex);
        }
        finally {
            if (pst!=null) pst.close();
            con.close();
        }
        return returnstring;
    }

    public String updateSpiderJobStatus(long teamId, String dept, String rfq, String jobStatus) throws Exception,SQLException
    {
        String returnstring = new String();
        PreparedStatement pst = null;
        try
        {
            returnstring="";
            con=getDbConnection();

            int status = (new Integer(jobStatus)).intValue();

            pst = con.prepareStatement("update trfq set jobstatus=?, sync_required=2 where teamid=? and rfqrefno=? and upper(department)=?");
            pst.setInt(1, status);
            pst.setLong(2, teamId);
            pst.setString(3, rfq);
            pst.setString(4, dept.toUpperCase());
            int updatedJobs = pst.executeUpdate();
            if (updatedJobs==1)
                returnstring="Update Successful";
            else if (updatedJobs==0)
                returnstring="Job Not Found";
            else if (updatedJobs>0)
                returnstring="Alert!!! More than one job got updated";

            if ( pst != null ) pst.close();
        }
        catch(Exception ex)
        {
            String err="Exeption in updateSpiderJobStatus : " + ex.getMessage();
            System.out.println(err);
            if (pst!=null) pst.close();
            throw new Exception(err);
        }
        finally {
            if (pst!=null) pst.close();
            con.close();
        }
        return returnstring;
    }

    public String[] checkSpiderHiringManager(long teamId,String company, String firstName, String lastName, long resumerecruiterid) throws Exception,SQLException
    {
        System.out.println("START checkSpiderHiringManager");
        String[] returnstring = new String[2];
        returnstring[0]="";
        returnstring[1]="";
        PreparedStatement pst = null;
        ResultSet rs = null;
        long customerid=0;
        try
        {
            returnstring[0]="";

            Matcher matcher = Pattern.compile("^([^/]+)/").matcher(company.toUpperCase());
            String websiteNameForMatch = company.trim();
            if (matcher.find()) {
                websiteNameForMatch=matcher.group(1).trim();
            }
            System.out.println("websiteNameForMatch:"+websiteNameForMatch);

            websiteNameForMatch =  websiteNameForMatch.replaceAll("\\.$","");

            System.out.println("websiteNameForMatch:"+websiteNameForMatch);

            if (firstName != null &&  firstName.length() > 0 && lastName != null &&  lastName.length() > 0 && company != null &&  company.length() > 0)
            {
                String custFirstName = firstName.toUpperCase().trim();

                if (custFirstName.indexOf(" ")>-1)
                    custFirstName = custFirstName.substring(0, custFirstName.indexOf(" "));

                con = getDbConnection();

//Check if the manager already exists
                pst = con.prepareStatement("select id from tcustomer where teamid=? and nls_upper(firstname) LIKE ? and nls_upper(lastname)=? and companyname_index like ?");
                pst.setLong(1, teamId);
                pst.setString(2, custFirstName + "%");
                pst.setString(3, lastName.toUpperCase().trim());
                pst.setString(4, websiteNameForMatch.toUpperCase().trim() + "%");

                rs=pst.executeQuery();
                if (rs.next())
                {
                    customerid=rs.getLong(1);
                }

                rs.close();
                pst.close();
                System.out.println("customerid:"+customerid);

                if (customerid > 0)
                {
                    returnstring[0]= "The customer already exists with id=" + customerid;
                    returnstring[1]= "The customer already exists";
                }
                else
                {
                    System.out.println("NNNEEEWWWCON teamid=" + teamId+"//firstname="+firstName+"//lastname="+lastName+"//websitename="+company);
//Get  the  customer id
                    customerid=0;
                    pst = con.prepareStatement("SELECT customerid.nextval FROM dual");
                    rs=pst.executeQuery();
                    if (rs.next())
                    {
                        customerid=rs.getLong(1);
                    }

                    rs.close();
                    pst.close();

// Check for the company
                    long companyid=0;
                    pst = con.prepareStatement("SELECT id FROM tCustomerCompany Where upper(name) like ? and teamid=?");
                    pst.setString(1, websiteNameForMatch.toUpperCase().trim() + "%");
                    pst.setLong(2, teamId);
                    rs=pst.executeQuery();
                    if (rs.next())
                    {
                        companyid=rs.getLong(1);
                    }
                    rs.close();
                    pst.close();

                    if (companyid==0)
                    {
                        System.out.println("NNNEEEWWWCOM teamid=" + teamId+"//websitename="+company);
                        pst = con.prepareStatement("SELECT customercompanyid.nextval FROM dual");
                        rs=pst.executeQuery();
                        if (rs.next())
                        {
                            companyid=rs.getLong(1);
                        }
                        rs.close();
                        pst.close();
                        pst = con.prepareStatement("insert into tcustomercompany (id,teamid,name,name_index) values (?,?,?,?)");
                        pst.setLong(1,companyid);
                        pst.setLong(2,teamId);
                        pst.setString(3,company);
                        pst.setString(4,company);
                        pst.executeUpdate();
                        pst.close();
                        pst = con.prepareStatement("insert into tcustomercompanyaddresses (companyid,teamid,addressid,default_address) values (?,?,?,?)");
                        pst.setLong(1,companyid);
                        pst.setLong(2,teamId);
                        pst.setInt(3,1);
                        pst.setInt(4,1);
                        if (pst.executeUpdate()==1)
                        {
                            returnstring[1]= companyid+"";
                        }
                        else
                        {
                            returnstring[1]= "Company Cannot Be Entered, Please Try Again";
                        }

                        pst.close();
                    }
                    else
                    {
                        returnstring[1]= "The company already exists with id="+companyid;
                    }

// Insert customer.
                    pst = con.prepareStatement("insert into tcustomer (id,firstname,lastname,companyname,countryid,timeentered,privateinfo,recruiterid,active,teamid,type,companyid) values (?,?,?,?,'US',sysdate,0,?,1,?,1,?)");
                    pst.setLong(1, customerid);
                    pst.setString(2, firstName);
                    pst.setString(3, lastName);
                    pst.setString(4, company);
                    pst.setLong(5, resumerecruiterid);
                    pst.setLong(6, teamId);
                    pst.setLong(7, companyid);
                    if (pst.executeUpdate()==1)
                    {
                        returnstring[0]= customerid+"";
                    }
                    else
                    {
                        returnstring[0]= "Hiring Manager Cannot Be Entered, Please Try Again";
                    }
                    pst.close();

                    pst = con.prepareStatement("insert into tcustomeraddress (id,contactid,teamid,default_address,deleted) values (1,?,?,1,0)");
                    pst.setLong(1, customerid);
                    pst.setLong(2, teamId);
                    pst.executeUpdate();
                    pst.close();
                } 
            }
            else {
                returnstring[0]= "Page Called With Wrong Parameters, Please Try Again";
                returnstring[1]= "Page Called With Wrong Parameters, Please Try Again";
            }
        }
        catch(Exception ex)
        {
            returnstring[0]= "Exeption in checkSpiderHiringManager : " + ex.getMessage();
            System.out.println(returnstring[0]);
            throw new Exception(returnstring[0]);
        }
        finally {
            try
            {
                rs.close();
            }
            catch (Exception e1) {
            }

            try
            {
                pst.close();
            }
            catch (Exception e2) {
            }
            con.close();
        }
        return returnstring;
    }

    public String[] getSpiderTitleDescription(long teamId,String dept, String rfq) throws Exception,SQLException
    {
        String description = new String();
        String title = new String();
        String[] returnstring = new String[2];
        PreparedStatement pst = null;
        ResultSet rs = null;
        long rfqid=0;
        Clob texto=null;
        try
        {
            description="";
            title="";
            if ( dept != null &&  dept.length() > 0 && rfq != null &&  rfq.length() > 0) {
                con = getDbConnection();

//First Get the RFQ Id
                pst = con.prepareStatement("select id from trfq where teamid=? and upper(department)=? and upper(rfqrefno)=?");
                pst.setLong(1, teamId);
                pst.setString(2, dept.toUpperCase());
                pst.setString(3, rfq.toUpperCase());
                rs=pst.executeQuery();
                if (rs.next())
                {
                    rfqid=rs.getLong(1);
                }

                if ( rs != null ) rs.close();
                if ( pst != null ) pst.close();

                if (rfqid>0)
                {

//Look for Description
                    pst = con.prepareStatement("SELECT jobdescription from tspidersjobdescription where teamid=? and rfqid=? order by sdate desc");
                    pst.setLong(1, teamId);
                    pst.setLong(2, rfqid);
                    rs=pst.executeQuery();
                    if (rs.next())
                    {
                        texto=rs.getClob(1);
                        description = getTextFromClob((Clob)rs.getObject("jobdescription"));
                        texto=null;
                    }

                    if ( rs != null ) rs.close();
                    if ( pst != null ) pst.close();

//Look for Title
                    pst = con.prepareStatement("SELECT jobtitle from tspidersjobtitle where teamid=? and rfqid=? order by sdate desc");
                    pst.setLong(1, teamId);
                    pst.setLong(2, rfqid);
                    rs=pst.executeQuery();
                    if (rs.next())
                    {
                        title = rs.getString(1);
                    }

                    if ( rs != null ) rs.close();
                    if ( pst != null ) pst.close();
                }

            }

            returnstring[0]=description;
            returnstring[1]=title;
        }
        catch(Exception ex)
        {
            returnstring[0]="Exeption in getSpiderTitleDescription : " + ex.getMessage();
            returnstring[1]="Exeption in getSpiderTitleDescription : " + ex.getMessage();
            System.out.println("Exeption in getSpiderTitleDescription : " + ex.getMessage());
            if ( rs != null ) rs.close();
            if ( pst != null ) pst.close();
            throw new Exception("Exeption in getSpiderTitleDescription : " + ex.getMessage());
        }
        finally {
            if ( rs != null ) rs.close();
            if ( pst != null ) pst.close();
            con.close();
        }
        return returnstring;
    }

}
