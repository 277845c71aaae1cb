/*
 * Wraps keywords found in an HTML or text source with highlight markup, matching
 * case-insensitively and never inside tags. Keywords come from a '~'-separated criteria string or
 * a Vector. getProcessedDocument walks the source tag by tag through getTag, whose cursor fields
 * persist between calls. It passes the text between tags through hilightKeyword,
 * replaceOutsideTags and replaceStr.
 */
package com.quaderia.candidate;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.util.StringTokenizer;
import java.util.Vector;

public class SkillHilight
    {    	 
	 private String tagPrifix="<span style='color:black;background:yellow'>";
         private String tagSuffix="</span>";	
         
   		 public SkillHilight(String source,String criteria)
   		 {
   			 keywords=getKeyWords(criteria);
   			 this.source=source;   			   					
   		 } 
   		 public SkillHilight()
   		 {			
   		 } 
   		 public void setSource(String source)
   		 {   			 			
   			 this.source=source;			
   		 } 
   		 public void setCriteria(String criteria)
   		 {			  		 
   			 keywords=getKeyWords(criteria);   			   			
   		 } 
   		/**
   		 * Each element is cast to String, so any other type throws ClassCastException; unlike the
   		 * string form, the Vector isn't split into triples.
   		 */
   		public void setCriteria(Vector cv)
  		 {
  		 	String skills[]=new String[cv.size()];	
			for(int i=0;i<cv.size();i++)
   		 		skills[i]=(String)cv.get(i);			  		 
   			 keywords=skills;   			   			
   		}
   		 private String criteria=new String();
   		 private String source=new String();   		 	    	  
   		 private String keywords[]=new String[1];
   		 /**
   		  * currPos1 marks the '<' of the last tag found and currPos2 the index just past its '>'.
   		  * Nothing resets them, so each scan continues from the previous position.
   		  */
   		 private int currPos1=0;
   		 private int currPos2=0; 
   		
   		 /**
   		  * Returns the name of the next complete tag at or after currPos2, or an empty string. For
   		  * "ab<div id=1>cd" from 0: p1=2, p2=11, and the space at 6 ends the name, giving "div"
   		  * with currPos2=12.
   		  */
   		 public String getTag()
   		 {
   			String seg=new String(); 
   			seg="";
   	     	int p1=-1, p2=-1;   	     
   	     	p1=source.indexOf('<',currPos2);       		
   	     	if(p1!=-1)
   	     	{	     		
   		   	  currPos1=p1;  
   		   	  p2=source.indexOf('>',p1); 
   	     	  if	(p2!=-1)
   		      { 
   		    	  currPos2=p2+1; 
   		    	  int p3=source.indexOf(' ',p1);
   		    	  if((p3>-1)&&(p3<p2))   		    	
   		    		seg=source.substring(p1+1,p3);
   		    	  else  
   		    		seg=source.substring(p1+1,p2);
   		      } 	
   	     	} 	
   	       return seg;   		 
   		 }
   		 /**
   		  * Each flag nests one more tag inside the span, and the suffix closes them in reverse
   		  * order. Bold plus italic gives a prefix ending "<b><I>" and the suffix
   		  * "</I></b></span>".
   		  */
   		 public void setHilightFont(String bgcolor, String fclr, boolean isbold, boolean isunderline, boolean isitalic)
   		 {
   		    tagPrifix="<span style='color:"+fclr+";background:"+bgcolor+"'>";   			 
   	    	tagSuffix="</span>";
   	    	if(isbold)
   	    	{
   	    		tagPrifix=tagPrifix+"<b>";
   	    		tagSuffix="</b>"+tagSuffix;
   	    	}
   	    	if(isunderline)
   	    	{
   	    		tagPrifix=tagPrifix+"<u>";
   	    		tagSuffix="</u>"+tagSuffix;
   	    	}   	    		
   	    	if(isitalic)
   	    	{
   	    		tagPrifix=tagPrifix+"<I>";
   	    		tagSuffix="</I>"+tagSuffix;
   	    	}   			 
   		 }
   		 /**
   		  * Returns false only when the character at p2 isn't a Java identifier part and either p1
   		  * is 0 or the character at p1 isn't one either. Both indexes are read before the try
   		  * block, so each must lie inside the string.
   		  */
   		 public boolean isWord(String source,int p1,int p2)
   		 {   		 	   		    
   			boolean retval=true;   		 	   		    
   			source.charAt(p1);
   			source.charAt(p2);
   			
			try
			{
				if(p1>0)
				{
					if(!(Character.isJavaIdentifierPart(source.charAt(p1))))
					{
						if(p2<source.length())
						{
							if(!(Character.isJavaIdentifierPart(source.charAt(p2))))
								retval=false;
						}
						else
							retval=false;
					}
				}
				else
				{
					if(p2<source.length())
					{
						if(!(Character.isJavaIdentifierPart(source.charAt(p2))))
							retval=false;
					}
					else
						retval=false;
				}				
				        			        										
			}
			catch(Exception e)
			{
				
				System.out.println(e);
			}
	
			return retval;
   		 }
		 /**
		  * Wraps each case-insensitive match of str2 in the markup and keeps the matched text's
		  * own case, so "Java and JAVA" with "java" wraps both words. Each new search starts past
		  * the inserted markup.
		  */
		 public String replaceStr(String str1, String str2, String str3) 
		 {
				int k=0;
				String str11=str1.toUpperCase();
				String str22=str2.toUpperCase();
				str3.toUpperCase();
				try
				{
					k = str11.indexOf(str22);
					while(k != -1) 
					{
			    		String p1 = str1.substring(k, k + str2.length());
						p1 = tagPrifix + p1 + tagSuffix;
						str11=str1;
						str1 = str1.substring(0, k);
						if((k+str2.length())>=str11.length())
							str11="";
						else
							str11 = str11.substring(k + str2.length());								
						str1 = str1 + p1 + str11;			    	
						str11 = str1.toUpperCase();
						// continue searching after the inserted highlight markup
						k = str11.indexOf(str22,(k+p1.length()));
						if(k>str1.length())
							break;
					}		
				}       				
				catch(Exception e)
       			{
       				System.out.println("Error in rplaceStr="+e);
       			}			    
			    return str1;			    			    	
		 }
		 
   		 
   		 /**
   		  * Applies the keywords in order. Tags are skipped, so a later keyword never matches
   		  * inside markup added for an earlier one.
   		  */
   		 private String hilightKeyword(String str)   		 
   		 {   		
   			for(int i=0;i<Array.getLength(keywords);i++)
   			{
   				str=replaceOutsideTags(str, keywords[i]);
   			}   			
   			return str;
   		 }      		  
   		 /**
   		  * Only the text outside <...> tags is highlighted: "a<b>java" with the key "java" becomes
   		  * "a<b>" plus the wrapped word. A '<' with no later '>' is treated as text.
   		  */
   		 private String replaceOutsideTags(String str, String key)
   		 {
   			StringBuffer out=new StringBuffer();
   			int pos=0;
   			int lt=str.indexOf('<');
   			int gt=(lt==-1)?-1:str.indexOf('>',lt);
   			while(gt!=-1)
   			{
   				out.append(replaceStr(str.substring(pos,lt), key, ""));
   				out.append(str.substring(lt,gt+1));
   				pos=gt+1;
   				lt=str.indexOf('<',pos);
   				gt=(lt==-1)?-1:str.indexOf('>',lt);
   			}
   			out.append(replaceStr(str.substring(pos), key, ""));
   			return out.toString();
   		 }
   		 /**
   		  * Keeps the first token of each group of three: "java~5~x~sql~2~y" yields {"java","sql"}.
   		  * Leftover tokens that don't fill a group are dropped, and StringTokenizer skips the
   		  * empty token between a doubled '~'.
   		  */
   		 public String[] getKeyWords(String str)
   		 {
   			StringTokenizer st;
   			String skills[]=null;
   			
   		    st = new StringTokenizer(str,"~");
   		    int nSize=st.countTokens();
   		    nSize=nSize/3;
   		    System.out.println("Skillcount="+nSize);
   		    skills=new String [nSize];
   		    
   		    for(int i=0;i<nSize;i++)
   		    {
   		    	skills[i]=st.nextToken();
   		    	st.nextToken();
   		    	st.nextToken();
   		    }   		    
   			return skills;
   		 }  
   		 /**
   		  * Sizes the buffer by available(), reads once and decodes with the platform charset; any
   		  * exception returns null.
   		  */
   		 public String getFileContents(String fname)
		 {
			String bstr=null;					
			try
			{
				FileInputStream fi=new FileInputStream(fname); 	 	 
			    byte bta[] = new byte[fi.available()];	 
			    fi.read(bta);
			    fi.close();
			    bstr=new String(bta);			    
			}
			catch(Exception e)
			{					
			}				
			return bstr;
		 }   		 
   		 /**
   		  * Overwrites the file using the platform charset; exceptions are swallowed.
   		  */
   		 public void setFileContents(String fname,String str)
		 {	
			 try
			 {
				FileOutputStream fi=new FileOutputStream(fname); 	 	 
				fi.write(str.getBytes());
				fi.close();	
			 }
			 catch(Exception e)
			 {					
			 }		  		 
		 }
   		 
	 	/**
	 	 * With no tag, the whole source is highlighted. Otherwise only text between consecutive
	 	 * tags is highlighted; text before the first tag, and from the last tag on, is copied as
	 	 * is. Because the cursor fields persist, a second call continues where the first stopped.
	 	 */
	 	public String getProcessedDocument() 
	    {
	    	StringBuffer rdata=new StringBuffer();	    	    	    	
	    	String data=null;
	    	String tag=getTag();
	    	if(tag.length()==0)
	    		return hilightKeyword(source);
	    	int sp2=0;
	    	int p0=0;
	    	
	    	while(tag.length()>0)
	    	{    		    	    		
	    		sp2=currPos2;
	    		tag=getTag();	    		
	    		if(tag.length()>0)
	    		{
	    			// copy the previous tag unchanged, then highlight the text up to the next tag
	    			rdata.append(source.substring(p0,sp2));
	    			p0=currPos1;
	    			data=source.substring(sp2,p0); 	    			   					
	    			rdata.append(hilightKeyword(data));
	    		}
	    		else
	    		{
	    			if(source.length()>p0)
	    			{
	    				rdata.append(source.substring(p0,source.length()));
	    			}
	    			else
	    			{
	    				rdata.append(source.substring(p0,sp2));	    			
	    			}
	    		}
	    	}
	    	
	     	return rdata.toString();
	    }	    		
    }
