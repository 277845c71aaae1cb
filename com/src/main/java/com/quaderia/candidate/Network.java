/*
 * Describes a network by id, a bit-mask type and up to nine string parts, with an optional name.
 * The array constructor fills data1 to data9 from the values given, the copy constructor
 * duplicates every field, and getDisplayName prefers the name, otherwise joining the leading data
 * fields according to the type mask.
 */
package com.quaderia.candidate;

import java.io.Serializable;

public class Network implements Serializable {
    public long networkid;
    public int networkType;
    
    public String name;
    
    public String data1;
    public String data2;
    public String data3;
    public String data4;
    public String data5;
    public String data6;
    public String data7;
    public String data8;
    public String data9;
    
    /**
     * Status codes 0 to 3; nothing in this class reads them.
     */
    public static final int POSSIBLE = 0;
    public static final int JOINED = 1;
    public static final int QUITTED = 2;
    public static final int BLOCKED = 3;
    
    /**
     * Powers of two, so they combine with | into networkType without clashing; for example
     * EMPLOYER | STATE | CITY is 7.
     */
    public static final int EMPLOYER = 1;
    public static final int STATE = 2;
    public static final int CITY = 4;
    public static final int DEPARTMENT = 8;
    public static final int JOBTITLE = 16;
    public static final int ADDRESS = 32;
    
    public Network() {
    }
    
    public Network(long networkid, int networkType, String[] values) {
        this.networkid = networkid;
        this.networkType = networkType;
        // A null array leaves every data field null; a shorter array fills only the leading
        // fields, a null entry leaves its field null, and entries past the ninth are ignored.
        if(values == null)
            return;
        int length = values.length;
        if(length >= 1 && values[0] != null)
            this.data1 = values[0];
        if(length >= 2 && values[1] != null)
            this.data2 = values[1];
        if(length >= 3 && values[2] != null)
            this.data3 = values[2];
        if(length >= 4 && values[3] != null)
            this.data4 = values[3];
        if(length >= 5 && values[4] != null)
            this.data5 = values[4];
        if(length >= 6 && values[5] != null)
            this.data6 = values[5];
        if(length >= 7 && values[6] != null)
            this.data7 = values[6];
        if(length >= 8 && values[7] != null)
            this.data8 = values[7];
        if(length >= 9 && values[8] != null)
            this.data9 = values[8];
    }

    /**
     * Also copies name, which the array constructor never sets.
     */
    public Network(Network network) {
        this.data1 = network.data1;
        this.data2 = network.data2;
        this.data3 = network.data3;
        this.data4 = network.data4;
        this.data5 = network.data5;
        this.data6 = network.data6;
        this.data7 = network.data7;
        this.data8 = network.data8;
        this.data9 = network.data9;
        
        this.name = network.name;
        
        this.networkid = network.networkid;
        this.networkType = network.networkType;
    }
    
    public String getDisplayName() {
        String displayName = "";
        // A null or whitespace-only name falls back to the data fields; a non-blank name is
        // returned as is, untrimmed.
        if(name != null && name.trim().length() > 0)
            displayName = name;
        else {
            // networkType is a bit mask of the network parts; one data field per set bit
            switch(networkType) {
                case EMPLOYER:
                    // String.format writes a null data field as the text null.
                    displayName = String.format("%s", data1);
                    break;
                case EMPLOYER | STATE:
                case EMPLOYER | DEPARTMENT:
                    displayName = String.format("%s, %s", data1, data2);
                    break;
                // Each case joins as many data fields as its mask has bits, in data-field order:
                // for EMPLOYER | STATE | CITY, mask 7, the result is data1, data2, data3.
                case EMPLOYER | STATE | CITY:
                case EMPLOYER | STATE | DEPARTMENT:
                case EMPLOYER | DEPARTMENT | JOBTITLE:
                    displayName = String.format("%s, %s, %s", data1, data2, data3);
                    break;
                case EMPLOYER | STATE | CITY | DEPARTMENT:
                    displayName = String.format("%s, %s, %s, %s", data1, data2, data3, data4);
                    break;
                case EMPLOYER | STATE | CITY | DEPARTMENT | JOBTITLE:
                case EMPLOYER | STATE | CITY | DEPARTMENT | ADDRESS:
                case EMPLOYER | STATE | CITY | JOBTITLE | ADDRESS:
                    displayName = String.format("%s, %s, %s, %s, %s", data1, data2, data3, data4, data5);
                    break;
                // All six flags set, mask 63, joins data1 to data6.
                case EMPLOYER | STATE | JOBTITLE | DEPARTMENT | CITY | ADDRESS:
                    displayName = String.format("%s, %s, %s, %s, %s, %s", data1, data2, data3, data4, data5, data6);
                    break;
            }
        }
        // A mask matching no case, such as 0 or STATE alone, returns the empty string.
        return displayName;
    }
}
