/*
 * Tests JSPFormValidation's string helpers by example: phone numbers reformatted per country,
 * tilde-separated skill and attribute lists turned into readable criteria, currency formatting and
 * category parsing. Expected strings are exact, doubled and trailing spaces included, so any
 * formatting change shows up here.
 */
package com.quaderia.JSPValidation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.quaderia.category.Category;

import org.junit.Test;

public class JSPFormValidationTest {

    private final JSPFormValidation v = new JSPFormValidation();

    @Test
    public void normalisesPhoneNumbersPerCountry() {
        // A leading US country code 1 is dropped, and for AU and SG the +61 and +65 prefixes go;
        // an AU number without its leading 0 gains one.
        assertEquals("(201) 555-0123", v.phoneConversion("1 (201) 555-0123", "US"));
        assertEquals("(02) 9876 5432", v.phoneConversion("+61 2 9876 5432", "AU"));
        assertEquals("0412 345 678", v.phoneConversion("412345678", "AU"));
        assertEquals("6123 4567", v.phoneConversion("+65 6123 4567", "SG"));
        assertEquals("2123 4567", v.phoneConversion("852 2123 4567", "HK"));
        // For AE the last four digits are split into pairs; with the 971 prefix that prefix is
        // kept and a trailing space follows.
        assertEquals("971 50 123 45 67 ", v.phoneConversion("971 50 123 4567", "AE"));
        assertEquals("04 123 45 67", v.phoneConversion("04 123 4567", "AE"));
        assertEquals("965 2222 3333", v.phoneConversion("+965 2222 3333", "KW"));
        assertEquals("444 55555", v.phoneConversion("44455555", "QA"));
        assertEquals("968 24123456", v.phoneConversion("+968 2412 3456", "OM"));
        assertEquals("63 2 2222222", v.phoneConversion("632-2222222", "PH"));
        // a country without rules keeps the number as typed; no number gives an empty one
        assertEquals("01234 56789", v.phoneConversion(" 01234 56789 ", "GB"));
        assertEquals("", v.phoneConversion(null, "US"));
    }

    @Test
    public void addsExtensionsAndStripsToDigits() {
        assertEquals("(201) 555-0123 Ext.12", v.phonePlusExtensionConversion("201-555-0123", "12", "US"));
        assertEquals("(02) 9876-5432 Ext.12", v.phonePlusExtensionConversion("+61 2 9876 5432", "12", "AU"));
        // The KW result has two spaces before Ext.
        assertEquals("965 2222 3333  Ext.12", v.phonePlusExtensionConversion("+965 2222 3333", "12", "KW"));
        assertEquals("01234 56789 Ext.12", v.phonePlusExtensionConversion("01234 56789", "12", "GB"));
        assertEquals("12015550123", v.phoneToNumber("+1 (201) 555-0123", "US"));
        assertEquals("+44 1234", v.phoneToNumber("+44 1234", "GB"));
    }

    @Test
    public void makesSkillAndAttributeCriteria() {
        // skill~connector(1: OR with the previous)~years~recent~without mapping
        String skills = "ORACLE~0~1.0~1~0~JAVA~1~2.0~0~1~SQL SERVER~0~0~0~0";
        // Skills joined with 1 share parentheses and the groups are ANDed; a multi-word skill is
        // quoted, and zero years leaves out the years clause.
        assertEquals("(ORACLE over 1.0 year(s) OR JAVA over 2.0 year(s)  w/oMapping ) AND(\"SQL SERVER\") ",
                v.makeSkillCriteria(skills));
        // Mode 0 writes recent for a recent flag of 1, and year or years by the count, here 1.0
        // and 2.0.
        assertEquals("(ORACLE recent  over 1.0 year  OR JAVA  over 2.0 years  w/oMapping ) AND(\"SQL SERVER\" ) ",
                v.makeSkillCriteria(skills, 0));
        // Mode 1 gives HTML: the quotes and the ampersand are escaped and, for this input, the
        // years clause is struck through in grey.
        assertEquals("(&quot;A&amp;B C&quot; <font color=#999999><s> over 1 year(s) </s></font> ) ",
                v.makeSkillCriteria("A&B C~0~1~0~0", 1));
        // Attribute items take four fields each (name, connector, years, recent flag), so Remote
        // joins with OR and shows no years.
        assertEquals("(\"Team Lead\" recent  over 1 year OR Remote  )", v.makeAttributeCriteria("Team Lead~0~1~1~Remote~1~0~0", 0));
        assertEquals("Null", v.makeSkillCriteria("ORACLE~0~many~0~0"));
    }

    @Test
    public void formatsCurrencyAndReadsTildeLists() {
        assertEquals("$1,234,567.50", v.formatCurrency(1234567.5f));
        assertEquals("1,234,567.50", v.formatCurrency(1234567.5f, 2));
        assertEquals("1,234", v.formatCurrency(1234.4f, 0));
        // Empty fields are kept, the trailing one included.
        assertArrayEquals(new String[] {"a", "", "b", ""}, v.split("a~~b~", '~'));
        String skills = "JAVA~0~2.5~0~0~C~1~3~1~0~SQL~0~1~0~1";
        // Years come from the third field of each five-field skill and connectors from the second:
        // 2.5, 3, 1 and 0, 1, 0.
        assertArrayEquals(new Float[] {2.5f, 3f, 1f}, v.getNumbersOfYears(skills));
        assertArrayEquals(new Integer[] {0, 1, 0}, v.getNumbersOfORs_Ands(skills));
        // skills joined with OR make one group
        assertArrayEquals(new String[] {"JAVA~0~2~0~0~C~1~3~0~0~", "SQL~0~1~0~1~", null}, v.getCriteriaSepreted(skills));
        assertArrayEquals(new Float[] {null}, v.getNumbersOfYears("JAVA~0~many~0~0"));
    }

    @Test
    public void parsesCategoriesWithTheirOwnSubcategories() {
        // id~subcategory ids~include not marked, per category
        Category[] c = v.getCategoriesSepreted("1~10,11~0~3~7~1");
        assertEquals(2, c.length);
        assertEquals(1, c[0].id);
        assertEquals(2, c[0].subcategories.length);
        assertEquals(3, c[1].id);
        assertEquals(1, c[1].include_not_marked);
        assertEquals(1, c[1].subcategories.length);
        assertEquals(7, c[1].subcategories[0].ID);
        // a category without subcategory ids is refused: nothing comes back
        assertEquals(0, v.getCategoriesSepreted("1~,~0").length);
    }
}
