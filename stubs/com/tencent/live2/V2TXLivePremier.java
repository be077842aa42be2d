// Stand-in for Tencent LiteAV's com.tencent.live2.V2TXLivePremier and its licence server.
// The licence server always refuses: no key is accepted, so the licence is never in force.
package com.tencent.live2;

import android.content.Context;

import com.tencent.liteav.base.ThreadUtils;

public class V2TXLivePremier {
    private static volatile V2TXLivePremierObserver observer;

    public static abstract class V2TXLivePremierObserver {
        public void onLicenceLoaded(int result, String reason) {
        }
    }

    public static void setObserver(V2TXLivePremierObserver observer) {
        V2TXLivePremier.observer = observer;
    }

    public static void setLicence(Context context, String url, String key) {
        // Told to the observer set when the answer arrives, as the real check is asynchronous.
        ThreadUtils.getUiThreadHandler().post(() -> {
            V2TXLivePremierObserver o = observer;
            if (o != null) {
                o.onLicenceLoaded(-1, "licence refused by the licence server: " + url);
            }
        });
    }
}
