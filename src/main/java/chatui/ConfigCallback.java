package chatui;

/** Picker configuration (kind 3: images and videos, multiple selection). */
public final class ConfigCallback {
    public final int kind;

    public ConfigCallback(int kind) {
        this.kind = kind;
    }
}
