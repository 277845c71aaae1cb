package com.quaderia.recruiter;

import com.quaderia.robotadmin.ignoredPhones;
import com.quaderia.shared.MainDBCache;
import java.io.OutputStream;
import java.io.Writer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.ejb.SessionBean;
import oracle.sql.CLOB;

public class RecruiterEJBClass implements SessionBean {
  private Connection con;
  private PreparedStatement pstmt = null;

  public Vector getDeletedCustomerNotes(long customerid, long recruiterTeamId) throws Exception, SQLException {
    CustomerNotes notes;
    String note = "";
    Vector noteVector;
    Connection con = getDbConnection();
    PreparedStatement stmt_notes = null;
    ResultSet rs_notes = null;
    System.out.println("In get deleted customer notes.");

    try {
      stmt_notes = con.prepareStatement(
          "SELECT /*+ first_rows index (idx_tcuatomernotes_1) */ nvl(a.noteid, a.noteid), a.note, a.datecreated, a.recruiterid, b.firstname, b.lastname, a.type, a.rfqid, c.rfqno_team, a.emailmergeid,type.name as TypeName, nvl(a.datemodified, a.datecreated) as datemodified " +
          "FROM tcustomernotes a, trecruiter b,trfq c,tactiontype type WHERE a.customerid = ? and a.deleted=1 and a.recruiterid = b.id and a.recruiter_teamid=? and c.id(+)=a.rfqid and c.teamid(+)=a.recruiter_teamid and a.type = type.id (+) and a.recruiter_teamid = type.teamid (+) ORDER BY datemodified DESC");
      stmt_notes.setLong(1, customerid);
      stmt_notes.setLong(2, recruiterTeamId);
      rs_notes = stmt_notes.executeQuery();
      noteVector = new Vector();
      while (rs_notes.next()) {
        notes = new CustomerNotes();
        notes.type = rs_notes.getInt(7);
        String typeString = "";
        if (notes.type == 1) {typeString = "Last Attempt";}
        else if (notes.type == 2) {typeString = "Last Reach";}
        else if (notes.type == 3) {typeString = "Last Meeting";}
        else if (notes.type == 4) {typeString = "Email Merge";}
        else if (notes.type == 7) {typeString = "Incoming Call";}
        else if (notes.type == 8) {typeString = "Outgoing Call";}
        else if (notes.type == 0) {typeString = "";}
        else {typeString = deNull(rs_notes.getString("TypeName"));}
        if (!typeString.equals("")) {typeString = "[" + typeString + "] " ;}
        notes.customerid = customerid;
        notes.noteid = rs_notes.getLong(1);
        notes.note = typeString + getTextFromClob( (Clob) rs_notes.getObject(2));
        notes.datecreated = rs_notes.getTimestamp(3).getTime();
        notes.recruiterid = rs_notes.getLong(4);
        notes.firstname = rs_notes.getString(5);
        notes.lastname = rs_notes.getString(6);
        notes.rfqid = rs_notes.getLong(8);
        notes.address1 = rs_notes.getString(9);
        notes.emailmergeid = rs_notes.getLong(10);
        notes.datemodified = rs_notes.getTimestamp(12);
        noteVector.add(notes);
      }
      rs_notes.close();
      stmt_notes.close();
      con.close();
      return noteVector;
    }
    catch (SQLException e) {
      System.out.println("SQLException=" + e);
      if (rs_notes != null) {
        rs_notes.close();
      }
      if (stmt_notes != null) {
        stmt_notes.close();
      }
      con.close();
      throw e;
    }
    catch (Exception e) {
      System.out.println("Exception=" + e);
      if (rs_notes != null) {
        rs_notes.close();
      }
      if (stmt_notes != null) {
        stmt_notes.close();
      }
      con.close();
      throw e;
    }
  }

  public Boolean updateCustomerAttribute(CustomerData customer, long recruiterTeamId) throws Exception {
    String query = "";
    Connection con = getDbConnection();
    PreparedStatement stmt_query = null;

    try {

      query = "delete from tcustomer_attributes ";
      query += "Where customerid = ? and recruiter_teamid = ?";
      stmt_query = con.prepareStatement(query);
      stmt_query.setLong(1, customer.getID());
      stmt_query.setLong(2, recruiterTeamId);
      stmt_query.executeUpdate();
      stmt_query.close();

      query = "insert into tcustomer_attributes (customerid, recruiter_teamid, attribute) ";
      query += "values(?, ?, ?)";
      stmt_query = con.prepareStatement(query);
      stmt_query.setLong(1, customer.getID());
      stmt_query.setLong(2, recruiterTeamId);
      stmt_query.setString(3, customer.Attributes);
      int result = stmt_query.executeUpdate();
      stmt_query.close();
      con.close();
      if (result == 0) {
        return new Boolean(false);
      }
      else {
        return new Boolean(true);
      }
    }
    catch (Exception e) {
      System.out.println("Exception=" + e);
      if (stmt_query != null) {
        stmt_query.close();
      }
      con.close();
      throw e;

    }
  }  

  public Boolean deleteCustomerCompanyNotes(CustomerNotes notes, long recruiterTeamId) throws Exception, SQLException {
    String query = "";
    Connection con = getDbConnection();
    PreparedStatement stmt_query = null;

    try {
      long newID = 0;
      query = "DELETE from tcustomercompanynotes where companyid=? and recruiter_teamid=? and noteid=? and recruiterid=?";
      stmt_query = con.prepareStatement(query);
      stmt_query.setLong(1, notes.customerid);
      stmt_query.setLong(2, recruiterTeamId);
      stmt_query.setLong(3, notes.noteid);
      stmt_query.setLong(4, notes.recruiterid);
      boolean status = stmt_query.execute();
      stmt_query.close();
      con.close();
      return new Boolean(true);
    }
    catch (SQLException e) {
      System.out.println("SQLException=" + e);
      if (stmt_query != null) {
        stmt_query.close();
      }
      con.close();
      throw e;
    }
    catch (Exception e) {
      System.out.println("Exception=" + e);
      if (stmt_query != null) {
        stmt_query.close();
      }
      con.close();
      throw e;
    }
  }


  public CustomerNotes[] getCustomerCompanyNotes(long customerid, long recruiterTeamId, int maxCount) throws Exception, SQLException {
    CustomerNotes notes;
    String note = "";
    Connection con = getDbConnection();
    PreparedStatement stmt_notes = null;
    ResultSet rs_notes = null;
    Vector noteVector;

    try {
      String q = "";
      if (maxCount == 0) {
        q = "SELECT /*+ first_rows index (a idx_tcustcompnotes_sort) */ a.noteid, a.note, a.datecreated, a.recruiterid, b.firstname, b.lastname, a.type FROM tcustomercompanynotes a, trecruiter b ";
        q += "WHERE a.companyid = ? and a.recruiter_teamid=? and a.recruiterid = b.id";
      }
      else {
        q = "SELECT /*+ first_rows index (a idx_tcustcompnotes_sort) */ a.noteid, a.note, a.datecreated, a.recruiterid, b.firstname, b.lastname, a.type FROM tcustomercompanynotes a, trecruiter b ";
        q += "WHERE a.companyid = ? and a.recruiter_teamid=? and a.recruiterid = b.id and rownum<=?";
      }
      stmt_notes = con.prepareStatement(q);
      stmt_notes.setLong(1, customerid);
      stmt_notes.setLong(2, recruiterTeamId);
      if (maxCount != 0) {
        stmt_notes.setInt(3, maxCount);
      }
      rs_notes = stmt_notes.executeQuery();
      noteVector = new Vector();
      while (rs_notes.next()) {
        notes = new CustomerNotes();
        notes.customerid = customerid;
        notes.noteid = rs_notes.getLong(1);
        notes.note = getTextFromClob( (Clob) rs_notes.getObject(2));
        notes.datecreated = rs_notes.getTimestamp(3).getTime();
        notes.recruiterid = rs_notes.getLong(4);
        notes.firstname = rs_notes.getString(5);
        notes.lastname = rs_notes.getString(6);
        notes.type = rs_notes.getInt(7);
        noteVector.add(notes);
      }
      rs_notes.close();
      stmt_notes.close();
      con.close();
      CustomerNotes temparr[] = new CustomerNotes[noteVector.size()];
      noteVector.copyInto(temparr);
      return temparr;
    }
    catch (SQLException e) {
      System.out.println("SQLException=" + e);
      if (rs_notes != null) {
        rs_notes.close();
      }
      if (stmt_notes != null) {
        stmt_notes.close();
      }
      con.close();
      throw e;
    }
    catch (Exception e) {
      System.out.println("Exception=" + e);
      if (rs_notes != null) {
        rs_notes.close();
      }
      if (stmt_notes != null) {
        stmt_notes.close();
      }
      con.close();
      throw e;
    }
  }

  public CustomerNotes getCustomerCompanyNote(long customerid, long recruiterTeamId, long noteid) throws Exception, SQLException {
    CustomerNotes notes;
    String note = "";
    Connection con = getDbConnection();
    PreparedStatement stmt_notes = null;
    ResultSet rs_notes = null;

    try {
      String q = "SELECT noteid, note, datecreated, recruiterid, type FROM tcustomercompanynotes WHERE companyid = ? and recruiter_teamid=? and noteid = ?";
      stmt_notes = con.prepareStatement(q);
      stmt_notes.setLong(1, customerid);
      stmt_notes.setLong(2, recruiterTeamId);
      stmt_notes.setLong(3, noteid);
      rs_notes = stmt_notes.executeQuery();
      notes = null;
      if (rs_notes.next()) {
        notes = new CustomerNotes();
        notes.customerid = customerid;
        notes.noteid = rs_notes.getLong(1);
        notes.note = getTextFromClob( (Clob) rs_notes.getObject(2));
        notes.datecreated = rs_notes.getTimestamp(3).getTime();
        notes.recruiterid = rs_notes.getLong(4);
        notes.type = rs_notes.getInt(5);
      }
      rs_notes.close();
      stmt_notes.close();
      con.close();
      return notes;
    }
    catch (SQLException e) {
      System.out.println("Exception=" + e);
      if (rs_notes != null) {
        rs_notes.close();
      }
      if (stmt_notes != null) {
        stmt_notes.close();
      }
      con.close();
      throw e;
    }
  }

  public long insertCustomerCompanyNotes(CustomerNotes notes, long teamid) throws Exception, SQLException {
    String query = "";
    Connection con = getDbConnection();
    PreparedStatement stmt_query = null;
    ResultSet rs_get_id = null;
    CLOB clob = null;
    java.sql.Timestamp tempDate;
    if (notes.datecreated != 0) {
      tempDate = new java.sql.Timestamp(notes.datecreated);
    }
    else {
      java.util.Date today = new java.util.Date();
      tempDate = new java.sql.Timestamp(today.getTime());
    }

    try {
      long newID = 0;
      query = "SELECT compnoteid.nextval FROM dual ";
      stmt_query = con.prepareStatement(query);
      rs_get_id = stmt_query.executeQuery();
      if (rs_get_id.next()) {
        newID = rs_get_id.getLong(1);
      }
      rs_get_id.close();
      stmt_query.close();

      query = "INSERT into tcustomercompanynotes(companyid, noteid, note, datecreated, recruiterid, recruiter_teamid, type) VALUES(?,?,empty_clob(),?,?,?,?)";
      stmt_query = con.prepareStatement(query);
      stmt_query.setLong(1, notes.customerid);
      stmt_query.setLong(2, newID);
      stmt_query.setTimestamp(3, tempDate);
      stmt_query.setLong(4, notes.recruiterid);
      stmt_query.setLong(5, teamid);
      stmt_query.setLong(6, notes.type);
      boolean status = stmt_query.execute();
      stmt_query.close();
      query = "select note from tCustomerCompanyNotes where companyid=? and recruiter_teamid=? and noteid=? FOR UPDATE";
      stmt_query = con.prepareStatement(query);
      stmt_query.setLong(1, notes.customerid);
      stmt_query.setLong(2, teamid);
      stmt_query.setLong(3, newID);
      rs_get_id = stmt_query.executeQuery();
      if (rs_get_id.next()) {
        clob = (CLOB) rs_get_id.getObject(1);
        OutputStream outstream = clob.getAsciiOutputStream();
        outstream.write(notes.note.getBytes());
        outstream.flush();
        outstream.close();
      }
      rs_get_id.close();
      stmt_query.close();
      con.close();
      return newID;
    }
    catch (SQLException e) {
      System.out.println("SQLException=" + e);
      if (rs_get_id != null) {
        rs_get_id.close();
      }
      if (stmt_query != null) {
        stmt_query.close();
      }
      con.close();
      throw e;
    }
    catch (Exception e) {
      System.out.println("Exception=" + e);
      if (rs_get_id != null) {
        rs_get_id.close();
      }
      if (stmt_query != null) {
        stmt_query.close();
      }
      con.close();
      throw e;
    }
  }

  public Boolean updateCustomerCompanyNote(CustomerNotes notes, long recruiterTeamId) throws Exception {
    String query = "";
    Connection con = getDbConnection();
    PreparedStatement stmt_query = null;
    ResultSet rs_get_id = null;
    CLOB clob = null;
    java.sql.Timestamp tempDate;
    if (notes.datecreated != 0) {
      tempDate = new java.sql.Timestamp(notes.datecreated);
    }
    else {
      java.util.Date today = new java.util.Date();
      tempDate = new java.sql.Timestamp(today.getTime());
    }

    try {

      query = "Update tcustomercompanynotes Set datecreated = ?, note=empty_clob() ";
      query += "Where companyid = ? and recruiter_teamid=? and noteid = ?";
      stmt_query = con.prepareStatement(query);
      stmt_query.setTimestamp(1, tempDate);
      stmt_query.setLong(2, notes.customerid);
      stmt_query.setLong(3, recruiterTeamId);
      stmt_query.setLong(4, notes.noteid);
      int result = stmt_query.executeUpdate();
      stmt_query.close();

      query = "select note from tCustomerCompanyNotes where companyid=? and recruiter_teamid=? and noteid=? FOR UPDATE";
      stmt_query = con.prepareStatement(query);
      stmt_query.setLong(1, notes.customerid);
      stmt_query.setLong(2, recruiterTeamId);
      stmt_query.setLong(3, notes.noteid);
      rs_get_id = stmt_query.executeQuery();
      if (rs_get_id.next()) {
        clob = (CLOB) rs_get_id.getObject(1);
        OutputStream outstream = clob.getAsciiOutputStream();
        outstream.write(notes.note.getBytes());
        outstream.flush();
        outstream.close();
      }
      rs_get_id.close();
      stmt_query.close();
      con.close();
      if (result == 0) {
        return new Boolean(false);
      }
      else {
        return new Boolean(true);
      }
    }
    catch (Exception e) {
      System.out.println("Exception=" + e);
      if (rs_get_id != null) {
        rs_get_id.close();
      }
      if (stmt_query != null) {
        stmt_query.close();
      }
      con.close();
      throw e;
    }
  }

  public Boolean updateCustomerNote(CustomerNotes notes) throws Exception {
    String query = "";
    Connection con = getDbConnection();
    PreparedStatement stmt_query = null;
    ResultSet rs_get_id = null;
    CLOB clob = null;
    java.sql.Timestamp tempDate;
    if (notes.datecreated != 0) {
      tempDate = new java.sql.Timestamp(notes.datecreated);
    }
    else {
      java.util.Date today = new java.util.Date();
      tempDate = new java.sql.Timestamp(today.getTime());
    }

    try {

      query = "Update tcustomernotes Set datecreated = ?, type = ?, note=empty_clob(), candidateid=? ";
      query += "Where customerid = ? and noteid = ? and recruiter_teamid=?";
      stmt_query = con.prepareStatement(query);
      stmt_query.setTimestamp(1, tempDate);
      stmt_query.setInt(2, notes.type);
      stmt_query.setLong(3, notes.candidateid);
      stmt_query.setLong(4, notes.customerid);
      stmt_query.setLong(5, notes.noteid);
      stmt_query.setLong(6, notes.teamid);

      int result = stmt_query.executeUpdate();
      stmt_query.close();

      query = "select note from tCustomerNotes where customerid=? and noteid=? and recruiter_teamid=? FOR UPDATE";
      stmt_query = con.prepareStatement(query);
      stmt_query.setLong(1, notes.customerid);
      stmt_query.setLong(2, notes.noteid);
      stmt_query.setLong(3, notes.teamid);
      rs_get_id = stmt_query.executeQuery();
      if (rs_get_id.next()) {
        clob = (CLOB) rs_get_id.getObject(1);
        Writer outstream = clob.getCharacterOutputStream();
        outstream.write(notes.note);
        outstream.flush();
        outstream.close();
      }
      rs_get_id.close();
      stmt_query.close();
      con.close();
      if (result == 0) {
        return new Boolean(false);
      }
      else {
        return new Boolean(true);
      }
    }
    catch (Exception e) {
      System.out.println("Exception=" + e);
      if (rs_get_id != null) {
        rs_get_id.close();
      }
      if (stmt_query != null) {
        stmt_query.close();
      }
      con.close();
      throw e;
    }
  }

  public long insertCustomerNotes(CustomerNotes notes, long recruiterTeamId) throws Exception, SQLException {
    String query = "";
    Connection con = getMainDbConnection(MainDBCache.getMainDBID(recruiterTeamId));
    PreparedStatement stmt_query = null;
    ResultSet rs_get_id = null;
    CLOB clob = null;
    java.sql.Timestamp tempDate;
    if (notes.datecreated != 0) {
      tempDate = new java.sql.Timestamp(notes.datecreated);
    }
    else {
      java.util.Date today = new java.util.Date();
      tempDate = new java.sql.Timestamp(today.getTime());
    }

    try {
      long newID = 0;
      query = "SELECT customernoteid.nextval FROM dual ";
      stmt_query = con.prepareStatement(query);
      rs_get_id = stmt_query.executeQuery();
      if (rs_get_id.next()) {
        newID = rs_get_id.getLong(1);
      }
      rs_get_id.close();
      stmt_query.close();

      query = "INSERT into tcustomernotes(customerid, noteid, note, datecreated, recruiterid, type, recruiter_teamid,rfqid, candidateid, latestnotes) VALUES(?,?,empty_clob(),?,?,?,?,?,?, 1)";
      stmt_query = con.prepareStatement(query);
      stmt_query.setLong(1, notes.customerid);
      stmt_query.setLong(2, newID);
      stmt_query.setTimestamp(3, tempDate);
      stmt_query.setLong(4, notes.recruiterid);
      stmt_query.setInt(5, notes.type);
      stmt_query.setLong(6, recruiterTeamId);
      stmt_query.setLong(7, notes.rfqid);
      stmt_query.setLong(8, notes.candidateid);
      boolean status = stmt_query.execute();
      stmt_query.close();
      query = "select note from tCustomerNotes where customerid=? and noteid=? and recruiter_teamid=? FOR UPDATE";
      stmt_query = con.prepareStatement(query);
      stmt_query.setLong(1, notes.customerid);
      stmt_query.setLong(2, newID);
      stmt_query.setLong(3, recruiterTeamId);
      rs_get_id = stmt_query.executeQuery();
      if (rs_get_id.next()) {
        clob = (CLOB) rs_get_id.getObject(1);
        Writer outstream = clob.getCharacterOutputStream();
        outstream.write(notes.note);
        outstream.flush();
        outstream.close();
      }
      rs_get_id.close();
      stmt_query.close();

      // Once four or more notes of the customer are flagged as latest, unflag the oldest one.
      int notesCount = 0;
      query = "select count(*) from tcustomernotes where customerid=? and latestnotes=1";
      stmt_query = con.prepareStatement(query);
      stmt_query.setLong(1, notes.customerid);
      rs_get_id = stmt_query.executeQuery();
      if (rs_get_id.next()) { notesCount = rs_get_id.getInt(1); }
      rs_get_id.close();
      stmt_query.close();

      if (notesCount >= 4) {
        query = "update tcustomernotes set latestnotes=0 where customerid=? and latestnotes=1 and datecreated=(select min(datecreated) from tcustomernotes where customerid=? and latestnotes=1) and rownum=1";
        stmt_query = con.prepareStatement(query);
        stmt_query.setLong(1, notes.customerid);
        stmt_query.setLong(2, notes.customerid);
        status = stmt_query.execute();
        stmt_query.close();
      }

      con.close();
      return newID;
    }
    catch (SQLException e) {
      System.out.println("SQLException=" + e);
      if (rs_get_id != null) {
        rs_get_id.close();
      }
      if (stmt_query != null) {
        stmt_query.close();
      }
      con.close();
      throw e;
    }
    catch (Exception e) {
      System.out.println("Exception=" + e);
      if (rs_get_id != null) {
        rs_get_id.close();
      }
      if (stmt_query != null) {
        stmt_query.close();
      }
      con.close();
      throw e;
    }
  }

  public Boolean deleteCustomerNotes(CustomerNotes notes) throws Exception, SQLException {
    String query = "";
    Connection con = getDbConnection();
    PreparedStatement stmt_query = null;
    ResultSet rs_get_id = null;
    try {
      int latestNotes = 0;
      long customerid=0;
      query = "select customerid, latestnotes from tcustomernotes where noteid=?";
      stmt_query = con.prepareStatement(query);
      stmt_query.setLong(1,notes.noteid);
      rs_get_id = stmt_query.executeQuery();
      if (rs_get_id.next()) { 
        customerid = rs_get_id.getLong(1); 
        latestNotes = rs_get_id.getInt(2);
      }
      rs_get_id.close();
      stmt_query.close();

      query = "update tcustomernotes set deleted=1, latestnotes=0 where noteid=?";
      stmt_query = con.prepareStatement(query);
      stmt_query.setLong(1, notes.noteid);
      boolean status = stmt_query.execute();
      stmt_query.close();

      if (latestNotes==1) {
        query = "update tcustomernotes set latestnotes=1 where customerid=? and (latestnotes is null or latestnotes=0) and (deleted is null or deleted=0) and datecreated=(select max(datecreated) from tcustomernotes where customerid=? and (latestnotes is null or latestnotes=0) and (deleted is null or deleted=0)) and rownum=1";
        stmt_query = con.prepareStatement(query);
        stmt_query.setLong(1, customerid);
        stmt_query.setLong(2, customerid);
        status = stmt_query.execute();
        stmt_query.close();
      }
      con.close();
      return new Boolean(true);
    }
    catch (SQLException e) {
      System.out.println("SQLException=" + e);
      if (stmt_query != null) {
        stmt_query.close();
      }
      con.close();
      throw e;
    }
    catch (Exception e) {
      System.out.println("Exception=" + e);
      if (stmt_query != null) {
        stmt_query.close();
      }
      con.close();
      throw e;
    }
  }

  public Boolean insertTeamJunkTelephone(ignoredPhones ignorePhoneRecruiterObject) throws Exception, SQLException {
    String q;
    boolean status;

    try {
      con = getDbConnection();
      if (ignorePhoneRecruiterObject != null) {
        q = "insert into trobot_junk_phones values(?,?)";
        PreparedStatement stmt_query = con.prepareStatement(q);
        stmt_query.setString(1, ignorePhoneRecruiterObject.phone);
        stmt_query.setLong(2, ignorePhoneRecruiterObject.getTeamID());
        status = stmt_query.execute();
        stmt_query.close();
        con.close();
        return new Boolean(status);
      }
      else {
        con.close();
        return null;
      }
    }
    catch (SQLException e) {
      System.out.println("SQLException=" + e);
      if (pstmt != null) {
        pstmt.close();
      }
      con.close();
      throw e;
    }
    catch (Exception e) {
      System.out.println("Exception=" + e);
      if (pstmt != null) {
        pstmt.close();
      }
      con.close();
      throw e;
    }
  }

  public Boolean deleteTeamJunkTelephone(ignoredPhones ignorePhoneRecruiterObject) throws Exception, SQLException {
    String q;
    boolean status;

    try {
      con = getDbConnection();
      if (ignorePhoneRecruiterObject != null) {
        q = "delete from trobot_junk_phones where teamid=? and phone=?";
        PreparedStatement stmt_query = con.prepareStatement(q);
        stmt_query.setLong(1, ignorePhoneRecruiterObject.getTeamID());
        stmt_query.setString(2, ignorePhoneRecruiterObject.phone);
        status = stmt_query.execute();
        stmt_query.close();
        con.close();
        return new Boolean(status);
      }
      else {
        con.close();
        return null;
      }
    }
    catch (SQLException e) {
      System.out.println("SQLException=" + e);
      if (pstmt != null) {
        pstmt.close();
      }
      con.close();
      throw e;
    }
    catch (Exception e) {
      System.out.println("Exception=" + e);
      if (pstmt != null) {
        pstmt.close();
      }
      con.close();
      throw e;
    }
  }

}
