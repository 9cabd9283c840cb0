/*
 * Reads one string from the app's own manifest meta-data.
 */
package com.yx.elves.wifi.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ChannelUtil {

    /**
     * The channel named in the manifest's meta-data UMENG_CHANNEL.
     */
    public static String getChannel(Context context) {
        // getString returns null when the key is absent.
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup also gives null instead of an exception.
            return null;
        }
    }
}
