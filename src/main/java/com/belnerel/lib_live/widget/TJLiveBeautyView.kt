/*
 * Bottom-sheet dialog for live-stream beauty settings. It loads the beauty list from LiveManager,
 * creates one TJLiveBeautyItemView per entry in beautyItemLayout, and drives a ViewPager2 plus a
 * tab strip over the same list. Each page selection records mPosition and shows only the item view
 * at that index, so child views and list entries must stay index-aligned. initChildView must run
 * before onResetBeauty or updateItemView, since both read lateinit fields it sets.
 */
package com.belnerel.lib_live.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.belnerel.lib_core.util.EventBusUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.BottomDialogBase
import com.belnerel.lib_live.R
import com.belnerel.lib_live.adapter.TJLiveBeautyAdapter
import com.belnerel.lib_live.bean.BeautySizeBean
import com.belnerel.lib_live.common.LiveManager
import com.belnerel.lib_live.databinding.TjLiveBeautyViewBinding
import com.belnerel.lib_live.event.LiveEvent
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 直播美颜
 */
class TJLiveBeautyView(context: Context) : BottomDialogBase(context) {

    /**
     * Assigned in initChildView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TjLiveBeautyViewBinding
    /**
     * The navigator's tab count comes from this list, not from beautyList.
     */
    lateinit var mTitleList: List<String>

    override fun getRootViewIds(): Int {
        return R.layout.tj_live_beauty_view
    }

    override fun getNavigationBarColor(): Int {
        return R.color.d_bg
    }

    override fun getDialogLevel(): Float {
        return 0f
    }

    private lateinit var beautyList: ArrayList<BeautySizeBean>
    /**
     * Index of the selected page; starts at 0 and changes only in onPageSelected.
     */
    var mPosition = 0

    private lateinit var mTJLiveBeautyAdapter: TJLiveBeautyAdapter

    override fun initChildView(view: View) {
        binding = TjLiveBeautyViewBinding.bind(view)
        beautyList = LiveManager.getBeautyList()
        // An empty list gets three default beans, so each of the three tabs has a page and an item
        // view.
        if (beautyList.isEmpty()) {
            beautyList.add(BeautySizeBean())
            beautyList.add(BeautySizeBean())
            beautyList.add(BeautySizeBean())
        }

        mTitleList = listOf("美颜", "美白", "红润")
        // 初始化 item，先全部隐藏，由页面选中时显示
        beautyList.forEachIndexed { index, beautySizeBean ->
            val itemView = TJLiveBeautyItemView(context)
            // The index tells the item view which slot of the list it edits.
            itemView.setData(index, beautySizeBean)
            // Hidden until updateItemView shows the selected one; INVISIBLE still reserves layout
            // space, unlike GONE.
            itemView.visibility = View.INVISIBLE
            binding.beautyItemLayout.addView(itemView)
        }
        mTJLiveBeautyAdapter = TJLiveBeautyAdapter(context, beautyList)

        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.setAdjustMode(true)

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = SimplePagerTitleView(context)
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // Titles are white normally and gold when selected, matching the indicator colour.
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#FFFFFF")
                colorTransitionPagerTitleView.selectedColor =
                    Color.parseColor("#CFAF65")
                colorTransitionPagerTitleView.text = mTitleList[index]
                // A tab click only moves the pager; the indicator follows through the binding made
                // in binViewPager.
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.beautyViewPager.setCurrentItem(index)
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#CFAF65"))
                // Converts 1.5 dp to pixels for the underline thickness.
                indicator.lineHeight = Utils.dip2px(mContext, 1.5f)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }
        binding.beautyIndicatorView.navigator = commonNavigator
        binding.beautyViewPager.adapter = mTJLiveBeautyAdapter
        // Keeps every page alive, so switching tabs never recreates a page.
        binding.beautyViewPager.offscreenPageLimit = beautyList.size
        // Swiping is off, so pages change only through tab clicks.
        binding.beautyViewPager.isUserInputEnabled = false
        Utils.binViewPager(binding.beautyIndicatorView, binding.beautyViewPager, object : ViewPager2.OnPageChangeCallback(){
            // For example, tapping the third tab gives position 2, which sets mPosition to 2 and
            // shows only the third child.
            override fun onPageSelected(position: Int) {
                mPosition = position
                updateItemView(position)
            }
        })

        binding.beautyBackView.setOnClickListener {
            dismiss()
        }
        binding.beautyRefreshView.setOnClickListener {
            // Posts a LIVE_TIPS_TYPE event on the event bus instead of resetting anything here.
            EventBusUtil.post(LiveEvent(LiveEvent.LIVE_TIPS_TYPE))
        }
    }

    fun onResetBeauty() {
        // Skips the call when there are no children or mPosition is past the last one, so
        // getChildAt never returns null for the cast.
        if (binding.beautyItemLayout.childCount > 0 && mPosition < binding.beautyItemLayout.childCount) {
            val itemView = binding.beautyItemLayout.getChildAt(mPosition) as TJLiveBeautyItemView
            itemView.reSetting()
        }
    }

    fun updateItemView(position: Int) {
        // Loops over beautyList.size; this relies on initChildView having added exactly one child
        // per entry.
        for (i in 0 until beautyList.size) {
            binding.beautyItemLayout.getChildAt(i).visibility = if (position == i) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }
}
