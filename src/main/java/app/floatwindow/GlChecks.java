package app.floatwindow;

import android.opengl.GLES20;
import com.google.android.exoplayer2.util.GlUtil.GlException;

/** OpenGL error checks that turn GL errors and failed conditions into GlException. */
public final class GlChecks {
    private GlChecks() {}

    /** Throws if any GL error is pending; all pending error codes are drained and reported. */
    public static void checkError() throws GlException {
        StringBuilder message = null;
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            if (message == null) message = new StringBuilder("glError:");
            message.append(' ').append(Integer.toHexString(error));
        }
        if (message != null) throw new GlException(message.toString());
    }

    /** Throws a GlException with message when condition is false. */
    public static void checkCondition(String message, boolean condition) throws GlException {
        if (!condition) throw new GlException(message);
    }
}
