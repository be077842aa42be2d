/*
 * Drives the example anchor screen on room 10001. Extra IM clients join the room's group and send
 * text or custom JSON messages. Each test then runs the main looper and reads the chat list,
 * welcome line, activity strip, toasts, dialogs or announcement views. Tests that depend on
 * settings set the example.appType system property before launching, and timing checks compare
 * wall-clock times taken around the actions.
 */
package com.belnerel.lib_live.anchor

import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_live.R
import com.belnerel.lib_live.await
import com.belnerel.lib_live.awaitMain
import com.belnerel.lib_live.bean.ForbidAppSendMsgReq
import com.belnerel.lib_live.databinding.LiveBlackItemViewBinding
import com.belnerel.lib_live.databinding.TjLiveChatItemViewBinding
import com.belnerel.lib_live.event.LiveEvent
import com.belnerel.lib_live.example.ExampleLiveActivity
import com.belnerel.lib_live.example.ExampleSettings
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tojoylive.sdk.widget.TJRadiusBackgroundSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The anchor's chat panel, activity strip, muting, blacklist and announcement on room 10001. */
@RunWith(RobolectricTestRunner::class)
class AnchorChatTest : AnchorTest() {
    /**
     * The room's IM group: members join it, and say and send post to it.
     */
    private val group = "@TGS#live10001"


    /** Another user in the room. */
    private fun member(id: String, nick: String) = V2TIMManager.createClient(id, nick, "").also { it.joinGroup(group, "", null); idle() }
    private fun V2TIMManager.say(text: String) = sendGroupTextMessage(text, group, 0, null).also { idle() }
    /**
     * Unlike say, this does not run the looper, so callers wait for the result themselves.
     */
    private fun V2TIMManager.send(json: String) = sendGroupCustomMessage(json.toByteArray(), group, 0, null)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun ExampleLiveActivity.chatList() = chatPanel.findViewById<RecyclerView>(R.id.live_chat_list)
    /**
     * Only the rows the RecyclerView has laid out as children, not every adapter item.
     */
    private fun RecyclerView.lines() = (0 until childCount).map { TjLiveChatItemViewBinding.bind(getChildAt(it)).liveMessageView }
    /**
     * A touch at x 10, five pixels above the list's bottom edge, so that it lands inside the list.
     */
    private fun RecyclerView.touch(action: Int) = dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, height - 5f, 0))

    /** Clicks the settings row titled title (app type 1, live). */
    private fun ExampleLiveActivity.settingsRow(title: String) {
        toolView.findViewById<View>(R.id.tj_tool_set_view).performClick()
        // The dialog just opened holds the rows; single fails unless exactly one row has that
        // title.
        val rows = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.list_view)
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.text(R.id.setting_title_view) == title }.performClick()
    }

    @Test
    fun chatPanelShowsEachLineAsItsSenderAndHoldsWhileTouched() {
        val screen = example.anchor("10001")
        val list = screen.chatList()
        val welcome = screen.chatPanel.findViewById<View>(R.id.live_welcome_view)
        val viewer = member(ExampleSettings.viewerUserId, "Viewer")
        // Each join replaces the welcome line with the newest member's nickname.
        assertEquals(View.VISIBLE, welcome.visibility)
        assertEquals("Viewer  来了", welcome.text(R.id.live_message_view))
        val welcomedAt = System.currentTimeMillis()
        // A nickname made of a single space is shown as 匿名用户.
        val anonymous = member("user_anon01", " ")
        assertEquals("匿名用户  来了", welcome.text(R.id.live_message_view))
        val service = member("Open_Admin_service", "Service") // the anchor's side: not welcomed

        viewer.say("hello")
        anonymous.say("hi")
        service.say("welcome, everyone")
        service.send("""{"type":"CHAT","content":"your parcel ships today","isPrivate":true,"atUserBean":{"id":"viewer01","nickName":"Viewer"}}""")
        // Each line is the nickname, two spaces and then the text. The Open_Admin_service user
        // shows as 主播, and a private CHAT message with atUserBean puts @nickname and （私密） before
        // its content.
        val shown = listOf("Viewer  hello", "匿名用户  hi", "主播  welcome, everyone", "主播  @Viewer（私密）your parcel ships today")
        awaitMain { list.lines().size == 4 }
        assertEquals(shown, list.lines().map { it.text.toString() })
        // For each line, the class of every span paired with the position where it ends.
        val spans = list.lines().map { line -> (line.text as Spanned).let { it.getSpans(0, it.length, Any::class.java).map { span -> span.javaClass to it.getSpanEnd(span) } } }
        assertEquals(listOf(ForegroundColorSpan::class.java to 6), spans[0]) // the nickname coloured
        assertEquals(listOf(TJRadiusBackgroundSpan::class.java to 2), spans[2]) // the anchor badge
        assertEquals(listOf(TJRadiusBackgroundSpan::class.java to 2, ForegroundColorSpan::class.java to 11), spans[3]) // badge, then "  @Viewer"

        // While the finger is down, and for 10 s after it lifts, new messages are held back from
        // the list.
        list.touch(MotionEvent.ACTION_DOWN)
        viewer.say("held while touched")
        list.touch(MotionEvent.ACTION_UP)
        val liftedAt = System.currentTimeMillis()
        viewer.say("held for 10 s after the touch")
        // A single pass of the looper, to show that nothing new arrived.
        awaitMain { true }
        assertEquals(shown, list.lines().map { it.text.toString() })

        // The welcome line hides by itself, no sooner than 2 s after it first appeared.
        awaitMain(3000) { welcome.visibility == View.GONE }
        assertTrue(System.currentTimeMillis() - welcomedAt >= 2000)
        // Sleeps until 10 s have passed since the lift. The next message then shows, with the
        // message sent after the lift just before it.
        Thread.sleep(maxOf(0, liftedAt + 10_000 - System.currentTimeMillis()))
        viewer.say("after 10 s")
        awaitMain { list.lines().last().text.toString() == "Viewer  after 10 s" }
        assertEquals("Viewer  held for 10 s after the touch", list.lines().let { it[it.size - 2] }.text.toString())
    }

    @Test
    fun activityStripSlidesInEachCardInTurn() {
        val screen = example.anchor("10001")
        val viewer = member(ExampleSettings.viewerUserId, "Viewer")
        val strip = screen.chatPanel.getTJLiveTimedMsgView().findViewById<ViewGroup>(R.id.timed_message_container)
        // The strip's first child, but only while it is visible.
        fun card(): View? = strip.getChildAt(0)?.takeIf { it.visibility == View.VISIBLE }
        fun nextCard(previous: View?): View { // a task at a time, to catch the card as it starts to slide in
            val end = System.currentTimeMillis() + 5000
            // Waits for a card other than previous, sleeping 5 ms when no task is due so that
            // delayed tasks come due, for at most 5 s.
            while (card().let { it == null || it === previous }) {
                assertTrue(System.currentTimeMillis() < end)
                if (shadowOf(getMainLooper()).isIdle) Thread.sleep(5) else shadowOf(getMainLooper()).runOneTask()
            }
            return card()!!
        }
        fun goods(type: String, spuId: String) = """{"type":"$type","extInfo":{"info":{"spuId":"$spuId","name":"Longjing green tea"}}}"""

        viewer.send(goods("BUY_GOODS", "spu104")) // a product nobody bought yet: dropped
        viewer.send(goods("VIEW_GOODS", "spu101"))
        val viewing = nextCard(null)
        // A new card starts one screen width to the left and is at 0 once the looper has run its
        // slide.
        assertEquals(-Utils.getScreenWidth(screen).toFloat(), viewing.translationX, 0f) // slides in from the left
        idle()
        assertEquals(0f, viewing.translationX, 0f)
        assertEquals(listOf("Viewer", "正在浏览商品", "Longjing green tea"), listOf(R.id.live_user_name, R.id.live_content_view, R.id.live_goods_name_view).map { viewing.text(it) })

        viewer.send(goods("BUY_GOODS", "spu101")) // buyers read from the backend
        val buying = nextCard(viewing) // after the first card's 3 s
        assertEquals(-Utils.getScreenWidth(screen).toFloat(), buying.translationX, 0f)
        idle()
        assertEquals(listOf("21人抢到了", "x36", "Longjing green tea"), listOf(R.id.live_people_number_view, R.id.live_count_text, R.id.live_goods_name_view).map { buying.text(it) })

        viewer.send("""{"type":"SHARE"}""")
        // A SHARE message needs no product; its card shows the sender's nickname followed by
        // 分享了直播间.
        assertEquals("Viewer分享了直播间", nextCard(buying).text(R.id.live_content_view))
    }

    @Test
    fun longPressOnAViewersLineMutesThem() {
        System.setProperty("example.appType", "1")
        val screen = example.anchor("10001")
        val viewer = member(ExampleSettings.viewerUserId, "Viewer")
        val heard = mutableListOf<String>()
        // Collects the payload of every custom message the viewer's client receives.
        viewer.messageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                msg?.customElem?.let { heard += String(it.data) }
            }
        })
        viewer.say("hello")
        awaitMain { screen.chatList().lines().size == 1 }
        // A long press on the viewer's line mutes them. A toast names them, and the group gets
        // exactly one SHUTUP message carrying their id.
        screen.chatList().getChildAt(0).performLongClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "已禁言 Viewer" }
        awaitMain { heard.isNotEmpty() } // the backend tells the group
        assertTrue(heard.single(), heard.single().contains("\"type\":\"SHUTUP\"") && heard.single().contains("\"id\":\"viewer01\""))
    }

    @Test
    fun blacklistRowListsTheMutedAndUnmutesThem() {
        System.setProperty("example.appType", "1")
        val screen = example.anchor("10001")
        // Taps the settings row, waits until the newest dialog is showing with the blacklist, then
        // returns the dialog's content view.
        fun openBlacklist(): ViewGroup {
            screen.settingsRow("黑名单管理")
            awaitMain { ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.black_list_view) != null } }
            return ShadowDialog.getLatestDialog().findViewById(android.R.id.content)
        }
        fun ViewGroup.rows() = findViewById<RecyclerView>(R.id.black_list_view).let { l -> (0 until l.childCount).map { LiveBlackItemViewBinding.bind(l.getChildAt(it)) } }
        fun ViewGroup.empty() = findViewById<View>(R.id.no_data_layout).visibility

        ForbidAppSendMsgReq(group, arrayOf(ExampleSettings.viewerUserId)).await() // a second muted member
        var sheet = openBlacklist()
        // Both muted members are listed, Noisy Neighbour first, and the first row's avatar has
        // loaded.
        assertEquals(listOf("Noisy Neighbour", "Viewer"), sheet.rows().map { it.niknameView.text.toString() })
        assertTrue(sheet.rows()[0].headerIcon.drawable != null)
        assertEquals(View.GONE, sheet.empty())
        // Unmuting both rows empties the list and shows the empty-state layout.
        sheet.rows()[0].closeGogView.performClick()
        Thread.sleep(300) // the first reply waits on the main thread while the second row is tapped
        sheet.rows()[1].closeGogView.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "该用户已解除解禁" }
        awaitMain { sheet.rows().isEmpty() }
        assertEquals(View.VISIBLE, sheet.empty())

        // Closing and reopening the sheet reads the list again, so only the viewer muted in
        // between is listed.
        sheet.findViewById<View>(R.id.close_view).performClick()
        ForbidAppSendMsgReq(group, arrayOf(ExampleSettings.viewerUserId)).await() // muted meanwhile
        sheet = openBlacklist() // read again from the backend
        assertEquals(listOf("Viewer"), sheet.rows().map { it.niknameView.text.toString() })

        // With the backend down the unmute fails: one more toast appears that is not the success
        // text, and the row stays.
        example.backend.stop()
        sheet.rows()[0].closeGogView.performClick()
        awaitMain { ShadowToast.shownToastCount() == 3 }
        assertNotEquals("该用户已解除解禁", ShadowToast.getTextOfLatestToast()) // the request's error
        assertEquals(listOf("Viewer"), sheet.rows().map { it.niknameView.text.toString() })
    }

    @Test
    fun announcementShowsExpandedForEightSecondsThenAsThePill() {
        System.setProperty("example.appType", "1")
        val screen = example.anchor("10001")
        val notice = screen.noticeView
        val pill = notice.findViewById<View>(R.id.tj_live_min_layout)
        val panel = notice.findViewById<View>(R.id.tj_live_max_layout)
        // With no announcement yet, tapping the pill only shows the toast 暂无公告.
        pill.performClick()
        assertEquals("暂无公告", ShadowToast.getTextOfLatestToast())
        // The row does not edit the announcement on this screen; it only raises LIVE_SEND_NOTICE.
        screen.settingsRow("设置公告")
        assertEquals(listOf(LiveEvent.LIVE_SEND_NOTICE), events) // the host app's announcement screen

        val admin = member("Open_Admin_notice", "Admin") // the host's server sets the group's notification
        // Setting the group's notification opens the full panel with its text and hides the pill.
        admin.groupManager().setGroupInfo(V2TIMGroupInfo().apply { groupID = group; notification = "Free tasting at 8 pm" }, null)
        awaitMain { panel.visibility == View.VISIBLE }
        assertEquals(View.GONE, pill.visibility)
        assertEquals("Free tasting at 8 pm", notice.text(R.id.tj_msg_text_more))
        panel.performClick() // the text closes it
        assertEquals(View.VISIBLE, pill.visibility)
        val openedAt = System.currentTimeMillis()
        pill.performClick() // the pill opens it
        assertEquals(View.VISIBLE, panel.visibility)

        val again = example.anchor("10001") // entering again: the stored notification
        assertEquals("Free tasting at 8 pm", again.noticeView.text(R.id.tj_msg_text_more))
        // The first screen's panel folds back to the pill by itself, no sooner than 8 s after the
        // pill reopened it.
        awaitMain(10_000) { pill.visibility == View.VISIBLE }
        assertTrue(System.currentTimeMillis() - openedAt >= 8000)
        assertEquals(View.GONE, panel.visibility)
    }
}
