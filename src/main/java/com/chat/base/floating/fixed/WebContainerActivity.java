package com.chat.base.floating.fixed;

import com.chat.base.act.WKWebViewActivity;

/** Full-screen host for the floating web window's page (the "url" extra). */
public class WebContainerActivity extends WKWebViewActivity {
}
