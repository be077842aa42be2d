/*
 * Checks the number, price and duration formatters in Utils and DateTimeUtil on sample values, and
 * checks that a cache entry saved under a key reads back.
 */
package com.belnerel.lib_core

import org.robolectric.RuntimeEnvironment
import com.belnerel.lib_core.util.DateTimeUtil
import com.belnerel.lib_core.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun wanNumbersAndPricesAndSpans() {
        // A count below 10000 is unchanged; 12999 gives "1.2w", so the one decimal is cut off, not
        // rounded.
        assertEquals("9999", Utils.formatWanNumber(9999, "万"))
        assertEquals("1万", Utils.formatWanNumber(10000, "万"))
        assertEquals("1.2w", Utils.formatWanNumber(12999, "w"))
        assertEquals("12.5", Utils.formatWanNumber(12.5f, "万"))
        assertEquals("2.3万", Utils.formatWanNumber(23456.7f, "万"))

        // Trailing zeros are dropped, and so is the point when nothing follows it; the text "null"
        // gives null.
        assertEquals("12.5", Utils.parsePriceNoZeros("12.50"))
        assertEquals("12", Utils.parsePriceNoZeros("12.00"))
        assertEquals("0.01", Utils.parsePriceNoZeros("0.010"))
        assertNull(Utils.parsePriceNoZeros("null"))

        assertEquals("1天2小时5分钟", DateTimeUtil.getDifferDays(((24 + 2) * 60 + 5) * 60_000L))
        // Seconds are dropped and zero days and hours are left out; an unparseable date gives 0.
        assertEquals("3分钟", DateTimeUtil.getDifferDays(3 * 60_000L + 59_000))
        assertEquals(0L, DateTimeUtil.getStringToDate("not a date"))
    }

    @Test
    fun cacheRoundTrip() {
        val context = RuntimeEnvironment.getApplication()
        assertNull(Utils.getCache(context, "is_reject_window_permission"))
        Utils.saveCache(context, "is_reject_window_permission", "1")
        assertEquals("1", Utils.getCache(context, "is_reject_window_permission"))
    }
}
