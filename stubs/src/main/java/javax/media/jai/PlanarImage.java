/*
 * Stand-in for JAI's javax.media.jai.PlanarImage (JAI is not served by Maven Central):
 * wraps a decoded image for its width and height.
 */
package javax.media.jai;

import java.awt.image.RenderedImage;

public class PlanarImage {
	private RenderedImage image;

	private PlanarImage(RenderedImage image) {
		this.image = image;
	}

	public static PlanarImage wrapRenderedImage(RenderedImage image) {
		return new PlanarImage(image);
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}
}
