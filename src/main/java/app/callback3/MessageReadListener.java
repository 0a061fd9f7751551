/*
 * Applies channel info fetched for one channel to the app's read-sequence storage. It records the
 * highest read message sequence and keeps the lowest sequence in a map. When the info carries
 * extra data, it also stores whether member info scanning is allowed. A null entity leaves storage
 * untouched.
 */
package app.callback3;

import android.text.TextUtils;
import android.util.Log;

import com.chat.base.common.ChannelInfoCallback;
import com.chat.base.entity.ChannelInfoEntity;

import java.util.HashMap;

import app.menu.AppStorage;

public final class MessageReadListener implements ChannelInfoCallback {
    public final String channelId;
    public final byte channelType;

    public MessageReadListener(String str, byte b) {
        this.channelId = str;
        this.channelType = b;
    }

    @Override // com.chat.base.common.ChannelInfoCallback
    public final void onChannelInfo(int i, String str, ChannelInfoEntity channelInfoEntity) {
        if (channelInfoEntity != null) {
            Log.d("MessageReadManager", "initIMListener:同步频道信息获取到的最大已阅消息的message_seq " + channelInfoEntity.max_message_seq);
            AppStorage readSeqStore = AppStorage.instance;
            long j = channelInfoEntity.max_message_seq;
            String str2 = this.channelId;
            byte b = this.channelType;
            // This runs even when the channel id is empty; in that case only the min sequence
            // below is skipped.
            readSeqStore.refreshReadStatus(str2, b, j);
            long j2 = channelInfoEntity.min_message_seq;
            // A null or empty id stores nothing. Otherwise the key is the id followed by the type
            // as a decimal number, so id g1 with type 2 gives the key g12.
            if (!TextUtils.isEmpty(str2)) {
                Log.d("MessageReadManager", "updateMinMessageSeq:     minMessageSeq:" + j2);
                ((HashMap) readSeqStore.minMessageSeqs).put(str2 + ((int) b), Long.valueOf(j2));
            }
            // Defaults to 0 when the key is absent. setEnableScanInfo is called only when extra exists.
            int i2 = 0;
            if (channelInfoEntity.extra != null) {
                Object obj = channelInfoEntity.extra.get("allow_member_scan_member_info");
                if (obj != null) {
                    // The stored value must be an Integer. A missing entry keeps the default of 0.
                    i2 = ((Integer) obj).intValue();
                }
                android.support.v4.media.session.f_2.y(i2, "initIMListener:allow= ", "ScanMemberInfo");
                readSeqStore.setEnableScanInfo(str2, b, i2);
            }
        }
    }
}
