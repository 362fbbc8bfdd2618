package device;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for libGDX's native 4x4 matrix math: column-major, as the natives are. */
@Implements(value = Matrix4.class, isInAndroidSdk = false)
public class ShadowMatrix4 {

	// mata = mata x matb
	@Implementation
	public static void mul(float[] mata, float[] matb) {
		float[] result = new float[16];
		for (int col = 0; col < 4; col++)
			for (int row = 0; row < 4; row++)
				for (int k = 0; k < 4; k++)
					result[col * 4 + row] += mata[k * 4 + row] * matb[col * 4 + k];
		System.arraycopy(result, 0, mata, 0, 16);
	}

	// Gauss-Jordan with partial pivoting; the inverse of the transpose is the transpose of the
	// inverse, so the layout does not matter here.
	@Implementation
	public static boolean inv(float[] values) {
		double[][] a = new double[4][8];
		for (int r = 0; r < 4; r++) {
			for (int c = 0; c < 4; c++)
				a[r][c] = values[r * 4 + c];
			a[r][4 + r] = 1;
		}
		for (int c = 0; c < 4; c++) {
			int pivot = c;
			for (int r = c + 1; r < 4; r++)
				if (Math.abs(a[r][c]) > Math.abs(a[pivot][c]))
					pivot = r;
			// Singular only at an exact zero pivot; libGDX's native code tests the determinant
			// instead.
			if (a[pivot][c] == 0)
				return false;
			double[] swap = a[pivot];
			a[pivot] = a[c];
			a[c] = swap;
			for (int r = 0; r < 4; r++) {
				if (r == c)
					continue;
				double f = a[r][c] / a[c][c];
				for (int k = 0; k < 8; k++)
					a[r][k] -= f * a[c][k];
			}
		}
		for (int r = 0; r < 4; r++)
			for (int c = 0; c < 4; c++)
				values[r * 4 + c] = (float) (a[r][4 + c] / a[r][r]);
		return true;
	}
}
