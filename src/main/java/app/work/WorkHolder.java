package app.work;

/** The holder ConsumerDispatcher kind 2 is built on; nothing of it is read there. */
public final class WorkHolder {
}
