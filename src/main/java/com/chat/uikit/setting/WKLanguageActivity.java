package com.chat.uikit.setting;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.base.config.AppConfig2;
import com.chat.uikit.R;

/**
 * The language setting screen; it gets no global find window. A row stores its language as
 * "save_language" (0 follows the system, 2 Chinese, 3 English), which the API's "lang" header
 * follows, and closes the screen.
 */
public class WKLanguageActivity extends AppCompatActivity {
    public LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        setContentView(rows);
        int[] texts = {R.string.language_system, R.string.language_chinese, R.string.language_english};
        int[] types = {0, 2, 3};
        int saved = AppConfig2.getInstance().preferences.getInt("save_language", 0);
        for (int i = 0; i < texts.length; i++) {
            int type = types[i];
            TextView row = new TextView(this);
            row.setText(texts[i]);
            row.setPadding(32, 32, 32, 32);
            row.setSelected(type == saved);
            row.setOnClickListener(v -> {
                AppConfig2.getInstance().preferences.edit().putInt("save_language", type).apply();
                app.net.json.TrustAllManager.httpClientHolder.updateLanguage();
                finish();
            });
            rows.addView(row);
        }
    }
}
