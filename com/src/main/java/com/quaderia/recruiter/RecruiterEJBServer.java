package com.quaderia.recruiter;

import com.quaderia.shared.Application;
import com.quaderia.stubs.H2OracleFunctions;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * The start: boots the embedded EJB container (OpenEJB) with RecruiterEJB (META-INF/ejb-jar.xml)
 * and the DataSources it looks up, after loading the schema into their databases; main keeps it
 * serving until stopped. Each DataSource's URL, user and password are settings
 * (<PREFIX>_URL, _USER, _PASSWORD) whose defaults are the stand-ins on this machine: H2 in
 * Oracle mode for the Oracle databases, MariaDB for the MySQL ones; a jdbc:oracle: URL gets
 * Oracle's own DataSource.
 */
public class RecruiterEJBServer {

	/**
	 * Oracle compatibility, and DB_CLOSE_DELAY=-1 keeps an in-memory database alive after its last
	 * connection closes, so the schema loaded here is still there when the container connects
	 */
	private static final String H2 = ";MODE=Oracle;DB_CLOSE_DELAY=-1";
	private static final String MYSQL = "jdbc:mysql://localhost:3306/";

	// JNDI name, setting prefix, default URL, default user and password, schema
	private static final String[][] DATASOURCES = {
		{"jdbc/ejb/QuaderiaDS", "QUADERIADS", "jdbc:h2:mem:quaderia" + H2, "sa", "", "schema/quaderia.sql"},
		{"jdbc/ejb/QuaderiaDSMiner", "QUADERIADSMINER", "jdbc:h2:mem:miner" + H2, "sa", "", "schema/miner.sql"},
		{"jdbc/ejb/CentralDS", "CENTRALDS", "jdbc:h2:mem:central" + H2, "sa", "", "schema/central.sql"},
		// the main database of the teams that tmaindb_teamid does not route elsewhere
		{"jdbc/ejb/MainDS0", "MAINDS0", "jdbc:h2:mem:quaderia" + H2, "sa", "", "schema/quaderia.sql"},
		{"jdbc/ejb/mysqlclickdb", "MYSQLCLICKDB", MYSQL + "clickdb", "quaderia", "quaderia", "schema/clickdb.sql"},
		{"jdbc/ejb/emailsavedb", "EMAILSAVEDB", MYSQL + "emailsavedb", "quaderia", "quaderia", "schema/emailsave.sql"},
	};

	/**
	 * null until the first start succeeds; read and written only under start's lock
	 */
	private static Context context = null;

	/** Starts the container once; returns the context that callers in this server look the home up in */
	public static synchronized Context start() throws Exception {
		// later calls return the same context without booting the container again
		if (context != null) return context;
		Properties p = new Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		// URLs whose schema is already loaded; QuaderiaDS and MainDS0 share one H2 database by
		// default, so it is loaded only once
		Set loaded = new HashSet();
		for (int i = 0; i < DATASOURCES.length; i++) {
			String[] ds = DATASOURCES[i];
			String url = Application.getSetting(ds[1] + "_URL", ds[2]);
			String user = Application.getSetting(ds[1] + "_USER", ds[3]);
			String password = Application.getSetting(ds[1] + "_PASSWORD", ds[4]);
			// the Oracle branch loads no schema and sets none of the pool settings below
			if (url.startsWith("jdbc:oracle:")) {
				// Oracle's own DataSource, unpooled: the bean casts its result sets to OracleResultSet,
				// which a pool's wrappers are not; a real database holds its own schema
				p.put(ds[0], "new://Resource?type=javax.sql.DataSource&class-name=oracle.jdbc.pool.OracleDataSource");
				p.put(ds[0] + ".URL", url);
				p.put(ds[0] + ".user", user);
				p.put(ds[0] + ".password", password);
				continue;
			}
			if (loaded.add(url)) loadSchema(url, user, password, ds[5]);
			p.put(ds[0], "new://Resource?type=DataSource");
			// any URL that is not H2 is taken to be MySQL
			p.put(ds[0] + ".JdbcDriver", url.startsWith("jdbc:h2:") ? "org.h2.Driver" : "com.mysql.cj.jdbc.Driver");
			p.put(ds[0] + ".JdbcUrl", url);
			p.put(ds[0] + ".UserName", user);
			p.put(ds[0] + ".Password", password);
			// the pool is not enlisted in container transactions
			p.put(ds[0] + ".JtaManaged", "false");
			// the container committed the bean's work; a connection left out of auto-commit commits it when given back
			p.put(ds[0] + ".RollbackOnReturn", "false");
		}
		// creating the context with these properties boots the container and creates the resources
		context = new InitialContext(p);
		// the bean looks its DataSources up by their bare names, in the context that jndi.properties names
		Context names = new InitialContext();
		for (int i = 0; i < DATASOURCES.length; i++) {
			// must follow the context above, since the openejb:Resource names exist only once the
			// container has made the resources
			names.bind(DATASOURCES[i][0], names.lookup("openejb:Resource/" + DATASOURCES[i][0]));
		}
		return context;
	}

	/** Runs the schema's statements (one per ';' at a line's end) in the database, once per start */
	static void loadSchema(String url, String user, String password, String schema) throws Exception {
		// this connection is closed after the load; for H2 the close delay keeps the data
		Connection con = DriverManager.getConnection(url, user, password);
		Statement st = con.createStatement();
		// the Oracle-style functions are installed before the statements run, so statements that
		// call them can succeed
		if (url.startsWith("jdbc:h2:")) H2OracleFunctions.install(con);
		BufferedReader in = new BufferedReader(new InputStreamReader(
				RecruiterEJBServer.class.getClassLoader().getResourceAsStream(schema), "UTF-8"));
		StringBuffer sql = new StringBuffer();
		String line;
		while ((line = in.readLine()) != null) {
			// only whole-line comments are skipped; a line whose text ends in ';' ends a statement
			// wherever the ';' stands
			if (line.trim().startsWith("--")) continue;
			sql.append(line).append("\n");
			if (line.trim().endsWith(";")) {
				String stmt = sql.toString().trim();
				sql.setLength(0);
				try {
					// the trailing ';' is cut off before execute; a failing statement is printed
					// and loading goes on
					st.execute(stmt.substring(0, stmt.length() - 1));
				} catch (SQLException e) {
					System.out.println("RecruiterEJBServer: " + schema + ": " + e.getMessage());
				}
			}
		}
		// any text after the last ';' is never executed
		in.close();
		st.close();
		con.close();
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("RecruiterEJBServer: RecruiterEJB is serving; stop with Ctrl-C");
		// joining its own thread never returns, so the JVM keeps serving until it is killed
		Thread.currentThread().join();
	}
}
