package chatadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.AppConfig;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.uikit.R;
import com.lorvevan.wukongim.msgmodel.WKImageContent;

import app.menu.ListUtils;
import app.ui.click.SwitchClickListener;
import chat.ui.item.ChatItemProvider;
import chat.ui.item.ChatMessageItem;

/** The chat's image rows (message type 2): the picture, in its own shape within 60% of the screen width, whose tap opens its preview (SwitchClickListener kind 2); l() gives its context. */
public class ImageMessageAdapter extends ChatItemProvider {
    public Context l() {
        return context;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public View createContentView(LinearLayout parent, WKChatIteMsgFromType fromType) {
        ImageView image = new ImageView(context);
        image.setId(R.id.imageView);
        return image;
    }

    @Override
    public void bindContent(int position, View view, ChatMessageItem item, WKChatIteMsgFromType fromType) {
        WKImageContent image = (WKImageContent) item.wkMsg.baseContentMsgModel;
        // The picture's shown size comes from the message, so the row has its height before the picture loads.
        int[] size = ListUtils.scaleSize(image.width, image.height);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size[0];
        params.height = size[1];
        view.setLayoutParams(params);
        Glide.with(view).load(shown(image)).into((ImageView) view);
        view.setOnClickListener(new SwitchClickListener(this, image.url, new BaseViewHolder(view), image, 2));
    }

    /** What a picture's row shows (here and in the pinned list): its local file while it is there, else, once the upload has removed it, its address. */
    public static String shown(WKImageContent image) {
        return !TextUtils.isEmpty(image.localPath) && new java.io.File(image.localPath).exists() ? image.localPath : AppConfig.resolveUrl(image.url);
    }
}
