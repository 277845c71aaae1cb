/*
 * Checks how Hilighter and SkillHilight wrap skill words in HTML markup: whole words only, matched
 * without regard to case, with signs in skill names taken literally and tags and attribute values
 * left alone. Skills come through a constructor or a setter. The markup comes from the preffix and
 * suffix fields or from setHilightFont.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import com.quaderia.candidate.SkillHilight;

public class HilighterTest {

    /**
     * The default markup that Hilighter wraps around each match.
     */
    private static final String P = "<span style='color:black;background:yellow'><b>";
    private static final String S = "</b></span>";

    @Test
    public void hilightsWholeSkillsOutsideTags() {
        Hilighter h = new Hilighter(new Vector<String>(Arrays.asList("Java", "C++", "SQL Server", "(R)")));
        // Worked: Java matches, but not the Java inside JavaScript or the class attribute. c++
        // matches C++ regardless of case, SQL Server spans two spaces, and the parentheses in (R)
        // match literally.
        assertEquals("<p class='java'>" + P + "Java" + S + " and " + P + "c++" + S + " with " + P + "SQL  Server" + S
                + ", not JavaScript " + P + "(R)" + S + "</p>",
                h.Hilight("<p class='java'>Java and c++ with SQL  Server, not JavaScript (R)</p>"));

        // Calls after this wrap matches in the new prefix and suffix.
        h.preffix = "<font color=red>";
        h.suffix = "</font>";
        assertEquals("<b><font color=red>JAVA</font></b>", h.Hilight("<b>JAVA</b>"));
    }

    @Test
    public void hilightsSkillsSetLaterWithSignsInTheirNames() {
        Hilighter h = new Hilighter();
        h.setSkillsVector(new Vector<String>(Arrays.asList("C#", "ASP.NET", "SQL Server", "US$")));
        // The dot in ASP.NET matches only a dot, so ASPXNET stays plain; US$ matches even though a
        // digit follows it.
        assertEquals(P + "C#" + S + " and " + P + "ASP.NET" + S + ", not ASPXNET, paid in " + P + "US$" + S + "5",
                h.Hilight("C# and ASP.NET, not ASPXNET, paid in US$5"));
        // A skill split across tags is not matched.
        assertEquals("<p>SQL</p><p>Oracle</p><p>Server</p>", h.Hilight("<p>SQL</p><p>Oracle</p><p>Server</p>"));
    }

    @Test
    public void skillHilightMarksTheCriteriaSkillsBetweenTags() {
        // Of the tilde-separated criteria, the words java and sql are marked wherever they stand
        // as whole words between tags.
        SkillHilight s = new SkillHilight("<p class='sql'>Java and SQL</p><b>sql server</b>", "java~1~2~sql~0~5");
        String red = "<span style='color:red;background:white'><b><I>";
        String end = "</I></b></span>";
        // Read from the two calls: background, color, then bold, underline and italic flags,
        // giving <b><I> here and <u> below.
        s.setHilightFont("white", "red", true, false, true);
        assertEquals("<p class='sql'>" + red + "Java" + end + " and " + red + "SQL" + end + "</p><b>" + red + "sql" + end
                + " server</b>", s.getProcessedDocument());

        SkillHilight v = new SkillHilight();
        v.setSource("<p>Java and SQL</p>");
        v.setCriteria(new Vector<String>(Arrays.asList("sql")));
        v.setHilightFont("yellow", "black", false, true, false);
        assertEquals("<p>Java and <span style='color:black;background:yellow'><u>SQL</u></span></p>", v.getProcessedDocument());
    }

    @Test
    public void skillHilightMarksTextWithoutTagsAndLeavesItsOwnMarkup() {
        String mark = "<span style='color:black;background:yellow'>";
        // Text without tags is marked too. With no style flags set, the mark has no bold or
        // italic, and the inserted span is not marked again, so only two spans appear.
        assertEquals(mark + "Java</span> and " + mark + "C</span>", new SkillHilight("Java and C", "java~1~2~c~0~5").getProcessedDocument());
    }
}
