/*
 * Zips and unzips byte arrays in memory as single-entry archives, and writes a folder tree to a
 * zip file. zipFolder starts a recursion in which addFolderToZip and addToZip call each other,
 * building each entry name from the parent path plus the folder or file name. Errors in the folder
 * walk are printed, not thrown, so callers get no failure signal.
 */
package com.quaderia.shared;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class Zipper {
	/**
	 * Used both as the buffer size and as the read chunk in the in-memory methods.
	 */
	static int DATA_BLOCK_SIZE = 2048;

	public static byte[] zipIt(String s) throws Exception
	{
		// Converts with the platform default charset, so the bytes depend on where this runs.
		return zipIt(s.getBytes());
	}
	
	public static void main(String args[]) 
	{}
	
	// Returns the contents of the first entry only
	public static byte[] unZipIt(byte[] ziped) throws Exception
	{
	    // An archive with no entries gives an empty array; entries after the first are ignored.
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    ByteArrayInputStream bais = new ByteArrayInputStream(ziped);
	    BufferedInputStream rd=new BufferedInputStream(bais);
	    ZipInputStream in = new ZipInputStream(rd);
	    ZipEntry ze;
	    int count;
	    if ((ze=in.getNextEntry())!=null) {
	    	BufferedOutputStream dest = new BufferedOutputStream(baos, 
				DATA_BLOCK_SIZE);
	    	byte[] data = new byte[DATA_BLOCK_SIZE];
	    	while((count=in.read(data,0,DATA_BLOCK_SIZE))!=-1)
	    	{
	    		dest.write(data, 0, count);
	    	}
	    	// The buffered stream holds up to 2048 bytes, so without this flush the tail never
	    	// reaches baos.
	    	dest.flush();
	    }
	    return baos.toByteArray();
	}


	public static byte[] zipIt(byte[] tozip) throws Exception
	{
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    ByteArrayInputStream bais = new ByteArrayInputStream(tozip);
	    
	    BufferedInputStream rd=new BufferedInputStream(bais);
	    
	    ZipOutputStream out = new ZipOutputStream(baos);
	    
	    // Every archive holds one entry named "/zipping", whatever the content.
	    out.putNextEntry(new ZipEntry("/zipping"));
	   
	    byte[] data = new byte[DATA_BLOCK_SIZE];
	    int count;
	    while((count=rd.read(data,0,DATA_BLOCK_SIZE))!=-1)
	    {
	        out.write(data, 0, count);
	    }
	    rd.close();
	    out.flush();
	    out.closeEntry();
	    // finish writes the archive's closing directory without closing baos, so the array read
	    // next is a complete zip.
	    out.finish();
	    
	    return baos.toByteArray();
	}
	
	public static void zipFolder(String srcFolder, String destZipFile)
	{
	      ZipOutputStream zip = null;
	      FileOutputStream fileWriter = null;

	      try
	      {
	          fileWriter = new FileOutputStream(destZipFile);
	          zip = new ZipOutputStream(fileWriter);
	          // An empty path makes the source folder's name the top of every entry, so a file
	          // data/sub/b.txt is stored as "data/sub/b.txt".
	          addFolderToZip("", srcFolder, zip);
	          zip.flush();
	          zip.close();
	      }
	      catch(Exception e)
	      {e.printStackTrace(System.out);}
	}

	    private static void addFolderToZip(String path, String srcFolder, ZipOutputStream zip) {
	    	File folder = new File(srcFolder); 
	    	// list gives null when srcFolder is not a directory, and the loop's exception is then
	    	// caught and printed.
	    	String[] entryNames = folder.list();   
	    	try
	    	{
		    	for (int i = 0; i < entryNames.length; i++)
		    	{ 
		    		if((path!=null)&&(path.trim().length()>0))
		    		{
		    			addToZip(path + "/" + folder.getName(),srcFolder + "/" + entryNames[i], zip); 
		    		}
		    		else {
		    			addToZip(folder.getName(),srcFolder + "/" + entryNames[i], zip); 
		    		}
		    	}
	    	}
	    	catch(Exception e)
	    	{
	    		e.printStackTrace(System.out);
	    	}
   }
	  
	    private static void addToZip(String path, String srcFile, ZipOutputStream zip)
	    {        
	    File folder = new File(srcFile);
	    if (folder.isDirectory()) {        
	        // Directories add no entry of their own, so an empty folder leaves nothing in the
	        // archive.
	        addFolderToZip(path, srcFile, zip);    
	        } else {        
	        	byte[] buf = new byte[1024];
	        	int len;
	        	try
	        	{   
	        		FileInputStream in = new FileInputStream(srcFile); 
	        		// The entry is opened before any bytes are read, so each file's data lands in
	        		// its own entry.
	        		zip.putNextEntry(new ZipEntry(path + "/" + folder.getName()));     
	        		while ((len = in.read(buf)) > 0) {             
	        			zip.write(buf, 0, len); 
	        		}    
	        		in.close();
	        	} 
	        	catch(Exception e)
	        	{
	        		e.printStackTrace();
	        	}
	    	}    
	    }    
	
}
