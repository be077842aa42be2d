package com.belnerel.lib_core.bean

import com.belnerel.lib_core.util.UserInfoUtil

/**
 * The signed-in user, and the IM account the live backend gives it.
 */
class UserBean {
    var nickName: String? = null
    var avatarUrl: String? = null
    var authorInfo: AuthorInfo? = null

    var userAccount: String? = null
    var userSign: String? = null

    /** Keeps the IM account and sig of info with this user. */
    fun setUserIMInfo(info: UserBean?) {
        userAccount = info?.userAccount
        userSign = info?.userSign
        UserInfoUtil.save(this)
    }

    class AuthorInfo {
        var authorMobile: String? = null
        var agentStoreName: String? = null
        var agentStoreLogo: String? = null
    }
}
