package device;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView.Renderer;
import android.os.Looper;

import com.badlogic.gdx.Gdx;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's GL thread: hands libGDX's renderer (Gdx.graphics) a do-nothing GL10 the
 * way the device does, the surface first, then one frame a call, idling the main looper after each.
 */
public class GlThread {
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class[] { GL10.class }, new InvocationHandler() {
				public Object invoke(Object proxy, Method method, Object[] args) {
					Class<?> type = method.getReturnType();
					// GL queries give 0, false or null instead of real values.
					return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
				}
			});

	public static void surface(int width, int height) {
		((Renderer) Gdx.graphics).onSurfaceCreated(GL, null);
		((Renderer) Gdx.graphics).onSurfaceChanged(GL, width, height);
	}

	// Sleeps a little first, so that the game's own threads get their turn as on a device.
	public static void frame() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
		}
		((Renderer) Gdx.graphics).onDrawFrame(GL);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
