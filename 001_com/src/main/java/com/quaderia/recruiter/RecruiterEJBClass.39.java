package com.quaderia.recruiter;

import com.quaderia.shared.MainDBCache;
import com.quaderia.shared.UserField;
import com.quaderia.superfinder.RSet;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {

	private Connection con;
	private PreparedStatement pstmt = null;

   public RSet getCustomerList_all(int page, CustomerData customer, Vector userfields, long teamid, long recruiter_id, int bOptionCompanyHierarchySearch, int bOptionPrimaryContactSearch, int bOptionPrimaryOwner, String lastnotedateString, String laststartdateString, String typechangeddateString)
     throws RemoteException, SQLException
   {
     System.out.println("--- In getCustomerList_all ---\n");
     ResultSet rs = null;
     String urlWithChangedSpecialChars = null;
     String urlForIdentifierChecking = null;
     if ((customer.socialnetwork != null) && (customer.socialnetwork.length > 0)) {
       urlForIdentifierChecking = customer.socialnetwork[0].snurl;
       if (urlForIdentifierChecking.contains("www.")) {
         urlForIdentifierChecking = urlForIdentifierChecking.replace("www.", "");
       }
       if (urlForIdentifierChecking.contains("www")) {
         urlForIdentifierChecking = urlForIdentifierChecking.replace("www", "");
       }
         if (customer.socialnetwork[0].snurl.matches(".com%")){
         }
       urlWithChangedSpecialChars = urlForIdentifierChecking.replace(".com%", "\\.com%");
     }
     try
     {
       this.con = getMainDbConnection(MainDBCache.getMainDBID(teamid));
       // each filter string is "from_to[_type]", with "-1" meaning "not set"
       String[] temp = lastnotedateString.split("_");
       String lastnotedatefrom = temp[0];
       String lastnotedateto = temp[1];
       String lastnotetype = temp[2];
       String lastnoteCriteria = "";
       boolean doLastNote = lastnotedatefrom.equals("-1") && lastnotedateto.equals("-1");
       doLastNote = !doLastNote;
       String[] temp2 = laststartdateString.split("_");
       String laststartdatefrom = temp2[0];
       String laststartdateto = temp2[1];
       String laststarttype = temp2[2];
       String laststartdateCriteria = "";
       boolean doLaststartdate = laststartdatefrom.equals("-1") && laststartdateto.equals("-1");
       doLaststartdate = !doLaststartdate;
       String[] temp3 = typechangeddateString.split("_");
       String typechangedfrom = temp3[0];
       String typechangedto = temp3[1];
       boolean doAddress = (customer.address1 != null) && (customer.address1.trim().length() > 0);
       boolean doAddress2 = customer.city != null && customer.city.trim().length() > 0;
       boolean doAddress3 = customer.state != null && customer.state.trim().length() > 0;
       boolean doAddress4 = customer.country_id != null && customer.country_id.trim().length() > 0;
       boolean doAddress5 = customer.zipcode != null && customer.zipcode.trim().length() > 0;
       doAddress = (doAddress) || (doAddress2) || (doAddress3) || (doAddress4) || (doAddress5);

       String suba = "";

       String stmp = "";
       String tmpstr = customer.getFullname();
       boolean flag = doLastNote;
       flag = (flag) || (doLaststartdate);
       flag = (flag) || (doAddress);
       flag = (flag) || (!typechangedfrom.equals("-1"));
       flag = (flag) || (!typechangedto.equals("-1"));
       flag = (flag) || (customer.emailnotification != 0);
       flag = (flag) || ((customer.company_name != null) && (customer.company_name.trim().length() > 0));
       flag = (flag) || (customer.companyid > 0L);
       flag = (flag) || ((customer.Attributes != null) && (customer.Attributes.length() > 0));
       flag = (flag) || (bOptionPrimaryContactSearch == 1);
       flag = (flag) || ((customer.last_name != null) && (customer.last_name.trim().length() > 0));
       flag = (flag) || ((customer.first_name != null) && (customer.first_name.trim().length() > 0));
       flag = (flag) || ((customer.department_name != null) && (customer.department_name.trim().length() > 0));
       flag = (flag) || ((customer.work_phone != null) && (customer.work_phone.trim().length() > 0));
       flag = (flag) || ((customer.email != null) && (customer.email.trim().length() > 0));
       flag = (flag) || ((customer.title != null) && (customer.title.trim().length() > 0));
       flag = (flag) || (customer.type != 0L);
       flag = (flag) || (customer.team_id > 0L);
       flag = (flag) || (userfields.size() > 0);
       flag = (flag) || (customer.socialnetwork != null) && (customer.socialnetwork.length > 0);
       flag = (flag) || (bOptionCompanyHierarchySearch != 0);
       boolean cacheOn = (tmpstr == null) || (tmpstr.length() == 0);
       cacheOn = !cacheOn;

       // no search criteria: list active contacts with an index-hinted query
       if ((cacheOn) && (!flag))
       {
         suba = "Select /*+ use_nl(a exc inc) index(a IDX_TCUST_NAME_1) */ a.id,a.firstname,a.lastname,a.COMPANYNAME,a.DEPARTMENTNAME,a.WORKPHONE,a.HOMEPHONE, a.email,a.companyid,a.title, a.cellphone, a.contactfax, a.phonetypes , decode(exc.customerid, null,0,1) exval,  decode(inc.customerid, null,0,1) inval, nvl((select 1 from tcustomerincludedrecruiters inc2 where inc2.customerid(+)=a.id and rownum=1), 0) view_in_def  from tCustomer a , tcustomerexcludedrecruiters exc, tcustomerincludedrecruiters inc  where a.id=exc.customerid(+) and exc.teamid(+)=? and exc.recruiterid(+)=? and a.id=inc.customerid(+) and nvl(a.dirty,0)<>2  and inc.teamid(+)=? and inc.recruiterid(+)=? and a.active = 1 and a.teamid=? ";
       }
       else
       {
         String selectstmp = "Select a.id,a.firstname,a.lastname,a.COMPANYNAME,a.DEPARTMENTNAME,a.WORKPHONE,a.HOMEPHONE,a.email,a.companyid,a.title, a.cellphone, a.contactfax, a.phonetypes , decode(exc.customerid, null,0,1) exval, decode(inc.customerid, null,0,1) inval, nvl((select 1 from tcustomerincludedrecruiters inc2 where inc2.customerid(+)=a.id and rownum=1), 0) view_in_def ";

         if (customer.emailnotification != 0) {
           selectstmp = selectstmp + "from tCustomer a, tCustomer_Owners b ";
         }
         else
         {
           selectstmp = selectstmp + "from tCustomer a ";
         }

         selectstmp = selectstmp + ", tcustomerexcludedrecruiters exc, tcustomerincludedrecruiters inc ";
         if (((customer.company_name != null) && (customer.company_name.trim().length() > 0)) || (customer.companyid != 0L)) {
           selectstmp = selectstmp + ", tCustomerCompany c ";
         }
         if ((customer.Attributes != null) && (customer.Attributes.length() > 0)) {
           selectstmp = selectstmp + ", tCustomer_Attributes d ";
         }
         if (doLastNote) {
           stmp = lastnoteCriteria + ", (     select max(datecreated) datecreated, customerid from tcustomernotes     where recruiter_teamid = ? and (type = ? or '-1' = ?)     group by customerid     having   (     (? = '-1' or max(datecreated) > to_date(? , 'MM/DD/YYYY hh24:mi:ss')) and     (? = '-1' or max(datecreated) < to_date(? , 'MM/DD/YYYY hh24:mi:ss'))   )   ) lastnote ";
           selectstmp = selectstmp + stmp;
         }
         if (doLaststartdate) {
           stmp = laststartdateCriteria + ", (     select max(e.eventdate) eventdate, ec.contactId as customerid from tevent e,tevent_contacts ec     where e.teamid = ? AND e.id=ec.eventId AND (e.eventtype = ? or '-1' = ?) " + (laststarttype.equals("0") ? " and e.optional <> 2 and e.optional <> 4 " : "") + "    group by ec.contactId " + "    having " + "  ( " + "    (? = '-1' or max(e.eventdate) > to_date(? , 'MM/DD/YYYY hh24:mi:ss')) and " + "    (? = '-1' or max(e.eventdate) < to_date(? , 'MM/DD/YYYY hh24:mi:ss')) " + "  ) " + "  ) lastevent " ;

           selectstmp = selectstmp + stmp;
         }
         if (doAddress) {
           stmp = ", (   select distinct contactid from tcustomeraddress   where teamid = ? and nvl(deleted,0)=0 ";
           if ((customer.address1 != null) && (customer.address1.trim().length() > 0)) {
             stmp = stmp + " and (NLS_UPPER(address1) like ? OR NLS_UPPER(address2) like ?) ";
           }
           if ((customer.city != null) && (customer.city.trim().length() > 0)) {
             stmp = stmp + " and NLS_UPPER(city) like ? ";
           }

           if ((customer.state != null) && (customer.state.trim().length() > 0)) {
             stmp = stmp + " and NLS_UPPER(state) like ? ";
           }
           if ((customer.country_id != null) && (customer.country_id.trim().length() > 0)) {
             stmp = stmp + " and NLS_UPPER(COUNTRYID) like ? ";
           }
           if ((customer.zipcode != null) && (customer.zipcode.trim().length() > 0)) {
             stmp = stmp + " and NLS_UPPER(zipcode) like ? ";
           }
           stmp = stmp + ") defaultaddress " ;

           selectstmp = selectstmp + stmp;
         }
         String s1 = selectstmp + "where a.id=exc.customerid(+) and exc.teamid(+)=? and exc.recruiterid(+)=? and a.id=inc.customerid(+) and inc.teamid(+)=? and inc.recruiterid(+)=? and nvl(a.dirty,0)<>2 and ";

         if (bOptionPrimaryContactSearch == 1) {
           s1 = s1 + "a.isPrimaryContact = 1 and ";
         }

         if ((tmpstr != null) && (tmpstr.length() > 0)) {
           if (tmpstr.equals("activecontactsonly")) {
             s1 = s1 + "a.active = 1 and ";
           }
         }
         if ((customer.last_name != null) && (customer.last_name.trim().length() > 0)) {
           s1 = s1 + "NLS_UPPER(a.lastname) like ? and ";
         }
         if ((customer.first_name != null) && (customer.first_name.trim().length() > 0)) {
           s1 = s1 + "NLS_UPPER(a.firstname) like ? and ";
         }
         if ((customer.department_name != null) && (customer.department_name.trim().length() > 0)) {
           s1 = s1 + "NLS_UPPER(a.departmentname) like ? and ";
         }

         if ((customer.work_phone != null) && (customer.work_phone.trim().length() > 0)) {
           s1 = s1 + "(NLS_UPPER(a.workphone) like ? or NLS_UPPER(a.homephone) like ? or NLS_UPPER(a.cellphone) like ? or NLS_UPPER(a.contactfax) like ?) and ";
         }
         if ((customer.email != null) && (customer.email.trim().length() > 0)) {
           s1 = s1 + "(NLS_UPPER(a.email) like ? or NLS_UPPER(a.alternate_email) like ? ) and ";
         }

         if ((customer.title != null) && (customer.title.trim().length() > 0)) {
           s1 = s1 + "NLS_UPPER(a.title) like ? and ";
         }

         if (customer.type != 0L) {
           String tmps = "bitand(type," + customer.type + ")>0";
           s1 = s1 + "(" + tmps + ") and ";
         }

         if ((customer.Attributes != null) && (customer.Attributes.length() > 0)) {
           s1 = s1 + "a.id = d.customerid and a.teamid = d.recruiter_teamid and catsearch(attribute,?,?)>0 and ";
         }
         if ((customer.company_name != null) && (customer.company_name.trim().length() > 0)) {
           s1 = s1 + "a.companyid = c.id and a.teamid = c.teamid and ";
           if ((bOptionCompanyHierarchySearch == 1) && (customer.companyid > 0L)) {
             s1 = s1 + "instr(c.parentpath, (select parentpath from tcustomercompany where id=?)) > 0 and ";
           }
           else
           {
             s1 = s1 + "upper(c.NAME) like ? and ";
           }
         } else if ((customer.companyid != 0L)) {
           s1 = s1 + "a.companyid = c.id and a.teamid = c.teamid and ";
           if (bOptionCompanyHierarchySearch == 1)
           {
             s1 = s1 + "(a.companyid = ? or c.parent_companyid in (select id from tcustomer where teamid = ? and companyid = ?)) and ";
           }
           else
           {
             s1 = s1 + "a.companyid = ? and ";
           }
         }

         if (!typechangedfrom.equals("-1")) {
           s1 = s1 + " a.lastTypeChanged>to_date(? , 'MM/DD/YYYY hh24:mi:ss') and ";
         }
         if (!typechangedto.equals("-1")) {
           s1 = s1 + " a.lastTypeChanged<to_date(? , 'MM/DD/YYYY hh24:mi:ss') and ";
         }
         if (doLastNote) {
           s1 = s1 + " a.id = lastnote.customerid and ";
         }
         if (doLaststartdate) {
           s1 = s1 + " a.id = lastevent.customerid and ";
         }
         if (doAddress) {
           s1 = s1 + " a.id = defaultaddress.contactid and ";
         }
         if (customer.emailnotification != 0) {
           s1 = s1 + "a.id = b.customerid and ";
           s1 = s1 + "a.teamid = b.teamid and ";
           s1 = s1 + "b.recruiterid = ? and ";
         }
         s1 = s1 + " a.teamid=? ";
         if (bOptionPrimaryOwner == 1)
         {
           s1 = s1 + "and b.isprimaryowner=1 ";
         }
         if (customer.team_id > 0L) {
           s1 = s1 + "and a.id in (select x.customerid from tcustomer_owners x, trecruiter y where x.teamid=? and x.recruiterid=y.id and y.groupid=? and y.division=?) ";
         }

         for (int i = 0; i < userfields.size(); i++) {
           s1 = s1 + "and a.id in (select customerid from tCustomer_UserFields where teamid=? ";

           UserField userfield = (UserField)userfields.get(i);
           if (userfield.fieldType.name.compareTo("String") == 0)
           {
             s1 = s1 + "and (USERFIELD_ID = ? and NLS_UPPER(USERFIELD_VALUE) like ?) ";
           } else if (userfield.fieldType.name.compareTo("Dropdown") == 0) {
             System.out.println("dropdown = " + userfield.value);
             StringTokenizer st = new StringTokenizer(userfield.value, "~");

             s1 = s1 + "and (USERFIELD_ID = ? and ";

             String stuff = "";
             while (st.hasMoreTokens()) {
               st.nextToken();
               stuff = stuff + "NLS_UPPER(USERFIELD_VALUE) = ? OR ";
             }
             // drop the trailing " OR "
             stuff = stuff.substring(0, stuff.length() - 4);
             s1 = s1 + "(" + stuff + "))";
           } else if (userfield.fieldType.name.compareTo("List") == 0) {
             System.out.println("list = " + userfield.value);
             StringTokenizer st = new StringTokenizer(userfield.value, "~");

             s1 = s1 + "and (USERFIELD_ID = ? and ";

             String stuff = "";
             while (st.hasMoreTokens()) {
               st.nextToken();
               stuff = stuff + "NLS_UPPER(USERFIELD_VALUE) like ? OR ";
             }

             stuff = stuff.substring(0, stuff.length() - 4);
             s1 = s1 + "(" + stuff + "))";
           } else {
             s1 = s1 + "and (USERFIELD_ID = ? and to_number(USERFIELD_VALUE) between ? and ?) ";
           }

           s1 = s1 + ") ";
         }

         if ((customer.socialnetwork != null) && (customer.socialnetwork.length > 0)) {
           s1 = s1 + " and a.id in (select distinct custo.customerid from tcustomer_socialnetwork custo, tsocialnetwork_identifiers soci where custo.snid = soci.snid and custo.teamid = ? and (lower(custo.snurl) like ? or soci.socialnetwork like ? or soci.identifier like ? ))";
         }

         s1 = s1 + "order by upper(lastname), upper(firstname)";
         suba = s1;
       }

       // pages of 500 rows
       String sql = "select * from (select listall.*, rownum rn from (" + suba + ") listall) where rn between " + (page * 500 + 1) + " and " + (page + 1) * 500;

       System.out.println("getCustomerList_all st=" + sql + ":" + recruiter_id);
       int ii = 0;
       this.pstmt = this.con.prepareStatement(sql);
       if (doLastNote) {
         this.pstmt.setLong(++ii, teamid);
         this.pstmt.setInt(++ii, Integer.parseInt(lastnotetype));
         this.pstmt.setInt(++ii, Integer.parseInt(lastnotetype));
         this.pstmt.setString(++ii, lastnotedatefrom);
         this.pstmt.setString(++ii, lastnotedatefrom);
         this.pstmt.setString(++ii, lastnotedateto);
         this.pstmt.setString(++ii, lastnotedateto);
       }
       if (doLaststartdate) {
         this.pstmt.setLong(++ii, teamid);
         this.pstmt.setInt(++ii, Integer.parseInt(laststarttype));
         this.pstmt.setInt(++ii, Integer.parseInt(laststarttype));
         this.pstmt.setString(++ii, laststartdatefrom);
         this.pstmt.setString(++ii, laststartdatefrom);
         this.pstmt.setString(++ii, laststartdateto);
         this.pstmt.setString(++ii, laststartdateto);
       }
       if (doAddress) {
         this.pstmt.setLong(++ii, teamid);
         if ((customer.address1 != null) && (customer.address1.trim().length() > 0)) {
           this.pstmt.setString(++ii, customer.address1);
           this.pstmt.setString(++ii, customer.address2);
         }
         if ((customer.city != null) && (customer.city.trim().length() > 0)) {
           this.pstmt.setString(++ii, customer.city);
         }
         if ((customer.state != null) && (customer.state.trim().length() > 0)) {
           this.pstmt.setString(++ii, customer.state);
         }
         if ((customer.country_id != null) && (customer.country_id.trim().length() > 0)) {
           this.pstmt.setString(++ii, customer.country_id);
         }
         if ((customer.zipcode != null) && (customer.zipcode.trim().length() > 0)) {
           this.pstmt.setString(++ii, customer.zipcode);
         }
       }
       this.pstmt.setLong(++ii, teamid);
       this.pstmt.setLong(++ii, recruiter_id);

       this.pstmt.setLong(++ii, teamid);
       this.pstmt.setLong(++ii, recruiter_id);
       if ((customer.last_name != null) && (customer.last_name.trim().length() > 0)) {
         this.pstmt.setString(++ii, customer.last_name); }
       if ((customer.first_name != null) && (customer.first_name.trim().length() > 0)) {
         this.pstmt.setString(++ii, customer.first_name); }
       if ((customer.department_name != null) && (customer.department_name.trim().length() > 0)) {
         this.pstmt.setString(++ii, customer.department_name); }
       if ((customer.work_phone != null) && (customer.work_phone.trim().length() > 0)) {
         this.pstmt.setString(++ii, customer.work_phone); this.pstmt.setString(++ii, customer.work_phone); this.pstmt.setString(++ii, customer.work_phone); this.pstmt.setString(++ii, customer.work_phone); }
       if ((customer.email != null) && (customer.email.trim().length() > 0)) {
         this.pstmt.setString(++ii, customer.email); this.pstmt.setString(++ii, customer.email); }
       if ((customer.title != null) && (customer.title.trim().length() > 0)) {
         this.pstmt.setString(++ii, customer.title); }

       if ((customer.Attributes != null) && (customer.Attributes.length() > 0)) {
         String itemp = replaceStr(customer.Attributes.toUpperCase(), " AND ", " ");
         itemp = replaceStr(itemp, " OR ", " | ");
         String itemp2 = "recruiter_teamid=" + teamid;
         this.pstmt.setString(++ii, itemp);
         this.pstmt.setString(++ii, itemp2);
       }

       if ((customer.company_name != null) && (customer.company_name.trim().length() > 0)) {
         if ((bOptionCompanyHierarchySearch == 1) && (customer.companyid > 0L)) {
           this.pstmt.setLong(++ii, customer.companyid);
         } else {
           this.pstmt.setString(++ii, customer.company_name.trim().toUpperCase() + "%");
         }
       } else if ((customer.companyid != 0L)) {
         if (bOptionCompanyHierarchySearch == 1) {
           this.pstmt.setLong(++ii, customer.companyid);
           this.pstmt.setLong(++ii, teamid);
           this.pstmt.setLong(++ii, customer.companyid);
         } else {
           this.pstmt.setLong(++ii, customer.companyid);
         }

       }

       if (!typechangedfrom.equals("-1")) {
         this.pstmt.setString(++ii, typechangedfrom); }
       if (!typechangedto.equals("-1")) {
         this.pstmt.setString(++ii, typechangedto); }
       if (customer.emailnotification == 1) {
         this.pstmt.setLong(++ii, recruiter_id);
       }
       else if (customer.emailnotification == 2) {
         this.pstmt.setLong(++ii, customer.recruiter_id);
       }
       this.pstmt.setLong(++ii, teamid);
       if (customer.team_id > 0L) {
         this.pstmt.setLong(++ii, teamid);
         this.pstmt.setLong(++ii, teamid);
         this.pstmt.setLong(++ii, customer.team_id);
       }
       for (int i = 0; i < userfields.size(); i++) {
         UserField userfield = (UserField)userfields.get(i);
         this.pstmt.setLong(++ii, teamid);
         if (userfield.fieldType.name.compareTo("String") == 0) {
           this.pstmt.setInt(++ii, userfield.id);
           this.pstmt.setString(++ii, userfield.value);
         } else if ((userfield.fieldType.name.compareTo("Dropdown") == 0) || (userfield.fieldType.name.compareTo("List") == 0))
         {
           this.pstmt.setInt(++ii, userfield.id);
           boolean isList = userfield.fieldType.name.compareTo("List") == 0;
           StringTokenizer st = new StringTokenizer(userfield.value, "~");
           while (st.hasMoreTokens()) {
             String tmp = st.nextToken().trim().toUpperCase();
             this.pstmt.setString(++ii, isList ? "%~" + tmp + "~%" : tmp);
           }
         } else if ((userfield.fieldType.name.compareTo("Currency") == 0) || (userfield.fieldType.name.compareTo("Percentage") == 0))
         {
           // numeric range: value holds the lower bound, name the upper bound
           float tempfrom = -3.4028235E+038F;
           float tempto = 3.4028235E+038F;
           System.out.println("defaultfrom :" + tempfrom);
           if ((userfield.value != null) && (userfield.value.trim().length() > 0)) {
             tempfrom = Float.parseFloat(userfield.value.trim());
           }
           if ((userfield.name != null) && (userfield.name.trim().length() > 0)) {
             tempto = Float.parseFloat(userfield.name.trim());
           }

           this.pstmt.setInt(++ii, userfield.id);
           this.pstmt.setFloat(++ii, tempfrom);
           this.pstmt.setFloat(++ii, tempto);
         }
         else
         {
           float tempfrom = -3.4028235E+038F;
           float tempto = 3.4028235E+038F;
           if ((userfield.value != null) && (userfield.value.trim().length() > 0)) {
             tempfrom = Float.parseFloat(userfield.value.trim());
           }
           if ((userfield.name != null) && (userfield.name.trim().length() > 0)) {
             tempto = Float.parseFloat(userfield.name.trim());
           }
           this.pstmt.setInt(++ii, userfield.id);
           this.pstmt.setFloat(++ii, tempfrom);
           this.pstmt.setFloat(++ii, tempto);
         }
       }
       if ((customer.socialnetwork != null) && (customer.socialnetwork.length > 0)) {
         this.pstmt.setLong(++ii, teamid);
         this.pstmt.setString(++ii, customer.socialnetwork[0].snurl);
         this.pstmt.setString(++ii, customer.socialnetwork[0].snurl);
		  this.pstmt.setString(++ii, urlWithChangedSpecialChars);
       }

       rs = this.pstmt.executeQuery();

       System.out.println("getCustomerList_all end executeQuery");
       RSet rset = getCustomerListRSet_WithKey(rs);
       System.out.println("getCustomerList_all end RSet");
       rs.close();
       this.pstmt.close();
       this.con.close();
       System.out.println("--- Out getCustomerList_all ---");
       return rset;
     } catch (SQLException e) {
       System.out.print("SQLException in getCustomerList_all = " + e.getMessage());
       e.printStackTrace(System.out);
       try {
         rs.close();
       }
       catch (Exception ignored)
       {
       }
       try {
         this.pstmt.close();
       }
       catch (Exception ignored)
       {
       }
       try {
         this.con.close();
       }
       catch (Exception ignored)
       {
       }
       throw e;
     } catch (Exception e) {
       System.out.print("Exception in getCustomerList_all = " + e.getMessage());
       e.printStackTrace(System.out);
       try {
         rs.close();
       }
       catch (Exception ignored)
       {
       }
       try {
         this.pstmt.close();
       }
       catch (Exception ignored)
       {
       }
       try {
         this.con.close();
       }
       catch (Exception ignored)
       {
       }
       throw new RemoteException(e.getMessage());
     }
   }

}
