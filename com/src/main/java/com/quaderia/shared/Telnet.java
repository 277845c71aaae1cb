/*
 * Automates a telnet shell session on port 23. The constructor logs in, su may switch the awaited
 * prompt from '$' to '#', and sendCommand writes a line and then reads until that prompt.
 * Everything read is echoed to standard output, and errors are printed rather than thrown.
 */
package com.quaderia.shared;

import java.io.InputStream;
import java.io.PrintStream;

import org.apache.commons.net.telnet.TelnetClient;

public class Telnet {
	
	private TelnetClient telnet = new TelnetClient();
	
	private InputStream in;
	private PrintStream out;
	
	/** The shell prompt character; switches to '#' after su. */
	private char prompt = '$';

	/** Reads until either pattern arrives; returns null at end of stream. */
	private String readUntilAny(String first, String second) throws java.io.IOException
	{
		StringBuilder sb = new StringBuilder();
		int c;
		while ((c = in.read()) != -1)
		{
			System.out.print((char) c);
			sb.append((char) c);
			String s = sb.toString();
			if (s.endsWith(first) || s.endsWith(second))
			{
				return s;
			}
		}
		return null;
	}

	public Telnet (String alias, String user, String password)
	{
		try
		{
			telnet.connect(alias, 23);
		
			// Get input and output stream references
			in = telnet.getInputStream();
			out = new PrintStream(telnet.getOutputStream());

			readUntil("login: ");
			write(user);
			readUntil("Password");
			// The password goes straight to the stream instead of through write, so it is not
			// echoed to standard output.
			out.println(password);
			out.flush();

			// The char plus a space gives "$ ", and login is complete once the shell prompt
			// appears.
			readUntil(prompt + " ");
		}	  
		catch (Exception e)
		{
			e.printStackTrace();
		}
	 }

	public void su(String password)
	{
		try {
			write("su");
			readUntil("Password: ");
			out.println(password);
			out.flush();
			String result = readUntilAny("# ", "$ ");
			// Only a "# " ending switches the prompt; a "$ " ending or end of stream (null) keeps
			// '$'.
			if (result != null && result.endsWith("# "))
			{
				prompt = '#';
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	

	public String readUntil(String pattern)
	{
		try
		{
			char lastChar = pattern.charAt(pattern.length() - 1);
			StringBuffer sb = new StringBuffer();
			int c = in.read();
			while (c != -1)
			{
				char ch = (char)c;
				System.out.print(ch);
				sb.append(ch);
				// endsWith is checked only when the pattern's last character arrives; for "login:
				// " that means only after each space.
				if (ch == lastChar)
				{
					if (sb.toString().endsWith(pattern))
					{
						return sb.toString();
					}
				}
				c = in.read();
			}
		}	  
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Reached at end of stream or after an exception.
		return null;
	}

	public void write(String value) 
	{
		try
		{
			out.println(value);
			out.flush();
			System.out.println(value);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	  public String sendCommand(String command)
	   {
	      try
	      {
			  write(command);
			  // Returns everything read up to and including the prompt, or null.
			  return readUntil(prompt + " ");
	      } catch (Exception e)
	      {

	    	  e.printStackTrace();
	      }
	      return null;
	   }


	  public void sendCommandDontRead(String command)
	   {
	      try
	      {
			  write(command);

	      } catch (Exception e)
	      {
	    	  e.printStackTrace();
	      }
	   }

	  public void disconnect()
	   {
	      try
	      {
	         telnet.disconnect();
	         System.out.println("bye");
	      } catch (Exception e)
	      {
	    	  e.printStackTrace();
	      } 
	   }
}
