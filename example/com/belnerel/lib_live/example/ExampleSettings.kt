package com.belnerel.lib_live.example

/**
 * The example host app's settings, read from system properties; the defaults point at the
 * stand-ins on this machine.
 */
object ExampleSettings {
    val liveHost get() = setting("example.liveHost", "http://127.0.0.1:8080")
    val imAppId get() = setting("example.imAppId", "1400000001").toInt()
    val licenceUrl get() = setting("example.licenceUrl", "$liveHost/licence")
    val licenceKey get() = setting("example.licenceKey", "")
    val sensorsServerUrl get() = setting("example.sensorsServerUrl", "$liveHost/sa?project=default")
    /** The host app's type: 0, or 1 (muting viewers, the blacklist and announcement rows). */
    val appType get() = setting("example.appType", "0").toInt()

    val anchorRoomId get() = setting("example.anchor.roomId", "10002")
    val anchorUserId get() = setting("example.anchor.userId", "Open_Admin_anchor02")
    val anchorUserSig get() = setting("example.anchor.userSig", "anchor02-sig")
    val anchorNickName get() = setting("example.anchor.nickName", "Anchor")
    /** The host user's mobile (app type 1 asks the backend for a new sig with it) and store. */
    val anchorMobile get() = setting("example.anchor.mobile", "13800000002")
    val anchorStoreName get() = setting("example.anchor.storeName", "Pottery Corner")
    val anchorStoreLogo get() = setting("example.anchor.storeLogo", "https://img.live.invalid/store/anchor02.png")

    val watchRoomId get() = setting("example.watch.roomId", "10001")
    val viewerUserId get() = setting("example.viewer.userId", "viewer01")
    val viewerUserSig get() = setting("example.viewer.userSig", "viewer01-sig")
    val viewerNickName get() = setting("example.viewer.nickName", "Viewer")

    private fun setting(name: String, default: String): String = System.getProperty(name) ?: default
}
