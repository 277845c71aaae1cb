/*
 * Turns a MIME body into a list of plain-text sections. parseMimeBodyPart reads the part's stream
 * one byte per char and passes it, with its content type, to parse. parse finds the boundary
 * parameter, cuts the text with splitter and runs each piece through parseSection. parseSection
 * splits headers from body, empties image and named-file parts, recurses through parse for nested
 * multiparts, decodes quoted-printable or base64 bodies and renders HTML with htmlToTxt. Results
 * pile up in one vector per instance, and crlf and quot are static and set only by the
 * constructor, so an instance must exist before parsing.
 */
package com.quaderia.filedistributor;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeUtility;
import javax.swing.JEditorPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.html.HTMLEditorKit;

//-----------------------------------
// PartParser reads a file and parses it into its different Mime Sections.
// HTML sections are converted to text.
//-----------------------------------

public class PartParser
{
	/**
	 * Grows across every parse call on this instance and is never cleared, and getSections returns
	 * this same vector. A nested multipart adds its inner sections first and then an empty entry
	 * of its own, because parseSection recurses and then returns an empty string.
	 */
	private Vector       sections = new Vector();
	static String crlf= "";
	static String quot= "";

	DefaultStyledDocument doc;
	byte[]         HTMLText;
	/**
	 * One HTMLEditorKit, made lazily, is shared by every instance, while editor is replaced with a
	 * fresh pane on each htmlToTxt call.
	 */
	static         JEditorPane editor;
	static HTMLEditorKit  html;


	// Constructor
	public PartParser()
	{
		byte[] b2 = new byte[2];
		b2[0]=0x0D;      //Carriage return
		b2[1]=0x0A;      //Line feed
		PartParser.crlf = new String(b2);

		byte[] b1 = new byte[1];
		b1[0]=(byte)'"';
		PartParser.quot = new String(b1);
	}


	// Pass in the MimeBodyPart
	public void parseMimeBodyPart(MimeBodyPart mbp, String filepath)
	{
		try
		{
			// Read in the decoded part content
			int b=0;
			// Each byte becomes one char, so bytes 0-255 map straight to chars 0-255 and no
			// charset decoding happens here.
			BufferedInputStream bis = new BufferedInputStream(mbp.getInputStream());
			StringBuffer sb = new StringBuffer();
			while (b!=-1)       //-1 is eof
			{
				b=bis.read();
				if (b!=-1)
					sb.append((char)b);
			}
			bis.close();

			parse(sb.toString(), mbp.getContentType());
		}
		catch (Exception err)
		{
			System.out.println("Error in PartsParser err="+err.getMessage());
		}
	}

	public Vector getSections()
	{
		return sections;
	}


	//--------------------------------
	// parse
	//--------------------------------
	// Splits the content into sections using the boundary from the content type.
	public void parse(String content, String MimeContentType)
	{
		Vector   vv = new Vector();

		try
		{
			// Read in the boundary.
			String mct = MimeContentType.toLowerCase();
			String boundindicator= "boundary=";
			int    len= boundindicator.length();
			int    start;
			int    i=0;
			String bindstring  = "";
			// The search runs on a lowercased copy so that BOUNDARY= is found too, but the value
			// is cut from MimeContentType so its case is kept. Example: for boundary="abc", start2
			// lands on the quote, steps past it, and end is the next quote, giving abc. For
			// boundary=abc; x=1, end scans forward to the ';', giving abc. With no closing quote
			// end is -1, bindstring stays empty and the content is stored whole.
			start = mct.indexOf(boundindicator);
			if (start>-1)
			{
				int start2= start + len;
				boolean quoted = mct.startsWith(PartParser.quot, start2);
				if (quoted)
					start2++;
				int end  = quoted ? mct.indexOf(PartParser.quot, start2) : start2;
				while (!quoted && end<mct.length() && ";\r\n\t ".indexOf(mct.charAt(end))<0)
					end++;
				if (end>start2)
					bindstring = MimeContentType.substring(start2, end);
			}

			// If this section contains a boundary then (1)split it into sections
			// and then (2)add each section, parsed.
			if (bindstring.length()>0)
			{
				// (1)Split it into sections.
				vv=splitter(content, bindstring);
				System.out.println("TotalSections="+vv.size());

				// (2)Parse each section and add it.
				for (i=0; i<vv.size(); i++)
				{
					String nv = parseSection((String)vv.get(i));
					sections.add(nv);
				}
			}
			else
			{
				sections.add(content);
			}
		}
		catch (Exception err)
		{
			System.out.println("Error in Parse err="+err);
		}

	}


	//--------------------------------
	// parseSection
	//--------------------------------
	// Returns parsed section.
	private String parseSection(String content)
	{
		String retval= "";

		try
		{
			// Split the headers from the body.
			String content2= PartParser.crlf+PartParser.crlf;
			byte[] content_bytes= content.getBytes();
			// Headers end at the first blank line. col moves past the first CRLF only, so the
			// header text keeps the CRLF that ends its last line, which the CRLF-terminated lookup
			// in getHeaderValues needs, and the body starts with the second CRLF.
			int col = content.indexOf(content2);
			if (col>-1)
			{
				col += 2;
				String headers= content.substring(0,col);
				headers = headers.toLowerCase();

				// Names are matched in the lowercased header block, so every value found is
				// lowercase, and a missing header yields an empty string.
				String ctype   =getHeaderValues(headers, "content-type:");
				String charset =getHeaderValues(headers, "charset=");
				String cdisp   =getHeaderValues(headers, "content-transfer-encoding:");
				String filename=getHeaderValues(headers, "filename="+PartParser.quot);

				retval = content.substring(col);
				if (ctype.indexOf("image")>-1 || filename.length()>0)
				{
					retval="";
				}

				if (ctype.indexOf("multipart")>-1)
				{
					// The section's own header block serves as the content type for the inner
					// parse, since it holds the inner boundary parameter. The inner sections go
					// straight into sections, and this one becomes empty.
					parse(retval, content.substring(0,col));
					retval="";
				}

				// Decoding stuff.
				ByteArrayInputStream bais = new ByteArrayInputStream(retval.getBytes());
				if (cdisp.indexOf("quoted-printable")>-1 ||
						cdisp.indexOf("base64")>-1)
				{
					// CASE QUOTED-PRINTABLE OR BASE64
					BufferedInputStream bis = new BufferedInputStream(MimeUtility.decode(bais, cdisp));
					int b=0;
					StringBuffer sb = new StringBuffer();
					while (b!=-1)       //-1 is eof
					{
						b=bis.read();
						if (b!=-1)
							sb.append((char)b);
					}
					bis.close();
					retval=sb.toString();
				}

				if (ctype.indexOf("html")>-1)
				{
					// Strip out meta tags like: <meta http-equiv="Content-Type" content="text/html; charset=iso-8859-1">
					String lower=retval.toLowerCase();
					// Only the first <meta tag is checked. When it contains http-equiv, everything
					// from <meta through its closing > is cut out, using positions found in the
					// lowercased copy. meta stops before the >, while back starts after it.
					int bmeta = lower.indexOf("<meta");
					if (bmeta>-1)
					{
						int emeta=lower.indexOf(">", bmeta);
						if (emeta>-1)
						{
							String meta = lower.substring(bmeta, emeta);
							if (meta.indexOf("http-equiv")>-1)
							{
								String front = retval.substring(0, bmeta);
								String back  = retval.substring(emeta+1);
								retval = front+back;
							}
						}
					}

					// CASE HTML
					retval = htmlToTxt(retval.getBytes());
				}
			}
			else
			{
				// No header block, return the section as is.
				retval=content;
			}
		}
		catch (Exception err)
		{
			System.out.println("Error in parse err="+err);
		}
		return retval;
	}


	//---------------------------------
	// HTML to Text...
	//---------------------------------
	public String htmlToTxt(byte[] in)
	{
		String retval= "";
		if (html==null)   //Singleton, one single html editor.
			html=new HTMLEditorKit();
		editor  =new JEditorPane();
		editor.setEditorKit ( html );
		HTMLText=in;
		try
		{
			ByteArrayInputStream bais = new ByteArrayInputStream(HTMLText);
			html.read(bais,editor.getDocument(),0);
			doc = (DefaultStyledDocument)editor.getDocument();
			// The document holds only the rendered text, so getText returns it without tags. If
			// reading fails, the raw input bytes come back as a string, markup included.
			retval=doc.getText(0, doc.getLength());
		}
		catch(Exception err)
		{
			System.out.print("Error in htmlToTxt err="+err.getMessage());
			retval = new String(HTMLText);
		}
		return retval;
	}


	/**
	 * Returns the trimmed text after sentinel, up to a terminator picked by the sentinel: ';' for
	 * content-type, CRLF for the transfer encoding, the quote for filename. Example: content-type:
	 * text/plain; charset=us-ascii gives text/plain, while a content-type with no ';' after it
	 * gives an empty value. A match at index 0 or 1 counts as not found.
	 */
	private String getHeaderValues(String content, String sentinel)
	{
		String temp   = "";
		String retval = "";
		int b = content.indexOf(sentinel);
		if (b>1)
		{
			int k = b+sentinel.length();
			if (sentinel.indexOf("content-type:")>-1)
				temp = ";";
			else if (sentinel.indexOf("content-transfer-encoding:")>-1)
				temp = PartParser.crlf;
			else if (sentinel.indexOf("filename=")>-1)
				temp = PartParser.quot;
			int z = content.indexOf(temp, k);
			if (z>-1)
				retval=content.substring(k, z);
			// charset= has no terminator above, so temp is empty, indexOf returns k and retval
			// stays empty. This branch then tries a quoted value, where charset="utf-8" gives
			// utf-8, and failing that the text up to the next CRLF.
			if (sentinel.indexOf("charset=")>-1)
			{
				String quotsentinel=sentinel+PartParser.quot;
				String temp2=PartParser.quot;
				int quot1=content.indexOf(quotsentinel);
				int quot2;
				if (quot1>-1)
				{
					k = quot1+quotsentinel.length();
					quot2 = content.indexOf(temp2, k);
					if (quot2>-1)
						retval=content.substring(k, quot2);
				}

				// If nothing was returned then try with crlf
				if (retval.length()==0)
				{
					temp2=PartParser.crlf;
					quot1=content.indexOf(sentinel);
					if (quot1>-1)
					{
						k = quot1+sentinel.length();
						quot2 = content.indexOf(temp2, k);
						if (quot2>-1)
							retval=content.substring(k, quot2);
					}
				}
			}

		}
		return retval.trim();
	}

	

	//-----------------------------------
	// splitter
	//-----------------------------------
	// Given a string with boundaries its torn into sections and returned to you.
	Vector splitter(String msgsource, String boundarystring)
	{
		// Each piece is the text between one occurrence of the boundary and the next. Text before
		// the first occurrence is dropped, and text after the last is kept. Example: with boundary
		// abc, the text \r\n--abc\r\nH\r\n\r\nB\r\n--abc--\r\n yields \r\nH\r\n\r\nB\r\n-- and
		// --\r\n, so each piece keeps the dashes that precede the next boundary. If the boundary
		// never occurs, the whole string is the one piece.
		Vector retval = new Vector();
		int n  = 0;
		int n2 = 0;

		n = msgsource.indexOf(boundarystring);
		while (n>-1)
		{
			n2 = n+boundarystring.length();
			n  = msgsource.indexOf(boundarystring, n2);
			if (n>-1)
			{
				retval.add(msgsource.substring(n2, n));
			}
			else
			{
				// Set the final section, i.e. we know this is the last section so we
				// grab it all.
				retval.add(msgsource.substring(n2));
			}
		}

		if (retval.size()==0)
		{
			retval.add(msgsource);
		}

		return retval;
	}

	
	//-------------------------------
	// getFileContents
	//-------------------------------
	static String getFileContents(String filepath)
	{
		// Reads as many bytes as available() reports, in a single read, and builds a String with
		// the default charset. It returns null on any exception.
		String retval;
		FileInputStream fi = null;
		try
		{
			fi=new FileInputStream(filepath);
			byte bstring[] = new byte[fi.available()];
			fi.read(bstring);
			fi.close();
			retval = new String(bstring);
		}
		catch (Exception err)
		{
			retval=null;
			System.out.println("error in getFileContents err="+err.getMessage());
		}
		return retval;
	}
	
	//-------------------------------
	// Main
	//-------------------------------
	// Testing
	public static void main(String args[])
	{
		String filepath = "";
		int    i        = 0;
		String[] vv = new File("C:\\tmp\\").list();

		try
		{
			filepath="C:\\tmp\\BP1049477414109";
			String s = PartParser.getFileContents(filepath);
			PartParser p = new PartParser();
			String mime="boundary="+PartParser.quot+"--Boundary_(ID_0GayrW+CJcBCtMImhop9Lw)"+PartParser.quot;
			p.parse(s, mime);
			for (i=0; i<p.sections.size(); i++)
			{
				String s5 = (String)p.sections.get(i);
				System.out.println("Section No "+i+". "+s5);
			}
		}
		catch (Exception err)
		{
			System.out.println("Error in Main err="+err);
		}
	}

}
