/*
 * Builds the anchor and viewer example screens and checks that each data binding slot holds
 * exactly its widget, in order, and that the room data was loaded.
 */
package com.belnerel.lib_live.example

import android.view.ViewGroup
import com.belnerel.lib_live.ExampleRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExampleScreensTest {
    @get:Rule
    val example = ExampleRule()

    /**
     * Compares the slot's children in order with the given widgets, so an extra, missing or
     * reordered child fails; baseLiveMsgView, for example, must hold the pause view and then the
     * notice view.
     */
    private fun assertHolds(slot: ViewGroup, vararg widgets: Any) = assertEquals(widgets.toList(), (0 until slot.childCount).map { slot.getChildAt(it) })

    @Test
    fun anchorScreenFillsEverySlotWithItsWidget() {
        val screen = example.anchor()
        with(screen.dataBinding) {
            assertHolds(liveTitleView, screen.titleBar)
            assertHolds(liveShowView, screen.playerView)
            assertHolds(liveChatView, screen.chatPanel)
            assertHolds(livePraiseView, screen.praisePanel)
            assertHolds(liveToolView, screen.toolView)
            assertHolds(liveStatusLayout, screen.startView)
            assertHolds(baseLiveMsgView, screen.pauseView, screen.noticeView)
            assertHolds(liveCardView, screen.goodsCardView)
        }
        // The room name comes from the example's room data, which proves the screen loaded its
        // room.
        assertEquals("Handmade pottery", screen.room!!.name)
    }

    @Test
    fun viewerScreenFillsEverySlotWithItsWidget() {
        val screen = example.viewer()
        with(screen.dataBinding) {
            assertHolds(liveTitleView, screen.titleBar)
            assertHolds(liveShowView, screen.playerView)
            assertHolds(liveChatView, screen.chatPanel)
            assertHolds(livePraiseView, screen.praisePanel)
            assertHolds(liveToolView, screen.toolView)
            assertHolds(liveInputView, screen.inputView)
            assertHolds(liveCardView, screen.goodsCardView)
            assertHolds(liveMaskView, screen.maskView)
            assertHolds(baseLiveMsgView, screen.noticeView)
            assertEquals(0, liveStatusLayout.childCount) // living: no status page
        }
        assertEquals("Spring tea tasting", screen.room!!.title)
    }
}
