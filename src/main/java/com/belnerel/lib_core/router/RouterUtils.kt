package com.belnerel.lib_core.router

import android.content.ActivityNotFoundException
import android.content.Intent
import com.belnerel.lib_core.BaseApplication
import com.belnerel.lib_core.util.LogUtil

/**
 * Opens the host app's screens: the Intent's action names the route and its extras carry the
 * arguments; the host app declares an activity for each action it serves.
 */
object RouterUtils {
    const val LIVE_PRODUCT_DETAIL = "com.belnerel.route.LIVE_PRODUCT_DETAIL"
    const val CART = "com.belnerel.route.CART"
    const val ORDER_CENTER = "com.belnerel.route.ORDER_CENTER"

    fun openLiveProductDetailActivity(spuId: String?, skuId: String?) {
        open(Intent(LIVE_PRODUCT_DETAIL).putExtra("spuId", spuId).putExtra("skuId", skuId))
    }

    fun openCartAct(from: String) {
        open(Intent(CART).putExtra("from", from))
    }

    fun openOrderCenterActivity(from: String) {
        open(Intent(ORDER_CENTER).putExtra("from", from))
    }

    private fun open(intent: Intent) {
        val context = BaseApplication.getContext()
        intent.setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtil.log("RouterUtils", "no screen for ${intent.action}")
        }
    }
}
