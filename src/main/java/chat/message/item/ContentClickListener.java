/*
 * Sends any click, whichever view it comes from, to the presenter's onTextContentClick with the
 * text content captured at construction.
 */
package chat.message.item;

import android.view.View;

import com.lorvevan.wukongim.msgmodel.WKTextContent;

public final class ContentClickListener implements View.OnClickListener {
    public final int type;
    public final ChatPresenter owner;
    public final WKTextContent content;

    public ContentClickListener(ChatPresenter chatPresenter, WKTextContent textContent, int n) {
        this.type = n;
        this.owner = chatPresenter;
        this.content = textContent;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onTextContentClick(this.content);
    }
}
