/*
 * Decodes image bytes with javax.imageio into an RGBA8888 buffer; unlike libGDX's native loader,
 * it ignores requestedFormat and always reports RGBA8888.
 */
package device;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for libGDX's native image decoder: javax.imageio decodes the PNG or JPEG into RGBA8888. */
@Implements(value = Gdx2DPixmap.class, isInAndroidSdk = false)
public class ShadowGdx2DPixmap {

	@Implementation
	public static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat)
			throws IOException {
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
		if (image == null)
			return null;
		int width = image.getWidth();
		int height = image.getHeight();
		int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
		ByteBuffer pixels = ByteBuffer.allocateDirect(argb.length * 4);
		for (int i = 0; i < argb.length; i++)
			pixels.putInt(argb[i] << 8 | argb[i] >>> 24);
		pixels.flip();
		nativeData[1] = width;
		nativeData[2] = height;
		nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
		return pixels;
	}
}
