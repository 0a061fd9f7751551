package app.chat.ui2;

import com.chat.uikit.chat.ChatActivity;

/** The input panel at the bottom of a chat screen; it follows the member state of the channel. */
public class ChatPanel {
    public final ChatActivity activity;
    /** Whether input is open: only members of the channel may write. */
    public boolean inputEnabled = true;

    public ChatPanel(ChatActivity activity) {
        this.activity = activity;
    }

    /** Re-reads the member state and opens or closes input (text, Send, voice and the function buttons) to match. */
    public void refresh() {
        inputEnabled = activity.isMember;
        if (activity.binding == null) return;
        activity.binding.inputBinding.messageEditText.setEnabled(inputEnabled);
        activity.binding.inputBinding.sendButton.setEnabled(inputEnabled);
        activity.binding.voiceBtn.setEnabled(inputEnabled);
        for (int i = 0; i < activity.binding.toolbarLayout.getChildCount(); i++) activity.binding.toolbarLayout.getChildAt(i).setEnabled(inputEnabled);
    }
}
