/*
 * Shows a WebView under the standard top bar, loading the url extra and titled by the title extra,
 * the two extras WebHelper.showWeb puts in its intent.
 */
package com.yx.elves.wifi.ui.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yx.elves.wifi.R;
import com.yx.elves.wifi.ui.base.BaseActivity;

public final class WebActivity extends BaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle bundle) {
        // A missing title extra gives null, which setText shows as an empty title.
        initTopBar(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        WebView webView = findViewById(R.id.web_view);
        // Links open here, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Loaded in initData, after initView has set up the top bar.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
