/*
 * Describes a POST request for live room details. The endpoint path is joined through
 * BaseConfig.configLiveHost, and the app type comes from BaseConfig.APP_TYPE. The generic
 * parameter ties the request to LiveRoomResponse. That response nests an optional
 * LiveImRoomConfigQueryVo, whose integer flags are read through boolean helpers, and which holds
 * an optional array of LiveRoomConfigData.
 */
package com.belnerel.lib_live.bean

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig

class LiveRoomBean(var roomId: String) : APIBaseRequest<LiveRoomBean.LiveRoomResponse>() {

    override fun getHttpUrl(): String {
        return BaseConfig.configLiveHost("/live/app/liveImRoom/info")
    }

    override fun isPostType(): Boolean {
        return true
    }

    override fun getAppType(): Int {
        return BaseConfig.APP_TYPE
    }

    class LiveRoomResponse : BaseResponseData() {
        var startTimePlan: String? = null
        var anchorUserId: String? = null
        var isPublic: Int = 0
        var coverUrl: String? = null
        var remark: String? = null
        var name: String? = null
        var streamLiveState: Int = 0
        var tencentGroupId: String? = null
        var roomId: String? = null
        var pullStreamUrl: String? = null
        var startTimeFact: String? = null
        var pushStreamUrl: String? = null
        var endTimePlan: String? = null
        var headImg: String? = null
        var title: String? = null
        var anchorUserPhone: String? = null
        var packageId: String? = null
        var liveState: Int = 0
        var endTimeFact: String? = null
        var type: Int = 0
        var livePausedTime: String? = null
        /**
         * Null until set, so callers need a null check before reading any of its flag helpers.
         */
        var imRoomConfigQueryVo: LiveImRoomConfigQueryVo? = null
    }

    class LiveImRoomConfigQueryVo {
        // 点赞是否开
        var isLike: Int = 0
        var isPlayBack: Int = 0
        // 评论是否开
        var isComment: Int = 0
        var isSelf: Int = 0
        var isShare: Int = 0
        var liveRoomConfigImgList: Array<LiveRoomConfigData>? = null
        var videoUrl: String? = null

        // 是否支持分享
        val isShareOn: Boolean
            get() = isShare == 1

        /**
         * On only for exactly 1, so 0, 2 or any other value reads as off.
         */
        val isPlayBackOn: Boolean
            get() = isPlayBack == 1

        // 点赞关了
        fun isLikeOff(): Boolean {
            // Off only for exactly 0, so a value such as 2 counts as on here, unlike the == 1
            // checks on the other flags.
            return isLike == 0
        }

        // 评论关了
        fun isCommentOff(): Boolean {
            return isComment == 0
        }

        val isSelfOn: Boolean
            get() = isSelf == 1
    }

    class LiveRoomConfigData {
        var isShow: String? = null

        var imgUrl: String? = null
    }

}
