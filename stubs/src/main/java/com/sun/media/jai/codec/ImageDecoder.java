/*
 * Stand-in for JAI's com.sun.media.jai.codec.ImageDecoder (JAI is not served by Maven
 * Central): decodes the stream with the javax.imageio reader of the format it was made for.
 */
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ImageDecoder {
	private String name;
	private SeekableStream stream;

	ImageDecoder(String name, SeekableStream stream) {
		this.name = name;
		this.stream = stream;
	}

	public RenderedImage decodeAsRenderedImage() throws IOException {
		ImageInputStream in = ImageCodec.open(stream);
		Iterator it = javax.imageio.ImageIO.getImageReaders(in);
		while (it.hasNext()) {
			ImageReader reader = (ImageReader) it.next();
			if (reader.getFormatName().equalsIgnoreCase(name)) {
				reader.setInput(in);
				return reader.read(0);
			}
		}
		throw new IOException("No decoder for " + name);
	}
}
