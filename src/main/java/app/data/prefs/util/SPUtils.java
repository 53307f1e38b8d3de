/*
 * Reads and writes long and int values in the private preferences file "app_prefs". Each call
 * fetches the file through App.getInstance(), so it needs App.onCreate to have run first; writes
 * use apply() and return before reaching disk.
 */
package app.data.prefs.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvono.hari.base.App;

/**
 * The app's SharedPreferences. An unset key reads as 0.
 */
public final class SPUtils {
    public static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static long getLong(String key) {
        return preferences().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }
}
