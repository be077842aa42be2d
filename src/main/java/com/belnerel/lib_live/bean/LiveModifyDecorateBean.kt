/*
 * Sends a room's list of decoration image settings, reusing LiveRoomBean.LiveRoomConfigData, as a
 * POST request. The reply gives the outcome in a Boolean data field.
 */
package com.belnerel.lib_live.bean

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_core.util.BaseConfig.configLiveHost

class LiveModifyDecorateBean constructor(
    var roomId: String?, var liveRoomConfigImgList: List<LiveRoomBean.LiveRoomConfigData>) : APIBaseRequest<LiveModifyDecorateBean.LiveModifyDecorateResponse>() {


    override fun getHttpUrl(): String {
        return "/live/app/liveImRoom/modifyDecorateImg".configLiveHost()
    }

    override fun isPostType(): Boolean {
        return true
    }

    override fun getAppType(): Int {
        return BaseConfig.APP_TYPE
    }

    class LiveModifyDecorateResponse(): BaseResponseData(){

        /**
         * Starts as false, so callers should count only true as success.
         */
        var data:Boolean = false
    }

}
