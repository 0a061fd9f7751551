/*
 * Sends a prepared list of channel and content pairs, one pair per timer tick. The index and the
 * timer are held in one-element arrays shared with the creator, so each run reads and advances the
 * same position and can cancel the same timer.
 */
package app.callback3;

import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public final class MessageSendTask extends TimerTask {
    public final MixedMessageManager manager;
    public final int[] index;
    public final ArrayList messages;
    public final Timer[] timers;

    public MessageSendTask(MixedMessageManager mixedMessageManager, int[] iArr, ArrayList arrayList, Timer[] timerArr) {
        super();
        this.manager = mixedMessageManager;
        this.index = iArr;
        this.messages = arrayList;
        this.timers = timerArr;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        int[] iArr = this.index;
        ArrayList arrayList = this.messages;
        // Stop the timer once the last message is being sent
        if (iArr[0] == arrayList.size() - 1) {
            Timer[] timerArr = this.timers;
            // Cancelling the timer from inside run still lets this run finish, so the last message
            // is sent. With three messages, the cancel happens on the run with index 2.
            timerArr[0].cancel();
            timerArr[0] = null;
        }
        WKMsg wKMsg = new WKMsg();
        // The list must hold at least one pair. With an empty list, the check above compares 0 to
        // -1 and get(0) throws.
        ChannelContentPair channelContentPair = (ChannelContentPair) arrayList.get(iArr[0]);
        WKChannel wKChannel = channelContentPair.channel;
        wKMsg.channelID = wKChannel.channelID;
        wKMsg.channelType = wKChannel.channelType;
        WKMessageContent wKMessageContent = channelContentPair.content;
        wKMsg.type = wKMessageContent.type;
        wKMsg.baseContentMsgModel = wKMessageContent;
        this.manager.sendMessage(wKMsg);
        iArr[0] = iArr[0] + 1;
    }
}
