/*
 * Keeps one process-wide table from candidate id to an integer mainDB id, which callers load with
 * fill and check with needRefill to decide when to reload it.
 */
package com.quaderia.shared;

import java.util.Hashtable;

public class MainDBCache
{
    public MainDBCache()
    {
    }

    public static int getMainDBID(long candidateId)
    {
        // Keys must be Long and values Integer, matching the boxing and cast here; an id absent
        // from the table yields 0.
        Integer mainDBID = (Integer)mainDBHash.get(new Long(candidateId));
        return mainDBID == null ? 0 : mainDBID.intValue();
    }

    public static void fill(Hashtable hashtable)
    {
        mainDBHash = hashtable;
        lastFilled = System.currentTimeMillis();
    }

    // refill when empty or older than one hour
    public static boolean needRefill()
    {
        if(mainDBHash != null && mainDBHash.size() != 0)
        {
            if(System.currentTimeMillis() > lastFilled + 0x36ee80L)
                return true;
            else
                return false;
        } else
        {
            return true;
        }
    }

    private static Hashtable mainDBHash = new Hashtable();
    private static long lastFilled = 0L;

}
