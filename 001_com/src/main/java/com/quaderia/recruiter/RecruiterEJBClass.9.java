package com.quaderia.recruiter;

import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.ejb.SessionBean;
import oracle.sql.CLOB;

/**
 * Session bean. The company merge routine moves a company's related records onto
 * another company and logs timings along the way.
 */
public class RecruiterEJBClass implements SessionBean {

    private Connection con;

    /**
     * Merge the source company into the destination company within a team:
     * moves the related records to the destination company and marks the source company dirty.
     * @param sourceCompanyId The ID of source company
     * @param customerid The ID of destination company
     * @param teamId The teamId of Team
     * @param recruiterid The recruiterid triggered the operation
     * @return Returns true if no error occurs; on error a RemoteException is thrown.
     */
    public Boolean mergeCompanies(long sourceCompanyId, long customerid, long teamId, long recruiterid)
        throws java.rmi.RemoteException, SQLException {

        PreparedStatement stmt = null;
        PreparedStatement stmt2 = null;
        ResultSet rs1 = null;
        String tmpStr;
        Boolean returnFlag = new Boolean(false); //default.
        long start = 0;
        long total = 0;

        con = getDbConnection();

        try {

            // Move the CompanyType Data
            // Update all company types for the new company EXCEPT those records which have a company type id
            // that already exists for the new company.  These must be deleted.
            start = System.currentTimeMillis();
            tmpStr = "update tCustomer_company_type set companyid=? where teamid=? "
                + "AND companyid=? and typeid not in "
                + "(select typeid from tCustomer_company_type where companyid=?) ";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, customerid);
            stmt.setLong(2, teamId);
            stmt.setLong(3, sourceCompanyId);
            stmt.setLong(4, customerid);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry1 time: " + (total - start));
            start = total;

            //如果source company是supplier, new company同样设成supplier
            boolean isSrcSupplier = false;
            stmt = con.prepareStatement("select supplier from tCustomerCompany where id = ? and teamid=?");
            stmt.setLong(1, sourceCompanyId);
            stmt.setLong(2, teamId);
            rs1 = stmt.executeQuery();
            if (rs1.next()) {
                if (rs1.getLong(1) == 1) {
                    isSrcSupplier = true;
                }
            }
            rs1.close();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry2 time: " + (total - start));
            start = total;

            if (isSrcSupplier) {
                stmt = con.prepareStatement("update tCustomerCompany set supplier=1 where id=? ");
                stmt.setLong(1, customerid);
                stmt.executeUpdate();
                stmt.close();
            }
            total = System.currentTimeMillis();
            System.out.println("company qry3 time: " + (total - start));
            start = total;

            // Then delete all that remain for this company

            tmpStr = "delete from tCustomer_company_type ";
            tmpStr += "Where companyid=? ";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, sourceCompanyId);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry4 time: " + (total - start));
            start = total;
            /***************************** Move the Owner Data ******************************************/
            // Step 1)  get the id of the sourceUserid owner of the sourceCompanyId, if sourceUserid is 0, nothing to do.

            long srcUserId = new Long(0);

            long newUserId = new Long(0);

            boolean userIdExists = false;

            //  Get the current user from the source company
            tmpStr = "select recruiterid from tcustomer_company_owners where companyid = ? and isprimaryowner = 1";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, sourceCompanyId);
            rs1 = stmt.executeQuery();
            if (rs1.next()) {
                srcUserId = rs1.getLong(1);
            }
            rs1.close();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry5 time: " + (total - start));
            start = total;
            //  Step 2) if sourceUserid != 0  get  newuserid of the newCompany,
            if(srcUserId != 0) {
                tmpStr = "select recruiterid from tcustomer_company_owners where companyid = ? and isprimaryowner = 1 ";
                stmt = con.prepareStatement(tmpStr);
                stmt.setLong(1, customerid);
                rs1 = stmt.executeQuery();
                if (rs1.next()) {
                    newUserId = rs1.getLong(1);
                }
                rs1.close();
                stmt.close();
                total = System.currentTimeMillis();
                System.out.println("company qry6 time: " + (total - start));
                start = total;
            }

            // Step 3) verify if primary Manager exists for the new company and either update that value or insert a new row if none exists
            // If the new company does not have a primary user, then to maintain an owner association, set the
            // primary user of the merging (source) company as the primary user of the surviving (target) company.
            // If both companies have different primary users, the source company's primary owner loses the primary flag.
            userIdExists = false;
            if(newUserId == 0 && srcUserId != 0) {
                tmpStr = "select recruiterid from tCustomer_company_Owners ";
                tmpStr += "Where companyid=? and recruiterid=? ";
                stmt = con.prepareStatement(tmpStr);
                stmt.setLong(1, customerid);
                stmt.setLong(2, srcUserId);
                rs1 = stmt.executeQuery();
                if (rs1.next()) {
                    if (rs1.getLong(1) != 0) {
                        userIdExists = true;
                    }
                }
                rs1.close();
                stmt.close();
                total = System.currentTimeMillis();
                System.out.println("company qry7 time: " + (total - start));
                start = total;

                if(userIdExists) {
                    tmpStr = "update tcustomer_company_owners set isprimaryowner = 1 where companyid = ? and recruiterid = ? ";
                    stmt = con.prepareStatement(tmpStr);
                    stmt.setLong(1, customerid);
                    stmt.setLong(2, srcUserId);
                    stmt.executeUpdate();
                    stmt.close();
                } else {
                    tmpStr = "insert into tcustomer_company_owners (companyid, teamid, recruiterid, isprimaryowner) values (?, ?, ?, 1) ";
                    stmt = con.prepareStatement(tmpStr);
                    stmt.setLong(1, customerid);
                    stmt.setLong(2, teamId);
                    stmt.setLong(3, srcUserId);
                    stmt.execute();
                    stmt.close();
                }
                total = System.currentTimeMillis();
                System.out.println("company qry8 time: " + (total - start));
                start = total;
            }
            else
            if(newUserId != 0 &&
               srcUserId != 0 &&
               newUserId != srcUserId) {
                tmpStr = "update tcustomer_company_owners set isprimaryowner = 0 where companyid = ? and recruiterid = ? ";
                stmt = con.prepareStatement(tmpStr);
                stmt.setLong(1, sourceCompanyId);
                stmt.setLong(2, srcUserId);
                stmt.executeUpdate();
                stmt.close();
                total = System.currentTimeMillis();
                System.out.println("company qry9 time: " + (total - start));
                start = total;
            }

            // Then move the owners the new company does not have yet


            tmpStr = "update tCustomer_company_Owners set companyid=? ";
            tmpStr += "Where companyid=? ";
            tmpStr += "and recruiterid not in ";
            tmpStr += "(select recruiterid from tCustomer_company_Owners "
                + "where companyid=?) ";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, customerid);
            stmt.setLong(2, sourceCompanyId);
            stmt.setLong(3, customerid);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry10 time: " + (total - start));
            start = total;

            // Then delete all that remain for this company

            tmpStr = "delete from tCustomer_company_Owners ";
            tmpStr += "Where companyid=? ";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, sourceCompanyId);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry11 time: " + (total - start));
            start = total;

            /***************************** Move the Parent/Child Data ******************************************/
            tmpStr = "select name, SUBMITTAL_INSTR,Parent_CompanyID,Parent_Company_Name,parentPath from tCustomerCompany Where id=? AND teamid=?";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, customerid);
            stmt.setLong(2, teamId);
            rs1 = stmt.executeQuery();

            // initialize these to a default of nothing
            String CustomerCompanyName = "";
            String CustomerCompanySubmittalInstr = "";

            String CustomerCompanyParentName = "";
            String strCustomerCompanyParentPath = "";
            long CustomerCompanyParentId = 0;

            if (rs1.next()) {
                CustomerCompanyName = rs1.getString("name");
                CustomerCompanySubmittalInstr = getTextFromClob((Clob)rs1.getObject("SUBMITTAL_INSTR"));
                CustomerCompanyParentId = rs1.getLong("Parent_CompanyID");
                CustomerCompanyParentName = deNull(rs1.getString("Parent_Company_Name"));
                strCustomerCompanyParentPath = deNull(rs1.getString("parentPath"));
            }
            rs1.close();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry12 time: " + (total - start));
            start = total;

            // Get data for the source company
            tmpStr = "select SUBMITTAL_INSTR,Parent_CompanyID,Parent_Company_Name,parentPath from tCustomerCompany Where id=? and teamid=?";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, sourceCompanyId);
            stmt.setLong(2, teamId);
            rs1 = stmt.executeQuery();

            // initialize these to a default of nothing
            String SourceCompanySubmittalInstr = "";
            long SourceCompanyParentId = 0;
            String SourceCompanyParentName = "";

            if (rs1.next()) {
                SourceCompanySubmittalInstr = getTextFromClob((Clob)rs1.getObject("SUBMITTAL_INSTR"));
                SourceCompanyParentId = rs1.getLong("Parent_CompanyID");
                SourceCompanyParentName = deNull(rs1.getString("Parent_Company_Name"));
                deNull(rs1.getString("parentPath"));
            }
            rs1.close();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry13 time: " + (total - start));
            start = total;

            //update child relationship.
            //get parent company path
            if (CustomerCompanyParentId == 0 &&
                SourceCompanyParentId != 0) {

                //取Parent_CompanyID的parentpath以判断有无回路的产生
                if (SourceCompanyParentId == customerid) {
                    //父是子，不用改动

                }
                else {
                    //取source company的parent的path
                    String strSourceCompanyParentsPath = "";
                    stmt = con.prepareStatement("select parentPath from tCustomerCompany Where id=? AND teamid=?");
                    stmt.setLong(1, SourceCompanyParentId);
                    stmt.setLong(2, teamId);
                    rs1 = stmt.executeQuery();
                    if (rs1.next()) {
                        strSourceCompanyParentsPath = deNull(rs1.getString("parentPath"));
                    }
                    rs1.close();
                    stmt.close();
                    total = System.currentTimeMillis();
                    System.out.println("company qry14 time: " + (total - start));
                    start = total;

                    if (strSourceCompanyParentsPath.startsWith(strCustomerCompanyParentPath)) {
                        //Customerid是source company的parent的祖先，会造成回路
                    }
                    else {
                        CustomerCompanyParentId = SourceCompanyParentId;
                        CustomerCompanyParentName = SourceCompanyParentName;

                        strCustomerCompanyParentPath = strSourceCompanyParentsPath + customerid + ".";

                        tmpStr = "update tCustomerCompany Set Parent_CompanyID=?,Parent_Company_Name=?,parentPath=?  Where id=? AND teamid=?";
                        stmt = con.prepareStatement(tmpStr);
                        stmt.setLong(1, CustomerCompanyParentId);
                        stmt.setString(2, CustomerCompanyParentName);
                        stmt.setString(3, strCustomerCompanyParentPath);
                        stmt.setLong(4, customerid);
                        stmt.setLong(5, teamId);
                        stmt.executeUpdate();
                        stmt.close();
                        total = System.currentTimeMillis();
                        System.out.println("company qry15 time: " + (total - start));
                        start = total;

                        // Replace the leading customerid + "." in the paths of the customer company's descendants with its new path
                        tmpStr = "update tCustomerCompany Set parentPath=replace(parentPath,?,?) Where teamid=? AND parentPath LIKE ?";
                        stmt = con.prepareStatement(tmpStr);
                        stmt.setString(1, customerid + ".");
                        stmt.setString(2, strCustomerCompanyParentPath);
                        stmt.setLong(3, teamId);
                        stmt.setString(4, customerid + ".%");
                        stmt.executeUpdate();
                        stmt.close();
                        total = System.currentTimeMillis();
                        System.out.println("company qry16 time: " + (total - start));
                        start = total;
                    }
                }
            }

            //更新子以Y中父为Source company的company的父子关系，将parent设为Customerid
            stmt = con.prepareStatement("SELECT parentPath,id FROM tCustomerCompany WHERE Parent_CompanyID=? AND teamid=?");
            stmt.setLong(1, sourceCompanyId);
            stmt.setLong(2, teamId);
            rs1 = stmt.executeQuery();
            while (rs1.next()) {
                String strParentPath = deNull(rs1.getString("parentPath"));
                String tempParentName = "";
                String strDestCompanyParentPath = strCustomerCompanyParentPath;
                long tempParentId = 0;
                String newParentPath = "";
                long tempCompanyId = rs1.getLong("id");

                if (strDestCompanyParentPath.startsWith(strParentPath)) {
                    // The child is an ancestor of the customer company, so reparenting would create a cycle;
                    // the child gets no parent and its path becomes its own id + "."
                    newParentPath = tempCompanyId + ".";
                }
                else {
                    tempParentId = customerid;
                    tempParentName = CustomerCompanyName;
                    newParentPath = strDestCompanyParentPath + tempCompanyId + ".";
                } // end if/else

                long loopStart = System.currentTimeMillis();

                tmpStr = "update tCustomerCompany Set Parent_CompanyID=?,Parent_Company_Name=?,parentPath=? Where id=? and teamid=?";
                stmt2 = con.prepareStatement(tmpStr);
                stmt2.setLong(1, tempParentId);
                stmt2.setString(2, tempParentName);
                stmt2.setString(3, newParentPath);
                stmt2.setLong(4, tempCompanyId);
                stmt2.setLong(5, teamId);
                stmt2.executeUpdate();
                stmt2.close();
                total = System.currentTimeMillis();
                System.out.println("company qry17-1 time: " + (total - loopStart));
                loopStart = total;

                //调整下面的子company的parentPath,  将之前的parentPath 用  newParentPath代替
                tmpStr = "update tCustomerCompany Set parentPath=replace(parentPath,?,?) Where teamid=? AND parentPath LIKE ?";
                stmt2 = con.prepareStatement(tmpStr);
                stmt2.setString(1, strParentPath);
                stmt2.setString(2, newParentPath);
                stmt2.setLong(3, teamId);
                stmt2.setString(4, strParentPath + "%");
                stmt2.executeUpdate();
                stmt2.close();
                total = System.currentTimeMillis();
                System.out.println("company qry17-2 time: " + (total - loopStart));

            } // end while
            rs1.close();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry17 time: " + (total - start));
            start = total;

            /***************************** Replace the Department name for match jobs ******************************************/
            tmpStr = "update tRFQ Set department=? ";
            tmpStr += "Where customerID in (Select ID from tCustomer Where CompanyID=?)";
            stmt = con.prepareStatement(tmpStr);
            stmt.setString(1, CustomerCompanyName);
            stmt.setLong(2, sourceCompanyId);
            int rs = stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry18 time: " + (total - start));
            start = total;

            if (rs == 0) {// no jobs for this company's contacts yet, match directly.
                tmpStr = "update tRFQ Set department=? Where companyid = ? and teamid = ?";
                stmt = con.prepareStatement(tmpStr);
                stmt.setString(1, CustomerCompanyName);
                stmt.setLong(2, sourceCompanyId);
                stmt.setLong(3, teamId);
                stmt.executeUpdate();
                stmt.close();
                total = System.currentTimeMillis();
                System.out.println("company qry19 time: " + (total - start));
                start = total;
            }

            /***************************** Replace the companyid for tRFQ table ******************************************/
            //Then replace "companyid" with customerid in tRFQ.
            tmpStr = "update tRFQ Set companyid=? Where companyid = ? and teamid = ?";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, customerid);
            stmt.setLong(2, sourceCompanyId);
            stmt.setLong(3, teamId);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry20 time: " + (total - start));
            start = total;

            /***************************** tCustomerCompanyNotes ******************************************/
            tmpStr = "update tCustomerCompanyNotes set companyid=? where companyid=?";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, customerid);
            stmt.setLong(2, sourceCompanyId);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry21 time: " + (total - start));
            start = total;

            tmpStr = "select max(addressid) from tCustomerCompanyAddresses Where companyid=?";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, customerid);
            rs1 = stmt.executeQuery();
            int addressidnew = 0;
            String tmpStrSql = "";
            if (rs1.next()) {
                addressidnew = rs1.getInt(1);
            }
            rs1.close();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry22 time: " + (total - start));
            start = total;

            tmpStr = "select addressid from tCustomerCompanyAddresses Where companyid=?";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, sourceCompanyId);
            rs1 = stmt.executeQuery();
            int addressid;
            Object Address2 = null;

            while (rs1.next()) {
                addressidnew++;
                addressid = rs1.getInt(1);
                tmpStrSql = "Update tCustomerCompanyAddresses Set CompanyID=?, AddressID=?, default_address=0 ";
                tmpStrSql += "Where CompanyID=? And AddressID=? ";
                stmt2 = con.prepareStatement(tmpStrSql);
                stmt2.setLong(1, customerid);
                stmt2.setInt(2, addressidnew);
                stmt2.setLong(3, sourceCompanyId);
                stmt2.setInt(4, addressid);
                stmt2.executeUpdate();
                stmt2.close();
            }
            rs1.close();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry23 time: " + (total - start));
            start = total;

            /*Move the Company ID */
            tmpStr = "Update tCustomer Set CompanyID=?, CompanyName=? ";
            tmpStr += "Where CompanyID=?";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, customerid);
            stmt.setString(2, CustomerCompanyName);
            stmt.setLong(3, sourceCompanyId);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry24 time: " + (total - start));
            start = total;

            /*Get the clob of the destination company */

      /* if  the destination company submittal instr is empty , update to the source */
            if (CustomerCompanySubmittalInstr == null || CustomerCompanySubmittalInstr.trim().length() == 0) {
                stmt = con.prepareStatement("UPDATE tcustomercompany SET SUBMITTAL_INSTR=empty_clob() WHERE id = ?");
                stmt.setLong(1, customerid);
                stmt.executeUpdate();
                stmt.close();
                total = System.currentTimeMillis();
                System.out.println("company qry25 time: " + (total - start));
                start = total;


                stmt = con.prepareStatement("select SUBMITTAL_INSTR from tCustomerCompany where id=? FOR UPDATE");
                stmt.setLong(1, customerid);
                rs1 = stmt.executeQuery();
                CLOB clob;
                OutputStream pw;

                if (rs1.next()) {
                    clob = (CLOB)(Clob)rs1.getObject(1);
                    pw = clob.getAsciiOutputStream();
                    pw.write(SourceCompanySubmittalInstr.getBytes());
                    pw.flush();
                    pw.close();
                }
                rs1.close();
                stmt.close();
                total = System.currentTimeMillis();
                System.out.println("company qry26 time: " + (total - start));
                start = total;
            }

            tmpStr = "Update tCompanyAttachments Set CompanyID=? ";
            tmpStr += "Where CompanyID=?";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, customerid);
            stmt.setLong(2, sourceCompanyId);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry27 time: " + (total - start));
            start = total;


            tmpStr = "Update tEmployee_SalaryRecord Set SUBCONTRACT_COMPANYID=? ";
            tmpStr += "Where SUBCONTRACT_COMPANYID=? and recruiter_teamid=?";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, customerid);
            stmt.setLong(2, sourceCompanyId);
            stmt.setLong(3, teamId);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry28 time: " + (total - start));
            start = total;

            /***************************** Log the merge as a company note ******************************************/


            if (recruiterid > 0) {
                String oldName = getCompanyName(con, sourceCompanyId, teamId);
                String newName = getCompanyName(con, customerid, teamId);

                CustomerNotes notes = new CustomerNotes();
                notes.customerid = customerid;
                notes.recruiterid = recruiterid;
                notes.type = 6;
                notes.note = oldName + " was merged into " + newName + ".";

                insertCustomerCompanyNotes(notes, teamId);
            }
            total = System.currentTimeMillis();
            System.out.println("company qry29 time: " + (total - start));
            start = total;
            /***************************** Move the Facilities Data ******************************************/
            stmt = con.prepareStatement("Update tfacilities Set companyid=? Where companyid=? and teamid=?");
            stmt.setLong(1, customerid);
            stmt.setLong(2, sourceCompanyId);
            stmt.setLong(3, teamId);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry30 time: " + (total - start));
            start = total;

            /***************************** Move the tScheduler Data ******************************************/
            stmt = con.prepareStatement("Update zps_schedule Set companyid=? Where companyid=? and teamid=?");
            stmt.setLong(1, customerid);
            stmt.setLong(2, sourceCompanyId);
            stmt.setLong(3, teamId);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry31 time: " + (total - start));
            start = total;

            /***************************** Move the assignment Data ******************************************/
            System.out.println("merge assignments");
            stmt = con.prepareStatement("Update tassignment Set companyid=? Where companyid=? and RECRUITER_TEAMID=?");
            stmt.setLong(1, customerid);
            stmt.setLong(2, sourceCompanyId);
            stmt.setLong(3, teamId);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry32 time: " + (total - start));
            start = total;
            /**满足条件才去调整term的相关表**/
            if (teamId == 219 || teamId == 22 || teamId == 161 || teamId == 71) {

                tmpStr = "Update tassignment_term a Set a.companyid=? ";
                tmpStr += "Where a.companyid=? and a.RECRUITER_TEAMID=? ";
                if (teamId == 22) {
                    //该team中只有某几个division可以去调整该值
                    tmpStr += "and exists (select 1 from trfq b where b.id=a.rfqid and b.divisionid in (3461,7876,7877,7878)) ";
                }
                stmt = con.prepareStatement(tmpStr);
                stmt.setLong(1, customerid);
                stmt.setLong(2, sourceCompanyId);
                stmt.setLong(3, teamId);
                stmt.executeUpdate();
                stmt.close();
                total = System.currentTimeMillis();
                System.out.println("company qry33 time: " + (total - start));
                start = total;
            }


            /***************************** Move the Userfiled Data ******************************************/
            tmpStr = "update tCompany_Userfields set companyId=? ";
            tmpStr += "Where companyId=? and teamid=? ";
            tmpStr += "and USERFIELD_ID not in (select USERFIELD_ID from tCompany_Userfields where companyId=? and teamid=?)";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, customerid);
            stmt.setLong(2, sourceCompanyId);
            stmt.setLong(3, teamId);
            stmt.setLong(4, customerid);
            stmt.setLong(5, teamId);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry34 time: " + (total - start));
            start = total;

            tmpStr = "delete from tCompany_Userfields ";
            tmpStr += "Where companyId=? and teamid=? ";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, sourceCompanyId);
            stmt.setLong(2, teamId);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry35 time: " + (total - start));
            start = total;


            /******************************************** delete the soure company ************************************************/
            // the source company is only marked dirty here instead of being deleted
            tmpStr = "update tCustomerCompany set dirty=2 Where ID=? and teamid=? ";
            stmt = con.prepareStatement(tmpStr);
            stmt.setLong(1, sourceCompanyId);
            stmt.setLong(2, teamId);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry36 time: " + (total - start));
            start = total;

            /***************************** delete history **************************************************/
            stmt = con.prepareStatement("Delete from tViewHistory WHERE type=1 and targetid=?");
            stmt.setLong(1, sourceCompanyId);
            stmt.executeUpdate();
            stmt.close();
            total = System.currentTimeMillis();
            System.out.println("company qry37 time: " + (total - start));
            start = total;
            /***************************** insert Company Merge Log **************************************************/


            stmt = con.prepareStatement("insert into tcompany_merge(teamid, recruiterid, companyid, mergetocompanyid, datemerged) values(?, ?, ?, ?, sysdate)");
            stmt.setLong(1, teamId);
            stmt.setLong(2, recruiterid);
            stmt.setLong(3, sourceCompanyId);
            stmt.setLong(4, customerid);
            stmt.executeUpdate();
            stmt.close();

            con.close();

            returnFlag = new Boolean(true);
            System.out.println("mergeCompanies END!!!");
        }
        catch (Exception ex) {
            ex.printStackTrace(System.out);
            if (rs1 != null) {
                rs1.close();
            }
            if (stmt != null) {
                stmt.close();
            }
            con.close();

            throw new java.rmi.RemoteException(ex.getMessage());
        }

        return returnFlag;
    }

}
