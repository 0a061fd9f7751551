package chatadapter;

import android.content.Context;
import android.util.Pair;
import com.chat.base.entity.BottomSheetItem;
import com.lorvevan.wukongim.msgmodel.WKImageContent;
import events.EventBus;

/** "Forward" on a pinned image preview: hands the image, with the screen it shows on, to the forward endpoint. */
public final class PinnedImageForwardClick implements BottomSheetItem.IBottomSheetClick {
    public final WKImageContent message;
    public final Context context;

    public PinnedImageForwardClick(WKImageContent message, Context context) {
        this.message = message;
        this.context = context;
    }

    @Override
    public void onClick() {
        if (message != null) EventBus.instance.dispatch(new Pair<>(context, message), "forward_image");
    }
}
