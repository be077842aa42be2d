/*
 * Checks the anchor screen from opening to going live. It covers the licence result and camera
 * preview set up on open, the start button's network check and countdown, the title bar's room,
 * counts and timer, and the tool panel's folded, unfolded and pre-live heights. Time is moved by
 * hand with idle and ShadowSystemClock, so countdowns and timers advance by exact amounts. Title
 * counts come from the IM group: a second client writes room_data and sends a like message, and
 * the title follows member and like changes.
 */
package com.belnerel.lib_live.anchor

import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.belnerel.lib_live.R
import com.belnerel.lib_live.bean.LiveOperateBean
import com.belnerel.lib_live.common.LiveManager
import com.belnerel.lib_live.databinding.TjLiveTitleViewBinding
import com.belnerel.lib_live.example.ExampleLiveActivity
import com.belnerel.lib_live.example.ExampleSettings
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/** Issue 10: licence, camera preview, going live, title bar, tool panel. */
@RunWith(RobolectricTestRunner::class)
class AnchorLiveTest : AnchorTest() {
    /**
     * Binds the title layout from the status bar view's parent, which is the title layout's root.
     */
    private val ExampleLiveActivity.titleViews get() = TjLiveTitleViewBinding.bind(titleBar.findViewById<View>(R.id.status_bar_view).parent as View)

    @Test
    fun screenOpensWithTheLicenceRefusedAndTheFrontCameraPreviewForwardingPusherEvents() {
        val screen = example.anchor()
        idle()
        // Exactly one engine log line appears on open, with licence result -1. Later steps expect
        // pushing to be refused because of it.
        assertTrue(logs("TJLiveEngine").single().startsWith("onLicenceLoaded: result:-1"))
        assertTrue(screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        val pusher = screen.pusher
        assertSame(screen.playerView.getLivePlayerView(), pusher.renderView)
        assertTrue(pusher.isCameraStarted && pusher.deviceManager.isFrontCamera && pusher.isMicrophoneStarted)
        with(pusher.videoEncoderParam) {
            assertEquals(listOf(V2TXLiveVideoResolution1920x1080, V2TXLiveVideoResolutionModePortrait), listOf(videoResolution, videoResolutionMode))
        }

        // Calling the observer directly checks that warnings and status updates reach the
        // activity's log with their arguments. They follow the two capture callbacks logged on
        // open.
        pusher.observer.onWarning(1101, "weak network", null)
        pusher.observer.onPushStatusUpdate(null, "connecting", null)
        assertEquals(listOf("onCaptureFirstVideoFrame", "onCaptureFirstAudioFrame", "onWarning 1101 weak network",
            "onPushStatusUpdate null connecting"), logs(ExampleLiveActivity.TAG))

        screen.setTopAndBottomBg("https://img.live.invalid/top.png", "https://img.live.invalid/bottom.png")
        assertEquals("https://img.live.invalid/top.png", screen.dataBinding.liveTopBg.glideUrl())
        assertEquals("https://img.live.invalid/bottom.png", screen.dataBinding.liveBottomBg.glideUrl())
    }

    @Test
    fun startButtonCountsDownThenGoesLive() {
        val screen = example.anchor()
        val start = screen.tools.toolStartPusher
        val number = screen.startView.findViewById<TextView>(R.id.tv_number)
        // With no network the tap only shows a toast: the start button stays and the countdown
        // view never shows.
        networkOn(screen, false)
        start.performClick()
        idle()
        assertEquals("网络似乎出现问题了哟!", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(start.visibility, screen.startView.visibility))

        networkOn(screen, true)
        start.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(1)) // the first tick comes a moment after the tap, as on a device
        // Two seconds into the count that starts at 5, the view shows 3. Cancelling then and
        // idling 5 s shows that nothing went live.
        idle(2000)
        assertEquals("3", number.text)
        screen.startView.findViewById<View>(R.id.cancel_live_btn).performClick()
        idle(5000)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(start.visibility, screen.startView.visibility))
        assertFalse(LiveManager.isLiveRunning())

        start.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        // Reads the number once right after the tap and then after each further second, giving 5
        // down to 1.
        assertEquals(listOf("5", "4", "3", "2", "1"), (0 until 5).map { idle(if (it == 0) 0 else 1000); number.text.toString() })
        // Runs past the last second, so the count ends and the start operation is sent and
        // awaited.
        idle(1300)
        awaitOperated(LiveOperateBean.LIVE_START)
        assertEquals(View.GONE, screen.startView.visibility)
        assertTrue(LiveManager.isLiveRunning())
        assertEquals(View.VISIBLE, screen.titleViews.tjTopThreeLayout.visibility)
        // Going live sets the tool layout to 138 dp, the same unfolded height the tool panel test
        // checks.
        assertEquals(screen.dp(138f), screen.tools.tooLayout.layoutParams.height)
        assertEquals(1, backendRoom("10002").liveState)
        assertEquals(listOf("code:-5", "startRTMPPush: license 校验失败"), logs("TJLiveEngine").takeLast(2)) // the licence is refused
        // The screen is live while the pusher reports 0 from isPushing, since the push start was
        // refused above.
        assertEquals(0, screen.pusher.isPushing())
    }

    @Test
    fun titleShowsTheRoomItsCountsAndTheTimer() {
        val group = "@TGS#live10001"
        val viewer = V2TIMManager.createClient("viewer01", "Viewer", "")
        viewer.joinGroup(group, "", null)
        viewer.groupManager().setGroupInfo(V2TIMGroupInfo().apply { // the room_data stored before the anchor enters
            groupID = group
            customInfo = mapOf("room_data" to """{"viewCount":15000,"likeCount":20}""".toByteArray())
        }, null)
        // The viewer leaves again, so the anchor first sees 0 online with the stored counts.
        viewer.quitGroup(group, null)
        val screen = example.anchor("10001")
        val title = screen.titleViews
        idle()
        assertEquals("Spring tea tasting", title.tjTextView.text)
        assertEquals("https://img.live.invalid/user/anchor01.png", title.tjTitleIconView.glideUrl())
        // 15000 views show as 1.5万. Online follows the group's members, and likes start from
        // room_data's 20.
        assertEquals("1.5万观看  0人在线  20点赞", title.tjStatisticsCountViw.text)

        viewer.joinGroup(group, "", null)
        idle()
        // A LIKE message adds its number to the likes, 20 + 3 = 23. Joining adds one online and
        // quitting removes it, while the likes stay.
        viewer.sendGroupCustomMessage("""{"type":"LIKE","extInfo":{"number":3}}""".toByteArray(), group, 1, null)
        idle()
        assertEquals("1.5万观看  1人在线  23点赞", title.tjStatisticsCountViw.text)
        viewer.quitGroup(group, null)
        idle()
        assertEquals("1.5万观看  0人在线  23点赞", title.tjStatisticsCountViw.text)

        // Turns the colon-separated timer text into seconds, e.g. "01:05" folds to 0*60+1 = 1,
        // then 1*60+5 = 65.
        fun seconds() = title.keepTimeView.text.split(":").fold(0) { s, part -> s * 60 + part.toInt() }
        val started = seconds()
        idle(2000)
        screen.titleBar.pauseTimer()
        idle(3000)
        val paused = seconds()
        screen.titleBar.reStartTime()
        idle(1000)
        // The timer counts 2 s before pauseTimer, holds through 3 s paused, then gains 1 s after
        // reStartTime. That gives 2 and 3 seconds past the start.
        assertEquals(listOf(2, 3), listOf(paused, seconds()).map { it - started })
    }

    @Test
    fun appType1TitleShowsTheStore() {
        // Set before the screen opens, because the title is filled from the app type then.
        // tearDown clears it.
        System.setProperty("example.appType", "1")
        val screen = example.anchor() // the host's signed-in user owns a store
        assertEquals(ExampleSettings.anchorStoreName, screen.titleViews.tjTextView.text)
        assertEquals(ExampleSettings.anchorStoreLogo, screen.titleViews.tjTitleIconView.glideUrl())
    }

    @Test
    fun toolPanelFoldsOnATouchAndHasALiveAndAPreLiveLayout() {
        val screen = example.anchor("10001") // living: onIsRunLive
        idle(300)
        with(screen.tools) {
            // While live, the start button is invisible but keeps its space, and the panel is
            // unfolded at 138 dp.
            assertEquals(listOf(View.INVISIBLE, screen.dp(138f)), listOf(toolStartPusher.visibility, tooLayout.layoutParams.height))
            val heightsAndIcons = (0 until 2).map {
                // The first tap folds the panel to 42 dp with the open icon, and the second
                // unfolds it back to 138 dp. Each tap waits 300 ms for the change.
                tap(toolTopLayout)
                idle(300)
                tooLayout.layoutParams.height to shadowOf(toolPackUpView.drawable).createdFromResId
            }
            assertEquals(listOf(screen.dp(42f) to R.mipmap.pack_up_open_icon, screen.dp(138f) to R.mipmap.pack_up_icon), heightsAndIcons)

            // Restoring the start view gives the pre-live layout: start button shown, fold icon
            // gone and 219 dp high.
            screen.toolView.onRestoreStartView()
            idle(1000)
            assertEquals(listOf(View.VISIBLE, View.GONE, screen.dp(219f)),
                listOf(toolStartPusher.visibility, toolPackUpView.visibility, tooLayout.layoutParams.height))
        }
    }
}
