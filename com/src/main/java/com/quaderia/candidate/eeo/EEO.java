/*
 * A serializable type with no fields or methods of its own.
 */
package com.quaderia.candidate.eeo;

import java.io.Serializable;

@SuppressWarnings("serial")
public class EEO implements Serializable
{
}
