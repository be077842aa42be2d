/*
 * Robolectric tests of the viewer's tool bar: the more menu with customer service and reporting,
 * and the share and shop buttons. The report sheet lists ExampleWatchActivity.REPORT_REASONS in a
 * flexbox grid; cells() runs the main looper and reads the cells in screen order again each time,
 * since choosing a reason changes them. A report goes to the example backend, whose recorded
 * reports and the latest toast show the result. Share and shop follow the room's setup and the
 * OPEN and CLOSE custom notices an admin client sends to the group.
 */
package com.belnerel.lib_live.viewer

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_live.ExampleRule
import com.belnerel.lib_live.R
import com.belnerel.lib_live.await
import com.belnerel.lib_live.awaitMain
import com.belnerel.lib_live.bean.ModifyRoomSetBean
import com.belnerel.lib_live.example.ExampleWatchActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ViewerMoreReportTest {
    @get:Rule
    val example = ExampleRule()

    private fun ExampleWatchActivity.tool(id: Int) = toolView.findViewById<View>(id)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The report sheet's reason cells, in their order on screen. */
    private fun cells(): List<TextView> {
        // Running the looper first lets the grid lay out and bind its cells before they are read.
        idle()
        val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.live_report_list_view)
        assertTrue(grid.layoutManager is FlexboxLayoutManager)
        // Sorts by row then column: a cell at top 0, left 300 gets 300, one at top 100, left 0
        // gets 1000000; this holds while left stays under 10000.
        return (0 until grid.childCount).map { grid.getChildAt(it) }.sortedBy { it.top * 10000 + it.left }
            .map { it.findViewById(R.id.live_report_item_title) }
    }

    private fun openReport(screen: ExampleWatchActivity): List<TextView> {
        screen.tool(R.id.tj_tool_more_view).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.live_more_report).performClick()
        return cells()
    }

    @Test
    fun moreMenuReachesCustomerServiceAndReportsOneChosenReason() {
        val screen = example.viewer()
        screen.tool(R.id.tj_tool_more_view).performClick()
        val more = ShadowDialog.getLatestDialog()
        more.findViewById<View>(R.id.live_more_service).performClick()
        // Customer service shows the 联系客服 toast and closes the more menu.
        assertEquals("联系客服", ShadowToast.getTextOfLatestToast())
        assertFalse(more.isShowing)

        val cells = openReport(screen)
        val report = ShadowDialog.getLatestDialog()
        val submit = report.findViewById<View>(R.id.live_report_btn)
        assertEquals(ExampleWatchActivity.REPORT_REASONS, cells.map { it.text.toString() })
        val rows = cells.map { (it.parent as View).top }
        assertTrue(rows[0] == rows[2] && rows[3] > rows[0]) // three to a row
        // Submit stays disabled until a reason is chosen.
        assertFalse(submit.isEnabled)
        cells[1].performClick()
        // The second choice is read from freshly bound cells, since the first click changes them.
        cells()[3].performClick()
        // Only the last chosen reason carries the highlight colour, so one reason is reported.
        assertEquals(listOf("虚假广告"), cells().filter { it.currentTextColor == Color.parseColor("#B58209") }.map { it.text.toString() })
        assertTrue(submit.isEnabled)

        submit.performClick()
        awaitMain { !report.isShowing }
        // The backend records one report with the room id and the chosen reason.
        assertEquals(listOf("10001" to "虚假广告"), example.backend.reports.map { it.roomId to it.reportContent })
        assertEquals("举报成功\n感谢您的监督，我们会尽快处理", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedReportShowsTheFailureToast() {
        val screen = example.viewer()
        val cells = openReport(screen)
        val report = ShadowDialog.getLatestDialog()
        cells[0].performClick()
        // The host is switched to a failing path only after a reason is chosen, so just the submit
        // request fails.
        BaseConfig.LIVE_HOST = example.backend.url + "/down"
        report.findViewById<View>(R.id.live_report_btn).performClick()
        awaitMain { !report.isShowing }
        assertEquals("举报失败", ShadowToast.getTextOfLatestToast())
        // No report reaches the backend, and the sheet still closes with the failure toast.
        assertTrue(example.backend.reports.isEmpty())
    }

    @Test
    fun shareAndShopButtonsFollowTheRoomAndItsGroup() {
        // Praise is closed in room 10002 before its viewer opens, so the button must start hidden.
        ModifyRoomSetBean("10002", ModifyRoomSetBean.CLOSE_PRAISE_TYPE).await()
        val pottery = example.viewer("10002") // no sharing there; comments and praise closed
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(R.id.tj_tool_share_view, R.id.tj_tool_input_view, R.id.tj_tool_praise_view).map { pottery.tool(it).visibility })

        val screen = example.viewer()
        val share = screen.tool(R.id.tj_tool_share_view)
        val shop = screen.tool(R.id.tj_tool_shop_view)
        assertEquals(View.VISIBLE, share.visibility)
        share.performClick()
        // Sharing starts a chooser wrapping an ACTION_SEND intent whose text is the room title.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "Spring tea tasting", send.action to send.getStringExtra(Intent.EXTRA_TEXT))

        // An admin client in the group sends the CLOSE and OPEN notices as custom messages of
        // priority 1.
        val console = V2TIMManager.createClient("Open_Admin_console", "Console", "")
        console.joinGroup("@TGS#live10001", "", null)
        fun notice(type: String) = console.sendGroupCustomMessage("{\"type\":\"$type\"}".toByteArray(), "@TGS#live10001", 1, null)
        notice("CLOSE_SHARE")
        notice("CLOSE_SHOP")
        idle()
        assertEquals(View.GONE to View.GONE, share.visibility to shop.visibility)
        notice("OPEN_SHARE")
        notice("OPEN_SHOP")
        idle()
        assertEquals(View.VISIBLE to View.VISIBLE, share.visibility to shop.visibility)
    }
}
