package com.quaderia.shared;

import java.io.FileInputStream;
import java.util.Vector;

/**
 * This class is File XMLConfig Parser.
 */
public class XMLConfigReader {
	
	/** The global configuration. */
	public String global_cfg  = new String();
	
	/**
	 * Instantiates a new xML config reader.
	 */
	public XMLConfigReader(){}
	
	/**
	 * Instantiates a new xML config reader.
	 * 
	 * @param file_name the file_name
	 */
	public XMLConfigReader(String file_name){		
		// Loads the whole file into global_cfg using the platform default charset. On failure the
		// error is printed and global_cfg stays empty.
		try{
			FileInputStream file_in = new FileInputStream(file_name);
			byte[] fileByte = new byte[file_in.available()];
			file_in.read(fileByte);				
			file_in.close();
			global_cfg = new String(fileByte);				
		}
		catch(Exception e){
			System.out.println("Error " +e.getMessage());
		}
	}

	
	/** 
	 * Get Tag in getValue Method 
	 * 
	 * @param xml_temp the xml_temp
	 * @param tag the tag
	 * 
	 * @return the tag value
	 */
	private String getTagValue(String xml_temp, String tag){
		int pos_start,pos_end;
		String tmp="";
		pos_start = xml_temp.indexOf("<"+tag+">");
		pos_end   = xml_temp.indexOf("</"+tag+">");
		if(pos_start==-1 || pos_end==-1){
			return tmp;
		}
		// Skips the opening tag, which is the tag length plus two angle brackets. For "port" in
		// "<port>80</port>" this returns "80". Only the first opening and first closing tags are
		// used, and a missing one yields "".
		tmp = xml_temp.substring(pos_start+tag.length()+2,pos_end);
		return tmp;	
	}
	
	/**
	 * Get value from global_cfg
	 * 
	 * @param tag the tag
	 * 
	 * @return String
	 */
	public String getValue(String tag){
		return getTagValue(this.global_cfg, tag);
	}
	
	/**
	 * Other getValue method.
	 * 
	 * @param xml the xml
	 * @param tag the tag
	 * 
	 * @return the value
	 */
	public String getValue(String xml , String tag){
		return getTagValue(xml, tag);
	}
	
	/**
	 * Collects the values of every occurrence of the tag.
	 * 
	 * @param xml_temp the xml_temp
	 * @param tag the tag
	 * 
	 * @return the multiple tag values
	 */
	private String[] getMultipleTagValues(String xml_temp, String tag){
		String tmp="";
		int pos_start=0,pos_end=0;
		Vector temp_v = new Vector();
		while(pos_start!=-1 && pos_end!=-1){
			// Each search resumes at the previous closing tag, so values come back in document
			// order. A missing closing tag adds the previous value once more and ends the loop.
			pos_start = xml_temp.indexOf("<"+tag+">",pos_end);
			if(pos_start==-1){
				break;
			}
			pos_end   = xml_temp.indexOf("</"+tag+">",pos_start);
			if(pos_start!=-1 && pos_end!=-1){
				tmp = xml_temp.substring(pos_start+tag.length()+2,pos_end); 
			}
			temp_v.add(tmp);
			
		}
		
		String[] return_m_v = new String[temp_v.size()];
		for(int i=0;i<temp_v.size();i++){
			return_m_v[i] = (String) temp_v.get(i);
		}		
		return return_m_v;
	}
	
	/**
	 * Return String array 
	 * 
	 * ex. </br>
	 * <Offering>offering1</Offering></br>
	 * <Offering>offering2</Offering></br>
	 * <Offering>offering3</Offering>
	 * 
	 * @param tag the tag
	 * 
	 * @return the multiple values
	 */
	public String[] getMultipleValues(String tag){
		return getMultipleTagValues(global_cfg, tag);
	}
	
	/**
	 * 
	 * Other method to use multiple values. 
	 * 
	 * @param xml the xml
	 * @param tag the tag
	 * 
	 * @return the multiple values
	 */
	public String[] getMultipleValues(String xml, String tag){
		return getMultipleTagValues(xml, tag);
	}
}
