/*
 * Drives the anchor's goods sheet from the tool panel's goods button and checks its rows, header
 * count and empty note against the backend's products for room 10001. Rows are read back by
 * binding each RecyclerView child to the item binding and joining its visible texts into one
 * string, so expected rows compare as plain strings. modifySet changes the backend directly, which
 * lets the tests hide products or start explaining without the sheet. The sheet must be reopened,
 * or the card awaited, before such a change shows, because each open reads the products again.
 */
package com.belnerel.lib_live.anchor

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnerel.lib_live.R
import com.belnerel.lib_live.await
import com.belnerel.lib_live.awaitMain
import com.belnerel.lib_live.bean.LiveProductListBean.LiveProductInfo
import com.belnerel.lib_live.bean.LiveProductModifySetBean
import com.belnerel.lib_live.databinding.TjLiveGoodsItemViewBinding
import com.belnerel.lib_live.event.LiveEvent
import com.belnerel.lib_live.example.ExampleLiveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The anchor's goods sheet and explaining card on room 10001 (products r1 hot, r2 explaining, r3 sold out). */
@RunWith(RobolectricTestRunner::class)
class AnchorGoodsTest : AnchorTest() {

    /**
     * Taps the goods button and returns the dialog ShadowDialog saw last, once it is showing and
     * holds the goods list.
     */
    private fun ExampleLiveActivity.openGoods(): Dialog {
        toolView.findViewById<View>(R.id.tool_goods_view).performClick()
        return awaitSheet()
    }

    private fun awaitSheet(): Dialog {
        // The latest dialog can still be a closed sheet, so the wait needs both isShowing and the
        // list inside it. A check on the dialog alone could return the one dismissed just before.
        awaitMain { ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.goods_list_view) != null } }
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Dialog.list() = findViewById<RecyclerView>(R.id.goods_list_view)
    /**
     * Only rows laid out as children are returned, so a row outside the list's height is missing.
     * The third test relies on this with a 150-pixel list.
     */
    private fun Dialog.rows() = list().let { list -> (0 until list.childCount).map { TjLiveGoodsItemViewBinding.bind(list.getChildAt(it)) } }

    /** Each row as "badge name stock price [button] [讲解中] [已售罄]". */
    private fun Dialog.rowTexts() = rows().map {
        // listOfNotNull drops the button, explaining and sold-out parts whose views are not
        // VISIBLE. For example, r2 while explaining reads "2 Oolong tea 库存 35 89.9 结束讲解 讲解中", and
        // r3 never has the explaining part.
        listOfNotNull(
            it.goodsNumView.text, it.goodsTitleView.text, it.goodsStockView.text, it.goodsPriceValue.text,
            it.goodsRightBtn.text.takeIf { _ -> it.goodsRightBtn.visibility == View.VISIBLE },
            "讲解中".takeIf { _ -> it.goodsExplainView.visibility == View.VISIBLE },
            "已售罄".takeIf { _ -> it.goodsClearanceView.visibility == View.VISIBLE },
        ).joinToString(" ")
    }

    /** What the host app's goods screen would do: sets products of room 10001 on the backend. */
    private fun modifySet(type: Int, vararg recordIds: String) {
        // Builds one LiveProductInfo per record id and awaits the backend's reply, so the change
        // is stored before the next line reads it.
        LiveProductModifySetBean("10001", type, recordIds.map { LiveProductInfo().apply { recordId = it } }.toMutableList()).await()
    }

    /**
     * r1's first slot holds its badge text rather than a number, and r3's button text differs from
     * the others because r3 is sold out.
     */
    private val hot = "热卖 Longjing green tea 库存 120 128"
    private val oolong = "2 Oolong tea 库存 35 89.9"
    private val soldOut = "3 Celadon tea set 库存 0 299 隐藏商品 已售罄"

    @Test
    fun goodsButtonOpensTheProductsOrTheEmptyNote() {
        System.setProperty("example.appType", "1") // a host of type 1 keeps the manage button while live
        val screen = example.anchor("10001")
        var sheet = screen.openGoods()
        // The count includes the sold-out product, so all three are counted.
        assertEquals("商品列表（3）", sheet.text(R.id.list_count_view))
        assertEquals(listOf("$hot 讲解", "$oolong 结束讲解 讲解中", soldOut), sheet.rowTexts())
        // Every row's image must end up with a drawable, not left empty.
        assertTrue(sheet.rows().all { it.goodsImgView.drawable != null })
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.no_data_layout).visibility)

        // The manage link posts exactly one GOODS_MANAGER event, and the sheet stays open until
        // the title is tapped.
        sheet.findViewById<View>(R.id.list_manner_view).performClick()
        assertEquals(listOf(LiveEvent.GOODS_MANAGER), events)
        sheet.findViewById<View>(R.id.list_count_view).performClick() // the title closes the sheet
        assertFalse(sheet.isShowing)

        // With all three hidden on the backend, a reopened sheet shows a zero count, no rows and
        // the empty note.
        modifySet(LiveProductModifySetBean.HIDE_TYPE, "r1", "r2", "r3")
        sheet = screen.openGoods()
        assertEquals("商品列表（0）", sheet.text(R.id.list_count_view))
        assertEquals(0, sheet.list().childCount)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.no_data_layout).visibility)
    }

    @Test
    fun rowButtonsExplainStopAndHideWhileAFailedRequestLeavesTheList() {
        val screen = example.anchor("10001")
        var sheet = screen.openGoods()
        sheet.rows()[0].goodsRightBtn.performClick() // explains r1: one product explains at a time
        // The request is asynchronous, so the row changes only after the reply. The next assert
        // then shows that r2 lost its explaining state.
        awaitMain { sheet.rowTexts()[0] == "$hot 结束讲解 讲解中" }
        assertEquals(listOf("$hot 结束讲解 讲解中", "$oolong 讲解", soldOut), sheet.rowTexts())
        sheet.rows()[0].goodsRightBtn.performClick() // stops it
        awaitMain { sheet.rowTexts()[0] == "$hot 讲解" }
        sheet.rows()[2].goodsRightBtn.run { performClick(); performClick() } // hides the sold-out one, tapped twice before the reply
        // Two taps still remove a single row, leaving two rows rather than one.
        awaitMain { sheet.rows().size == 2 }
        assertEquals(listOf("$hot 讲解", "$oolong 讲解"), sheet.rowTexts())
        assertEquals("商品列表（2）", sheet.text(R.id.list_count_view))

        sheet.findViewById<View>(R.id.list_count_view).performClick()
        sheet = screen.openGoods() // read again from the backend
        assertEquals("商品列表（2）", sheet.text(R.id.list_count_view))
        assertEquals(listOf("$hot 讲解", "$oolong 讲解"), sheet.rowTexts())

        // With the backend stopped the request fails, a toast shows and the rows stay as they
        // were. The list therefore changes only on a successful reply.
        example.backend.stop()
        sheet.rows()[1].goodsRightBtn.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "服务器异常" }
        assertEquals(listOf("$hot 讲解", "$oolong 讲解"), sheet.rowTexts())
    }

    @Test
    fun explainingShowsTheCardWhoseBuyLabelOpensTheListAtItsProduct() {
        val screen = example.anchor("10001")
        val card = screen.goodsCardView
        var sheet = screen.openGoods()
        sheet.list().layoutParams = sheet.list().layoutParams.apply { height = 150 } // a sheet a row and a half high
        // Waits for layout so the list really is 150 pixels. The scroll check further down depends
        // on a list shorter than its three rows.
        awaitMain { sheet.list().height == 150 }
        sheet.findViewById<View>(R.id.list_count_view).performClick()

        modifySet(LiveProductModifySetBean.EXPLAIN_TYPE, "r3") // started on the host's goods screen
        awaitMain { card.visibility == View.VISIBLE }
        // The card shows the explaining product's title, number and price, here those of r3.
        assertEquals("Celadon tea set", card.findViewById<TextView>(R.id.live_card_title).text)
        assertEquals("3", card.findViewById<TextView>(R.id.live_card_index).text)
        assertEquals("299", card.findViewById<TextView>(R.id.live_price_value).text)

        card.findViewById<View>(R.id.live_card_buy).performClick()
        // The buy label posts exactly one event, carrying r3's sku id, and opens the sheet.
        assertEquals("spu103", posted.single().skuId)
        sheet = awaitSheet()
        val layout = sheet.list().layoutManager as LinearLayoutManager
        awaitMain { layout.findLastVisibleItemPosition() == 2 } // scrolled to the product
        // A first visible position above 0 proves the list scrolled rather than fitting all its
        // rows.
        assertTrue(layout.findFirstVisibleItemPosition() > 0)

        sheet.rows().last().goodsRightBtn.performClick() // 结束讲解
        // Ending the explanation from the sheet hides the card again.
        awaitMain { card.visibility == View.GONE }
    }
}
