import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class JDUtilTest {

    private static Locale locale;

    // week days are read with the default locale's names
    @BeforeClass
    public static void english() {
        locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @AfterClass
    public static void restore() {
        Locale.setDefault(locale);
    }

    /**
     * Parsed in the default time zone, like the shift and week bounds built from it.
     */
    private static Date at(String s) throws Exception {
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(s);
    }

    // a shift of the week from week_begin to week_end, working on the given days
    private static boolean works(String from, String to, String days, String weekBegin, String weekEnd) throws Exception {
        // The shift runs from 08:00 on its first day to 17:00 on its last, and the week from
        // 00:00:00 to 23:59:59.
        return JDUtil.checkJobShiftBetween("1", from + " 08:00:00", to + " 17:00:00", days,
                at(weekBegin + " 00:00:00"), at(weekEnd + " 23:59:59"), null);
    }

    @Test
    public void makesReadableSkillCriteria() {
        assertEquals("(ORACLE over 1.0 year(s) OR JAVA over 2.0 year(s)  w/oMapping ) AND(C++ over 3.0 year(s) OR C over 4.0 year(s) )"
                + " AND(MYSQL over 5.0 year(s)  w/oMapping ) ",
                JDUtil.makeSkillCriteria("ORACLE~0~1.0~1~0~JAVA~1~2.0~0~1~C++~2~3.0~1~0~C~1~4.0~1~0~MYSQL~2~5.0~1~1"));
        // Years that are not a number make the whole criteria "Null".
        assertEquals("Null", JDUtil.makeSkillCriteria("ORACLE~0~many~0~0"));
    }

    @Test
    public void convertsBetweenTimeZones() throws Exception {
        SimpleDateFormat ny = new SimpleDateFormat("MM/dd/yyyy HH:mm");
        ny.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        Date noon = ny.parse("07/01/2024 12:00");
        // Noon EDT is 16:00 UTC, which is 01:00 the next day in Tokyo (UTC+9).
        assertEquals("07/02/2024 01:00 JST", JDUtil.convertTimeByTimeZone(noon, "Asia/Tokyo", "MM/dd/yyyy HH:mm z"));
        // New York time shown as Los Angeles time: three hours earlier
        assertEquals(-3 * 3600000L, JDUtil.fnc_toLocalTimeById(noon, "America/Los_Angeles").getTime() - noon.getTime());
        assertNull(JDUtil.convertTimeByTimeZone(null, "Asia/Tokyo", "HH:mm"));
    }

    @Test
    public void tellsWhetherACyclicShiftWorksInTheWeek() throws Exception {
        // week Sunday 07/07/2024 to Saturday 07/13/2024
        assertTrue(works("07/01/2024", "07/31/2024", "MO", "07/07/2024", "07/13/2024"));
        // The shift Monday 07/08 to Wednesday 07/10 lies inside the week: Monday counts, Friday
        // does not.
        assertTrue(works("07/08/2024", "07/10/2024", "MO,TU", "07/07/2024", "07/13/2024"));
        assertFalse(works("07/08/2024", "07/10/2024", "FR", "07/07/2024", "07/13/2024"));
        // starting in the week on Thursday, ending in the week on Tuesday
        assertTrue(works("07/11/2024", "07/31/2024", "FR", "07/07/2024", "07/13/2024"));
        assertFalse(works("07/11/2024", "07/31/2024", "MO", "07/07/2024", "07/13/2024"));
        // The shift ends Tuesday 07/09, so only its Sunday to Tuesday fall in the week.
        assertTrue(works("07/01/2024", "07/09/2024", "MO", "07/07/2024", "07/13/2024"));
        assertFalse(works("07/01/2024", "07/09/2024", "WE", "07/07/2024", "07/13/2024"));
        // a shift that is not cyclic always counts
        assertTrue(JDUtil.checkJobShiftBetween("0", null, null, null, null, null, null));
    }

    @Test
    public void shiftDaysCountAcrossTheEndOfTheWeekDayList() throws Exception {
        // week Wednesday 07/10/2024 to Tuesday 07/16/2024; shift Friday 07/12 to Monday 07/15
        assertTrue(works("07/12/2024", "07/15/2024", "FR", "07/10/2024", "07/16/2024"));
        // The shift covers Friday to Monday only, so Wednesday is out even though the week starts
        // on one.
        assertTrue(works("07/12/2024", "07/15/2024", "MO", "07/10/2024", "07/16/2024"));
        assertFalse(works("07/12/2024", "07/15/2024", "WE", "07/10/2024", "07/16/2024"));
        // shift from Monday 07/15 on: its Monday is in the week, its Wednesday is not
        assertTrue(works("07/15/2024", "07/31/2024", "WE,MO", "07/10/2024", "07/16/2024"));
        assertFalse(works("07/15/2024", "07/31/2024", "WE", "07/10/2024", "07/16/2024"));
    }
}
