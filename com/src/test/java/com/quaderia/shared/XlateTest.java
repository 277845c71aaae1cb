package com.quaderia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class XlateTest {

    @Test
    public void separatesDatesAndMarksBulletsAndDropsCopyrightYears() {
        assertEquals("Worked Jan 2004 Present\n\r\n-Java developer\n- SQL\nCopyright Acme",
                Xlate.process("Worked Jan 2004Present\n?Java developer\n- SQL\nCopyright 1999-2004 Acme"));
        assertEquals("\r\n-Lead, 2001 to 2003", Xlate.process("\u2022Lead, 2001 to 2003"));
        assertNull(Xlate.process(null));
    }
}
