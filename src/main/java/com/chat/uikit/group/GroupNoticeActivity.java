/*
 * Shows a group's notice as read-only text: initView sets the title and copies the "oldNotice"
 * intent extra into the text view that getViewBinding adds to the content.
 */
package com.chat.uikit.group;

import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

/** A group's notice (extras "groupNo" and "oldNotice", from the chat's notice bar). */
public class GroupNoticeActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public String groupNo;
    public TextView noticeTv;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        noticeTv = new TextView(this);
        binding.content.addView(noticeTv);
        return binding;
    }

    public void initView() {
        groupNo = getIntent().getStringExtra("groupNo");
        binding.titleTv.setText(R.string.group_notice);
        // A missing extra gives null, which the TextView shows as empty text.
        noticeTv.setText(getIntent().getStringExtra("oldNotice"));
    }
}
