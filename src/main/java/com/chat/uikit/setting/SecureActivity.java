/*
 * Lists two plain rows that each open another screen with an empty intent: the login password
 * change and the account deletion. initView builds the rows through row and keeps them in fields.
 * initListener attaches click handlers to those fields, so it needs initView to have run first.
 */
package com.chat.uikit.setting;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;
import com.chat.uikit.user.DeregisterActivity;
import com.chat.uikit.user.UpdateLoginPwdActivity;

/** Security and privacy settings: the login password change and the account deletion. */
public class SecureActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public TextView pwdTv;
    public TextView deregisterTv;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        binding.titleTv.setText(R.string.secure);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        binding.content.addView(rows);
        pwdTv = row(rows, R.string.update_login_pwd);
        deregisterTv = row(rows, R.string.deregister);
    }

    private TextView row(LinearLayout rows, int text) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without attaching it. The explicit addView attaches it, so the order of row calls
        // sets the row order.
        TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, rows, false);
        row.setText(text);
        rows.addView(row);
        return row;
    }

    public void initListener() {
        pwdTv.setOnClickListener(v -> startActivity(new Intent(this, UpdateLoginPwdActivity.class)));
        deregisterTv.setOnClickListener(v -> startActivity(new Intent(this, DeregisterActivity.class)));
    }
}
