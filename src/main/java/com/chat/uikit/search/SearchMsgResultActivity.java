/*
 * Searches one chat's messages as the user types. Every edit of the field reruns search, which
 * clears the old results and reads the chat's non-deleted messages from the local database, newest
 * client_seq first. It keeps those whose searchable word contains the trimmed text. Each match
 * becomes a text row. A tap passes the row's position and an f_2 built over the shared results
 * list to a CallbackDispatcher.
 */
package com.chat.uikit.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.f_2;
import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import com.lorvevan.wukongim.db.MsgDbManager;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of a chat (extras "channelId", "channelType") whose searchable text holds the typed
 * words; a tapped result opens the chat at it (dispatch5.CallbackDispatcher).
 */
public class SearchMsgResultActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public EditText searchEt;
    public LinearLayout rows;
    /**
     * Shared between search and the row click handlers through the f_2. It is cleared and refilled
     * on every search, so a position is only meaningful against the latest search.
     */
    public final List<WKMsg> results = new ArrayList<>();

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        searchEt = new EditText(this);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        form.addView(searchEt);
        form.addView(rows);
        binding.content.addView(form);
        return binding;
    }

    public void initView() {
        binding.titleTv.setText(com.chat.uikit.R.string.search_msg);
    }

    public void initListener() {
        searchEt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                // Runs on every change, deletions included, and each call rebuilds all rows from
                // scratch.
                search(s.toString().trim());
            }
        });
    }

    /** Lists the chat's messages, newest first, whose searchable text holds key. */
    private void search(String key) {
        results.clear();
        rows.removeAllViews();
        // An empty or all-space query leaves the list empty instead of matching every message.
        if (key.isEmpty()) return;
        // When the extra is missing, the channel type falls back to 1; it is bound as a string
        // argument of the query.
        String[] args = {getIntent().getStringExtra("channelId"), String.valueOf(getIntent().getByteExtra("channelType", (byte) 1))};
        for (WKMsg msg : MsgDbManager.getInstance().query("channel_id=? AND channel_type=? AND is_deleted=0", args, "client_seq DESC")) {
            // Messages without a content model, or whose model yields no searchable word, are
            // skipped instead of throwing.
            String word = msg.baseContentMsgModel == null ? null : msg.baseContentMsgModel.getSearchableWord();
            // String.contains is case-sensitive, so typing "hi" does not match "Hi there".
            if (word != null && word.contains(key)) results.add(msg);
        }
        f_2 adapter = new f_2(0, results);
        app.dispatch5.CallbackDispatcher open = new app.dispatch5.CallbackDispatcher(this, 0);
        for (int i = 0; i < results.size(); i++) {
            // The index is copied to an effectively final local so that each lambda captures its
            // own position.
            int position = i;
            TextView row = new TextView(this);
            // Every entry passed the null checks above, so its model and word are non-null here.
            row.setText(results.get(i).baseContentMsgModel.getSearchableWord());
            row.setOnClickListener(v -> open.onItemChildClick(adapter, v, position));
            rows.addView(row);
        }
    }
}
