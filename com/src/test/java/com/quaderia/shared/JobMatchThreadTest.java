/*
 * Runs JobMatchThread against a word server reached over RMI and checks which skills it finds in a
 * DOCX résumé built in memory.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quaderia.stubs.ProductServers;

import java.io.ByteArrayOutputStream;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;

public class JobMatchThreadTest {

	static String match(String url, byte[] file) throws Exception {
		JobMatchThread thread = new JobMatchThread(url, file, "resume.docx", "Java, COBOL, oracle, SQL");
		thread.start();
		// join waits at most 30 seconds; stillRunning being false shows that the thread finished,
		// rather than that join simply timed out.
		thread.join(30000);
		assertFalse(thread.stillRunning);
		return thread.result;
	}

	@Test
	public void theWordServerMatchesTheFileToTheJob() throws Exception {
		ProductServers servers = StandIns.start();
		XWPFDocument doc = new XWPFDocument();
		doc.createParagraph().createRun().setText("Senior Java developer: Oracle 12c, PL/SQL, Unix.");
		ByteArrayOutputStream docx = new ByteArrayOutputStream();
		doc.write(docx);

		// Only listed skills found in the text come back, in list order, spelled as listed and
		// joined by commas without spaces: lower-case oracle matches Oracle, SQL is found inside
		// PL/SQL, and COBOL is absent.
		assertEquals("Java,oracle,SQL", match("//" + servers.location + "/RMIWordServer", docx.toByteArray()));
		// A name that no server is bound to gives CONVERT_ERROR instead of an exception.
		assertEquals("CONVERT_ERROR", match("//" + servers.location + "/NoWordServer", docx.toByteArray()));
	}
}
