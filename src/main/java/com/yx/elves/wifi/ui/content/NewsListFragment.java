/*
 * Shows one news channel as content and ads from the CpuAdView library, added at runtime into the
 * page layout. Companion.newInstance builds each page and stores the channel id both in a field
 * and in the fragment arguments. initView reads the id back from the arguments, then
 * showSelectedCpuWebPage builds request parameters, creates the CpuAdView for that channel and
 * centres it in R.id.parent_block. The listener given to the view only writes its events to the
 * log.
 */
package com.yx.elves.wifi.ui.content;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.baidu.mobads.CpuAdView;
import com.baidu.mobads.nativecpu.CpuLpFontSize;
import com.baidu.mobads.production.cpu.CPUWebAdRequestParam;
import com.yx.elves.wifi.R;
import com.yx.elves.wifi.ui.base.BaseFragment;

import java.util.UUID;

public final class NewsListFragment extends BaseFragment {

    public static final Companion Companion = new Companion();

    public Context mContext;
    /**
     * Channel id passed on to CpuAdView; initView sets it before showSelectedCpuWebPage runs.
     */
    public Integer fragmentType;

    public String title;

    public final String TAG = "NewsListFragment";

    /**
     * The fields are filled only by Companion.newInstance. A fragment built through this
     * constructor, as on restore, gets fragmentType back from its arguments in initView.
     */
    public NewsListFragment() {

    }

    /**
     * Needs the fragment's view to exist, because the new view is added into R.id.parent_block,
     * found through getView(), and that view must be a RelativeLayout for the cast to succeed.
     */
    private void showSelectedCpuWebPage() {
        // 设置自定义的请求参数
        String customUserId = UUID.randomUUID().toString().replace("-", "")//32位
                .substring(0, 16);

        CPUWebAdRequestParam cpuWebAdRequestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(false)
                .setCustomUserId(customUserId).
                        build();

        CpuAdView cpuAdView = new CpuAdView(
                getActivity(),
                "YOUR_BAIDU_APP_ID",
                fragmentType,
                cpuWebAdRequestParam,
                new CpuAdView.CpuAdViewInternalStatusListener() {

                    @Override
                    public void onAdImpression(String impressionAdNums) {
                        Log.d(TAG, "impressionAdNums =  " + impressionAdNums);
                    }

                    @Override
                    public void onContentClick() {
                        Log.d(TAG, "onContentClick: ");
                    }


                    @Override
                    public void loadDataError(String errorMessage) {
                        Log.d(TAG, "loadDataError: " + errorMessage);
                    }

                    @Override
                    public void onAdClick() {
                        Log.d(TAG, "onAdClick: ");
                    }

                    @Override
                    public void onContentImpression(String impressionContentNums) {
                        Log.d(TAG, "impressionContentNums =  " + impressionContentNums);
                    }
                });
        // WRAP_CONTENT together with CENTER_IN_PARENT centres the view in the block at its own
        // size.
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        listParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        ((RelativeLayout) getView().findViewById(R.id.parent_block)).addView(cpuAdView, listParams);
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public void initView() {
        // Reading from the arguments rather than the field keeps the channel when the system
        // rebuilds the fragment through the empty constructor; Bundle.getInt gives 0 when the key
        // is missing.
        fragmentType = requireArguments().getInt("fragmentType");
        showSelectedCpuWebPage();
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayoutResId() {
        return R.layout.fragment_news_list;
    }

    public static final class Companion {

        public Companion() {

        }

        /**
         * Stores the id twice, in the field and in the arguments Bundle, which survives
         * recreation; mContext and title live only on this instance.
         */
        public final NewsListFragment newInstance(Context context, int fragmentType, @NonNull String title) {
            NewsListFragment instance = new NewsListFragment();
            instance.mContext = context;
            instance.fragmentType = fragmentType;
            instance.title = title;
            Bundle arguments = new Bundle();
            arguments.putInt("fragmentType", fragmentType);
            instance.setArguments(arguments);
            return instance;
        }
    }
}
