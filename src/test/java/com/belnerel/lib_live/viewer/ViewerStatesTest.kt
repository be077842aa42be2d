/*
 * Drives the viewer screen through each room state under Robolectric: upcoming, paused, finished,
 * cancelled and cut off. It checks the status page laid over the player (its texts, visibilities
 * and buttons), the URL the live player pulls, and the room that recommendation cards open. States
 * change through `operate`, whose LiveOperateBean request the backend stub answers and turns into
 * group messages. The screen takes those messages up asynchronously, so each assertion after a
 * change first polls with awaitMain. Room state lives in the backend, so earlier operations in a
 * test shape what later viewers and recommendation requests see.
 */
package com.belnerel.lib_live.viewer

import com.belnerel.lib_live.await
import android.view.View
import com.belnerel.lib_live.ExampleRule
import com.belnerel.lib_live.R
import com.belnerel.lib_live.awaitMain
import com.belnerel.lib_live.bean.LiveOperateBean
import com.belnerel.lib_live.common.WatchLiveConstant.LiveState
import com.belnerel.lib_live.example.ExampleWatchActivity
import com.belnerel.lib_live.widget.watch.WatchLiveAdvanceView
import com.belnerel.lib_live.widget.watch.WatchLiveCancelView
import com.belnerel.lib_live.widget.watch.WatchLiveCutoffView
import com.belnerel.lib_live.widget.watch.WatchLiveFinishView
import com.belnerel.lib_live.widget.watch.WatchLivePauseView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.tencent.live2.impl.V2TXLivePlayerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ViewerStatesTest {
    @get:Rule
    val example = ExampleRule()

    private val ExampleWatchActivity.page get() = statusView!!
    /**
     * Null both when the player is not a V2TXLivePlayerImpl and when it has no URL, so
     * assertNull(playing) means no live stream is pulled.
     */
    private val ExampleWatchActivity.playing get() = (player as? V2TXLivePlayerImpl)?.url
    private fun operate(roomId: String, type: Int) = LiveOperateBean(roomId, type).await()
    /**
     * Robolectric's nextStartedActivity takes the intent off the shadow's list, so each call reads
     * the next screen opened after the previous check.
     */
    private fun openedRoom(screen: ExampleWatchActivity) = shadowOf(screen).nextStartedActivity.getStringExtra(ExampleWatchActivity.EXTRA_ROOM_ID)
    /**
     * Matches a full countdown such as "1天2小时3分钟后开播"; a start already passed shows only minutes
     * and does not match.
     */
    private val countdown = Regex("\\d+天\\d+小时\\d+分钟后开播")

    /** Until the backend has answered n recommendation requests and the pages have taken the answers. */
    private fun awaitRecommendations(n: Int) {
        // Log lines pile up over a whole test, so n counts every recommend request sent so far,
        // not just new ones.
        awaitMain { ShadowLog.getLogsForTag("APIBaseRequest").count { "/liveImRoom/recommend" in it.msg } >= n }
        // The matching log line can appear before the reply is handled, so this waits, then
        // flushes whatever the reply posted to the main looper.
        Thread.sleep(50)
        awaitMain { true }
    }

    @Test
    fun upcomingRoomShowsItsTrailerAndRemindsThenGoesLive() {
        val screen = example.viewer("10002")
        val page = screen.page as WatchLiveAdvanceView
        assertEquals("Handmade pottery直播预告", page.text(R.id.live_advance_title))
        assertEquals("Bowls and cups from the kiln.", page.text(R.id.live_advance_content))
        assertTrue(page.text(R.id.live_advance_time).matches(countdown))
        assertEquals(View.GONE, page.visibility(R.id.live_advance_img))

        // ExoPlayer runs under Robolectric: it takes the trailer, loops it and is asked to play
        val video = page.findViewById<StyledPlayerView>(R.id.live_video_view)
        assertEquals(View.VISIBLE, video.visibility)
        val trailer = video.player!!
        assertEquals("https://vod.live.invalid/room/10002/preview.mp4", trailer.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(Player.REPEAT_MODE_ONE, trailer.repeatMode)
        assertTrue(trailer.playWhenReady)

        // isTips 1: reminded; a tap hands the state to the example, which flips it
        page.click(R.id.live_advance_remind_btn)
        assertEquals("开播提醒", page.text(R.id.live_advance_remind_btn))

        // On an upcoming room, operateType start makes the stub send LIVE_START, and the status
        // page is removed from the layout.
        operate("10002", LiveOperateBean.LIVE_START)
        awaitMain { screen.dataBinding.liveStatusLayout.childCount == 0 }
        assertEquals("https://pull.live.invalid/live/10002.flv", screen.playing)
        // The detached advance page still works when fed the room again, so its countdown text is
        // rebuilt.
        page.updateDataView(screen.room) // the page that left, taken up again, counts down again
        assertTrue(page.text(R.id.live_advance_time).matches(countdown))
    }

    @Test
    fun pausedRoomCountsUpAndResumesToThePlayer() {
        // Pausing before the screen opens makes the viewer enter on the pause page with no stream
        // pulled.
        operate("10001", LiveOperateBean.LIVE_PAUSE)
        val screen = example.viewer("10001")
        val entered = screen.page as WatchLivePauseView
        assertNull(screen.playing)
        assertEquals(View.VISIBLE, screen.maskView.visibility) // the mask shows with the page

        operate("10001", LiveOperateBean.LIVE_START) // LIVE_RESUME
        awaitMain { screen.statusView == null }
        assertEquals("https://pull.live.invalid/live/10001.flv", screen.playing)
        assertEquals(View.GONE, screen.maskView.visibility)

        // LIVE_PAUSE from the group, paused 65 s ago: the page counts up from there
        member("Open_Admin_anchor01", "Anchor").sendGroupCustomMessage(
            """{"type":"LIVE_PAUSE","content":"${System.currentTimeMillis() - 65_000}"}""".toByteArray(), "@TGS#live10001", 1, null)
        // A pause stamped 65 s ago gives 65 / 60 = 1 min and 65 % 60 = 5 s, so the page shows
        // 01:05.
        awaitMain { screen.statusView?.text(R.id.live_pause_time) == "01:05" }
        assertNull(screen.playing)
        // Within 2.5 s the count ticks once more to 01:06, which shows the page counts up from the
        // pause time.
        awaitMain(2500) { screen.page.text(R.id.live_pause_time) == "01:06" }

        // updated again: the page that left counts again, the shown page keeps one count, never ahead of the clock
        val pausedAt = System.currentTimeMillis() - 65_000
        // Both the shown page and the page left at entry are updated with the same pause time.
        listOf(screen.page as WatchLivePauseView, entered).forEach { it.updateDataView(pausedAt) }
        awaitMain(2500) { entered.text(R.id.live_pause_time) == "01:06" }
        Thread.sleep(1500)
        idle()
        val (m, s) = screen.page.text(R.id.live_pause_time).split(":").map { it.toInt() }
        // Example: 01:07 gives 67 s, which must not exceed the whole seconds since pausedAt, so a
        // doubled timer running ahead would fail here.
        assertTrue(m * 60 + s <= (System.currentTimeMillis() - pausedAt) / 1000)
    }

    @Test
    fun finishedRoomShowsItsCountsAndOpensTheRecommendedRoom() {
        val screen = example.viewer("10001")
        // Closing a running room makes the stub mark it finished and stamp its end time, so the
        // finish page shows a duration of a few seconds.
        operate("10001", LiveOperateBean.LIVE_CLOSE) // LIVE_FINISH
        // The finish page asks for recommendations, and the stub answers it with upcoming rooms,
        // so 10002 fills the card below.
        awaitRecommendations(1)
        val page = screen.page as WatchLiveFinishView
        awaitMain { page.text(R.id.live_finish_time).isNotEmpty() }
        assertNull(screen.playing)
        // seed counts of 10001: 860 viewers, 1280 views, hot 1280 + 5230 / 10
        assertEquals(listOf("860", "1280", "1803"), listOf(R.id.live_view_person_count, R.id.live_finish_comment_text, R.id.live_finish_hot_text).map { page.text(it) })
        assertTrue(page.text(R.id.live_finish_time).matches(Regex("直播时长 00:00:\\d\\d")))
        assertEquals("Handmade pottery", page.text(R.id.live_advance_title))
        assertTrue(page.text(R.id.live_advance_time).matches(countdown))
        page.click(R.id.live_advance_remind_btn)
        assertEquals("开播提醒", page.text(R.id.live_advance_remind_btn))

        page.click(R.id.live_finish_card)
        assertEquals("10002", openedRoom(screen))
    }

    @Test
    fun cancelledRoomOffersLivingRooms() {
        // A close before the start turns the room cancelled (LIVE_CANCEL) rather than finished.
        operate("10002", LiveOperateBean.LIVE_CLOSE) // closed before it started
        val screen = example.viewer("10002")
        val page = screen.page as WatchLiveCancelView
        // The cancel page's recommendation returns living rooms, and only 10001 is living, so just
        // the left card is filled.
        awaitMain { page.text(R.id.live_card_name).isNotEmpty() }
        assertEquals("Spring tea tasting", page.text(R.id.live_card_name)) // the left card
        assertEquals(View.GONE, page.visibility(R.id.live_card_right))
        page.click(R.id.live_card_left)
        assertEquals("10001", openedRoom(screen))
    }

    @Test
    fun cutoffPageLeavesOrRestartsThePlayer() {
        val screen = example.viewer("10004") // its live was cut off mid-stream
        assertTrue(screen.page is WatchLiveCutoffView)
        assertNull(screen.playing)
        screen.page.click(R.id.live_error_retry_view)
        assertNull(screen.statusView)
        assertEquals("https://pull.live.invalid/live/10004.flv", screen.playing)

        // Showing the cut-off page again gives the back button to test after the retry has removed
        // the first one.
        screen.showLiveState(LiveState.CUTOFF)
        screen.page.click(R.id.live_error_back_view)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pagesForPassedStartsFinishedRoomsAndNoRecommendations() {
        // a start already passed, no trailer: 0分钟 and the cover; not reminded yet
        val living = example.viewer("10001")
        // Room 10001 has already started, so forcing the upcoming page shows 0 minutes and, with
        // no trailer video, the cover image.
        living.showLiveState(LiveState.UN_LIVE)
        val advance = living.page
        assertEquals("0分钟后开播", advance.text(R.id.live_advance_time))
        assertEquals(View.VISIBLE to View.GONE, advance.visibility(R.id.live_advance_img) to advance.visibility(R.id.live_video_view))
        advance.click(R.id.live_advance_remind_btn)
        assertEquals("已提醒", advance.text(R.id.live_advance_remind_btn))

        // no upcoming and no living room left to recommend
        operate("10002", LiveOperateBean.LIVE_CLOSE)
        operate("10001", LiveOperateBean.LIVE_PAUSE)
        val finished = example.viewer("10003").page
        awaitRecommendations(1)
        awaitMain { finished.text(R.id.live_finish_time).isNotEmpty() }
        // Counts above ten thousand appear in 万 with one decimal, while 9870 stays as it is.
        assertEquals(listOf("9870", "1.5万", "1.9万", "直播时长 01:31:42"),
            listOf(R.id.live_view_person_count, R.id.live_finish_comment_text, R.id.live_finish_hot_text, R.id.live_finish_time).map { finished.text(it) })
        assertEquals(View.GONE, finished.visibility(R.id.live_finish_card))

        val cancelled = example.viewer("10002").page
        // The count 2 includes the finished page's request from earlier in this test, so this
        // waits only for the cancel page's own request.
        awaitRecommendations(2)
        // With no living room the cancel page hides both cards and the arrow.
        assertEquals(List(3) { View.GONE }, listOf(R.id.live_card_left, R.id.live_card_right, R.id.live_cancel_arrow).map { cancelled.visibility(it) })
    }
}
