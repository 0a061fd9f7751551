package com.chat.base.entity;

/** One entry of a bottom-sheet menu: text, icon and the click action. */
public class BottomSheetItem {
    public String text;
    public int icon;
    public IBottomSheetClick iBottomSheetClick;

    public BottomSheetItem(String text, int icon, IBottomSheetClick click) {
        this.text = text;
        this.icon = icon;
        this.iBottomSheetClick = click;
    }

    /** Action run when the entry is tapped. */
    public interface IBottomSheetClick {
        void onClick();
    }
}
