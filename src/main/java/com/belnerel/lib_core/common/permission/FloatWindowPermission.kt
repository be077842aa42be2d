package com.belnerel.lib_core.common.permission

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Whether this app may draw a floating window over other apps.
 */
class FloatWindowPermission {

    fun checkPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
}
