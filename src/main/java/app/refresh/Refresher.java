package app.refresh;

/** Something that reloads its shown data on request. */
public interface Refresher {
    void refresh();
}
