/*
 * Stand-in for Oracle built-in SQL functions that H2 (the stand-in for the Oracle database)
 * lacks and the project's SQL calls: nls_upper(text), to_number(text), empty_clob() and
 * empty_blob() (an empty text and an empty byte array).
 * install(Connection) defines them in an H2 database with CREATE ALIAS.
 */
package com.quaderia.stubs;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class H2OracleFunctions {

	public static String nlsUpper(String text) {
		return text == null ? null : text.toUpperCase();
	}

	public static BigDecimal toNumber(String text) {
		return text == null ? null : new BigDecimal(text.trim());
	}

	public static String emptyClob() {
		return "";
	}

	public static byte[] emptyBlob() {
		return new byte[0];
	}

	public static void install(Connection con) throws SQLException {
		Statement st = con.createStatement();
		st.execute("CREATE ALIAS IF NOT EXISTS NLS_UPPER DETERMINISTIC FOR 'com.quaderia.stubs.H2OracleFunctions.nlsUpper'");
		st.execute("CREATE ALIAS IF NOT EXISTS TO_NUMBER DETERMINISTIC FOR 'com.quaderia.stubs.H2OracleFunctions.toNumber'");
		st.execute("CREATE ALIAS IF NOT EXISTS EMPTY_CLOB FOR 'com.quaderia.stubs.H2OracleFunctions.emptyClob'");
		st.execute("CREATE ALIAS IF NOT EXISTS EMPTY_BLOB FOR 'com.quaderia.stubs.H2OracleFunctions.emptyBlob'");
		st.close();
	}
}
