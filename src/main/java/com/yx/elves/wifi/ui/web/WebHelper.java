package com.yx.elves.wifi.ui.web;

import android.content.Context;
import android.content.Intent;

public final class WebHelper {

    public static final WebHelper INSTANCE = new WebHelper();

    /**
     * Opens url in the in-app web screen, under a top bar titled title.
     */
    public final void showWeb(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", url).putExtra("title", title));
    }
}
