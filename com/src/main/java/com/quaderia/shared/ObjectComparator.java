/*
 * Orders objects by the values of public fields named in a list, read through reflection. It
 * compares field by field until one differs. When all fields match and both objects are
 * SortableList instances, their IDs decide the order. getFieldValue boxes primitive fields and
 * turns null strings into empty ones, uppercased when case_insensitive is set, so compare can call
 * compareTo on any pair of values.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Comparator;

class ObjectComparator implements Comparator, Serializable {
    String[] field_names;
    boolean case_insensitive = false;

    /**
     * Uses getField, so only public fields, inherited ones included, are found; a missing or
     * inaccessible field comes back as a checked exception that compare rethrows as
     * ClassCastException.
     */
    private Object getFieldValue(String s, Object obj)
	throws IllegalAccessException, NoSuchFieldException {
	Field field = obj.getClass().getField(s);
	String typeName = field.getType().getName();
	// A null string becomes empty, so it sorts before any non-empty string; for example null
	// against "a" compares "" with "a" and gives a negative result.
	if (typeName.equals("java.lang.String")) {
	    if (field.get(obj) == null)
		return "";
	    if (case_insensitive)
		return ((String) field.get(obj)).toUpperCase();
	    return field.get(obj);
	}
	if (typeName.equals("int"))
	    return new Integer(field.getInt(obj));
	if (typeName.equals("long"))
	    return new Long(field.getLong(obj));
	if (typeName.equals("boolean"))
	    return new Boolean(field.getBoolean(obj));
	if (typeName.equals("byte"))
	    return new Byte(field.getByte(obj));
	if (typeName.equals("char"))
	    return new Character(field.getChar(obj));
	if (typeName.equals("double"))
	    return new Double(field.getDouble(obj));
	if (typeName.equals("float"))
	    return new Float(field.getFloat(obj));
	if (typeName.equals("short"))
	    return new Short(field.getShort(obj));
	return field.get(obj);
    }

    public ObjectComparator(String[] strings,
			    boolean case_insensitive_param) {
	field_names = strings;
	case_insensitive = case_insensitive_param;
    }

    public int compare(Object first, Object second) {
	for (int i = 0; i < field_names.length; i++) {
	    int result;
	    try {
		Object firstValue = getFieldValue(field_names[i], first);
		Object secondValue = getFieldValue(field_names[i], second);
		// Only non-String object fields can still be null here; a null value sorts first, and two
		// nulls count as equal so the next field decides.
		if (firstValue == null || secondValue == null)
		    result = firstValue == null
			? (secondValue == null ? 0 : -1) : 1;
		else
		    result = ((Comparable) firstValue).compareTo(secondValue);
	    } catch (IllegalAccessException illegalaccessexception) {
		throw new ClassCastException("Can not access field named "
					     + field_names[i]);
	    } catch (NoSuchFieldException nosuchfieldexception) {
		throw new ClassCastException("Field named "
					     + field_names[i]
					     + " does not exist");
	    }
	    if (result != 0)
		return result;
	}
	// fields are equal: fall back to the list IDs
	if (first instanceof SortableList
	    && second instanceof SortableList) {
	    long firstId = ((SortableList) first).getID();
	    long secondId = ((SortableList) second).getID();
	    if (firstId == secondId)
		return 0;
	    if (firstId > secondId)
		return 1;
	    return -1;
	}
	return 0;
    }
}
