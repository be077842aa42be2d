package com.belnerel.lib_live.viewer

import com.belnerel.lib_live.await
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belnerel.lib_live.ExampleRule
import com.belnerel.lib_live.LiveEngine
import com.belnerel.lib_live.R
import com.belnerel.lib_live.awaitMain
import com.belnerel.lib_live.bean.LiveModifyDecorateBean
import com.belnerel.lib_live.bean.LiveRoomBean
import com.belnerel.lib_live.bean.watch.WatchLiveMaskBean
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import eightbitlab.com.blurview.BlurView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Another user in the room's group: a further IM client that has joined it. */
internal fun member(id: String, nick: String): V2TIMManager =
    V2TIMManager.createClient(id, nick, "").apply { joinGroup("@TGS#live10001", "", null) }

/** Sets the group's info as the anchor's app or the backend does: a notification, or custom keys. */
internal fun V2TIMManager.setGroupInfo(notification: String? = null, custom: Map<String, String>? = null) =
    groupManager().setGroupInfo(V2TIMGroupInfo().apply {
        groupID = "@TGS#live10001"
        this.notification = notification
        customInfo = custom?.mapValues { it.value.toByteArray() }
    }, null)

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

internal fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
internal fun View.click(id: Int) = findViewById<View>(id).performClick()
internal fun View.visibility(id: Int) = findViewById<View>(id).visibility

/** The url Glide was asked to load into this view. */
internal fun ImageView.loadedUrl(): Any? = getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.let { request ->
    request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
}

@RunWith(RobolectricTestRunner::class)
class ViewerScreenTest {
    @get:Rule
    val example = ExampleRule()

    @Test
    fun livingRoomPlaysWithItsDecorationAndMaskAndJoinsTheGroup() {
        // the anchor decorates: top shown, centre shown but blank, bottom switched off
        LiveModifyDecorateBean("10001", listOf("1" to "https://img.live.invalid/t.png", "1" to " ", "0" to "https://img.live.invalid/b.png")
            .map { (show, url) -> LiveRoomBean.LiveRoomConfigData().apply { isShow = show; imgUrl = url } }).await()
        val screen = example.viewer("10001")
        val player = screen.player as V2TXLivePlayerImpl
        assertEquals("https://pull.live.invalid/live/10001.flv" to 1, player.url to player.isPlaying)
        assertSame(screen.playerView.getLivePlayerView(), player.renderView)

        val images = with(screen.dataBinding) { listOf(liveTopBg, liveCenterBg, liveBottomBg) }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), images.map { it.visibility })
        assertEquals("https://img.live.invalid/t.png", images[0].loadedUrl())

        // the mask: the cover and the anchor's head under the blur; a blank image hidden
        val mask = screen.maskView
        assertEquals(View.GONE, mask.visibility) // gone while the room plays
        assertEquals(listOf("https://img.live.invalid/room/10001/cover.png", "https://img.live.invalid/user/anchor01.png"),
            listOf(R.id.live_mask_background, R.id.live_mask_center_image).map { mask.findViewById<ImageView>(it).loadedUrl() })
        assertEquals(View.VISIBLE, mask.visibility(R.id.live_mask_center_image))
        assertTrue(mask.findViewById<View>(R.id.blur_view) is BlurView)
        mask.updateDataView(WatchLiveMaskBean().apply { liveBackGroundUrl = "https://img.live.invalid/bg.png"; imageCenterUrl = "" })
        assertEquals(View.VISIBLE to View.GONE, mask.visibility(R.id.live_mask_background) to mask.visibility(R.id.live_mask_center_image))

        // in the group as LIVE_WATCH: the viewer's own arrival is announced (an anchor's is not)
        awaitMain { screen.chatPanel.findViewById<TextView>(R.id.live_come_name)?.text == "Viewer" }

        // a player started by LiveEngine.onLivePlayer comes back to its caller, who can stop it
        val started = LiveEngine.onLivePlayer(screen, screen.playerView.getLivePlayerView(), player.url, object : V2TXLivePlayerObserver() {})
        started.stopPlay()
        assertEquals(0, started.isPlaying())
    }

    @Test
    fun titleBarShowsTheAnchorTheTitleAndThePopularityFromRoomData() {
        val screen = example.viewer("10001")
        val title = screen.titleBar
        assertEquals("https://img.live.invalid/user/anchor01.png", title.findViewById<ImageView>(R.id.tj_title_icon_view).loadedUrl())
        assertEquals("Spring tea tasting", title.text(R.id.tj_text_view))

        member("Open_Admin_anchor01", "Anchor").setGroupInfo(custom = mapOf("room_data" to """{"hotNum":12345,"likeCount":0,"viewCount":0}"""))
        idle()
        assertEquals("1.2万人气", title.text(R.id.tj_look_count_viw))
        title.click(R.id.tj_title_back)
        assertTrue(screen.isFinishing)
    }
}
