package com.quaderia.recruiter;
import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {
  private Connection con;

  /**
   * get customer company info details, including its addresses
   */
  public CompanyObject getCustomerCompany(CompanyObject ccd, long company_id,
                                          long team_id) throws
      RemoteException, SQLException {
    System.out.println("--- In getCustomerCompany() ---");
    con = getDbConnection();
    String rc = "";
    PreparedStatement sqlStmt = null;
    ResultSet rs = null;

    String sql
        = "SELECT id, teamid, name, submittal_instr, discount, discountpct, discount_type,parent_companyid,parent_company_name, "
        +
        "maxsubmitals, refcheck, drugtest, backcheck, secclearance, supplier, invoice_contact_preference, "
        +
        "paymentterms, nvl(entryformat,0),nvl(financial_frequency,0),nvl(financial_weekending,0),nvl(financial_billingunit,0),"
        +
        "nvl(financial_hours,0),nvl(financial_invoice_group_index,0), financial_invoicecomment, nvl(financial_standard_ot,-999999999), financial_vmswebsite "
        + "FROM tcustomercompany WHERE id = ? and teamid = ?";
    try {
      sqlStmt = con.prepareStatement(sql);
      System.out.println("ccd.id = " + ccd.id);
      sqlStmt.setLong(1, ccd.id);
      sqlStmt.setLong(2, team_id);
      rs = sqlStmt.executeQuery();
      // Position to initial row
      if (rs.next()) {
        ccd.id = rs.getLong(1); // id
        ccd.team_id = rs.getLong(2); // teamid
        ccd.company_name = rs.getString(3); // name
        ccd.submittal_instructions = getTextFromClob( (Clob) rs.getObject(4)); // submittal_instr
        ccd.discount = rs.getDouble(5);
        ccd.discountPct = rs.getDouble(6);
        ccd.discountType = rs.getInt(7);
        ccd.parent_companyid = rs.getLong("parent_companyid");
        ccd.parent_company_name = rs.getString("parent_company_name");
        ccd.max_subs = rs.getInt(10);
        ccd.refcheck = rs.getInt(11);
        ccd.drugtest = rs.getInt(12);
        ccd.backcheck = rs.getInt(13);
        ccd.secclearance = rs.getInt(14);
        ccd.companytype = rs.getInt(15); //supplier | customer
        ccd.invoice_contact_preference = rs.getInt(16);
        ccd.paymentterms = rs.getLong(17);
        ccd.timesheet_entryformat = rs.getInt(18);
        ccd.financial_frequency = rs.getInt(19);
        ccd.financial_weekending = rs.getInt(20);
        ccd.financial_billingunit = rs.getInt(21);
        ccd.financial_hours = rs.getFloat(22);
        ccd.financial_invoicebyid = rs.getInt(23);
        ccd.financial_invoicecomment = rs.getString(24);
        ccd.financial_standartOT = rs.getDouble(25);
        ccd.financial_vmstimesheetWebsite = rs.getString(26);
      }
      ccd.addresses = getCompanyAddresses(con, ccd.team_id, ccd.id);
      rs.close();
      sqlStmt.close();
      con.close();
      System.out.println("--- End getCustomerCompany() ---");
      return ccd;
    } catch (Exception e) {
      e.printStackTrace(System.out);
      if (rs != null) {
        rs.close();
      }
      if (sqlStmt != null) {
        sqlStmt.close();
      }
      con.close();
      throw new RemoteException(e.getMessage());
    }
  }

}
