package com.yx.elves.wifi.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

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
}
