/*
 * Base class for CallEngine events; every method is an empty default, so a subclass overrides only
 * the events it needs.
 */
package app.camera;

public abstract class CallListener {
    public void onLoginResult(int code, String message) {
    }

    public void onTimer(long elapsed) {
    }

    public void onStreamAdded(String streamId) {
    }

    public void onRemoteCameraState(String streamId, boolean open) {
    }

    public void onUserLeft(String userId) {
    }

    public void onCallConnected() {
    }

    public void onCallEnded() {
    }

    public void onCallReset() {
    }
}
