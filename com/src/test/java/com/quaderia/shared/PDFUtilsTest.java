/*
 * Builds small AcroForm PDFs in memory with iText, runs PDFUtils on them and reads the results
 * back through AcroFields. form() resets the static row counter and hands the writer to a lambda.
 * Each of that lambda's calls to text, check and radio takes the next box from box(), so fields
 * are laid out top to bottom in the order they are added. Only fields whose names start with
 * TITLE_ are treated as fillable. The tests also pin down how [[TAG]] parts of names and values
 * are found, translated and written back. One test reaches the bean's non-public
 * getPDFSignatureType by reflection.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.Vector;

import org.junit.Test;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfFormField;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.RadioCheckField;
import com.itextpdf.text.pdf.TextField;
import com.quaderia.recruiter.RecruiterEJBClass;

public class PDFUtilsTest {

    /**
     * The lambda type that form() calls once with its writer; declaring Exception lets lambdas
     * call the throwing helpers directly.
     */
    private interface Fields {
        void add(PdfWriter w) throws Exception;
    }

    /**
     * Number of boxes handed out since form() last reset it.
     */
    private static int row;

    /**
     * Each call moves one 25-unit row down the page: row 1 gives the box from (40, 775) to (240,
     * 795) and row 2 the box from (40, 750) to (240, 770), so the boxes never overlap.
     */
    private static Rectangle box() {
        row++;
        return new Rectangle(40, 800 - 25 * row, 240, 820 - 25 * row);
    }

    /** A one-page PDF form with the fields that the lambda adds, in tab order. */
    private static byte[] form(Fields fields) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document();
        PdfWriter w = PdfWriter.getInstance(doc, out);
        doc.open();
        // The paragraph gives the page content; iText will not close a document that has no pages.
        doc.add(new Paragraph("Form"));
        // Reset before the lambda runs, so that the first field of every form sits in the top row.
        row = 0;
        fields.add(w);
        doc.close();
        return out.toByteArray();
    }

    private static void text(PdfWriter w, String name, String value, int options) throws Exception {
        TextField f = new TextField(w, box(), name);
        f.setText(value);
        // An option flag such as TextField.REQUIRED is what getFillableFields reports as 1 in the
        // third column of a row; with no flags the column is 0.
        f.setOptions(options);
        w.addAnnotation(f.getTextField());
    }

    private static void check(PdfWriter w, String name, String on, boolean checked) throws Exception {
        // on is the export value: a checked box reads back as that name and an unchecked one as
        // Off, as the assertions below show.
        RadioCheckField f = new RadioCheckField(w, box(), name, on);
        f.setChecked(checked);
        w.addAnnotation(f.getCheckField());
    }

    private static void radio(PdfWriter w, String name, String chosen, String... options) throws Exception {
        // One parent field carries the name and the value; the kids are unnamed widgets that each
        // export one option, and when chosen is null the group has no value.
        PdfFormField group = PdfFormField.createRadioButton(w, true);
        group.setFieldName(name);
        if (chosen != null)
            group.setValueAsName(chosen);
        for (String o : options) {
            RadioCheckField f = new RadioCheckField(w, box(), null, o);
            f.setChecked(o.equals(chosen));
            group.addKid(f.getRadioField());
        }
        w.addAnnotation(group);
    }

    private static byte[] encrypt(byte[] pdf, String ownerPassword) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PdfStamper s = new PdfStamper(new PdfReader(pdf), out);
        // There is no user password and only printing is allowed, so the file opens without a
        // password, but getFillableFields refuses it unless it is given the owner password.
        s.setEncryption(null, ownerPassword.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
        s.close();
        return out.toByteArray();
    }

    private static AcroFields fields(byte[] pdf) throws Exception {
        // Reads the fields of an unencrypted PDF; encrypted results are read with their password
        // instead.
        return new PdfReader(pdf).getAcroFields();
    }

    private static Vector<String> vector(String... items) {
        return new Vector<String>(Arrays.asList(items));
    }

    /** RecruiterEJBClass.getPDFSignatureType, which the attachment methods call on onboarding PDFs. */
    private static int signatureType(byte[] pdf) throws Exception {
        // getDeclaredMethod and setAccessible reach the method despite its access modifier; the
        // null argument is the password.
        Method m = RecruiterEJBClass.class.getDeclaredMethod("getPDFSignatureType", byte[].class, String.class);
        m.setAccessible(true);
        return (Integer) m.invoke(new RecruiterEJBClass(), pdf, null);
    }

    private static String refusal(byte[] pdf, String password) {
        try {
            PDFUtils.getFillableFields(pdf, password);
        } catch (Exception e) {
            // The simple class name is kept so that tests can tell a BadPasswordException from a
            // plain Exception.
            return e.getClass().getSimpleName() + ": " + e.getMessage();
        }
        fail("accepted");
        return null;
    }

    @Test
    public void fillsTheTitleFieldsOfAnESignatureForm() throws Exception {
        byte[] pdf = form(w -> {
            // Only the two TITLE_ fields are listed, each with the prefix dropped, as rows of
            // name, value and mandatory flag; Office use stays out.
            text(w, "TITLE_First Name", "Jane", TextField.REQUIRED);
            text(w, "Office use", "x", 0);
            text(w, "TITLE_SIGNATURE_Employee", "", 0);
        });
        assertEquals("[[First Name, Jane, 1], [SIGNATURE_Employee, , 0]]",
                PDFUtils.getFillableFields(pdf, null).toString());

        Vector<Vector<String>> values = new Vector<Vector<String>>();
        values.add(vector("First Name", "John"));
        values.add(vector("SIGNATURE_Employee", "J. Doe"));
        // Values are matched by the name without TITLE_, and a field that the values do not name
        // keeps its own value, as Office use shows.
        byte[] filled = PDFUtils.replaceFillableFields(pdf, values, null);
        assertEquals("[[First Name, John, 1], [SIGNATURE_Employee, J. Doe, 0]]",
                PDFUtils.getFillableFields(filled, null).toString());
        assertEquals("x", fields(filled).getField("Office use"));

        // the bean's e-signature type: 2 with a SIGNATURE_ field, 1 without, 0 for a form it cannot read
        assertEquals(2, signatureType(pdf));
        assertEquals(1, signatureType(form(w -> text(w, "TITLE_Name", "", 0))));
        assertEquals(0, signatureType(form(w -> text(w, "Name", "", 0))));
    }

    @Test
    public void passwordProtectedFormsNeedTheirPassword() throws Exception {
        // The encrypted form has to be passed with its password to each PDFUtils call, and the
        // filled output stays encrypted, so it is also read with the password.
        byte[] pdf = encrypt(form(w -> {
            text(w, "TITLE_City", "", 0);
            text(w, "Address", "[[CITY]], [[STATE]]", 0);
        }), "PDF_PASSWORD");
        assertEquals("[[City, , 0]]", PDFUtils.getFillableFields(pdf, "PDF_PASSWORD").toString());
        Vector<Vector<String>> values = new Vector<Vector<String>>();
        values.add(vector("City", "Boston"));
        byte[] filled = PDFUtils.replaceFillableFields(pdf, values, "PDF_PASSWORD");
        // Each tag entry is the tag, a tilde and its replacement; the tags are replaced inside the
        // text of field values.
        filled = PDFUtils.replaceTags(filled, vector("[[CITY]]~Boston", "[[STATE]]~MA"), "PDF_PASSWORD");
        AcroFields f = new PdfReader(filled, "PDF_PASSWORD".getBytes()).getAcroFields();
        // The stripped name City from the list is written back to the full field TITLE_City.
        assertEquals("Boston", f.getField("TITLE_City"));
        assertEquals("Boston, MA", f.getField("Address"));

        // With no password the owner-password check fails, and a wrong password fails as a bad
        // user password.
        assertEquals("BadPasswordException: PdfReader not opened with owner password", refusal(pdf, null));
        assertEquals("BadPasswordException: Bad user password", refusal(pdf, "wrong"));
        assertEquals(0, signatureType(pdf));
    }

    @Test
    public void formWithoutTitleFieldsIsNotFillable() throws Exception {
        // A form with no TITLE_ field is refused with a plain Exception by both readers.
        byte[] pdf = form(w -> text(w, "Name", "", 0));
        assertEquals("Exception: PDF IS NOT FILLABLE!", refusal(pdf, null));
        try {
            PDFUtils.getFillableFormFields(pdf, null);
            fail("accepted");
        } catch (Exception e) {
            assertEquals("PDF IS NOT FILLABLE!", e.getMessage());
        }
    }

    @Test
    @SuppressWarnings("rawtypes")
    public void fieldsOfPageTenComeAfterThoseOfPageTwo() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document();
        PdfWriter w = PdfWriter.getInstance(doc, out);
        doc.open();
        // Ten pages are built by hand, with fields only on pages 2 and 10, so the page order can
        // be checked across a two-digit page number.
        for (int page = 1; page <= 10; page++) {
            doc.add(new Paragraph("Page " + page));
            if (page == 2 || page == 10)
                text(w, "TITLE_Page " + page, "", 0);
            doc.newPage();
        }
        doc.close();
        byte[] pdf = out.toByteArray();
        assertEquals("[[Page 2, , 0], [Page 10, , 0]]", PDFUtils.getFillableFields(pdf, null).toString());
        TreeMap<String, Vector> form = PDFUtils.getFillableFormFields(pdf, null);
        // Character 255 separates the ordering number from the full field name in each key.
        String sep = String.valueOf((char) 255);
        // The number grows with the page, 200000 for page 2 and 1000000 for page 10; compared as
        // plain strings, 1000000 would sort first, so this pins the page order of the map's keys.
        assertEquals("[200000" + sep + "TITLE_Page 2, 1000000" + sep + "TITLE_Page 10]", form.keySet().toString());
    }

    @Test
    public void replacesTagsInTextRadioAndCheckboxFields() throws Exception {
        byte[] pdf = form(w -> {
            text(w, "Greeting", "Dear [[FIRSTNAME]] [[LASTNAME]],", 0);
            check(w, "TITLE_Status_1_[[CANDMARITALSTATUS]]", "Single", false);
            check(w, "TITLE_Status_2_[[CANDMARITALSTATUS]]", "Married", false);
            radio(w, "TITLE_Gender_x_[[CANDPRGENDER]]", null, "Male", "Female");
        });
        // The tag values go through the dictionary first, so 5 becomes Married and F becomes
        // Female, and the box or option with that export value is set while the other boxes read
        // Off.
        byte[] out = PDFUtils.replaceTags(pdf, vector("[[FIRSTNAME]]~Jane", "[[LASTNAME]]~Doe",
                "[[CANDMARITALSTATUS]]~5", "[[CANDPRGENDER]]~F"));
        AcroFields f = fields(out);
        assertEquals("Dear Jane Doe,", f.getField("Greeting"));
        // Field names keep their tags; only the values change.
        assertEquals("Off", f.getField("TITLE_Status_1_[[CANDMARITALSTATUS]]"));
        assertEquals("Married", f.getField("TITLE_Status_2_[[CANDMARITALSTATUS]]"));
        assertEquals("Female", f.getField("TITLE_Gender_x_[[CANDPRGENDER]]"));
    }

    @Test
    public void findsUdfTagsInValuesAndInRadioAndCheckboxNames() throws Exception {
        byte[] pdf = form(w -> {
            text(w, "Shift", "[[7_JOBUDF]] and [[12_CANUDF]]", 0);
            text(w, "Name", "[[FIRSTNAME]]", 0);
            check(w, "TITLE_Skills_1_[[3_CANUDF]]", "Java", false);
            radio(w, "TITLE_Shift_Pref_[[8_STARTUDF]]", null, "Day", "Night");
        });
        // UDF tags are collected from text values and from checkbox and radio names, in field
        // order rather than sorted; [[FIRSTNAME]] has no UDF and is left out.
        assertEquals("[[[7_JOBUDF]], [[12_CANUDF]], [[3_CANUDF]], [[8_STARTUDF]]]",
                PDFUtils.getUDFTags(pdf).toString());
    }

    @Test
    public void readsTheFieldsToWriteBackByTag() throws Exception {
        byte[] pdf = form(w -> {
            text(w, "TITLE_First Name_[[CANDFIRSTNAME]]", "Jane", 0);
            text(w, "TITLE_Years_[[3_QUA]]", "5", 0);
            check(w, "TITLE_Skills_[[12_CANUDF]]_[[Java]]", "Java", true);
            check(w, "TITLE_Skills_[[12_CANUDF]]_[[SQL]]", "SQL", true);
            check(w, "TITLE_Langs_[[4_QUA]]_[[EN]]", "EN", true);
            check(w, "TITLE_Langs_[[4_QUA]]_[[FR]]", "FR", true);
            radio(w, "TITLE_Gender_[[CANDPRGENDER]]", "Female", "Male", "Female");
            text(w, "Notes", "x", 0);
        });
        // Each TITLE_ field is keyed by the first tag in its name, in the TreeMap's string order,
        // and Notes is left out.
        TreeMap<String, FormField> back = PDFUtils.getWritableBackFields(pdf);
        assertEquals("[[[12_CANUDF]], [[3_QUA]], [[4_QUA]], [[CANDFIRSTNAME]], [[CANDPRGENDER]]]",
                back.keySet().toString());
        // The checked boxes of a CANUDF tag join their options between tildes, while those of a
        // QUA tag are joined with a comma and a space.
        assertEquals("~Java~SQL~", back.get("[[12_CANUDF]]").value);
        assertEquals("EN, FR", back.get("[[4_QUA]]").value);
        assertEquals("Jane", back.get("[[CANDFIRSTNAME]]").value);
        assertEquals("Female", back.get("[[CANDPRGENDER]]").value);
    }

    @Test
    public void theCheckedBoxOfACandidateTagIsWrittenBack() throws Exception {
        byte[] pdf = form(w -> {
            // For these candidate tags the value written back is the export value of the one
            // checked box, not a list.
            check(w, "TITLE_Status_[[CANDMARITALSTATUS]]_[[Single]]", "Single", true);
            check(w, "TITLE_Status_[[CANDMARITALSTATUS]]_[[Married]]", "Married", false);
            check(w, "TITLE_Gender_[[CANDPRGENDER]]_[[Male]]", "Male", false);
            check(w, "TITLE_Gender_[[CANDPRGENDER]]_[[Female]]", "Female", true);
        });
        TreeMap<String, FormField> back = PDFUtils.getWritableBackFields(pdf);
        assertEquals("Single Female", back.get("[[CANDMARITALSTATUS]]").value + " " + back.get("[[CANDPRGENDER]]").value);
    }

    @Test
    @SuppressWarnings("rawtypes")
    public void groupsFormFieldsByTitleAndWritesThemBack() throws Exception {
        byte[] pdf = form(w -> {
            text(w, "TITLE_First Name_[[CANDFIRSTNAME]]", "Jane", TextField.REQUIRED);
            check(w, "TITLE_Skills_2_[[12_CANUDF]]", "SQL", false);
            check(w, "TITLE_Skills_1_[[12_CANUDF]]", "Java", true);
            text(w, "TITLE_Remarks", "", TextField.MULTILINE);
            text(w, "Notes", "x", 0);
        });
        // Fields are grouped under TITLE_ plus the next part of the name, and the keys are ordered
        // by their position number; Notes has no TITLE_ and is not grouped.
        TreeMap<String, Vector> form = PDFUtils.getFillableFormFields(pdf, null);
        String sep = String.valueOf((char) 255);
        assertEquals("[100000" + sep + "TITLE_First Name, 100002" + sep + "TITLE_Skills, 100003" + sep + "TITLE_Remarks]",
                form.keySet().toString());
        FormField name = (FormField) form.get("100000" + sep + "TITLE_First Name").get(0);
        // REQUIRED makes mandatory 1.
        assertEquals(1, name.mandatory);
        assertEquals(AcroFields.FIELD_TYPE_TEXT, name.type);
        Vector skills = form.get("100002" + sep + "TITLE_Skills");
        // Inside a group the fields are sorted by name, so Skills_1 comes first even though it was
        // added second; the unchecked box reads Off.
        FormField java = (FormField) skills.get(0);
        FormField sql = (FormField) skills.get(1);
        assertEquals("TITLE_Skills_1_[[12_CANUDF]] Java TITLE_Skills_2_[[12_CANUDF]] Off",
                java.name + " " + java.value + " " + sql.name + " " + sql.value);
        assertEquals(9, ((FormField) form.get("100003" + sep + "TITLE_Remarks").get(0)).type);

        // Edits made to the FormField objects in the map are what replaceFormFillableFields writes
        // into the PDF; Notes is outside the map and keeps its value.
        name.value = "John";
        java.value = "Off";
        sql.value = "SQL";
        AcroFields f = fields(PDFUtils.replaceFormFillableFields(pdf, form, null));
        assertEquals("John", f.getField("TITLE_First Name_[[CANDFIRSTNAME]]"));
        assertEquals("Off", f.getField("TITLE_Skills_1_[[12_CANUDF]]"));
        assertEquals("SQL", f.getField("TITLE_Skills_2_[[12_CANUDF]]"));
        assertEquals("x", f.getField("Notes"));
    }

    @Test
    public void dictionaryMapsTagValuesBothWays() {
        // jdToPDF turns a stored code into the value a form shows and pdfToJD turns it back, each
        // looked up by tag.
        assertEquals("Married", PDFUtils.jdToPDF("[[CANDMARITALSTATUS]]", "5"));
        assertEquals("5", PDFUtils.pdfToJD("[[CANDMARITALSTATUS]]", "Married"));
        assertEquals("HeadOfHouseHold", PDFUtils.jdToPDF("[[CANDPRSTATEMARITALSTATUS]]", "N"));
        assertEquals("1", PDFUtils.pdfToJD("[[CANDPRNOFEDTAX]]", "EXEMPT"));
        // values and tags outside the dictionary pass unchanged
        assertEquals("Q", PDFUtils.jdToPDF("[[CANDPRGENDER]]", "Q"));
        assertEquals("NY", PDFUtils.pdfToJD("[[STATE]]", "NY"));
    }

    @Test
    public void fillTagIsThePartAfterTheThirdUnderscoreOutsideTags() {
        // Only underscores outside [[ ]] are counted. In TITLE_Pay_Rate_[[12_CANUDF]] the third
        // one follows Rate, which leaves the tag. TITLE_Rate_[[12_CANUDF]] has only two, so the
        // result is empty. Everything after the third underscore, further tags included, is kept
        // whole.
        assertEquals("[[12_CANUDF]]", PDFUtils.getFillTagValue("TITLE_Pay_Rate_[[12_CANUDF]]"));
        assertEquals("[[CANDPRGENDER]]_[[M]]", PDFUtils.getFillTagValue("TITLE_Gender_x_[[CANDPRGENDER]]_[[M]]"));
        assertEquals("", PDFUtils.getFillTagValue("TITLE_Rate_[[12_CANUDF]]"));
    }
}
