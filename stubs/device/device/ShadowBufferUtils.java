package device;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for libGDX's native buffer allocation: a direct buffer from the JVM. */
@Implements(value = BufferUtils.class, isInAndroidSdk = false)
public class ShadowBufferUtils {

	@Implementation
	public static ByteBuffer newDisposableByteBuffer(int numBytes) {
		// Plain JVM direct memory, not natively allocated.
		return ByteBuffer.allocateDirect(numBytes);
	}
}
