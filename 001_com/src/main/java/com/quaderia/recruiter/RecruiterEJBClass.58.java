package com.quaderia.recruiter;

import com.quaderia.shared.MainDBCache;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class RecruiterEJBClass implements SessionBean
{
   private Connection con;
   private PreparedStatement pstmt = null;

   public Vector getCustomerContactHotlists(long teamid, long recruiterid, Vector p) throws RemoteException, SQLException {
      String qry = "";
      Connection con = null;
      PreparedStatement lpstmt = null;
      ResultSet lrs = null;
      Vector v = new Vector();
      String ddd = "";
      try {
         qry = " select distinct hid, hname, nvl(c.contactid,0) from ( select a.id as hid, a.name as hname from tcontact_hotlist a, tcontact_hotlist_recruiter b where a.id=b.hotlist_id and a.teamid=? and b.recruiterid=? and a.active=1) "
                 + " left join tcontact_hotlist_contacts c on c.hotlist_id=hid and c.teamid=? and c.contactid=? and nvl(c.deleted,0)=0 ";
         con = this.getDbConnection();
         lpstmt = con.prepareStatement(qry);
         lpstmt.setLong(1, teamid);
         lpstmt.setLong(2, recruiterid);
         lpstmt.setLong(3, teamid);
         lpstmt.setLong(4, (Long)p.get(1));
         lrs = lpstmt.executeQuery();
         while (lrs.next()) {
            WorkBenchObject wb = new WorkBenchObject(lrs.getLong(1), recruiterid);
            wb.WorkBenchName = lrs.getString(2);
            if(lrs.getLong(3)==0)
               wb.Active = 0;
            else
               wb.Active = 1;
            
            v.add(wb);
         }
         lrs.close();
         lpstmt.close();
         con.close();
         System.out.println("ddd="+v.size());
         return v;
      } catch (Exception e) {
         e.printStackTrace(System.out);
         if (lrs != null) {
            lrs.close();
         }
         if (lpstmt != null) {
            lpstmt.close();
         }
         if (con != null) {
            con.close();
         }
         System.out.println("Error in getCustomerContactHotlists  :  " + e);
         throw new RemoteException(e.getMessage());
      }
      
   }
   
   public Boolean addCustomertoContactHotlist(long teamid, long recruiterid, Vector p) throws RemoteException, SQLException {
      String qry = "";
      Connection con = null;
      PreparedStatement lpstmt = null;
      Vector v = new Vector();
      String ddd = "";
      try {
         qry = "insert into tcontact_hotlist_contacts values(?,?,?,?,sysdate,0,'','') ";
         con = this.getDbConnection();
         lpstmt = con.prepareStatement(qry);
         WorkBenchObject wb = (WorkBenchObject)p.get(1);
         lpstmt.setLong(1, wb.getID());    // hid
         lpstmt.setLong(2, wb.contactid);  // contactid
         lpstmt.setLong(3, teamid);    // teamid
         lpstmt.setLong(4, recruiterid);  // recruiterid
         lpstmt.executeUpdate();
         con.close();
         return new Boolean(true);
      } catch (Exception e) {
         e.printStackTrace(System.out);
         if (lpstmt != null) {
            lpstmt.close();
         }
         if (con != null) {
            con.close();
         }
         System.out.println("Error in addCustomertoContactHotlist  :  " + e);
         throw new RemoteException(e.getMessage());
      }
      
   }   
   
   public com.quaderia.superfinder.RSet getContactsfromHotlist(long teamId, long recruiterid, long hotlistid) throws RemoteException, SQLException
   {
      System.out.println("--- In getContactsfromHotlist ---\n");
      ResultSet set = null;
      PreparedStatement stmt = null;
      try
      {
         con = getMainDbConnection(MainDBCache.getMainDBID(teamId));
         stmt=con.prepareStatement("Select id,firstname,lastname,COMPANYNAME,DEPARTMENTNAME,WORKPHONE,HOMEPHONE,email,companyid,title, cellphone, contactfax, phonetypes, 0 as exval, 0 as inval, 0 as indefval  from tCustomer " +
                "where id in(select contactid from tcontact_hotlist_contacts where " +        
                "teamid=? and hotlist_id=? and nvl(deleted,0)=0 ) and nvl(dirty,0)<>2 " +               
                "order by upper(lastname), upper(firstname)");
         stmt.setLong(1,teamId);
         stmt.setLong(2,hotlistid);
         set = stmt.executeQuery();
         RSet result = getCustomerListRSet_WithKey(set);                 
         set.close();
         stmt.close();
         con.close();
         System.out.println("--- Out getContactsfromHotlist ---");
         return result;
      }
      catch(SQLException se)
      {
         System.out.println("SQLException in getContactsfromHotlist = "+se.getMessage());
         set.close();  
         stmt.close();
         con.close();                           
         throw se;
      }
      catch(Exception e)
      {
         System.out.println("Exception in getContactsfromHotlist = "+e.getMessage());
         set.close();  
         stmt.close();
         con.close();                           
         throw new RemoteException(e.getMessage());
      }
   }
   
   public Vector getOneEmailMerge(long teamid, long recruiterid, Vector p) throws RemoteException, SQLException {
      String qry = "";
      Connection con = null;
      ResultSet lrs = null;
      PreparedStatement lpstmt = null;      
      Vector v = new Vector();
      int emid	= (Integer)p.get(1);
      long hotlistid = (Long)p.get(2);
      String ddd = "";
      int i = 0;
      String bd = "";
      try {
         qry = "select email, emails_sent, subject from tcustomer_emailmerge_history where recruiter_teamid=? and hotlist_id=? and emailmergeid=? ";
         con = this.getDbConnection();
         lpstmt = con.prepareStatement(qry);
         lpstmt.setLong(1, teamid);
         lpstmt.setLong(2, hotlistid);
         lpstmt.setInt(3, emid);         
         lrs = lpstmt.executeQuery();
         if (lrs.next()) {
            Clob tmpclob = lrs.getClob(1);
            if (tmpclob != null && tmpclob.length() > 0L) {
               bd = tmpclob.getSubString(1L, (int)tmpclob.length());
            }
            i = lrs.getInt(2);
            ddd = lrs.getString(3);
            bd = "Emails Sent: " + i + "<br>Subject&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;: " + ddd + "<br><br>" + bd;
         }
         lrs.close();
         lpstmt.close();
         con.close();
         v.add(bd);
         return v;
      } catch (Exception e) {
         System.out.println("Exception in getOneEmailMerge = " + e.getMessage());
         if (lrs != null) {
            lrs.close();
         }
         if (lpstmt != null) {
            lpstmt.close();
         }
         if (con != null) {
            con.close();
         }
         throw new RemoteException(e.getMessage());
      }
   }   
  
   public Vector getContactsEmailMerge(long teamid, long recruiterid, Vector p) throws RemoteException, SQLException {
      String qry = "";
      Connection con = null;
      String bd = "";
      ResultSet lrs = null;
      PreparedStatement lpstmt = null;      
      Vector v = new Vector();
      int emid	= (Integer)p.get(1);
      try {
         qry = "select a.id, a.firstname, a.lastname, a.companyname, a.companyid, a.title, a.email, a.phonetypes, a.workphone, " +
               " a.cellphone, a.homephone, a.contactfax from tcustomer a, tcustomernotes b " +
               "  where b.type=4 and b.recruiter_teamid=? and b.emailmergeid=? and b.customerid=a.id and a.teamid=b.recruiter_teamid order by a.lastname ";
         con = this.getDbConnection();
         lpstmt = con.prepareStatement(qry);
         lpstmt.setLong(1, teamid);
         lpstmt.setInt(2, emid);
         lrs = lpstmt.executeQuery();
         while (lrs.next()) {           
            CustomerData cd = new CustomerData(lrs.getLong(1));
            cd.first_name = lrs.getString(2);
            cd.last_name = lrs.getString(3);
            cd.company_name = lrs.getString(4);
            cd.companyid = lrs.getLong(5);
            cd.title = lrs.getString(6);
            cd.email = lrs.getString(7);
            
            String phoneTypes = lrs.getString(8);
            
            // The position of 'W' in phonetypes tells which phone column holds the work number
            if (phoneTypes != null && phoneTypes.length() != 0 && phoneTypes.indexOf("W") != -1 && phoneTypes.indexOf("W") != 0) {
               if (phoneTypes.indexOf("W") == 1) {
                  cd.work_phone = lrs.getString(10);
               } else if (phoneTypes.indexOf("W") == 2) {
                  cd.work_phone = lrs.getString(11);
               } else if (phoneTypes.indexOf("W") == 3) {
                  cd.work_phone = lrs.getString(12);
               }               
            } else {
               cd.work_phone = lrs.getString(9);
            }
            v.add(cd);
         }
         lrs.close();
         lpstmt.close();
         con.close();
         return v;
      } catch (Exception e) {
         System.out.println("Exception in getContactsEmailMerge = " + e.getMessage());
         if (lrs != null) {
            lrs.close();
         }
         if (lpstmt != null) {
            lpstmt.close();
         }
         if (con != null) {
            con.close();
         }
         throw new RemoteException(e.getMessage());
      }
   }   
 
   public Boolean removeContactfromHotlist(long teamId, long userrole, Vector p) throws RemoteException, SQLException {
      String qry = "";
      Connection con = null;
      PreparedStatement lpstmt = null;
      Vector v = new Vector();
      String ddd = "";
      try {
         qry = "delete from tcontact_hotlist_contacts where teamid=? and hotlist_id=? and contactid=? and nvl(deleted, 0)=1 ";
         con = this.getDbConnection();
         lpstmt = con.prepareStatement(qry);
         WorkBenchObject wb = (WorkBenchObject)p.get(1);
         lpstmt.setLong(1, teamId);    // teamid
         lpstmt.setLong(2, wb.getID());  // hotlist id
         lpstmt.setLong(3, wb.contactid);  // contactid
         lpstmt.executeUpdate();
         lpstmt.close();
         
         lpstmt = con.prepareStatement("update tcontact_hotlist_contacts set deleted=1, deletedby=?, deletedon=sysdate where teamid=? and hotlist_id=? and contactid=? ");
         lpstmt.setLong(1, userrole);
         lpstmt.setLong(2, teamId);    // teamid
         lpstmt.setLong(3, wb.getID());  // hotlist id
         lpstmt.setLong(4, wb.contactid);  // contactid
         lpstmt.executeUpdate();
         lpstmt.close();
         
         con.close();
         
         return new Boolean(true);
      } catch (Exception e) {
         e.printStackTrace(System.out);
         if (lpstmt != null) {
            lpstmt.close();
         }
         if (con != null) {
            con.close();
         }
         System.out.println("Error in addCustomertoContactHotlist  :  " + e);
         throw new RemoteException(e.getMessage());
      }
      
   }     
   
   public com.quaderia.superfinder.RSet listJobPosTypes(long tid) throws RemoteException, SQLException {
      ResultSet rs = null;
      System.out.println("Start listing Job Positions Types.");
      
      try {
         con = getDbConnection();
         int found = 0;
         pstmt = con.prepareStatement("select id, name from trfq_position_types where teamid=? order by id");
         pstmt.setLong(1, tid);
         rs = pstmt.executeQuery();
         
         RSet result = new RSet(2);
         while (rs.next()) {
            found=1;
            Record t = new Record(2);
            t.setField(0, rs.getString(1));
            t.setField(1, rs.getString(2));
            result.add(t);
         }
         pstmt.close();
         rs.close();
         // No team-specific types: fall back to the defaults stored under team 0
         if(found==0) {
            pstmt = con.prepareStatement("select id, name from trfq_position_types where teamid=? order by id");
            pstmt.setLong(1, 0);
            rs = pstmt.executeQuery();
            while (rs.next()) {
               Record t = new Record(2);
               t.setField(0, rs.getString(1));
               t.setField(1, rs.getString(2));
               result.add(t);
            }            
         }

         pstmt.close();
         rs.close();
         
         con.close();
         return result;
         
      } catch (Exception e) {
         e.printStackTrace(System.out);
         try {
            pstmt.close();
            if (rs != null) {
               rs.close();
            }
            con.close();
         } catch (Exception close) {
         
         }
         throw new RemoteException(e.getMessage());
      }
   }

    private Connection getEmailSaveDbConnection() throws RemoteException
    {
        try
        {
            InitialContext ctx = new InitialContext();
            DataSource ds = (DataSource)ctx.lookup("jdbc/ejb/emailsavedb");
            Connection connection = ds.getConnection();
            connection.setAutoCommit(false);
            System.out.println("mysql emailsave connected");
            return connection;
        }
        catch(NamingException ne)
        {
            System.out.println("NamingException in getEmailSaveDbConnection");
            ne.printStackTrace(System.out);
            throw new RemoteException(ne.getMessage());
        }
        catch(SQLException se)
        {
            System.out.println("SQLException in getEmailSaveDbConnection");
            se.printStackTrace(System.out);
            throw new RemoteException(se.getMessage());
        }
    }   
 
    public void ejbCreate() throws CreateException
    {
    }
    
    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }

    public void ejbRemove()
    {
    }

    public void setSessionContext(SessionContext ctx)
    {
    }

    private String simpleHTMLToText(String s) {
        String s1 = "";
        String s3 = "";
        boolean finded = false;
        String s2 = replaceStr(s, "&nbsp;", " ");
        String s4 = replaceStr(s2, "&nbsp", " ");
        for (int i = 0; i < s4.length(); i++) {
            if (finded) {
                if (s4.charAt(i) == '@') {
                    finded = false;
                    s1 = s1 + s3;
                } else {
                    s3 = s3 + s4.charAt(i);
                }
            }
            if (s4.charAt(i) == '<') {
                finded = true;
                s3 = "<";
            } else if (s4.charAt(i) == '>') {
                if (finded) {
                    finded = false;
                } else {
                    s1 = s1 + '>';
                }
                s3 = "";
            } else if (!finded) {
                if (s4.charAt(i) == '&' && i + 2 <= s4.length()) {
                    String subst = s4.substring(i, i + 2).toUpperCase();
                    if (subst.equals("&l")) {
                        i += 4;
                        s1 = s1 + "<";
                    } else if (subst.equals("&g")) {
                        i += 4;
                        s1 = s1 + ">";
                    } else if (subst.equals("&a")) {
                        i += 5;
                        s1 = s1 + "&";
                    } else if (subst.equals("&q")) {
                        i += 5;
                        s1 = s1 + "\"";
                    }
                } else if (s4.charAt(i) == '&' && i + 2 > s4.length()) {
                    i += 5;
                    s1 = s1 + "&";
                } else {
                    s1 = s1 + "" + s4.charAt(i);
                }
            }
        }
        return s1;
    }

}
