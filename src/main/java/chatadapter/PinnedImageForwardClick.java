package chatadapter;

import android.content.Context;
import com.chat.base.entity.BottomSheetItem;
import com.lorvevan.wukongim.msgmodel.WKImageContent;
import events.EventBus;

/** "Forward" on a pinned image preview: hands the image to the forward endpoint. */
public final class PinnedImageForwardClick implements BottomSheetItem.IBottomSheetClick {
    public final WKImageContent message;
    public final Context context;

    public PinnedImageForwardClick(WKImageContent message, Context context) {
        this.message = message;
        this.context = context;
    }

    @Override
    public void onClick() {
        if (message != null) EventBus.instance.dispatch(message, "forward_image");
    }
}
