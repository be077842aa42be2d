/*
 * Describes a POST request for the muted accounts of one group. The endpoint path goes through
 * configLiveHost. The reply's mutedAccountList holds one BlackData for each muted member.
 */
package com.belnerel.lib_live.bean

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_core.util.BaseConfig.configLiveHost

class GroupMutedAccountReq constructor(
    var groupId: String?
) : APIBaseRequest<GroupMutedAccountReq.GroupMutedAccountResponse>() {


    override fun getHttpUrl(): String {
        return "/live/im/app/groupMutedAccount".configLiveHost()
    }

    override fun isPostType(): Boolean {
        return true
    }

    override fun getAppType(): Int {
        return BaseConfig.APP_TYPE
    }

    class GroupMutedAccountResponse(): BaseResponseData(){

        /**
         * Starts as null, so callers must handle both null and an empty list.
         */
        var mutedAccountList: List<BlackData>? = null
    }

    /**
     * Each entry pairs a muted account with its header icon and name for display. MutedUntil is 0
     * until it is set.
     */
    class BlackData(){

        var headerIcon: String? = null
        var nikName: String? = null
        /**
         * 用户账号
         */
        var Member_Account: String? = null
        /**
         * 禁言到期时间
         */
        var MutedUntil: Long = 0
    }

}
