// Stand-in for PhotoView (not served here): zoom attacher of an ImageView.
package ee;

import android.graphics.Matrix;
import android.widget.ImageView;

/** Zoom state of an image: y is the user's scale/translate matrix, g the maximum scale. */
public class o_2 {
    public final ImageView imageView;
    public final Matrix y = new Matrix();
    public float g = 3f;

    public o_2(ImageView imageView) {
        this.imageView = imageView;
        if (imageView != null) imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** Current scale of the user matrix. */
    public float e() {
        float[] v = new float[9];
        y.getValues(v);
        return (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
    }

    /** Applies the matrix to the image. */
    public void a() {
        if (imageView != null) imageView.setImageMatrix(y);
    }
}
