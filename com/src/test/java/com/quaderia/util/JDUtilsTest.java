/*
 * Checks the static helpers of JDUtils and JDTimeZone. These cover HTML to text and back, XML and
 * HTML escaping, cookie reads, currency and rate tables built from an RSet, time-zone shifts and
 * names, and locale date formats with name and address clean-up. Each test feeds fixed input and
 * compares the exact output, spacing included.
 */
package com.quaderia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quaderia.recruiter.JDCurrency;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;

import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class JDUtilsTest {

    @Test
    public void turnsHtmlIntoTextAndBack() {
        // The opening p tag and every form of BR become <br>, and other tags are dropped while
        // their text is kept.
        assertEquals("<br>Hi<br>therebold<br>x", JDUtils.simpleHTMLToTexts_withBR("<p class='x'>Hi<br>there</p><b>bold</b><BR />x"));
        // Entities are decoded after the tags are removed, so &lt;b&gt; survives as the text <b>,
        // and &nbsp; becomes a space.
        assertEquals("A <b> & \"q\" end", JDUtils.simpleHTMLToText("<b>A &lt;b&gt; &amp; &quot;q&quot;</b>&nbsp;end"));
        // Brackets and quotes are escaped and newlines become <BR>. The word href in any case
        // becomes -, while HREFS is kept.
        assertEquals("&lt;a -=&quot;x&quot;&gt;<BR>- text, HREFS", JDUtils.txtToHTML("<a href=\"x\">\nHREF text, HREFS"));
        // Each carriage return gets <br> placed before it.
        assertEquals("a<br>\rb<br>\rc", JDUtils.breakIt("a\rb\rc"));
        // With both flags true, the text is wrapped in a Verdana div and a size-2 font tag.
        assertEquals("<div style='font-family: verdana,geneva,sans-serif;'><FONT size=2>&nbsp;</font></div>",
                JDUtils.fnc_getEditorInitialHTML("&nbsp;", true, true));
        assertEquals("", JDUtils.breakIt(null));
    }

    @Test(timeout = 10000)
    public void keepsLoneAmpersandsAndReplacesWithTextThatHoldsTheSearch() {
        // A & that does not start a known entity is left as it is; the timeout fails the test if
        // the call keeps looping.
        assertEquals("AT&T, Q&A and <b> &", JDUtils.simpleHTMLToText("AT&T, Q&A and &lt;b&gt; &"));
        // The replacement contains the search text, so the search must go on after each inserted
        // copy: a-b-c gives a--b--c.
        assertEquals("a--b--c", JDUtils.replaceStr("a-b-c", "-", "--"));
    }

    @Test
    public void escapesForXmlAndHtml() {
        // XML escaping turns ' into &apos;, while HTML escaping leaves it alone.
        assertEquals("a&lt;b&gt;&amp;&apos;&quot;", JDUtils.fnc_EscapeXML("a<b>&'\""));
        assertEquals("a&lt;b&gt;&amp;'&quot;", JDUtils.fnc_EscapeHTML("a<b>&'\""));
        assertEquals("<a>&\"", JDUtils.fnc_UnEscapeHTML("&lt;a&gt;&amp;&quot;"));
        // Space and the angle brackets become decimal references 32, 60 and 62.
        assertEquals("a&#32;b&#60;1&#62;", JDUtils.HTMLEntityEncode("a b<1>"));
        assertEquals("", JDUtils.fnc_EscapeXML(null));
    }

    @Test
    public void readsCookies() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // A request without cookies gives null, and so does a name that is not present.
        assertNull(JDUtils.getCookieValue(request, "lang"));
        request.setCookies(new Cookie("team", "7"), new Cookie("lang", "en_GB"));
        assertEquals("en_GB", JDUtils.getCookieValue(request, "lang"));
        assertNull(JDUtils.getCookieValue(request, "user"));
    }

    @Test
    public void buildsCurrencyAndRateTables() {
        JDCurrency usd = new JDCurrency(1, "Dollar", "$");
        JDCurrency eur = new JDCurrency(2, "Euro", "E");
        eur.defaultCurrency = true;
        eur.Selected = false;
        JDCurrency[] currencies = {usd, eur};
        // eur is the only currency marked default, so its id 2 and symbol E are returned. Id 3
        // matches no currency and gives an empty symbol.
        assertEquals(2, JDUtils.getDefaultCurrencyId(currencies));
        assertEquals("E", JDUtils.getDefaultCurrencySymbol(currencies));
        assertEquals("", JDUtils.getCurrencySymbol(3, currencies));

        // record fields: 1 name, 2 flag, 3 id, 4 "0" when a selected currency may take it
        RSet rates = new RSet(5);
        String[][] rows = {{"Week", "1", "119", "0"}, {"Month", "0", "120", "1"}};
        for (String[] row : rows) {
            Record r = new Record(5);
            for (int i = 0; i < 4; i++) {
                r.setField(i + 1, row[i]);
            }
            rates.add(r);
        }
        // Entries are {currencyId,rateId, label, label, flag}. The row whose field 2 is 1 goes to
        // the first table and the row with 0 to the second. The first table also holds entries
        // such as Hour with id 104 that the RSet does not contain.
        Vector[] tables = JDUtils.fillRateInfo(rates, currencies, true);
        assertEquals(8, tables[0].size());
        assertEquals("[1,119, $/Week, $/Week, 1]", Arrays.toString((String[]) tables[0].get(3)));
        assertEquals("[2,104, E/Hour, E/Hour, 0]", Arrays.toString((String[]) tables[0].get(4)));
        assertEquals("[1,120, $/Month, $/Month, 0]", Arrays.toString((String[]) tables[1].get(3)));
    }

    @Test
    public void shiftsTimeZonesAndNamesThem() {
        Date d = new Date(1719849600000L); // 07/01/2024 16:00 GMT
        // 570 minutes is 9 h 30 min, the shift this call applies for Kolkata at that instant;
        // fnc_toServerTime applies the opposite shift.
        assertEquals(570 * 60000L, JDUtils.fnc_toLocalTime(d, TimeZone.getTimeZone("Asia/Kolkata")).getTime() - d.getTime());
        assertEquals(-570 * 60000L, JDUtils.fnc_toServerTime(d, TimeZone.getTimeZone("Asia/Kolkata")).getTime() - d.getTime());
        // A null date gives null.
        assertNull(JDUtils.fnc_toTimezone(null, 1000));
        assertEquals("(GMT+09:00) Osaka, Sapporo, Tokyo, Seoul", JDTimeZone.getTimeZoneNameById("Asia/Tokyo"));
        assertEquals("IST", JDTimeZone.getTimeZoneIdByName("(GMT+05:30) Chennai, Kolkata, Mumbai, New Delhi"));
        // no exact label: the first zone with the same offset
        assertEquals("Asia/Hong_Kong", JDTimeZone.getTimeZoneIdByLabel("(GMT+08:00) Perth, WA"));
        // An unknown zone id gives an empty name.
        assertEquals("", JDTimeZone.getTimeZoneNameById("Mars/Base"));
    }

    @Test
    public void formatsDatesByLocaleAndCleansNames() {
        assertEquals("MM/dd/yyyy", JDUtils.dateFormat("en_US"));
        assertEquals("dd/MM/yyyy", JDUtils.dateFormat("en_GB"));
        // fixDate swaps month and day for en_GB.
        assertEquals("31/12/2024", JDUtils.fixDate("12/31/2024", "en_GB"));
        // Years count from 1900 and months from 0, so 124 and 6 mean year 2024, seventh month.
        Date july4 = new Date(124, 6, 4);
        // No leading zeros are written, and en_GB puts the day first.
        assertEquals("7/4/2024", JDUtils.DateToString1900(july4, "en_US"));
        assertEquals("4/7/2024", JDUtils.DateToString1900(july4, "en_GB"));
        assertArrayEquals(new String[] {"UK", "CA", "US", "IN"}, JDUtils.sortCountries(new String[] {"US", "CA", "UK", "IN"}, "en_GB"));
        assertEquals("31788", JDUtils.getRobotParseOption("en_GB"));
        // Surrounding spaces are trimmed, the last word becomes the surname and the words before
        // it the given names.
        assertArrayEquals(new String[] {"Mary Ann", "Smith"}, JDUtils.fn_getSplitNames("  Mary Ann Smith "));
        assertEquals("J. Smith", JDUtils.makeInitialed("John Smith"));
        // Dots and the + suffix are removed from the part before @gmail.com.
        assertEquals("JohnDoe@gmail.com", JDUtils.trimGmail("John.Doe+jobs@gmail.com"));
        // Only the part before the space is kept.
        assertEquals("SW1A", JDUtils.trimZipcodeUK("SW1A 1AA"));
        // Empty items between ~ signs are skipped, and an empty string gives null.
        assertArrayEquals(new String[] {"a", "b", "c"}, JDUtils.getTwiddleArray("a~b~~c"));
        assertNull(JDUtils.getTwiddleArray(""));
    }
}
