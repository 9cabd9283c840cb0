/*
 * Robolectric tests of the settings screen and what it opens: version labels and back, the kept
 * push switch, the privacy page, feedback posting, the update check against a local config server,
 * the forced-update dialog, version comparison and the one-second tap guard. Screens are reached
 * as a user would reach them, by launching the app, tapping the settings entry and then starting
 * each recorded intent by hand, because Robolectric records started activities without creating
 * them. Network tests run ConfigServer on a temporary folder, and stop() shuts it down after each
 * test.
 */
package com.yx.elves.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.yx.elves.wifi.util.AppSizeUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set only by serve, so it stays null in tests without a server, hence the check in stop.
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            // A delay of 0 closes the server without waiting for exchanges to finish.
            server.stop(0);
        }
    }

    private Path serve() throws Exception {
        // The server works in the temp folder: the tests write version_message_info there and read
        // feedback.txt back from it.
        server = ConfigServer.start(folder.getRoot().toPath());
        return folder.getRoot().toPath();
    }

    /** Starts the activity that the last click started, as the system would. */
    private static Activity next() throws ClassNotFoundException {
        // getNextStartedActivity removes the oldest recorded intent from the queue, so each call
        // consumes one start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup brings the new activity to resumed with the recorded intent, so extras such as url
        // and title reach it.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The settings, opened from the start; a row, when given, is tapped and its screen returned. */
    private static Activity open(int row) throws Exception {
        // Each call starts a fresh launcher activity, so a test that calls open twice gets two
        // separate settings screens.
        Start.launch().findViewById(R.id.tv_mine).performClick();
        Activity mine = next();
        if (row != 0) {
            mine.findViewById(row).performClick();
        }
        // The update row starts no screen of its own, so the settings activity is returned for it;
        // any other row returns the screen its tap started.
        return row == 0 || row == R.id.rl_update ? mine : next();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Waits up to 500 rounds of 10 ms, about 5 s, draining the main looper each round so
        // posted toasts, LiveData deliveries and finish calls run; on timeout it returns quietly
        // and the asserts report the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String info(String version, String mustUpdate) {
        // Builds update-info JSON with UpdateInfoBean's field names, a fixed note and a fixed
        // download link.
        return "{\"versionId\":\"" + version + "\",\"versionBody\":\"修复问题\",\"downloadUrl\":\"http://127.0.0.1/app.apk\",\"mustUpdate\":\"" + mustUpdate + "\"}";
    }

    private static View checkUpdate() throws Exception {
        open(R.id.rl_update);
        // Done when either a toast or a dialog appears; callers reset toasts between checks so an
        // earlier toast doesn't end the wait early.
        await(() -> ShadowToast.getLatestToast() != null || ShadowDialog.getLatestDialog() != null);
        // null means no dialog was shown; otherwise the dialog's decor view, for finding its
        // views.
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void settingsAndAboutShowTheVersionAndGoBack() throws Exception {
        Activity mine = open(0);
        assertEquals("设置", text(mine, R.id.tv_title));
        // Settings shows "V 1.0.0" with a space, while the about screen shows "V1.0.0" without
        // one.
        assertEquals("V 1.0.0", text(mine, R.id.tv_version));
        mine.findViewById(R.id.iv_back).performClick();
        // Back finishes the screen through the listener initTopBar sets.
        assertTrue(mine.isFinishing());

        Activity about = open(R.id.rl_about);
        assertEquals("关于我们", text(about, R.id.tv_title));
        assertEquals("V1.0.0", text(about, R.id.tv_version));
    }

    @Test
    public void pushSwitchIsKept() throws Exception {
        CheckBox box = open(0).findViewById(R.id.cb_switch);
        // Checked at first because getPush defaults to true; the second open reads back the saved
        // false.
        assertTrue(box.isChecked());
        box.performClick();
        assertFalse(((CheckBox) open(0).findViewById(R.id.cb_switch)).isChecked());
    }

    @Test
    public void privacyOpensTheWebScreen() throws Exception {
        Activity web = open(R.id.rl_ys);
        assertEquals("隐私政策", text(web, R.id.tv_title));
        // Read from the last URL the WebView loaded, so it checks what WebActivity actually
        // loaded.
        assertEquals("http://h5.example/agreement/app/privacy.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void feedbackReachesTheServerAndEmptyIsRefused() throws Exception {
        Path data = serve();
        Activity feedback = open(R.id.rl_fb);
        // An empty field is refused on the UI thread with a toast, and the screen stays open.
        feedback.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("很好用");
        feedback.findViewById(R.id.btn_submit).performClick();
        // The post runs on a worker thread, so the test waits until finish has been called.
        await(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The server kept the body it received in feedback.txt.
        assertTrue(Files.readString(data.resolve("feedback.txt")).contains("很好用"));
    }

    @Test
    public void updateCheckShowsTheDialogOnlyForANewerVersion() throws Exception {
        Path info = serve().resolve("version_message_info");
        // Same version as installed: no dialog, only the up-to-date toast.
        Files.writeString(info, info("1.0.0", "0"));
        assertNull(checkUpdate());
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast());

        Files.writeString(info, info("1.1.0", "0"));
        // Reset so the earlier toast doesn't end the next wait at once.
        ShadowToast.reset();
        View dialog = checkUpdate();
        // The dialog's texts in order: the version title, then the notes.
        assertTrue(Start.texts(dialog).startsWith("发现新版本 V1.1.0\n修复问题\n"));
        dialog.findViewById(R.id.tv_update).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app.apk", view.getDataString());
        // A dialog that isn't forced dismisses itself after starting the download intent.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forcedUpdateCannotBeClosed() throws Exception {
        Files.writeString(serve().resolve("version_message_info"), info("2.0.0", "1"));
        View dialog = checkUpdate();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_close).getVisibility());
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        dialog.findViewById(R.id.tv_update).performClick();
        // A forced dialog is still showing after Update.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateCheckWithoutAValueOrServerSaysSo() throws Exception {
        serve();
        // With no version file written, the check ends in the up-to-date toast rather than a
        // dialog or an error.
        assertNull(checkUpdate());
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast());

        // With the server stopped the post fails, and RequestBlock's catch shows the failure
        // toast.
        stop();
        ShadowToast.reset();
        assertNull(checkUpdate());
        assertEquals("检查更新失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionsCompareAsNumbers() {
        // 1.10.0 is newer than 1.9.9 because 10 > 9 in the second part, although as text "1.10.0"
        // sorts before "1.9.9".
        assertTrue(AppSizeUtils.Companion.isUpdata("1.9.9", "1.10.0"));
        // 2 > 1 in the first part, so the older server version is no update.
        assertFalse(AppSizeUtils.Companion.isUpdata("2.0.0", "1.10.0"));
    }

    @Test
    public void aSecondTapTooSoonIsDropped() throws Exception {
        Activity mine = open(0);
        mine.findViewById(R.id.rl_about).performClick();
        // The second tap comes within a second of the first and is dropped.
        mine.findViewById(R.id.rl_about).performClick();
        next();
        // next consumed the one start the first tap made, so no further intent is left.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
