package app.menu;

/** The new-message sound: g the SoundPool (made on first use), c the loaded sound id (0 before), f whether the load started. */
public final class SoundPlayer {
    public Object g;
    public int c;
    public boolean f;
}
