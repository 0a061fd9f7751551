package app.panel;

/** Holds the panel controller a posted panel task works on. */
public class PanelCallback {
    public PanelController controller;

    public PanelCallback(PanelController controller) {
        this.controller = controller;
    }
}
