/*
 * Sends a POST request that changes a live room's state, with operateType taken from the companion
 * constants, and reads a Boolean result from data.
 */
package com.belnerel.lib_live.bean

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_core.util.BaseConfig.configLiveHost

class LiveOperateBean constructor(
    var roomId: String?, var operateType: Int) : APIBaseRequest<LiveOperateBean.LiveOperateResponse>() {

    /**
     * The codes are not sequential: start is 1, close is 2 and pause is 4. Always pass the named
     * constant rather than a position or a guessed number.
     */
    companion object{
        const val LIVE_START = 1
        const val LIVE_PAUSE = 4
        const val LIVE_CLOSE = 2
    }

    override fun getHttpUrl(): String {
        return "/live/app/liveImRoom/operateLive".configLiveHost()
    }

    override fun isPostType(): Boolean {
        return true
    }

    override fun getAppType(): Int {
        return BaseConfig.APP_TYPE
    }

    class LiveOperateResponse(): BaseResponseData(){

        var data:Boolean = false
    }

}
