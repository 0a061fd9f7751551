// Stand-in for CameraX (not served here): ImageAnalysis use case.
package androidx.camera.core;

import java.util.concurrent.Executor;
import androidx.camera.core.impl.p0_2;

/** Image analysis use case; E() sets the analyzer and the executor it runs on. */
public class h0_2 extends UseCase {
    public Executor executor;
    public Object analyzer;

    public h0_2(p0_2 config) { super(config); }

    public void E(Executor executor, Object analyzer) { this.executor = executor; this.analyzer = analyzer; }
}
