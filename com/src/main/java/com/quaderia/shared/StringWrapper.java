package com.quaderia.shared;

import java.util.StringTokenizer;

/**
 * Converts a String into a multi-line String
 */
public class StringWrapper
{
	int line_width;
	String wrapping;
	boolean keep_space;
	
	/**
	 * Constructor.
	 */
	public StringWrapper()
	{
		this.line_width = 80;
		this.wrapping = "\n";
		this.keep_space = false;
		
	}
	/**
	 * Constructor.
	 * Parameters simply represent the arguments required by the constructor.
	 */
	public StringWrapper(final int line_width, final String wrapping, final boolean keep_space)
	{
		this.line_width = line_width;
		this.wrapping = wrapping;
		this.keep_space = keep_space;
	}
	/**
	 * Wraps a string up to the given line length using the wrapping string as line separator.
	 */
	public String wrap(final String source)
	{
		String out_string = "";
		String token = "";
		// With keep_space, spaces come back as their own tokens and are joined without an extra
		// space.
		StringTokenizer st = new StringTokenizer(source, " ", keep_space );

		// Empty input, or only spaces without keep_space, returns an empty string.
		if (!st.hasMoreTokens())
		{
			return("");
		}

		token = st.nextToken();
		while (st.hasMoreTokens())
		{
			String t2 = st.nextToken();

			// The joining space is not counted: width 10 lets "hello world" (11 characters)
			// through. A token longer than line_width is never split.
			if ((token.length() + t2.length()) > line_width)
			{
				out_string += (token + wrapping);
				token = t2;
			}
			else
			{
				token += ((keep_space) ? ("") : (" ")) + t2;
			}

		}

		out_string += token;

		return (out_string);
	}


}
