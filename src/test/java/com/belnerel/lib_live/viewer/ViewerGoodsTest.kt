/*
 * Robolectric tests of the viewer's goods features: the goods sheet behind the shop button, its
 * error, retry and empty states, and the card for the product being explained. Product changes go
 * through LiveProductModifySetBean on room 10001's records r1 to r3, as the anchor's goods list
 * does, and the screen's views are read once awaitMain sees them update. Clicks are checked by the
 * activity RouterUtils starts, read through nextRoute(), and by the analytics events the example
 * application records, read through tracked().
 */
package com.belnerel.lib_live.viewer

import com.belnerel.lib_live.await
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnerel.lib_core.router.RouterUtils
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_live.ExampleRule
import com.belnerel.lib_live.R
import com.belnerel.lib_live.awaitMain
import com.belnerel.lib_live.bean.LiveProductListBean
import com.belnerel.lib_live.bean.LiveProductModifySetBean
import com.belnerel.lib_live.example.ExampleApplication
import com.belnerel.lib_live.example.ExampleWatchActivity
import org.junit.Assert.assertEquals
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
class ViewerGoodsTest {
    @get:Rule
    val example = ExampleRule()

    /**
     * The example application records each event that reaches the analytics SDK in trackedEvents.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ExampleApplication

    /** detail_id, spu_id, sku_id and commodity_name of each event of that name that reached the SDK. */
    private fun tracked(event: String) = app.trackedEvents.filter { it.first == event }
        .map { (_, p) -> listOf("detail_id", "spu_id", "sku_id", "commodity_name").map(p::optString) }

    /** The host screen RouterUtils opened last: its route and arguments. */
    private fun nextRoute() = shadowOf(app).nextStartedActivity
        .let { listOfNotNull(it.action, it.getStringExtra("spuId"), it.getStringExtra("skuId"), it.getStringExtra("from")) }

    private fun Dialog.text(id: Int) = window!!.decorView.text(id)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The shown ones of the given views, by their texts. */
    private fun View.shown(vararg ids: Int) = ids.filter { findViewById<View>(it).visibility == View.VISIBLE }.map { text(it) }

    private fun openGoods(screen: ExampleWatchActivity): Dialog {
        screen.toolView.findViewById<View>(R.id.tj_tool_shop_view).performClick()
        // The sheet opened by the shop button is the latest dialog shown.
        return ShadowDialog.getLatestDialog()
    }

    /** What the anchor's goods list does: LiveProductModifySetBean on the room's products. */
    private fun modifyProducts(type: Int, vararg recordIds: String) {
        // Only recordId is set: the change is matched to the room's products by record id.
        val products = recordIds.map { LiveProductListBean.LiveProductInfo().apply { recordId = it } }
        LiveProductModifySetBean("10001", type, products.toMutableList()).await()
    }

    @Test
    fun shopButtonListsTheRoomsGoodsAndOpensProductCartAndOrders() {
        val screen = example.viewer()
        val sheet = openGoods(screen)
        // The loading view shows at once, before the list request answers.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.goods_list_loading).visibility)
        val list = sheet.findViewById<RecyclerView>(R.id.goods_list_view)
        awaitMain { list.childCount == 3 && sheet.findViewById<View>(R.id.shop_count).visibility == View.VISIBLE }

        assertEquals("商品列表（3）" to "3", sheet.text(R.id.list_count_view) to sheet.text(R.id.count_view))
        val rows = (0 until 3).map { list.getChildAt(it) }
        // name, price, hot badge or serial number, explaining tag, button
        assertEquals(listOf("Longjing green tea 128 [热卖] 去购买", "Oolong tea 89.9 [2, 讲解中] 去购买", "Celadon tea set 299 [3] 抢光了"), rows.map {
            "${it.text(R.id.goods_title_view)} ${it.text(R.id.goods_price_value)} ${it.shown(R.id.goods_hot_sell, R.id.goods_serial_number, R.id.goods_explain_view)} ${it.text(R.id.goods_right_btn)}"
        })

        rows[1].performClick()
        assertEquals(listOf(RouterUtils.LIVE_PRODUCT_DETAIL, "spu102", "sku1021"), nextRoute())
        sheet.findViewById<View>(R.id.shop_cart_layout).performClick()
        // Cart and order centre both open with from set to fromLive.
        assertEquals(listOf(RouterUtils.CART, "fromLive"), nextRoute())
        sheet.findViewById<View>(R.id.shop_order_layout).performClick()
        assertEquals(listOf(RouterUtils.ORDER_CENTER, "fromLive"), nextRoute())

        sheet.findViewById<View>(R.id.close_btn).performClick()
        assertTrue(!sheet.isShowing)
        // events run through the SDK's threads, so they are waited for, in no set order
        awaitMain {
            // One exposure for each of the three products, a click event for Oolong tea and a
            // detail event that names only the room.
            tracked("Sdk_CommodityEposure").map { "${it[0]} ${it[1]}" }.toSet() == setOf("10001 spu101", "10001 spu102", "10001 spu103") &&
                listOf("10001", "spu102", "sku1021", "Oolong tea") in tracked("Sdk_ShopperCommodity") &&
                listOf("10001", "", "", "") in tracked("Sdk_Live_ShopperDetail")
        }
    }

    @Test
    fun goodsListShowsErrorWithRetryAndEmptyView() {
        val screen = example.viewer()
        // Pointing the host at a failing path makes the list request fail, so the error view and a
        // toast show.
        BaseConfig.LIVE_HOST = example.backend.url + "/down"
        val sheet = openGoods(screen)
        val error = sheet.findViewById<View>(R.id.good_list_error)
        awaitMain { error.visibility == View.VISIBLE }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        // With the host restored, tapping the error view loads the list again.
        BaseConfig.LIVE_HOST = example.backend.url
        error.performClick()
        val list = sheet.findViewById<RecyclerView>(R.id.goods_list_view)
        awaitMain { list.childCount == 3 }
        sheet.dismiss()

        // Hiding all three records leaves the room with no products, so the next sheet shows the
        // empty view and a count of 0.
        modifyProducts(LiveProductModifySetBean.HIDE_TYPE, "r1", "r2", "r3")
        val empty = openGoods(screen)
        awaitMain { empty.findViewById<View>(R.id.goods_list_empty).visibility == View.VISIBLE }
        assertEquals("商品列表（0）", empty.text(R.id.list_count_view))
    }

    @Test
    fun explainingProductShowsOnTheCardUntilFinished() {
        val card = example.viewer().goodsCardView
        // Explaining r1 shows the card; r1 is the hot product, so the card shows 热卖 instead of an
        // index.
        modifyProducts(LiveProductModifySetBean.EXPLAIN_TYPE, "r1")
        awaitMain { card.visibility == View.VISIBLE }
        assertEquals(listOf("Longjing green tea", "128", "热卖"), listOf(card.text(R.id.live_card_title), card.text(R.id.live_price_value)) + card.shown(R.id.goods_hot_sell, R.id.live_card_index))

        // Explaining r2 replaces the card's product rather than adding a second card.
        modifyProducts(LiveProductModifySetBean.EXPLAIN_TYPE, "r2")
        awaitMain { card.text(R.id.live_card_title) == "Oolong tea" }
        assertEquals(listOf("89.9", "2"), listOf(card.text(R.id.live_price_value)) + card.shown(R.id.goods_hot_sell, R.id.live_card_index))

        (card.findViewById<View>(R.id.live_card_title).parent as View).performClick()
        assertEquals(listOf(RouterUtils.LIVE_PRODUCT_DETAIL, "spu102", "sku1021"), nextRoute())
        val oolong = listOf("10001", "spu102", "sku1021", "Oolong tea")
        // Tapping the card records both a card read and a product click for Oolong tea.
        awaitMain { oolong in tracked("Sdk_Live_ReadCard") && oolong in tracked("Sdk_ShopperCommodity") }

        // Cancelling the explanation hides the card.
        modifyProducts(LiveProductModifySetBean.CANCEL_EXPLAIN, "r2")
        awaitMain { card.visibility == View.GONE }
    }
}
