package com.chat.base.entity;

/** Bottom-sheet entry shown under the image viewer (forward, save, ...). */
public class ImagePopupBottomSheetItem extends BottomSheetItem {
    public ImagePopupBottomSheetItem(String text, int icon, IBottomSheetClick click) {
        super(text, icon, click);
    }
}
