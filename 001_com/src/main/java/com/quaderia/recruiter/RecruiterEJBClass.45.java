package com.quaderia.recruiter;

import com.quaderia.shared.Syslog;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import java.util.regex.Pattern;
import javax.ejb.SessionBean;
import oracle.sql.CLOB;

public class RecruiterEJBClass implements SessionBean
{
    private Connection con;

/**========================================================================Private Methods==================================================================================**/

    /**=================================================================================================================================================================================*/
    /**
     * This method returns the state name for a state code passed
     *
     * @param   stateCode   String      State Code
     * @return              String      State Name
     **/
    private String getStateName(String stateCode)
    {
            if (stateCode.trim().length()==0) return "";

        //======United States states and Canadian provinces===========================//
        if      (stateCode.indexOf("AB")>=0) return "Alberta";
        else if (stateCode.indexOf("AK")>=0) return "Alaska";
        else if (stateCode.indexOf("AL")>=0) return "Alabama";
        else if (stateCode.indexOf("AR")>=0) return "Arkansas";
        else if (stateCode.indexOf("AZ")>=0) return "Arizona";
        else if (stateCode.indexOf("BC")>=0) return "British Columbia";
        else if (stateCode.indexOf("CA")>=0) return "California";
        else if (stateCode.indexOf("CO")>=0) return "Colorado";
        else if (stateCode.indexOf("CT")>=0) return "Connecticut";
        else if (stateCode.indexOf("DC")>=0) return "District Of Columbia";
        else if (stateCode.indexOf("DE")>=0) return "Delaware";
        else if (stateCode.indexOf("FL")>=0) return "Florida";
        else if (stateCode.indexOf("GA")>=0) return "Georgia";
        else if (stateCode.indexOf("HI")>=0) return "Hawaii";
        else if (stateCode.indexOf("IA")>=0) return "Iowa";
        else if (stateCode.indexOf("ID")>=0) return "Idaho";
        else if (stateCode.indexOf("IL")>=0) return "Illinois";
        else if (stateCode.indexOf("IN")>=0) return "Indiana";
        else if (stateCode.indexOf("KS")>=0) return "Kansas";
        else if (stateCode.indexOf("KY")>=0) return "Kentucky";
        else if (stateCode.indexOf("LA")>=0) return "Louisiana";
        else if (stateCode.indexOf("MA")>=0) return "Massachussetts";
        else if (stateCode.indexOf("MB")>=0) return "Manitoba";
        else if (stateCode.indexOf("MD")>=0) return "Maryland";
        else if (stateCode.indexOf("ME")>=0) return "Maine";
        else if (stateCode.indexOf("MI")>=0) return "Michigan";
        else if (stateCode.indexOf("MN")>=0) return "Minnesota";
        else if (stateCode.indexOf("MO")>=0) return "Missouri";
        else if (stateCode.indexOf("MS")>=0) return "Mississippi";
        else if (stateCode.indexOf("MT")>=0) return "Montana";
        else if (stateCode.indexOf("NB")>=0) return "New Brunswick";
        else if (stateCode.indexOf("NC")>=0) return "North Carolina";
        else if (stateCode.indexOf("ND")>=0) return "North Dakota";
        else if (stateCode.indexOf("NE")>=0) return "Nebraska";
        else if (stateCode.indexOf("NF")>=0) return "Newfoundland and Labrador";
        else if (stateCode.indexOf("NH")>=0) return "New Hampshire";
        else if (stateCode.indexOf("NJ")>=0) return "New Jersey";
        else if (stateCode.indexOf("NL")>=0) return "Newfoundland and Labrador";
        else if (stateCode.indexOf("NM")>=0) return "New Mexico";
        else if (stateCode.indexOf("NS")>=0) return "Nova Scotia";
        else if (stateCode.indexOf("NT")>=0) return "Northwest Territories";
        else if (stateCode.indexOf("NU")>=0) return "Nunavut";
        else if (stateCode.indexOf("NV")>=0) return "Nevada";
        else if (stateCode.indexOf("NY")>=0) return "New York";
        else if (stateCode.indexOf("OH")>=0) return "Ohio";
        else if (stateCode.indexOf("OK")>=0) return "Oklahoma";
        else if (stateCode.indexOf("ON")>=0) return "Ontario";
        else if (stateCode.indexOf("OR")>=0) return "Oregon";
        else if (stateCode.indexOf("PA")>=0) return "Pennsylvania";
        else if (stateCode.indexOf("PE")>=0) return "Prince Edward Island";
        else if (stateCode.indexOf("PR")>=0) return "Puerto Rico";
        else if (stateCode.indexOf("QC")>=0) return "Quebec";
        else if (stateCode.indexOf("RI")>=0) return "Rhode Island";
        else if (stateCode.indexOf("SC")>=0) return "South Carolina";
        else if (stateCode.indexOf("SD")>=0) return "South Dakota";
        else if (stateCode.indexOf("SK")>=0) return "Saskatchewan";
        else if (stateCode.indexOf("TN")>=0) return "Tennessee";
        else if (stateCode.indexOf("TX")>=0) return "Texas";
        else if (stateCode.indexOf("UT")>=0) return "Utah";
        else if (stateCode.indexOf("VA")>=0) return "Virginia";
        else if (stateCode.indexOf("VI")>=0) return "Virgin Island";
        else if (stateCode.indexOf("VT")>=0) return "Vermont";
        else if (stateCode.indexOf("WA")>=0) return "Washington";
        else if (stateCode.indexOf("WI")>=0) return "Wisconsin";
        else if (stateCode.indexOf("WV")>=0) return "West Virginia";
        else if (stateCode.indexOf("WY")>=0) return "Wyoming";
        else if (stateCode.indexOf("YT")>=0) return "Yukon Territory";

        //===== End states==========================================//
        return "MA";
    }

    /**=================================================================================================================================================================================*/
    /**
     * This method returns an area code for a state code passed,
     * using the most frequent area code of the state when it is not a known one
     *
     * @param   con         Connection  Database connection
     * @param   state       String      State Code
     * @return              String      Area Code
     **/
    private String getAreaCode(Connection con, String state)
    {
        PreparedStatement ps=null;
        ResultSet rs=null;
        String areaCode="781";

        try {
            if (state.trim().length()==0) return "";

            if      (state.indexOf("CA")>=0) return "408";
            else if (state.indexOf("CT")>=0) return "203";
            else if (state.indexOf("DC")>=0) return "202";
            else if (state.indexOf("FL")>=0) return "941";
            else if (state.indexOf("IL")>=0) return "708";
            else if (state.indexOf("MA")>=0) return "781";
            else if (state.indexOf("NJ")>=0) return "732";
            else if (state.indexOf("NY")>=0) return "212";
            else if (state.indexOf("OH")>=0) return "614";
            else if (state.indexOf("OK")>=0) return "580";
            else if (state.indexOf("PA")>=0) return "724";
            else if (state.indexOf("TX")>=0) return "936";
            else if (state.indexOf("VA")>=0) return "804";

            ps=con.prepareStatement("select areacode, count(*) c from tzipcode where state=? and areacode is not null "
                                            +" group by areacode order by c desc");
            ps.setString(1, state);
            rs=ps.executeQuery();
            if (rs.next()) areaCode=rs.getString(1);
            rs.close();
            ps.close();
        }catch(Exception e) {
                e.printStackTrace();
                try {
                        if (rs!=null) rs.close();
                        if (ps!=null) ps.close();
                }catch(Exception e1){}
        }
        return areaCode;
    }

    /**=================================================================================================================================================================================*/
    /**
     * getDetailsManagerXML
     *
     * Returns in a xml structure the info, user fields and notes of a manager,
     * each part included when its flag in options is '1'
     *
     **/

    public String getDetailsManagerXML(String teamIdStr, String managerIdStr, String options ) throws RemoteException, SQLException
    {

        System.out.println("Start getDetailsManagerXML");

        System.out.println("team id = "+teamIdStr);
        System.out.println("manager id = "+managerIdStr);

        StringBuffer txt=new StringBuffer();
        txt.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\" ?>\r\n");
        txt.append("<manager>\r\n");

        PreparedStatement ps;
        PreparedStatement ps1;
        PreparedStatement ps2;

        ResultSet rs;
        ResultSet rs1;
        ResultSet rs2;

        SimpleDateFormat sdf= new SimpleDateFormat("MMM-dd-yyyy");
        SimpleDateFormat sdfTime= new SimpleDateFormat("MMM-dd-yyyy hh:mm:ss a");

        con=getDbConnection();
        int counter=0;

        try{

                long teamId=new Long(teamIdStr).longValue();
                long managerId = new Long(managerIdStr).longValue();

                System.out.println("after parsing");

                System.out.println("team id = "+teamId);
                System.out.println("manager id = "+managerId);

                //Header
                txt.append("<managerid>" +managerId + "</managerid>\r\n");

                String str="";
                String str1="";

                //Manager info

                if(options.charAt(0)=='1') {
                        txt.append("<info>\r\n");

                        ps = con.prepareStatement("select companyid,companyname,firstname,lastname,title,departmentname,workphone,workphoneext,cellphone,homephone, "
                                                + " contactfax,address1,address2,city,state,zipcode,email from tcustomer where teamid=? and id=?");
                        ps.setLong(1, teamId);
                        ps.setLong(2, managerId);
                        rs=ps.executeQuery();
                        if(rs.next()) {

                                long companyId=rs.getLong(1);

                                str= null;
                                if (companyId>0) {
                                    ps1 = con.prepareStatement("select name from tcustomercompany where teamid=? and id=?");
                                    ps1.setLong(1, teamId);
                                    ps1.setLong(2, companyId);
                                    rs1=ps1.executeQuery();
                                    if(rs1.next()) str= rs1.getString(1);
                                    rs1.close();
                                    ps1.close();
                                }

                                String firstName 		=rs.getString(3);
                                String lastName 		=rs.getString(4);
                                String title 			=rs.getString(5);
                                String departmentName 	=rs.getString(6);
                                String workPhone 		=rs.getString(7);
                                String workPhoneExt 	=rs.getString(8);
                                String cellPhone 		=rs.getString(9);
                                String homePhone 		=rs.getString(10);
                                String fax 				=rs.getString(11);
                                String address1 		=rs.getString(12);
                                String address2 		=rs.getString(13);
                                String city 			=rs.getString(14);
                                String state 			=rs.getString(15);
                                String zipcode 			=rs.getString(16);
                                String mail 			=rs.getString(17);


                                txt.append("  <companyid>"         + (companyId==0L ? "" : companyId+"")   + "</companyid>");
                                txt.append("<company_name>"       + (str==null ? "" : fixText(str))    + "</company_name>\r\n");
                                txt.append("  <firstname>"        + (firstName==null ? "" : fixText(firstName))    + "</firstname>");
                                txt.append("<lastname>"           + (lastName==null ? "" : fixText(lastName))    + "</lastname>");
                                txt.append("<title>"              + (title==null ? "" : fixText(title))    + "</title>");
                                txt.append("<department_name>"    + (departmentName==null ? "" : fixText(departmentName))     + "</department_name>\r\n");
                                txt.append("  <address1>"         + (address1==null ? "" : fixText(address1))     + "</address1>");
                                txt.append("<address2>"           + (address2==null ? "" : fixText(address2))    + "</address2>");
                                txt.append("<city>"               + (city==null ? "" : fixText(city)) + "</city>");
                                txt.append("<state>"              + (state==null ? "" : fixText(state)) + "</state>");
                                txt.append("<zipcode>"            + (zipcode==null ? "" : fixText(zipcode)) + "</zipcode>\r\n");
                                txt.append("  <homephone>"        + (homePhone==null ? "" : fixText(homePhone)) + "</homephone>");
                                txt.append("<workphone>"          + (workPhone==null ? "" : fixText(workPhone))    + "</workphone>");
                                txt.append("<workphone_ext>"      + (workPhoneExt==null ? "" : fixText(workPhoneExt)) + "</workphone_ext>");
                                txt.append("<cellphone>"          + (cellPhone==null ? "" : fixText(cellPhone))    + "</cellphone>");
                                txt.append("<fax>"                + (fax==null ? "" : fixText(fax))    + "</fax>");
                                txt.append("<email>"              + (mail==null ? "" : fixText(mail))  + "</email>\r\n");
                        }

                        txt.append("</info>\r\n");
                        rs.close();
                        ps.close();
                }

                //User defined fields
                if(options.charAt(1)=='1') {

                        txt.append("<userfields>\r\n");

                        ps1 = con.prepareStatement(  "select fieldname, fieldtypeid, userfield_value from tuserfields a, tcustomer_userfields b"
                                                            +" where a.teamid=? and b.teamid=? and b.customerid=? and a.id = b.userfield_id");
                        ps1.setLong(1, teamId);
                        ps1.setLong(2, teamId);
                        ps1.setLong(3, managerId);
                        rs1=ps1.executeQuery();
                        while(rs1.next()) {

                            str= rs1.getString(1).trim(); str=fixTag(str);
                            Integer fieldTypeId=new Integer(rs1.getInt(2));
                            str1= rs1.getString(3);

                            if (fieldTypeId.intValue()==3) { //Date
                                long datValue = str1 == null ? 0L : new Long(str1).longValue();
                                txt.append("  <"+str+">" + (str1 == null ? "" : sdf.format(new Date(datValue))) + "</"+str+">\r\n");

                            } else if (fieldTypeId.intValue()==4) { //Date and time
                                long datValue = str1 == null ? 0L : new Long(str1).longValue();
                                txt.append("  <"+str+">" + (str1 == null ? "" : sdfTime.format(new Timestamp(datValue))) + "</"+str+">\r\n");

                            } else {
                                txt.append("  <"+str+">" + (str1 == null ? "" : fixText(str1)) + "</"+str+">\r\n");
                            }
                        }

                        txt.append("</userfields>\r\n");
                        rs1.close();
                        ps1.close();
                }

                //Notes

                if(options.charAt(2)=='1') {

                        txt.append("<notes>\r\n");

                        ps2 = con.prepareStatement("select recruiterid, note, datecreated from tcustomernotes where recruiter_teamid=? and customerid=? and nvl(deleted, 0)=0 ");
                        ps2.setLong(1, teamId);
                        ps2.setLong(2, managerId);
                        rs2=ps2.executeQuery();
                        counter=0;
                        while(rs2.next()) {
                                long recruiterId=rs2.getLong(1);
                                str=rs2.getString(2);
                                Timestamp dateCreated=rs2.getTimestamp(3);
                                counter++;
                                txt.append("  <note_"+counter+">\r\n");

                                txt.append("    <recruiterid>" + recruiterId + "</recruiterid>");
                                txt.append("<date_created>" + (dateCreated == null ? "" : sdfTime.format(dateCreated)) + "</date_created>\r\n");
                                txt.append("    <content>" + (str == null ? "" : "<![CDATA[" + str.replace("]]>", "]]]]><![CDATA[>") + "]]>") + "</content>\r\n");

                                txt.append("  </note_"+counter+">\r\n");
                        }
                        txt.append("</notes>\r\n");
                        rs2.close();
                        ps2.close();
                }

        }catch(Exception e) {
                System.out.println("Exeption in getDetailsManagerXML : " + e );
                throw new RemoteException("Error executing getDetailsManagerXML()", e);
        } finally {
                con.close();
        }

        txt.append("</manager>");
        return txt.toString();
  }


    /**=================================================================================================================================================================================*/
    /**
     * fixTag
     *
     * This method receives a string and replaces the
     * non-word characters with underscores
     *
     */
    private String fixTag(String text) {
        return text.replaceAll("\\W", "_");
    }

    /**=================================================================================================================================================================================*/
    /**
     * fixText
     *
     * This method receives a string and replace the special characters
     * for limited valid characters
     *
     */
    private String fixText(String text) {
        return text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
    }

    /**=================================================================================================================================================================================*/
    /**
     * getContactsXML
     * 
     * This method returns in a xml structure the ids of the team's contacts
     * modified after a date
     * 
     */
    public String getContactsXML(String teamIdStr, String timestampkey, String options) throws RemoteException, SQLException 
    {
    	
    	System.out.println("Start getContactsXML");

        System.out.println("team id = "+teamIdStr);
        
        Timestamp lastDateModified = new Timestamp(new Long(timestampkey).longValue());
        
        System.out.println("date = "+lastDateModified.toString());
        
        StringBuffer txt = new StringBuffer();
        txt.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\" ?>\r\n");
        txt.append("<managers>\r\n");

    	con = getDbConnection();    	
    	
    	try
    	{
    		
    		long teamID = new Long(teamIdStr).longValue();
    		
    		PreparedStatement pstmt = con.prepareStatement("select a.id from tcustomer a, tcustomer_userfields b " +
    														" where a.teamid = b.teamid and a.id = b.customerid " +
    														" and a.teamid=? and a.editdate > ? " +
    														" and b.userfield_id = 29 and b.userfield_value = 'Item 4' ");
    		
    		pstmt.setLong(1, teamID);
    		pstmt.setTimestamp(2, lastDateModified);
    		
    		ResultSet rs = pstmt.executeQuery();
			
			int counter = 1;
			
			while(rs.next())
			{
				long id = rs.getLong("id");
				
				txt.append("<manager_"+ counter +">\r\n");
				txt.append(id+"");
				txt.append("</manager_"+ counter +">\r\n");
				counter++;
				
			}

    	}
    	catch(Exception e)
    	{
    		System.out.println("Exeption in getContactsXML : " + e );
            throw new RemoteException("Error executing getContactsXML()", e);
    	}
    	finally
    	{
    		con.close();
    	}

    	txt.append("</managers>\r\n");

        return txt.toString();
    }


    Pattern NBSP = Pattern.compile("\\&nbsp(;)?", Pattern.CASE_INSENSITIVE);
    Pattern BR = Pattern.compile("<BR>|<BR(\\W)*\\/>", Pattern.CASE_INSENSITIVE);
    Pattern IDENTIFIER2 = Pattern.compile("~#~", Pattern.CASE_INSENSITIVE);

    /**=================================================================================================================================================================================*/
    /**
     * HTMLtoTEXT(String htmlTxt);
     * This method deletes the tags HTML in a text hmtl
     * param:
     *        string text HTML
     * return:
     *        string text
     *
     */
    private String HTMLtoTEXT(String htmlTxt)
    {
        String charString="";
        String curString="";
        boolean tag=false;

                //======Replace the nbsp characters
                htmlTxt= NBSP.matcher(htmlTxt).replaceAll(" ");
                htmlTxt= BR.matcher(htmlTxt).replaceAll("~#~");

                //======END Replace nbsp characters
                for (int c = 0; c < htmlTxt.length(); c++) {

                    if  (htmlTxt.charAt(c)=='<') {
                        tag =true; curString="<";
                    }
                    else if(htmlTxt.charAt(c)=='>'){
                        if (tag) tag =false;
                        else {
                            charString += '>';
                        }
                        curString="";
                    }
                    else if( tag==false) { //Text

                        // skip to the last character of the entity; the loop step moves past it
                        if (htmlTxt.charAt(c)=='&' && c+2 <= htmlTxt.length()) {
                            String str=htmlTxt.substring(c, c+2).toUpperCase();
                            if (str.equals("&l")) {
                                 c += 3;  charString += "<";}
                            else if (str.equals("&g")){
                                 c += 3;  charString += ">";}
                            else if (str.equals("&a")){
                                 c += 4;  charString += "&";}
                            else if (str.equals("&q")){
                                 c += 5;  charString += "\"";}

                        }
                        else  if (htmlTxt.charAt(c)=='&' && c+2 > htmlTxt.length()) {
                            c += 5;  charString += "&";

                        }
                        else charString += ""+htmlTxt.charAt(c);


                    }

                }

                charString=IDENTIFIER2.matcher(charString).replaceAll("\r\n");

        return charString;
    }

    /**=================================================================================================================================================================================*/
    /**
     * replaceString(String text, String findStr, String newStr);
     * This method replaces the string in a text hmtl
     * param:
     *        string text HTML, string findStr, string newStr
     * return:
     *        string text modified
     *
     */
    private String replaceString(String text, String findStr, String newStr)
    {

        try{
                Pattern p = Pattern.compile(findStr, Pattern.CASE_INSENSITIVE);
                String str= p.matcher(text).replaceAll(newStr);
                return str;
        }catch(Exception e) {
                System.out.println("Exception in replaceString="+e);
        }
        return text;
    }


    /*============================================================================*/
    /**
     * Return the clob String
     */

    private String getTextFromClob(Clob clob) throws RemoteException {

        InputStream in=null;
        try {
                String clobStr="";
                if (clob!=null) {
                        in=((CLOB) clob).getAsciiStream();
                        byte b[]=new byte[(int)clob.length()];
                        in.read(b);
                        clobStr=new String(b);
                        in.close();
                }
                return clobStr;
        }catch(Exception e) {
                try {
                        System.out.println("Error in getTextFromClob");
                        e.printStackTrace(System.out);
                        in.close();
                }catch(Exception e1){}
        }
        return "";
    }

    /*============================================================================*/
    /**
     * Return the NClob String
     */

    private String getTextFromNClob(CLOB nclob) throws RemoteException {

        try {
                int length=0;
                String sTemp="";
                if (nclob!=null) {
                        length=(int)nclob.length();
                        char[] charBuf = new char[length];
                        nclob.getCharacterStream().read(charBuf,0,length);
                        sTemp=new String(charBuf);
                }
                return sTemp;
        }catch(Exception e) {
                try {
                        System.out.println("Error in getTextFromNClob");
                        e.printStackTrace(System.out);
                }catch(Exception e1){}
        }
        return "";
    }

     /** ===================================================================================*/
    /**
     * getWebSitesJobsVector retrieves from trfqposted the jobs pending to post
     * @return: the pending job ids followed, when there are any, by the total posted count
     * @throw SQLException
     */

    public Vector getWebSitesJobsVector( String teamId, String siteid, String usernametosend ) throws RemoteException, SQLException
    {
        String count="0";
        ResultSet rs=null;
        PreparedStatement pstmt=null;

        Vector vWebSites=new Vector();

        try {
                String query="";

                con= getDbConnectionMiner();

                if ( usernametosend != null )
                    usernametosend = usernametosend.toUpperCase();

                //Get posted jobs id
                query+="select distinct rfqid from trfqposted ";

                query+=" where addbyrecruiter=1 and dateposted is null and postingerror is null ";
                query+=" and trfqposted.teamid=? and trfqposted.siteid=? and upper(trfqposted.username)=?";
                pstmt=con.prepareStatement(query);
                pstmt.setLong(1, new Long(teamId).longValue());
                pstmt.setLong(2, new Long(siteid).longValue());
                pstmt.setString(3,usernametosend);

                rs=pstmt.executeQuery();
                while(rs.next()) {
                     vWebSites.add(rs.getString(1));
                }
                if (rs!=null)rs.close();
                if (pstmt!=null)pstmt.close();

                if (vWebSites.size()>0) {

                    //Get posted jobs
                    query="";
                    query+="select distinct totalposted from twebsites_detail ";
                    query+=" where twebsites_detail.teamid=? and twebsites_detail.webid=? and upper(twebsites_detail.username)=? ";

                    pstmt=con.prepareStatement(query);
                    pstmt.setLong(1, new Long(teamId).longValue());
                    pstmt.setLong(2, new Long(siteid).longValue());
                    pstmt.setString(3,usernametosend);

                    rs=pstmt.executeQuery();
                    if (rs.next()) {
                         count=rs.getString(1);
                    }
                    if (rs!=null)rs.close();
                    if (pstmt!=null)pstmt.close();


                     vWebSites.add(count);
                }


        }catch(Exception ex) {
               System.out.println("Exeption in getWebSitesJobsXml : " + ex );
              throw new RemoteException("Error executing getWebSitesJobsXml()", ex);
        }
        finally {

            con.close();
        }
        return vWebSites;

    }

    /** ===================================================================================*/
    /**
     * getWebSiteID
     * @return: id of the harvested web site, or -1 when not found
     * @throw SQLException
     */

    public Long getWebSiteID(String websiteName, String teamId) throws RemoteException, SQLException
    {

        ResultSet rs=null;
        PreparedStatement ps=null;
        String query="";
        long id=-1;

        try {

                con= getDbConnectionMiner();

                //Get the harvested web site id
                ps=con.prepareStatement("Select id from twebsites,twebsites_detail where upper(websitename)=? and teamid=? and twebsites_detail.harvest=1 and id=webid ");
                ps.setString(1,websiteName);
                ps.setLong(2,new Long(teamId).longValue());
                rs=ps.executeQuery();
                if (rs.next()) {
                        id=rs.getLong("id");
                }
                if (rs!=null)rs.close();
                if (ps!=null)ps.close();


        } catch(Exception e) {
            Syslog.log(this,e);
            throw new RemoteException("Error executing getWebSiteID()", e);
        } finally {
            con.close();
        }
        return new Long(id);
    }

}
