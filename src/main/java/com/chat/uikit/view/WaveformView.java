package com.chat.uikit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws a voice message's waveform as bars; bars before the played fraction use the played colour. */
public class WaveformView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] waveform = new byte[0];
    private float played;
    private int color = 0xFF999999;
    private int playedColor = 0xFF2196F3;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaveform(byte[] waveform) {
        this.waveform = waveform == null ? new byte[0] : waveform;
        invalidate();
    }

    /** Fraction played, 0 to 1. */
    public void setProgress(float played) {
        this.played = Math.max(0f, Math.min(1f, played));
        invalidate();
    }

    public float getProgress() {
        return played;
    }

    /** True while the view shows a fresh (unplayed) clip; the player clears it when a clip ends. */
    public boolean isFresh = true;

    public void setColors(int color, int playedColor) {
        this.color = color;
        this.playedColor = playedColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = waveform.length;
        if (n == 0) return;
        float w = getWidth() / (float) n;
        float h = getHeight();
        for (int i = 0; i < n; i++) {
            paint.setColor(i < played * n ? playedColor : color);
            float bar = Math.max(2f, (waveform[i] & 0xFF) / 255f * h);
            canvas.drawRect(i * w, (h - bar) / 2, i * w + w * 0.6f, (h + bar) / 2, paint);
        }
    }
}
