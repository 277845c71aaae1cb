package com.quaderia.shared;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

public class StringUtils
{
	private static CityState[] state_list =
	{
		new CityState("", "AK", "Alaska"),
		new CityState("", "AL", "Alabama"),
		new CityState("", "AR", "Arkansas"),
		new CityState("", "AZ", "Arizona"),
		new CityState("", "CA", "California"),
		new CityState("", "CO", "Colorado"),
		new CityState("", "CT", "Connecticut"),
		new CityState("", "DC", "District Of Columbia"),
		new CityState("", "DE", "Delaware"),
		new CityState("", "FL", "Florida"),
		new CityState("", "GA", "Georgia"),
		new CityState("", "HI", "Hawaii"),
		new CityState("", "IA", "Iowa"),
		new CityState("", "ID", "Idaho"),
		new CityState("", "IL", "Illinois"),
		new CityState("", "IN", "Indina"),
		new CityState("", "KS", "Kansas"),
		new CityState("", "KY", "Kentucky"),
		new CityState("", "LA", "Louisiana"),
		new CityState("", "MA", "Massachusettes"),
		new CityState("", "MD", "Maryland"),
		new CityState("", "ME", "Maine"),
		new CityState("", "MI", "Michigan"),
		new CityState("", "MN", "Minnesota"),
		new CityState("", "MO", "Missouri"),
		new CityState("", "MS", "Mississippi"),
		new CityState("", "MT", "Montana"),
		new CityState("", "NC", "North Carolina"),
		new CityState("", "ND", "North Dakota"),
		new CityState("", "NE", "Nebraska"),
		new CityState("", "NH", "New Hampshire"),
		new CityState("", "NJ", "New Jersey"),
		new CityState("", "NM", "New Mexico"),
		new CityState("", "NV", "Nevada"),
		new CityState("", "NY", "New YORK"),
		new CityState("", "OH", "OHIO"),
		new CityState("", "OK", "OKLAHOMA"),
		new CityState("", "OR", "OREGON"),
		new CityState("", "PA", "PENNSYLVANIA"),
		new CityState("", "RI", "RHODE ISLAND"),
		new CityState("", "SC", "SOUTH CAROLINA"),
		new CityState("", "SD", "SOUTH DAKOTA"),
		new CityState("", "TN", "Tennessee"),
		new CityState("", "TX", "Texas"),
		new CityState("", "UT", "Utah"),
		new CityState("", "VA", "Virginia"),
		new CityState("", "VT", "Vermont"),
		new CityState("", "WA", "Washington"),
		new CityState("", "WI", "Wisconsin"),
		new CityState("", "WV", "West Virginia"),
		new CityState("", "WY", "Wyoming")
	};


	/**
	* Accessor method for the state list
	* @return CityState[] returns the list of states
	*/
	public static CityState[] getStateList()
	{
		// Returns the shared array itself, not a copy, so a change made by one caller is seen by
		// every later caller.
		return( state_list );
	}


	public static String formatTelephone( String s )
	{
		// No characters are stripped or checked. Example: "0123456789" gives "(012) 345-6789", and
		// "0123456789123" gives "(012) 345-6789 x123". Fewer than 10 characters come back
		// unchanged.
		if( s == null || s.length() == 0 ) return( "" );
		if( s.length() < 10 ) return( s );
		if( s.length() == 10 ) return( "(" + s.substring( 0, 3 ) + ") " + s.substring( 3, 6 ) + "-" + s.substring( 6, 10 ) );
		return( "(" + s.substring( 0, 3 ) + ") " + s.substring( 3, 6 ) + "-" + s.substring( 6, 10 ) + " x" + s.substring( 10, s.length() ) );
	}
	

	/**
	 * Converts a null string into an empty string.
	 *
	 * @param   str		string to nullToString
	 * @return	String	
	 */
	public static String nullToString( String str )
	{
		if (str == null)
			return new String("");
		else
			return str;
	}



	public static String leftTrim( String str )
	{
		if ( str == null )
			return null;

		// Only space, CR, LF and tab count as blank, unlike String.trim, which also removes other
		// control characters. A string made only of these yields "", and null stays null.
		for ( int i = 0; i < str.length(); i++ )
		{
			switch( str.charAt( i ) )
			{
				case ' ':
				case '\r':
				case '\n':
				case '\t': break;
				default: return str.substring( i , str.length() );
			}
		}
		return "";
	}


	public static String rightTrim( String str )
	{
		if ( str == null )
			return null;

		for ( int i = str.length() - 1; i >=0; i-- )
		{
			switch( str.charAt( i ) )
			{
				case ' ':
				case '\r':
				case '\n':
				case '\t': break;
				default: return str.substring( 0 , i + 1 );
			}
		}
		return "";
	}


	public static String trim( String str )
	{
		return( leftTrim( rightTrim( str ) ) );
	}
	
	
	/**
	 * Wraps the given string at a particular character length.
	 * The algorithm uses spaces to determine when to wrap the text.
	 * 
	 * @param text	text string to be wrapped
	 * @param width   width to wrap the text at
	 * @param wrapping	replacement string to return for each new line
	 * @param keep_delimeter	whether the spaces are kept in the output
	 * @return	the wrapped text
	 */
	public static String wrapText( final String text, final int width, final String wrapping, final boolean keep_delimeter )
	{
		StringWrapper wrapper = new StringWrapper( width, wrapping, keep_delimeter );
		return( wrapper.wrap( text ) );
	}
	
	
	
	/**
	 * Converts a string into HTML
	 *
	 * @param text	text string to be converted to HTML
	 * @return	String
	 */

	public static String getHTMLString(String text)
	{
		String out_string = new String();
		char ch;
		
		if (text == null)
			return null;
			
		// Escapes <, >, & and the double quote, and turns each newline into <BR>; all other
		// characters are copied. null returns null.
		for (int i = 0; i < text.length(); i++)
		{
			ch = text.charAt(i);
			String match_string = "";
			String replacestring = "" + ch;
			
			switch (ch)
			{
				case '<':
					replacestring = "&lt;";
					match_string = "" + ch;
					break;
				
				case '>':
					replacestring = "&gt;";
					match_string = "" + ch;
					break;
					
				case '&':
					replacestring = "&amp;";
					match_string = "" + ch;
					break;
					
				case '\"':
					replacestring = "&quot;";
					match_string = "" + ch;
					break;
					
				case '\n':
					replacestring = "<BR>";
					match_string = "" + ch;
					break;
			}
			
			out_string += replacestring;
		}

		return (out_string);
	}
	
/**
	 * Converts simple HTML into plain text.
	 *
	 * @param source_text	HTML string to be converted to text
	 * @return	String
	 */
	public static String simpleHTMLToText(String source_text)
	{
		String out_string = "";
		String tag = "";
		
		for (int i = 0; i < source_text.length(); i++)
		{	
			// See if we are in a tag.  If so, convert the text back as is
			if( tag.length() != 0 )
			{	
				if( source_text.charAt(i) == '@' )
				{
					// Tag not found,
					out_string+= tag;
					tag = "";
				}				
				else
				{
					tag += source_text.charAt(i);
				}
			}
			
			if(  source_text.charAt(i) == '<' )
			{
				tag = "<";
			}
			else
			if( source_text.charAt(i) == '>' )
			{
				if( tag.length() != 0 )
				{
					tag = "";
				}
				else
				{
					out_string+= ">";
				}
			}
			else
			if( tag.length() == 0 )
			{			
				// Check possible symbols
				if( source_text.charAt(i) == '&' )
				{
					// Only these four entities are decoded, case-insensitively. The index skips to
					// the entity's last character because the loop adds one more. Any other & is
					// copied as is.
					if( source_text.regionMatches(true, i, "&lt;", 0, 4) ) // Less than
					{
						i+=3;
						out_string+="<";
					}
					else
					if( source_text.regionMatches(true, i, "&gt;", 0, 4) ) // Greater than
					{
						i+=3;
						out_string+=">";
					}
					else
					if( source_text.regionMatches(true, i, "&amp;", 0, 5) ) // Ampersand
					{
						i+=4;
						out_string+="&";
					}
					else
					if( source_text.regionMatches(true, i, "&quot;", 0, 6) ) // Quote
					{
						i+=5;
						out_string+="\"";
					}
					else
					{
						out_string+="&";
					}
				}
				else
				{
					out_string+="" + source_text.charAt(i);
				}
			}
		}
		
		return( out_string );
	}

	static Pattern NEWLINES_FIX1 = Pattern.compile( "<\\/DIV>\\W*<DIV>", Pattern.MULTILINE | Pattern.CASE_INSENSITIVE );	
	static Pattern NEWLINES_FIX2 = Pattern.compile( "<\\/P>\\W*<P>", Pattern.MULTILINE | Pattern.CASE_INSENSITIVE );	
	static Pattern NEWLINES = Pattern.compile("<TR>|<\\/TABLE>|<DIV>|<\\/DIV>|<P>|<\\/P>", Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
	static Pattern LI_TABS = Pattern.compile("<LI", Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);	
	static Pattern BR = Pattern.compile( "<BR>|<BR(\\W)*\\/>", Pattern.CASE_INSENSITIVE );
	static Pattern IDENTIFIER2 = Pattern.compile( "~#~", Pattern.CASE_INSENSITIVE );
	static Pattern UGLY_SPACE = Pattern.compile("\\p{Zs}");
	static Pattern TEXTLINES  = Pattern.compile("(\\r\\n(\\s)*){3,}", Pattern.MULTILINE);
	

	/**
	 * Strips the HTML to text making sure we have newlines and not paragraphs
	 * @param strHTML htmlstring that is parsed into plain text
	 * @return String
	 */
	public static String HTML2Text( String strHTML )
	{
		String strTemp;
		// Cleaning first limits the markup to the relaxed whitelist before the patterns below run.
		strTemp = Jsoup.clean(strHTML, Whitelist.relaxed() );
		Matcher matcher = NEWLINES_FIX1.matcher( strTemp );
		// The space in "</DIV >" and "<DIV >" stops NEWLINES from matching these tags again, so an
		// adjacent closing/opening pair gets one break instead of several.
		strTemp = matcher.replaceAll( "</DIV ><br><DIV >" );

		matcher = NEWLINES_FIX2.matcher( strTemp );
		strTemp = matcher.replaceAll( "</P ><br><P >" );

		// replace newlines
		matcher = NEWLINES.matcher( strTemp );
		StringBuffer buff = new StringBuffer();
		while ( matcher.find() )
		{
			matcher.appendReplacement( buff, "<br>" + matcher.group( 0 ) );
		}
		matcher.appendTail( buff );

		strTemp = buff.toString();

		matcher = LI_TABS.matcher( strTemp );	
		strTemp = matcher.replaceAll( "<br>* <li" );
		// mark line breaks so they survive the text extraction
		matcher = BR.matcher( strTemp );
		
		// Breaks become the ~#~ marker because Jsoup's text() collapses newlines and whitespace.
		// The marker survives and is turned into CRLF afterwards, so a literal ~#~ in the input
		// also becomes a line break.
		strTemp = matcher.replaceAll( "~#~" );

		strTemp = Jsoup.parse( strTemp ).text();
		
		matcher = IDENTIFIER2.matcher( strTemp );
		strTemp = matcher.replaceAll( "\r\n" );

		matcher = UGLY_SPACE.matcher( strTemp );
		// \p{Zs} covers the non-breaking space and other Unicode space separators, which are all
		// replaced by a plain space.
		strTemp = matcher.replaceAll( " " );

		matcher = TEXTLINES.matcher( strTemp );	
		// Three or more CRLFs, each followed by any whitespace, collapse to two, leaving at most
		// one blank line.
		strTemp = matcher.replaceAll( "\r\n\r\n" );

		return strTemp;	
	}

	/**
	 * Encodes/Decodes the input string using the input key and the XOR encode algirithm
	 * @param input_string The string to encode/decode
	 * @param key input string to use to encode/decode the input_string 
	 * @return encoded/decoded version of the input_string
	 */
	public static String encode(String input_string, String key){

		byte[] byte_array = input_string.getBytes();
		byte[] byte_key = key.getBytes();

		int array_size = byte_array.length;
		int array_key_size = byte_key.length;
		byte[] return_byte_array = new byte[array_size];
		
		int key_counter=0;
		for (int i=0;i<array_size;i++)
		{
			// XOR with the key repeated: byte i uses key byte i % key length, so with a 3-byte
			// key, bytes 0, 3 and 6 use the first key byte. Applying it twice with the same key
			// restores the original bytes. Both string conversions use the platform default
			// charset.
			return_byte_array[i] = (byte)(byte_array[i] ^ byte_key[i%array_key_size]);
		}

		String return_string = new String(return_byte_array);

		return return_string;
	}
}
