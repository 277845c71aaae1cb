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

    public RSet getCustomerList(CustomerData c, Vector v, long teamid, long recruiterid, boolean bFlag, int workGroup)
            throws java.rmi.RemoteException, SQLException
    {
        System.out.println("Now In getCustomerList()");
        ResultSet rst = null;
        String st = "";
        String domainPattern = null;
        if (c.socialnetwork != null) {
            if (c.socialnetwork.length > 0) {
                domainPattern = c.socialnetwork[0].snurl;
                if (domainPattern.contains("www.")) {
                    domainPattern = domainPattern.replace("www.", "");
                }
                if (domainPattern.contains("www")) {
                    domainPattern = domainPattern.replace("www", "");
                }
                if (c.socialnetwork[0].snurl.matches(".com%")) {
                }
                domainPattern = domainPattern.replace(".com%", "\\.com%");
                System.out.println(domainPattern);
            }
        }
        String parentPath = "";

        try {
            con = getMainDbConnection(MainDBCache.getMainDBID(teamid));

            // look up the parent path of the named company for hierarchy searches
            if ((c.company_name != null) && (c.company_name.trim().length() > 0) && workGroup == 1) {
                pstmt = con.prepareStatement("select parentpath from tcustomercompany where upper(name) = ? and teamid = ?");
                pstmt.setString(1, c.company_name.trim().toUpperCase());
                pstmt.setLong(2, teamid);
                rst = pstmt.executeQuery();
                if (rst.next()) {
                    parentPath = rst.getString(1);
                }

                rst.close();
                pstmt.close();
            }
            System.out.println("parentpath" + parentPath);

            st = "Select a.id,a.firstname,a.lastname,"
                    + "a.COMPANYNAME,a.DEPARTMENTNAME,a.WORKPHONE,a.HOMEPHONE,a.email,"
                    + "a.companyid,a.title, a.cellphone, a.contactfax, a.phonetypes , "
                    + "decode(exc.customerid, null,0,1) exval, decode(inc.customerid, null,0,1) inval, "
                    + "nvl((select 1 from tcustomerincludedrecruiters inc2 where inc2.customerid(+)=a.id and rownum=1), 0) view_in_def ";

            if (c.emailnotification != 0) {
                st = st + "from tCustomer a, tCustomer_Owners b ";
            } else {
                st = st + "from tcustomer a ";
            }
            st = st + ", tcustomerexcludedrecruiters exc, tcustomerincludedrecruiters inc ";
            if (c.company_name != null && c.company_name.trim().length() > 0) {
                st = st + ", tCustomerCompany c ";
            } else if (c.companyid != 0) {
                st = st + ", tCustomerCompany c ";
            }
            if (c.Attributes != null && c.Attributes.length() > 0) {
                st = st + ", tCustomer_Attributes d ";
            }

            boolean isAddressEntered = false;

            if ((c.address1 != null && c.address1.trim().length() > 0)
                    || (c.city != null && c.city.trim().length() > 0)
                    || (c.state != null && c.state.trim().length() > 0)
                    || (c.country_id != null && c.country_id.trim().length() > 0)
                    || (c.zipcode != null && c.zipcode.trim().length() > 0)) {
                isAddressEntered = true;
            }

            if (isAddressEntered) {
                String defaultAddress = ", (   select distinct contactid from tcustomeraddress   where teamid = ? and nvl(deleted,0)=0 ";

                if (c.address1 != null && c.address1.trim().length() > 0) {
                    defaultAddress += " and (NLS_UPPER(address1) like ? OR NLS_UPPER(address2) like ?) ";
                }

                if (c.city != null && c.city.trim().length() > 0) {
                    defaultAddress += " and NLS_UPPER(city) like ? ";
                }

                if (c.state != null && c.state.trim().length() > 0) {
                    defaultAddress += " and NLS_UPPER(state) like ? ";
                }

                if (c.country_id != null && c.country_id.trim().length() > 0) {
                    defaultAddress += " and NLS_UPPER(COUNTRYID) like ? ";
                }

                if (c.zipcode != null && c.zipcode.trim().length() > 0) {
                    defaultAddress += " and NLS_UPPER(zipcode) like ? ";
                }

                defaultAddress += ") defaultaddress ";
                st += defaultAddress;
            }

            st = st + "where a.id=exc.customerid(+) and exc.teamid(+)=? and exc.recruiterid(+)=? and a.id=inc.customerid(+) and inc.teamid(+)=? and inc.recruiterid(+)=? and nvl(a.dirty,0)<>2 and ";
            String fullname = c.getFullname();
            if (fullname != null && fullname.length() > 0 && fullname.equals("activecontactsonly")) {
                st = st + "a.active = 1 and ";
            }

            if (c.last_name != null && c.last_name.trim().length() > 0) {
                st = st + "NLS_UPPER(a.lastname) like ? and ";
            }
            if (c.first_name != null && c.first_name.trim().length() > 0) {
                st = st + "NLS_UPPER(a.firstname) like ? and ";
            }
            if (c.department_name != null && c.department_name.trim().length() > 0) {
                st = st + "NLS_UPPER(a.departmentname) like ? and ";
            }
            if (c.work_phone != null && c.work_phone.trim().length() > 0) {
                st = st + "(NLS_UPPER(a.workphone) like ? or NLS_UPPER(a.homephone) like ? or NLS_UPPER(a.cellphone) like ? or NLS_UPPER(a.contactfax) like ?) and ";
            }
            if (c.email != null && c.email.trim().length() > 0) {
                st = st + "(NLS_UPPER(a.email) like ? or NLS_UPPER(a.alternate_email) like ? ) and ";
            }
            if (c.title != null && c.title.trim().length() > 0) {
                st = st + "NLS_UPPER(a.title) like ? and ";
            }
            if (c.type != 0) {
                String bits = "bitand(type," + c.type + ")>0";
                st = st + "(" + bits + ") and ";
            }
            if (c.Attributes != null && c.Attributes.length() > 0) {
                st = st + "a.id = d.customerid and ";
                st = st + "a.teamid = d.recruiter_teamid and ";
                st = st + "catsearch(attribute,?,?)>0 and ";
            }
            if (isAddressEntered) {
                st += " a.id = defaultaddress.contactid and ";
            }

            if (c.company_name != null && c.company_name.trim().length() > 0) {
                st = st + "a.companyid = c.id and ";
                st = st + "a.teamid = c.teamid and ";

                if (workGroup == 1 && parentPath.length() > 0)
                {
                    // companies in the hierarchy below the named company
                    st += "c.id in (select id from tCustomerCompany where teamid = ? and parentpath like ?) and ";
                } else {
                    st = st + "upper(c.NAME) like ? and ";
                }
            } else if (c.companyid != 0)
            {
                st = st + "a.companyid = c.id and ";
                st = st + "a.teamid = c.teamid and ";

                if (workGroup == 1)
                {
                    // search down into the company hierarchy
                    st = st + "(a.companyid = ? or c.parent_companyid in (select id from tcustomer where teamid = ? and companyid = ?)) and ";
                } else {
                    st = st + "a.companyid = ? and ";
                }
            }
            if (c.emailnotification != 0) {
                st = st + "a.id = b.customerid and ";
                st = st + "a.teamid = b.teamid and ";
                st = st + "b.recruiterid = ? and ";
            }
            st = st + "a.teamid=? ";

            // team searching
            if (c.team_id > 0) {
                st = st + "and a.id in (select customerid from tcustomer_owners where teamid=? ";
                st = st + "and recruiterid in (select id from trecruiter where groupid=? and division=?)) ";
            }

            // custom user field filters
            for (int i = 0; i < v.size(); i++) {

                st = st + "and a.id in (select customerid from tCustomer_UserFields where teamid=? ";
                UserField uf = (UserField) (v.get(i));

                if (uf.fieldType.name.compareTo("String") == 0) {
                    st = st + "and (USERFIELD_ID = ? and NLS_UPPER(USERFIELD_VALUE) like ?) ";
                }
                else if ((uf.fieldType.name.compareTo("Dropdown")) == 0) {
                    System.out.println("dropdown = " + uf.value);
                    StringTokenizer st3 = new StringTokenizer(uf.value, "~");
                    st = st + "and (USERFIELD_ID = ? and ";
                    String stTemp = "";
                    while (st3.hasMoreTokens()) {
                        st3.nextToken();
                        stTemp = stTemp + "NLS_UPPER(USERFIELD_VALUE) = ? OR ";
                    }
                    stTemp = stTemp.substring(0, stTemp.length() - 4);

                    st = st + "(" + stTemp + "))";

                } else if ((uf.fieldType.name.compareTo("List")) == 0) {
                    System.out.println("list = " + uf.value);
                    StringTokenizer st3 = new StringTokenizer(uf.value, "~");
                    st = st + "and (USERFIELD_ID = ? and ";
                    String stTemp = "";
                    while (st3.hasMoreTokens()) {
                        st3.nextToken();
                        stTemp = stTemp + "NLS_UPPER(USERFIELD_VALUE) like ? OR ";
                    }
                    stTemp = stTemp.substring(0, stTemp.length() - 4);
                    st = st + "(" + stTemp + "))";
                } else {
                    st = st + "and (USERFIELD_ID = ? and to_number(USERFIELD_VALUE) between ? and ?) ";
                }

                st = st + ") ";
            }

            // social network search
            if (c.socialnetwork != null) {
                if (c.socialnetwork.length > 0) {
                    st = st + " and a.id in (select distinct custo.customerid from tcustomer_socialnetwork custo, tsocialnetwork_identifiers soci where custo.snid = soci.snid and custo.teamid = ? and (lower(custo.snurl) like ? or soci.socialnetwork like ? or soci.identifier like ? ))";
                }
            }

            if (bFlag == true) {
                st = st + "and Rownum<=500 order by upper(lastname), upper(firstname)";
            } else {
                st = st + "order by upper(lastname), upper(firstname)";
            }

            System.out.println("st=" + st + ":" + recruiterid);
            int n = 1;
            pstmt = con.prepareStatement(st);
            pstmt.setLong(n++, teamid);
            pstmt.setLong(n++, recruiterid);
            pstmt.setLong(n++, teamid);
            pstmt.setLong(n++, recruiterid);
            if (c.last_name != null && c.last_name.trim().length() > 0) {
                pstmt.setString(n++, c.last_name);
            }

            if (c.first_name != null && c.first_name.trim().length() > 0) {
                pstmt.setString(n++, c.first_name);
            }
            if (c.department_name != null && c.department_name.trim().length() > 0) {
                pstmt.setString(n++, c.department_name);
            }
            if (c.work_phone != null && c.work_phone.trim().length() > 0) {
                pstmt.setString(n++, c.work_phone);
                pstmt.setString(n++, c.work_phone);
                pstmt.setString(n++, c.work_phone);
                pstmt.setString(n++, c.work_phone);

            }
            if (c.email != null && c.email.trim().length() > 0) {
                pstmt.setString(n++, c.email);
                pstmt.setString(n++, c.email);
            }
            if (c.title != null && c.title.trim().length() > 0) {
                pstmt.setString(n++, c.title);
            }
            if (c.Attributes != null && c.Attributes.length() > 0) {
                String Attributes = c.Attributes.toUpperCase();
                Attributes = replaceStr(Attributes, " AND ", " ");
                Attributes = replaceStr(Attributes, " OR ", " | ");
                String TeamIDAttribute = "recruiter_teamid=" + teamid;
                pstmt.setString(n++, Attributes);
                pstmt.setString(n++, TeamIDAttribute);
            }

            if (isAddressEntered) {
                pstmt.setLong(n++, teamid);

                if (c.address1 != null && c.address1.trim().length() > 0) {
                    pstmt.setString(n++, c.address1);
                    pstmt.setString(n++, c.address2);
                }

                if (c.city != null && c.city.trim().length() > 0) {
                    pstmt.setString(n++, c.city);
                }

                if (c.state != null && c.state.trim().length() > 0) {
                    pstmt.setString(n++, c.state);
                }

                if (c.country_id != null && c.country_id.trim().length() > 0) {
                    pstmt.setString(n++, c.country_id);
                }

                if (c.zipcode != null && c.zipcode.trim().length() > 0) {
                    pstmt.setString(n++, c.zipcode);
                }
            }

            if (c.company_name != null && c.company_name.trim().length() > 0) {
                if (workGroup == 1 && parentPath.length() > 0)
                {   // companies in the hierarchy below the named company
                    pstmt.setLong(n++, teamid);
                    pstmt.setString(n++, parentPath + "%");
                } else {
                    pstmt.setString(n++, c.company_name.trim().toUpperCase() + "%");
                }
            } else if (c.companyid != 0)
            {
                if (workGroup == 1)
                {   // search down into the company hierarchy
                    pstmt.setLong(n++, c.companyid);
                    pstmt.setLong(n++, teamid);
                    pstmt.setLong(n++, c.companyid);
                } else {
                    pstmt.setLong(n++, c.companyid);
                }
            }

            if (c.emailnotification != 0) {
                if (c.emailnotification == 1) {
                    pstmt.setLong(n++, recruiterid);
                } else if (c.emailnotification == 2) {
                    pstmt.setLong(n++, c.recruiter_id);
                }
            }

            pstmt.setLong(n++, teamid);

            if (c.team_id > 0) {
                pstmt.setLong(n++, teamid);
                pstmt.setLong(n++, teamid);
                pstmt.setLong(n++, c.team_id);
            }

            for (int i = 0; i < v.size(); i++) {
                UserField uf2 = (UserField) (v.get(i));
                pstmt.setLong(n++, teamid);
                if (uf2.fieldType.name.compareTo("String") == 0) {
                    pstmt.setInt(n++, uf2.id);
                    pstmt.setString(n++, uf2.value);
                } else if (uf2.fieldType.name.compareTo("Dropdown") == 0) {
                    pstmt.setInt(n++, uf2.id);
                    StringTokenizer st4 = new StringTokenizer(uf2.value, "~");
                    while (st4.hasMoreTokens()) {
                        pstmt.setString(n++, st4.nextToken().trim().toUpperCase());
                    }
                } else if (uf2.fieldType.name.compareTo("List") == 0) {
                    pstmt.setInt(n++, uf2.id);
                    StringTokenizer st4 = new StringTokenizer(uf2.value, "~");
                    while (st4.hasMoreTokens()) {
                        pstmt.setString(n++, "%~" + st4.nextToken().trim().toUpperCase() + "~%");
                    }
                } else if (uf2.fieldType.name.compareTo("Currency") == 0
                        || uf2.fieldType.name.compareTo("Percentage") == 0) {
                    float min = -java.lang.Float.MAX_VALUE;
                    float max = java.lang.Float.MAX_VALUE;

                    if (uf2.value != null && uf2.value.trim().length() > 0) {
                        min = Float.parseFloat(uf2.value.trim());
                    }
                    if (uf2.name != null && uf2.name.trim().length() > 0) {
                        max = Float.parseFloat(uf2.name.trim());
                    }
                    pstmt.setInt(n++, uf2.id);
                    pstmt.setFloat(n++, min);
                    pstmt.setFloat(n++, max);
                } else {
                    float min = -java.lang.Float.MAX_VALUE;
                    float max = java.lang.Float.MAX_VALUE;

                    if (uf2.value != null && uf2.value.trim().length() > 0) {
                        min = Float.parseFloat(uf2.value.trim());
                    }
                    if (uf2.name != null && uf2.name.trim().length() > 0) {
                        max = Float.parseFloat(uf2.name.trim());
                    }
                    pstmt.setInt(n++, uf2.id);
                    pstmt.setFloat(n++, min);
                    pstmt.setFloat(n++, max);
                }
            }
            // social network search
            if (c.socialnetwork != null) {
                if (c.socialnetwork.length > 0) {
                    pstmt.setLong(n++, teamid);
                    pstmt.setString(n++, c.socialnetwork[0].snurl);
                    pstmt.setString(n++, c.socialnetwork[0].snurl);
                    pstmt.setString(n++, domainPattern);
                }
            }
            rst = pstmt.executeQuery();
            RSet rst1 = getCustomerListRSet(rst);
            rst.close();
            pstmt.close();
            con.close();
            return rst1;
        } catch (SQLException ee) {
            System.out.println("SQLException in getCustomerList = " + ee.getMessage());
            if (rst != null) rst.close();
            if (pstmt != null) pstmt.close();
            if (con != null) con.close();
            throw (ee);
        } catch (Exception e) {
            System.out.println("Exception in getCustomerList = " + e.getMessage());
            if (pstmt != null) pstmt.close();
            if (con != null) con.close();
            if (rst != null) rst.close();
            throw new RemoteException(e.getMessage());
        }
    }

    public RSet getCustomerList(CustomerData c, Vector v, long teamid, long recruiterid, boolean bFlag, int workGroup, int pageNumber, int recPerPage, String filter, String sortKey)
            throws java.rmi.RemoteException, SQLException
    {

        return getCustomerList(c, v, teamid, recruiterid, bFlag, workGroup, pageNumber, recPerPage, filter, sortKey, "-1_-1");
    }
}
