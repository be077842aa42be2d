/*
 * A bottom dialog listing live settings, with pause/resume and end buttons that show only while
 * live is running. initChildView finds the views, builds the rows through updateItemView and wires
 * the buttons. Each button posts a LiveEvent and dismisses. Each row gets a callback that also
 * dismisses the dialog.
 */
package com.belnerel.lib_live.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belnerel.lib_core.util.EventBusUtil
import com.belnerel.lib_core.widget.BottomDialogBase
import com.belnerel.lib_live.LiveEngine
import com.belnerel.lib_live.R
import com.belnerel.lib_live.common.LiveManager
import com.belnerel.lib_live.event.LiveEvent

/**
 * desc : 直播设置弹窗
 */
class TJLiveSettingView(context: Context) : BottomDialogBase(context) {
    /**
     * These stay null until initChildView runs.
     */
    private var mListLayout : LinearLayout?= null
    private var mBottomLayout : LinearLayout?= null
    private var mLivePauseBtn : TextView?= null
    private var mLiveEndBtn : TextView?= null
    private var mCloseBtn : ImageView?= null


    override fun getRootViewIds(): Int {
        return R.layout.tj_live_setting_view
    }

    override fun getNavigationBarColor(): Int {
        return R.color.d_bg
    }

    override fun initChildView(view: View) {
        mListLayout = view.findViewById(R.id.list_view)
        mBottomLayout = view.findViewById(R.id.bottom_layout)
        mLivePauseBtn = view.findViewById(R.id.live_pause_btn)
        mLiveEndBtn = view.findViewById(R.id.live_end_btn)
        mCloseBtn = view.findViewById(R.id.setting_close_view)

        mListLayout?.removeAllViews()
        mBottomLayout?.run {
            // The pause and end buttons only make sense during a running live, so the layout is
            // hidden otherwise.
            visibility = if (LiveManager.isLiveRunning()) View.VISIBLE else View.GONE
        }

        updateItemView()

        mCloseBtn?.setOnClickListener { dismiss() }
        mLivePauseBtn?.run {
            // The label is read once here from the pause state and does not update while the
            // dialog stays open.
            text = if (LiveManager.isLivePause()) {
                "回到直播"
            } else {
                "暂停直播"
            }

            setOnClickListener {
                // Paused and not pushing: a manual pause sends LIVE_DES_CONNECTED, otherwise
                // LIVE_RESUME. Paused and pushing sends LIVE_RESUME. Not paused sends LIVE_PAUSE.
                if (LiveManager.isLivePause()){
                    if (!LiveEngine.isPushing){
                        if (LiveManager.isLiveManualPause()){
                            sendEvent(LiveEvent.LIVE_DES_CONNECTED)
                        }else{
                            sendEvent(LiveEvent.LIVE_RESUME)
                        }
                    }else{
                        sendEvent(LiveEvent.LIVE_RESUME)
                    }
                }else{
                    sendEvent(LiveEvent.LIVE_PAUSE)
                }
            }
        }

        mLiveEndBtn?.setOnClickListener { sendEvent(LiveEvent.LIVE_FINISH) }
    }

    fun updateItemView(){
        // Clearing first lets this be called again without duplicating rows.
        mListLayout?.removeAllViews()

        for (data in LiveManager.getSettingList()){
            // While running, mirror and decorate are skipped. Share is skipped when isShowShareBtn
            // is false. The blacklist is skipped when not running. For example, running with share
            // enabled leaves out only mirror and decorate.
            if ((LiveManager.isLiveRunning() && (data.id == LiveManager.MIRROR_TYPE || data.id == LiveManager.DECORATE_TYPE))
                || (!LiveManager.isShowShareBtn() && data.id == LiveManager.SHARE_TYPE)
                || (!LiveManager.isLiveRunning() && data.id == LiveManager.BLACK_LIST_TYPE)){
                continue
            }

            val itemView = TJLiveSettingItemView(context, showCallBack = { dismiss() })
            itemView.initData(data)
            mListLayout?.addView(itemView)
        }
    }

    /**
     * Posting then dismissing makes every button action close the dialog.
     */
    private fun sendEvent(type : Int){
        EventBusUtil.post(LiveEvent(type))
        dismiss()
    }
}
