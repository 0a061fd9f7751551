package com.chat.uikit.search;

import android.Manifest;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;
import com.chat.uikit.user.UserDetailActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.List;

/**
 * Phone contacts that use the app: once the contacts may be read (refused, the settings offer's
 * cancel closes the screen: chat.util.Dispatcher kind 22), they are loaded and sent to the server
 * (POST user/maillist), and the users it knows by phone are listed with their contact names; a
 * user's row opens the user's detail.
 */
public class MailListActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public LinearLayout rows;

    /** The server's users among the phone's contacts. */
    interface MailListApi {
        @retrofit2.http.POST("user/maillist")
        io.reactivex.rxjava3.core.Observable<List<JSONObject>> match(@retrofit2.http.Body JSONObject body);
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        binding.titleTv.setText(R.string.mail_list);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        binding.content.addView(rows);
    }

    @Override
    public void initPresenter() {
        new RxPermissions(this).request(Manifest.permission.READ_CONTACTS)
                .g(new app.callback.ClickDispatcher(this, 15, getString(R.string.mail_list_permission_des), new chat.util.Dispatcher(this, 22)));
    }

    /** The loaded contacts (name, phone) go to the server; each user it answers becomes a row. */
    public static void showContacts(MailListActivity activity, List<String[]> contacts) {
        JSONArray list = new JSONArray();
        for (String[] contact : contacts) {
            JSONObject row = new JSONObject();
            row.put("name", contact[0]);
            row.put("phone", contact[1]);
            list.add(row);
        }
        JSONObject body = new JSONObject();
        body.put("contacts", list);
        new WKBaseModel().request(WKBaseModel.createService(MailListApi.class).match(body), new app.net.json.ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                activity.rows.removeAllViews();
                for (Object item : (List<?>) o) {
                    JSONObject user = (JSONObject) JSONObject.toJSON(item);
                    TextView row = new TextView(activity);
                    row.setText(user.getString("name") + " (" + user.getString("contact_name") + ")");
                    row.setPadding(32, 32, 32, 32);
                    row.setOnClickListener(v -> activity.startActivity(new Intent(activity, UserDetailActivity.class).putExtra("uid", user.getString("uid"))));
                    activity.rows.addView(row);
                }
            }

            @Override
            public void onError2(int code, String msg) {
                activity.showToast(msg);
            }
        });
    }
}
