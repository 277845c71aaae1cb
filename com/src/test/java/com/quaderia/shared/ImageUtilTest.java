/*
 * Encodes blank images with ImageIO in several formats and sizes and checks which ones
 * ImageUtil.checkImage accepts, comparing the message of each refusal word for word.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ImageUtilTest {

    /**
     * The image is all black, because a new TYPE_INT_RGB raster starts at zero; only its format,
     * width and height matter to the check.
     */
    private static byte[] image(String format, int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }

    private static String refusal(byte[] bytes) {
        try {
            ImageUtil.checkImage(bytes);
        } catch (Exception e) {
            return e.getMessage();
        }
        fail("accepted");
        // fail always throws, but the compiler cannot see that, so a return is still needed after
        // it.
        return null;
    }

    @Test
    public void acceptsSmallGifAndJpeg() throws Exception {
        ImageUtil.checkImage(image("gif", 400, 200));
        ImageUtil.checkImage(image("jpeg", 120, 80));
    }

    @Test
    public void refusesOtherFormatsAndLargerImages() throws Exception {
        assertEquals("We only accept GIF and JPEG, not PNG.", refusal(image("png", 10, 10)));
        // The limit applies to each side on its own: 401x200 fails on width alone and 300x201 on
        // height alone, while 400x200 passed above.
        assertEquals("Image size is 401x200, which is greater than the allowed size 400x200.",
                refusal(image("jpeg", 401, 200)));
        assertEquals("Image size is 300x201, which is greater than the allowed size 400x200.",
                refusal(image("gif", 300, 201)));
        assertEquals("Unrecognizable image format!", refusal("not an image".getBytes()));
    }
}
