package app.menu;

import android.media.SoundPool;

/** Told when the new-message sound has loaded; nothing waits for it (a play before then is silent). */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final int kind;

    public SoundLoadListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    }
}
