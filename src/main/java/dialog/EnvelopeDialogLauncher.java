package dialog;

import android.content.Context;
import android.view.View;
import chat.velmetix.provider.VelmeTixOpenClickListener;
import com.chat.velmetix.model.EnvelopeDetail;
import com.chat.velmetix.model.VelmeTixContent;
import com.chat.velmetix.pop.RedEnvelopePop;

/** Shows the red envelope open dialog; also sets throttled click listeners. */
public final class EnvelopeDialogLauncher {
    private EnvelopeDialogLauncher() {}

    public static void show(Context context, String clientMsgNo, VelmeTixContent content, EnvelopeDetail detail, VelmeTixOpenClickListener listener) {
        RedEnvelopePop pop = new RedEnvelopePop(context);
        pop.content = content;
        pop.detail = detail;
        pop.claimState = listener;
        // The pop keeps the message's client number (in channelId) to store the claimed state.
        pop.channelId = clientMsgNo;
        pop.show();
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        common.EnvelopeDialogLauncher.setClickListener(view, listener);
    }
}
