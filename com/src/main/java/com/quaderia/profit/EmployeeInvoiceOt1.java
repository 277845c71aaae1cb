/*
 * A serializable type with no fields or methods of its own.
 */
package com.quaderia.profit;

import java.io.Serializable;

@SuppressWarnings("serial")
public class EmployeeInvoiceOt1 implements Serializable
{
}
