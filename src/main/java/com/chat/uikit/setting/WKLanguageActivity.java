package com.chat.uikit.setting;

import androidx.appcompat.app.AppCompatActivity;

/** The language setting screen; it gets no global find window. */
public class WKLanguageActivity extends AppCompatActivity {
}
