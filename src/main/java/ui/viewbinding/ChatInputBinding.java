/*
 * Bundles the views of a message-entry area under a root LinearLayout that getRoot returns: an
 * edit field, a send button, an image, a RecyclerView and a content layout.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import c2.a_2;

public final class ChatInputBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final Button sendButton;
    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;
    public final AppCompatEditText messageEditText;
    public final AppCompatImageView imageView;

    /**
     * The root and contentLayout are both LinearLayouts and are the first and third arguments.
     * Passing them the other way round compiles, but getRoot would then return the inner layout.
     */
    public ChatInputBinding(
            LinearLayout rootLayout,
            AppCompatImageView imageView,
            LinearLayout contentLayout,
            RecyclerView recyclerView,
            Button sendButton,
            AppCompatEditText messageEditText) {
        this.rootLayout = rootLayout;
        this.sendButton = sendButton;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.messageEditText = messageEditText;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
