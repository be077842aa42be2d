package com.belnerel.lib_live.common

/**
 * Describe 直播数据上报
 */
    private val TAG = "SensorsUtils"
