/*
 * Builds a POST request that sends the user's face URL, nickname, mobile and source to the
 * account-info endpoint, and expects a UserBean in reply.
 */
package com.belnerel.lib_live.bean

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.bean.UserBean
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_core.util.BaseConfig.configLiveHost

/**
 * faceUrl and nickName may be null, while mobile and source default to empty strings.
 */
class IMLoginBean constructor(
    val faceUrl:String?,val nickName: String?,val mobile:String="",val source:String = ""
    ):APIBaseRequest<UserBean>() {

    override fun isPostType() = true

    override fun getHttpUrl(): String {
        return "/live/im/getUserAccountInfo".configLiveHost()
    }

    override fun getAppType(): Int {
        return BaseConfig.APP_TYPE
    }
}
