/*
 * Builds a POST request for summary figures about one room on the live host: likes, views,
 * viewers, a heat value and a viewing time.
 */
package com.belnerel.lib_live.bean.watch

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig

/**
 * 观察直播间数据，默认参数传空值
 *
 */
class WatchLiveCountBean(roomId: String="") : APIBaseRequest<WatchLiveCountBean.TJLiveCountResponse>() {
    override fun getHttpUrl(): String {
        return BaseConfig.configLiveHost("/live/app/liveRoomData/simpleInfo")
    }

    /**
     * The constructor argument is copied into this private property, so it is set only at
     * construction. Without an argument it is the empty string, which matches the class note that
     * default parameters are sent empty.
     */
    private var roomId: String = roomId

    override fun isPostType(): Boolean {
        return true
    }

    class TJLiveCountResponse : BaseResponseData() {
        var likeCount: Int = 0

        var viewCount: Int = 0

        var viewPerson: Int = 0

        var hotNum: Float = 0.0f

        var viewTime: String? = null
    }

}
