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

public class RecruiterEJBClass implements SessionBean 
{
	private Connection con;

	private PreparedStatement pstmt = null;

	public RSet getCustomerList(CustomerData customerdata, Vector UserFields, long teamid, long recruiterid, boolean limit_rows, int checkSubCompany, int primary_contacts_only, int primary_owner_only, String typeOfNotes, String lastEvent_st, String typeChanged_st) throws RemoteException, SQLException 
	{
		System.out.println("--- In getCustomerList(PrimaryContactsOnly) ---\n");
		
		if(customerdata.socialnetwork != null && customerdata.socialnetwork.length > 0)
		{
			System.out.println("socialnetwrok issssssssssss: " +customerdata.socialnetwork[0].snurl);  
		}
		ResultSet rs = null;
		boolean defaultSearch = false;
		

		String sn_identifier = null;
		if(customerdata.socialnetwork != null && customerdata.socialnetwork.length > 0)
		{
			String url = customerdata.socialnetwork[0].snurl;
			if(url.contains("www."))
			{
				url = url.replace("www.", "");
   			}
			if(url.contains("www"))
			{
				url = url.replace("www", "");
			}
			if(customerdata.socialnetwork[0].snurl.matches(".com%"))
			{
			}

			sn_identifier = url.replace(".com%", "\\.com%");
			System.out.println("sn_identifier: " +sn_identifier);
		}
		
		try {

			int dbid=1;
		    dbid = MainDBCache.getMainDBID( teamid );
	    	con = getMainDbConnection( dbid );
	    	
			String typeOfNotes_fromdate, typeOfNotes_todate, typeOfNotes_type, lastEvent_fromdate, lastEvent_todate, lastEvent_type, typeChanged_fromdate, typeChanged_todate;
			// filter strings have the form fromdate_todate[_type], "-1" meaning not set
			boolean include_notefilter = true;
				String[] lastnotes_values  = typeOfNotes.split("_");
				typeOfNotes_fromdate = lastnotes_values[0];
				typeOfNotes_todate = lastnotes_values[1];
				typeOfNotes_type = lastnotes_values[2];
			
				if(typeOfNotes_fromdate.equals("-1") && typeOfNotes_todate.equals("-1")) 
					include_notefilter = false;
			String notesubquery_st="";

			boolean include_myeventfilter = true;
				String[] lastevents_values  = lastEvent_st.split("_");
				lastEvent_fromdate = lastevents_values[0];
				lastEvent_todate = lastevents_values[1];
				lastEvent_type = lastevents_values[2];
			
				if(lastEvent_fromdate.equals("-1") && lastEvent_todate.equals("-1")) 
					include_myeventfilter = false;
			String eventsubquery_st = ""; 

			String[] typechanged_values  = typeChanged_st.split("_");
			typeChanged_fromdate = typechanged_values[0];
			typeChanged_todate = typechanged_values[1];

			System.out.println("typeChange_fromdate:"+typeChanged_fromdate+",typeChange_todate="+typeChanged_todate);
			boolean include_defaultaddressfilter = false;
			if((customerdata.address1!=null && customerdata.address1.trim().length()>0) ||
				(customerdata.city!=null && customerdata.city.trim().length()>0) ||
				(customerdata.state!=null && customerdata.state.trim().length()>0) ||
				(customerdata.country_id!=null && customerdata.country_id.trim().length()>0) ||
				(customerdata.zipcode!=null && customerdata.zipcode.trim().length()>0))
				include_defaultaddressfilter = true;
			
			String st = "";
			String fullname = customerdata.getFullname();

			// a search without any criteria uses the fast, hinted query limited to active contacts
			defaultSearch = true;
			if (include_notefilter || 
			   include_myeventfilter || 
			   include_defaultaddressfilter || 
			   !typeChanged_fromdate.equals("-1") || 
			   !typeChanged_todate.equals("-1") ||
			   customerdata.emailnotification != 0 ||
			   (customerdata.company_name!=null && customerdata.company_name.trim().length()>0) ||
			   customerdata.companyid > 0 ||
			   (customerdata.Attributes!=null && customerdata.Attributes.length()>0) ||
			   primary_contacts_only == 1 ||
			   (customerdata.last_name!=null && customerdata.last_name.trim().length()>0) ||
			   (customerdata.first_name!=null && customerdata.first_name.trim().length()>0) ||
			   (customerdata.department_name!=null && customerdata.department_name.trim().length()>0) ||
			   (customerdata.work_phone!=null && customerdata.work_phone.trim().length()>0) ||
			   (customerdata.email!=null && customerdata.email.trim().length()>0) ||
			   (customerdata.title!=null && customerdata.title.trim().length()>0) ||
			   customerdata.type != 0 ||
			   customerdata.team_id > 0 ||
			   UserFields.size() > 0 ||
			   (customerdata.socialnetwork!=null && customerdata.socialnetwork.length > 0) ||
			   checkSubCompany != 0 ||
			   limit_rows == false ||
			   (fullname == null || fullname.length()==0)) 
				defaultSearch = false;

			if(defaultSearch) 
			{
				System.out.println("blank search");
				st = "Select ";
				st += " /*+ use_nl(a exc inc) index(a IDX_TCUST_NAME_1) */ ";
				
				st+= " a.id,a.firstname,a.lastname,a.COMPANYNAME,a.DEPARTMENTNAME,"
					+ "a.WORKPHONE,a.HOMEPHONE,a.email,a.companyid,a.title, a.cellphone, a.contactfax, a.phonetypes ";
				
				st += ", decode(exc.customerid, null,0,1) exval, decode(inc.customerid, null,0,1) inval, " ;
				st += "nvl((select 1 from tcustomerincludedrecruiters inc2 where inc2.customerid(+)=a.id and rownum=1), 0) view_in_def ";
		  		st += " from ";
			  	st += "tCustomer a , tcustomerexcludedrecruiters exc, tcustomerincludedrecruiters inc where ";
			  	st += "a.id=exc.customerid(+) and exc.teamid(+)=? and exc.recruiterid(+)=? and ";
			  	st += "a.id=inc.customerid(+) and inc.teamid(+)=? and inc.recruiterid(+)=? ";
				st += "and "; 
				st += "a.active = 1 ";
				st += "and ";
				st += "a.teamid=? and ";
				st += "nvl(a.dirty,0)<>2 and Rownum<=500"; 
			}
			else 
			{
				st = "Select ";
				st+= "a.id,a.firstname,a.lastname,a.COMPANYNAME,a.DEPARTMENTNAME,"
					+ "a.WORKPHONE,a.HOMEPHONE,a.email,a.companyid,a.title, a.cellphone, a.contactfax, a.phonetypes ";
				st += ", decode(exc.customerid, null,0,1) exval, decode(inc.customerid, null,0,1) inval, " ;
				st += "nvl((select 1 from tcustomerincludedrecruiters inc2 where inc2.customerid(+)=a.id and rownum=1), 0) view_in_def ";
		  		
				if (customerdata.emailnotification != 0)
		  			st += "from tCustomer a, tCustomer_Owners b ";
				else
		  			st += "from tCustomer a ";

				st += ", tcustomerexcludedrecruiters exc, tcustomerincludedrecruiters inc ";


				// join the company table when filtering by company
				if(customerdata.company_name !=null && customerdata.company_name.trim().length()>0)
					st +=  ", tCustomerCompany c ";
				else if (customerdata.companyid != 0) 
					st +=  ", tCustomerCompany c ";
				
				if(customerdata.Attributes !=null && customerdata.Attributes.length()>0)
					st +=  ", tCustomer_Attributes d ";
				
				if (include_notefilter) {
				notesubquery_st+=", (	select max(datecreated) datecreated, customerid "+
					 	" from tcustomernotes	"+
					 	" where recruiter_teamid = ? and (type = ? or '-1' = ?) "+
					 	" group by customerid	"+
					 	" having 				"+
					 	" ( " + 
					 	" (? = '-1' or max(datecreated) > to_date(? , 'MM/DD/YYYY hh24:mi:ss')) and "+
					 	" (? = '-1' or max(datecreated) < to_date(? , 'MM/DD/YYYY hh24:mi:ss')) " +
					 	" ) " +
					 	" ) lastnote ";

					st+=notesubquery_st;
				}	

				if ( include_myeventfilter ) { 	
				eventsubquery_st+=", (	"+
					 	"select max(e.eventdate) eventdate, ec.contactId as customerid " +
					 	"from tevent e,tevent_contacts ec " +
					 	"where e.teamid = ? AND e.id=ec.eventId AND (e.eventtype = ? or '-1' = ?) "+
					 	(lastEvent_type.equals("0")?" and e.optional <> 2 and e.optional <> 4 ":"")+
					 	"group by ec.contactId " +
					 	"having " +
					 	" ( " +
					 	" (? = '-1' or max(e.eventdate) > to_date(? , 'MM/DD/YYYY hh24:mi:ss')) and " +
					 	" (? = '-1' or max(e.eventdate) < to_date(? , 'MM/DD/YYYY hh24:mi:ss')) " +
					 	" ) " +
     					" ) lastevent ";
					
					st+=eventsubquery_st;
					System.out.println("\nevent_st = " +eventsubquery_st +"\n" +lastEvent_st +"\n");
				} 	
				if(include_defaultaddressfilter) {
					st += ", ";
					st += "(	"+
							  "select distinct contactid from tcustomeraddress	"+
							  "where teamid = ? and nvl(deleted,0)=0 ";
					if(customerdata.address1!=null && customerdata.address1.trim().length()>0)
						st += " and (NLS_UPPER(address1) like ? OR NLS_UPPER(address2) like ?) ";

					if(customerdata.city!=null && customerdata.city.trim().length()>0)
						st += " and NLS_UPPER(city) like ? ";

					if(customerdata.state!=null && customerdata.state.trim().length()>0)
						st += " and NLS_UPPER(state) like ? ";

					if(customerdata.country_id!=null && customerdata.country_id.trim().length()>0)
						st += " and NLS_UPPER(COUNTRYID) like ? ";

					if(customerdata.zipcode!=null && customerdata.zipcode.trim().length()>0)
						st += " and NLS_UPPER(zipcode) like ? ";
												  
					st+=") defaultaddress ";
				}
					
				st += "where a.id=exc.customerid(+) and exc.teamid(+)=? and exc.recruiterid(+)=? and ";
				st += "a.id=inc.customerid(+) and inc.teamid(+)=? and inc.recruiterid(+)=? ";
				st += "and ";
				st += " nvl(a.dirty,0)<>2 and ";

				if (primary_contacts_only == 1)
					st += "a.isPrimaryContact = 1 and ";

				if(fullname != null && fullname.length() > 0 && fullname.equals("activecontactsonly"))
					st += "a.active = 1 and ";

				if(customerdata.last_name!=null && customerdata.last_name.trim().length()>0)
					st+="NLS_UPPER(a.lastname) like ? and ";

				if(customerdata.first_name!=null && customerdata.first_name.trim().length()>0)
					st+="NLS_UPPER(a.firstname) like ? and ";

				if(customerdata.department_name!=null && customerdata.department_name.trim().length()>0)
					st+="NLS_UPPER(a.departmentname) like ? and ";

				if(customerdata.work_phone!=null && customerdata.work_phone.trim().length()>0) {
					st+="(NLS_UPPER(a.workphone) like ? or NLS_UPPER(a.homephone) like ? or NLS_UPPER(a.cellphone) like ? or NLS_UPPER(a.contactfax) like ?) and ";
				}

				if(customerdata.email!=null && customerdata.email.trim().length()>0)
					st+="(NLS_UPPER(a.email) like ? or NLS_UPPER(a.alternate_email) like ? ) and ";

				if(customerdata.title!=null && customerdata.title.trim().length()>0)
					st+="NLS_UPPER(a.title) like ? and ";

				if(customerdata.type != 0) {
					String type_st = "bitand(type," + customerdata.type + ")>0";
					st+="(" + type_st + ") and ";
				}

				if(customerdata.Attributes !=null && customerdata.Attributes.length()>0) {
					st += "a.id = d.customerid and ";					
					st += "a.teamid = d.recruiter_teamid and ";
					st += "catsearch(attribute,?,?)>0 and ";    
				}

				if (customerdata.company_name !=null && customerdata.company_name.trim().length()>0){
					st += "a.companyid = c.id and ";
					st += "a.teamid = c.teamid and ";
					if (checkSubCompany == 1 && customerdata.companyid > 0){
						st += "instr(c.parentpath, (select parentpath from tcustomercompany where id=?)) > 0 and ";
					}
					else
						st += "upper(c.NAME) like ? and ";   

				} else if (customerdata.companyid != 0) {
		  			st += "a.companyid = c.id and ";
		  			st += "a.teamid = c.teamid and ";
					if (checkSubCompany == 1)
						st += "(a.companyid = ? or c.parent_companyid in (select id from tcustomer where teamid = ? and companyid = ?)) and ";
					else
			  			st += "a.companyid = ? and ";
				}

				if(!typeChanged_fromdate.equals("-1")) 
					st += " a.lastTypeChanged>to_date(? , 'MM/DD/YYYY hh24:mi:ss') and ";
				if(!typeChanged_todate.equals("-1")) 
					st += " a.lastTypeChanged<to_date(? , 'MM/DD/YYYY hh24:mi:ss') and ";

				if(include_notefilter) 
					st+=" a.id = lastnote.customerid and ";
				if(include_myeventfilter) 
					st+=" a.id = lastevent.customerid and ";
				if(include_defaultaddressfilter) 
					st+=" a.id = defaultaddress.contactid and ";
				
				if (customerdata.emailnotification != 0) {
					st += "a.id = b.customerid and ";
					st += "a.teamid = b.teamid and ";
					st += "b.recruiterid = ? and ";
				}
				st = st + " a.teamid=? ";
				
				if(primary_owner_only == 1)
					st += "and b.isprimaryowner=1 ";
 
				if(customerdata.team_id > 0)
					st += "and a.id in (select x.customerid from tcustomer_owners x, trecruiter y where x.teamid=? and x.recruiterid=y.id and y.groupid=? and y.division=?) ";
					 
				for(int i=0; i<UserFields.size(); i++) 
				{
					st += "and a.id in (select customerid from tCustomer_UserFields where teamid=? ";
					UserField field = (UserField)UserFields.get(i);
					
					if(field.fieldType.name.compareTo("String")==0) 
						st += "and (USERFIELD_ID = ? and NLS_UPPER(USERFIELD_VALUE) like ?) ";
					else if(field.fieldType.name.compareTo("Dropdown")==0) 
					{
						System.out.println("dropdown = " +field.value);
						StringTokenizer values = new StringTokenizer(field.value, "~");
						st = st + "and (USERFIELD_ID = ? and ";
						String strVal ="";
						while (values.hasMoreTokens())
						{
							values.nextToken();
							strVal = strVal + "NLS_UPPER(USERFIELD_VALUE) = ? OR ";
						}
						// drop the trailing " OR "
						strVal =strVal.substring(0, strVal.length()-4);
						st += "(" + strVal + "))";
					}
					else if(field.fieldType.name.compareTo("List")==0) 
					{
						System.out.println("list = " +field.value);
						StringTokenizer values = new StringTokenizer(field.value, "~");
						st = st + "and (USERFIELD_ID = ? and ";
						String strVal ="";
						while (values.hasMoreTokens())
						{
								values.nextToken();
								strVal = strVal + "NLS_UPPER(USERFIELD_VALUE) like ? OR ";
						}
						strVal =strVal.substring(0, strVal.length()-4);
						st += "(" + strVal + "))";
					}
					else
						st += "and (USERFIELD_ID = ? and to_number(USERFIELD_VALUE) between ? and ?) ";
					st += ") ";
				}
 				
 				if(customerdata.socialnetwork!=null && customerdata.socialnetwork.length > 0)
 				{
 					st = st + " and a.id in (select distinct custo.customerid from tcustomer_socialnetwork custo, tsocialnetwork_identifiers soci where custo.snid = soci.snid and custo.teamid = ? and (lower(custo.snurl) like ? or soci.socialnetwork like ? or soci.identifier like ? ))";
 				}
				
 				if (limit_rows == true) 
 					st = "select * from (" + st + " order by upper(lastname), upper(firstname)) where rownum <= 500";					
				else
					st += "order by upper(lastname), upper(firstname)";
			}
			
			System.out.println("getCustomerList st="+st+":"+recruiterid);
			int i=1;
			pstmt = con.prepareStatement(st);
			
			
			if (include_notefilter) {
				pstmt.setLong( i++, teamid );
				pstmt.setInt( i++, Integer.parseInt(typeOfNotes_type) );	
				pstmt.setInt( i++, Integer.parseInt(typeOfNotes_type) );	

				pstmt.setString( i++, typeOfNotes_fromdate );	
				pstmt.setString( i++, typeOfNotes_fromdate );	
				pstmt.setString( i++, typeOfNotes_todate );	
				pstmt.setString( i++, typeOfNotes_todate );	
			}			

			if (include_myeventfilter) {
				pstmt.setLong( i++, teamid );
				pstmt.setInt( i++, Integer.parseInt(lastEvent_type) );	
				pstmt.setInt( i++, Integer.parseInt(lastEvent_type) );	

				pstmt.setString( i++, lastEvent_fromdate );	
				pstmt.setString( i++, lastEvent_fromdate );	
				pstmt.setString( i++, lastEvent_todate );	
				pstmt.setString( i++, lastEvent_todate );	
			}		
			if (include_defaultaddressfilter) {
				pstmt.setLong( i++, teamid );
				if(customerdata.address1!=null && customerdata.address1.trim().length()>0) {
					pstmt.setString( i++, customerdata.address1 );	
					pstmt.setString( i++, customerdata.address2 );	
				}
				if(customerdata.city!=null && customerdata.city.trim().length()>0)
					pstmt.setString( i++, customerdata.city );

				if(customerdata.state!=null && customerdata.state.trim().length()>0)
					pstmt.setString( i++, customerdata.state );

				if(customerdata.country_id!=null && customerdata.country_id.trim().length()>0)
					pstmt.setString( i++, customerdata.country_id );

				if(customerdata.zipcode!=null && customerdata.zipcode.trim().length()>0)
					pstmt.setString( i++, customerdata.zipcode );

			}		
			pstmt.setLong( i++, teamid );
			pstmt.setLong( i++, recruiterid );
			pstmt.setLong( i++, teamid );
			pstmt.setLong( i++, recruiterid );

			if(customerdata.last_name!=null && customerdata.last_name.trim().length()>0)
				pstmt.setString( i++, customerdata.last_name );

			if(customerdata.first_name!=null && customerdata.first_name.trim().length()>0)
				pstmt.setString( i++, customerdata.first_name );

			if(customerdata.department_name!=null && customerdata.department_name.trim().length()>0)
				pstmt.setString( i++, customerdata.department_name);

			if(customerdata.work_phone!=null && customerdata.work_phone.trim().length()>0) {
				pstmt.setString( i++, customerdata.work_phone );	
				pstmt.setString( i++, customerdata.work_phone );
				pstmt.setString( i++, customerdata.work_phone );
				pstmt.setString( i++, customerdata.work_phone );
			}

			if(customerdata.email!=null && customerdata.email.trim().length()>0) {
				pstmt.setString( i++, customerdata.email );
				pstmt.setString( i++, customerdata.email );
			}
										
			if(customerdata.title!=null && customerdata.title.trim().length()>0)
				pstmt.setString( i++, customerdata.title );

			if(customerdata.Attributes !=null && customerdata.Attributes.length()>0){
				String attr = customerdata.Attributes.toUpperCase();
				attr = replaceStr(attr, " AND ", " ");
				attr = replaceStr(attr, " OR ", " | ");
				String recruiter_teamid="recruiter_teamid=" + teamid;
				pstmt.setString( i++, attr);
				pstmt.setString( i++, recruiter_teamid);
			}

			if(customerdata.company_name!=null && customerdata.company_name.trim().length() > 0) {
				if (checkSubCompany == 1 && customerdata.companyid > 0)
					pstmt.setLong( i++, customerdata.companyid );
				else
					pstmt.setString( i++, customerdata.company_name.trim().toUpperCase() + "%" );
			}
			else if (customerdata.companyid != 0) {
				if (checkSubCompany == 1) {
					pstmt.setLong(i++, customerdata.companyid);
					pstmt.setLong(i++, teamid);
					pstmt.setLong(i++, customerdata.companyid);
				} else
					pstmt.setLong( i++, customerdata.companyid );
			}

			if(!typeChanged_fromdate.equals("-1")) 
				pstmt.setString( i++, typeChanged_fromdate );	
			if(!typeChanged_todate.equals("-1")) 
				pstmt.setString( i++, typeChanged_todate );	
			
			if (customerdata.emailnotification == 1)
				pstmt.setLong( i++, recruiterid );
			else if (customerdata.emailnotification == 2)
				pstmt.setLong( i++, customerdata.recruiter_id );

			pstmt.setLong( i++, teamid );

			if(customerdata.team_id > 0)  {
				pstmt.setLong( i++, teamid );
				pstmt.setLong( i++, teamid );
				pstmt.setLong( i++, customerdata.team_id );
			} 

			for(int j=0; j<UserFields.size(); j++) {
				UserField field = (UserField)UserFields.get(j);
				pstmt.setLong( i++, teamid );
				
				if(field.fieldType.name.compareTo("String")==0) {
					pstmt.setInt( i++, field.id );
					pstmt.setString( i++, field.value );
				} else if(field.fieldType.name.compareTo("Dropdown")==0 ||
						  field.fieldType.name.compareTo("List")==0 ) {
					pstmt.setInt( i++, field.id );
					boolean isList = field.fieldType.name.compareTo("List")==0;
					StringTokenizer values = new StringTokenizer(field.value, "~");
					while (values.hasMoreTokens()) {
						String tmpStr = values.nextToken().trim().toUpperCase();
						pstmt.setString( i++, isList ? "%~" + tmpStr + "~%" : tmpStr );
					}
				} else if(field.fieldType.name.compareTo("Currency")==0 ||
						  field.fieldType.name.compareTo("Percentage")==0 ) {
					// value holds the lower bound, name the upper bound of the range
					float defaultFrom = -Float.MAX_VALUE;
					float defaultTo = Float.MAX_VALUE;
					System.out.println("defaultfrom :" + defaultFrom);
					
					if(field.value!=null && field.value.trim().length()>0)
						defaultFrom = Float.parseFloat(field.value.trim());
					
					if(field.name!=null && field.name.trim().length()>0)
						defaultTo = Float.parseFloat(field.name.trim());

					pstmt.setInt( i++, field.id );
					pstmt.setFloat( i++, defaultFrom );
					pstmt.setFloat( i++, defaultTo );
				} else {
					float defaultFrom = -Float.MAX_VALUE;
					float defaultTo = Float.MAX_VALUE;
					
					if(field.value!=null && field.value.trim().length()>0)
						defaultFrom = Float.parseFloat(field.value.trim());
					
					if(field.name!=null && field.name.trim().length()>0)
						defaultTo = Float.parseFloat(field.name.trim());

					pstmt.setInt( i++, field.id );
					pstmt.setFloat( i++, defaultFrom );
					pstmt.setFloat( i++, defaultTo );
				}
			}
			if(customerdata.socialnetwork!=null && customerdata.socialnetwork.length > 0)
			{	pstmt.setLong( i++, teamid);
				pstmt.setString(i++, customerdata.socialnetwork[0].snurl );
				pstmt.setString(i++, customerdata.socialnetwork[0].snurl );
				pstmt.setString(i++, sn_identifier );
			}

			rs = pstmt.executeQuery();	
			System.out.println("getCustomerList end executeQuery");
			RSet rset = getCustomerListRSet_WithKey(rs);
			System.out.println("getCustomerList end RSet");
			rs.close();
			pstmt.close();
			con.close();
			System.out.println("--- Out getCustomerList(PrimaryContactsOnly) ---");
			return rset;									
		} catch (SQLException sex) {
			System.out.println("SQLException in getCustomerList = " + sex.getMessage());
			if (rs != null)
				rs.close();
			if (pstmt != null)
				pstmt.close();
			if (con != null)
				con.close();
			throw sex;
		} catch(Exception ex) {
			System.out.println("Exception in getCustomerList = " + ex.getMessage());
			ex.printStackTrace(System.out);
			if (pstmt != null)
				pstmt.close();
			if (con != null)
				con.close();
			if (rs != null)
				rs.close();
			throw new RemoteException(ex.getMessage());
		}
	}
}
