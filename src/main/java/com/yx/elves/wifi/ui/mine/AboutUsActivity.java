/*
 * Shows a fixed about screen: the back arrow closes it, the top bar gets status-bar padding and
 * dark mode, and the title and installed version name are filled in.
 */
package com.yx.elves.wifi.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx.elves.wifi.R;
import com.yx.elves.wifi.ui.base.BaseActivity;
import com.yx.elves.wifi.util.StatusBarUtil;

import common.app.util.info.AppInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AboutUsActivity extends BaseActivity {
    @Override
    public int setLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle bundle) {
        // No null check comes before the listener is set, so this relies on iv_back existing in
        // activity_about_us.
        View view = this.findViewById(R.id.iv_back);
        ImageView backView = (ImageView) view;
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AboutUsActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
        View view = this.findViewById(R.id.rl_top);
        RelativeLayout topLayout = (RelativeLayout) view;
        Intrinsics.checkNotNullExpressionValue(topLayout, "rl_top");
        // The top bar is padded for the status bar before darkMode is applied to this activity.
        statusBarUtil.setPaddingSmart(this, topLayout);
        StatusBarUtil.INSTANCE.darkMode(this);
        view = this.findViewById(R.id.tv_title);
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullExpressionValue(textView, "tv_title");
        textView.setText("关于我们");
        view = this.findViewById(R.id.tv_version);
        textView = (TextView) view;
        Intrinsics.checkNotNullExpressionValue(textView, "tv_version");
        // The label is V joined straight to the version name, so version name 1.2.0 shows as
        // V1.2.0, with no space, unlike the settings screen.
        StringBuilder builder = (new StringBuilder()).append("V");
        String versionName = AppInfo.getVersionName();
        textView.setText(builder.append(versionName).toString());
    }
}
