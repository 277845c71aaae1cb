/*
 * Extracts plain text from Word documents held in a file or a byte array. Each getText first opens
 * the data as an OLE2 file system and lets ExtractorFactory pick an extractor. When POI rejects
 * the data as Office Open XML, it reopens the same source as a .docx with XWPFWordExtractor, and
 * any other failure is printed and rethrown. main is a command-line check that reads a file into
 * memory and prints its text and the elapsed milliseconds.
 */
package com.quaderia.shared;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.poifs.filesystem.OfficeXmlFileException;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

public class WordExtractor {
	public WordExtractor() {
	}

	public static void main(String[] args) throws IOException {
		if (args.length == 0) {
			System.err.println("Use:");
			System.err
					.println("   java org.apache.poi.hwpf.extractor.WordExtractor <filename>");
			System.exit(1);
		}

		try {
			long time = System.currentTimeMillis();
			FileInputStream fis = new FileInputStream(args[0]);
			// The whole file is read into memory so that the byte[] overload of getText can parse
			// it.
			byte fileBytes[] = new byte[fis.available()];
			fis.read(fileBytes);
			fis.close();

			System.out.println(getText(fileBytes));
			time = System.currentTimeMillis() - time;
			System.out.println("time elapsed=" + time);

		}

		catch (Exception exep) {
			exep.printStackTrace(System.out);
		}
	}

	
	public static String  getText(String fileName) throws Exception{
		FileInputStream fis = null;
		String tmp="";
		try{
					fis = new FileInputStream(fileName);
					
					POIFSFileSystem poiFS = new POIFSFileSystem(fis);					
					org.apache.poi.extractor.POITextExtractor extractor =
                        ExtractorFactory.createExtractor(poiFS);					
					
					tmp = extractor.getText();
					fis.close();
					fis = null;
					return tmp;					
				} catch(Exception poiError){
					// Close failures are swallowed, including when the stream was never opened, so
					// the original error is the one that gets handled.
					try{
						fis.close();
					}catch(Exception exep){			
					}
					
					// OfficeXmlFileException marks input that is OOXML rather than OLE2, so the
					// file is opened afresh for the .docx path because the first stream is already
					// closed.
					if(poiError instanceof OfficeXmlFileException){
						// Try extract Text from Docx(*.docx)
						try{
							FileInputStream fis2  = new FileInputStream(fileName);
							XWPFDocument docx = new XWPFDocument(fis2);
							XWPFWordExtractor ext = new XWPFWordExtractor(docx);
							tmp = ext.getText();
							fis2.close();
							fis2 = null;
							return tmp;
							
						}catch(Exception docxException ){
							docxException.printStackTrace(System.out);
							throw docxException;
						}
					}
					poiError.printStackTrace(System.out);
					throw poiError;
				}
	
	}
	
	public static String getText(byte[] inputBytes) throws Exception{
		String tmp="";
		ByteArrayInputStream fis = null;		
		try{
					fis = new ByteArrayInputStream(inputBytes);					
					POIFSFileSystem poiFS = new POIFSFileSystem(fis);					
					org.apache.poi.extractor.POITextExtractor extractor =
                        ExtractorFactory.createExtractor(poiFS);					
					tmp = extractor.getText();
					fis.close();
					fis = null;
					return tmp;					
				} catch(Exception poiError){
					try{
						fis.close();
					}catch(Exception exep){			
					}
					
					if(poiError instanceof OfficeXmlFileException){
						// Try extract Text from Docx(*.docx)
						try{
							// A new stream over the same bytes is needed because the first one was
							// consumed and closed.
							ByteArrayInputStream fis2  = new ByteArrayInputStream(inputBytes);
							XWPFDocument docx = new XWPFDocument(fis2);
							XWPFWordExtractor ext = new XWPFWordExtractor(docx);
							tmp = ext.getText();
							fis2.close();
							fis2 = null;
							return tmp;
						
						}catch(Exception docxException ){
							throw docxException;
						}
					}else{
						poiError.printStackTrace();
						throw poiError;
					}
				}
	}
}
