package com.quaderia.recruiter;

import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/** Base of the tests that call the bean as a caller in the same server does: home lookup, create(), business calls */
public abstract class ContainerTest {

    /**
     * Each call starts the server and creates a new bean through the local home, the way a caller
     * in the same server does.
     */
    protected static RecruiterEJB bean() throws Exception {
        Context context = RecruiterEJBServer.start();
        RecruiterEJBHome home = (RecruiterEJBHome) context.lookup("RecruiterEJBLocalHome");
        return home.create();
    }

    /** runs SQL on one of the bean's DataSources; answers the first column of a query's rows */
    protected static List<String> sql(String dataSource, String sql) throws Exception {
        // Called only so the server is started and the JNDI DataSources exist before the lookup
        // below.
        bean();
        DataSource ds = (DataSource) new InitialContext().lookup(dataSource);
        Connection con = ds.getConnection();
        List<String> rows = new ArrayList<String>();
        try {
            Statement st = con.createStatement();
            // execute answers true only for a query, so inserts, updates and deletes give an empty
            // list.
            if (st.execute(sql)) {
                ResultSet rs = st.getResultSet();
                while (rs.next()) rows.add(rs.getString(1));
            }
            st.close();
        } finally {
            // Closing in finally returns the connection even when the statement throws.
            con.close();
        }
        return rows;
    }

    protected static List<String> sql(String sql) throws Exception {
        return sql("jdbc/ejb/QuaderiaDS", sql);
    }

    /**
     * Collects field col of every Record in rset, in order.
     */
    protected static List<String> column(RSet rset, int col) {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < rset.size(); i++) values.add(((Record) rset.get(i)).getField(col));
        return values;
    }
}
