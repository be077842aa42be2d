/*
 * Builds a POST request for the shopping cart item count against the live host, and carries back a
 * response holding that count.
 */
package com.belnerel.lib_live.bean.watch

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig

class WatchLiveCartCountBean : APIBaseRequest<WatchLiveCartCountBean.TJLiveCartCountResponse>() {
    override fun getHttpUrl(): String {
        return BaseConfig.configLiveHost("/goods/cart/app/v1/cartCount")
    }

    override fun isPostType(): Boolean {
        return true
    }

    var orderBy: String = ""

    var source:Int = 1
    /**
     * This array is filled once, at construction, from the value source has at that moment:
     * IntArray(1) { source } gives [1]. Setting source later does not change sources.
     */
    var sources:IntArray = IntArray(1,{ i -> source})

    class TJLiveCartCountResponse : BaseResponseData() {
        // The private setter means code outside this class can read count but cannot assign it.
        var count: Int=0
            private set

    }
}
