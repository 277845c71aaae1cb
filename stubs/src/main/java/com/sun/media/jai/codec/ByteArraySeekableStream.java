/*
 * Stand-in for JAI's com.sun.media.jai.codec.ByteArraySeekableStream (JAI is not served by
 * Maven Central): the image bytes that ImageCodec reads.
 */
package com.sun.media.jai.codec;

public class ByteArraySeekableStream extends SeekableStream {
	private byte[] src;

	public ByteArraySeekableStream(byte[] src) {
		this.src = src;
	}

	byte[] getBytes() {
		return src;
	}
}
