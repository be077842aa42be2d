package com.belnerel.lib_live

import android.app.Activity
import android.content.Intent
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_live.example.ExampleLiveActivity
import com.belnerel.lib_live.example.ExampleRun
import com.belnerel.lib_live.example.ExampleSettings
import com.belnerel.lib_live.example.ExampleWatchActivity
import com.belnerel.stub.backend.LiveBackendStub
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * Starts the stand-ins (a fresh IM service, the backend on a free port the example's settings
 * point at) before a test, launches the example's screens as the host app would, and closes
 * them and the backend after it.
 */
class ExampleRule : ExternalResource() {
    lateinit var backend: LiveBackendStub
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    override fun before() {
        backend = ExampleRun.startStandIns()
        BaseConfig.LIVE_HOST = backend.url
    }

    override fun after() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
        System.clearProperty("example.liveHost")
    }

    /** The anchor screen on roomId, once its room has arrived and it has joined the room's group. */
    fun anchor(roomId: String = ExampleSettings.anchorRoomId): ExampleLiveActivity =
        launch(ExampleLiveActivity::class.java, roomId) { it.room != null }

    /** The viewer screen on roomId, once its room has arrived and it has joined the room's group. */
    fun viewer(roomId: String = ExampleSettings.watchRoomId): ExampleWatchActivity =
        launch(ExampleWatchActivity::class.java, roomId) { it.room != null }

    private fun <A : Activity> launch(type: Class<A>, roomId: String, ready: (A) -> Boolean): A {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), type).putExtra("roomId", roomId)
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        awaitMain { ready(controller.get()) }
        return controller.get()
    }
}
