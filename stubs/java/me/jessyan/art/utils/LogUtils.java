// Stand-in for the MVP framework's LogUtils: debug logging.
package me.jessyan.art.utils;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void debugInfo(String tag, String msg) {
        Log.d(tag, msg);
    }
}
