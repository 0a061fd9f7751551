package utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.chat.base.ui.components.BottomSheet;

/** The long-press menu of an image: its screen, its "scan QR code" row and the images shown. */
public class ImageSheet {
    public Activity activity;
    public BottomSheet.BottomSheetCell scanCell;
    public Bitmap[] bitmaps;
}
