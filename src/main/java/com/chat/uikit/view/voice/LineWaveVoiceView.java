/*
 * Keeps up to 40 recent microphone levels in a queue, oldest first, and draws each as a centred
 * bar in a slot one fortieth of the view's width, so new levels push old ones off the left.
 * startRecord clears the queue and posts updateRunnable, stopRecord removes it again, and
 * setAmplitude appends a clamped level and redraws.
 */
package com.chat.uikit.view.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/** Shows the microphone level while recording as a scrolling line of bars. */
public class LineWaveVoiceView extends View {
    private static final int MAX_BARS = 40;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinkedList<Float> levels = new LinkedList<>();
    public boolean recording;
    /** Samples the recorder level every 80 ms while recording (TaskRunnable kind 22). */
    public final Runnable updateRunnable = new app.media.TaskRunnable(this, 22);

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2196F3);
    }

    public void startRecord() {
        levels.clear();
        recording = true;
        invalidate();
        // Removing before posting means a repeated startRecord does not leave an earlier post of
        // the runnable queued beside the new one.
        removeCallbacks(updateRunnable);
        post(updateRunnable);
    }

    public void stopRecord() {
        recording = false;
        removeCallbacks(updateRunnable);
        levels.clear();
        invalidate();
    }

    /** Adds a level between 0 and 1. */
    public void setAmplitude(float amplitude) {
        levels.addLast(Math.max(0f, Math.min(1f, amplitude)));
        while (levels.size() > MAX_BARS) levels.removeFirst();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) MAX_BARS;
        float h = getHeight();
        int i = 0;
        for (float level : levels) {
            // A bar is never shorter than 2 px, so silence still shows a line; level 0.5 in a 100
            // px view gives a bar from y 25 to 75.
            float bar = Math.max(2f, level * h);
            // Each bar fills 60% of its slot, leaving a gap before the next.
            canvas.drawRect(i * w, (h - bar) / 2, i * w + w * 0.6f, (h + bar) / 2, paint);
            i++;
        }
    }
}
