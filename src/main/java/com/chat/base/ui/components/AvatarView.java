package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.text.TextUtils;

import app.media.MediaSupportHelper;
import com.chat.base.config.AppConfig;
import com.lorvevan.wukongim.entity.WKChannel;

/** Round avatar of a user or group: an image inside a frame. */
public class AvatarView extends FrameLayout {
    public final ImageView imageView;

    public AvatarView(Context context) { this(context, null); }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the channel's avatar: its own url when set, else the server's user/group avatar url. */
    public void showAvatar(WKChannel channel, boolean refresh) {
        if (channel == null) return;
        String url = !TextUtils.isEmpty(channel.avatar) && channel.avatar.startsWith("http") ? channel.avatar
                : AppConfig.getAvatarUrl(channel.channelID, channel.channelType);
        if (refresh) url += (url.contains("?") ? "&" : "?") + "t=" + System.currentTimeMillis();
        MediaSupportHelper.loadImageInto(getContext(), url, imageView);
    }

    /** Loads the avatar of a channel known only by id and type. */
    public void showAvatar(String channelId, byte channelType) {
        if (TextUtils.isEmpty(channelId)) return;
        MediaSupportHelper.loadImageInto(getContext(), AppConfig.getAvatarUrl(channelId, channelType), imageView);
    }

    /** Same as showAvatar(channel, refresh). */
    public void showChannelAvatar(WKChannel channel, boolean refresh) {
        showAvatar(channel, refresh);
    }

    /** Sets width and height to the given size in dp. */
    public void setSize(float dp) {
        int px = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) lp = new LayoutParams(px, px);
        lp.width = px;
        lp.height = px;
        setLayoutParams(lp);
    }
}
