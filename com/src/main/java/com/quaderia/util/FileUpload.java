/*
 * Parses a multipart HTTP request with a size cap, collecting form fields into a shared Hashtable
 * and file contents into memory. getFileCount stores every named file in three parallel Vectors,
 * which the getSingle methods read back by index. getFile keeps only the last named file's bytes
 * and records its name and type in fields that getFileName and getContentType return. The params
 * table is never cleared, so parameters from several calls on one instance accumulate.
 */
package com.quaderia.util;

import com.oreilly.servlet.multipart.FilePart;
import com.oreilly.servlet.multipart.MultipartParser;
import com.oreilly.servlet.multipart.ParamPart;
import com.oreilly.servlet.multipart.Part;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

public class FileUpload
{
	/**
	 * Parallel lists: one index across filesdata, filesnames and filescontenttype describes one
	 * file, because getFileCount appends to all three together.
	 */
	Vector filesdata = new Vector();
	Vector filesnames = new Vector();
	Vector filescontenttype = new Vector();
	String fileName;
	String contentType;
	Hashtable params;

	public FileUpload()
	{
		params = new Hashtable();
	}

	/**
	 * Returns the number of stored files, or -1 when the parser's message reports the posted
	 * content length exceeding the limit. Other failures are printed and return the count reached
	 * so far, and files read before the failure stay in the lists.
	 */
	public int getFileCount(HttpServletRequest request, int maxsize) throws IOException
	{
		int filecount = 0;
		try
		{
			MultipartParser mp = new MultipartParser(request, maxsize);
			Part part;
			while ((part = mp.readNextPart()) != null)
			{
				if (part.isParam())
				{
		           // It's a parameter part, add it to the params
					ParamPart paramPart = (ParamPart) part;
					String name = paramPart.getName();
					String value = paramPart.getStringValue();
					params.put(name, value);
				}
				else if (part.isFile())
				{
					// It's a file part
					FilePart filePart = (FilePart) part;
					// These locals shadow the fileName and contentType fields, so this method
					// leaves getFileName and getContentType unchanged.
					String fileName = filePart.getFileName();
					String contentType = filePart.getContentType();
					// A null filename means no file was specified
		           	if (fileName != null )
		           	{
		           		ByteArrayOutputStream oByteArrayOutputStream = new ByteArrayOutputStream();
		           		filePart.writeTo(oByteArrayOutputStream);
		           		// Each file is buffered fully in memory; the maxsize handed to the parser
		           		// is what bounds the total.
		           		filesdata.add(oByteArrayOutputStream.toByteArray());
		           		filesnames.add(fileName);
	                    filescontenttype.add(contentType);
		           		++filecount;
		           	}
				}
			}
		}
		catch(Exception oException)
		{
			oException.printStackTrace(System.out);
			String message = oException.getMessage();
			if(message != null)
			{
				// Relies on the parser's error wording; both phrases must appear for the -1
				// result, so changed wording would turn it back into a partial count.
				int i = message.indexOf("Posted content length");
				if(i > -1)
				{
					i = message.indexOf("exceeds limit");
					if( i > -1)
						filecount  = -1;
				}
			}
		}
		return filecount;
	}
	
	/**
	   * Gets the uploading file.
	   *
	   * @return the inputted file.
	   */
	public byte[] getFile(HttpServletRequest request, int maxsize) throws IOException
	{
		// Starts as a one-byte array, so a request with no named file returns length 1 rather than
		// an empty array.
		byte[] oByteArray = new byte[1];
		try
		{
			MultipartParser mp = new MultipartParser(request, maxsize);
	    	Part part;
			while ((part = mp.readNextPart()) != null)
			{
				if (part.isParam())
				{
					// It's a parameter part, add it to the params
					ParamPart paramPart = (ParamPart) part;
					String name = paramPart.getName();
					String value = paramPart.getStringValue();
					params.put(name, value);
				}
				else if (part.isFile())
				{
					// It's a file part
					FilePart filePart = (FilePart) part;
					// The fields are assigned for every file part, even one with a null name, so
					// afterwards they describe the last file part seen.
					fileName = filePart.getFileName();
					contentType = filePart.getContentType();
					// A null filename means no file was specified
		           	if (fileName != null )
		           	{
		           		ByteArrayOutputStream oByteArrayOutputStream = new ByteArrayOutputStream();
		           		filePart.writeTo(oByteArrayOutputStream);
		           		// Each named file replaces the previous bytes, so only the last one is
		           		// returned.
		           		oByteArray = oByteArrayOutputStream.toByteArray();
		           	}
				}
			}
    	}
        catch(Exception oException)
		{
     		oException.printStackTrace(System.out);
     		// IOExceptions propagate unchanged; any other failure is wrapped in a RuntimeException
     		// so the declared throws clause still holds.
     		if (oException instanceof IOException)
     			throw (IOException) oException;
     		throw new RuntimeException(oException);
		}
		return oByteArray;
  	}
	
    public String getContentType()
    {
        return contentType;
    }

	public String getParam(String name)
	{
		// Returns null for a name never posted; when a name is repeated, put keeps only its last
		// value.
		return (String)params.get(name);
	}

	public String getAllParams()
	{
		return params.toString();
	}

	/**
	    * Gets the uploading file name.
	    *
	    * @return the name of the inputted file.
	    */
	public String getFileName()
	{
		return fileName;
	}

	public String getSingleFileName(int index)
	{
		// The index must be below the count getFileCount returned, or Vector.get throws
		// ArrayIndexOutOfBoundsException.
		return (String)filesnames.get(index);
	}

	public String getSingleFileContentType(int index)
	{
		return (String)filescontenttype.get(index);
	}

	/**
	  * Gets the uploading file.
	  *
      * @return the inputted file.
	  */
	public byte[] getSingleFile(int index)
	{
		return (byte[])filesdata.get(index);
	}


	/**
	 * Returns the live table, so a caller's changes affect later getParam and getAllParams
	 * results.
	 */
	public Hashtable getAllParamsHash()
	{
		return params;
	}

}
