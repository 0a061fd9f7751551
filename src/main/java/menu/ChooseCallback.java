package menu;

import app.chat.ui.ChannelListCallback;
import java.util.ArrayList;

/** Receives the items (channels, contacts) the user picked in a chooser. */
public interface ChooseCallback extends ChannelListCallback {
    void onSelected(ArrayList<?> list);

    /** Result form used by pickers that report through onResult. */
    default void onResult(ArrayList<?> list) {
    }

    /** A picked channel list is reported through onResult. */
    @Override
    default void onChannelList(ArrayList channels) {
        onResult(channels);
    }
}
