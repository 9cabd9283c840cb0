/*
 * Holds the context given by init and shows short toasts with it; show posts to the main looper,
 * so background threads can call it.
 */
package common.widget.toast.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtil {

    private static Context context;

    public static void init(Context context) {
        ToastUtil.context = context;
    }

    /**
     * A short toast, from any thread.
     */
    public static void show(String text) {
        // The toast is posted even when called on the main thread, so it appears after the current
        // message finishes, not during the call.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
