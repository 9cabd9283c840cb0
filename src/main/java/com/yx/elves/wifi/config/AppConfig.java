/*
 * Reads and writes one boolean under the key push in the private "config" preferences, reached
 * through App.getInstance(), so App.onCreate must have run first.
 */
package com.yx.elves.wifi.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.yx.elves.wifi.App;

/**
 * The push setting, kept in SharedPreferences across restarts.
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public boolean getPush() {
        // Push counts as on until setPush has stored a value.
        return preferences().getBoolean("push", true);
    }

    public void setPush(boolean push) {
        // apply changes the in-memory value at once and writes to disk in the background, so a
        // getPush right after sees the new value.
        preferences().edit().putBoolean("push", push).apply();
    }
}
