package com.chat.base.entity;

/** One entry of a long-press popup menu: text resource, icon resource and click action. */
public class PopupMenuItem {
    public int text;
    public int imageResource;
    public IClick iClick;

    public PopupMenuItem(int text, int imageResource, IClick iClick) {
        this.text = text;
        this.imageResource = imageResource;
        this.iClick = iClick;
    }

    /** Action run when the entry is tapped. */
    public interface IClick {
        void onClick();
    }
}
