package chatpanel;

/** A panel open/close step of the chat screen: action (e.g. 3 close) and its controller. */
public class PanelTask {
    public final ChatPanelController controller;
    public final int action;

    public PanelTask(ChatPanelController controller, int action) {
        this.controller = controller;
        this.action = action;
    }
}
