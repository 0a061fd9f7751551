/*
 * Listens for channel info refreshes and sets the red-envelope detail screen's title when the
 * refreshed channel belongs to the envelope's sender.
 */
package app.ui.listeners;

import com.chat.velmetix.RedEnvelopeDetailActivity;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.interfaces.IRefreshChannel;

/** Puts the red-envelope sender's name into the detail screen once the channel info arrives. */
public class ChannelRefreshListener implements IRefreshChannel {
    public final RedEnvelopeDetailActivity activity;
    public final int kind;

    public ChannelRefreshListener(RedEnvelopeDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onRefreshChannel(WKChannel channel, boolean isEnd) {
        // Until the envelope detail has loaded, or when no channel arrived, the refresh is
        // ignored.
        if (channel == null || activity.envelopeDetail == null) return;
        // Only a channel of type 1 whose id equals the sender uid matches; any other refreshed
        // channel leaves the title unchanged.
        if (channel.channelType == 1 && channel.channelID != null
                && channel.channelID.equals(activity.envelopeDetail.senderUid)) {
            activity.setChannelTitle(channel);
        }
    }
}
