/*
 * Checks uploaded image bytes and returns normally only for an accepted image. It lets JAI name
 * the format from the bytes and allows only GIF or JPEG. It then decodes the image and rejects any
 * wider than 400 or taller than 200 pixels. Each rejection is an Exception whose message states
 * the reason.
 */
package com.quaderia.shared;

import com.sun.media.jai.codec.ByteArraySeekableStream;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageDecoder;

import javax.media.jai.PlanarImage;

public class ImageUtil {
	public static final int MAX_WIDTH = 400;
	public static final int MAX_HEIGHT = 200;

	public static void checkImage(byte[] inBytes) throws Exception {
		ByteArraySeekableStream stream = new ByteArraySeekableStream(inBytes);
		// Only the first decoder name is used to judge the format and to decode.
		String[] names = ImageCodec.getDecoderNames(stream);
		if (names == null || names.length <= 0) {
			throw new Exception("Unrecognizable image format!");
		}

		if (names[0].toUpperCase().trim().compareTo("GIF") == 0
				|| names[0].toUpperCase().trim().compareTo("JPEG") == 0) {
			;

		} else {
			throw new Exception("We only accept GIF and JPEG, not "
					+ names[0].toUpperCase() + ".");
		}

		// A full decode is needed to learn the width and height.
		ImageDecoder dec = ImageCodec.createImageDecoder(names[0], stream, null);
		PlanarImage sourceImage = PlanarImage.wrapRenderedImage(dec.decodeAsRenderedImage());

		// Each side is checked on its own: 500x150 fails on width, while 400x200 passes.
		if (sourceImage.getHeight() > MAX_HEIGHT
				|| sourceImage.getWidth() > MAX_WIDTH) {
			throw new Exception("Image size is "
					+ sourceImage.getWidth() + "x"
					+ sourceImage.getHeight()
					+ ", which is greater than the allowed size "
					+ MAX_WIDTH + "x" + MAX_HEIGHT + ".");
		}
	}
}
