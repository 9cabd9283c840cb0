/*
 * launch and texts are helpers shared by the other Robolectric tests, and start is the runnable
 * entry that prints the launcher screen's text. launch finds the launcher activity through the
 * package manager, so the tests follow whatever activity the manifest names.
 */
package com.yx.elves.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here (`mvn -q test -Dtest=Start`): launches the
 * manifest's launcher activity from its launcher intent and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @SuppressWarnings("unchecked")
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent carries the launcher activity's component, whose class is then loaded
        // by name.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives create, start, resume and visible; idling then runs posted main-thread work
        // such as fragment commits.
        Activity activity = Robolectric.buildActivity(main, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String texts(View view) {
        // Hidden views and their whole subtrees add nothing, so the result reflects only what is
        // on screen.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            // Each text ends in a newline; buttons and edit fields count here too, since they are
            // TextViews.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        // Other leaf views add an empty string.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void start() throws ClassNotFoundException {
        System.out.print(texts(launch().getWindow().getDecorView()));
    }
}
