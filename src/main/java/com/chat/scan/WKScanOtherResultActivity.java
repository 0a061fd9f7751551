package com.chat.scan;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows scanned text that is neither a link nor an app code (the "result" extra). */
public class WKScanOtherResultActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setTextIsSelectable(true);
        textView.setText(getIntent().getStringExtra("result"));
        setContentView(textView);
    }
}
