// Stand-in for com.google library (not served here): a0_2.
package com.google.android.exoplayer2;

/** a0_2 (library internal; only referenced by type here). */
public class a0_2 {
    /** Current media metadata. */
    public z0_2 a0;
    /** Current track selection parameters. */
    protected trackselection.TrackParameters trackParameters =
            new trackselection.TrackParameters(new trackselection.TrackParametersBuilder(null));

    /** Returns the current track selection parameters. */
    public trackselection.TrackParameters x1() { return trackParameters; }

    /** Replaces the track selection parameters. */
    public void K1(trackselection.TrackParameters parameters) { trackParameters = parameters; }

    /** Current timeline (null until media is set). */
    protected Object timeline;
    /** The current timeline. */
    public Object q1() { S1(); return timeline; }
    /** Current playback state snapshot. */
    public PlaybackInfo t0 = new PlaybackInfo();
    /** Current tracks. */
    protected Tracks tracks = new Tracks(null);

    /** The current tracks. */
    public Tracks r1() { S1(); return tracks; }

    /** Duration of the current media in ms (-9223372036854775807 while unknown). */
    protected long durationMs = -9223372036854775807L;

    /** The duration of the current media. */
    public long t1() { S1(); return durationMs; }

    /** Playback state (1 idle, 2 buffering, 3 ready, 4 ended). */
    public int v1() { S1(); return t0.e; }

    /** Whether playback proceeds when ready. */
    public boolean u1() { S1(); return t0.l; }

    /** The surface video is rendered to (null when cleared). */
    public android.view.Surface videoSurface;

    /** Sets the video surface; null clears it. */
    public void L1(android.view.Surface surface) { S1(); videoSurface = surface; }

    /** Checks the caller is on the application thread; nothing to check here. */
    public void S1() { }

    /** Audio focus decisions. */
    public final AudioFocusManager N = new AudioFocusManager();
    /** Repeat mode: 0 off, 1 one, 2 all. */
    protected int repeatMode;

    /** Sets the repeat mode. */
    public void I1(int repeatMode) { S1(); this.repeatMode = repeatMode; }

    /** Prepares the current media: an idle player starts buffering. */
    public void C1() { S1(); if (t0.e == 1) t0.e = 2; }

    /** Applies play-when-ready from the focus decision (-1 none); m records suppression (1 while waiting for focus). */
    public void P1(int focusDecision, int reason, boolean force) {
        t0.l = focusDecision != -1;
        t0.m = focusDecision == 0 ? 1 : 0;
    }
}
