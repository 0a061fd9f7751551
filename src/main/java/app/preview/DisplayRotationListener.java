/*
 * Watches display changes for one PreviewView and calls its a() only when the changed display is
 * the one the view is on; added and removed displays are ignored.
 */
package app.preview;

import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.camera.view.PreviewView;

public final class DisplayRotationListener implements DisplayManager.DisplayListener {
    public final PreviewView previewView;

    public DisplayRotationListener(PreviewView previewView) {
        this.previewView = previewView;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int i) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int i) {
        PreviewView previewView = this.previewView;
        Display display = previewView.getDisplay();
        // A view that is not attached has no display, so a null display returns early without
        // calling a().
        if (display == null || display.getDisplayId() != i) {
            return;
        }
        previewView.a();
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int i) {
    }
}
