/*
 * Stand-in for JAI's com.sun.media.jai.codec.ImageCodec (JAI is not served by Maven
 * Central): finds the formats of an image's bytes, and their decoders, through javax.imageio.
 */
package com.sun.media.jai.codec;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ImageCodec {

	static ImageInputStream open(SeekableStream stream) throws IOException {
		return ImageIO.createImageInputStream(new ByteArrayInputStream(stream.getBytes()));
	}

	public static String[] getDecoderNames(SeekableStream stream) {
		Vector names = new Vector();
		try {
			Iterator it = ImageIO.getImageReaders(open(stream));
			while (it.hasNext()) {
				String name = ((ImageReader) it.next()).getFormatName();
				if (!names.contains(name)) {
					names.add(name);
				}
			}
		} catch (IOException e) {
		}
		String[] result = new String[names.size()];
		names.copyInto(result);
		return result;
	}

	public static ImageDecoder createImageDecoder(String name, SeekableStream stream, ImageDecodeParam param) {
		return new ImageDecoder(name, stream);
	}
}
