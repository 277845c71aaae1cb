/*
 * Keeps shared users and teams hashtables in static fields, loading both from serialized files
 * under /tmp when an instance is built and saving both back through writeUserHash. Construction
 * reads users, then teams, appending a status line after each read; an exception at any step
 * leaves both tables empty.
 */
package com.quaderia.shared;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.Hashtable;

public class ApacheUserhash {
	
	public static Hashtable usersHash;
	public static Hashtable teamsHash;
	/**
	 * Created during class initialization, so the tables load when the class is first used.
	 */
	private static final ApacheUserhash SINGLETON = new ApacheUserhash();

	public ApacheUserhash() {
		FileInputStream fiStream;
		ObjectInputStream  ois;
		try {
			fiStream = new FileInputStream("/tmp/usersDBhashtable.dat");
			ois = new FilteredObjectInputStream(fiStream);
			usersHash = (Hashtable)ois.readObject();
			ois.close();
			// Runs once per successful read, so a full load appends two status lines.
			writeStatus();
			FileInputStream fi = new FileInputStream("/tmp/teamsDBhashtable.dat");
			ObjectInputStream ois2 = new FilteredObjectInputStream(fi);
			teamsHash = (Hashtable)ois2.readObject();
			ois2.close();
			writeStatus();
		} catch (Exception e) {
			// any failure starts both tables empty
			usersHash = new Hashtable();
			teamsHash = new Hashtable();
		}
	}

	/**
	 * Users are written before teams, so an exception on the first file skips the second; errors
	 * are printed, not thrown.
	 */
	public static void writeUserHash() {
		try {
			FileOutputStream fo = new FileOutputStream("/tmp/usersDBhashtable.dat");
			ObjectOutputStream oos2 = new ObjectOutputStream(fo);
			oos2.writeObject(usersHash);
			oos2.close();
			FileOutputStream fo2 = new FileOutputStream("/tmp/teamsDBhashtable.dat");
			ObjectOutputStream oos3 = new ObjectOutputStream(fo2);
			oos3.writeObject(teamsHash);
			oos3.close();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
	
	public static ApacheUserhash getInstance() {
		return SINGLETON;
	}
	
	
	private void writeStatus() {
		// If the status file is missing, the rewritten file holds only the new line.
		String statusText = "";

		try {	
			FileInputStream fis = new FileInputStream("/tmp/status.txt");
			byte[] tt = new byte[fis.available()];
			fis.read(tt);
			fis.close();
			
			statusText = new String(tt);
		}catch(Exception e){};

		try {

				// The whole file is rewritten as its old text plus one timestamped line.
				statusText += "\n" + (new Date()) + " construction called";
				
				
				
				FileOutputStream fos = new FileOutputStream("/tmp/status.txt");
				fos.write(statusText.getBytes());
				fos.close();

		} catch (Exception e) { }
	}

}
