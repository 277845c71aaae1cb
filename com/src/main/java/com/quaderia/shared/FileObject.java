package com.quaderia.shared;

import java.io.Serializable;

/**
 * size is stored separately and is not derived from bytes.length.
 */
public class FileObject implements Serializable {
    /** File ID. */
    public int fileID;

    /** File name. */
    public String fileName;

    /** File size. */
    public long size;

    /** File Byte. */
    public byte[] bytes;

}
