package app.work;

/** Holds the player whose analytics collector receives DRM errors. */
public class PlayerHolder {
    public com.google.android.exoplayer2.l1_2 player;

    public PlayerHolder(com.google.android.exoplayer2.l1_2 player) {
        this.player = player;
    }
}
