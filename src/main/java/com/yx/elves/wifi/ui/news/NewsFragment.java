package com.yx.elves.wifi.ui.news;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsHorizontalFeedPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.yx.elves.wifi.R;
import com.yx.elves.wifi.ui.base.BaseFragment;
import com.yx.elves.wifi.util.StatusBarUtil;

import kotlin.jvm.internal.Intrinsics;

public final class NewsFragment extends BaseFragment {
    @Override
    public int setLayoutResId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initView() {
        // The fragment must be attached with its view created: checkNotNull throws if
        // getActivity() is null, and getView() is used without a check.
        StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
        FragmentActivity activity = this.getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        RelativeLayout newsLayout = this.getView().findViewById(R.id.rl_news);
        Intrinsics.checkNotNullExpressionValue(newsLayout, "rl_news");
        statusBarUtil.setPaddingSmart(activity, newsLayout);
        statusBarUtil = StatusBarUtil.INSTANCE;
        activity = this.getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        statusBarUtil.darkMode(activity);
        // The horizontal feed page is loaded for this fixed scene id. It goes into fl_container
        // through this fragment's child manager, in place of any copy restored there.
        KsScene scene = (new KsScene.Builder(5846000031L)).build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        KsHorizontalFeedPage ksContentPage = loadManager.loadHorizontalFeedPage(scene);
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
        Intrinsics.checkNotNullExpressionValue(ksContentPage, "ksContentPage");
        Fragment fragment = ksContentPage.getFragment();
        // A page that returns no fragment throws here.
        Intrinsics.checkNotNull(fragment);
        transaction.replace(R.id.fl_container, fragment);
        // commit() only schedules the replace, so the page appears once the transaction runs, not when
        // this call returns.
        transaction.commit();
    }

    @Override
    public void initData() {
    }
}
