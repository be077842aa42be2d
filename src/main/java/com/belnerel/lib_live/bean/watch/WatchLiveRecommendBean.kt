/*
 * Builds a POST request for recommended live rooms, given a live state, and returns a list of
 * them.
 */
package com.belnerel.lib_live.bean.watch

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig

class WatchLiveRecommendBean(liveState: Int = 0) : APIBaseRequest<WatchLiveRecommendBean.TJLiveRecommendResponse>() {
    override fun getHttpUrl(): String {
        return BaseConfig.configLiveHost("/live/app/liveImRoom/recommend")
    }

    /**
     * liveState is fixed from the constructor argument and cannot be read from outside, defaulting
     * to 0.
     */
    private var liveState: Int = liveState

    override fun isPostType(): Boolean {
        return true
    }

    class TJLiveRecommendResponse : BaseResponseData() {
        /**
         * Each entry reuses the room info response type from the view request. The list stays null
         * when no data is set.
         */
        var data: List<WatchLiveInfoBean.TJLiveInfoResponse>? = null
    }
}
