/*
 * Builds the top bar of the watch screen. onCreateView pushes a status-bar spacer down by the
 * status bar height. updateDataView shows the host avatar as a circle, with a default head image,
 * next to the room title. updatePeopleNumber shows the popularity count, and getBackIconView hands
 * out the back icon so a caller can attach its own click handling.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.belnerel.lib_core.util.ImageUtil
import com.belnerel.lib_core.util.UIUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.R
import com.belnerel.lib_live.databinding.WatchLiveTitleViewBinding

class WatchLiveTitleView : TJCustomLayoutView<WatchLiveTitleViewBinding> {
    constructor(context: Context) : super(context) {}

    override fun getChildViewBinding(): WatchLiveTitleViewBinding {
        return WatchLiveTitleViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }

    override fun onCreateView() {
        // The top margin equals the status bar height, so the bar's content starts below the
        // system status bar.
        UIUtil.setLinearLayoutMargin(mChildBinding.statusBarView, 0, Utils.getStatusBarHeight(context), 0, 0)

    }

    fun getBackIconView(): View {
        return mChildBinding.tjTitleBack
    }

    fun updateDataView(imageUrl: String?, title: String?) {
        ImageUtil.loadCircleImage(
            context, imageUrl, mChildBinding.tjTitleIconView,
            R.mipmap.watch_live_default_head_circle
        )
        // A null title clears the text instead of showing "null".
        mChildBinding.tjTextView.text = if (title == null) "" else title
    }

    fun updatePeopleNumber(peopleNumber: Float?) {
        // A null count leaves the previous text; otherwise the number is formatted by
        // Utils.formatWanNumber with the "万" unit and followed by "人气".
        peopleNumber?.let { it ->
            mChildBinding.tjLookCountViw.text =
                Utils.formatWanNumber(it, "万") + "人气"
        }
    }

}
