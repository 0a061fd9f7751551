/*
 * Shows media chosen earlier, which arrives as the "medias" parcelable list extra, in a six-column
 * grid with a caption field, and returns it to the caller as one mixed media message. initView
 * reads the list, sets up the grid, turns on drag reordering and builds the event dispatcher once.
 * submitMedias reads the caption and the same medias field that was given to the adapter. It
 * builds one item per entry and sets the activity result before finishing. The cancel button ends
 * the screen with RESULT_CANCELED instead.
 */
package com.chat.base.msg.mediamixed;

import app.dispatch.ClickDispatcher;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.impl.utils.executor.j_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.R;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.chat.base.ui.components.ContactEditText;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.google.common.reflect.w_2;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import chatui.ActivityListener;
import chatui.ConfigCallback;

import grid.MediaSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;

import app.mediapicker.MediaDragCallback;
import app.mediapicker.MediaMixedAdapter;
import app.mediapicker.MediaSelectionListener;

import app.login.EventDispatcher;

import builder.EventDispatcherBuilder;

import media.MediaFileUtils;

import databinding.MediaMixedBinding;

import dialog.EnvelopeDialogLauncher;

public class ActMediaMixed extends WKBaseActivity<MediaMixedBinding> {

    public ArrayList<ChooseResult> medias;
    public EventDispatcher picker;
    public RecyclerView recyclerView;
    public ImageView emojiIv, sendIv;
    public ContactEditText editText;
    /**
     * Same value as the platform's cancel code, and used both for the cancel button and for a
     * build that produced no items.
     */
    public static final int RESULT_CANCELED = 0;

    @Override
    public final MediaMixedBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.act_media_mixed_msg, null, false);
        // Every required child view must exist before the binding is created
        int id = R.id.content_view;
        if ((LinearContentContainer) j_2.c(id, view) != null) {
            id = R.id.editText;
            ContactEditText text = (ContactEditText) j_2.c(id, view);
            if (text != null) {
                id = R.id.emojiIv;
                if ((AppCompatImageView) j_2.c(id, view) != null) {
                    id = R.id.panel_container;
                    if ((PanelContainer) j_2.c(id, view) != null) {
                        id = R.id.panel_emotion;
                        if ((PanelView) j_2.c(id, view) != null) {
                            id = R.id.panel_switch_layout;
                            if ((PanelSwitchLayout) j_2.c(id, view) != null) {
                                id = R.id.recyclerView;
                                if ((RecyclerView) j_2.c(id, view) != null) {
                                    id = R.id.sendIV;
                                    if ((AppCompatImageView) j_2.c(id, view) != null) {
                                        // Only the root and the caption field go into the binding;
                                        // the other lookups serve only as presence checks.
                                        return new MediaMixedBinding((LinearLayout) view, text);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the first lookup that came back null, so the message names that
        // view; for example, a layout without sendIV reports that resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        super.initListener();
        // sendIv must already be assigned when this runs, since it is the view that receives the
        // click listener.
        EnvelopeDialogLauncher.setClickListener(sendIv, new ClickDispatcher(this, 22));
    }

    /**
     * 提交媒体消息
     */
    public static void submitMedias(ActMediaMixed activity) {
        // The caption is read even when there is no media, but it is used only when medias has
        // entries.
        String title = activity.wkVBinding.editText.getText().toString();
        List<ChooseResult> medias = activity.medias;
        // With a null or empty list nothing happens: no result is set and the activity stays open.
        if (medias != null && !medias.isEmpty()) {
            // 创建消息体
            WKMixedMessageContent msgModel = new WKMixedMessageContent();
            msgModel.setTitle(title);
            ArrayList<WKMixedMessageContent.MediaItem> list = new ArrayList<>();
            Log.d("MixedMedia", "initListener: 原始数据：" + activity.medias);
            for (ChooseResult r : activity.medias) {
                WKMixedMessageContent.MediaItem mediaItem = new WKMixedMessageContent.MediaItem();
                // Every entry starts as an image, and only entries whose model is video are
                // switched below.
                mediaItem.mediaType = "image";
                mediaItem.localPath = r.path;
                mediaItem.size = w_2.r(r.path);
                // File extension is the text after the last dot, empty if there is none
                String extension = "";
                String path = r.path;
                if (path != null) {
                    int lastIndexOf = path.lastIndexOf(".");
                    if (lastIndexOf >= 0) {
                        // For a path like /sd/a.b.mp4 the last dot gives "mp4", and a path with no
                        // dot keeps the empty extension.
                        extension = path.substring(lastIndexOf + 1);
                    }
                }
                mediaItem.extension = extension;
                if (r.model == ChooseResultModel.video) {
                    mediaItem.mediaType = "video";
                    // Video items also carry a cover image path and a duration, which image items
                    // leave unset.
                    String coverLocalPath = MediaFileUtils.getVideoCover(r.path);
                    Log.d("MixedMedia", "initListener  coverLocalPath: " + coverLocalPath);
                    mediaItem.localCoverPath = coverLocalPath;
                    // Integer division by 1000 truncates, so 12500 becomes 12.
                    mediaItem.duration = MediaFileUtils.getVideoDuration(r.path) / 1000L;
                }
                list.add(mediaItem);
            }
            msgModel.setMedias(list);

            Log.d("MixedMedia", "initListener: 消息体：" + msgModel.toString());
            // The result is OK only when the built message holds at least one item, and the intent
            // carries it under "mediaMsg".
            if (msgModel.content != null && msgModel.content.items != null && !msgModel.content.items.isEmpty()) {
                // 返回数据
                Intent intent = new Intent();
                intent.putExtra("mediaMsg", msgModel);
                activity.setResult(RESULT_OK, intent);
            } else {
                activity.setResult(RESULT_CANCELED);
            }
            // The activity finishes after either result, so the caller always gets exactly one
            // answer per send.
            activity.finish();
        }
    }

    @Override
    public final void initView() {
        super.initView();
        // The list comes from the launching intent, and its size drives both the span lookup and
        // whether dragging is enabled.
        medias = getIntent().getParcelableArrayListExtra("medias");
        recyclerView = findViewById(R.id.recyclerView);
        emojiIv = findViewById(R.id.emojiIv);
        editText = findViewById(R.id.editText);
        sendIv = findViewById(R.id.sendIV);

        emojiIv.setVisibility(View.GONE);

        // The grid is six spans wide.
        GridLayoutManager layout = new GridLayoutManager(6);
        layout.g = new MediaSpanSizeLookup(medias.size(), 1);
        recyclerView.setLayoutManager(layout);
        MediaMixedAdapter adapter = new MediaMixedAdapter(this, layout, medias);
        recyclerView.setAdapter(adapter);
        // Drag reordering is attached only with two or more items, since a single item has nothing
        // to swap with.
        if (medias.size() > 1) {
            MediaDragCallback dragCallback = new MediaDragCallback(adapter);
            ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
            touchHelper.attachToRecyclerView(recyclerView);
        }

        // The dispatcher is built only once, so a later initView on the same instance keeps the
        // existing one.
        if (picker == null) {
            EventDispatcherBuilder builder = new EventDispatcherBuilder(this);
            MediaSelectionListener selectionListener = new MediaSelectionListener();
            ArrayList selectionListeners = builder.selectionListeners;
            // Each contains check keeps its listener list from getting a duplicate entry.
            if (!selectionListeners.contains(selectionListener)) {
                selectionListeners.add(selectionListener);
            }
            ActivityListener activityListener = new ActivityListener(this, 1);
            ArrayList activityListeners = builder.activityListeners;
            if (!activityListeners.contains(activityListener)) {
                activityListeners.add(activityListener);
            }
            builder.configure(new ConfigCallback(3));
            picker = builder.build();
        }

    }

    @Override
    public final void setTitle(TextView tvTitle) {
        super.setTitle(tvTitle);
        // The inherited title is cleared so the bar shows no text.
        tvTitle.setText("");
    }

    @Override
    public final void rightButtonClick() {
        super.rightButtonClick();
        // Cancelling returns no data, so the caller sees the same code as an empty build.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public final String getRightBtnText(Button rightBtn) {
        // Label for the right button, which rightButtonClick treats as cancel.
        return getString(R.string.cancel);
    }
}
