/*
 * Base listener for IM SDK connection, session and own-profile events. Each hook only writes one
 * error-level log line under a shared tag, so a subclass overrides just the events it needs.
 */
package com.belnerel.lib_live.im.interfaces

import android.util.Log
import com.tencent.imsdk.v2.V2TIMUserFullInfo

/**
 * TIMSDK的回调函数
 */
abstract class IMSDKCallback {

    companion object {
        private const val TAG = "IMSDKCallback"
    }

    /**
     * A subclass that overrides a hook without calling super loses that hook's log line.
     */
    open fun onConnecting() {
        Log.e(TAG, "onConnecting: ...")
    }

    open fun onConnectSuccess() {
        Log.e(TAG, "onConnectSuccess: ...")
    }

    open fun onConnectFailed(code: Int, error: String) {
        Log.e(TAG, "onConnectFailed: code = $code , error = $error")
    }

    open fun onKickedOffline() {
        Log.e(TAG, "onKickedOffline: IM 被踢...")
    }

    open fun onUserSigExpired() {
        Log.e(TAG, "onUserSigExpired: 凭证过期...")
    }

    open fun onSelfInfoUpdated(info: V2TIMUserFullInfo) {
        Log.e(TAG, "onSelfInfoUpdated: info = $info")
    }

}
