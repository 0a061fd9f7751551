// Stand-in for CameraX (not served here): the preview transformation (how the camera buffer maps onto the preview view).
package androidx.camera.view;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Size;

/** a: the buffer resolution; c: its rotation degrees; e: the target display rotation; g: whether the view's rotation is applied. */
public class c_2 {
    public Size a;
    public int c;
    public int e;
    public boolean g;
    private RectF last = new RectF();

    /** Whether the transformation info is known. */
    public boolean f() {
        return a != null;
    }

    /** The buffer scaled to fill the view and centred in it. */
    public RectF e(Size view, int layoutDirection) {
        float scale = Math.max(view.getWidth() / (float) a.getWidth(), view.getHeight() / (float) a.getHeight());
        float w = a.getWidth() * scale, h = a.getHeight() * scale;
        last = new RectF((view.getWidth() - w) / 2, (view.getHeight() - h) / 2, (view.getWidth() + w) / 2, (view.getHeight() + h) / 2);
        return last;
    }

    /** The matrix from the buffer onto the last computed rect. */
    public Matrix d() {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, a.getWidth(), a.getHeight()), last, Matrix.ScaleToFit.FILL);
        return m;
    }
}
