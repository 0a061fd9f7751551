// Stand-in for ExoPlayer (not served here): HLS media period.
package com.google.android.exoplayer2.source.hls;

/** HLS media period: G are its sample stream wrappers, E those still preparing, F the track groups, C the callback. */
public class m_2 {
    public final Callback C;
    public s_2[] G = new s_2[0];
    public int E;
    public ea.d1_2 F;

    public m_2(Callback callback) { this.C = callback; }

    /** Receives period events: d wants to continue loading, g is prepared. */
    public interface Callback {
        void d(m_2 period);

        void g(m_2 period);
    }
}
