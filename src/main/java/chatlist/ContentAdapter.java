package chatlist;

import java.util.ArrayList;

/** The rows of a message's content list (its video and card entries); l() is its context. */
public class ContentAdapter extends com.chad.library.adapter.base.f_2 {
    public ContentAdapter() {
        super(0, new ArrayList());
    }
}
