/*
 * Adapts an a_2 owner to two function interfaces: apply ignores its input and returns the surface
 * future from the owner's f, and applyStreaming sets the owner's state to STREAMING and returns
 * null.
 */
package app.preview;

import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;

import app.functions.StateMapper;
import app.futures.ResultMapper;

public final class StreamStateMapper implements ResultMapper, StateMapper {
    public final androidx.camera.view.a_2 owner;

    public StreamStateMapper(androidx.camera.view.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public ListenableFuture apply(Object result) {
        return this.owner.f.getSurfaceFuture();
    }

    @Override
    public Object applyStreaming(Object input) {
        androidx.camera.view.a_2 owner = this.owner;
        owner.getClass();
        owner.a(PreviewView.StreamState.STREAMING);
        return null;
    }
}
