/*
 * Builds a POST request that saves a report against a room, made of the roomId and the text in
 * reportContent.
 */
package com.belnerel.lib_live.bean.watch

import com.belnerel.lib_core.api.APIBaseRequest
import com.belnerel.lib_core.api.BaseResponseData
import com.belnerel.lib_core.util.BaseConfig

class WatchLiveReportBean : APIBaseRequest<WatchLiveReportBean.TJLiveReportResponse>() {
    override fun getHttpUrl(): String {
        return BaseConfig.configLiveHost("/live/app/liveRoomReportRecord/save")
    }

    override fun isPostType(): Boolean {
        return true
    }

    var roomId: String = ""

    var reportContent: String = ""

    /**
     * Adds no fields, so a caller gets only what the base response carries.
     */
    class TJLiveReportResponse : BaseResponseData()
}
