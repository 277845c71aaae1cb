/*
 * Serializable description of one form field: name, value, label, type, options, selection, order
 * and flags.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class FormField implements Serializable {
    public String name;
    /** The original value. */
    public String value;
    public String displayname;
    public String defaultvalue;
    /** See JobProfileFieldType.java. */
    public int type;
    /** 0: not mandatory. 1: mandatory. */
    public int mandatory;
    /**
     * Option list, null unless the field offers a fixed set of items.
     */
    public String[] items = null;
    public String selecteditem;
    public Object property;
    public int order;
    /**
     * An int flag stored like mandatory: 0 or 1.
     */
    public int readonly;
}
