/*
 * Creates the view model and registers observers before BaseActivity's onCreate sets the layout,
 * so neither initVM nor startObserve can find views yet.
 */
package com.yx.elves.wifi.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

/**
 * A BaseActivity whose view model comes from initVM(); startObserve() runs before initView.
 */
public abstract class BaseVMActivity<VM extends ViewModel> extends BaseActivity {

    private VM mViewModel;

    public abstract VM initVM();

    public abstract void startObserve();

    public final VM getMViewModel() {
        return mViewModel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so initVM must not depend on the content view or on any
        // restored state.
        mViewModel = initVM();
        startObserve();
        super.onCreate(savedInstanceState);
    }
}
