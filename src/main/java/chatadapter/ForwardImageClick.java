package chatadapter;

import com.chat.base.entity.BottomSheetItem;
import com.lorvevan.wukongim.msgmodel.WKImageContent;
import events.EventBus;

/** "Forward" on an image preview: hands the image to the forward endpoint. */
public final class ForwardImageClick implements BottomSheetItem.IBottomSheetClick {
    public final WKImageContent message;
    public final ImageMessageAdapter adapter;

    public ForwardImageClick(WKImageContent message, ImageMessageAdapter adapter) {
        this.message = message;
        this.adapter = adapter;
    }

    @Override
    public void onClick() {
        if (message != null) EventBus.instance.dispatch(message, "forward_image");
    }
}
