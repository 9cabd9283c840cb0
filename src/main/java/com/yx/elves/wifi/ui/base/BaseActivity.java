package com.yx.elves.wifi.ui.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.yx.elves.wifi.R;
import com.yx.elves.wifi.util.StatusBarUtil;

/**
 * Sets setLayoutId() as the content view, then calls initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int setLayoutId();

    public abstract void initView(Bundle bundle);

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        initView(savedInstanceState);
        initData();
    }

    /**
     * The top bar of layout_top, as the settings screens set it up: titled, with a back button.
     */
    protected final void initTopBar(String title) {
        StatusBarUtil.INSTANCE.setPaddingSmart(this, findViewById(R.id.rl_top));
        StatusBarUtil.INSTANCE.darkMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
