package com.chat.uikit.chat;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c2.a_2;

/** View binding of the chat screen, built in code: title bar, message list and the overlay layouts around it. */
public class ChatBinding implements a_2 {
    public final RelativeLayout root;
    public final TitleLayout titleLayout;
    public final RecyclerView recyclerView;
    public final View tipView;
    public final View topLayout;
    public final View floatLayout;
    public final HelperLayout chatHelperLayout;
    public final BottomLayout bottomLayout;
    public final ChatLayout chatLayout;
    /** The row of function buttons under the list (album, file, ...), filled by the screen. */
    public final LinearLayout toolbarLayout;
    /** Hold to record a voice message; while recording the wave and the tip replace the toolbar. */
    public final TextView voiceBtn;
    public final com.chat.uikit.view.voice.LineWaveVoiceView waveView;
    public final TextView recordTipTv;
    /** Shown in the title while the history loads, then the status icon. */
    public final TopBar topBar;
    /** The new-messages jump: arrow, or a progress while the newest page loads. */
    public final NewMsgLayout newMsgLayout;
    /** The group's notice over the list; a click opens the notice screen. */
    public final TextView noticeTv;
    /** The input over the toolbar, in the panel-switch layout: the text field, the send button, the voice button. */
    public final com.effective.android.panel.view.PanelSwitchLayout panelSwitchLayout;
    public final ui.viewbinding.ChatInputBinding inputBinding;

    public static class NewMsgLayout {
        public final FrameLayout root;
        public final com.chat.base.ui.components.RadialProgressView progressView;
        public final androidx.appcompat.widget.AppCompatImageView arrowIv;

        NewMsgLayout(Context c) {
            root = new FrameLayout(c);
            progressView = new com.chat.base.ui.components.RadialProgressView(c);
            arrowIv = new androidx.appcompat.widget.AppCompatImageView(c);
            root.addView(progressView);
            root.addView(arrowIv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            progressView.setVisibility(View.GONE);
            // A white down arrow on a blue round: the jump to the list's end.
            arrowIv.setImageResource(com.chat.uikit.R.drawable.new_msg_jump_arrow);
            root.setBackgroundResource(com.chat.uikit.R.drawable.new_msg_jump_shape);
        }
    }

    public static class TopBar {
        public final com.chat.base.ui.components.RadialProgressView progressView;
        public final androidx.appcompat.widget.AppCompatImageView statusIcon;

        TopBar(Context c) {
            progressView = new com.chat.base.ui.components.RadialProgressView(c);
            statusIcon = new androidx.appcompat.widget.AppCompatImageView(c);
        }
    }

    /** Title bar: name, online count, the reconnect button and the voice and video call buttons. */
    public static class TitleLayout {
        public final LinearLayout root;
        public final TextView titleTv;
        public final TextView onlineCountTv;
        public final ImageView refreshNetBtn;
        public final TextView callIv;
        public final TextView videoCallIv;
        /** Shows or hides the function buttons (ChatActivity.onMoreClick). */
        public final TextView moreTv;

        TitleLayout(Context c) {
            root = new LinearLayout(c);
            titleTv = new TextView(c);
            // A gap after the name keeps its last letter clear of the round call buttons.
            titleTv.setPaddingRelative(0, 0, (int) (8 * c.getResources().getDisplayMetrics().density), 0);
            onlineCountTv = new TextView(c);
            refreshNetBtn = new ImageView(c);
            // The name gives way to the buttons after it: one line, cut short with an ellipsis.
            titleTv.setSingleLine();
            titleTv.setEllipsize(android.text.TextUtils.TruncateAt.END);
            root.addView(titleTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            root.addView(onlineCountTv);
            root.addView(refreshNetBtn);
            callIv = callButton(c, com.chat.uikit.R.drawable.call_kit_selector_voice_accept, com.chat.uikit.R.string.chat_call_voice);
            root.addView(callIv);
            videoCallIv = callButton(c, com.chat.uikit.R.drawable.call_kit_selector_video_accept, com.chat.uikit.R.string.chat_call_video);
            root.addView(videoCallIv);
            moreTv = new TextView(c);
            moreTv.setText(com.chat.uikit.R.string.chat_more);
            root.addView(moreTv);
        }

        /** A call button: its word on its placeholder shape. */
        private static TextView callButton(Context c, int shape, int word) {
            TextView button = new TextView(c);
            button.setBackgroundResource(shape);
            button.setGravity(android.view.Gravity.CENTER);
            button.setTextColor(android.graphics.Color.WHITE);
            button.setText(word);
            return button;
        }
    }

    /** Floating helpers over the list: reminder jump, unread jump and pinned message bar. */
    public static class HelperLayout {
        public final FrameLayout bottomRemindToHeaderLayout;
        public final FrameLayout unreadBtnLayout;
        public final FrameLayout topPinnedLayout;
        /** The jump to the first unread mention, shown while there are any. */
        public final TextView mentionTv;

        HelperLayout(Context c) {
            mentionTv = new TextView(c);
            bottomRemindToHeaderLayout = new FrameLayout(c);
            unreadBtnLayout = new FrameLayout(c);
            topPinnedLayout = new FrameLayout(c);
        }
    }

    /** Bottom area: the new-messages badge and the bottom action. */
    public static class BottomLayout {
        public final FrameLayout unreadLayout;
        public final TextView actionView;

        BottomLayout(Context c) {
            unreadLayout = new FrameLayout(c);
            actionView = new TextView(c);
            unreadLayout.addView(actionView);
        }
    }

    /** Layer over the whole chat shown while unread messages wait. */
    public static class ChatLayout {
        public final FrameLayout overlayLayout;

        ChatLayout(Context c) {
            overlayLayout = new FrameLayout(c);
        }
    }

    public ChatBinding(Context c) {
        root = new RelativeLayout(c);
        titleLayout = new TitleLayout(c);
        recyclerView = new RecyclerView(c);
        tipView = new TextView(c);
        topLayout = new FrameLayout(c);
        floatLayout = new FrameLayout(c);
        chatHelperLayout = new HelperLayout(c);
        bottomLayout = new BottomLayout(c);
        chatLayout = new ChatLayout(c);
        toolbarLayout = new LinearLayout(c);
        voiceBtn = new TextView(c);
        waveView = new com.chat.uikit.view.voice.LineWaveVoiceView(c);
        recordTipTv = new TextView(c);
        topBar = new TopBar(c);
        newMsgLayout = new NewMsgLayout(c);
        noticeTv = new TextView(c);
        titleLayout.root.addView(topBar.progressView);
        titleLayout.root.addView(topBar.statusIcon);
        topBar.statusIcon.setVisibility(View.GONE);
        int match = RelativeLayout.LayoutParams.MATCH_PARENT;
        int wrap = RelativeLayout.LayoutParams.WRAP_CONTENT;
        titleLayout.root.setId(View.generateViewId());
        root.addView(titleLayout.root, new RelativeLayout.LayoutParams(match, wrap));
        toolbarLayout.setId(View.generateViewId());
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(match, wrap);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(toolbarLayout, toolbarParams);
        panelSwitchLayout = new com.effective.android.panel.view.PanelSwitchLayout(c);
        com.effective.android.panel.view.content.LinearContentContainer content = new com.effective.android.panel.view.content.LinearContentContainer(c);
        content.inputActionImpl = new app.panel.content.InputActionImpl(content);
        panelSwitchLayout.g = content;
        panelSwitchLayout.addView(content, new LinearLayout.LayoutParams(match, wrap));
        inputBinding = new ui.viewbinding.ChatInputBinding(new LinearLayout(c), new androidx.appcompat.widget.AppCompatImageView(c),
                content, new RecyclerView(c), new android.widget.Button(c), new androidx.appcompat.widget.AppCompatEditText(c));
        inputBinding.rootLayout.addView(inputBinding.messageEditText, new LinearLayout.LayoutParams(0, wrap, 1f));
        inputBinding.rootLayout.addView(inputBinding.sendButton);
        inputBinding.rootLayout.addView(voiceBtn);
        content.addView(inputBinding.rootLayout, new LinearLayout.LayoutParams(match, wrap));
        panelSwitchLayout.setId(View.generateViewId());
        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(match, wrap);
        inputParams.addRule(RelativeLayout.ABOVE, toolbarLayout.getId());
        // With the function buttons hidden (More) the input keeps to the bottom.
        inputParams.alignWithParent = true;
        root.addView(panelSwitchLayout, inputParams);
        RelativeLayout.LayoutParams waveParams = new RelativeLayout.LayoutParams(match, wrap);
        waveParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        waveParams.addRule(RelativeLayout.ALIGN_TOP, toolbarLayout.getId());
        root.addView(waveView, waveParams);
        RelativeLayout.LayoutParams recordTipParams = new RelativeLayout.LayoutParams(wrap, wrap);
        recordTipParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        recordTipParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        root.addView(recordTipTv, recordTipParams);
        waveView.setVisibility(View.GONE);
        recordTipTv.setVisibility(View.GONE);
        // The list starts below the pinned bar, or the notice bar, or the title: whichever shows lowest (a gone view's rule is followed).
        chatHelperLayout.topPinnedLayout.setId(View.generateViewId());
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(match, match);
        listParams.addRule(RelativeLayout.BELOW, chatHelperLayout.topPinnedLayout.getId());
        listParams.addRule(RelativeLayout.ABOVE, panelSwitchLayout.getId());
        root.addView(recyclerView, listParams);
        root.addView(topLayout, new RelativeLayout.LayoutParams(match, wrap));
        root.addView(floatLayout, new RelativeLayout.LayoutParams(match, wrap));
        root.addView(tipView, new RelativeLayout.LayoutParams(wrap, wrap));
        root.addView(chatHelperLayout.bottomRemindToHeaderLayout, new RelativeLayout.LayoutParams(wrap, wrap));
        root.addView(chatHelperLayout.unreadBtnLayout, new RelativeLayout.LayoutParams(wrap, wrap));
        // The notice bar under the title, the pinned bar under the notice (under the title when there is none).
        noticeTv.setId(View.generateViewId());
        RelativeLayout.LayoutParams pinnedParams = new RelativeLayout.LayoutParams(match, wrap);
        pinnedParams.addRule(RelativeLayout.BELOW, noticeTv.getId());
        root.addView(chatHelperLayout.topPinnedLayout, pinnedParams);
        root.addView(chatHelperLayout.mentionTv, new RelativeLayout.LayoutParams(wrap, wrap));
        chatHelperLayout.mentionTv.setVisibility(View.GONE);
        root.addView(bottomLayout.unreadLayout, new RelativeLayout.LayoutParams(wrap, wrap));
        // The new-messages jump sits at the list's lower end, over it, above the input: 36dp, as the chat's round buttons.
        float density = c.getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams newMsgParams = new RelativeLayout.LayoutParams(Math.round(36 * density), Math.round(36 * density));
        newMsgParams.addRule(RelativeLayout.ABOVE, panelSwitchLayout.getId());
        newMsgParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        newMsgParams.setMargins(0, 0, Math.round(12 * density), Math.round(12 * density));
        root.addView(newMsgLayout.root, newMsgParams);
        RelativeLayout.LayoutParams noticeParams = new RelativeLayout.LayoutParams(match, wrap);
        noticeParams.addRule(RelativeLayout.BELOW, titleLayout.root.getId());
        root.addView(noticeTv, noticeParams);
        root.addView(chatLayout.overlayLayout, new RelativeLayout.LayoutParams(match, match));
        newMsgLayout.root.setVisibility(View.GONE);
        noticeTv.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        topLayout.setVisibility(View.GONE);
        chatLayout.overlayLayout.setVisibility(View.GONE);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
