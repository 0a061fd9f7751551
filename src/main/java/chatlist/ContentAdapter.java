package chatlist;

import android.content.Context;

import java.util.ArrayList;

/** The rows of a message's content list (its video and card entries); l() is its context. */
public class ContentAdapter extends com.chad.library.adapter.base.f_2 {
    private final Context context;

    public ContentAdapter(Context context) {
        super(0, new ArrayList());
        this.context = context;
    }

    @Override
    public Context l() {
        return context;
    }
}
