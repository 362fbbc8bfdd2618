package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/** Stand-in for android-all's EGL context, whose GL needs JNI: it holds no GL. */
public class EGLContextImpl extends EGLContext {

	public EGLContextImpl(long ctx) {
	}

	@Override
	public GL getGL() {
		// No GL here; the real context returns its GL.
		return null;
	}
}
