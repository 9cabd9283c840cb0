package com.yx.elves.wifi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yx.elves.wifi.ui.base.BaseActivity;
import com.yx.elves.wifi.ui.content.BaiduContentFragment;
import com.yx.elves.wifi.ui.mine.MineActivity;
import com.yx.elves.wifi.ui.news.NewsFragment;

/**
 * The launcher screen: one container that shows the news channels or the video feed, switched by
 * the bottom bar, whose last entry opens the settings.
 */
public final class MainActivity extends BaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle bundle) {
        findViewById(R.id.tv_content).setOnClickListener(v -> show(v, new BaiduContentFragment()));
        findViewById(R.id.tv_news).setOnClickListener(v -> show(v, new NewsFragment()));
        findViewById(R.id.tv_mine).setOnClickListener(v -> startActivity(new Intent(this, MineActivity.class)));
    }

    @Override
    public void initData() {
        show(findViewById(R.id.tv_content), new BaiduContentFragment());
    }

    /**
     * The old screen, or one restored here, makes way for the new one.
     */
    private void show(View entry, Fragment fragment) {
        if (entry.isSelected()) {
            return;
        }
        findViewById(R.id.tv_content).setSelected(false);
        findViewById(R.id.tv_news).setSelected(false);
        entry.setSelected(true);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment old : manager.getFragments()) {
            transaction.remove(old);
        }
        transaction.add(R.id.fl_main, fragment).commit();
    }
}
