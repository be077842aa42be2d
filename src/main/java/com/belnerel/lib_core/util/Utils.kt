/*
 * Stateless helpers for screen metrics, number and price formatting, a SharedPreferences string
 * cache, the soft keyboard, connectivity and pager wiring. Cache reads and writes all go to one
 * private preferences file that every key shares.
 */
package com.belnerel.lib_core.util

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import java.math.BigDecimal
import java.math.RoundingMode

object Utils {
    private const val CACHE = "lib_core_cache"

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 10dp at density
     * 2.75 is 27.5 + 0.5, which gives 28 px.
     */
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getStatusBarHeight(context: Context): Int = systemDimen(context, "status_bar_height")

    fun getNavigationBarHeight(context: Context): Int = systemDimen(context, "navigation_bar_height")

    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        // Looked up by name in the android package; the result is 0 when the system has no such
        // dimension.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getCount(list: List<*>?): Int = list?.size ?: 0

    /**
     * Below 10000 the number itself; from 10000 on, tens of thousands with one decimal and the
     * unit, e.g. 12345 -> "1.2万", 20000 -> "2万".
     */
    fun formatWanNumber(number: Number, unit: String): String {
        // Built from the number's string form, so a Double such as 0.1 keeps exactly the digits it
        // prints as.
        val value = BigDecimal(number.toString())
        if (value.abs() < TEN_THOUSAND) return value.stripTrailingZeros().toPlainString()
        // Rounds toward zero: 19999 gives 1.9999 and then 1.9, and -12345 gives -1.2. Dividing by
        // 10000 always terminates, so the exact divide does not throw. 100000 gives 10.0, whose
        // stripped form 1E+1 prints plainly as "10".
        return value.divide(TEN_THOUSAND).setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + unit
    }

    /** A price without trailing zeros, e.g. "12.50" -> "12.5", "12.00" -> "12"; null when it is no number. */
    fun parsePriceNoZeros(price: String): String? =
        price.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString()

    fun getCache(context: Context, key: String): String? =
        context.getSharedPreferences(CACHE, Context.MODE_PRIVATE).getString(key, null)

    @JvmStatic
    fun saveCache(context: Context, key: String, value: String) {
        // apply writes to disk in the background, but getCache sees the new value at once.
        context.getSharedPreferences(CACHE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun hideSoftInput(view: View) {
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSoftInput(view: View) {
        // Focus comes first, because the input method serves the focused view.
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // False when there is no active network or it is not yet connected.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Makes the indicator follow the pager, and hands every page change to callback too. */
    fun binViewPager(indicator: MagicIndicator, viewPager: ViewPager2, callback: ViewPager2.OnPageChangeCallback) {
        // The indicator is told before callback on each event. The registration is never removed,
        // so binding the same pager twice forwards every event twice.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
                callback.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
                callback.onPageScrollStateChanged(state)
            }
        })
    }

    private val TEN_THOUSAND = BigDecimal(10_000)
}
