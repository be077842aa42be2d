/*
 * Builds a POST request for viewing one live room by roomId, and describes the nested response.
 * The response holds stream addresses, times, anchor details, state codes and an optional room
 * config, which in turn holds an optional list of menu images. Each on/off flag is an Int, and its
 * helper returns true only when the value is exactly 1.
 */
package com.belnerel.lib_live.bean.watch

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig

class WatchLiveInfoBean : APIBaseRequest<WatchLiveInfoBean.TJLiveInfoResponse>() {
    override fun getHttpUrl(): String {
        return BaseConfig.configLiveHost("/live/app/liveImRoom/infoOfView")
    }

    override fun isPostType(): Boolean {
        return true
    }

    var roomId: String = ""

    class TJLiveInfoResponse : BaseResponseData() {
        var anchorUserId: String? = null

        var anchorUserPhone: String? = null

        var coverUrl: String? = null

        var endTimeFact: String? = null

        var endTimePlan: String? = null

        var packageId: String? = null

        var pullStreamUrl: String? = null

        var pushStreamUrl: String? = null

        var remark: String? = null

        var roomId: String? = null

        var startTimeFact: String? = null

        var startTimePlan: String? = null

        var tencentGroupId: String? = null

        var title: String? = null

        var type: String? = null

        /**
         * Unlike the neighbouring strings, name starts as the empty string rather than null.
         */
        var name: String?=""

        var headImg: String? = null

        // 是否是公共直播间，0:不是; 1:是(公域推荐直播间)
        var isPublic: Int = 0

        var isTips: Int = 0

        //房间配置
        var imRoomConfigQueryVo: ImRoomConfigQueryVo? = null

        // 0:切片出来的回看直播间,1:普通转推流直播间 2:应直播需求改造过的IM直播间，3：转推流客户端直播
        var streamLiveState: Int = 0

        // 直播时实时mixType：0:上行视频和上行音频， 1:上行音频、下行视频和下行音频, 2:上行音频和下行视频
        var liveState: Int = 0

        // 直播暂停时的时间戳
        var livePausedTime: Long = 0

        /**
         * Only the value 1 counts as on. Both 0 and any other number give false.
         */
        fun isTipsOn() = isTips == 1

    }

    /**
     * Room feature switches, read through the isXxxOn helpers. isPlayBack has no such helper and
     * has to be compared directly.
     */
    class ImRoomConfigQueryVo {
        // 是否开启分享
        var isShare: Int = 0

        // 是否开启点赞
        var isLike: Int = 0

        // 是否开启评论
        var isComment: Int = 0

        // 是否开启回看
        var isPlayBack: Int = 0

        var isSelf: Int = 0

        // 底部商家菜单
        var liveRoomConfigImgList: List<LiveRoomConfigImg>?=null

        var videoUrl: String?=null

        fun isShareOn() = isShare == 1

        fun isLikeOn() = isLike == 1

        fun isCommentOn() = isComment == 1

        fun isSelfOn() = isSelf == 1
    }

    class LiveRoomConfigImg {

        var imgUrl: String? = null

        /**
         * Because isShow is nullable, a null value makes isShowOn return false, since null == 1 is
         * false.
         */
        var isShow: Int? = 0

        fun isShowOn() = isShow == 1

    }

}
