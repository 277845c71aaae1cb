/*
 * Serializable holder of a file's name and bytes, the requested target extensions and an exception
 * slot.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class DocumentConversionObject implements Serializable {
    public String fileNameWithExtension;
    public byte[] fileBytes;
    public String convertToExtensions;
    public Exception exception;
}
