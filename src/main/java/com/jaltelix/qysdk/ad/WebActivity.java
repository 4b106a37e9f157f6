/*
 * Shows a single WebView that loads the page address passed in the "url" extra, with JavaScript
 * enabled.
 */
package com.jaltelix.qysdk.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quyou.tsbsx.vivo.R;

public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_layout);
        Intent intent = getIntent();

        WebView webView = findViewById(R.id.wv_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A missing extra falls back to an empty string, so loadUrl never receives null.
        webView.loadUrl(intent.getStringExtra("url") != null ? intent.getStringExtra("url") : "");
    }
}
