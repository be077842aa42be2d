/*
 * Describes a POST request that switches a live room's like or comment setting. It carries the
 * room id and an operation code taken from the companion constants.
 */
package com.belnerel.lib_live.bean

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig

class ModifyRoomSetBean : APIBaseRequest<ModifyRoomSetBean.ModifyRoomSetResponse> {
    var roomId: String? = null
    var type = 0// 操作类型：10:关点赞 11:开点赞 20:关评论 21:开评论

    constructor(roomId: String?, type: Int) {
        this.roomId = roomId
        this.type = type
    }

    override fun getHttpUrl(): String {
        return BaseConfig.configLiveHost("/live/app/liveImRoom/modifyRoomSet")
    }

    override fun isPostType(): Boolean {
        return true
    }

    override fun getAppType(): Int {
        return BaseConfig.APP_TYPE
    }


    class ModifyRoomSetResponse : BaseResponseData()

    /**
     * The tens digit picks the feature (1 for likes, 2 for comments) and the last digit picks the
     * action (0 closes, 1 opens), so 21 opens comments.
     */
    companion object {
        const val CLOSE_PRAISE_TYPE = 10
        const val OPEN_PRAISE_TYPE = 11
        const val CLOSE_COMMENT_TYPE = 20
        const val OPEN_COMMENT_TPE = 21
    }

}
