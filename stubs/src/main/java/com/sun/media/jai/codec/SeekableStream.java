/*
 * Stand-in for JAI's com.sun.media.jai.codec.SeekableStream (Java Advanced Imaging is not
 * served by Maven Central). Only what shared/ImageUtil uses: the type of a stream of image bytes.
 */
package com.sun.media.jai.codec;

public abstract class SeekableStream {

	abstract byte[] getBytes();
}
