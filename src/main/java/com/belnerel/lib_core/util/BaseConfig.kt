package com.belnerel.lib_core.util

/**
 * The host app's settings: which app it is (0 or 1) and the live backend's host.
 */
object BaseConfig {

    @JvmField
    var APP_TYPE = 0

    /** Scheme, host and port of the live backend, e.g. "https://live.example.com"; set by the host app. */
    var LIVE_HOST = ""

    fun configLiveHost(path: String): String = LIVE_HOST + path

    @JvmName("configLiveHostOf")
    fun String.configLiveHost(): String = configLiveHost(this)
}
