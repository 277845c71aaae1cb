package com.quaderia.recruiter;

import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import com.quaderia.superfinder.RecordHeader;
import com.quaderia.util.JDLocale;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

public class RecruiterEJBClass implements javax.ejb.SessionBean
{
	private Connection con;
	
		public RSet getCompanyCustomerList(long companyID, long cand_teamid, long recruiterID, int rownum)
	throws RemoteException, SQLException
	{

		System.out.println("-------- In getCompanyCustomerList() --------");
		long elapsed = System.currentTimeMillis();
		long t_elapsed = 0;
		
		String java_code = "";
		java.sql.PreparedStatement stmt_plsql = null;
		java.sql.PreparedStatement stmt = null;
		ResultSet rs=null;
		
		java.sql.ResultSetMetaData rsmdata = null;			
		RSet rset = null;	
		RecordHeader rsh=null;
		Record record = null;
		try
		{
			con = getDbConnection();

			String regionCode = "en_US", timezone = "America/New_York";
			stmt = con.prepareStatement("select region_code, timezone from trecruiter where id = ? and groupid = ? ");
			stmt.setLong(1, recruiterID);
			stmt.setLong(2, cand_teamid);
			rs = stmt.executeQuery();
			if (rs.next())
			{
				if (rs.getString(1) != null && rs.getString(1).length() > 0)
					regionCode = rs.getString(1);
				if (rs.getString(2)	!= null	&& rs.getString(2).length() >	0)
					timezone = rs.getString(2);
			}				
			JDLocale loc = new	JDLocale(regionCode, 3, 3,
									java.util.TimeZone.getTimeZone(timezone), 0, 0);
				
			stmt.close();
			rs.close();				

			boolean isReadOnlySql = false;
			
			if (rownum > 0)
			{
				try
				{
					java_code = "insert into gtt_number " +				
								" select id from tcustomer where companyid=? and teamid=? and active=1 and nvl(dirty,0)<>2 " +
								" and id not in (Select customerid from tcustomerexcludedrecruiters where recruiterid =? and teamid=?" +
								"    union (select distinct customerid from tcustomerincludedrecruiters where teamid=?" +
								"    minus select distinct customerid from tcustomerincludedrecruiters where recruiterid=? and teamid=?))" +
								"  and rownum <= " + rownum;
								
					stmt = con.prepareStatement(java_code);
					stmt.setLong(1, companyID);
					stmt.setLong(2, cand_teamid);
					stmt.setLong(3, recruiterID);
					stmt.setLong(4, cand_teamid);
					stmt.setLong(5, cand_teamid);
					stmt.setLong(6, recruiterID);
					stmt.setLong(7, cand_teamid);
					
					stmt.execute();
					
					stmt.close();
				}
				catch(SQLException sqe) 
				{
					if (stmt != null)
						stmt.close();
					// gtt_number cannot be filled: the queries below select the customers inline instead
					if (sqe.getMessage().indexOf("ORA-01552") > -1)
						isReadOnlySql = true;
					else
						throw sqe;
				}
		 	}
		
			System.out.println("rownum:" + rownum);
			System.out.println("dbReadOnly:" + isReadOnlySql);

			long elapse1 = System.currentTimeMillis();
			System.out.println("getCompanyCustomerList elapse 1: " + (elapse1 - elapsed));
			
			String strNotes = " select /*+ ordered use_nl(x b c d type) */ x.*, b.firstname rec_first, b.lastname rec_last, c.rfqno_team, type.name TypeName, d.firstname || ' ' || d.lastname cand_name " +
								" from (select /*+ ordered use_nl(" + (rownum == -2 ? " b c e a " : " e a ") + ") INDEX(a IDX_TCUSTOMERNOTES_LAST) */ " +
								" a.customerid, a.recruiter_teamid, a.noteid, a.note, " +
								" a.datecreated, a.recruiterid, a.type, a.rfqid, a.emailmergeid, nvl(a.datemodified, a.datecreated) datemodified, " +
								" a.candidateid ";
			
			if (rownum	>	0)
			{
				if (isReadOnlySql)
				{
					java_code = " from tcustomer e, tcustomernotes a where e.companyid=? and e.active=1 and nvl(e.dirty,0)<>2 " +
								" and e.id not in (Select customerid from tcustomerexcludedrecruiters where recruiterid =? and teamid=?" +
								"    union (select distinct customerid from tcustomerincludedrecruiters where teamid=?" +
								"    minus select distinct customerid from tcustomerincludedrecruiters where recruiterid=? and teamid=?))" +
								" and rownum <= " + rownum + " AND ";
				} else
					java_code = " from gtt_number e, tcustomernotes a where ";
			} else
			{
				if (rownum == -2)
				{
					java_code = " from tcustomercompany b, tcustomercompany c, tcustomer e, tcustomernotes a " +
								" where b.id=? and c.parentpath like b.parentpath||'%' and e.companyid = c.id and e.active=1 and nvl(e.dirty,0)<>2 " +
								" and e.id not in (Select customerid from tcustomerexcludedrecruiters where recruiterid =? and teamid=?" +
								"    union (select distinct customerid from tcustomerincludedrecruiters where teamid=?" +
								"    minus select distinct customerid from tcustomerincludedrecruiters where recruiterid=? and teamid=?)) and ";
				} else
				{
					java_code = " from tcustomer e, tcustomernotes a" +
								" where e.companyid=? and e.active=1 and nvl(e.dirty,0)<>2 " +
								" and e.id not in (Select customerid from tcustomerexcludedrecruiters where recruiterid =? and teamid=?" +
								"    union (select distinct customerid from tcustomerincludedrecruiters where teamid=?" +
								"    minus select distinct customerid from tcustomerincludedrecruiters where recruiterid=? and teamid=?)) and ";
				}
			}
			
			java_code = strNotes + java_code + " a.customerid = e.id and a.LATESTNOTES=1) x, " +
											   " trecruiter b, trfq c," +
											   " tcandidate d, tactiontype type " +
											   " where x.recruiterid = b.id and x.rfqid = c.id(+)" +
											   " and x.candidateid = d.id(+) and x.recruiter_teamid = d.teamid(+) " +
											   " and x.type = type.id(+) and x.recruiter_teamid = type.teamid(+) ";


			stmt = con.prepareStatement(java_code);
			if (rownum > 0 && !isReadOnlySql) {}
			else
			{
				stmt.setLong(1, companyID);
				stmt.setLong(2, recruiterID);
				stmt.setLong(3, cand_teamid);
				stmt.setLong(4, cand_teamid);
				stmt.setLong(5, recruiterID);
				stmt.setLong(6, cand_teamid);
			}
			rs = stmt.executeQuery();

			java.util.Hashtable custNotesHash = new Hashtable();
			Vector custNotesList = null;
			boolean hasInserted = false;
			while (rs.next())
			{
				CustomerNotes note = new CustomerNotes();
				String notename = "";

				note.type = rs.getInt("type");
				if (note.type == 1) { notename = "Last Attempt"; } 
				else if (note.type == 2) { notename = "Last Reach"; } 
				else if (note.type == 3) { notename = "Last Meeting"; } 
				else if (note.type == 4) { notename = "Email Merge"; } 
				else if (note.type == 7) { notename = "Incoming Call"; }
				else if (note.type == 8) { notename = "Outgoing Call"; }
				else if (note.type == 0) { notename = ""; }
				else notename = deNull(rs.getString("TypeName"));
				if (!notename.equals(""))
					notename = "<b>[" + notename + " on " + loc.outputDate(new java.util.Date(rs.getTimestamp("datecreated").getTime())) + "]</b> ";
										
				note.customerid = rs.getLong("customerid");
				note.noteid = rs.getLong("noteid");
				note.note = notename + getTextFromClob((java.sql.Clob) rs.getObject("note"));
				note.datecreated = rs.getTimestamp("datecreated").getTime();
				note.recruiterid = rs.getLong("recruiterid");
				note.firstname = rs.getString("rec_first");
				note.lastname = rs.getString("rec_last");
				note.rfqid = rs.getLong("rfqid");
				note.jobrefno = rs.getString("rfqno_team");
				note.emailmergeid = rs.getLong("emailmergeid");
				note.datemodified = rs.getTimestamp("datemodified");
				note.candidateid = rs.getLong("candidateid");
				note.cand_teamid = rs.getLong("recruiter_teamid");
				note.candname = rs.getString("cand_name");
				note.remark = "contact";
				String notenameafter = rs.getString("customerid");
				if (custNotesHash.containsKey(notenameafter))
				{
					custNotesList = (Vector)custNotesHash.get(notenameafter);
				} else
				{
					custNotesList = new Vector();
					custNotesHash.put(notenameafter, custNotesList);
				}
				
				// keep each customer's notes ordered newest first
				hasInserted = false;
				for (int i = 0; i < custNotesList.size(); i++)
				{
					CustomerNotes cn = (CustomerNotes)custNotesList.elementAt(i);
					if (note.datemodified.after(cn.datemodified))
					{
						custNotesList.insertElementAt(note, i);
						hasInserted = true;
						break;
					}
				}
				if (!hasInserted)
				{
					custNotesList.addElement(note);
				}
			}
			stmt.close();
			rs.close();

			long elapse2 = System.currentTimeMillis();
			System.out.println("getCompanyCustomerList elapse 2: " + (elapse2 - elapsed));
			
			strNotes = 
				" select /*+ ordered use_nl(x b c d type) */ x.*,  b.firstname rec_first, b.lastname rec_last, c.rfqno_team, type.name TypeName, d.firstname || ' ' || d.lastname cand_name " +
				" from (select /*+ ordered use_nl(" + (rownum == -2 ? " b c e a " : " e a ") + ") INDEX(a IDX_TCANDIDATENOTES_LAST) */ " +
				" a.contactid, a.recruiter_teamid, a.noteid, a.note_clob, " +
				" a.datecreated, a.recruiterid, a.type, a.rfqid, 0 emailmergeid, a.datecreated datemodified, " +
				" a.candidateid " + " from ";

			if (rownum > 0)
			{
				if (isReadOnlySql)
				{
					java_code = " tcustomer e, tcandidatenotes a where e.companyid=? and e.active=1 and nvl(e.dirty,0)<>2 " +
								" and e.id not in (Select customerid from tcustomerexcludedrecruiters where recruiterid =? and teamid=?" +
								"    union (select distinct customerid from tcustomerincludedrecruiters where teamid=?" +
								"    minus select distinct customerid from tcustomerincludedrecruiters where recruiterid=? and teamid=?))" +
								" and rownum <= " + rownum + " AND ";
				} else
					java_code = " gtt_number e, tcandidatenotes a where ";
			} else
			{
				if (rownum == -2)
				{
						java_code = " tcustomercompany b, tcustomercompany c, tcustomer e, tcandidatenotes a " +
									" where b.id=? and c.parentpath like b.parentpath||'%' and e.companyid = c.id and e.active=1 and nvl(e.dirty,0)<>2 " +
									" and e.id not in (Select customerid from tcustomerexcludedrecruiters where recruiterid =? and teamid=?" +
									"    union (select distinct customerid from tcustomerincludedrecruiters where teamid=?" +
									"    minus select distinct customerid from tcustomerincludedrecruiters where recruiterid=? and teamid=?)) and ";
					} else
					{
					     java_code = " tcustomer e, tcandidatenotes a" +
								" where e.companyid=? and e.active=1 and nvl(e.dirty,0)<>2 " +
								" and e.id not in (Select customerid from tcustomerexcludedrecruiters where recruiterid =? and teamid=?" +
								"    union (select distinct customerid from tcustomerincludedrecruiters where teamid=?" +
								"    minus select distinct customerid from tcustomerincludedrecruiters where recruiterid=? and teamid=?)) and ";
				}      
			}

			java_code = strNotes + java_code + " a.contactid = e.id and a.LATESTCONTACTNOTES=1) x, " +
											   " trecruiter b, trfq c," +
											   " tcandidate d, tactiontype type " +
											   " where x.recruiterid = b.id and x.rfqid = c.id(+)" +
											   " and x.candidateid = d.id(+) and x.recruiter_teamid = d.teamid(+) " +
											   " and x.type = type.id(+) and x.recruiter_teamid = type.teamid(+) ";

			System.out.println("elapse " + java_code);

			stmt = con.prepareStatement(java_code);
				
			if (rownum > 0 && !isReadOnlySql) {}
			else
			{
				stmt.setLong(1, companyID);
				stmt.setLong(2, recruiterID);
				stmt.setLong(3, cand_teamid);
				stmt.setLong(4, cand_teamid);
				stmt.setLong(5, recruiterID);
				stmt.setLong(6, cand_teamid);
			}
			rs = stmt.executeQuery();

			while (rs.next())
			{
				CustomerNotes note = new CustomerNotes();
											
				note.customerid = rs.getLong("contactid");
				note.note = getTextFromClob((java.sql.Clob) rs.getObject("note_clob"));
				note.noteid = rs.getLong("noteid");
				note.recruiterid = rs.getLong("recruiterid");
				note.firstname = rs.getString("rec_first");
				note.lastname = rs.getString("rec_last");
				note.type = rs.getInt("type");
				note.rfqid = rs.getLong("rfqid");
				note.jobrefno = rs.getString("rfqno_team");
				note.datemodified = rs.getTimestamp("datemodified");
				note.datecreated = rs.getTimestamp("datecreated").getTime();
				note.candidateid = rs.getLong("candidateid");
				note.cand_teamid = cand_teamid;
				note.candname = rs.getString("cand_name");
				note.remark = "candidate";

				String conidafter = rs.getString("contactid");
				if (custNotesHash.containsKey(conidafter))
				{
					custNotesList = (Vector)custNotesHash.get(conidafter);
				} else
				{
					custNotesList = new Vector();
					custNotesHash.put(conidafter, custNotesList);
				}

				hasInserted = false;
				for (int i = 0; i < custNotesList.size(); i++)
				{
					CustomerNotes cn = (CustomerNotes)custNotesList.elementAt(i);
					if (note.datemodified.after(cn.datemodified))
					{
						custNotesList.insertElementAt(note, i);
						hasInserted = true;
						break;
					}
				}
				if (!hasInserted)
				{
					custNotesList.addElement(note);
				}						
			}
	
			stmt.close();
			rs.close();
		
			long elapse3 = System.currentTimeMillis();
			System.out.println("getCompanyCustomerList elapse 3: " + (elapse3 - elapsed));


			java_code = "Select /*+ ordered use_nl(" + (rownum > 0 ? "n a c" : rownum == -2 ? "c1 c2 a c" : "a c") + ") */ " +
						" a.id, a.firstname, a.lastname, a.companyname, a.departmentname, a.workphone, " +
						" a.homephone, a.email, a.companyid, a.title, a.teamid, c.city, c.state, a.isprimarycontact ";
			
			if (rownum > 0)
			{
				if (isReadOnlySql)
				{
					java_code += " from tcustomer a, tcustomeraddress c where a.companyid=? and a.active=1 and nvl(a.dirty,0)<>2 " +
								" and a.id not in (Select customerid from tcustomerexcludedrecruiters where recruiterid =? and teamid=?" +
								"    union (select distinct customerid from tcustomerincludedrecruiters where teamid=?" +
								"    minus select distinct customerid from tcustomerincludedrecruiters where recruiterid=? and teamid=?))" +
								" AND rownum <= " + rownum + " ";
				} else
					java_code += " from gtt_number n, tcustomer a, tcustomeraddress c where n.id = a.id ";
			} else
			{
				if (rownum == -2)
				{
					java_code += " from tcustomercompany c1, tcustomercompany c2, tcustomer a, tcustomeraddress c " +
								" where c1.id=? and c2.parentpath like c1.parentpath||'%' and a.companyid = c2.id and a.active=1 and nvl(a.dirty,0)<>2 " +
								" and a.id not in (Select customerid from tcustomerexcludedrecruiters where recruiterid =? and teamid=?" +
								"    union (select distinct customerid from tcustomerincludedrecruiters where teamid=?" +
								"    minus select distinct customerid from tcustomerincludedrecruiters where recruiterid=? and teamid=?)) ";
				} else
				{
					java_code += " from tcustomer a, tcustomeraddress c" + 
								" where a.companyid=? and a.active=1 and nvl(a.dirty,0)<>2 " +
								" and a.id not in (Select customerid from tcustomerexcludedrecruiters where recruiterid =? and teamid=?" +
								"    union (select distinct customerid from tcustomerincludedrecruiters where teamid=?" +
								"    minus select distinct customerid from tcustomerincludedrecruiters where recruiterid=? and teamid=?)) ";
				}
			}
 

			java_code += " and c.contactid(+) = a.id and c.teamid(+)=a.teamid" + 
						 " and c.default_address(+)=1 and nvl(c.deleted(+),0)=0 " +
						 " order by upper(a.lastname), upper(a.firstname)";


			stmt = con.prepareStatement(java_code);
				
			if (rownum > 0 && !isReadOnlySql) {}
			else
			{
				stmt.setLong(1, companyID);
				stmt.setLong(2, recruiterID);
				stmt.setLong(3, cand_teamid);
				stmt.setLong(4, cand_teamid);
				stmt.setLong(5, recruiterID);
				stmt.setLong(6, cand_teamid);
			}
			rs = stmt.executeQuery();
		
			rsmdata = rs.getMetaData();
			int totalField = rsmdata.getColumnCount();
			rset = new RSet(totalField);
			rsh = new RecordHeader(totalField);
			for (int i=1; i<=totalField; i++)
				rsh.setHeader(i-1, rsmdata.getColumnName(i));
			rset.setHeader(rsh);
		
			record = null;
			while(rs.next())
			{
				record = new Record(totalField);
				record.objects = new Vector();
					
				for (int i=1; i<=totalField; i++)
				{
					record.setField(i-1,deNull(rs.getString(i)));
				}
					
				String conid = rs.getString("id");
				CustomerNotes[] conNotes = null;
				if (custNotesHash.containsKey(conid))
				{
					Vector v = (Vector)custNotesHash.get(conid);
					conNotes = new CustomerNotes[v.size()];
					v.copyInto(conNotes);
				}
				if (conNotes != null && conNotes.length > 0)
				{
					record.objects.add(conNotes);
				}
					
				stmt_plsql = con.prepareStatement("select trim(c.firstname) || ' ' || trim(c.lastname) owner from tcustomer_owners b, trecruiter c where b.customerid = ? and b.recruiterid = c.id order by upper(owner)");
				stmt_plsql.setLong(1, rs.getLong("id"));
				java.sql.ResultSet rs_owners = stmt_plsql.executeQuery();
				Vector owners = new Vector();
				while (rs_owners.next())
				{
					owners.addElement(rs_owners.getString("owner"));
				}
				stmt_plsql.close();
				rs_owners.close();
				if (owners != null && owners.size() > 0)
				{
					record.objects.add(owners);
				}
					
				rset.add(record);
				rset.total++;			
			}
			
			stmt.close();
			rs.close();
			
			con.close();

			long elapse4 = System.currentTimeMillis();
			System.out.println("getCompanyCustomerList elapse 4: " + (elapse4 - elapsed));

			System.out.println("-------- Out getCompanyCustomerList() --------");
			return rset;
		} catch (SQLException sqle)	{
			System.out.println("SQLException in getCompanyCustomerList() = " + sqle.getMessage());
			sqle.printStackTrace(System.out);
			stmt.close();
			rs.close();
			con.close();
			throw sqle;
		} catch (Exception e) {
			System.out.println("Exception in getCompanyCustomerList() = " + e.getMessage());
			stmt.close();
			rs.close();
			con.close();
			throw new RemoteException(e.getMessage());
		}
	}
}
