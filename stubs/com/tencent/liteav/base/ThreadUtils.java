// Stand-in for Tencent LiteAV's com.tencent.liteav.base.ThreadUtils (only the UI-thread handler).
package com.tencent.liteav.base;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static Handler getUiThreadHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
