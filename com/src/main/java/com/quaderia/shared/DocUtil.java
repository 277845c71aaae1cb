/*
 * Calls the stored procedure pkg_Document.DeleteResume for one candidate document and returns what
 * it reports in a CandidateData. Parameters 1–3 and 9 are inputs, 4 is both input and output, and
 * 5–8 are outputs. A non-null text in parameter 8 is raised as an Exception. The caller keeps the
 * connection; only the statement is closed here.
 */
package com.quaderia.shared;

import com.quaderia.candidate.CandidateData;

import java.sql.CallableStatement;
import java.sql.Connection;

public class DocUtil {

    public static CandidateData delete(Connection connection, long candidateId, long teamId, int docid,
                                       int actioncode, int source_dbid) throws Exception {
        CallableStatement cstmt = null;
        String registerDocStmt = null;
        try {
            CandidateData retObj = new CandidateData(candidateId);
            registerDocStmt = "{CALL pkg_Document.DeleteResume(?,?,?,?,?,?,?,?,?)}";
            cstmt = connection.prepareCall(registerDocStmt);
            cstmt.setLong(1, candidateId);
            cstmt.setLong(2, teamId);
            cstmt.setInt(3, docid);
            cstmt.setInt(4, actioncode);
            // Parameter 4 goes in as the action code and comes back as the value stored in
            // action_code.
            cstmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            cstmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            cstmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            cstmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            cstmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            cstmt.setInt(9, source_dbid);

            cstmt.execute();

            String error = cstmt.getString(8);
            // A non-null error text ends the call; the catch below closes the statement again,
            // logs and rethrows.
            if (error != null) {
                cstmt.close();
                throw new Exception(error);
            }
            retObj.action_code = cstmt.getInt(4);
            retObj.owner_teamid = cstmt.getLong(5);
            retObj.owner_docid = cstmt.getInt(6);
            retObj.target_dbid = cstmt.getInt(7);
            cstmt.close();
            return retObj;
        } catch (Exception e) {
            try {
                // cstmt is still null if prepareCall threw; the empty catch swallows whatever
                // close raises.
                cstmt.close();
            } catch (Exception ee) {
            }
            System.out.println("Error in DocUtil.delete" + e.getMessage());
            e.printStackTrace(System.out);
            throw e;
        }
    }

}
