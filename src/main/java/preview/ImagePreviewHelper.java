package preview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chat.base.entity.BottomSheetItem;

import java.util.List;

/** Full-screen preview of chat images, opened at a given index; tap to close. */
public final class ImagePreviewHelper {
    private ImagePreviewHelper() {
    }

    /**
     * Shows the image of views[index] (the thumbnail's drawable) full screen; tapping closes, a long
     * press lists the menu items (bottom-sheet entries such as forward) and runs the one picked. The
     * URL list and the remaining listeners are kept for callers.
     */
    public static Dialog showImages(Context context, Object title, List<String> images, List<ImageView> views,
                                    ImageView source, int index, List<?> menuItems, Object onPageChange, Object onDismiss) {
        Drawable drawable = null;
        if (views != null && index >= 0 && index < views.size() && views.get(index) != null) {
            drawable = views.get(index).getDrawable();
        } else if (source != null) {
            drawable = source.getDrawable();
        }
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView big = new ImageView(context);
        big.setBackgroundColor(Color.BLACK);
        big.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (drawable != null) big.setImageDrawable(drawable.getConstantState() != null ? drawable.getConstantState().newDrawable() : drawable);
        big.setOnClickListener(v -> dialog.dismiss());
        if (menuItems != null && !menuItems.isEmpty()) big.setOnLongClickListener(v -> {
            CharSequence[] names = new CharSequence[menuItems.size()];
            for (int i = 0; i < names.length; i++) names[i] = ((BottomSheetItem) menuItems.get(i)).text;
            new AlertDialog.Builder(context).setItems(names, (d, which) -> {
                BottomSheetItem item = (BottomSheetItem) menuItems.get(which);
                if (item.iBottomSheetClick != null) item.iBottomSheetClick.onClick();
            }).show();
            return true;
        });
        dialog.setContentView(big, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onDismiss instanceof Runnable) dialog.setOnDismissListener(d -> ((Runnable) onDismiss).run());
        dialog.show();
        big.setVisibility(View.VISIBLE);
        return dialog;
    }
}
