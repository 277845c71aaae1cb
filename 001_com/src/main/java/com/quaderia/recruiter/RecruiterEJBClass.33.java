package com.quaderia.recruiter;
import com.quaderia.shared.UserField;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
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

    // get the list of companies based on the criteria, including user field search
    public RSet getCompanyList2(CustomerCompanyData compObj, Vector user_fields, long team_id, String typeids, String ownerids, int option) throws RemoteException, SQLException {
        System.out.println("--- In getCompanyList2() ---");
        ResultSet rs = null;
        try {
            con = getDbConnection();
            String parentpath = "";
            if (option == 1) {
                pstmt = con.prepareStatement("select parentpath from tcustomercompany where upper(name) = ? and teamid = ?");
                pstmt.setString(1, compObj.company_name.replaceAll("%", ""));
                pstmt.setLong(2, team_id);
                rs = pstmt.executeQuery();
                if (rs.next()) {
                    parentpath = rs.getString(1);
                }
                rs.close();
                pstmt.close();
            }

            String str = "";
            str += "Select a.ID compID, a.NAME compName, a.teamid, MIN(b.addressid) compAddID, upper(a.name) From "
                    + "tCustomerCompany a, tCustomerCompanyAddresses b ";
            str += "Where a.id=b.companyid ";
            str += "and a.teamid = b.teamid ";
            str += "and a.teamid = ? ";
            if (option == 1 && parentpath.length() > 0) {
                str += "and a.ID in (select id from tCustomerCompany where teamid = ? and parentpath like ?)";
            } else {
                str += "and (UPPER(a.NAME) like ? OR ? is null) ";
            }
            str += "and (UPPER(b.STATE) like ? OR ? is null) ";

            System.out.println("MARLO compObj.getCountryid()=" + compObj.getCountryid());
            if (compObj.getCountryid() != null) {
                if (compObj.getCountryid().length() > 0 && compObj.getCountryid().equals("UKEMPTY")) {
                    str += "and (UPPER(b.COUNTRYID) is null or UPPER(b.COUNTRYID) like ?) ";
                } else {
                    str += "and (UPPER(b.COUNTRYID) like ? OR ? is null) ";
                }
            }

            str += "and (UPPER(b.PHONE) like ? OR ? is null) ";
            str += "and (UPPER(b.FAX) like ? OR ? is null) ";
            str += "and (UPPER(b.URL) like ? OR ? is null) ";
            str += "and ((UPPER(b.ADDRESS1) like ? OR ? is null) "
                    + "or (UPPER(b.ADDRESS2) like ? OR ? is null)) ";
            str += "and (UPPER(b.CITY) like ? OR ? is null) ";
            str += "and (UPPER(b.ZIPCODE) like ? OR ? is null) ";
            System.out.println("typeids = " + typeids);
            System.out.println("ownerids = " + ownerids);

            if (!typeids.equals("-1") && typeids.length() > 0) {
                str += "and a.id in (select companyid from tcustomer_company_type where teamid=? and typeid in (" + typeids + ")) ";
            }//if

            if (!ownerids.equals("-1") && ownerids.length() > 0) {
                str += "and a.id in (select companyid from tcustomer_company_owners where teamid=? and recruiterid in (" + ownerids + ")) ";
            }//if

            if (compObj.parent_companyid != 0) {
                str += "and a.parent_companyid=? ";
            } else {
                str += "and (UPPER(a.Parent_Company_Name) like ? OR ? is null) ";
            }
            if (compObj.team_id > 0) {
                str += "and a.id in (select companyid from tcustomer where teamid=? and id in (select customerid from tcustomer_owners where teamid=? ";
                str += "and recruiterid in (select id from trecruiter where groupid=? and division=?))) ";
            }
            for (int i = 0; i < user_fields.size(); i++) {
                str += "and a.id in (select companyid from tCompany_UserFields where teamid=? ";

                UserField uif = (UserField) user_fields.get(i);
                if (uif.fieldType.name.compareTo("String") == 0) {
                    str += "and (USERFIELD_ID = ? and NLS_UPPER(USERFIELD_VALUE) like ?) ";
                } else if (uif.fieldType.name.compareTo("Dropdown") == 0) {
                    System.out.println("dropdown = " + uif.value);
                    StringTokenizer st = new StringTokenizer(uif.value, "~");
                    str += "and (USERFIELD_ID = ? and ";
                    String temp_str = "";
                    while (st.hasMoreTokens()) {
                        String temp = st.nextToken().trim().toUpperCase();
                        temp = replaceStr(temp, "'", "''");
                        temp_str += "NLS_UPPER(USERFIELD_VALUE) = '" + temp + "' OR ";
                    }
                    temp_str = temp_str.substring(0, temp_str.length() - 4);
                    str += "(" + temp_str + "))";
                } else if (uif.fieldType.name.compareTo("List") == 0) {
                    System.out.println("list = " + uif.value);
                    StringTokenizer st = new StringTokenizer(uif.value, "~");
                    str += "and (USERFIELD_ID = ? and ";
                    String temp_str = "";
                    while (st.hasMoreTokens()) {
                        String temp = st.nextToken().trim().toUpperCase();
                        temp = replaceStr(temp, "'", "''");
                        temp_str += "NLS_UPPER(USERFIELD_VALUE) like '%~" + temp + "~%' OR ";
                    }
                    temp_str = temp_str.substring(0, temp_str.length() - 4);
                    str += "(" + temp_str + "))";
                } else {
                    str += "and (USERFIELD_ID = ? and to_number(USERFIELD_VALUE) between ? and ?) ";
                }
                str += ") ";
            }
            str += "group by upper(a.name), a.id, a.name, a.teamid";
            String st = "Select a.compID, a.compName, a.compAddID, b.city, b.state, "
                    + "b.phone, b.fax, b.url From (" + str + ") a, tCustomerCompanyAddresses b "
                    + "Where a.compID = b.companyid "
                    + "And a.teamid = b.teamid "
                    + "And a.compAddID = b.AddressID "
                    + "and Rownum<=500 "
                    + "Order by upper(a.compName)";
            System.out.println("MARLO2 st=" + st);

            pstmt = con.prepareStatement(st);
            int i = 1;
            pstmt.setLong(i++, team_id);
            if (option == 1 && parentpath.length() > 0) {
                pstmt.setLong(i++, team_id);
                pstmt.setString(i++, parentpath + "%");
            } else {
                pstmt.setString(i++, compObj.company_name);
                pstmt.setString(i++, compObj.company_name);
            }
            pstmt.setString(i++, compObj.state);
            pstmt.setString(i++, compObj.state);

            if (compObj.getCountryid() != null) {
                if (compObj.getCountryid().length() > 0 && compObj.getCountryid().equals("UKEMPTY")) {
                    pstmt.setString(i++, "UK%");
                } else {
                    pstmt.setString(i++, compObj.getCountryid());
                    pstmt.setString(i++, compObj.getCountryid());
                }
            }

            pstmt.setString(i++, compObj.phone);
            pstmt.setString(i++, compObj.phone);
            pstmt.setString(i++, compObj.fax);
            pstmt.setString(i++, compObj.fax);
            pstmt.setString(i++, compObj.url);
            pstmt.setString(i++, compObj.url);
            pstmt.setString(i++, compObj.address1);
            pstmt.setString(i++, compObj.address1);
            pstmt.setString(i++, compObj.address1);
            pstmt.setString(i++, compObj.address1);
            pstmt.setString(i++, compObj.city);
            pstmt.setString(i++, compObj.city);
            pstmt.setString(i++, compObj.zipcode);
            pstmt.setString(i++, compObj.zipcode);
            if (!typeids.equals("-1") && typeids.length() > 0) {
                pstmt.setLong(i++, team_id);
            }
            if (!ownerids.equals("-1") && ownerids.length() > 0) {
                pstmt.setLong(i++, team_id);
            }

            if (compObj.parent_companyid != 0) {
                pstmt.setLong(i++, compObj.parent_companyid);
            } else {
                pstmt.setString(i++, compObj.parent_company_name);
                pstmt.setString(i++, compObj.parent_company_name);
            }
            if (compObj.team_id > 0) {
                st += "and a.id in (select companyid from tcustomer where teamid=? and id in (select customerid from tcustomer_owners where teamid=? ";
                st += "and recruiterid in (select id from trecruiter where groupid=? and division=?))) ";
                pstmt.setLong(i++, team_id);
                pstmt.setLong(i++, team_id);
                pstmt.setLong(i++, team_id);
                pstmt.setLong(i++, compObj.team_id);
            }
            for (int j = 0; j < user_fields.size(); j++) {
                UserField uif = (UserField) user_fields.get(j);
                pstmt.setLong(i++, team_id);
                if (uif.fieldType.name.compareTo("String") == 0) {
                    pstmt.setInt(i++, uif.id);
                    pstmt.setString(i++, uif.value);
                } else if (uif.fieldType.name.compareTo("Dropdown") == 0 || uif.fieldType.name.compareTo("List") == 0) {
                    pstmt.setInt(i++, uif.id);
                } else if (uif.fieldType.name.compareTo("Currency") == 0 || uif.fieldType.name.compareTo("Percentage") == 0) {
                    float start_range, end_range;
                    start_range = -3.4028235E38F;
                    end_range = Float.MAX_VALUE;
                    if (uif.value != null && uif.value.trim().length() > 0) {
                        start_range = Float.parseFloat(uif.value.trim());
                    }
                    if (uif.name != null && uif.name.trim().length() > 0) {
                        end_range = Float.parseFloat(uif.name.trim());
                    }
                    pstmt.setInt(i++, uif.id);
                    pstmt.setFloat(i++, start_range);
                    pstmt.setFloat(i++, end_range);
                } else {
                    float start_range, end_range;
                    start_range = -3.4028235E38F;
                    end_range = Float.MAX_VALUE;
                    if (uif.value != null && uif.value.trim().length() > 0) {
                        start_range = Float.parseFloat(uif.value.trim());
                    }
                    if (uif.name != null && uif.name.trim().length() > 0) {
                        end_range = Float.parseFloat(uif.name.trim());
                    }
                    pstmt.setInt(i++, uif.id);
                    pstmt.setFloat(i++, start_range);
                    pstmt.setFloat(i++, end_range);
                }
            }//for

            rs = pstmt.executeQuery();
            RSet rtnRSet = new RSet(7);
            System.out.println("3333");
            while (rs.next()) {
                Record submitRec = new Record(7);
                // compID, compName, state, phone, fax, url, compAddID
                submitRec.setField(0, (rs.getLong(1) + ""));
                submitRec.setField(1, (deNull(rs.getString(2)) + ""));
                submitRec.setField(2, deNull(rs.getString(5)));
                submitRec.setField(3, deNull(rs.getString(6)));
                submitRec.setField(4, deNull(rs.getString(7)));
                submitRec.setField(5, deNull(rs.getString(8)));
                submitRec.setField(6, deNull(rs.getString(4)));
                rtnRSet.add(submitRec);
                rtnRSet.total++;
            }//while
            System.out.println("--- End getCompanyList2() ---");
            rs.close();
            pstmt.close();
            con.close();
            return rtnRSet;
        } catch (SQLException e) {
            System.out.println("SQLException in getCompanyList = " + e.getMessage());
            if (pstmt != null) {
                pstmt.close();
            }
            if (con != null) {
                con.close();
            }
            if (rs != null) {
                rs.close();
            }
            throw e;
        } catch (Exception e) {
            System.out.println("Exception in getCompanyList = " + e.getMessage());
            if (pstmt != null) {
                pstmt.close();
            }
            if (con != null) {
                con.close();
            }
            if (rs != null) {
                rs.close();
            }
            throw new RemoteException(e.getMessage());
        }//catch
    }//getCompanyList2
}
