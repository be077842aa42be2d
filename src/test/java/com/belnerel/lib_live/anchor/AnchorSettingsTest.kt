/*
 * Drives the anchor screen's settings sheet, camera button, beauty sheet and share, decorate and
 * data actions under Robolectric, and checks what each one reaches: the menu rows, the pusher, the
 * group's room_set, the backend room and the host's event list. The private Dialog extensions read
 * the sheet's list_view children as TJLiveSettingItemView rows and find a row, or its switch, by
 * the title the row shows, so every check addresses rows by their visible text. The tests lean on
 * AnchorTest's example rule and its helpers idle, roomSet, backendRoom and events. System
 * properties and LiveManager flags are set before a screen or sheet is opened, because each newly
 * opened sheet reflects the flags of that moment.
 */
package com.belnerel.lib_live.anchor

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.viewpager2.widget.ViewPager2
import com.belnerel.lib_live.LiveEngine
import com.belnerel.lib_live.R
import com.belnerel.lib_live.awaitMain
import com.belnerel.lib_live.common.LiveManager
import com.belnerel.lib_live.widget.TJLiveSettingItemView
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 12: settings toggles, camera switch, beauty, share/decorate/data buttons. */
@RunWith(RobolectricTestRunner::class)
class AnchorSettingsTest : AnchorTest() {
    /**
     * Every child of list_view is cast to TJLiveSettingItemView, so any other kind of child in the
     * list throws a ClassCastException here rather than being skipped.
     */
    private fun Dialog.rows() = findViewById<ViewGroup>(R.id.list_view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) as TJLiveSettingItemView }
    }

    private fun Dialog.titles() = rows().map { it.mSettingBean!!.title }

    /**
     * first throws NoSuchElementException when no row carries the title, so a missing menu entry
     * fails the test at the lookup instead of returning null.
     */
    private fun Dialog.row(title: String) = rows().first { it.mSettingBean!!.title == title }

    private fun Dialog.switch(title: String) = row(title).findViewById<CompoundButton>(R.id.setting_switch_view)

    @Test
    fun menuFollowsAppTypeLiveStateAndShare() {
        val shop0 = example.anchor() // room 10002 does not share
        // Each snapshot comes from a newly opened sheet, so the five entries line up one to one
        // with the five flag states that follow.
        val menus = mutableListOf(shop0.openSettings().titles())
        LiveManager.setShowSettingShare(1)
        menus += shop0.openSettings().titles()
        LiveManager.setLiveRunning(true)
        menus += shop0.openSettings().titles()

        // The property is set before the second screen is built so that it runs as app type 1; the
        // expected menus show this through the 设置公告 and 黑名单管理 rows.
        System.setProperty("example.appType", "1")
        val shop1 = example.anchor("10001") // shares; living
        menus += shop1.openSettings().titles()
        LiveManager.setLiveRunning(false)
        menus += shop1.openSettings().titles()

        // Worked through: app type 0 off air shows mirror and decorate; setShowSettingShare(1)
        // adds the share row; going live drops mirror and decorate. App type 1 live shows notice,
        // share and blacklist, and off air swaps the blacklist row for mirror.
        val base = listOf("关闭评论", "关闭点赞", "关闭声音")
        assertEquals(listOf(
            base + listOf("画面镜像", "装修直播间"),
            base + listOf("画面镜像", "装修直播间", "分享直播间"),
            base + listOf("分享直播间"),
            base + listOf("设置公告", "分享直播间", "黑名单管理"),
            base + listOf("画面镜像", "设置公告", "分享直播间"),
        ), menus)
    }

    @Test
    fun switchesReachTheBackendThePusherAndTheGroup() {
        val screen = example.anchor()
        val sheet = screen.openSettings()
        assertEquals(listOf(true, false), listOf("关闭评论", "关闭点赞").map { sheet.switch(it).isChecked }) // room 10002's comments are closed
        sheet.switch("关闭点赞").performClick()
        // The like switch answers through a toast, so the test waits for that toast before reading
        // isLike from the backend room.
        awaitMain { ShadowToast.getTextOfLatestToast() == "已关闭点赞" }
        assertEquals(0, backendRoom("10002").imRoomConfigQueryVo!!.isLike)

        sheet.switch("关闭声音").performClick()
        assertFalse(screen.pusher.isMicrophoneStarted)
        sheet.switch("画面镜像").performClick()
        assertTrue(screen.pusher.isEncoderMirror)
        assertEquals("已开启镜像", ShadowToast.getTextOfLatestToast())
        // Both the voice and mirror toggles must be written into the group's room_set, not only
        // applied to the pusher.
        assertTrue(roomSet().let { it["isCloseVoice"].asBoolean && it["isOpenMirror"].asBoolean })

        sheet.dismiss()
        // A second sheet is opened to prove that all four switch states survive a dismiss and are
        // read back into the new rows.
        val again = screen.openSettings()
        assertEquals(listOf(true, true, true, true), listOf("关闭评论", "关闭点赞", "关闭声音", "画面镜像").map { again.switch(it).isChecked })
    }

    @Test
    fun cameraButtonFlipsTheCameraAndWritesRoomSet() {
        V2TIMManager.createClient("viewer01", "Viewer", "").apply { // the room's stored room_set: left on the rear camera
            joinGroup("@TGS#live10002", "", null)
            groupManager().setGroupInfo(V2TIMGroupInfo().apply {
                groupID = "@TGS#live10002"
                customInfo = mapOf("room_set" to """{"isRearCamera":true}""".toByteArray())
            }, null)
        }
        val screen = example.anchor()
        // idle lets the anchor read the stored room_set before the camera is checked, which is why
        // the camera starts on the rear.
        idle()
        assertFalse(screen.pusher.deviceManager.isFrontCamera)
        // Two clicks give two pairs: the first click moves to the front camera and stores
        // isRearCamera false, and the second moves back and stores true.
        val flips = (0 until 2).map {
            screen.tools.toolCameraView.performClick()
            screen.pusher.deviceManager.isFrontCamera to roomSet()["isRearCamera"].asBoolean
        }
        assertEquals(listOf(true to false, false to true), flips)
    }

    @Test
    fun beautySheetSetsLevelsAndResets() {
        val screen = example.anchor()
        val toolRow = screen.tools.toolItemLayout
        screen.tools.toolBeautyView.performClick()
        // idle(300) lets the sheet open and the tool row's fade run before alpha is read.
        idle(300)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(0f, toolRow.alpha) // pre-live the tool row fades out while the sheet is open
        val root = sheet.window!!.decorView

        root.withText("美白")!!.performClick()
        idle()
        // Tapping 美白 moves the pager to page 1 and colours only that tab #CFAF65, while the other
        // two tabs stay white.
        assertEquals(1, root.findViewById<ViewPager2>(R.id.beauty_view_pager).currentItem)
        assertEquals(listOf(Color.WHITE, Color.parseColor("#CFAF65"), Color.WHITE),
            listOf("美颜", "美白", "红润").map { root.withText(it)!!.currentTextColor })
        // The second child of beauty_item_layout holds the slider that the test drives as the
        // whitening slider.
        val slider = root.findViewById<ViewGroup>(R.id.beauty_item_layout).getChildAt(1).findViewById<SeekBar>(R.id.seek_bar_view)
        assertTrue(slider.isShown)
        slider.progress = 80 // a drag that ends at 80
        // Setting progress does not end a drag, so the stop-tracking callback is called by hand.
        // Progress 80 is expected to give whiteness level 8 and to be stored as position 80 in the
        // beauty list.
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        val beauty = LiveEngine.getTXBeautyManager()!!
        assertEquals(8f, beauty.whitenessLevel)
        assertEquals(80, LiveManager.getBeautyList()[1].position)

        root.findViewById<View>(R.id.beauty_refresh_view).performClick()
        idle()
        // The reset button only opens a confirmation dialog; tips_go_view confirms it, bringing
        // the slider back to 50 and the level to 5, and the host's event list holds a single 8.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tips_go_view).performClick()
        assertEquals(50, slider.progress)
        assertEquals(5f, beauty.whitenessLevel)
        assertEquals(listOf(8), events)

        sheet.dismiss()
        idle(300)
        // After the sheet closes and its 300 ms animation runs, the tool row is fully visible
        // again.
        assertEquals(1f, toolRow.alpha)
    }

    @Test
    fun shareDecorateAndDataReachTheHost() {
        val screen = example.anchor()
        LiveManager.setShowSettingShare(1)
        // A fresh sheet is opened for each row, because clicking a row is expected to close the
        // sheet.
        for (row in listOf("分享直播间", "装修直播间")) {
            val sheet = screen.openSettings()
            sheet.row(row).performClick()
            idle()
            assertFalse(sheet.isShowing)
        }
        assertEquals(View.GONE, screen.tools.toolDataView.visibility) // app type 0: no data button

        System.setProperty("example.appType", "1")
        example.anchor("10001").tools.toolDataView.performClick()
        // One event is expected per action, in click order: the share row, the decorate row, then
        // the data button on the app type 1 screen.
        assertEquals(listOf(7, 2, 15), events)
    }
}
