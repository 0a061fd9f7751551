/*
 * Groups a voice message item with its waveform view, circular progress view and ChangeInfo
 * controller in final references, so they can be passed around together as one object.
 */
package chat.message.item;

import com.chat.uikit.view.CircleProgress;
import com.chat.uikit.view.WaveformView;

import m5.ChatMessageItem;

public final class VoiceViewState {
    public final WaveformView waveform;
    public final CircleProgress progress;
    public final ChatMessageItem message;
    public final ChangeInfo controller;

    public VoiceViewState(ChatMessageItem chatMessageItem, WaveformView waveformView, CircleProgress circleProgress, ChangeInfo mediaController) {
        this.message = chatMessageItem;
        this.waveform = waveformView;
        this.progress = circleProgress;
        this.controller = mediaController;
    }
}
