package com.quaderia.recruiter;
import com.quaderia.shared.UserField;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {  
    private Connection con;  
    private PreparedStatement pstmt = null;
  
  public RSet        getCompaniesList_all(int m, CustomerCompanyData c, Vector vecUserField, long teamid, String strTypeIDs, String strOwnerIDs, int withSubcompanies, String strTypeChangeDateRange) throws RemoteException, SQLException
  {
      boolean debug = true;

      ResultSet rs = null;
      Vector parms = new Vector();
      
      try {
          
          con = getDbConnection();

          
          if (debug) { System.out.println(c.id + "," + c.company_name + "," + c.address1 + "," + c.city + "," + c.state + "," + c.zipcode + "," + c.phone + "," + c.fax + "," + c.url + "," + c.parent_companyid + "," + c.parent_company_name + "," + c.team_id + ",'" + strTypeIDs + "','" + strOwnerIDs + "'," + withSubcompanies); }
          
          // the range comes as "from_to"; "-1" stands for an open end
          String [] arrDate = strTypeChangeDateRange.split("_");
          String typeChange_fromdate = arrDate[0];
          String typeChange_todate = arrDate[1];
          System.out.println("typeChange_fromdate:" + typeChange_fromdate + ",typeChange_todate=" + typeChange_todate);
          
          String sql;
          String subq_query = "";
          
          boolean isAddressCritEmpty = true;
          if ((c.address1 != null) || (c.city != null) || (c.state != null) || (c.zipcode != null) || (c.getCountryid() != null) || (c.phone != null) || (c.fax != null) || (c.url != null))
              isAddressCritEmpty = false;
                    
          boolean isOnlyCompanyCritEmpty = true;
          if ((!isAddressCritEmpty) || (c.id > 0) || ((c.company_name != null) && (c.company_name.length() > 0)) || (c.parent_companyid > 0) || ((c.parent_company_name != null) && (c.parent_company_name.length() > 0)) || (!strTypeIDs.equals("-1") && strTypeIDs.length() > 0) || (!strOwnerIDs.equals("-1") && strOwnerIDs.length() > 0) || (withSubcompanies != 0) || (!strTypeChangeDateRange.equals("-1_-1")) || (vecUserField.size() > 0) || (c.team_id > 0))
              isOnlyCompanyCritEmpty = false;
          
          // pages of 500 rows, m is the zero-based page number
          int startRow = (m * 500) + 1;
          int endRow = (m + 1) * 500;

          if (isOnlyCompanyCritEmpty) { 
        	  sql = "select /*+ use_nl(a b) */ a.id compid, a.name compname, b.city, b.state, b.phone, b.fax, b.url, b.countryid  from " +
              "(select * from (select listall.*, rownum rn from (select /*+ index(c IDX_TCUSTOMERCOMPANY_TEAMID) */ c.id, c.name " +
              "       from tcustomercompany c where c.teamid = ?) listall) where rn between ? and ?) a, tcustomercompanyaddresses b " + " " +
              "where a.id = b.companyid(+) and b.default_address(+) =1 "; 
              
              parms.add(new Long(teamid));
          }
          else{
          StringBuffer from_part = new StringBuffer(" tcustomercompany a");
          StringBuffer where_part = new StringBuffer();
          
          if(isAddressCritEmpty){
              from_part.append(", tcustomercompanyaddresses b");
              where_part.append(" a.id = b.companyid and b.default_address = 1");
          } else {
              from_part.append(", (select companyid, city, state, zipcode, countryid, phone, fax, url from (select companyid, city, state, zipcode, countryid, phone, fax, url, rank() over (partition by companyid order by addressid) rank from tcustomercompanyaddresses where teamid = " + teamid); 
              
              if (c.address1 != null) {
                  from_part.append(" and (upper(address1) like ? or upper(address2) like ?)");
                  parms.add(c.address1);
                  parms.add(c.address1); 
              }
              if (c.city != null) {
                  from_part.append(" and upper(city) like ?");
                  parms.add(c.city);              
              }
              if (c.state != null) {
                  from_part.append(" and upper(state) like ?");
                  parms.add(c.state);              
              }
              if (c.zipcode != null) {
                  from_part.append(" and upper(zipcode) like ?");
                  parms.add(c.zipcode);
              }
              if (c.getCountryid() != null) {
                if (c.getCountryid().equals("UKEMPTY"))
                  from_part.append(" and (upper(countryid) is null or upper(countryid) like ?)");
                else
                  from_part.append(" and upper(countryid) like ?");
                parms.add(c.getCountryid());
              }
              if (c.phone != null) {
                  from_part.append(" and upper(phone) like ?");
                  parms.add(c.phone);
              }
              if (c.fax != null) {
                  from_part.append(" and upper(fax) like ?");
                  parms.add(c.fax);
              }
              if (c.url != null) {
                  from_part.append(" and upper(url) like ?");
                  parms.add(c.url);
              }
              from_part.append(") where rank=1) b");
              where_part.append(" a.id = b.companyid");
          }
          
          if((!strTypeIDs.equals("-1") && strTypeIDs.length() > 0)) {
              from_part.append(", tcustomer_company_type ctype");
              where_part.append(" and ctype.teamid = " + teamid + " and ctype.typeid in (" + bindIdList(strTypeIDs, parms) + ") and a.id = ctype.companyid");
          }
          if((!strOwnerIDs.equals("-1") && strOwnerIDs.length() > 0)) {
              from_part.append(", tcustomer_company_owners cowner");
              where_part.append(" and cowner.teamid = " + teamid + " and cowner.recruiterid in (" + bindIdList(strOwnerIDs, parms) + ") and a.id = cowner.companyid");
          }
          if(vecUserField.size() > 0)
          {
              from_part.append(", (select companyid from tcompany_userfields where teamid = " + teamid);
              for(int i = 0; i < vecUserField.size(); i++)
              {
                  UserField vtempuserfield = (UserField)vecUserField.get(i);
                  float f3 = -3.4028235E38F;
                  float f4 = Float.MAX_VALUE;
                  if(vtempuserfield.fieldType.name.compareTo("String") == 0)
                  {                    
                      String strWithReplace = replaceStr(vtempuserfield.value, "'", "''");
                      from_part.append(" and (userfield_id = " + vtempuserfield.id + " and nls_upper(userfield_value) like '" + strWithReplace + "') ");
                  } else
                  if(vtempuserfield.fieldType.name.compareTo("Dropdown") == 0)
                  {
                      StringTokenizer strToken = new StringTokenizer(vtempuserfield.value, "~");
                      from_part.append(" and (userfield_id = " + vtempuserfield.id + " and (");
                      while(strToken.hasMoreTokens())
                      {
                          String strWithReplace = replaceStr(strToken.nextToken().trim().toUpperCase(), "'", "''");
                          from_part.append("nls_upper(userfield_value) = '" + strWithReplace + "'");
                          if(strToken.hasMoreElements())
                              from_part.append(" or ");
                      }

                      from_part.append("))");
                  } else
                  if(vtempuserfield.fieldType.name.compareTo("List") == 0)
                  {
                      StringTokenizer strToken = new StringTokenizer(vtempuserfield.value, "~");
                      from_part.append(" and (userfield_id = " + vtempuserfield.id + " and (");
                      while(strToken.hasMoreTokens())
                      {
                          String strWithReplace = replaceStr(strToken.nextToken().trim().toUpperCase(), "'", "''");
                          from_part.append("nls_upper(userfield_value) like '%~" + strWithReplace + "~%'");
                          if(strToken.hasMoreElements())
                              from_part.append(" or ");
                      }

                      from_part.append("))");
                  } else
                  {
                      // numeric range: value holds the lower bound, name the upper bound
                      if((vtempuserfield.value != null) && (vtempuserfield.value.trim().length() > 0))
                          f3 = Float.parseFloat(vtempuserfield.value.trim());
                      if((vtempuserfield.name != null) && (vtempuserfield.name.trim().length() > 0))
                          f4 = Float.parseFloat(vtempuserfield.name.trim());
                      if(f3 == -3.4028235E38F)
                          from_part.append("and (userfield_id = " + vtempuserfield.id + " and to_number(userfield_value) <= " + f4 + ") ");
                      else
                      if(f4 == Float.MAX_VALUE)
                          from_part.append("and (userfield_id = " + vtempuserfield.id + " and to_number(userfield_value) >= " + f3 + ") ");
                      else
                          from_part.append("and (userfield_id = " + vtempuserfield.id + " and to_number(userfield_value) between " + f3 + " and " + f4 + ") ");
                  }
              }

              from_part.append(") tudf");
              where_part.append(" and a.id = tudf.companyid");
          }
          
          if(debug) { System.out.println(from_part); }
          
          StringBuffer strCompCriteria = new StringBuffer();
          strCompCriteria.append(" a.teamid = ? and nvl(a.dirty,0)<>2 ");
          parms.add(new Long(teamid));
          
          if (c.company_name != null) {
              strCompCriteria.append(" and upper(a.name) like ?");
              parms.add(c.company_name);              
          }
          if(c.parent_companyid > 0) {                  
              if(withSubcompanies == 1) {
                  strCompCriteria.append(" and parentpath like (select parentpath from tcustomercompany where id = ?)||'%' ");
                  parms.add(new Long(c.parent_companyid));                
              } else if(withSubcompanies == 2) {
                  strCompCriteria.append(" and parentpath like (select parentpath from tcustomercompany where id = ?)||'%' and a.id <> ?");
                  parms.add(new Long(c.parent_companyid));                
                  parms.add(new Long(c.parent_companyid));                
              } else {
                  strCompCriteria.append(" and a.parent_companyid = ?");

                  parms.add(new Long(c.parent_companyid));
              }
          } else if (c.parent_company_name != null) {
              strCompCriteria.append(" and upper(a.parent_company_name) like ?");
              parms.add(c.parent_company_name);                
          }
          if (!typeChange_fromdate.equals("-1")) {
              strCompCriteria.append(" and a.lastTypeChanged>to_date(? , 'MM/DD/YYYY hh24:mi:ss')");
              parms.add(typeChange_fromdate);
          }
          if (!typeChange_todate.equals("-1")) {
              strCompCriteria.append(" and a.lastTypeChanged<to_date(? , 'MM/DD/YYYY hh24:mi:ss') ");
              parms.add(typeChange_todate);
          }
          
            if(c.team_id > 0) {
                strCompCriteria.append(" and a.id in (select companyid from trecruiter x, tcustomer_owners y, tcustomer z where x.groupid=? and x.division=? and x.id=y.recruiterid and y.customerid = z.id)");
                parms.add(new Long(teamid));
                parms.add(new Long(c.team_id));
            }
                    
          sql = "select /*+ use_nl(a b) */ a.id compid, a.name compname, b.city, b.state, b.phone, b.fax, b.url, b.countryid from " + from_part + " where " + where_part + " and " + strCompCriteria + " order by upper(compname)";
          sql = "select * from (select listall.*, rownum rn from ("+ sql  +") listall) where rn between ? and ?";  
        }          
            parms.add(new Integer(startRow));
            parms.add(new Integer(endRow));
            
            if(debug) {
                String strQueryWithVals = sql;
                for(int i = 0; i < parms.size(); i++) {
                    Object param = parms.get(i);
                    strQueryWithVals = strQueryWithVals.replaceFirst("\\?", param instanceof String ? ("'" + param.toString() + "'") : param.toString());
                }
                
                System.out.println("getCompaniesList_all newcompanysearch query:" + strQueryWithVals);
            }

            pstmt = con.prepareStatement(sql);
            
            for(int i = 0; i < parms.size(); i++) {
                Object param = parms.get(i);
                if (debug) { System.out.println("parameter " + (i + 1) + ": " + param.toString()); }
                if(param instanceof String)
                    pstmt.setString(i + 1, param.toString());
                else if(param instanceof Long)
                    pstmt.setLong(i + 1, ((Long)param).longValue());
                else if(param instanceof Integer)
                    pstmt.setInt(i + 1, ((Integer)param).intValue());
                else if(param instanceof Float)
                    pstmt.setFloat(i + 1, ((Float)param).floatValue());
                else if(param instanceof Timestamp)
                    pstmt.setTimestamp(i + 1, (Timestamp)param);
            }
            
            rs = pstmt.executeQuery();
            RSet rset = new RSet(7);
            System.out.println("getCompaniesList_all finished running query");
            while (rs.next())
            {
                Record rec = new Record(8);
    
                rec.setField(0, rs.getLong(1) + "");
                rec.setField(1, deNull(rs.getString(2)) + "");
                rec.setField(2, deNull(rs.getString(4)));
                rec.setField(3, deNull(rs.getString(5)));
                rec.setField(4, deNull(rs.getString(6)));
                rec.setField(5, deNull(rs.getString(7)));
                rec.setField(6, deNull(rs.getString(3)));
                rec.setField(7, deNull(rs.getString(8)));
                rset.add(rec);
                rset.total++;
            }
            System.out.println("getCompaniesList_all finished getting data");
            rs.close();
            pstmt.close();
            con.close();
            
         return rset;
        } catch(SQLException e) {
            System.out.print("SQLException in getCompaniesList = ");
            e.printStackTrace(System.out);

            try {pstmt.close();} catch (Exception e2) {}
            try {con.close();}  catch (Exception e2) {}
            try {rs.close();} catch (Exception e2) {}

            throw e;
        }
        catch (Exception e) {
            System.out.print("Exception in getCompaniesList = ");
            e.printStackTrace(System.out);

            try {pstmt.close();} catch (Exception e2) {}
            try {con.close();}  catch (Exception e2) {}
            try {rs.close();} catch (Exception e2) {}

            throw new RemoteException(e.getMessage());
        }
    }
      
  // Marks the given contacts of a company as primary and all others as not primary
  
  public Long updateCompanyPrimaryContacts(long teamID, long companyID, String str) throws RemoteException, SQLException
  {
	  System.out.println("--- In updateCompanyPrimaryContacts() ---");
	  
	  con = getDbConnection();
	  
	  try {
		  
		  if(str.length() > 0)
		  {
			  Vector ids = new Vector();
			  String placeholders = bindIdList(str, ids);
			  
			  String st = "update tCustomer set isprimarycontact = 1 ";
			  st = st + "where teamid = ? and companyid = ? and id in(" + placeholders + ") ";
			  
			  pstmt = con.prepareStatement(st);
			  pstmt.setLong(1, teamID);
			  pstmt.setLong(2, companyID);
			  for (int i = 0; i < ids.size(); i++)
				  pstmt.setLong(i + 3, ((Long)ids.get(i)).longValue());
			  pstmt.executeUpdate();
			  pstmt.close();
			  
			  String st2 = "update tCustomer set isprimarycontact = 0 ";
			  st2 = st2 + "where teamid = ? and companyid = ? and id not in(" + placeholders + ") ";
			  pstmt = con.prepareStatement(st2);			  
			  pstmt.setLong(1, teamID);
			  pstmt.setLong(2, companyID);
			  for (int i = 0; i < ids.size(); i++)
				  pstmt.setLong(i + 3, ((Long)ids.get(i)).longValue());
			  pstmt.executeUpdate();
			  pstmt.close();
		  }	  
		  else
		  {
			  String st = "update tCustomer set isprimarycontact = 0 ";
			  st = st + "where teamid = ? and companyid = ? ";
			  pstmt = con.prepareStatement(st);			  
			  pstmt.setLong(1, teamID);
			  pstmt.setLong(2, companyID);
			  pstmt.executeUpdate();
			  pstmt.close();
		  }
		  
		  con.close();
		  
		  System.out.println("--- End updateCompanyPrimaryContacts() ---");
		  
		  return new Long(1);
	  } catch(SQLException e) {
		  System.out.println("SQLException in updateCompanyPrimaryContacts: " + e.getMessage());
		  
		  pstmt.close();		  
		  con.close();
		  
		  throw e;
	  } catch (Exception e) {
		  System.out.println("Exception in updateCompanyPrimaryContacts: " + e.getMessage());

		  pstmt.close();		  
		  con.close();
		  
		  throw new RemoteException(e.getMessage());
	  }
  }
  
  private static String bindIdList(String ids, Vector parms)
  {
      StringBuffer placeholders = new StringBuffer();
      StringTokenizer tokens = new StringTokenizer(ids, ",");
      while (tokens.hasMoreTokens()) {
          if (placeholders.length() > 0)
              placeholders.append(",");
          placeholders.append("?");
          parms.add(new Long(tokens.nextToken().trim()));
      }
      return placeholders.toString();
  }
  
  public RSet getCompanyCustomerList2_Primary(long companyID, long teamID, long recruiterID, int startRow) throws RemoteException, SQLException
{
  System.out.println("------ In getCompanyCustomerList2_Primary() ------");
  
  System.out.println("recruiterID = " + recruiterID + ", rownum = " + startRow);
  
  ResultSet rs = null;
  Connection con1 = null;
  PreparedStatement preparedstatement = (PreparedStatement) null;
try
  {
    con = getDbConnection();

    String st1 = "Select id,firstname,lastname ";st1 += "from tCustomer ";
    st1 += "where companyid = ? and isprimarycontact = 1 and active=1 and nvl(dirty,0)<>2 "; st1 += "and teamid=? and id not in (Select customerid from tcustomerexcludedrecruiters where recruiterid =? and teamid=?    union (select distinct customerid from tcustomerincludedrecruiters where teamid=?    minus select distinct customerid from tcustomerincludedrecruiters where recruiterid=? and teamid=?)) "; if (startRow > 0) st1 += " and rownum <= " + startRow + " "; st1 += "order by upper(firstname), upper(lastname)";
    
    System.out.println("st=" + st1);

    pstmt = con.prepareStatement(st1);
    pstmt.setLong(1, companyID);
    pstmt.setLong(2, teamID);
    pstmt.setLong(3, recruiterID);
    pstmt.setLong(4, teamID);
    pstmt.setLong(5, teamID);
    pstmt.setLong(6, recruiterID);
    pstmt.setLong(7, teamID);

    rs = pstmt.executeQuery();
    RSet rset = getRSet(rs);
    rs.close();
    pstmt.close();
    con.close();
    
    System.out.println("------ Out getCompanyCustomerList2_Primary() ------");
    
    return rset;
  } catch(SQLException e) {
	  System.out.println("SQLException in getCompanyCustomerList2_Primary() = " + e.getMessage());

	  pstmt.close();
      con.close();
      rs.close();

	  throw e;
  } catch (Exception exception) 
  {
    System.out.println("Exception in getCompanyCustomerList2_Primary() = " + exception.getMessage());

    pstmt.close();
    con.close();
    rs.close();

    throw new RemoteException(exception.getMessage());
  }
}
  
  public RSet getCompanyCustomerList2(long companyid, long teamid, long recruiterid, int rownum) throws RemoteException, SQLException
  {
	  System.out.println("------ In getCompanyCustomerList2() ------");
	  
    System.out.println("recruiterID = " + recruiterid + ", rownum = " + rownum);
	  
    ResultSet rs = null;
    Connection con1 = null;
    PreparedStatement preparedstatement = (PreparedStatement) null;
    try
    {
      con = getDbConnection();
      String st1 = "Select id,firstname,lastname,isprimarycontact ";
      st1 += "from tCustomer ";
      st1 += "where companyid = ? and active=1 and nvl(dirty,0)<>2 ";
      st1 += "and teamid=? and id not in (Select customerid from tcustomerexcludedrecruiters where recruiterid =? and teamid=?    union (select distinct customerid from tcustomerincludedrecruiters where teamid=?    minus select distinct customerid from tcustomerincludedrecruiters where recruiterid=? and teamid=?)) ";
      if (rownum > 0)     
        st1 += " and rownum <= " + rownum + " ";
      String st = st1 + "order by upper(firstname), upper(lastname)";
      System.out.println("st=" + st);          
      pstmt = con.prepareStatement(st);
      pstmt.setLong(1, companyid);//company id
      pstmt.setLong(2, teamid);
      pstmt.setLong(3, recruiterid);
      pstmt.setLong(4, teamid);
      pstmt.setLong(5, teamid);
      pstmt.setLong(6, recruiterid);
      pstmt.setLong(7, teamid);
      
      rs = pstmt.executeQuery();
      RSet rset = getRSet(rs);                       
      rs.close();
      pstmt.close();      
      con.close();
      
      System.out.println("------ Out getCompanyCustomerList2() ------");
      
      return rset;
    } catch(SQLException e) {
    	System.out.println("SQLException in getCompanyCustomerList2() = " + e.getMessage());
    	
    	pstmt.close();
    	con.close();
    	rs.close();
    	
    	throw e;
    } catch (Exception exception) {
    	System.out.println("Exception in getCompanyCustomerList2() = " + exception.getMessage());
    	
    	pstmt.close();
    	con.close();
    	rs.close();
    	
    	throw new RemoteException(exception.getMessage());
    }
  }
  
}
