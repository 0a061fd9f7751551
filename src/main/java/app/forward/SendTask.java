package app.forward;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/** Timer task that sends the next queued item on each run and stops the timer after the last one. */
public class SendTask extends TimerTask {
    private final MessageSenderHolder sender;
    private final int[] index;
    private final List<SendItem> items;
    private final Timer[] timers;

    public SendTask(MessageSenderHolder sender, int[] index, List<SendItem> items, Timer[] timers) {
        this.sender = sender;
        this.index = index;
        this.items = items;
        this.timers = timers;
    }

    @Override
    public void run() {
        if (index[0] >= items.size()) {
            cancel();
            if (timers[0] != null) timers[0].cancel();
            return;
        }
        SendItem item = items.get(index[0]++);
        if (item.content != null && item.channel != null) sender.send(item.content, item.channel);
    }
}
