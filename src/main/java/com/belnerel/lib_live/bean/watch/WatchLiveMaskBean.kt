package com.belnerel.lib_live.bean.watch

/**
 * 遮罩控制类
 */
class WatchLiveMaskBean {
    /// 主播直播背景
    var liveBackGroundUrl: String? = null

    /// 主播直播背景上的头像
    var imageCenterUrl: String? = null
}
