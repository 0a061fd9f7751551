/*
 * Routes a view click to one of several screen actions, chosen by the kind fixed at construction.
 * The target is cast to the screen type that kind expects, so pairing a kind with the wrong target
 * throws ClassCastException. Kinds 19, 22, 28 and 29 act; any other kind does nothing.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;
import app.login.EventDispatcher;
import bindings.WebLoginBinding;
import callkit.CallManager;
import chat.message.item.EnvelopeDetailService;
import com.chat.base.base.WKBaseModel;
import com.chat.base.msg.mediamixed.ActMediaMixed;
import com.chat.login.ui.WKWebLoginActivity;
import com.chat.velmetix.BillDetailActivity;
import com.norravo.call.activity.OutgoingFragment;

/** Click handler of several screens; kind picks the action. */
public class ClickDispatcher implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Both cancel calls use the fragment's roomId, and both are made before
            // logoutAndFinish runs.
            case 19: { // outgoing call: cancel it (the server tells the callee) and leave the room
                OutgoingFragment fragment = (OutgoingFragment) target;
                app.chat.ui.RtcCallRegistry.rtcEngine.onCallCancel(fragment.roomId);
                CallManager.instance.cancelCall(fragment.roomId);
                OutgoingFragment.logoutAndFinish(fragment);
                break;
            }
            case 22: // mixed media: send the chosen medias with the caption
                ActMediaMixed.submitMedias((ActMediaMixed) target);
                break;
            case 28: { // web login: copy the login URL
                WKWebLoginActivity activity = (WKWebLoginActivity) target;
                // The URL copied is whatever text the binding's urlTv currently shows.
                CharSequence url = ((WebLoginBinding) activity.wkVBinding).urlTv.getText();
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService may return null; then nothing is copied and no toast appears.
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("url", url));
                    Toast.makeText(activity, url, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 29: { // bill detail: open the red envelope behind a packet record
                BillDetailActivity activity = (BillDetailActivity) target;
                // Without a record or a transaction number there is nothing to look up, so the
                // click is ignored.
                if (activity.record == null || activity.record.transaction_no == null) return;
                String type = activity.record.change_type;
                // Only the three packet change types have an envelope behind them. For example,
                // "send_packet" continues, while any other type, including null, returns.
                if (!"send_packet".equals(type) && !"receive_packet".equals(type) && !"refund_packet".equals(type)) return;
                // The detail request for the transaction number is answered through an
                // EventDispatcher of kind 8 bound to this activity.
                new WKBaseModel().request(WKBaseModel.createService(EnvelopeDetailService.class)
                        .detail(activity.record.transaction_no), new EventDispatcher(activity, 8));
                break;
            }
            default:
                break;
        }
    }
}
