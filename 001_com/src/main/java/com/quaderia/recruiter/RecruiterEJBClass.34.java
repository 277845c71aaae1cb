package com.quaderia.recruiter;
import com.quaderia.shared.UserField;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

 public class RecruiterEJBClass implements javax.ejb.SessionBean {
  
  private java.sql.Connection con;
  private PreparedStatement pstmt = null;
  
  public RSet getCompaniesList(CustomerCompanyData parentCompany, Vector vecFilterUserFields, long teamId, String typeIds, String ownerIds, int parentMode,String typeChangeDate) throws java.rmi.RemoteException,java.sql.SQLException
  {
      int debug = 1;
    ResultSet rs = null;
    Vector vecBind = new Vector();
    try {
     con =   getDbConnection();
        
        if (debug!=0)
        {
       System.out.println(parentCompany.id+","+parentCompany.company_name+","+parentCompany.address1+","+parentCompany.city+","+parentCompany.state+","+parentCompany.zipcode+","+parentCompany.phone+","+parentCompany.fax+","+parentCompany.url+","+parentCompany.parent_companyid+","+parentCompany.parent_company_name+","+parentCompany.team_id+",'"+typeIds+"','"+ownerIds+"',"+parentMode);
        }//end if debug
        
       String[] typeChangeDateArray=typeChangeDate.split("_");
       String typeChange_fromdate=typeChangeDateArray[0];
       String typeChange_todate=typeChangeDateArray[1];
       System.out.println("typeChange_fromdate:"+typeChange_fromdate+",typeChange_todate="+typeChange_todate);
       
        String address = "";
        int addressExists = 1;
        if (parentCompany.address1 == null && parentCompany.city == null && parentCompany.state == null &&
                parentCompany.zipcode == null && parentCompany.getCountryid() == null && parentCompany.phone == null &&
                parentCompany.fax == null && parentCompany.url == null) addressExists = 0;
        
        int isBlankSearch = 1;
        if (addressExists != 0 || parentCompany.id > 0 || (parentCompany.company_name != null && parentCompany.company_name.length() > 0) ||
            parentCompany.parent_companyid > 0 || 
            (parentCompany.parent_company_name != null && parentCompany.parent_company_name.length() > 0) ||
            !typeIds.equals("-1") && typeIds.length() > 0 || !ownerIds.equals("-1") && ownerIds.length()>0 || parentMode != 0 || !typeChangeDate.equals("-1_-1") ||
            vecFilterUserFields.size() > 0 || (parentCompany.team_id > 0))
            isBlankSearch = 0;
	   String query;
        if (isBlankSearch != 0) {
            System.out.println("blank search!");
            /* no criteria given: the first 500 companies of the team, with their default address if any */
	   			query = "select /*+ use_nl(a b) */ a.id compid, a.name compname, b.city, b.state, b.phone, b.fax, b.url, b.countryid ";
				query += " from (select /*+ index(c IDX_TCUSTOMERCOMPANY_TEAMID) */ c.id, c.name ";
				query += " from tcustomercompany c where c.teamid = ? and nvl(c.dirty,0)<>2 and rownum <= 500) a, tcustomercompanyaddresses b ";
				query += " where a.id = b.companyid(+) and b.default_address(+) =1 ";
                vecBind.add(new Long(teamId));
        } else {
            StringBuffer sbAddressQuery = new StringBuffer(" tcustomercompany a");
            StringBuffer sbFirstCondition = new StringBuffer();
            if (addressExists == 0) {
                sbAddressQuery.append(", tcustomercompanyaddresses b");
                sbFirstCondition.append(" a.id = b.companyid and b.default_address = 1");
            } else {
                sbAddressQuery.append(", (select companyid, city, state, zipcode, countryid, phone, fax, url from " +
                        "(select companyid, city, state, zipcode, countryid, phone, fax, url, rank() over (partition by companyid order by addressid) rank " +
                        "from tcustomercompanyaddresses where teamid = " + teamId);
                if (parentCompany.address1 != null) {
                    sbAddressQuery.append(" and (upper(address1) like ? or upper(address2) like ?)");
                    vecBind.add(parentCompany.address1);
                    vecBind.add(parentCompany.address1);
                }
                if (parentCompany.city != null) {
                    sbAddressQuery.append(" and upper(city) like ?");
                    vecBind.add(parentCompany.city);
                }
                if (parentCompany.state != null) {
                    sbAddressQuery.append(" and upper(state) like ?");
                    vecBind.add(parentCompany.state);
                }
                if (parentCompany.zipcode != null) {
                    sbAddressQuery.append(" and upper(zipcode) like ?");
                    vecBind.add(parentCompany.zipcode);
                }
                if (parentCompany.getCountryid() != null) {
                	if(parentCompany.getCountryid().equals("UKEMPTY")){
                		sbAddressQuery.append(" and (upper(countryid) is null or upper(countryid) like ?)");
                	}else{
                		sbAddressQuery.append(" and upper(countryid) like ?");
                	}
                    vecBind.add(parentCompany.getCountryid());
                }
                if (parentCompany.phone != null) {
                    sbAddressQuery.append(" and upper(phone) like ?");
                    vecBind.add(parentCompany.phone);
                }
                if (parentCompany.fax != null) {
                    sbAddressQuery.append(" and upper(fax) like ?");
                    vecBind.add(parentCompany.fax);
                }
                if (parentCompany.url != null) {
                    sbAddressQuery.append(" and upper(url) like ?");
                    vecBind.add(parentCompany.url);
                }
                sbAddressQuery.append(") where rank=1) b");
                sbFirstCondition.append(" a.id = b.companyid");
            }

            if (!typeIds.equals("-1") && typeIds.length() > 0) {
                sbAddressQuery.append(", tcustomer_company_type ctype");
                sbFirstCondition.append(" and ctype.teamid = " + teamId + " and ctype.typeid in (" + bindIdList(typeIds, vecBind) + ") and a.id = ctype.companyid");
            }

            if (!ownerIds.equals("-1") && ownerIds.length()> 0) {
                sbAddressQuery.append(", tcustomer_company_owners cowner");
                sbFirstCondition.append(" and cowner.teamid = " + teamId + " and cowner.recruiterid in (" + bindIdList(ownerIds, vecBind) + ") and a.id = cowner.companyid");
            }

            if (vecFilterUserFields.size() > 0) {
              sbAddressQuery.append(", (select companyid from tcompany_userfields where teamid = " + teamId);
              for (int ii = 0; ii < vecFilterUserFields.size(); ii++) {
                UserField uf = (UserField) vecFilterUserFields.get(ii);
				if(uf.fieldType.name.compareTo("String")==0){
                    String userfieldValue = replaceStr(uf.value, "'", "''");
				  sbAddressQuery.append(" and (userfield_id = " + uf.id + " and nls_upper(userfield_value) like '" + userfieldValue + "') ");
				}else if(uf.fieldType.name.compareTo("Dropdown")==0)
				{
					StringTokenizer tokenizer = new StringTokenizer(uf.value, "~");
                    sbAddressQuery.append(" and (userfield_id = " + uf.id + " and (");
                    String token;
                    while (tokenizer.hasMoreTokens()) {
					   token = replaceStr(tokenizer.nextToken().trim().toUpperCase(), "'", "''");
					   sbAddressQuery.append("nls_upper(userfield_value) = '" + token + "'");
					   if (tokenizer.hasMoreElements()) sbAddressQuery.append(" or ");
                    } //end while tokens
                    sbAddressQuery.append("))");
				}else if(uf.fieldType.name.compareTo("List")==0)
				{
					StringTokenizer tokenizer = new StringTokenizer(uf.value, "~");
                    sbAddressQuery.append(" and (userfield_id = " + uf.id + " and (");
                    String token;
                    while (tokenizer.hasMoreTokens()) {
					   token = replaceStr(tokenizer.nextToken().trim().toUpperCase(), "'", "''");
					   sbAddressQuery.append("nls_upper(userfield_value) like '%~" + token + "~%'");
					   if (tokenizer.hasMoreElements()) sbAddressQuery.append(" or ");
                    } //end while tokens
                    sbAddressQuery.append("))");
				}
                else  //Numeric
                {
					float userfieldValueFrom = -3.40282346638528860e+38F;
                    float userfieldValueTo = 3.40282346638528860e+38F;
					if(uf.value!=null&&uf.value.trim().length()>0)
					{
						userfieldValueFrom =  Float.parseFloat(uf.value.trim());
					}
					if(uf.name!=null&&uf.name.trim().length()>0)
					{
						userfieldValueTo =  Float.parseFloat(uf.name.trim());
					}
					if (userfieldValueFrom == -3.40282346638528860e+38F) {
						sbAddressQuery.append("and (userfield_id = " + uf.id + " and to_number(userfield_value) <= " + userfieldValueTo + ") ");
					} else if(userfieldValueTo == 3.40282346638528860e+38F) {
                      sbAddressQuery.append("and (userfield_id = " + uf.id + " and to_number(userfield_value) >= " + userfieldValueFrom + ") ");
                    } else {
					   sbAddressQuery.append("and (userfield_id = " + uf.id + " and to_number(userfield_value) between " + userfieldValueFrom + " and " + userfieldValueTo + ") ");
                    } 
                }
              }
              sbAddressQuery.append(") tudf");
              sbFirstCondition.append(" and a.id = tudf.companyid");
            }
       if(debug!=0) System.out.println(sbAddressQuery);
            StringBuffer sbConditions = new StringBuffer(" a.teamid = ? and nvl(a.dirty,0)<>2 ");
            vecBind.add(new Long(teamId));
            
            if (parentCompany.company_name != null) {
                sbConditions.append(" and upper(a.name) like ?");
                vecBind.add(parentCompany.company_name);
            }

            if(parentCompany.parent_companyid > 0) {
                if (parentMode == 1) {
                    sbConditions.append(" and parentpath like (select parentpath from tcustomercompany where id = ?)||'%' ");
                    vecBind.add(new Long(parentCompany.parent_companyid));
                } else if(parentMode == 2) {
                    sbConditions.append(" and parentpath like (select parentpath from tcustomercompany where id = ?)||'%' and a.id <> ?");
                    vecBind.add(new Long(parentCompany.parent_companyid));
                    vecBind.add(new Long(parentCompany.parent_companyid));
                } else {
                    sbConditions.append(" and a.parent_companyid = ?");
                    vecBind.add(new Long(parentCompany.parent_companyid));
                }
            } else if (parentCompany.parent_company_name != null) {
                sbConditions.append(" and upper(a.parent_company_name) like ?");
                vecBind.add(parentCompany.parent_company_name);
            }
            
          if (!typeChange_fromdate.equals("-1")) {
                sbConditions.append(" and a.lastTypeChanged>to_date(? , 'MM/DD/YYYY hh24:mi:ss')");
                vecBind.add(typeChange_fromdate);
            }//end if
          
          if(!typeChange_todate.equals("-1")) {
            sbConditions.append(" and a.lastTypeChanged<to_date(? , 'MM/DD/YYYY hh24:mi:ss') ");
            vecBind.add(typeChange_todate);
          }
          
          if(parentCompany.team_id > 0)
          {
			  sbConditions.append(" and a.id in (select companyid from trecruiter x, tcustomer_owners y, tcustomer z where x.groupid=? and x.division=? and x.id=y.recruiterid and y.customerid = z.id)");
              vecBind.add(new Long(teamId));
              vecBind.add(new Long(parentCompany.team_id));
          }
          //end if
          
          
	   query = "select * from (select /*+ use_nl(a b) */ a.id compid, a.name compname, b.city, b.state, b.phone, b.fax, b.url, b.countryid " +
                "from " + sbAddressQuery + " where " + sbFirstCondition + " and " + sbConditions + " order by upper(compname))" +
                (parentMode > 0 ? "" : " where rownum <= 500");
        }
        
        if (debug != 0) {
            String fullQuery = query;
            for (int i = 0; i < vecBind.size(); i++) {
                Object nextThing = vecBind.get(i);
                fullQuery = fullQuery.replaceFirst("\\?", (nextThing instanceof String ? "'" + nextThing.toString() + "'" : nextThing.toString()));
            }
            System.out.println("getCompaniesList newcompanysearch query:" + fullQuery);
        }
        pstmt = con.prepareStatement(query);
             //add bind parameters
            for (int i = 0; i < vecBind.size(); i++) {
                Object nextThing = vecBind.get(i);
                if (debug != 0) System.out.println("parameter "+(i+1)+": "+nextThing.toString());
                if (nextThing instanceof String)
                    pstmt.setString(i+1, ((String)nextThing));
                else if (nextThing instanceof Long)
                    pstmt.setLong(i+1, ((Long)nextThing).longValue());
                else if (nextThing instanceof Integer)
                    pstmt.setInt(i+1, ((Integer)nextThing).intValue());
                else if (nextThing instanceof Float)
                    pstmt.setFloat(i+1, ((Float)nextThing).floatValue());
                else if (nextThing instanceof java.sql.Timestamp)
                    pstmt.setTimestamp(i+1, (java.sql.Timestamp)nextThing);
            }
            //end for loop adding bind parameters
        
        rs = pstmt.executeQuery();
        RSet res = new RSet(7);
        System.out.println("getCompaniesList finished running query");
        while(rs.next())
        {
            Record r = new Record(8);
            r.setField(0, rs.getLong(1)+"");
            r.setField(1, deNull(rs.getString(2))+"");
            r.setField(2, deNull(rs.getString(4)));
            r.setField(3, deNull(rs.getString(5)));
            r.setField(4, deNull(rs.getString(6)));
            r.setField(5, deNull(rs.getString(7)));
            r.setField(6, deNull(rs.getString(3)));
            r.setField(7, deNull(rs.getString(8)));
            res.add(r);
            res.total++;
        } //end while rs.next
        System.out.println("getCompaniesList finished getting data");
        rs.close();
        pstmt.close();
        con.close();
        return res;
      } catch(SQLException sqle) {
        System.out.print("SQLException in getCompaniesList = ");
        sqle.printStackTrace(System.out);
        try { pstmt.close(); } catch (Exception ignore) { }
        try { con.close(); } catch (Exception ignore) { }
	    try { rs.close(); } catch (Exception ignore) { }
	    throw sqle;
      } catch (Exception e) {
        System.out.print("Exception in getCompaniesList = ");
        e.printStackTrace(System.out);
        try { pstmt.close(); } catch (Exception ignore) { }
        try { con.close(); } catch (Exception ignore) { }
	    try { rs.close(); } catch (Exception ignore) { }
	    throw new java.rmi.RemoteException(e.getMessage());
      }
  }
  
  private String bindIdList(String ids, Vector vecBind) {
      StringBuffer sb = new StringBuffer();
      StringTokenizer tokenizer = new StringTokenizer(ids, ",");
      while (tokenizer.hasMoreTokens()) {
          if (sb.length() > 0) sb.append(",");
          sb.append("?");
          vecBind.add(tokenizer.nextToken().trim());
      }
      return sb.toString();
  }
  
}
