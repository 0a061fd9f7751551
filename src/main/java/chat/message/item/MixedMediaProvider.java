/*
 * Binds a chat row that shows an optional title above a grid of media items inside a bubble.
 * bindView picks the title from edited content or from the original content. It then sizes the
 * bubble from screen width and content width, and lays out the items to get a fixed grid height.
 * The RecyclerView's layout manager and adapter are stored in view tags and reused across binds,
 * and a shared pool lets grids in different rows recycle their cells. Each bind also registers a
 * revoke command listener for the message.
 */
package chat.message.item;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.DisplayUtils;
import app.menu.ListUtils;
import app.work.MixedMediaItemListener;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.base.views.BubbleLayout;
import com.chat.uikit.R;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.util.ArrayList;
import java.util.List;

import i7.MixedMediaAdapter;
import grid.MediaSpanSizeLookup;
import k5.MediaLayoutUtils;
import m5.ChatItemProvider;
import m5.ChatMessageItem;
import org.json.JSONException;
import org.json.JSONObject;
import t0.ColorUtils;

public class MixedMediaProvider extends ChatItemProvider {
    /**
     * Tag keys for storing a row's layout manager and inner adapter on its RecyclerView, so a
     * recycled row reuses them instead of creating new ones.
     */
    public static final int layoutManagerTagKey = R.id.tag_layout_manager;
    public static final int innerAdapterTagKey = R.id.tag_inner_adapter;
    /**
     * Static, so every mixed-media grid in the process draws cells from one pool.
     */
    public static final RecyclerView.RecycledViewPool sharedRecycledPool = new RecyclerView.RecycledViewPool();//共享viewpool

    static {
        int maxItems = 30;
        // Lets the pool keep up to 30 recycled views of view type 0.
        sharedRecycledPool.setMaxRecycledViews(0, maxItems);
    }

    @Override
    public final int getItemViewType() {
        return 17;
    }

    @Override
    public final View createView(LinearLayout parentLayout, WKChatIteMsgFromType chatIteMsgFromType) {
        return LayoutInflater.from(context).inflate(R.layout.chat_item_media_mixed, parentLayout, false);
    }

    @Override
    public final void onBindEmpty(View childView, WKChatIteMsgFromType type, ChatMessageItem data) {

    }

    @Override
    public final void bindView(int parentPosition, View childView, ChatMessageItem data, WKChatIteMsgFromType chatIteMsgFromType) {
        TextView tvTitle = childView.findViewById(R.id.tvTitle);
        BubbleLayout ll_bubble = childView.findViewById(R.id.contentMixedLayout);
        RecyclerView rvMedias = childView.findViewById(R.id.rvMedias);

        // 数据准备
        WKMixedMessageContent baseContentMsgModel = (WKMixedMessageContent) data.wkMsg.baseContentMsgModel;

        // A non-empty contentEdit takes priority over the original title.
        if (data.wkMsg.remoteExtra != null && !TextUtils.isEmpty(data.wkMsg.remoteExtra.contentEdit)) {
            String edit = data.wkMsg.remoteExtra.contentEdit;

            try {
                JSONObject contentEditJson = new JSONObject(edit);
                Log.d("edit", "setData: edit string = " + data.wkMsg.remoteExtra.contentEdit + "  content==" + contentEditJson);
                // optString yields an empty string when "content" is missing, and the visibility
                // check below then hides the title.
                String editedStr = contentEditJson.optString("content");
                Log.d("edit", "setData: editedStr = " + editedStr);
                tvTitle.setText(editedStr);
                tvTitle.setVisibility(TextUtils.isEmpty(editedStr) ? View.GONE : View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // If there is no content model, the title is left untouched.
            if (baseContentMsgModel != null && baseContentMsgModel.content != null) {
                tvTitle.setText(baseContentMsgModel.content.title);
                tvTitle.setVisibility(TextUtils.isEmpty(baseContentMsgModel.content.title) ? View.GONE : View.VISIBLE);
            }
        }

        // 配置气泡样式
        tvTitle.setTextColor(chatIteMsgFromType == WKChatIteMsgFromType.SEND ?
                ColorUtils.getColor(context, R.color.send_text_color) :
                ColorUtils.getColor(context, R.color.receive_text_color));
        tvTitle.setBackgroundResource(chatIteMsgFromType == WKChatIteMsgFromType.SEND ?
                R.drawable.send_chat_text_bg :
                R.drawable.received_chat_text_bg);
        // The bubble style depends on the previous and next messages as well as this one, so
        // neighbouring bubbles can be styled to match.
        ll_bubble.applyStyle(ChatItemProvider.getBubbleType(data.previousMsg, data.wkMsg, data.nextMsg), chatIteMsgFromType, getItemViewType());
        // Extra bubble width in dp, converted to pixels and added to the content width below.
        int bubbleWidthDp = 20;

        int chatBubbleMaxWidth;
        // For channelType 2 the bubble is capped at 75% of screen width, otherwise at 85%; on a
        // 1080 px screen that gives 810 or 918.
        if (data.wkMsg != null && data.wkMsg.channelType == 2) {
            chatBubbleMaxWidth = (int) (DisplayUtils.displayMetrics.widthPixels * 0.75f);
        } else {
            chatBubbleMaxWidth = (int) (DisplayUtils.displayMetrics.widthPixels * 0.85f);
        }
        int getViewWidth = getViewWidth(chatIteMsgFromType, data);
        Log.d("MixedMedia", "setData:chatBubbleMaxWidth= " + chatBubbleMaxWidth + "  getViewWidth===" + getViewWidth);
        getViewWidth = DisplayUtils.dp2px(bubbleWidthDp) + getViewWidth;

        // The bubble is as wide as its content plus 20 dp, up to the cap: with content 600 px and
        // dp2px(20) = 60, min(918, 660) gives 660.
        chatBubbleMaxWidth = Math.min(chatBubbleMaxWidth, getViewWidth);
        Log.d("MixedMedia", "重新计算后setData:chatBubbleMaxWidth= " + chatBubbleMaxWidth + "  getViewWidth===" + getViewWidth);

        // Width left for the grid once the bubble's horizontal padding is subtracted.
        int internalWidth = chatBubbleMaxWidth - ll_bubble.getTotalHorizontalSpace();
        // 获取媒体项列表
        List<WKMixedMessageContent.MediaItem> mediaItems = (baseContentMsgModel != null &&
                baseContentMsgModel.content != null && baseContentMsgModel.content.items != null) ?
                baseContentMsgModel.content.items : new ArrayList<>();
        // A single portrait item (width smaller than height) gets its width from scaleSize, and
        // the bubble is rebuilt around it, replacing the capped width computed above.
        if (mediaItems.size() == 1 && mediaItems.get(0).width < mediaItems.get(0).height) {
            int[] calculatedSizes = ListUtils.scaleSize(mediaItems.get(0).width, mediaItems.get(0).height);
            internalWidth = calculatedSizes[0];
            chatBubbleMaxWidth = internalWidth + ll_bubble.getTotalHorizontalSpace();
        }
        // 【关键】气泡宽度动态调整
        ViewGroup.LayoutParams bubbleLayoutParams = ll_bubble.getLayoutParams();
        // The width is set explicitly on every bind, so a recycled row does not keep the size of
        // the message it showed before.
        bubbleLayoutParams.width = chatBubbleMaxWidth;
        ll_bubble.setLayoutParams(bubbleLayoutParams);

        // 预计算最终高度
        MediaLayoutUtils.arrangeItems(internalWidth, mediaItems);
        // arrangeItems runs first with the grid width, then calcHeight reads the same list to get
        // the grid's height.
        int finalHeight = MediaLayoutUtils.calcHeight(mediaItems);
        // RecyclerView配置
        rvMedias.setRecycledViewPool(sharedRecycledPool);
        // Fixed size matches the exact width and height set on the RecyclerView below.
        rvMedias.setHasFixedSize(true);
        // One cached view per item; an empty list falls back to a cache of 10.
        int cacheSize = (!mediaItems.isEmpty()) ? mediaItems.size() : 10;
        rvMedias.setItemViewCacheSize(cacheSize);

        // 复用LayoutManager
        GridLayoutManager layoutManager = (GridLayoutManager) rvMedias.getTag(layoutManagerTagKey);
        if (layoutManager == null) {
            // The grid has 6 spans; the span lookup gets the item count and 3 to decide how many
            // spans each cell takes.
            layoutManager = new GridLayoutManager(context, 3*2);
            rvMedias.setTag(layoutManagerTagKey, layoutManager);
            rvMedias.setLayoutManager(layoutManager);
        }

        // A new lookup is made on every bind because the item count changes between messages.
        MediaSpanSizeLookup spanSizeLookup = new MediaSpanSizeLookup(mediaItems.size(), 3);

        layoutManager.setSpanSizeLookup(spanSizeLookup);


        ViewGroup.LayoutParams layoutParams = rvMedias.getLayoutParams();
        // Width and height are given explicitly from the precomputed layout, so the grid does not
        // need to measure its content.
        layoutParams.width = internalWidth;
        layoutParams.height = finalHeight;
        rvMedias.setLayoutParams(layoutParams);
        // The listener key includes the message's clientMsgNO, so each message gets its own key.
        com.lorvevan.wukongim.WKIM.getInstance().getCMDManager().addCmdListener("mixed_revoke_" + data.wkMsg.clientMsgNO, new RevokeCmdListener(this, data.wkMsg));
        // Click handlers go on both the row and the bubble only when the item allows events.
        if (data.enableEvents) {
            bindItemEvents(childView, data);
            bindItemEvents(ll_bubble, data);
        }
        MixedMediaAdapter innerAdapter = (MixedMediaAdapter) rvMedias.getTag(innerAdapterTagKey);
        // The adapter is created once per RecyclerView and kept in a tag; later binds just pass
        // the new list to A. Its listeners are set on every bind, as a recycled row may now show
        // another message.
        if (innerAdapter == null) {
            innerAdapter = new MixedMediaAdapter(mediaItems);
            rvMedias.setAdapter(innerAdapter);
            rvMedias.setTag(innerAdapterTagKey, innerAdapter);
        } else {
            // 更新数据
            innerAdapter.A(mediaItems);

        }
        // 绑定监听
        innerAdapter.g = new com.google.common.reflect.w_2(this, 15, data, baseContentMsgModel);
        innerAdapter.h = new MixedMediaItemListener(this, data);
    }


}
