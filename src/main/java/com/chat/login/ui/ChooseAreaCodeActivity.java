package com.chat.login.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.f_2;
import com.chat.base.base.ViewRootBinding;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.login.entity.CountryCodeEntity;

import java.util.ArrayList;
import java.util.List;

import app.callback2.DispatchListener;
import app.login.UserApi;
import app.net.json.ResponseListener;

/**
 * Lets the user pick a phone area code from the server's countries (GET common/countries), with a
 * search by name or code; the choice goes back as the "code" result extra.
 */
public class ChooseAreaCodeActivity extends WKBaseActivity<ViewRootBinding> {
    public EditText searchEt;
    public LinearLayout rows;
    /** Every country the server answered. */
    public final List<CountryCodeEntity> countries = new ArrayList<>();
    /** The countries shown (those matching the search); a row tap picks through DispatchListener kind 15. */
    public final f_2 adapter = new f_2(0, new ArrayList());

    @Override
    public ViewRootBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchEt = new EditText(this);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        root.addView(searchEt);
        root.addView(rows);
        return new ViewRootBinding(root);
    }

    @Override
    public void initListener() {
        searchEt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                showRows();
            }
        });
    }

    @Override
    public void initData() {
        new WKBaseModel().request(WKBaseModel.createService(UserApi.class).getCountries(), new ResponseListener() {
            public void onSuccess(Object o) {
                countries.clear();
                if (o != null) countries.addAll((List<CountryCodeEntity>) o);
                showRows();
            }

            public void onError2(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /** Shows the countries whose name or code contains the search text. */
    public void showRows() {
        String key = searchEt.getText().toString().trim().toLowerCase();
        List<CountryCodeEntity> shown = new ArrayList<>();
        for (CountryCodeEntity country : countries) {
            if (key.isEmpty() || String.valueOf(country.name).toLowerCase().contains(key)
                    || String.valueOf(country.code).contains(key)) {
                shown.add(country);
            }
        }
        adapter.b = shown;
        rows.removeAllViews();
        DispatchListener picker = new DispatchListener(this, 15);
        for (int i = 0; i < shown.size(); i++) {
            int position = i;
            TextView row = new TextView(this);
            row.setText(shown.get(i).name + "  +" + shown.get(i).code.replaceFirst("^00", ""));
            row.setOnClickListener(v -> picker.onItemClick(adapter, v, position));
            rows.addView(row);
        }
    }

    /** Returns the chosen area code to the caller and closes. */
    public void choose(String code) {
        Intent data = new Intent();
        data.putExtra("code", code);
        setResult(RESULT_OK, data);
        finish();
    }
}
