/*
 * Describes a POST request that mutes the given member accounts in a group. The path goes through
 * configLiveHost, and the reply adds no fields to BaseResponseData.
 */
package com.belnerel.lib_live.bean

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig.configLiveHost

class ForbidAppSendMsgReq constructor(
    var groupId: String?,var membersAccount:Array<String>,
    var shutUpTime : Int = 1
) : APIBaseRequest<ForbidAppSendMsgReq.ForbidAppSendMsgResponse>() {


    override fun getHttpUrl(): String {
        return "/live/im/app/forbidAppSendMsg".configLiveHost()
    }

    override fun isPostType(): Boolean {
        return true
    }

    override fun getAppType(): Int {
        return 1
    }

    class ForbidAppSendMsgResponse(): BaseResponseData(){
    }

}
