package chat.dispatch;

import com.chat.velmetix.model.ClaimedResult;
import com.chat.velmetix.pop.RedEnvelopePop;

/** Work posted for later by a CallbackDispatcher; kind 3 shows a red envelope claim result on its pop. */
public class DeferredAction implements Runnable {
    public final int kind;
    public final CallbackDispatcher dispatcher;
    public final Object value;

    public DeferredAction(int kind, CallbackDispatcher dispatcher, Object value) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 3) RedEnvelopePop.onClaimed((RedEnvelopePop) dispatcher.target, (ClaimedResult) value);
    }
}
