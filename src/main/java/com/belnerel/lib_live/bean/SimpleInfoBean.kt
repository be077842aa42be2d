/*
 * Describes a POST request for a room's brief view and like counts, keyed by roomId.
 */
package com.belnerel.lib_live.bean

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig

class SimpleInfoBean(var roomId: String?) : APIBaseRequest<SimpleInfoBean.SimpleInfoResponse>() {

    override fun getHttpUrl(): String {
        return BaseConfig.configLiveHost("/live/app/liveRoomData/simpleInfo")
    }

    override fun isPostType(): Boolean {
        return true
    }

    override fun getAppType(): Int {
        return BaseConfig.APP_TYPE
    }


    class SimpleInfoResponse : BaseResponseData() {
        /**
         * Unlike RoomDataBean's Int counts, these are nullable strings and stay null until set.
         */
        var viewCount: String? = null
        var likeCount: String? = null
    }

}
