package com.chat.uikit.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.t0_2;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserLimit;
import com.chat.base.msg.ChatAdapter;
import com.chat.base.msg.model.WKFileContent;
import com.chat.uikit.base.ItemListAdapter;
import com.chat.uikit.chat.msgmodel.WKCardContent;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKReminder;
import com.lorvevan.wukongim.entity.WKSendOptions;
import com.lorvevan.wukongim.msgmodel.WKImageContent;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKVoiceContent;

import java.util.ArrayList;
import java.util.List;

import app.chat.ui2.ChatEventListener;
import app.chat.ui2.ChatPanel;
import app.subtitle.ChatToolbarItem;

/** The conversation screen of one channel (extras "channelId" and "channelType"): its messages, reminders and sending. */
public class ChatActivity extends WKBaseActivity<ChatBinding> implements conversation.ConversationContext, app.chat.host.ActivityHolder {
    public String channelId;
    public byte channelType = 1;
    public String loginUid;
    public ChatBinding binding;
    /** The title bar's flame switch: the chat's "flame" setting, saved on the server. */
    public com.chat.base.ui.components.SwitchView flameSw;
    /** Rows shown by the message list. */
    public final MessageAdapter adapter = new MessageAdapter();
    public ChatAdapter chatAdapter;
    public ChatPanel chatPanel = new ChatPanel(this);
    public UserLimit userLimit;
    public final ArrayList<WKReminder> reminders = new ArrayList<>();
    public final ArrayList<WKReminder> otherReminders = new ArrayList<>();
    /** Messages of this channel, oldest first. */
    public final List<WKMsg> messages = new ArrayList<>();
    public int unreadCount;
    public int loadState;
    public int topOffset;
    public long typingTime;
    public boolean isRequesting;
    public boolean needsRefresh;
    public boolean needClearUnread;
    public boolean topLayoutShown;
    public boolean isViewingHistory;
    public boolean isScrolling;
    public boolean isPreviewShowing;
    public boolean isMember = true;
    /** The new-messages jump (ChatClickListener kind 1): its count, shown state and the loading of the newest page. */
    public int newMsgCount;
    public boolean showNewMsg;
    public boolean isLoadingLatest;
    /** The order-seq window of the loaded history and the seq a reminder jump aims at. */
    public long startOrderSeq, endOrderSeq, targetOrderSeq;
    /** client_msg_no of the channel's pinned messages, in pin order. */
    public final ArrayList<String> pinnedMessages = new ArrayList<>();
    /** Reminders read on this screen (a jump to a mention marks it). */
    public final ArrayList<Long> readReminderIds = new ArrayList<>();
    public final ActivityResultLauncher<Intent> mediaLauncher = registerForActivityResult(new t0_2(3), new ChatEventListener(this, 1));
    public final ActivityResultLauncher<Intent> chooseFileLauncher = registerForActivityResult(new t0_2(3), new ChatEventListener(this, 2));
    public final ActivityResultLauncher<Intent> chooseContactLauncher = registerForActivityResult(new t0_2(3), new ChatEventListener(this, 3));

    /** Row list of the chat; rows are the message items built by the chat module. */
    public static class MessageAdapter extends ItemListAdapter<Object> {
        public final List<Object> items = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        channelId = intent.getStringExtra("channelId");
        channelType = intent.getByteExtra("channelType", (byte) 1);
        // A search result opens the chat at its message (aroundMsgSeq, a message seq): the history loader scrolls to it.
        highlightOrderSeq = WKIM.getInstance().getMsgManager().getMessageOrderSeq(intent.getLongExtra("aroundMsgSeq", 0L), channelId, channelType);
        loginUid = AppConfig.getUid();
        // Unread messages of the conversation are cleared on the server once the history shows (ChatUiTask kind 7).
        com.lorvevan.wukongim.entity.WKConversationMsg conversation = WKIM.getInstance().getConversationManager().getWithChannel(channelId, channelType);
        needClearUnread = conversation != null && conversation.unreadCount > 0;
        // The chat module uploads a media or file message's attachment before the SDK sends it.
        WKIM.getInstance().getMsgManager().addOnUploadAttachListener(new app.callback3.CallbackDispatcher(0));
        super.onCreate(savedInstanceState);
        // Sent, received and changed (revoked) messages of the open channel redraw the list; a received one also shows (onChannelMessage).
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener(listenerKey(), (msg, end) -> onChannelMessage(msg, false));
        WKIM.getInstance().getMsgManager().addOnNewMsgListener(listenerKey(), list -> { for (WKMsg m : list) onChannelMessage(m, true); });
        // A cleared history (the chat's settings) empties the list.
        WKIM.getInstance().getMsgManager().addOnClearMsgListener(listenerKey(), (id, type, from) -> {
            if (type == channelType && id.equals(channelId)) refresh();
        });
        // The server's commands for the open chat (typing, unread cleared elsewhere, pinned messages).
        WKIM.getInstance().getCMDManager().addCmdListener(listenerKey(), new app.chat.ui.CmdDispatcher(this, 1));
        // Reminders a sync brings while the chat is open redraw both reminder jumps (ChatUiTask, default kind).
        WKIM.getInstance().getReminderManager().addOnNewReminderListener(listenerKey(), list -> runOnUiThread(() -> {
            readReminders();
            runOnUiThread(new app.chat.ui2.ChatUiTask(this, 11));
        }));
    }

    String listenerKey() {
        return "ChatActivity" + System.identityHashCode(this);
    }

    void onChannelMessage(WKMsg msg, boolean arrived) {
        if (msg != null && msg.channelType == channelType && channelId != null && channelId.equals(msg.channelID)) {
            // A message that the open chat shows is read: its unread count is cleared as at the open (ChatUiTask kind 7 after the redraw).
            com.lorvevan.wukongim.entity.WKConversationMsg conversation = WKIM.getInstance().getConversationManager().getWithChannel(channelId, channelType);
            if (conversation != null && conversation.unreadCount > 0) needClearUnread = true;
            runOnUiThread(() -> {
                refresh();
                // An arrived message is brought into view as the typing row is (CmdDispatcher kind 1), unless the user reads further up: then the new-messages jump counts it.
                if (!arrived) return;
                if (!isViewingHistory && !isScrolling) scrollToBottom();
                else {
                    newMsgCount++;
                    updateNewMsgLayout();
                }
            });
        }
    }

    /** The chat on screen ("type/id" while resumed): its received messages need no notification. */
    public static String shownChat;

    @Override
    protected void onResume() {
        super.onResume();
        shownChat = channelType + "/" + channelId;
    }

    @Override
    protected void onPause() {
        super.onPause();
        shownChat = null;
    }

    @Override
    protected void onDestroy() {
        WKIM.getInstance().getMsgManager().removeRefreshMsgListener(listenerKey());
        WKIM.getInstance().getMsgManager().removeNewMsgListener(listenerKey());
        WKIM.getInstance().getChannelManager().removeRefreshChannelInfo(listenerKey());
        WKIM.getInstance().getMsgManager().removeClearMsg(listenerKey());
        WKIM.getInstance().getCMDManager().removeCmdListener(listenerKey());
        WKIM.getInstance().getReminderManager().removeNewReminderListener(listenerKey());
        voicePlayer.stop();
        super.onDestroy();
    }

    /** The list's rows (adapter rows b, list k): each message's bubble, which shows the content of a registered provider for its type (ChatAdapterBase), else its text, voice messages with their play button and waveform, stickers their picture; a received group message names its sender; a long press opens the message's menu. */
    public class RowAdapter extends ChatAdapter {
        RowAdapter() {
            super(ChatActivity.this, 0);
        }

        @Override
        public void onRowsChanged() {
            ChatActivity.this.onRowsChanged();
        }

        @Override
        public int rowType(int position) {
            int type = ((m5.ChatMessageItem) b.get(position)).message.type;
            return type == 4 || type == 12 || type == mixedProvider.getItemViewType() ? type : 0;
        }

        @Override
        public com.chad.library.adapter.base.viewholder.BaseViewHolder createRow(android.view.ViewGroup parent, int viewType) {
            com.chat.base.views.BubbleLayout bubble = new com.chat.base.views.BubbleLayout(parent.getContext());
            bubble.addView(new androidx.emoji2.widget.EmojiTextView(parent.getContext()));
            if (viewType == 4) {
                com.chat.uikit.view.CircleProgress play = new com.chat.uikit.view.CircleProgress(parent.getContext());
                play.setId(com.chat.uikit.R.id.playBtn);
                // A 32dp play button (its ring has no size of its own) and a waveform four times as wide, so the bubble keeps to its side.
                int size = Math.round(32 * parent.getResources().getDisplayMetrics().density);
                bubble.addView(play, new android.widget.LinearLayout.LayoutParams(size, size));
                bubble.addView(new com.chat.uikit.view.WaveformView(parent.getContext()), new android.widget.LinearLayout.LayoutParams(4 * size, size));
            }
            if (viewType == mixedProvider.getItemViewType()) {
                bubble.addView(mixedProvider.createView(bubble, com.chat.base.msgitem.WKChatIteMsgFromType.SEND), new android.widget.LinearLayout.LayoutParams(0, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            // A sticker row shows its picture, as a picture row does.
            if (viewType == 12) {
                android.widget.ImageView picture = new android.widget.ImageView(parent.getContext());
                picture.setId(com.chat.uikit.R.id.imageView);
                bubble.addView(picture);
            }
            // The sender's name of a received group message, over a text, sticker or provider's content, smaller and in colour.
            if (viewType == 0 || viewType == 12 || provider(viewType) != null) bubble.setOrientation(android.widget.LinearLayout.VERTICAL);
            android.widget.TextView name = new android.widget.TextView(parent.getContext());
            name.setId(com.chat.uikit.R.id.nameTv);
            name.setTextSize(12);
            name.setTextColor(parent.getContext().getColor(com.chat.uikit.R.color.blue));
            bubble.addView(name, 0);
            return new com.chad.library.adapter.base.viewholder.BaseViewHolder(bubble);
        }

        @Override
        public void bindRow(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, Object row) {
            m5.ChatMessageItem item = (m5.ChatMessageItem) row;
            WKMsg msg = item.message;
            com.chat.base.views.BubbleLayout bubble = bubble(holder);
            androidx.emoji2.widget.EmojiTextView text = (androidx.emoji2.widget.EmojiTextView) bubble.getChildAt(1);
            boolean revoked = msg.remoteExtra != null && msg.remoteExtra.revoke == 1;
            // A mixed bubble's caption shows over its grid (mixedProvider), not here too.
            text.setText(revoked ? getString(com.chat.uikit.R.string.msg_revoked)
                    : msg.baseContentMsgModel instanceof com.lorvevan.wukongim.msgmodel.WKMixedMessageContent ? ""
                    : msg.baseContentMsgModel != null ? msg.baseContentMsgModel.getDisplayContent()
                    : msg.type == -4 && msg.getFrom() != null ? getString(com.chat.uikit.R.string.chat_typing, msg.getFrom().channelName)
                    : msg.type < 0 && msg.content != null ? msg.content : "");
            com.lorvevan.wukongim.entity.WKChannelMember sender = channelType == 2 && msg.type > 0 && msg.fromUID != null && !msg.fromUID.equals(loginUid)
                    ? WKIM.getInstance().getChannelMembersManager().getMember(channelId, channelType, msg.fromUID) : null;
            text.setTextColor(chat.ui.item.ChatItemProvider.textColor(ChatActivity.this, chat.ui.item.ChatItemProvider.getFromType(msg)));
            // A provider's row shows its content (ChatAdapterBase), and the text only once the message is revoked.
            if (provider(msg.type) != null) text.setVisibility(revoked ? android.view.View.VISIBLE : android.view.View.GONE);
            android.widget.TextView name = bubble.findViewById(com.chat.uikit.R.id.nameTv);
            name.setText(sender == null ? "" : sender.memberName);
            name.setVisibility(sender == null ? android.view.View.GONE : android.view.View.VISIBLE);
            // The loader's own rows (header, date, unread line) have no message menu.
            if (msg.type < 0) {
                bubble.setOnLongClickListener(null);
                return;
            }
            bubble.setOnLongClickListener(v -> {
                app.chat.MessageMenu.show(ChatActivity.this, msg, text, bubble);
                return true;
            });
            // Emails and phone numbers in a text open their sheet (send email, search user).
            if (!revoked && msg.baseContentMsgModel instanceof com.lorvevan.wukongim.msgmodel.WKTextContent) chat.message.item.LinkSheet.bind(ChatActivity.this, item, text);
            if (bubble.getChildCount() > 2 && msg.baseContentMsgModel instanceof com.lorvevan.wukongim.msgmodel.WKMixedMessageContent) {
                // The mixed-media bubble: caption over the grid of its pictures and videos.
                com.chat.base.msgitem.WKChatIteMsgFromType side = loginUid != null && loginUid.equals(msg.fromUID)
                        ? com.chat.base.msgitem.WKChatIteMsgFromType.SEND : com.chat.base.msgitem.WKChatIteMsgFromType.RECEIVED;
                mixedProvider.bindView(b.indexOf(item), bubble.getChildAt(2), item, side);
            }
            if (msg.baseContentMsgModel instanceof com.chat.uikit.chat.msgmodel.WKStickerContent) {
                android.widget.ImageView picture = bubble.findViewById(com.chat.uikit.R.id.imageView);
                com.bumptech.glide.Glide.with(picture).load(AppConfig.resolveUrl(((com.chat.uikit.chat.msgmodel.WKStickerContent) msg.baseContentMsgModel).url)).into(picture);
                text.setVisibility(revoked ? android.view.View.VISIBLE : android.view.View.GONE);
                picture.setVisibility(revoked ? android.view.View.GONE : android.view.View.VISIBLE);
            }
            if (bubble.getChildCount() > 2 && msg.baseContentMsgModel instanceof WKVoiceContent) {
                com.chat.uikit.view.CircleProgress play = (com.chat.uikit.view.CircleProgress) bubble.getChildAt(2);
                com.chat.uikit.view.WaveformView wave = (com.chat.uikit.view.WaveformView) bubble.getChildAt(3);
                String waveform = ((WKVoiceContent) msg.baseContentMsgModel).waveform;
                wave.setWaveform(TextUtils.isEmpty(waveform) ? null : android.util.Base64.decode(waveform, android.util.Base64.NO_WRAP));
                // One progress listener a message: the player updates the row of the clip it plays.
                voicePlayer.listeners.removeIf(o -> ((chat.message.item.VoiceViewState) o).message.message.clientMsgNO.equals(msg.clientMsgNO));
                voicePlayer.listeners.add(new chat.message.item.VoiceViewState(item, wave, play, new chat.message.item.ChangeInfo(this)));
                play.setOnClickListener(v -> playVoice(item));
            }
        }
    }

    public final RowAdapter rows = new RowAdapter();
    {
        chatAdapter = rows;
    }
    /** Draws the mixed-media rows; a long press on one opens its message menu. */
    public final chat.message.item.MixedMediaProvider mixedProvider = new chat.message.item.MixedMediaProvider();
    public final app.player.VoicePlayer voicePlayer = new app.player.VoicePlayer();

    /** Plays a voice message (downloading and decrypting it first when only its address is known) and marks it heard. */
    public void playVoice(m5.ChatMessageItem item) {
        WKMsg msg = item.message;
        WKVoiceContent voice = (WKVoiceContent) msg.baseContentMsgModel;
        if (msg.voiceStatus == 0) {
            msg.voiceStatus = 1;
            android.content.ContentValues heard = new android.content.ContentValues();
            heard.put("voice_status", 1);
            com.lorvevan.wukongim.db.MsgDbManager.getInstance().update(heard, "client_msg_no=?", msg.clientMsgNO);
        }
        java.io.File local = TextUtils.isEmpty(voice.localPath) ? null : new java.io.File(voice.localPath);
        if (local != null && local.exists()) {
            startVoice(msg.clientMsgNO, local.getPath());
            return;
        }
        java.io.File file = new java.io.File(getCacheDir(), "voice_" + msg.clientMsgNO);
        new Thread(() -> {
            // The clip is read through the player's data source, which decrypts an encrypted file.
            app.media.u_2 settings = new app.media.u_2();
            settings.e = 8000;
            app.exoplayer.decrypt.DecryptableHttpDataSource source = (app.exoplayer.decrypt.DecryptableHttpDataSource) new app.dispatch4.TaskDispatcher(settings, 0).e();
            app.media.n_2 spec = new app.media.n_2();
            spec.e = android.net.Uri.parse(voice.url);
            try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                source.j(spec.d());
                byte[] buf = new byte[8192];
                for (int n; (n = source.read(buf, 0, buf.length)) != -1; ) out.write(buf, 0, n);
                source.close();
                voice.localPath = file.getPath();
                runOnUiThread(() -> startVoice(msg.clientMsgNO, file.getPath()));
            } catch (java.io.IOException e) {
                try {
                    source.close();
                } catch (Exception ignored) {
                }
                runOnUiThread(() -> app.menu.AppLogger.instance.show(getString(com.chat.uikit.R.string.voice_play_failed)));
            }
        }, "voice-download").start();
    }

    void startVoice(String key, String path) {
        try {
            voicePlayer.play(key, path);
        } catch (java.io.IOException e) {
            app.menu.AppLogger.instance.show(getString(com.chat.uikit.R.string.voice_play_failed));
        }
    }

    /** Whether the open media pick goes through the mixed-media screen. */
    public boolean pickMixed;

    /**
     * Picked images and videos are copied into the app's cache and handed, with this channel's
     * upload limits, to the chat module's media step (mixed: the mixed-media screen).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CALL_MEMBERS) {
            if (resultCode == RESULT_OK && data != null) callChosen(data);
            return;
        }
        if (requestCode == app.chat.ui.ChatModule.REQUEST_CAPTURE) {
            if (resultCode == RESULT_OK) sendCameraPicture(app.chat.ui.UserLimitHolder.limits.cameraPath);
            return;
        }
        if (requestCode != app.chat.ui.ChatModule.REQUEST_PICK_MEDIA || resultCode != RESULT_OK || data == null) return;
        List<android.net.Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Object> picked = new ArrayList<>();
        for (android.net.Uri uri : uris) {
            String type = getContentResolver().getType(uri);
            String name = uri.getLastPathSegment() == null ? "media" : uri.getLastPathSegment().replaceAll("[^A-Za-z0-9._-]", "_");
            java.io.File copy = new java.io.File(getCacheDir(), "pick_" + System.nanoTime() + "_" + name);
            try (java.io.InputStream in = getContentResolver().openInputStream(uri)) {
                java.nio.file.Files.copy(in, copy.toPath());
            } catch (java.io.IOException | RuntimeException e) {
                continue;
            }
            com.chat.base.glide.ChooseResult result = new com.chat.base.glide.ChooseResult();
            result.path = copy.getPath();
            result.model = type != null && type.startsWith("video") ? com.chat.base.glide.ChooseResultModel.video : com.chat.base.glide.ChooseResultModel.image;
            picked.add(result);
        }
        if (picked.isEmpty()) return;
        app.chat.ui.ChannelState state = new app.chat.ui.ChannelState();
        state.userLimit = app.chat.ui.UserLimitHolder.limits.userLimit;
        com.bumptech.glide.manager.r step = new com.bumptech.glide.manager.r();
        step.d = pickMixed;
        step.e_2 = this;
        step.f = state;
        new app.callback2.MultiCallback(step, 0).onExtras(picked);
    }

    /** The camera's picture goes, with the user's upload limits, to the chat module's camera step (TaskDispatcher kind 2). */
    void sendCameraPicture(String path) {
        com.chat.base.glide.ChooseResult picture = new com.chat.base.glide.ChooseResult();
        picture.path = path;
        picture.model = com.chat.base.glide.ChooseResultModel.image;
        app.uikit.UIKitState state = new app.uikit.UIKitState();
        state.userLimit = app.chat.ui.UserLimitHolder.limits.userLimit;
        new app.dispatch4.TaskDispatcher(new n2.c_2(this, state), 2).b(new ArrayList<>(java.util.Collections.singletonList(picture)));
    }

    /** The running voice recording (start time, file, ticker, recorder, views) and the bridge that finishes it. */
    public androidx.camera.camera2.internal.r recording;
    public app.download.AppBridge recordBridge;

    /** Pressing the voice button starts recording into the cache; the microphone permission is asked first. */
    public void startVoiceRecord() {
        if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        androidx.camera.camera2.internal.r r = new androidx.camera.camera2.internal.r();
        r.a = System.currentTimeMillis();
        r.b = new java.io.File(getCacheDir(), "voice_" + r.a + ".m4a").getPath();
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        r.c = handler;
        com.chat.uikit.view.voice.AudioRecordManager recorder = new com.chat.uikit.view.voice.AudioRecordManager();
        try {
            recorder.start((String) r.b);
        } catch (java.io.IOException e) {
            app.menu.AppLogger.instance.show(getString(com.chat.uikit.R.string.voice_play_failed));
            return;
        }
        r.f = recorder.recorder;
        r.e = new String[]{getString(com.chat.uikit.R.string.voice_too_short), getString(com.chat.uikit.R.string.voice_release_send)};
        r.g = binding.recordTipTv;
        r.h = binding.toolbarLayout;
        r.i = binding.waveView;
        app.ui.WaveRecorder.getInstance().clear();
        binding.waveView.startRecord();
        // Every 100 ms the loudness since the last tick becomes one bar of the waveform.
        r.d = new voice.RecordTicker(handler, r.a, 100, ms -> {
            int amplitude = recorder.recorder == null ? 0 : recorder.recorder.getMaxAmplitude();
            app.ui.WaveRecorder.getInstance().addSample(amplitude * 255 / 32767);
            binding.waveView.setAmplitude(amplitude / 32767f);
        });
        handler.postDelayed((Runnable) r.d, 100);
        recording = r;
        recordBridge = new app.download.AppBridge(0, r, this);
        recordBridge.showWaveView();
    }

    /** Releasing the button: a recording of at least 1 s is sent as a voice message, a shorter one is dropped. */
    public void finishVoiceRecord() {
        if (recordBridge == null) return;
        boolean sent = recordBridge.finishRecording();
        recordBridge = null;
        binding.waveView.setVisibility(android.view.View.GONE);
        binding.recordTipTv.setVisibility(android.view.View.GONE);
        binding.toolbarLayout.setVisibility(android.view.View.VISIBLE);
        if (!sent) app.menu.AppLogger.instance.show(getString(com.chat.uikit.R.string.voice_too_short));
    }

    @SuppressWarnings("ClickableViewAccessibility")
    void bindVoiceButton() {
        binding.voiceBtn.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) startVoiceRecord();
            else if (event.getAction() == android.view.MotionEvent.ACTION_UP) finishVoiceRecord();
            else if (event.getAction() == android.view.MotionEvent.ACTION_CANCEL && recordBridge != null) {
                recordBridge.cancelRecording();
                recordBridge = null;
            }
            return true;
        });
    }

    @Override
    public ChatBinding getViewBinding() {
        binding = new ChatBinding(this);
        return binding;
    }

    public void initView() {
        showTitle(getChannel());
        // A channel not stored yet is fetched; its answer, once saved, gives the title.
        WKIM.getInstance().getChannelManager().addOnRefreshChannelInfo(listenerKey(), (changed, end) -> {
            if (changed.channelType == channelType && channelId.equals(changed.channelID)) showTitle(changed);
        });
        if (WKIM.getInstance().getChannelManager().getChannel(channelId, channelType) == null) {
            WKIM.getInstance().getChannelManager().fetchChannelInfo(channelId, channelType);
        }
        // A group's members newer than the stored ones are synced; ChatEventListener kind 20 then refreshes the member state.
        if (channelType == 2) app.scanner.ScanModelHolder.model.syncGroupMembers(channelId, new app.chat.ui2.ChatEventListener(this, 20));
        buildToolbar();
        // The input's panel-switch layout is set up on this window.
        app.panel.PanelBuilder panel = new app.panel.PanelBuilder(getWindow());
        panel.panelSwitchLayout = binding.panelSwitchLayout;
        panelController.panel = new app.login.EventDispatcher(panel);
        binding.inputBinding.sendButton.setText(com.chat.uikit.R.string.chat_send);
        binding.voiceBtn.setText(com.chat.uikit.R.string.chat_hold_to_talk);
        flameSw = new com.chat.base.ui.components.SwitchView(this);
        flameSw.setText(com.chat.uikit.R.string.flame);
        binding.titleLayout.root.addView(flameSw);
        mixedProvider.context = this;
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(rows);
        bindVoiceButton();
        loadMessages(0, false, highlightOrderSeq, false);
        readReminders();
        refreshReminders();
        refreshOtherReminders();
    }

    void showTitle(WKChannel channel) {
        binding.titleLayout.titleTv.setText(TextUtils.isEmpty(channel.channelRemark) ? channel.channelName : channel.channelRemark);
        // A group's notice (the channel's remote extras) shows over the list.
        Object notice = channel.remoteExtraMap == null ? null : channel.remoteExtraMap.get("notice");
        binding.noticeTv.setText(notice == null ? "" : notice.toString());
        binding.noticeTv.setVisibility(TextUtils.isEmpty(binding.noticeTv.getText()) ? 8 : 0);
    }

    /** The input's panel (emoji, more) and the panel-switch helper that hides it. */
    public final chatpanel.ChatPanelController panelController = new chatpanel.ChatPanelController(this);

    /** The function buttons the chat modules register in the "chat_toolbar" category, each an icon with its word (the string named after its sid) that runs its item's click. */
    public final List<ChatToolbarItem> toolbarItems = new ArrayList<>();

    void buildToolbar() {
        toolbarItems.clear();
        binding.toolbarLayout.removeAllViews();
        java.util.ArrayList items = events.EventBus.instance.collect(this, "chat_toolbar");
        if (items == null) return;
        for (Object o : items) {
            if (!(o instanceof ChatToolbarItem)) continue;
            ChatToolbarItem item = (ChatToolbarItem) o;
            android.widget.TextView button = new android.widget.TextView(this);
            android.graphics.drawable.Drawable icon = getDrawable(item.icon);
            int size = (int) (32 * getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
            button.setCompoundDrawables(null, icon, null, null);
            int word = getResources().getIdentifier(item.sid, "string", getPackageName());
            button.setText(word != 0 ? getString(word) : item.sid);
            button.setTextSize(9);
            button.setGravity(android.view.Gravity.CENTER);
            button.setContentDescription(item.sid);
            button.setOnClickListener(v -> item.onClick(this));
            binding.toolbarLayout.addView(button, new android.widget.LinearLayout.LayoutParams(0, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            toolbarItems.add(item);
        }
    }

    /** The toolbar button registered under sid, or null. */
    public android.view.View toolbarButton(String sid) {
        for (int i = 0; i < toolbarItems.size(); i++) {
            if (toolbarItems.get(i).sid.equals(sid)) return binding.toolbarLayout.getChildAt(i);
        }
        return null;
    }

    public void initListener() {
        // An invitation's confirm link in this chat (TaskDispatcher) asks for its confirm page; the
        // registry keeps an sid's first endpoint, so the one of an earlier chat screen goes first.
        events.EventBus.dispatchHolder.unregisterEndpoint("confirm_group_invite");
        app.event.EventBus.INSTANCE.registerEndpointDefault("confirm_group_invite", new app.chat.ui2.ChatEventListener(this, 9)::invoke);
        binding.titleLayout.refreshNetBtn.setOnClickListener(v -> {
            v.setEnabled(false);
            WKIM.getInstance().getConnectionManager().disconnect(false);
            WKIM.getInstance().getConnectionManager().connection();
            v.setEnabled(true);
        });
        // The title bar's buttons go through the chat's click listener: its title opens the
        // channel's details, the call buttons ask for their permissions before calling.
        binding.titleLayout.titleTv.setOnClickListener(new app.chat.ui2.ChatClickListener(this, 10));
        binding.titleLayout.callIv.setOnClickListener(new app.chat.ui2.ChatClickListener(this, 6));
        binding.titleLayout.videoCallIv.setOnClickListener(new app.chat.ui2.ChatClickListener(this, 7));
        binding.titleLayout.moreTv.setOnClickListener(new app.chat.ui2.ChatClickListener(this, 5));
        binding.newMsgLayout.root.setOnClickListener(new app.chat.ui2.ChatClickListener(this, 1));
        binding.chatHelperLayout.topPinnedLayout.setOnClickListener(new app.chat.ui2.ChatClickListener(this, 3));
        binding.noticeTv.setOnClickListener(new app.chat.ui2.ChatClickListener(this, 4));
        // The reminder jumps: join requests (type 2) and mentions (type 1).
        binding.chatHelperLayout.bottomRemindToHeaderLayout.setOnClickListener(new app.chat.ui2.ChatClickListener(this, 8));
        binding.chatHelperLayout.mentionTv.setOnClickListener(new app.chat.ui2.ChatClickListener(this, 9));
        // A long press on either offers to mark its reminders done (ChatEventListener kind 15: mentions, other kinds: join requests).
        app.menu.DialogHolder.menuDialog.bindPopupMenu(binding.chatHelperLayout.mentionTv, java.util.Collections.singletonList(
                new com.chat.base.entity.PopupMenuItem(com.chat.uikit.R.string.chat_reminders_done, 0, new ChatEventListener(this, 15))));
        app.menu.DialogHolder.menuDialog.bindPopupMenu(binding.chatHelperLayout.bottomRemindToHeaderLayout, java.util.Collections.singletonList(
                new com.chat.base.entity.PopupMenuItem(com.chat.uikit.R.string.chat_reminders_done, 0, new ChatEventListener(this, 14))));
        // The send button hands the typed text on (an empty one sends nothing) and empties the field.
        app.chat.ui2.ChatEventListener textEvent = new app.chat.ui2.ChatEventListener(this, 8);
        binding.inputBinding.sendButton.setOnClickListener(v -> {
            textEvent.invoke(String.valueOf(binding.inputBinding.messageEditText.getText()));
            binding.inputBinding.messageEditText.setText("");
        });
        // A touched flame switch updates the friend (or group) setting of this chat's channel.
        app.dispatch.CallbackDispatcher flame = new app.dispatch.CallbackDispatcher(26, new chat.ChatSettingsHolder(this), flameSw);
        flameSw.setOnCheckedChangeListener((b, checked) -> flame.onSwitchChanged(flameSw, checked));
        // The list scrolled up to its top loads the older page (ChatUiTask kind 10); scrolled away from
        // its end, it is being read (isScrolling): an arriving message shows the new-messages jump.
        binding.recyclerView.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView v, int dx, int dy) {
                isScrolling = v.canScrollVertically(1);
                if (dy < 0 && !v.canScrollVertically(-1) && hasMoreOlder && !isLoadingOlder) {
                    isLoadingOlder = true;
                    v.post(new app.chat.ui2.ChatUiTask(ChatActivity.this, 10));
                }
            }
        });
        // The user's limits as the data sync brings them (ChatEventListener kind 11 keeps them); the
        // registry keeps an sid's first endpoint, so the one of an earlier chat screen goes first.
        events.EventBus.dispatchHolder.unregisterEndpoint("update_user_limit_for_chat");
        events.EventBus.instance.registerEndpointDefault("update_user_limit_for_chat", new app.chat.ui2.ChatEventListener(this, 11)::invoke);
    }

    /** Scrolls the list to row position (clamped to the rows there are). */
    public void scrollToItem(int position) {
        if (position < 0) return;
        binding.recyclerView.scrollToPosition(Math.min(position, chatAdapter.getItemCount() - 1));
    }

    /** Shows the new-messages jump while new messages wait below or a newer page is being loaded. */
    public void updateNewMsgLayout() {
        binding.newMsgLayout.root.setVisibility(newMsgCount > 0 || showNewMsg || isLoadingLatest ? 0 : 8);
    }

    /** The title's more button: shows or hides the function buttons under the list. */
    public void onMoreClick() {
        binding.toolbarLayout.setVisibility(binding.toolbarLayout.getVisibility() == 0 ? 8 : 0);
    }

    /** Scrolls to the loaded row of the message clientMsgNO, if the list holds it. */
    public void jumpToMsg(String clientMsgNO) {
        for (int i = 0; i < rows.dataList.size(); i++) {
            WKMsg m = ((m5.ChatMessageItem) rows.dataList.get(i)).message;
            if (m != null && clientMsgNO.equals(m.clientMsgNO)) {
                scrollToItem(i);
                return;
            }
        }
    }

    /**
     * Calls the other user of this chat through the call kit: "video" places a video call, anything
     * else a voice call. A group chat first has the call's members chosen (REQUEST_CALL_MEMBERS).
     */
    public void startCall(String callType) {
        WKChannel channel = getChannel();
        if (channelType == 2) {
            pendingCallType = callType;
            startActivityForResult(new Intent(this, com.chat.uikit.group.ChooseVideoCallMembersActivity.class).putExtra("groupId", channelId), REQUEST_CALL_MEMBERS);
            return;
        }
        callkit.CallManager.session.startCall(this, new user.CallUserInfo(channelId, channel.channelName, channel.avatar),
                "video".equals(callType) ? 2 : 1, null);
    }

    public static final int REQUEST_CALL_MEMBERS = 0x43;
    /** The type of the group call whose members are being chosen. */
    public String pendingCallType;

    /** The chosen members of a group call ("uids"): the call kit has one callee a call, the first chosen. */
    private void callChosen(Intent data) {
        ArrayList<String> uids = data.getStringArrayListExtra("uids");
        if (uids == null || uids.isEmpty()) return;
        // The member as the chooser lists it (a member who is not a friend has no stored person channel).
        com.lorvevan.wukongim.entity.WKChannelMember member = WKIM.getInstance().getChannelMembersManager().getMember(channelId, channelType, uids.get(0));
        callkit.CallManager.session.startCall(this, new user.CallUserInfo(uids.get(0), member == null ? uids.get(0) : member.memberName,
                member == null ? null : member.memberAvatar), "video".equals(pendingCallType) ? 2 : 1, null);
    }

    /** The open channel, or a bare one when it is not stored yet. */
    public WKChannel getChannel() {
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(channelId, channelType);
        return channel != null ? channel : new WKChannel(channelId, channelType);
    }

    public WKChannel currentChannel() {
        return getChannel();
    }

    public WKChannel y() {
        return getChannel();
    }

    /** Sends content to this channel, asking for receipts when the channel has them on. */
    public void sendMessage(WKMessageContent content) {
        if (content == null) return;
        WKChannel channel = getChannel();
        WKSendOptions options = new WKSendOptions();
        options.setting.receipt = channel.receipt;
        WKIM.getInstance().getMsgManager().sendWithOptions(content, channel, options);
        refresh();
        scrollToBottom();
    }

    public void sendImage(WKImageContent content) {
        sendMessage(content);
    }

    public void sendFile(WKFileContent content) {
        sendMessage(content);
    }

    public void sendCard(WKCardContent content) {
        sendMessage(content);
    }

    /** A message's sender was picked (its avatar): the user's detail screen opens; a mention pick has no input to go to here. */
    public void selectUser(String uid, boolean mention) {
        if (!mention) startActivity(new Intent(this, com.chat.uikit.user.UserDetailActivity.class).putExtra("uid", uid));
    }

    public void onVoiceRecorded(WKVoiceContent content) {
        sendMessage(content);
    }

    /** Text typed into the input by another module is sent as is. */
    public void handleTextEvent(String text) {
        if (!TextUtils.isEmpty(text)) sendMessage(new com.lorvevan.wukongim.msgmodel.WKTextContent(text));
    }

    /** A result from the media screen: a mixed message under "mediaMsg" is sent. */
    public void handleActivityResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) return;
        WKMessageContent content = data.getParcelableExtra("mediaMsg");
        if (content != null) sendMessage(content);
    }

    /** Messages a history page holds (fewer mean the page reached the channel's start). */
    public static final int HISTORY_PAGE = 30;
    /** The list's layout (the history loader scrolls with it). */
    public final androidx.recyclerview.widget.LinearLayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(this);
    /** State the history loader (com.canhub.cropper.ChatHistoryCallback) reads and sets. */
    public boolean syncStatusEnabled;
    public boolean isLoading, isLoadingOlder, isLoadingNewer;
    public boolean hasMoreOlder = true, hasMoreNewer = true;
    public int itemStyle;
    public int pageType;
    public long unreadOrderSeq, highlightOrderSeq, scrollOrderSeq;
    public int scrollOffset;
    public boolean hasRefreshed;

    /**
     * Loads a page of this channel's history through the IM SDK; the history loader
     * (ChatHistoryCallback) builds the rows. Pull mode 0 once messages show is the page before the
     * oldest one, added above them (ChatUiTask kind 10); otherwise the newest page replaces the
     * rows; around the message of order seq aroundMsgSeq, that page reaches back to half a page
     * before it. The flags are kept for the paging modes of the chat module.
     */
    public void loadMessages(int pullMode, boolean contain, long aroundMsgSeq, boolean isSyncLast) {
        loadState = 1;
        isLoading = true;
        long before = pullMode == 0 && !messages.isEmpty() ? messages.get(0).clientSeq : 0L;
        int limit = HISTORY_PAGE;
        if (aroundMsgSeq > 0 && before == 0L) {
            limit = HISTORY_PAGE / 2;
            for (WKMsg m : WKIM.getInstance().getMsgManager().getAll()) {
                if (m.channelType == channelType && channelId.equals(m.channelID) && m.orderSeq >= aroundMsgSeq) limit++;
            }
        }
        WKIM.getInstance().getMsgManager().getHistoryMessages(channelId, channelType, before, limit,
                new com.canhub.cropper.ChatHistoryCallback(this, pullMode, before == 0L, before == 0L));
    }

    /** Rows changed: messages holds the channel's messages the list shows, oldest first. */
    void onRowsChanged() {
        loadState = 0;
        needsRefresh = false;
        messages.clear();
        for (Object row : rows.dataList) {
            WKMsg m = ((m5.ChatMessageItem) row).message;
            if (m != null && m.type > 0) messages.add(m);
        }
        adapter.notifyDataSetChanged();
        refreshPinnedMessages(true);
    }

    /**
     * Redraws the list from the store (after a send, a new or a changed message): the stored
     * messages are handed to the history loader as one page that replaces the rows.
     */
    public void refresh() {
        List<WKMsg> stored = new ArrayList<>();
        for (WKMsg m : WKIM.getInstance().getMsgManager().getAll()) {
            if (m.channelType == channelType && m.channelID != null && m.channelID.equals(channelId)) stored.add(m);
        }
        rows.dataList.clear();
        if (stored.isEmpty()) rows.setList(null);
        else new com.canhub.cropper.ChatHistoryCallback(this, 0, true, false).onResult(stored);
    }

    /** A row was redrawn after a change (ChatPostTask kind 1, from the second time on): the list is laid out again. */
    public void onItemRefreshed() {
        binding.recyclerView.requestLayout();
    }

    /** Reads the channel's open reminders: mentions (type 1) and the others (type 2, join requests). */
    void readReminders() {
        reminders.clear();
        otherReminders.clear();
        for (WKReminder r : WKIM.getInstance().getReminderManager().getRemindersWithType(channelId, channelType, 1)) {
            if (r.done == 0) reminders.add(r);
        }
        for (WKReminder r : WKIM.getInstance().getReminderManager().getRemindersWithType(channelId, channelType, 2)) {
            if (r.done == 0) otherReminders.add(r);
        }
    }

    /** Redraws the mention jump from reminders. */
    public void refreshReminders() {
        binding.chatHelperLayout.mentionTv.setText(getString(com.chat.uikit.R.string.chat_mentions, reminders.size()));
        binding.chatHelperLayout.mentionTv.setVisibility(reminders.isEmpty() ? 8 : 0);
    }

    public void refreshOtherReminders() {
        new app.chat.ui2.ChatUiTask(this, 1).run();
    }

    /**
     * The pinned-message bar: on reload the shown messages that the server pinned (remote extras),
     * then the newest one's text on the bar; hidden without any.
     */
    public void refreshPinnedMessages(boolean reload) {
        if (reload) {
            pinnedMessages.clear();
            for (WKMsg m : messages) if (m.remoteExtra != null && m.remoteExtra.isPinned == 1) pinnedMessages.add(m.clientMsgNO);
        }
        android.widget.FrameLayout bar = binding.chatHelperLayout.topPinnedLayout;
        bar.removeAllViews();
        WKMsg newest = pinnedMessages.isEmpty() ? null : WKIM.getInstance().getMsgManager().getWithClientMsgNO(pinnedMessages.get(pinnedMessages.size() - 1));
        if (newest != null && newest.baseContentMsgModel != null) {
            android.widget.TextView text = new android.widget.TextView(this);
            text.setText(newest.baseContentMsgModel.getDisplayContent());
            bar.addView(text);
            // Its clear button asks before unpinning them all (ChatClickListener kind 0).
            android.widget.TextView clear = new android.widget.TextView(this);
            clear.setText(com.chat.uikit.R.string.clear_pinned_msg);
            clear.setOnClickListener(new app.chat.ui2.ChatClickListener(this, 0));
            bar.addView(clear, new android.widget.FrameLayout.LayoutParams(-2, -2, android.view.Gravity.END));
        }
        bar.setVisibility(bar.getChildCount() > 0 ? 0 : 8);
    }

    public void applyUserLimit() {
        needsRefresh = true;
    }

    public void setMemberState(boolean isMember) {
        this.isMember = isMember;
    }

    public void updateTypingTime(long time) {
        typingTime = time;
    }

    /** Brings the list to its newest row (after an own send, or for the typing row). */
    public void scrollToBottom() {
        isViewingHistory = false;
        binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
    }
}
