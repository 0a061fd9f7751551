package chatlist;

import java.util.ArrayList;

/** The rows of the chat's pinned messages; l() is its context. */
public class PinnedMsgAdapter extends com.chad.library.adapter.base.f_2 {
    public PinnedMsgAdapter() {
        super(0, new ArrayList());
    }
}
