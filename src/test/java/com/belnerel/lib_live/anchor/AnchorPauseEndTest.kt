/*
 * Checks pause, resume, reconnect and ending the live on living room 10001, through the settings
 * sheet, the pause view and the pusher's error callback. Each flow is checked at several levels:
 * the pusher's paused or started state, LiveManager's flags, the backend room's liveState, and the
 * LiveEvent types posted. Backend operations are awaited through the example activity's
 * operateLive log line before any assert reads their result.
 */
package com.belnerel.lib_live.anchor

import android.view.View
import android.widget.TextView
import com.belnerel.lib_core.widget.BaseEmptyView
import com.belnerel.lib_live.LiveEngine
import com.belnerel.lib_live.R
import com.belnerel.lib_live.bean.LiveOperateBean
import com.belnerel.lib_live.common.LiveManager
import com.belnerel.lib_live.example.ExampleLiveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Issue 11: pause and resume, reconnect after an interruption, end the live (room 10001, living). */
@RunWith(RobolectricTestRunner::class)
class AnchorPauseEndTest : AnchorTest() {
    /**
     * Opens a new settings sheet on each call, so the button reflects the current state.
     */
    private fun ExampleLiveActivity.pauseButton() = openSettings().findViewById<TextView>(R.id.live_pause_btn)

    @Test
    fun pauseThenResume() {
        val screen = example.anchor("10001")
        val pauseLayer = screen.playerView.findViewById<View>(R.id.live_play_pause_view)
        val titleTime = screen.titleBar.findViewById<TextView>(R.id.keep_time_view)
        screen.pauseButton().performClick()
        awaitOperated(LiveOperateBean.LIVE_PAUSE)
        // Pausing stops audio and video, marks the pause as manual and shows both pause layers.
        assertTrue(screen.pusher.isAudioPaused && screen.pusher.isVideoPaused)
        assertTrue(LiveManager.isLivePause() && LiveManager.isLiveManualPause())
        assertTrue(pauseLayer.isShown && screen.pauseView.isShown)
        val pausedAt = titleTime.text.toString()
        // While paused, the title timer stays frozen and the pause view counts its own time from
        // zero, showing 00:02 after 2 s.
        idle(2000)
        assertEquals(pausedAt, titleTime.text)
        assertEquals("00:02", screen.pauseView.findViewById<TextView>(R.id.keep_time_view).text)
        // The backend reports liveState 4 while paused and 1 after resuming. Events 4 and then 5
        // are posted in that order.
        assertEquals(4, backendRoom("10001").liveState)

        screen.pauseView.findViewById<View>(R.id.live_back_btn).performClick()
        awaitOperated(LiveOperateBean.LIVE_START)
        idle(1000)
        assertFalse(screen.pusher.isAudioPaused || screen.pusher.isVideoPaused)
        assertFalse(LiveManager.isLivePause() || LiveManager.isLiveManualPause())
        assertFalse(pauseLayer.isShown || screen.pauseView.isShown)
        // Comparing the strings works because both use the same zero-padded layout, so a later
        // time sorts after an earlier one.
        assertTrue(titleTime.text.toString() > pausedAt)
        assertEquals(1, backendRoom("10001").liveState)
        assertEquals(listOf(4, 5), events)
    }

    @Test
    fun pauseButtonLabelAndEventFollowLiveManager() {
        val screen = example.anchor("10001")
        val pressed = mutableListOf<Pair<String, Int>>()
        // Each press records the label the sheet showed for that state together with the last
        // event type.
        fun press() = screen.pauseButton().run {
            performClick()
            idle()
            pressed += text.toString() to events.last()
        }
        press() // running: pause
        press() // paused by hand while the pusher does not push (the licence is refused): reconnect
        assertFalse(LiveManager.isLivePause()) // and back to live
        // A pause that was not manual turns the button into resume, which posts event 5 rather
        // than 11.
        LiveManager.setIsLivePause(true)
        LiveManager.setIsLiveManualPause(false)
        press() // paused, not by hand: resume
        assertEquals(listOf("暂停直播" to 4, "回到直播" to 11, "回到直播" to 5), pressed)

        LiveManager.setLiveRunning(false) // pause and end only while live
        // With the live not running, the bottom layout is gone.
        assertEquals(View.GONE, screen.openSettings().findViewById<View>(R.id.bottom_layout).visibility)
    }

    @Test
    fun aPusherErrorOffersAReconnect() {
        val screen = example.anchor("10001")
        // Error -1301 from the pusher shows the disconnected view inside the pause view.
        screen.pusher.observer.onError(-1301, "push interrupted", null)
        idle()
        val disconnected = screen.pauseView.findViewById<View>(R.id.disconnected_view)
        assertEquals("直播中断，请重新加载", (disconnected as BaseEmptyView).msgView!!.text)
        assertTrue(disconnected.isShown)

        networkOn(screen, false)
        // Without a network the reconnect only shows a toast, and the disconnected view stays.
        disconnected.performClick()
        idle()
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast())
        assertTrue(disconnected.isShown)

        networkOn(screen, true)
        // Clears the logs so the asserts below see only the reconnect's lines.
        ShadowLog.clear()
        LiveEngine.switchCamera() // on the rear camera, which the reconnect keeps
        disconnected.performClick()
        idle()
        // The reconnect keeps the rear camera, posts only event 11, hides the pause view, and
        // restarts camera and microphone with code 0. The push start is then refused again.
        assertFalse(screen.pusher.deviceManager.isFrontCamera)
        assertEquals(listOf(11), events)
        assertFalse(screen.pauseView.isShown)
        assertEquals(listOf("code:-5", "startRTMPPush: license 校验失败"), logs("TJLiveEngine"))
        assertEquals(listOf("cameraCode:0  microCode:0"), logs("LiveEngine"))
    }

    @Test
    fun endButtonConfirmsThenEndsTheLive() {
        val screen = example.anchor("10001")
        val pusher = screen.pusher
        screen.openSettings().findViewById<View>(R.id.live_end_btn).performClick()
        idle()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("确定要结束直播吗？", confirm.findViewById<TextView>(R.id.dialog_title_view).text)
        // Confirming ends the live: the dialog closes, the camera stops, the live stops running,
        // the beauty manager and room id are cleared, and the backend reports liveState 2.
        confirm.findViewById<View>(R.id.tips_ok_view).performClick()
        awaitOperated(LiveOperateBean.LIVE_CLOSE)
        assertFalse(confirm.isShowing || pusher.isCameraStarted || LiveManager.isLiveRunning())
        assertNull(LiveEngine.getTXBeautyManager())
        assertNull(LiveManager.getRoomId())
        assertEquals(2, backendRoom("10001").liveState)
    }
}
