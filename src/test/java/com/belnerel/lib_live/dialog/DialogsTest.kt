/*
 * Shows LiveStateDialog and TipsDialog on a viewer screen and checks their texts and the state
 * dialog's gravity. It also checks that every button dismisses its dialog and that only the state
 * dialog's button and the tips dialog's right-hand button run the callback.
 */
package com.belnerel.lib_live.dialog

import android.view.Gravity
import com.belnerel.lib_live.ExampleRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    @get:Rule
    val example = ExampleRule()

    @Test
    fun liveStateDialogClosesAndCallsBackTipsDialogCallsBackOnlyOnTheRight() {
        val screen = example.viewer()
        var closed = 0
        // The trailing lambda is the close callback, and closed counts how many times it runs.
        val state = LiveStateDialog(screen, "直播已结束", "知道了") { closed++ }
        state.show()
        assertEquals("直播已结束" to "知道了", state.viewBinding.dialogTitleView.text.toString() to state.viewBinding.tipsOkView.text.toString())
        assertEquals(Gravity.CENTER_VERTICAL, state.window!!.attributes.gravity)
        state.viewBinding.tipsOkView.performClick()
        assertFalse(state.isShowing)
        assertEquals(1, closed)

        var reset = 0
        val tips = TipsDialog(screen, "确定重置美颜吗？", "取消", "重置") { reset++ }
        tips.show()
        with(tips.viewBinding) {
            assertEquals(listOf("确定重置美颜吗？", "取消", "重置"), listOf(tipsTitleView, tipsCancelView, tipsGoView).map { it.text.toString() })
        }
        // Cancel must dismiss the dialog without running the callback, so reset stays at 0.
        tips.viewBinding.tipsCancelView.performClick()
        assertFalse(tips.isShowing)
        assertEquals(0, reset)
        // The same dialog is shown again so that the confirm button can be tested on it.
        tips.show()
        tips.viewBinding.tipsGoView.performClick()
        assertFalse(tips.isShowing)
        assertEquals(1, reset)
    }
}
