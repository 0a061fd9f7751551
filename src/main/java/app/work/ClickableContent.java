package app.work;

import com.chat.base.ui.components.NormalClickableContent.NormalClickableTypes;

/** What a clickable text points at: its kind and its value (a URL, a number, ...). */
public class ClickableContent {
    public final NormalClickableTypes type;
    public final String content;

    public ClickableContent(NormalClickableTypes type, String content) {
        this.type = type;
        this.content = content;
    }
}
