/*
 * Serializable bean that holds one configuration entry as three strings: a category, a value and a
 * description. Each field is read and written only through its getter and setter, with no checks
 * or defaults.
 */
package com.quaderia.vms;

import java.io.Serializable;

public class VmsConfig implements Serializable {
	private String category;
	private String value;
	private String description;

    /* Getters/Setters */
	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
