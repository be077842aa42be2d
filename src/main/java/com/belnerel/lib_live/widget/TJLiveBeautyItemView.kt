/*
 * Drives one beauty slider for live video. A 0–100 seek bar's value is divided by ten when the
 * user lets go, sent to the SDK beauty manager as the smoothing, whiteness or ruddy level chosen
 * by the type, and then recorded in LiveManager. setData must be called to set the type and the
 * starting position. Until its posted block runs, moveStep stays zero and the floating value
 * indicator is not placed correctly.
 */
package com.belnerel.lib_live.widget

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import com.belnerel.lib_core.util.UIUtil
import com.belnerel.lib_core.util.Utils
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.LiveEngine
import com.belnerel.lib_live.bean.BeautySizeBean
import com.belnerel.lib_live.common.LiveManager
import com.belnerel.lib_live.databinding.TjLiveBeautySizeViewBinding
import com.tencent.liteav.beauty.TXBeautyManager

/**
 * 直播美颜设置--美颜视图
 */
class TJLiveBeautyItemView(context: Context) :
    TJCustomLayoutView<TjLiveBeautySizeViewBinding>(context) {

    /**
     * Applied as the seek bar max and used to split the bar width into per-unit steps.
     */
    private val maxProgress = 100
    private var mProgress = 0
    /**
     * Until setData runs this stays 0, so levels go to the smoothing setting.
     */
    private var mType = 0

    override fun getChildViewBinding(): TjLiveBeautySizeViewBinding {
        // attachToRoot is true, so the child layout is added to the base view's root here.
        return TjLiveBeautySizeViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }

    private var mBeautyManager: TXBeautyManager? = null
    private var maxWidth = 0f
    private var moveStep = 0f
    private var defProgress = 50
    override fun onCreateView() {
        mBeautyManager = LiveEngine.getTXBeautyManager()

        mBeautyManager?.setBeautyStyle(2)
        UIUtil.setRelativeLayoutParams(mChildBinding.seekBarLayout, Utils.getScreenWidth(context) - Utils.dip2px(context, 55f), ViewGroup.LayoutParams.WRAP_CONTENT)
        mChildBinding.seekBarView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mProgress = progress
                updateCurrTextView(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // The SDK is updated only on release, not on every drag step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                setBeautyLevel()
            }
        })
    }

    fun reSetting() {
        // Setting the progress to 50 fires onProgressChanged, so mProgress is already 50 when
        // setBeautyLevel sends 5.0.
        if (mProgress != 50) {
            defProgress = 50
            mChildBinding.seekBarView.progress = defProgress
            updateCurrTextView(defProgress)
            setBeautyLevel()
        }
    }

    private fun setBeautyLevel() {
        // Maps 0–100 to 0–10, for example 73 → 7.3.
        val value = mProgress.toFloat() / 10
        Log.e(
            "TJLiveBeautyItemView",
            "onStopTrackingTouch, " + mProgress.toFloat() + "  " + value
        )

        // For any other type no SDK call is made, but the list is still updated.
        when (mType) {
            Beauty_TYPE -> mBeautyManager?.setBeautyLevel(value)
            WHITENESS_TYPE -> mBeautyManager?.setWhitenessLevel(value)
            RUDDY_TYPE -> mBeautyManager?.setRuddyLevel(value)
        }
        LiveManager.updateBeautyList(mType, mProgress)
    }

    private fun updateCurrTextView(progress: Int) {
        mChildBinding.seekBarCurIndex.text = progress.toString()
        val mlp = mChildBinding.seekBarIndicatorIcon.layoutParams as ViewGroup.MarginLayoutParams
        // With a 1000px bar (moveStep 10), a 40px label and 10dp = 30px, progress 50 gives 500 −
        // 70·50/100 = 465.
        mlp.leftMargin = if (progress == 0) { //当显示到0时，指示器图标有个突变，所以这里需要特殊处理下
            (mChildBinding.seekBarCurIndex.width * 0.7).toInt()
        } else {
            (progress * moveStep - (mChildBinding.seekBarCurIndex.width + Utils.dip2px(context, 10f)) * progress / 100).toInt()
        }
        mChildBinding.seekBarIndicatorIcon.layoutParams = mlp
    }

    /**
     * [type]美颜类型   [data]数据
     */
    fun setData(type: Int, data: BeautySizeBean) {
        mType = type
        // Posted so the layout has its measured width before moveStep is derived.
        mChildBinding.seekBarView.post {
            maxWidth = mChildBinding.seekBarLayout.width.toFloat()
            mChildBinding.seekBarView.max = maxProgress
            // This fires onProgressChanged, which updates mProgress and the label but sends
            // nothing to the SDK.
            mChildBinding.seekBarView.progress = data.position
            moveStep = maxWidth / maxProgress
            updateCurrTextView(data.position)
        }

    }

    companion object {
        const val Beauty_TYPE = 0   //美颜
        const val WHITENESS_TYPE = 1 //美白
        const val RUDDY_TYPE = 2 //红润
    }
}
