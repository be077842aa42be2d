/*
 * Covers the floating window a viewer gets on leaving room 10001. With overlay permission, leaving
 * the screen starts FloatingWindowService with a command and the stream URL; the service then adds
 * one overlay window that plays the stream, and a tap or the close icon removes that window.
 * Without permission, FloatWindowTipActivity is started instead, and a refusal is cached so the
 * viewer is not asked again. The service is built by hand from the captured intent, and every
 * screen from viewer() is kept in screens so that it can be destroyed after each test.
 */
package com.belnerel.lib_live.floatwindow

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_live.ExampleRule
import com.belnerel.lib_live.LiveEngine
import com.belnerel.lib_live.R
import com.belnerel.lib_live.activity.FloatWindowTipActivity
import com.belnerel.lib_live.awaitMain
import com.belnerel.lib_live.common.WatchLiveConstant.LiveState
import com.belnerel.lib_live.example.ExampleWatchActivity
import com.belnerel.lib_live.im.bean.IMMessageBean
import com.belnerel.lib_live.im.constant.IMConstant.IMMessageType
import com.belnerel.lib_live.widget.FloatingWindowService
import com.tencent.live2.impl.V2TXLivePlayerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class FloatWindowTest {
    @get:Rule
    val example = ExampleRule()

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<*>>()
    private val url = "https://pull.live.invalid/live/10001.flv"

    /**
     * Each destroy is wrapped in runCatching, so a screen that is already destroyed or fails to
     * destroy does not stop the rest.
     */
    @After
    fun closeScreens() = screens.forEach { runCatching { it.destroy() } }

    /** The viewer on room 10001, under the test's controller so that the test can leave it. */
    private fun viewer(): ActivityController<ExampleWatchActivity> {
        val controller = Robolectric.buildActivity(ExampleWatchActivity::class.java).setup()
        screens += controller
        // Waits until the room is loaded, since the window hand-off on leaving is expected to
        // carry the room's URL.
        awaitMain { controller.get().room != null }
        return controller
    }

    /** The overlay windows (the screens' own windows are in the same list). */
    private fun windows(service: FloatingWindowService): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views
            .filter { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

    /**
     * Reads the service's private livePlayer field by reflection; when there is no player the
     * result is null rather than a URL.
     */
    private fun playing(service: FloatingWindowService) = FloatingWindowService::class.java.getDeclaredField("livePlayer")
        .apply { isAccessible = true }.get(service).let { (it as V2TXLivePlayerImpl?)?.url }

    /** A finger held a little over 200 ms with 2 px of jitter, in the window's own coordinates as the system hands them. */
    private fun holdTap(window: View) {
        val at = window.layoutParams as WindowManager.LayoutParams
        // The finger lands 30 px inside the window's position on screen.
        val (x, y) = at.x + 30f to at.y + 30f
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 2f, MotionEvent.ACTION_UP to 2f)) {
            // The sleep before UP makes the press last a little over 200 ms; with only 2 px of
            // movement the window must still treat it as a tap.
            if (action == MotionEvent.ACTION_UP) Thread.sleep(250)
            // offsetLocation subtracts the window's position, turning the screen coordinates into
            // the view-local ones that dispatchTouchEvent receives.
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + dx, y, 0).apply { offsetLocation(-at.x.toFloat(), -at.y.toFloat()) })
        }
        // Runs the work the touch posted to the main looper before the test looks at the windows.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * startCommand is given flags 0 and start id 1, as if the system had delivered the intent.
     */
    private fun startService(intent: Intent) =
        Robolectric.buildService(FloatingWindowService::class.java, intent).create().startCommand(0, 1).get()

    @Test
    fun leavingTheRoomKeepsItPlayingInTheWindowAndATapReturns() {
        ShadowSettings.setCanDrawOverlays(true)
        // Pausing and stopping the screen stands for leaving the room, which is expected to hand
        // the stream to the service.
        viewer().pause().stop()
        val start = shadowOf(app).nextStartedService
        assertEquals("commandStart" to url, start.getStringExtra("command") to start.getStringExtra("mUrl"))

        val service = startService(start)
        val window = windows(service).single()
        assertTrue(window.findViewById<View>(R.id.float_view_close_view) != null && window.findViewById<View>(R.id.video_view) != null)
        assertEquals(url, playing(service))

        holdTap(window)
        // The held tap must remove the overlay and make the service stop itself.
        assertTrue(windows(service).isEmpty() && shadowOf(service).isStoppedBySelf)
        service.onDestroy() // as the system does after stopSelf
        assertNull(playing(service))
        val back = shadowOf(app).nextStartedActivity // the example returns to the room
        // The return intent must target the watch screen with FLAG_ACTIVITY_REORDER_TO_FRONT, so
        // the existing screen is brought back instead of a new one being started.
        assertTrue(back.component?.className == ExampleWatchActivity::class.java.name && back.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
        assertEquals(FloatingWindowService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }

    @Test
    fun pausedRoomWaitsInTheWindowAndTheCloseIconPostsNothing() {
        ShadowSettings.setCanDrawOverlays(true)
        val viewer = viewer()
        // A LIVE_PAUSE message stands for the anchor pausing, so leaving now sends commandPause
        // and no stream is played.
        viewer.get().onIMMessage(IMMessageBean().apply { type = IMMessageType.LIVE_PAUSE }) // the anchor paused
        viewer.pause().stop()
        val start = shadowOf(app).nextStartedService
        assertEquals("commandPause", start.getStringExtra("command"))

        val service = startService(start)
        val window = windows(service).single()
        assertNull(playing(service))
        window.findViewById<View>(R.id.float_view_close_view).performClick()
        assertTrue(windows(service).isEmpty() && shadowOf(service).isStoppedBySelf)
        assertNull(shadowOf(app).nextStartedActivity) // no BackLiveEvent: the example does not return
        assertNull(shadowOf(app).nextStoppedService)

        // With an empty URL in the LIVING state, openFloatWindow starts no service.
        LiveEngine.openFloatWindow(app, "", LiveState.LIVING)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun withoutThePermissionTheTipAsksUntilRefused() {
        val viewer = viewer()
        viewer.pause().stop()
        // Without permission the tip screen is started, carrying the URL and the LIVING state.
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(listOf(FloatWindowTipActivity::class.java.name, url, LiveState.LIVING),
            listOf(ask.component?.className, ask.getStringExtra("mUrl"), ask.getIntExtra("liveStatus", -1)))

        val tip = Robolectric.buildActivity(FloatWindowTipActivity::class.java, ask).setup()
        tip.get().findViewById<View>(R.id.tvCommit).performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action) // by the example
        ShadowSettings.setCanDrawOverlays(true)
        // Pausing and resuming makes the tip check the permission again; it finishes and starts
        // the service with the URL.
        tip.pause().resume()
        assertTrue(tip.get().isFinishing)
        assertEquals("commandStart" to url, shadowOf(app).nextStartedService.let { it.getStringExtra("command") to it.getStringExtra("mUrl") })
        tip.destroy()

        // Permission is taken away again so that the refusal path can be tested.
        ShadowSettings.setCanDrawOverlays(false)
        val refuse = Robolectric.buildActivity(FloatWindowTipActivity::class.java, ask).setup()
        refuse.get().findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(refuse.get().isFinishing)
        assertEquals("1", Utils.getCache(app, FloatWindowTipActivity.IS_REJECT_WINDOW_PERMISSION))
        // After the refusal is cached as "1", leaving the room again starts neither the tip nor
        // the service.
        viewer.restart().resume().pause().stop()
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(shadowOf(app).nextStartedService)
    }
}
