/*
 * Robolectric tests open a viewer's watch screen through ExampleRule and check what it shows as
 * other members of room 10001's IM group send text, at, custom and group-info messages. Each
 * further client comes from member(), which joins the same group the screen watches, so its sends
 * reach the screen and received() lets a test read what reaches the anchor. Screen work runs on
 * the main looper: idle(), looper.idleFor or awaitMain must run before any assertion reads a view.
 * Room setting changes made through ModifyRoomSetBean hide and show the chat, input and praise
 * controls.
 */
package com.belnerel.lib_live.viewer

import com.belnerel.lib_live.await
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.belnerel.lib_core.util.JsonUtil
import com.belnerel.lib_live.ExampleRule
import com.belnerel.lib_live.R
import com.belnerel.lib_live.awaitMain
import com.belnerel.lib_live.bean.ModifyRoomSetBean
import com.belnerel.lib_live.example.ExampleWatchActivity
import com.belnerel.lib_live.im.bean.IMMessageBean
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewerChatTest {
    @get:Rule
    val example = ExampleRule()

    /**
     * The room's group id; member() in this package joins the same id, so every client here shares
     * one group with the screen.
     */
    private val group = "@TGS#live10001"

    /** The lines the chat list shows. */
    private val ExampleWatchActivity.chatLines: List<String>
        get() {
            val list = chatPanel.findViewById<ViewGroup>(R.id.live_chat_list)
            // Measuring and laying out on a fixed 2000 by 2000 square makes the list place its
            // rows as children, so childCount counts them before they are read.
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY).let { list.measure(it, it) }
            list.layout(0, 0, 2000, 2000)
            // Reads each row's live_message_view text in child order, which is the order the rows
            // were placed.
            return (0 until list.childCount).map { list.getChildAt(it).text(R.id.live_message_view) }
        }

    /** The messages this client receives from the group. */
    private fun V2TIMManager.received() = mutableListOf<V2TIMMessage>().also { got ->
        messageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            // The returned list fills as messages arrive, so callers read it only after letting
            // the looper run.
            override fun onRecvNewMessage(msg: V2TIMMessage) { got += msg }
        })
    }

    /**
     * Changes room 10001's setting of the given type and awaits the request before the test goes
     * on.
     */
    private fun setRoom(type: Int) = ModifyRoomSetBean("10001", type).await()

    @Test
    fun roomMessagesReachTheChatTheStripsAndChatSwitches() {
        val screen = example.viewer()
        val anchor = member("Open_Admin_anchor01", "Anchor")
        val guest = member("guest01", "Guest")
        // Lets the screen settle after the clients join, before any message is sent to the group.
        idle()
        guest.sendGroupTextMessage("hi all", group, 0, null)
        anchor.sendGroupTextMessage("welcome", group, 0, null)
        // The JSON in cloudCustomData names the target and whether the at-message is private; the
        // screen decides from it who sees the line.
        fun at(text: String, id: String, nick: String, private: Boolean) =
            anchor.sendGroupTextAtMessage(text, listOf(id), """{"isPrivate":$private,"userId":"$id","nickName":"$nick"}""", group, null)
        // viewer01 is this screen's own user, so a private line to it is shown and marked （私密）.
        at("for you", "viewer01", "Viewer", true)
        // Private to another member, so the screen leaves it out: the expected list below has no
        // "not for you".
        at("not for you", "guest01", "Guest", true)
        at("open", "guest01", "Guest", false)
        idle()
        // The anchor's lines show as 主播 rather than its nickname "Anchor", and a public at shows
        // as "@Guest" without the private mark.
        assertEquals(listOf("Guest  hi all", "主播  welcome", "主播  @Viewer（私密）for you", "主播  @Guest  open"), screen.chatLines)

        // a drag that a parent takes over ends in a cancel: once the wait is over, lines show again
        val list = screen.chatPanel.findViewById<View>(R.id.live_chat_list)
        // Down at y 5, two moves to 100 and 150, then a cancel, all at event time 0, as when a
        // parent takes the gesture over.
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_CANCEL to 150f)
            .forEach { (action, y) -> list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, y, 0)) }
        // Ends the wait after the drag at once, so the next message is shown without the test
        // moving the clock.
        screen.chatPanel.clearUpdateTime()
        guest.sendGroupTextMessage("again", group, 0, null)
        idle()
        assertEquals("Guest  again", screen.chatLines.last())

        // arrivals: the viewer's own, then the guest's, slide in one after the other
        val come = screen.chatPanel.findViewById<View>(R.id.live_come_view)
        // Arrivals slide in one after another, so the guest's shows after the viewer's own; the
        // 6000 timeout leaves room for both.
        awaitMain(6000) { come.findViewById<TextView>(R.id.live_come_name)?.text == "Guest" && come.text(R.id.live_message_view) == "来了" }

        // activity strip; BUY_GOODS shows the buyers the backend counts for the product
        val strip = screen.chatPanel.findViewById<View>(R.id.live_timed_message_view)
        for (type in listOf("VIEW_GOODS", "BUY_GOODS")) {
            // Both custom messages go to the group with priority 1 and the same product, spu101.
            guest.sendGroupCustomMessage("""{"type":"$type","extInfo":{"info":{"spuId":"spu101","name":"Longjing green tea"}}}""".toByteArray(), group, 1, null)
        }
        // The VIEW_GOODS line shows first in the strip; BUY_GOODS follows once the strip moves on,
        // so it gets the longer wait.
        awaitMain { strip.findViewById<TextView>(R.id.live_content_view)?.text == "正在浏览商品" }
        assertEquals("Longjing green tea", strip.text(R.id.live_goods_name_view))
        awaitMain(6000) { strip.findViewById<TextView>(R.id.live_people_number_view)?.text == "21人抢到了" }
        assertEquals("x36", strip.text(R.id.live_count_text)) // the backend's sales of spu101

        // Closing comments must hide both the chat list and the input button, and reopening must
        // show both again.
        val input = screen.toolView.getInputView()
        setRoom(ModifyRoomSetBean.CLOSE_COMMENT_TYPE)
        awaitMain { list.visibility == View.GONE }
        assertEquals(View.GONE, input.visibility)
        setRoom(ModifyRoomSetBean.OPEN_COMMENT_TPE)
        awaitMain { list.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, input.visibility)
    }

    @Test
    fun sentMessageShowsHereAndAtTheAnchor() {
        val screen = example.viewer()
        // Collects what the anchor's client receives, to compare with what the viewer sent.
        val atAnchor = member("Open_Admin_anchor01", "Anchor").received()
        val keyboard = shadowOf(screen.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        screen.toolView.getInputView().performClick()
        // Tapping the input button opens the input view with the soft keyboard shown.
        assertEquals(View.VISIBLE to true, screen.inputView.visibility to keyboard.isSoftInputVisible)

        screen.inputView.getEditText().setText("hello anchor")
        screen.inputView.click(R.id.live_send_msg_btn)
        idle()
        assertEquals(listOf("Viewer  hello anchor"), screen.chatLines)
        assertEquals(listOf("viewer01 hello anchor"), atAnchor.map { "${it.sender} ${it.textElem.text}" })
        // After a send the text box is cleared and the keyboard hidden.
        assertEquals("" to false, screen.inputView.getMsg() to keyboard.isSoftInputVisible)

        screen.toolView.getInputView().performClick()
        // Sending with an empty box must add nothing: both counts stay at one below.
        screen.inputView.click(R.id.live_send_msg_btn) // empty
        idle()
        assertEquals(1 to 1, screen.chatLines.size to atAnchor.size)
    }

    @Test
    fun praiseVibratesFloatsCountsAndSendsLikes() {
        val screen = example.viewer()
        // frames only as the test moves the clock: under a held button idle() would never end
        ShadowChoreographer.setPaused(true)
        // The main looper's shadow moves the clock by set steps, so praises and animations run
        // only as far as the test lets them.
        val looper = shadowOf(Looper.getMainLooper())
        val anchor = member("Open_Admin_anchor01", "Anchor")
        val atAnchor = anchor.received()
        val button = screen.toolView.findViewById<View>(R.id.tj_tool_praise_view)
        val hearts = screen.praisePanel.findViewById<ViewGroup>(R.id.live_float_like_view)
        // Reads the like count shown on the praise button.
        val count = { button.text(R.id.tj_like_number_view) }
        // Event times come from uptimeMillis so the button sees down and up at the clock's current
        // time.
        fun touch(action: Int) = button.dispatchTouchEvent(SystemClock.uptimeMillis().let { MotionEvent.obtain(it, it, action, 5f, 5f, 0) })

        // a hold praises every 100 ms and pulses the button
        touch(MotionEvent.ACTION_DOWN)
        // Three 100 ms steps while held give three praises.
        repeat(3) { looper.idleFor(Duration.ofMillis(100)) }
        assertTrue(button.scaleX > 1f)
        Thread.sleep(120) // the widget tells a tap from a hold by the wall clock
        touch(MotionEvent.ACTION_UP)
        // After release, 100 ms then 600 ms let the pulse fall back to scale 1 and the three
        // hearts appear.
        looper.idleFor(Duration.ofMillis(100))
        looper.idleFor(Duration.ofMillis(600))
        // Three hearts and a count of "3" for the three held praises.
        assertEquals(listOf(1f, 3, "3"), listOf(button.scaleX, hearts.childCount, count()))

        // a tap praises once: vibration, a heart of the eight, +1, and a LIKE to the group
        looper.idleFor(Duration.ofMillis(2000))
        assertEquals(0, hearts.childCount)
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        looper.idleFor(Duration.ofMillis(50)) // past a frame: a layout request holds posts until then
        // The tap vibrates for 50 ms.
        assertEquals(50L, shadowOf(screen.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)
        assertEquals(1 to "4", hearts.childCount to count())
        // Resource ids of the eight praise icons, tj_icon_praise_1 to tj_icon_praise_8.
        val praiseIcons = (1..8).map { screen.resources.getIdentifier("tj_icon_praise_$it", "mipmap", screen.packageName) }
        assertTrue(shadowOf((hearts.getChildAt(0) as ImageView).drawable).createdFromResId in praiseIcons)
        // The anchor receives each like as a custom message whose data is IMMessageBean JSON.
        val likes = atAnchor.map { JsonUtil.fromJson(String(it.customElem.data), IMMessageBean::class.java)!! }
        // Four LIKE messages of number 1: three from the hold and one from the tap.
        assertEquals(List(4) { "LIKE 1" }, likes.map { "${it.type} ${it.extInfo!!.number}" })
        assertTrue(likes.all { it.extInfo!!.type in "SMILE KISS WHISTLE WONDER HEARTS COOL FABULOUS BUY".split(" ") })

        // others' likes float and add up; the room's total in the w format; praise off and on
        member("guest01", "Guest").sendGroupCustomMessage("""{"type":"LIKE","extInfo":{"type":"KISS","number":3}}""".toByteArray(), group, 3, null)
        looper.idleFor(Duration.ofMillis(50))
        // Three more hearts make 4, and the count rises by the message's number: 4 + 3 = 7.
        assertEquals(4 to "7", hearts.childCount to count())
        // likeCount 12345 in the room data becomes "1.2w": 12345 / 10000 = 1.2345, shown to one
        // decimal place.
        anchor.setGroupInfo(custom = mapOf("room_data" to """{"hotNum":1,"likeCount":12345,"viewCount":1}"""))
        looper.idleFor(Duration.ofMillis(50))
        assertEquals("1.2w", count())
        // Frames run normally again before awaitMain waits on the praise setting below.
        ShadowChoreographer.setPaused(false)
        looper.idleFor(Duration.ofMillis(50))
        setRoom(ModifyRoomSetBean.CLOSE_PRAISE_TYPE)
        awaitMain { button.visibility == View.GONE }
        setRoom(ModifyRoomSetBean.OPEN_PRAISE_TYPE)
        awaitMain { button.visibility == View.VISIBLE }
    }

    @Test
    fun announcementOnEntryAndFromTheGroupFoldsAfterEightSeconds() {
        val admin = member("Open_Admin_anchor01", "Anchor")
        // Set before the viewer opens, so the notice must show on entry.
        admin.setGroupInfo("Tea tasting at 8")
        idle()
        val notice = example.viewer().noticeView
        val open = notice.findViewById<View>(R.id.tj_live_max_layout)
        val pill = notice.findViewById<View>(R.id.tj_live_min_layout)
        assertEquals("Tea tasting at 8", notice.text(R.id.tj_msg_text_more))
        assertEquals(View.VISIBLE to View.GONE, open.visibility to pill.visibility)
        // Eight seconds later the notice folds from the full layout to the pill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(View.GONE to View.VISIBLE, open.visibility to pill.visibility)

        // Tapping the pill opens the notice again; tapping the open notice folds it back.
        pill.performClick()
        assertEquals(View.VISIBLE, open.visibility)
        open.performClick()
        assertEquals(View.GONE to View.VISIBLE, open.visibility to pill.visibility)

        // A new notification from the group replaces the text and opens the notice again.
        admin.setGroupInfo("Free shipping today")
        idle()
        assertEquals("Free shipping today" to View.VISIBLE, notice.text(R.id.tj_msg_text_more) to open.visibility)
    }
}
