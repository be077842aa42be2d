/*
 * Writes msg at debug level to Logcat under tag.
 */
package com.belnerel.lib_core.util

import android.util.Log

object LogUtil {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
