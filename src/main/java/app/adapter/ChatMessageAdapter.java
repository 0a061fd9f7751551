package app.adapter;

import com.chad.library.adapter.base.f_2;
import java.util.List;

/** List adapter of the chat screen's message rows (data in b). */
public class ChatMessageAdapter extends f_2 {
    public ChatMessageAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
