package support;

import java.util.concurrent.atomic.AtomicReference;

/** Texture-backed preview that completes a waiting future when the next frame arrives. */
public class TextureFrameSource {
    public final AtomicReference<Object> nextFrameCompleter = new AtomicReference<>();
}
