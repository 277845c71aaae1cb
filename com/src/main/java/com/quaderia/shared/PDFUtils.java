package com.quaderia.shared;

import com.itextpdf.text.pdf.PdfReader;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers that read and write AcroForm fields in PDF bytes through iText, and map tag
 * values between stored codes and PDF labels.
 */
public class PDFUtils {
	/**
	 * Layout: tag -> {"jdToPDF", "pdfToJD"} -> value map.
	 */
	private static Map<String, Map<String, Map<String, String>>> _dictionary = null;
	
	/**
	 * Rebuilds every table on each call, so a table put by loadDicForTags under one of these tags
	 * is replaced whenever jdToPDF or pdfToJD runs.
	 */
	private static void loadDic() {
		if(_dictionary == null){
			_dictionary = new HashMap<String, Map<String, Map<String,String>>>();
		}
		
		loadDicForTags("[[CANDMARITALSTATUS]]", new String[][]{
				{"0", " "},
				{"1", "Civil Partnership"},
				{"2", "Divorced"},
				{"3", "Separated"},
				{"4", "Legally Separated"},
				{"5", "Married"},
				{"6", "Domestic Partner"},
				{"7", "Single"},
				{"8", "Widowed"},
		});
		
		loadDicForTags("[[CANDPRGENDER]]", new String[][]{
				{"", " "},
				{"N", "NonSpecified"},
				{"M", "Male"},
				{"F", "Female"},
		});
		
		loadDicForTags("[[CANDPRFEDMARITALSTATUS]]", new String[][]{
				{"", " "},
				{"M", "Married"},
				{"S", "Single"},
		});
				
		loadDicForTags("[[CANDPRSTATEMARITALSTATUS]]", new String[][]{
				{"", " "},
				{"M", "Married"},
				{"N", "HeadOfHouseHold"},
				{"R", "SingleDepen"},
				{"S", "Single"},
				{"T", "SingleHead"},
				{"X", "MarriedX"},
				{"Y", "MarriedY"},
		});
		
		loadDicForTags("[[CANDPRNOFEDTAX]]", new String[][]{
				{"0", ""},
				{"1", "EXEMPT"},
		});
		
		loadDicForTags("[[CANDPRNOSTATETAX]]", new String[][]{
				{"0", ""},
				{"1", "EXEMPT"},
		});
	}
	
	/**
	 * Replaces any earlier table for jdTag. The reverse map uses the same pairs, so where two
	 * codes share a label the later pair wins in pdfToJD.
	 */
	public static void loadDicForTags(String jdTag, String dicArray[][]) {
		if(_dictionary == null){
			_dictionary = new HashMap<String, Map<String, Map<String,String>>>();
		}
		
		Map<String, Map<String,String>> tagMap = new HashMap<String, Map<String,String>>();
		_dictionary.put(jdTag, tagMap);
		
		Map<String,String> jdToPDF = new HashMap<String,String>();
		Map<String,String> pdfToJD = new HashMap<String,String>();
		tagMap.put("jdToPDF", jdToPDF);
		tagMap.put("pdfToJD", pdfToJD);
		
		for (int i = 0; i < dicArray.length; i++) {
			jdToPDF.put(dicArray[i][0], dicArray[i][1]);
			// Example: in [[CANDPRNOFEDTAX]], "0" maps to "", so pdfToJD(tag, "") gives "0".
			pdfToJD.put(dicArray[i][1], dicArray[i][0]);
		}
	}
	
	/**
	 * Unknown tags and unmapped values pass through: for [[CANDPRGENDER]], "F" gives "Female" and
	 * "Q" stays "Q".
	 */
	public static String jdToPDF(String jdTag, String value) {
		loadDic();
		if(!_dictionary.containsKey(jdTag)) {
			return value;
		}

		Map<String, Map<String,String>> tagMap = _dictionary.get(jdTag);
		Map<String,String> jdToPDF = tagMap.get("jdToPDF");
		
		String pdfValue = jdToPDF.get(value);
		if(pdfValue != null) {
			return pdfValue;
		}
		
		return value;
	}
	
	/**
	 * Inverse of jdToPDF, with the same pass-through for unknown tags and values.
	 */
	public static String pdfToJD(String jdTag, String value) {
		loadDic();
		if(!_dictionary.containsKey(jdTag)) {
			return value;
		}
		
		Map<String, Map<String,String>> tagMap = _dictionary.get(jdTag);
		Map<String,String> pdfToJD = tagMap.get("pdfToJD");
		
		String jdValue = pdfToJD.get(value);
		if(jdValue != null) {
			return jdValue;
		} 
		
		return value;
	}
	
	/**
	 * Parse the field names of the PDF file and return 
	 * all of the tags found in the PDF.
	 * Works with both tags that are fields and where tags are embedded
	 * in the field value.
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public static Vector<String> getUDFTags(byte[] data) throws Exception {
		return getUDFTags(data, null);
	}
	
	/**
	 * Drops everything after the third underscore of the string.
	 * Underscores inside [[ ]] tags are not counted.
	 * @param s
	 * @return
	 */
	public static String processTailingTag(String s) {
		System.out.print(s + " --> ");
		
		SecureRandom random = new SecureRandom();
		// A random 130-bit number in base 32 (digits and letters a to v) stands in for underscores
		// inside [[ ]], so the split below sees only underscores outside tags.
		String key = new BigInteger(130, random).toString(32);
		
		String s0 = PDFUtils.encode(s, key);
		System.out.print("s0 = " + s0 + " --> ");
		// Example: "TITLE_x_[[12_CANUDF]]_rest" splits into "TITLE", "x", "[[12<key>CANUDF]]",
		// "rest" and yields "TITLE_x_[[12_CANUDF]]". The limit of 4 keeps any further underscores
		// in the last part.
		String[] parts = s0.split("_", 4);
		// With fewer than three unprotected underscores the string comes back unchanged.
		if(parts.length < 4) {
			return PDFUtils.decode(s0, key);
		}
		
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < parts.length - 1; i++) {
			if(i > 0) {
				sb.append('_');
			}
			sb.append(parts[i]);
		}
		
		return PDFUtils.decode(sb.toString(), key);
	}
	
	/**
	 * Returns the part after the third underscore of the field name
	 * (underscores inside [[ ]] tags are not counted), or "" if there is none.
	 */
	public static String getFillTagValue(String fieldName) {
		// Null or blank input is returned as given, not as "".
		if(fieldName == null || fieldName.trim().length() == 0) {
			return fieldName;
		}
		
		SecureRandom random = new SecureRandom();
		String key = new BigInteger(130, random).toString(32);
		
		System.out.println("key = " + key);
		
		String s0 = PDFUtils.encode(fieldName, key);
		String[] parts = s0.split("_", 4);
		if(parts.length < 4) {
			return "";
		}
		
		// Example: "TITLE_x_[[12_CANUDF]]_[[34_JOBUDF]]" gives "[[34_JOBUDF]]";
		// "TITLE_x_[[12_CANUDF]]" has only three parts and gives "".
		return PDFUtils.decode(parts[3], key);

	}
	
	/**
	 * Encode any _ that fall within property tags in a string using
	 * a key.
	 */
	public static String encode(String s, String key) {
		// With a blank key nothing is protected and s is returned as is.
		if(key == null || key.trim().length() == 0) {
			return s;
		}
		
		if(s == null || s.length() == 0) {
			return s;
		}
		
		int len = s.length();
		boolean protect = false;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++) {
			// "[[" turns protection on at its first bracket and "]]" turns it off, so only
			// underscores between them are swapped. An unclosed "[[" protects to the end of the
			// string.
			if(((i + 1) < len) && (s.charAt(i) == '[') && (s.charAt(i+1) == '[')) {
				protect = true;
			} else if(((i + 1) < len) && (s.charAt(i) == ']') && (s.charAt(i+1) == ']')) {
				protect = false;
			}
			
			if(s.charAt(i) == '_' && protect) {
				sb.append(key);
			} else {
				sb.append(s.charAt(i));
			}
		}
		
		return sb.toString();
	}
	
	public static String decode(String s, String key) {
		if(s == null || s.length() == 0) {
			return s;
		}
		
		// The key is used as a regex; a base-32 key holds only digits and letters, so it matches
		// literally.
		return s.replaceAll(key, "_");
	}
	
	/**
	 * Parse the field names of the PDF file and return 
	 * all of the tags found in the PDF.
	 * Works with both tags that are fields and where tags are embedded
	 * in the field value.
	 * @param data
	 * @param PDFPassword password to access the document
	 * @return
	 * @throws Exception if any errors occur
	 */
	public static Vector<String> getUDFTags(byte[] data, String PDFPassword) 
					throws Exception {
		System.out.println("inside PDFUtils.getUDFTags");
		
		com.itextpdf.text.pdf.PdfReader pdfDoc = null;
		if(PDFPassword != null) {
			pdfDoc = new com.itextpdf.text.pdf.PdfReader(data, PDFPassword.getBytes());
		} else {
			pdfDoc = new com.itextpdf.text.pdf.PdfReader(data);
		}
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		com.itextpdf.text.pdf.PdfStamper stamper = 
			new com.itextpdf.text.pdf.PdfStamper(pdfDoc, baos);
		com.itextpdf.text.pdf.AcroFields form = stamper.getAcroFields();
		
		Iterator<?> it = form.getFields().keySet().iterator();
		Vector<String> tags = new Vector<String>();
		// Matches whole tags such as "[[12_CANUDF]]" inside the values of non-button fields; the
		// digits are optional.
		Pattern p_radio0 = Pattern.compile("\\[\\[\\d*_(CAN|JOB|START|COMP|CONT|HR)UDF\\]\\]");
		
		while (it.hasNext()) {
			String field = (String)it.next();
			System.out.print("label = " + field);
			// Radio buttons and checkboxes carry their tags in the field name, not the value, so
			// the name is matched instead.
			if( (com.itextpdf.text.pdf.AcroFields.FIELD_TYPE_RADIOBUTTON == form.getFieldType(field)) || 
				(com.itextpdf.text.pdf.AcroFields.FIELD_TYPE_CHECKBOX == form.getFieldType(field)) ) {
				Map<Integer, String> p = new HashMap<Integer, String>();
				p.put(com.itextpdf.text.pdf.AcroFields.FIELD_TYPE_TEXT, "TITLE_(.*)_\\[\\[(\\d.*_(CAN|START)UDF)\\]\\]");
				// Name form is TITLE_<label>_[[..UDF]], optionally followed by _[[..UDF]]. Only
				// the trailing tag is kept, and only when the label has no underscore of its own.
				p.put(com.itextpdf.text.pdf.AcroFields.FIELD_TYPE_RADIOBUTTON, "TITLE_(.*)_\\[\\[(\\d.*_(CAN|JOB|START|COMP|CONT|HR)UDF)\\]\\](_\\[\\[(\\d.*_(CAN|JOB|START|COMP|CONT|HR)UDF)\\]\\])?");
				p.put(com.itextpdf.text.pdf.AcroFields.FIELD_TYPE_CHECKBOX, "TITLE_(.*)_\\[\\[(\\d.*_(CAN|JOB|START|COMP|CONT|HR)UDF)\\]\\](_\\[\\[(\\d.*_(CAN|JOB|START|COMP|CONT|HR)UDF)\\]\\])?");
				
				System.out.print("going as " + form.getFieldType(field) + ", field = " + field);
				if(field != null) {
					Matcher m = Pattern.compile(p.get(form.getFieldType(field))).matcher(field);
					while(m.find()) {
						String temp = PDFUtils.getFillTagValue(m.group());
						// A name without a second tag gives "" and adds nothing.
						if(temp != null && temp.trim().length() > 0) {
							tags.add(temp);
							
							System.out.print("adding " + temp);
						}
					}
				}
			} else {
				String fieldValue = form.getField(field);
				System.out.print("going as text, value = " + fieldValue);
				if (null != fieldValue)	{
					Matcher m = p_radio0.matcher(fieldValue);
					while(m.find()) {
						tags.add(m.group());
						System.out.print("adding " + m.group());
					}
				}
			}
			System.out.println();
		}
		
		stamper.close();
		
		return tags;
	}
	
	/**
	 * Returns all of the fields in the PDF form for use in a 
	 * fill in process.  In particular, this method will find 
	 * all fields that start with TITLE_  and find a mandatory
	 * flag on them so the user can tell if a field is required
	 * Output is like this:
	 * vector length will be the number of title fields found,
	 * in page and tab order
	 * each entry in the vector will be a vector of three strings:
	 * 	the title label
	 * 	the current value of the field
	 *  a mandatory flag (1=yes,0=no)
	 * @param data
	 * @param PDFPassword
	 * @return
	 * @throws Exception if no title field is found
	 */
	public static Vector<Vector<String>> getFillableFields(byte[] data, String PDFPassword) throws Exception {
		//get the title and name fields
		com.itextpdf.text.pdf.PdfReader pdfDoc = null;
		if(PDFPassword != null) {
			pdfDoc = new com.itextpdf.text.pdf.PdfReader(data, PDFPassword.getBytes());
		} else {
			pdfDoc = new com.itextpdf.text.pdf.PdfReader(data);
		}
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		com.itextpdf.text.pdf.PdfStamper stamper = 
			new com.itextpdf.text.pdf.PdfStamper(pdfDoc, baos);
		com.itextpdf.text.pdf.AcroFields form = stamper.getAcroFields();
		
		Map<?, ?> fields = form.getFields();
		Iterator<?> it = fields.keySet().iterator();
		java.util.ArrayList<String> list = new java.util.ArrayList<String>(fields.size());
		// Character 255 separates the parts of each entry; names and values must not contain it,
		// or the substring splits below go wrong.
		String sep = String.valueOf((char)255);
		String name = "", title = "", value = "";
		int mandatory = 0;
		while (it.hasNext()) {
			name = (String)it.next();
			com.itextpdf.text.pdf.AcroFields.Item labelref = (com.itextpdf.text.pdf.AcroFields.Item)fields.get(name);
			value = form.getField(name);
			//the default for Mandatory is NO
			mandatory = 0;

			com.itextpdf.text.pdf.PdfNumber flags = labelref.getMerged(0).getAsNumber(com.itextpdf.text.pdf.PdfName.FF);
			System.out.println("flags=" + flags);
			//field flag value 2 marks a required field
			if (null != flags && (flags.intValue() & 2) != 0)	{
				//required
				mandatory = 1;
			} 
			
			// Example: page 3, tab 17 gives 300017, padded to "0000300017" so the string sort
			// matches numeric order. Tab order must stay below 100000 so it does not run into the
			// next page.
			int order = ((labelref.getPage(0)).intValue())*100000 + 
				((labelref.getTabOrder(0)).intValue());
			list.add(String.format("%010d", order) + "~" + name + sep + value + sep + mandatory);
		}
		
		stamper.close();
		
		Collections.sort(list);
		
		Vector<Vector<String>> filledVector = new Vector<Vector<String>>();
		boolean titleFieldFound = false;
		for (int i = 0; i < list.size(); i++) {
			String f = (String)list.get(i);
			String sort = "";
			title = "";
			name = "";
			value = "";
			if(f.indexOf("TITLE_") >= 0) {
				// The text between the two separators is the field value and the text after the
				// last one is the mandatory flag. Each inner vector therefore holds title, value
				// and flag.
				title = f.substring(f.indexOf("TITLE_") + "TITLE_".length(), f.indexOf(sep));
				name = f.substring(f.indexOf(sep) + 1, f.lastIndexOf(sep));
				value = f.substring(f.lastIndexOf(sep) + 1);
				
				Vector<String> s = new Vector<String>();
				s.add(title);
				s.add(name);
				s.add(value);
				filledVector.add(s);
				
				titleFieldFound = true;
			}
		}
		
		// Thrown when no field name contains TITLE_, including a form with no fields.
		if(new Boolean(titleFieldFound).booleanValue() == false) {
			throw new Exception("PDF IS NOT FILLABLE!");
		}
		
		return filledVector;
	}
	
	/**
	 * Returns all of the fields in the PDF form whose names contain
	 * TITLE_ for use in a fill in process, grouped by their title,
	 * with a mandatory flag on them so the user can tell if a field
	 * is required.
	 * @param data
	 * @param PDFPassword
	 * @return 
	 * 		TreeMap key="order" + separator + "title"
	 * 				value=Vector of fields for the title
	 * @throws Exception if no title field is found
	 */
	@SuppressWarnings("rawtypes")
	public static TreeMap<String, Vector> getFillableFormFields(byte[] data, String PDFPassword) 
					throws Exception {
		System.out.println("in getFillableFormFields");
		
		com.itextpdf.text.pdf.PdfReader pdfDoc = null;
		if(PDFPassword != null) {
			pdfDoc = new com.itextpdf.text.pdf.PdfReader(data, PDFPassword.getBytes());
		} else {
			pdfDoc = new com.itextpdf.text.pdf.PdfReader(data);
		}
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		com.itextpdf.text.pdf.PdfStamper stamper = 
			new com.itextpdf.text.pdf.PdfStamper(pdfDoc, baos);
		com.itextpdf.text.pdf.AcroFields form = stamper.getAcroFields();
		
		Map<?, ?> fields = form.getFields();
		Iterator<?> it = fields.keySet().iterator();
		
		TreeMap<String, Vector> fieldTOrder = new TreeMap<String, Vector>();
		Comparator<FormField> compFields = new Comparator<FormField>(){
			public int compare(FormField o1, FormField o2) {
				return ( (o1).name.compareTo( (o2).name) );	
			}
		};
		
		// Compares only the text after the last underscore, as strings: "Opt_10" sorts before
		// "Opt_2". A state with no underscore is compared whole.
		Comparator<String> compStringFields = new Comparator<String>(){
			public int compare(String o1, String o2) {
				int i1 = o1.lastIndexOf("_");
				int i2 = o2.lastIndexOf("_");
				return (o1.substring(i1+1)).compareTo(o2.substring(i2+1) );	
			}
		};
		
		while (it.hasNext()) {
			String name = (String)it.next();
			com.itextpdf.text.pdf.AcroFields.Item labelref = (com.itextpdf.text.pdf.AcroFields.Item)fields.get(name);
			//the default for Mandatory is NO
			int mandatory = 0, combo = 0;

			com.itextpdf.text.pdf.PdfNumber flags = labelref.getMerged(0).getAsNumber(com.itextpdf.text.pdf.PdfName.FF);
			//field flag value 2 marks a required field
			if (null != flags && (flags.intValue() & 2) != 0)	{
				//required flag
				mandatory = 1;
			}
			
			if (null != flags && (flags.intValue() & 0x1000) > 0 ) { 	// 0x1000: treated as combo
				combo = 1;
			}

			int type0 = form.getFieldType(name); 
			// 9 is not one of the AcroFields.FIELD_TYPE constants, so callers must recognise it
			// themselves.
			if (com.itextpdf.text.pdf.AcroFields.FIELD_TYPE_TEXT == type0 && combo == 1)
				type0 = 9;
				
			FormField formfield = new FormField();
			formfield.name = name;
			formfield.name = formfield.name;
			formfield.value = form.getField(name);
			formfield.mandatory = mandatory;
			formfield.type = type0;
			formfield.items = form.getAppearanceStates(name);
			
			//sort formfield.items by the part after the last underscore
			if (null != formfield.items && formfield.items.length > 0){
				Vector<String> sortfields = new Vector<String>();
				for (int i0 = 0; i0 < formfield.items.length; i0++){
					sortfields.add(formfield.items[i0]);  
				}
				Collections.sort(sortfields, compStringFields);
				// copyInto writes the sorted states back into the same array; the sizes are equal.
				sortfields.copyInto(formfield.items); 
			}

			formfield.order = ((labelref.getPage(0)).intValue())*100000 + 
								((labelref.getTabOrder(0)).intValue());
			String title = ""; 
			Vector<FormField> ffvec = new Vector<FormField>();
			if(formfield.name.indexOf("TITLE_") >= 0) {	
				if (formfield.type == com.itextpdf.text.pdf.AcroFields.FIELD_TYPE_CHECKBOX &&
						formfield.name.matches("TITLE_.*?_.*?")) {	//checkbox
					System.out.println("c0.formfield.name = " + formfield.name);
					// Example: "TITLE_Color_1_[[12_CANUDF]]" becomes "Color_1", then
					// "TITLE_Color", so boxes _1, _2 and so on share one title.
					title = "TITLE_" + formfield.name.replaceAll("^TITLE_", "").replaceAll("_?_\\[\\[.*", "").replaceAll("_\\d+$", "");	
					System.out.println("title=\"" + title + "\".");
					//now check if the title already exists
					if (!fieldTOrder.containsKey(title)) {
						ffvec.add(formfield);
					} else {
						// Appends to the existing group. Removing and putting back the same key
						// leaves the group's position unchanged.
						ffvec = (Vector<FormField>)fieldTOrder.get(title);
						ffvec.add(formfield); 
						//now remove existing, and rebuild
						fieldTOrder.remove(title);
					}
					
					//now sort the checkbox fields by name
					Collections.sort(ffvec, compFields);
					
					fieldTOrder.put(title, ffvec);
				} else {
					// Example: "TITLE_Name_[[CANDFIRST]]" becomes "TITLE_Name". A later
					// non-checkbox field with the same title replaces the earlier one.
					title = "TITLE_" + formfield.name.replaceAll("^TITLE_", "").replaceAll("_?_\\[\\[.*", "");	
					System.out.println("c1.formfield.name = " + formfield.name + " title = " + title);
					
					ffvec.add(formfield);
					fieldTOrder.put(title, ffvec);
				}
			}
		}
		
		stamper.close();
		
		boolean titleFieldFound = false;
		String sep = String.valueOf((char)255);
		TreeMap<String, Vector> sortFieldsTOrder = new TreeMap<String, Vector>(new Comparator<String>(){
			public int compare(String o1, String o2) {
				// Keys start with the order number and character 255. Comparing numerically puts
				// 300017 before 1200003, which a string compare would reverse. Equal orders fall
				// back to the whole key.
				int n1 = Integer.parseInt(o1.substring(0, o1.indexOf((char)255)));
				int n2 = Integer.parseInt(o2.substring(0, o2.indexOf((char)255)));
				if (n1 != n2) {
					return n1 < n2 ? -1 : 1;
				}
				return o1.compareTo(o2);
			}
		});
		for (Iterator<String> i = fieldTOrder.keySet().iterator(); i.hasNext();) {
			String title = (String)i.next();
			// Every key here starts with TITLE_, so this is set whenever any title was found.
			if(title.indexOf("TITLE_") >= 0) {
				titleFieldFound = true;
			}
				
			Vector<FormField> fVec = (Vector<FormField>)fieldTOrder.get(title);
			sortFieldsTOrder.put(((FormField)fVec.get(0)).order + sep + title, fVec);
		}
		
		if(new Boolean(titleFieldFound).booleanValue() == false) {
			throw new Exception("PDF IS NOT FILLABLE!");
		}
		
		return sortFieldsTOrder;
	}
	

	/**
	 * Result key is "[[tag]]" taken from the field name. Each FormField carries only the value,
	 * not the name. Only text, radio and checkbox fields are read.
	 */
	public static TreeMap<String, FormField> getWritableBackFields(byte[] data)
			throws Exception {
		com.itextpdf.text.pdf.PdfReader pdfDoc = null;
		pdfDoc = new com.itextpdf.text.pdf.PdfReader(data);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		com.itextpdf.text.pdf.PdfStamper stamper = new com.itextpdf.text.pdf.PdfStamper(pdfDoc, baos);
		com.itextpdf.text.pdf.AcroFields form = stamper.getAcroFields();

		Map<?, ?> fields = form.getFields();
		Iterator<?> it = fields.keySet().iterator();
		TreeMap<String, FormField> result = new TreeMap<String, FormField>();

		Map<Integer, String> p = new HashMap<Integer, String>();
		p.put(com.itextpdf.text.pdf.AcroFields.FIELD_TYPE_TEXT, "TITLE_(.*)_\\[\\[(CAND.*|\\d.*_(CAN|START|HR)UDF|\\d+_QUA)\\]\\]");
		// The label may not contain underscores, and the tag is optional, so group 2 can be null.
		// Such fields are skipped.
		p.put(com.itextpdf.text.pdf.AcroFields.FIELD_TYPE_RADIOBUTTON, "TITLE_([^_]*)_(?:\\[\\[(CAND.*?|\\d+_(CAN|START|HR)UDF|\\d+_QUA)\\]\\])?(_\\[\\[(.*)\\]\\])?");
		p.put(com.itextpdf.text.pdf.AcroFields.FIELD_TYPE_CHECKBOX, "TITLE_([^_]*)_(?:\\[\\[(CAND.*?|\\d+_(CAN|START|HR)UDF|\\d+_QUA)\\]\\])?(_\\[\\[(.*)\\]\\])?");

		while (it.hasNext()) {
			String field = (String) it.next();

			if (p.containsKey(form.getFieldType(field))) {
				System.out.println("@@@@@@@@@@ Text:" + field);
				Matcher m = Pattern.compile(p.get(form.getFieldType(field))).matcher(field);

				// find, not matches: the pattern may match any part of the name.
				if (m.find()) {
					FormField fv = new FormField();
					fv.value = form.getField(field);

					if (m.group(2) == null)
						continue;

					String key = "[[" + m.group(2) + "]]";

					if (com.itextpdf.text.pdf.AcroFields.FIELD_TYPE_CHECKBOX == form.getFieldType(field)) {
						boolean foundFields = false;
						String fieldValue = fv.value;
						String[] items = form.getAppearanceStates(field);
						for (String item : items) {
							if (item.equals(fieldValue)) {
								foundFields = true;
								break;
							}
						}

						// A checkbox value that is not one of its appearance states is stored as
						// "".
						if (!foundFields) {
							fv.value = "";
						}
					}

					// Several checkboxes can share one tag, and their values are merged.
					if (com.itextpdf.text.pdf.AcroFields.FIELD_TYPE_CHECKBOX == form.getFieldType(field)
							&& result.containsKey(key)) {
						// found multiple checkbox
						// get old value
						FormField oldField = (FormField) result.get(key);
						String oldValue = oldField.value;
						String newValue = fv.value;
						String value = "";
						if (key.contains("UDF")) {
							if (oldValue.length() == 0) {
								value = newValue;
							} else if (newValue.length() == 0) {
								value = oldValue;
							} else {
								// Example: "A" and "B" join and are wrapped as "~A~B~"; a single
								// value stays "A".
								value = oldValue + "~" + newValue;
							}
							if (value.contains("~")) {
								if (!value.startsWith("~")) {
									value = "~" + value;
								}
								if (!value.endsWith("~")) {
									value = value + "~";
								}
							}
						} else if (key.contains("_QUA")) {
							if (oldValue.length() == 0) {
								value = newValue;
							} else if (newValue.length() == 0) {
								value = oldValue;
							} else {
								// Example: "A" and "B" become "A, B".
								value = oldValue + ", " + newValue;
							}
						} else {
							// For other tags the latest value that is not empty and not "Off"
							// wins.
							value = (newValue.length() == 0 || newValue.equals("Off")) ? oldValue : newValue;
						}
						System.out.println("newValue=" + value);
						fv.value = value;
						result.put(key, fv);
					} else {
						result.put(key, fv);
					}
				}
			}
		}

		stamper.close();

		return result;
	}

	public static byte[] replaceFormFillableFields(byte[] data, TreeMap<String, Vector> backFields, String password) 
					throws Exception {
		System.out.println("in replaceFormFillableFields");
		
		com.itextpdf.text.pdf.PdfReader pdfDoc = null;
		if (password != null) {
			pdfDoc = new PdfReader(data, password.getBytes());
		} else {
			pdfDoc = new com.itextpdf.text.pdf.PdfReader(data);
		} 

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		com.itextpdf.text.pdf.PdfStamper stamper = 
			new com.itextpdf.text.pdf.PdfStamper(pdfDoc, baos, '\000', true);
		com.itextpdf.text.pdf.AcroFields form = stamper.getAcroFields();

		if (backFields.size() > 0) {
			Vector vec = null;
			for (String key : backFields.keySet()) {
				vec = (Vector) backFields.get(key);
				if (vec != null) {
					for (int j = 0; j < vec.size(); j++) {
						FormField fv = (FormField) vec.get(j);
						System.out.println("in formfield:" + fv.name + " " + fv.value);
						// Fields are set by fv.name, so each FormField must carry the full field
						// name.
						form.setField(fv.name, fv.value);
					}
				}
			}
		}

		stamper.setFormFlattening(false);
		// Keeps the writer from closing baos, so the bytes can still be read below.
		stamper.getWriter().setCloseStream(false);
		stamper.close();
		pdfDoc.close();
		return baos.toByteArray();
	}
	
	/**
	 * Sets the values of the TITLE_ fields in the PDF form.
	 * Each entry in the vector will be a vector:
	 * 	vector index 0: the title label, the field set is "TITLE_" + label
	 * 	vector index 1: the value for the field
	 * @param data
	 * @param replace
	 * @param password
	 * @return the changed PDF
	 * @throws Exception
	 */
	public static byte [] replaceFillableFields(byte [] data, Vector<Vector<String>> replace, String password) 
					throws Exception {
		com.itextpdf.text.pdf.PdfReader pdfDoc = null;
		if(password != null) {
			pdfDoc = new com.itextpdf.text.pdf.PdfReader(data, password.getBytes());
		} else {
			pdfDoc = new com.itextpdf.text.pdf.PdfReader(data);
		}
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		com.itextpdf.text.pdf.PdfStamper stamper = 
			new com.itextpdf.text.pdf.PdfStamper(pdfDoc, baos);
		com.itextpdf.text.pdf.AcroFields form = stamper.getAcroFields();
		
		for (int i = 0; i < replace.size(); i++) {
			Vector<String> vect = (Vector<String>)replace.get(i);
			//note that we put the TITLE_ in front of each field so that 
			//we can parse it out later
			form.setField("TITLE_" + vect.get(0), vect.get(1));
		}

		stamper.close();
		
		return baos.toByteArray();
	}
	
	/**
	 * Replace all of the tags found within the data with the
	 * values passed in via the vector of data.
	 * The Vector will have item separated by ~ that have the name of the tag
	 * a ~ separator and then the value for the tag passed.
	 * All indexes of those String items will be search for within the
	 * the data and changed to those values.
	 * @param data
	 * @param replace
	 * @return
	 * @throws Exception 
	 */
	public static byte [] replaceTags(byte [] data, Vector<String> replace) 
										throws Exception {
		return replaceTags(data, replace, null);	
	}
	
	/**
	 * Replace all of the tags found within the data with the
	 * values passed in via the vector of data.
	 * The Vector will have item separated by ~ that have the name of the tag
	 * a ~ separator and then the value for the tag passed.
	 * All indexes of those String items will be search for within the
	 * the data and changed to those values.
	 * @param data
	 * @param replace
	 * @param password
	 * @return
	 * @throws Exception 
	 */
	public static byte [] replaceTags(byte [] data, Vector<String> replace, String password) 
										throws Exception {
		System.out.println("inside replaceTags");
		
		com.itextpdf.text.pdf.PdfReader pdfDoc = null;
		if(password != null) {
			pdfDoc = new com.itextpdf.text.pdf.PdfReader(data, password.getBytes());
		} else {
			pdfDoc = new com.itextpdf.text.pdf.PdfReader(data);
		}
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		com.itextpdf.text.pdf.PdfStamper stamper = 
			new com.itextpdf.text.pdf.PdfStamper(pdfDoc, baos);

		//iterate through the replace vector and create a map of the 
		//values for easier access below
		Map<String, String> values = new HashMap<String, String>();
		Iterator<String> itr = replace.iterator();
		while (itr.hasNext()) {
			//split the item on the separator ~ as it will have two
			//items, the name and then the value that should replace 
			//those tags
			String data1 = (String)itr.next();
			// Limit 2 lets values contain "~". An item without "~" throws at parts[1].
			String parts[] = data1.split("~", 2);
			String value = parts[1];
			
			// Values are stored already mapped, e.g. "[[CANDPRGENDER]]~F" stores "Female".
			values.put((String)parts[0], jdToPDF(parts[0], parts[1])); 
		}
		
		com.itextpdf.text.pdf.AcroFields form = stamper.getAcroFields();
		for (String field : (Set<String>)form.getFields().keySet()) {
			String value = form.getField(field);
			System.out.println("field = " + field + " type = " + form.getFieldType(field) + " value = " + value);
			if(com.itextpdf.text.pdf.AcroFields.FIELD_TYPE_RADIOBUTTON == form.getFieldType(field)) {
				// Radio values come from the trailing tag in the field name, with the tags in it
				// then replaced by their values.
				value = getFillTagValue(field);
			
				if(value != null && value.length() > 0) {
					System.out.println(form.getFieldType(field) + " before value = " + value + " field = " + field);
					
					for (String key : (Set<String>)values.keySet()) {
						value = replaceStr(value, key, (String)values.get(key)); 
					}
					
					System.out.println(" after value = " + value + " field = " + field);
					
					form.setField(field, value);
				}
			} else if(com.itextpdf.text.pdf.AcroFields.FIELD_TYPE_CHECKBOX == form.getFieldType(field)) {
				// Checkbox: the trailing tag's value may be a comma list. Each piece is mapped and
				// set only if it is one of the box's states; the last such piece wins.
				value = getCheckBoxPrefillValue(field);
				
				if(value != null && value.length() > 0) {
					System.out.println(form.getFieldType(field) + " before value = " + value + " field = " + field);

					Set<String> items = new HashSet<String>();
					String[] tmp = form.getAppearanceStates(field);
					List<String> tmpList = Arrays.asList(tmp);
					items.addAll(tmpList);
					
					String prefillValue = value;
					String toBe = "";
					if (values.containsKey(prefillValue)) {
						toBe = (String)values.get(prefillValue);
					} else {
						toBe = prefillValue;
					}

					System.out.println("toBes = " + toBe);
					String[] toBes = toBe.split(",");
					for (String tobe : toBes) {
						String t0 = tobe.trim();
						System.out.println("before toBe=\"" + t0 + "\"");
						t0 = jdToPDF(prefillValue, t0);
						System.out.println("after toBe=\"" + t0 + "\"");
						if(t0 != null) {
							t0 = t0.trim();
							if(t0.length() > 0 && items.contains(t0)) {
								//toBe will take the place of the [[TAG]] in value
								System.out.println("made it before value = \"" + value + "\""); 
								value = t0;
								form.setField(field, value);
								
								System.out.println(form.getFieldType(field) + " after value = " + value + " field = " + field);
							}
						}   
					}
				}
			} else {
				// Every tag in the current value is replaced. The key order follows the HashMap
				// and is not fixed.
				if(value != null) {
					System.out.println(form.getFieldType(field) + " before value = " + value + " field = " + field);
					for (String key : (Set<String>)values.keySet()) {
						value = replaceStr(value, key, (String)values.get(key)); 
					}
					System.out.println(form.getFieldType(field) + " after value = " + value + " field = " + field);

					form.setField(field, value);
				}
			}
		}
		
		stamper.close();
		
		return baos.toByteArray();
	}

	/**
	 * Replace all of the occurrences of <code>before</code> within
	 * String <code>s</code> with <code>after</code> and return the
	 * new string.
	 * @param s the string to work on
	 * @param before string to search for
	 * @param after the string to replace the substring
	 * @return the new changed string
	 */
	private static String replaceStr(String s, String before, String after) {
		String newString = new String();
		int i = s.indexOf(before);

		while (i != -1) {
			String head = s.substring(0, i);
			String tail = s.substring(i + before.length());
			s = head + after + tail;
			// The search resumes after the inserted text, so replacing "a" with "aa" in "aa" gives
			// "aaaa" and stops. before must not be empty: an empty before with an empty after
			// never ends.
			i = s.indexOf(before, i + after.length());
		}

		return s;
	}
	
	public static String getCheckBoxPrefillValue(String fieldName) {
		Matcher m = Pattern.compile("TITLE_(.*)_\\[\\[(CAND.*|\\d.*_(CAN|START|HR)UDF|\\d+_QUA)\\]\\](_\\[\\[(.*)\\]\\])?").matcher(fieldName);
		
		String prefillValue = "";
		if(m.find()) {
			prefillValue = getFillTagValue(m.group());
		} else {
			// With no match, the trailing tag is taken from the whole field name.
			prefillValue = getFillTagValue(fieldName);
		}
		
		return prefillValue;
	}
	
	/**
	 * Manual run: reads a local PDF, lists its fillable fields, fills sample tags with a password
	 * and writes the result.
	 */
	public static void main(String[] args) throws Exception {		
		try
		{
			FileInputStream fis = new FileInputStream("c:\\temp\\e-signatureTEST.pdf");
			byte [] data = new byte[fis.available()];
			fis.read(data);
			fis.close();
			
			Vector<Vector<String>> filledVect = getFillableFields(data, null);
			
			Vector<String> tags = new Vector<String>();
			
			tags.add("[[FIRSTNAME]]~Jane");
			tags.add("[[LASTNAME]]~Doe");
			tags.add("[[COMPANY]]~Example Corp.");
			tags.add("[[ADDRESS1]]~100 Main Street");
			tags.add("[[ADDRESS2]]~Suite 100");
			tags.add("[[CITY]]~New York");
			tags.add("[[STATE]]~NY");
			tags.add("[[ZIPCODE]]~00000");
			tags.add("[[COUNTRY]]~USA");
			
			byte [] modified = replaceTags(data, tags, "PDF_PASSWORD");
			
			FileOutputStream fos = new FileOutputStream("c:\\temp\\fw9_changed.pdf");
			fos.write(modified);
			fos.flush();
			fos.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
