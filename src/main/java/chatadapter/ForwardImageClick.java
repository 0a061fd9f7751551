package chatadapter;

import android.util.Pair;
import com.chat.base.entity.BottomSheetItem;
import com.lorvevan.wukongim.msgmodel.WKImageContent;
import events.EventBus;

/** "Forward" on an image preview: hands the image, with the screen it shows on, to the forward endpoint. */
public final class ForwardImageClick implements BottomSheetItem.IBottomSheetClick {
    public final WKImageContent message;
    public final ImageMessageAdapter adapter;

    public ForwardImageClick(WKImageContent message, ImageMessageAdapter adapter) {
        this.message = message;
        this.adapter = adapter;
    }

    @Override
    public void onClick() {
        if (message != null) EventBus.instance.dispatch(new Pair<>(adapter.l(), message), "forward_image");
    }
}
