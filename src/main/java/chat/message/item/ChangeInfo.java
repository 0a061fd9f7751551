package chat.message.item;

import com.chad.library.adapter.base.f_2;

/** The controller of a voice row's playback, kept beside its views in VoiceViewState: b() is the chat list's adapter (rows b, list k). */
public class ChangeInfo {
    public final f_2 adapter;

    public ChangeInfo(f_2 adapter) {
        this.adapter = adapter;
    }

    public f_2 b() {
        return adapter;
    }
}
