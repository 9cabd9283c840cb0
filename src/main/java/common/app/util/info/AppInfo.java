/*
 * Keeps the context given at start so getVersionName can read the installed version name without a
 * caller's context; init must come first, as App.onCreate does.
 */
package common.app.util.info;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInfo {

    private static Context context;

    public static void init(Context context) {
        AppInfo.context = context;
    }

    public static String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // null when the package lookup fails.
            return null;
        }
    }
}
