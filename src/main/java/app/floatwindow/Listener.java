package app.floatwindow;

/** An event delivered to each listener of a listener set (util.ListenerEvent under the name app.rx.HelperAdapter uses). */
public interface Listener extends util.ListenerEvent {
}
