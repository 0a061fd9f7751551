/*
 * Callback through which an implementer receives a gathered list of channels.
 */
package app.chat.ui;

import java.util.ArrayList;

public interface ChannelListCallback {
    void onChannelList(ArrayList channels);
}
