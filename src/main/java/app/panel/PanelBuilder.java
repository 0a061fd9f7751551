/*
 * Gathers the window, the PanelSwitchLayout and lists of its listeners and measurers before the
 * layout is set up. The lists hold plain Objects, so nothing here checks a callback's kind.
 */
package app.panel;

import android.view.Window;
import com.effective.android.panel.view.PanelSwitchLayout;
import java.util.ArrayList;
import java.util.List;

/** Collects a panel switch layout's window, listeners and measurers before it is set up. */
public class PanelBuilder {
    public final Window window;
    public PanelSwitchLayout panelSwitchLayout;
    /**
     * Scrolling content outside the panel stays on unless a caller clears it.
     */
    public boolean contentScrollOutsideEnable = true;
    public final List<Object> editFocusChangeListeners = new ArrayList<>();
    public final List<Object> keyboardStatusListeners = new ArrayList<>();
    public final List<Object> panelChangeListeners = new ArrayList<>();
    public final List<Object> viewClickListeners = new ArrayList<>();
    public final List<Object> scrollMeasurers = new ArrayList<>();
    public final List<Object> panelHeightMeasurers = new ArrayList<>();

    public PanelBuilder(Window window) {
        this.window = window;
    }
}
