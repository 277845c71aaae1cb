package com.quaderia.recruiter;
import com.quaderia.candidate.CandidateNotes;
import com.quaderia.shared.UserField;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import com.quaderia.superfinder.RecordHeader;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean
{

	private Connection con;
	private PreparedStatement pstmt = null;
	
    private CandidateNotes getAttribute_p(long candidateid,long teamid)throws Exception
	{
		ResultSet rs = null;
		PreparedStatement  pst = null;
		CandidateNotes cn = null;
		long  recruiterid=0;
		long  datemodified = 0;
		try
		{
            String sql = "select note_clob,note,recruiterid,datecreated from tcandidatenotes where candidateid = ? and recruiter_teamid = ? and auto = 4";
		    pst = con.prepareStatement(sql);
		    pst.setLong(1, candidateid);
		    pst.setLong(2, teamid);
			rs = pst.executeQuery(); 
			String str = "";
			if (rs.next())
				{ 
					Clob clob = rs.getClob(1);
					if((clob==null)||(clob.length() == 0))
						     str = rs.getString(2);
					else
						     str = clob.getSubString(1, (int)clob.length());
				recruiterid    = rs.getLong(3);
				datemodified = rs.getTimestamp(4).getTime();
	            System.out.println(" for mergecandidate getAttribute cand id = "+candidateid+" teamid = "+teamid);	
				cn = new CandidateNotes(candidateid,0,str,0,recruiterid,0,datemodified);
				}
			pst.close();
			rs.close();
			
		}
		catch (Exception e)
		{
			try
		    {
			  pst.close();
			  rs.close();			
			  
			}
			catch (Exception ee) {}
            e.printStackTrace(System.out);
			throw new Exception(" error in getAttribute : "+e.getMessage());
		}
		return cn;
	}
	private void writeAttribute_p(String note,long candidateid,long teamid,long recruiterid,long datemodified)throws Exception
	{
		ResultSet rs = null;
		PreparedStatement  pst = null;
		try
		{
            String comderiauid="update tcandidatenotes set note_clob=empty_clob(),  dirty_attribute = 1 ,datecreated = ? ,recruiterid = ? where candidateid=? and recruiter_teamid=? and auto=4 ";
					 pst = con.prepareStatement(comderiauid); 
					 pst.setTimestamp(1,new Timestamp(datemodified));
					 pst.setLong(2, recruiterid);
					 pst.setLong(3, candidateid);
					 pst.setLong(4, teamid);
				int testint = pst.executeUpdate();
				System.out.println(" in  mergecandidate writeAttribute update count = "+testint+"cand id = "+candidateid+" teamid = "+teamid);	
				pst.close();
				if (testint == 0)
					{
					 //First time: Insert new row otherwise update existing attribute
						 String insertcian = "insert into tcandidatenotes (noteid, candidateid,type, recruiterid, datecreated, teamid, recruiter_teamid,auto,shared,note_clob, dirty, dirty_attribute)  values(candidatenoteid.nextval,?,0,?,?,?,?,4,0,empty_clob(),1,1)";
    					 pst = con.prepareStatement(insertcian); 
						 pst.setLong(1, candidateid);
						 pst.setLong(2, recruiterid);
						 pst.setTimestamp(3,new Timestamp(datemodified));
						 pst.setLong(4, teamid);
						 pst.setLong(5, teamid);
						 pst.executeUpdate();
						 pst.close();
					    System.out.println(" in  mergecandidate writeAttribute insert attribute cand id = "+candidateid+" teamid = "+teamid);	
					}
					 if (testint > 1)
					 {
					 System.out.println(" in  mergecandidate writeAttribute ,it not right cand id = "+candidateid+" teamid = "+teamid);	
					} 
			String ersieuit ="select note_clob from tcandidatenotes where candidateid=? and recruiter_teamid=? and auto =4 for update";
        		 pst = con.prepareStatement(ersieuit); 
			     pst.setLong(1, candidateid);
				 pst.setLong(2, teamid);
				 rs = pst.executeQuery();
		if (rs.next())
		{
		   oracle.sql.CLOB doc = (oracle.sql.CLOB) rs.getClob(1); 
		   Writer characterouts = doc.getCharacterOutputStream();
		   characterouts.write(note);
		   characterouts.flush();
		   characterouts.close();
		}
		rs.close();
		pst.close();
	 	System.out.println(" for mergecandidate writeAttribute cand id = "+candidateid+" teamid = "+teamid);	
		}
		catch (Exception e)
		{
			try
		    {
			  pst.close();
			  rs.close();			
			  
			}
			catch (Exception ee) {}
            e.printStackTrace(System.out);
			throw new Exception(" error in WriteAttribute : "+e.getMessage());
		}
	}

    private String deNull(String instr)
	{
		if (instr == null)
			return "";
		else
			return instr;
	}
    // Returns the element at the 1-based position indx, or 0 when there is none.
    private long getIndexValue(Long[] a,int indx)
	{
		long numberfrombit = 0;
		for (int i=0;i<a.length;i++)
		{
		  if (i == indx-1)
		  {
			  numberfrombit = a[i].longValue();
	          break;
		  }
		}
		return numberfrombit;
	
	}
	
	private void writeLogFile(String message,String logfile) throws Exception
	{
		try
		{
			String strpre ="";
			java.util.Date datenow = new java.util.Date();
			SimpleDateFormat formatter  = new SimpleDateFormat ("MM-dd-yyyy");
			SimpleDateFormat formatter2 = new SimpleDateFormat ("MM_dd_yyyy_hh_mm_ss_S");
			String strfilename  = "";
			if (logfile!=null)
			  strfilename = "/export/home/oracle/oc4j/mailout/"+logfile;
			else
			  strfilename = "/export/home/oracle/oc4j/mailout/RC"+formatter2.format(datenow)+".log";
          FileOutputStream fout = new FileOutputStream(strfilename,true);
            strpre = message.replace('\r',' ');
           strpre = strpre.replace('\n', ' ');

            String line = "["+formatter2.format(datenow)+"]"+" "+strpre+'\r'+'\n';
            for (int i=0; i <line.length();i++)
               fout.write(line.charAt(i));
            fout.close();
		}
		catch (IOException e)
		{	   
			System.out.println("IOException= "+e.getMessage());
		}
		catch (Exception e)
		{	   
			System.out.println("Exception= "+e.getMessage());
		}
}



 private RSet getMatchedCandidatesRSet(ResultSet res) throws RemoteException,SQLException
 {
   try
   {
    ResultSetMetaData metadata = res.getMetaData();

	int numcolumns = metadata.getColumnCount();

	RSet rs=new RSet(numcolumns); 
	RecordHeader rh = new RecordHeader(numcolumns);
	Record header = new Record(numcolumns);
    

    
	for (int i=1; i<=numcolumns; i++)
    {
      rh.setHeader(i-1,metadata.getColumnName(i));
    }
    rs.setHeader(rh);

	

   String addrname = new String();
   

    while ( res.next() )
	{
    	 Record r = new Record(numcolumns);
		 for (  int i=1; i<=numcolumns; i++ )
		   { 
             r.setField(i-1,res.getString(i));
		   }
		rs.add(r);
	}
   return rs;
   }
   catch (SQLException e) 
   {
	   System.out.println("Exception : "+e.getMessage());
	   throw e;
   }
   }
   public RSet getCompanyList(CustomerCompanyData CCData, Vector userFieldList, long teamId)throws RemoteException,SQLException
	{		

		RSet rs=null;
		ResultSet res=null;
		try
		{
		    con = getDbConnection();
			
			String sql = "Select a.ID compID, a.NAME compName, a.teamid, MIN(b.addressid) compAddID, upper(a.name) ";
			sql += "From tCustomerCompany a, tCustomerCompanyAddresses b ";
			sql += "Where a.id=b.companyid ";
			sql += "and a.teamid = b.teamid ";
			sql += "and a.teamid = ? and nvl(a.dirty,0)<>2 ";
			sql += "and (UPPER(a.NAME) like ? OR ? is null) ";
			sql += "and (UPPER(b.STATE) like ? OR ? is null) ";
			sql += "and (UPPER(b.COUNTRYID) like ? OR ? is null) ";
			sql += "and (UPPER(b.PHONE) like ? OR ? is null) ";
			sql += "and (UPPER(b.FAX) like ? OR ? is null) ";
			sql += "and (UPPER(b.URL) like ? OR ? is null) ";
			sql += "and ((UPPER(b.ADDRESS1) like ? OR ? is null) ";
			sql += "or  (UPPER(b.ADDRESS2) like ? OR ? is null)) ";
			sql += "and (UPPER(b.CITY) like ? OR ? is null) ";
				sql += "and (UPPER(b.ZIPCODE) like ? OR ? is null) ";
			if (CCData.parent_companyid != 0)
			{
				sql += "and a.parent_companyid=? ";
			}
			else
			{
				sql += "and (UPPER(a.Parent_Company_Name) like ? OR ? is null) ";	
			}

			if(CCData.team_id > 0) 
			{
			 sql += "and a.id in (select companyid from tcustomer where teamid=? and id in (select customerid from tcustomer_owners where teamid=? ";
			 sql += "and recruiterid in (select id from trecruiter where groupid=? and division=?))) ";
			}

			for (int i = 0; i < userFieldList.size(); i++) 
			{
				sql += "and a.id in (select companyid from tCompany_UserFields where teamid=? ";

				UserField userField = (UserField)userFieldList.get(i);
				if (userField.fieldType.name.compareTo("String") == 0)
				{
					sql += "and (USERFIELD_ID = ? and NLS_UPPER(USERFIELD_VALUE) like ?) ";
				}
				else if (userField.fieldType.name.compareTo("Dropdown") == 0)
				{
					System.out.println("dropdown = " + userField.value);
					StringTokenizer st = new StringTokenizer(userField.value,"~");
					String subSql = "";
					String subSql2 = "";
					while (st.hasMoreTokens())
					{
						st.nextToken();
						subSql += "NLS_UPPER(USERFIELD_VALUE) = ? OR ";
					}
					subSql2 = subSql.substring(0,subSql.length()-4);
					sql += "and (USERFIELD_ID = ? and " + "(" + subSql2 + ")" + ")";
				}
				else if (userField.fieldType.name.compareTo("List") == 0)
				{
					System.out.println("list = " + userField.value);
					StringTokenizer st = new StringTokenizer(userField.value,"~");
					String subSql = "";
					String subSql2 = "";
					while (st.hasMoreTokens())
					{
						st.nextToken();
						subSql += "NLS_UPPER(USERFIELD_VALUE) like ? OR ";
					}
					subSql2 = subSql.substring(0,subSql.length()-4);
					sql += "and (USERFIELD_ID = ? and " + "(" + subSql2 + ")" + ")";
				}
				else if (userField.fieldType.name.compareTo("Currency") == 0 || 
					userField.fieldType.name.compareTo("Percentage") == 0)
				{
					sql += "and (USERFIELD_ID = ? and to_number(USERFIELD_VALUE) between ? and ?) ";
				}
				else
				{
					sql += "and (USERFIELD_ID = ? and to_number(USERFIELD_VALUE) between ? and ?) ";
				}
				sql += ") ";
			}

			sql += "group by upper(a.name), a.id, a.name, a.teamid";

			sql = "Select a.compID, a.compName, a.compAddID, b.city, b.state, b.phone, b.fax, b.url, b.countryid From (" + sql + ") a, tCustomerCompanyAddresses b ";
			sql += "Where a.compID = b.companyid ";
			sql += "And a.teamid = b.teamid ";
			sql += "And a.compAddID = b.AddressID ";
			sql += "and Rownum<=500 ";
			sql += "Order by upper(a.compName)";

			System.out.println("ORLEN st=" + sql);
			pstmt = con.prepareStatement(sql); 
			int countField = 1;
			
			pstmt.setLong(countField++,teamId);
				pstmt.setString(countField++,CCData.company_name);
				pstmt.setString(countField++,CCData.company_name);
				pstmt.setString(countField++,CCData.state);
				pstmt.setString(countField++,CCData.state);
				pstmt.setString(countField++,CCData.getCountryid());
				pstmt.setString(countField++,CCData.getCountryid());
 				pstmt.setString(countField++,CCData.phone);
				pstmt.setString(countField++,CCData.phone);
				pstmt.setString(countField++,CCData.fax);
				pstmt.setString(countField++,CCData.fax);
				pstmt.setString(countField++,CCData.url);
				pstmt.setString(countField++,CCData.url);
				pstmt.setString(countField++,CCData.address1);
				pstmt.setString(countField++,CCData.address1);
				pstmt.setString(countField++,CCData.address1);
				pstmt.setString(countField++,CCData.address1);
				pstmt.setString(countField++,CCData.city);
				pstmt.setString(countField++,CCData.city);
				pstmt.setString(countField++,CCData.zipcode);
				pstmt.setString(countField++,CCData.zipcode);


			if (CCData.parent_companyid != 0)
			{
				pstmt.setLong(countField++,CCData.parent_companyid);
			}
			else
			{
				pstmt.setString(countField++,CCData.parent_company_name);
				pstmt.setString(countField++,CCData.parent_company_name);
			}

			if(CCData.team_id > 0) 
			{
			 pstmt.setLong(countField++,teamId);
			 pstmt.setLong(countField++,teamId);
			 pstmt.setLong(countField++,teamId);
			 pstmt.setLong(countField++,CCData.team_id);
			}

			for (int i = 0; i < userFieldList.size(); i++) 
			{
				UserField userField = (UserField)userFieldList.get(i);
				pstmt.setLong(countField++,teamId);
				if (userField.fieldType.name.compareTo("String") == 0) 
				{
					pstmt.setInt(countField++,userField.id);
					pstmt.setString(countField++,userField.value);
				}
				else if (userField.fieldType.name.compareTo("Dropdown") == 0) 
				{
					pstmt.setInt(countField++,userField.id);
					StringTokenizer st = new StringTokenizer(userField.value,"~");
					while (st.hasMoreTokens())
					{
						String token = (st.nextToken()).trim().toUpperCase();
						pstmt.setString(countField++,token);
					}
				}
				else if (userField.fieldType.name.compareTo("List") == 0) 
				{
					pstmt.setInt(countField++,userField.id);
					StringTokenizer st = new StringTokenizer(userField.value,"~");
					while (st.hasMoreTokens())
					{
						String token = (st.nextToken()).trim().toUpperCase();
						pstmt.setString(countField++,"%~" + token + "~%");
					}
				}
				else if (userField.fieldType.name.compareTo("Currency") == 0||
					userField.fieldType.name.compareTo("Percentage") == 0)
				{
					float fromFloat = - 3.40282346638529E38f;
					float toFloat = 3.40282346638529E38f;
					if (userField.value != null && userField.value.trim().length() > 0)
						fromFloat = Float.parseFloat(userField.value.trim());

					if (userField.name != null && userField.name.trim().length() > 0)
						toFloat = Float.parseFloat(userField.name.trim());

					pstmt.setInt(countField++,userField.id);
					pstmt.setFloat(countField++,fromFloat);
					pstmt.setFloat(countField++,toFloat);
				}
				else
				{
					float fromFloat = - 3.40282346638529E38f;
					float toFloat = 3.40282346638529E38f;
					if (userField.value != null && userField.value.trim().length() > 0)
						fromFloat = Float.parseFloat(userField.value.trim());

					if (userField.name != null && userField.name.trim().length() > 0)
						toFloat = Float.parseFloat(userField.name.trim());

					pstmt.setInt(countField++,userField.id);
					pstmt.setFloat(countField++,fromFloat);
					pstmt.setFloat(countField++,toFloat);
				}
			}
	   

		res = pstmt.executeQuery();

		rs=new RSet(7);
	   System.out.println("3333");
	   while(res.next())
	   {
		   Record r = new Record(8);
		   r.setField(0,res.getLong(1)+"");//company id
		   r.setField(1, deNull(res.getString(2))+"");//company name
		   r.setField(2, deNull(res.getString(5)));   //state
		   r.setField(3, deNull(res.getString(6))); //phone
		   r.setField(4, deNull(res.getString(7))); //fax
		   r.setField(5, deNull(res.getString(8))); //url
		   r.setField(6, deNull(res.getString(4))); //city
		   r.setField(7, deNull(res.getString(9))); //countryid
		   rs.add(r);
		   rs.total++;
	   }

	   System.out.println("4444");
	   res.close();
	   pstmt.close();
	   con.close();
		return rs;
		}
		catch(SQLException e)
		{
		    System.out.println("SQLException in getCompanyList = "+e.getMessage());
	        if (pstmt != null)
	            pstmt.close();
            con.close();
		    if (res != null)
		        res.close();
			throw e;
		}
		catch(Exception e)
		{
			System.out.println("Exception in getCompanyList = "+e.getMessage());
			if (pstmt != null)
			    pstmt.close();
		    con.close();
		    if (res != null)
		        res.close();
			throw new RemoteException(e.getMessage());
		}
	}



	
}
