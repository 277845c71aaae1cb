/*
 * Loads RTF or plain-text bytes into a Swing styled document through an RTFEditorKit, bolds or
 * centers text found by case-insensitive search, and writes the result back as RTF or plain text.
 * The constructor must run first: it fills doc, which every other method reads. The kit is shared
 * by all instances through a static field. The constructor replaces the static editor pane on each
 * call, so alignCenter selects in the pane of the most recently built instance.
 */
package com.quaderia.shared;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.lang.reflect.Array;

import javax.swing.JEditorPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.rtf.RTFEditorKit;

public class RTFUtils {
	DefaultStyledDocument doc;
	static RTFEditorKit rtf;
	static JEditorPane editor;
	byte[] RTFText;
	/**
	 * Shared attribute set; the bold methods turn bold on in it and reuse it for each match.
	 */
	MutableAttributeSet attr = new SimpleAttributeSet();

	public RTFUtils(byte[] RTFByteArray, String RTFStr) {

		if (rtf == null)
			rtf = new RTFEditorKit();
		editor = new JEditorPane();
		editor.setEditorKit(rtf);

		RTFText = RTFByteArray;
		String RTFString = RTFStr;

		try {

			// RTFStr chooses the input format; a value other than "RTF" or "TEXT" leaves doc null.
			if (RTFString.compareTo("RTF") == 0) {

				ByteArrayInputStream in = new ByteArrayInputStream(RTFText);
				rtf.read(in, editor.getDocument(), 0);
				doc = (DefaultStyledDocument) (editor.getDocument());

				// nothing parsed from non-empty input: treat it as plain text
				if (doc.getLength() == 0
						&& Array.getLength(RTFText) != 0)
					RTFString = "TEXT";
			}

			// Reached both for "TEXT" and for RTF input that parsed to nothing; the bytes are
			// decoded with the platform default charset and appended as unstyled text after
			// whatever the kit read.
			if (RTFString.compareTo("TEXT") == 0) {
				StringReader reader = new StringReader(new String(RTFText));
				rtf.read(reader, editor.getDocument(), 0);
				doc = (DefaultStyledDocument) (editor.getDocument());
				doc.insertString(doc.getLength(), new String(RTFText), null);
			}

		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}

	/**
	 * Sample driver: reads an RTF file, centers the paragraph that holds a sample name, then
	 * writes the resulting RTF to a file and prints it.
	 */
	public static void main(String[] args) {
		String s = null;
		try {
			s = "Jane Sample \n ";
			FileInputStream fis = new FileInputStream("c:\\sample.rtf");
			byte[] b = new byte[fis.available()];
			fis.read(b);
			RTFUtils rtf = new RTFUtils(b, "RTF");
			rtf.alignCenter("Jane Sample");

			FileOutputStream out1 = new FileOutputStream("C:\\out1.rtf");
			out1.write(rtf.getRTFText().getBytes());
			out1.close();

			System.out.println(rtf.getRTFText());
		} catch (Exception e) {
		}
	}

	public String getPlainText() {
		try {
			return doc.getText(0, doc.getLength());
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		return null;
	}

	/**
	 * Writes the whole document back to RTF through the shared kit; returns null if writing fails.
	 */
	public String getRTFText() {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			rtf.write(out, doc, 0, doc.getLength());
			byte[] b = out.toByteArray();
			return new String(b);

		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		return null;
	}

	/**
	 * Each new search starts one character past the previous match start, so overlapping matches
	 * are bolded too; for example "aa" in "aaa" is bolded from 0 and from 1.
	 */
	public void boldAllOccurances(String s1) {

		try {
			int alen = s1.length();
			int found;

			StyleConstants.setBold(attr, true);

			found = findNext(s1, 0);
			while (found > -1) {
				doc.setCharacterAttributes(found, alen, attr, false);
				found = findNext(s1, found + 1);
			}
		} catch (Exception e) {
			System.out.println("Error in boldAllOccurances");
			e.printStackTrace(System.out);
		}
	}

	public void destroy() {

	}

	public void boldFirstOccurance(String s1) {
		int alen = s1.length();
		int found;

		StyleConstants.setBold(attr, true);

		found = findNext(s1, 0);
		if (found > -1) {
			doc.setCharacterAttributes(found, alen, attr, false);
			found = findNext(s1, found + 1);
		}
	}

	public void alignCenter(String s1) {
		// The range runs four characters past the match, and setParagraphAttributes replaces the
		// attributes of every paragraph that range touches with centered alignment.
		int alen = s1.length() + 4;
		int found;

		found = findNext(s1, 0);

		StyledEditorKit.AlignmentAction aa = new StyledEditorKit.AlignmentAction(
				"Align Centre", StyleConstants.ALIGN_CENTER);
		editor.select(found, found + alen);

		if (found > -1) {
			SimpleAttributeSet attr1 = new SimpleAttributeSet();
			StyleConstants.setAlignment(attr1, StyleConstants.ALIGN_CENTER);
			doc.setParagraphAttributes(found, alen, attr1, true);
		}
	}

	// case-insensitive search in the document text
	private int findNext(String s1, int startPoint) {
		// Re-reads the whole text on each call; if the read fails, the search runs over an empty
		// string.
		String matchString = "";
		try {
			matchString = doc.getText(0, doc.getLength());
		} catch (Exception e) {
		}

		matchString = matchString.toLowerCase();
		s1 = s1.toLowerCase();
		return matchString.indexOf(s1, startPoint);
	}
}
