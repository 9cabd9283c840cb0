/*
 * Robolectric tests of the launcher screen: the channel tabs and the styling of the picked tab,
 * pager pages following the tabs, the bottom bar switching between the channels and the video
 * feed, and a restart that leaves only the channels showing. Each test starts from Start.launch,
 * which uses the launcher intent and drains the main looper.
 */
package com.yx.elves.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() throws ClassNotFoundException {
        activity = (MainActivity) Start.launch();
    }

    /**
     * Each tab's text is its custom view, so the styling checks read that view rather than a
     * default tab label.
     */
    private TextView tab(int i) {
        return (TextView) ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(i).getCustomView();
    }

    private void assertStyle(TextView text, int colour, float dp, boolean bold) {
        // Sizes are compared in pixels, so dp is scaled by density: 18 dp at density 1.5 would be
        // 27 px, allowed to differ by 0.01.
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(activity.getColor(colour), text.getCurrentTextColor());
        assertEquals(dp * density, text.getTextSize(), 0.01f);
        assertEquals(bold ? Typeface.BOLD : Typeface.NORMAL, text.getTypeface().getStyle());
    }

    @Test
    public void channelTabsStyleThePickedTab() {
        TabLayout tabs = activity.findViewById(R.id.tab);
        assertEquals(24, tabs.getTabCount());
        assertEquals("推荐", tab(0).getText().toString());
        assertEquals("房产", tab(23).getText().toString());
        assertStyle(tab(0), R.color.tab_selected, 18, true);

        tabs.getTabAt(3).select();
        // Drains queued main-thread work so the selection's effects are in place before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertStyle(tab(3), R.color.tab_selected, 18, true);
        assertStyle(tab(0), R.color.tab_unselected, 15, false);
        // Selecting tab 3 also moves the pager to page 3.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void eachChannelPageShowsItsOwnChannel() {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Each page carries its own channel number: 1022 on the first page, 1001 on the second.
        assertTrue(Start.texts(pager).contains("频道 1022\n"));
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Start.texts(pager).contains("频道 1001\n"));
    }

    @Test
    public void bottomBarSwitchesToTheVideoFeedAndBack() {
        activity.findViewById(R.id.tv_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The video feed fills fl_container, and the channel tab bar is left with 0 tabs.
        assertEquals("快手视频 场景 5846000031\n", Start.texts(activity.findViewById(R.id.fl_container)));
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tab)).getTabCount());

        activity.findViewById(R.id.tv_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the channels, fl_container shows no visible text and all 24 tabs are back.
        assertEquals("", Start.texts(activity.findViewById(R.id.fl_container)));
        assertEquals(24, ((TabLayout) activity.findViewById(R.id.tab)).getTabCount());
    }

    @Test
    public void aRestartShowsTheChannelsAlone() {
        // setup drives create, start and resume, so initData has already shown the channels.
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The first recreate restores the channel fragment; the click then replaces it with the
        // video feed.
        controller.recreate().get().findViewById(R.id.tv_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second recreate restores the video feed fragment, and initData's show removes every
        // fragment the manager holds before adding the channels, so only channel text may remain.
        String texts = Start.texts(controller.recreate().get().findViewById(R.id.fl_main));
        assertTrue(texts.contains("频道 1022"));
        assertFalse(texts.contains("快手"));
    }
}
