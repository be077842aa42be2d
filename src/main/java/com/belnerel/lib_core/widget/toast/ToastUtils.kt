/*
 * Shows short toasts and skips null or empty messages; showSuccess and showError show the same
 * plain toast as show.
 */
package com.belnerel.lib_core.widget.toast

import android.content.Context
import android.widget.Toast

object ToastUtils {

    fun show(context: Context, msg: String?) {
        if (!msg.isNullOrEmpty()) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showSuccess(context: Context, msg: String) {
        show(context, msg)
    }

    fun showError(context: Context, msg: String) {
        show(context, msg)
    }
}
