/*
 * Builds a tabbed news screen: a ViewPager whose pages are NewsListFragment instances, one per
 * channel, linked to a TabLayout. initView creates the page list, hands it to MyAdapter, binds the
 * pager to the tab strip, then swaps each tab for a TextView made by MyAdapter.loadTabView and
 * restyles those views as tabs gain or lose selection. MyAdapter and this fragment hold the same
 * fragments list, so its order sets both page order and tab order. initView needs the fragment's
 * view to exist, since every step looks up views through getView().
 */
package com.yx.elves.wifi.ui.content;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yx.elves.wifi.R;
import com.yx.elves.wifi.ui.base.BaseFragment;
import com.yx.elves.wifi.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public final class BaiduContentFragment extends BaseFragment {

    /**
     * Handed to MyAdapter by reference, so the adapter reads this same list for its page count,
     * pages and titles.
     */
    public List<NewsListFragment> fragments = new ArrayList<NewsListFragment>();

    public MyAdapter adapter;

    @Override
    public void initView() {
        StatusBarUtil.INSTANCE.setPaddingSmart(
                getActivity(), getView().findViewById(R.id.tab));

        // Each call passes a numeric id, which the page forwards to its CpuAdView as the channel,
        // and the tab title; position in this list becomes page and tab position, so the first
        // entry is the page shown on open.
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1022, "推荐"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1001, "娱乐"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1057, "视频"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1081, "热讯"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1043, "健康"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1012, "军事"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1042, "母婴"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1035, "生活"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1040, "游戏"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1007, "汽车"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1006, "财经"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1013, "科技"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1021, "热点"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1068, "图集"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1025, "搞笑"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1002, "体育"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1009, "时尚"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1034, "女人"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1047, "看点"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1055, "动漫"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1062, "小品"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1036, "文化"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1005, "手机"));
        fragments.add(NewsListFragment.Companion.newInstance(getActivity(), 1008, "房产"));

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        adapter = new MyAdapter(
                getActivity(),
                getChildFragmentManager(),
                fragments);
        ViewPager pager = getView().findViewById(R.id.pager);
        pager.setAdapter(adapter);
        ((TabLayout) getView().findViewById(R.id.tab)).setupWithViewPager(getView().findViewById(R.id.pager));

        // setupWithViewPager creates one tab per adapter page, using getPageTitle as text; this
        // loop replaces each tab's content with a custom TextView so the listener below can
        // restyle it. getTabAt is not null-checked here because i stays below getTabCount.
        int mSize = ((TabLayout) getView().findViewById(R.id.tab)).getTabCount();
        for (int i = 0; i < mSize; i++) {
            TabLayout.Tab tabAt = ((TabLayout) getView().findViewById(R.id.tab)).getTabAt(i);
            tabAt.setCustomView(adapter.loadTabView(i, (TabLayout) getView().findViewById(R.id.tab)));
        }

        // Tab 0 is already selected when setupWithViewPager returns, and the listener is added
        // only below, so its selected style is applied by hand; otherwise the first tab would keep
        // loadTabView's gray, normal look until it was selected again.
        TabLayout.Tab tab = ((TabLayout) getView().findViewById(R.id.tab)).getTabAt(0);
        if (tab != null) {
            View tabView = tab.getCustomView();
            if (tabView instanceof TextView) {
                TextView textView = (TextView) tabView;
                textView.setTextColor(getResources().getColor(R.color.tab_selected));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                textView.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
            }
        }

        ((TabLayout) getView().findViewById(R.id.tab)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected look: tab_selected colour, size 18, bold; it matches the block above so
                // the first tab and later selections look alike.
                View tabView = tab != null ? tab.getCustomView() : null;
                if (tabView instanceof TextView) {
                    TextView textView = (TextView) tabView;
                    textView.setTextColor(getResources().getColor(R.color.tab_selected));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    textView.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Returns the tab to size 15 and normal weight with the tab_unselected colour,
                // close to the starting look from loadTabView, which uses plain gray instead.
                View tabView = tab != null ? tab.getCustomView() : null;
                if (tabView instanceof TextView) {
                    TextView textView = (TextView) tabView;
                    textView.setTextColor(getResources().getColor(R.color.tab_unselected));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    textView.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL));
                }
            }

            // Reselecting the active tab leaves its style as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Supplies the layout in which initView looks up R.id.tab and R.id.pager.
     */
    @Override
    public int setLayoutResId() {
        return R.layout.fragment_news;
    }

    /**
     * Pager adapter over a list supplied by the caller; it keeps the list itself, so any change to
     * that list shows up in getCount, getItem and getPageTitle.
     */
    public static final class MyAdapter extends FragmentPagerAdapter {

        public Context mContext;

        public List<NewsListFragment> fragments;

        public MyAdapter(@NonNull Context context, @NonNull FragmentManager fm, @NonNull List<NewsListFragment> fragments) {
            super(fm);
            mContext = context;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls this only for positions
            // whose fragment the fragment manager does not already hold.
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Tab text comes from NewsListFragment.getTitle, which is set by its factory.
            return fragments.get(position).getTitle();
        }

        /**
         * Builds a tab label with the starting look: centred page title, gray, 15sp, normal
         * weight, created in code with mContext.
         */
        public final TextView loadTabView(int position, ViewGroup parent) {
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setText(getPageTitle(position));
            textView.setTextColor(Color.GRAY);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL));
            return textView;
        }

        public final Context getMContext() {
            return mContext;
        }

        public final void setMContext(@NonNull Context context) {
            mContext = context;
        }

        public final List<NewsListFragment> getFragments() {
            return fragments;
        }

        /**
         * Only this adapter's reference changes; the outer fragment's fragments field still points
         * to the old list.
         */
        public final void setFragments(@NonNull List<NewsListFragment> fragments) {
            this.fragments = fragments;
        }
    }
}
