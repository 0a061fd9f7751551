/*
 * Abstract base for screens that describe one shortcut chat. A subclass passes string resource ids
 * for the title and the description. This class lays out the description, a send-message button
 * and a back button under the title.
 */
package com.chat.uikit.user;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

/** A shortcut chat's screen (file helper, system team): its title, what it is, a button that opens its chat and a back button. */
public abstract class ShortcutActivity extends WKBaseActivity<SimpleBinding> {
    private final int title;
    private final int desc;
    public SimpleBinding binding;
    public Button sendMsgBtn;
    public Button backBtn;

    /**
     * Both arguments are string resource ids and are later passed to setText.
     */
    protected ShortcutActivity(int title, int desc) {
        this.title = title;
        this.desc = desc;
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        TextView descTv = new TextView(this);
        descTv.setText(desc);
        // The buttons are only created here; this class sets no click handler on them.
        sendMsgBtn = new Button(this);
        sendMsgBtn.setText(R.string.send_msg);
        backBtn = new Button(this);
        backBtn.setText(R.string.back);
        rows.addView(descTv);
        rows.addView(sendMsgBtn);
        rows.addView(backBtn);
        binding.content.addView(rows);
        return binding;
    }

    @Override
    public void initView() {
        binding.titleTv.setText(title);
    }
}
