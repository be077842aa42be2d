/*
 * Holds the "more" menu of the live room and shows itself inside a bottom sheet dialog.
 * onCreateView builds the dialog with this view as its content and wires up the cancel, service
 * and report rows. The service and report rows close the sheet before calling
 * onMoreItemClickListener.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.view.LayoutInflater
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.R
import com.belnerel.lib_live.databinding.WatchLiveMoreViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class WatchLiveMoreView(context: Context): TJCustomLayoutView<WatchLiveMoreViewBinding>(context) {


    /**
     * Created in onCreateView, so showMoreDialog and dismissDialog need that to have run first.
     */
    private lateinit var mBottomDialog: BottomSheetDialog

    private var roomId: String = ""
    /**
     * Set by the caller. When it is null, the sheet still closes but nothing else happens.
     */
    var onMoreItemClickListener: OnMoreItemClickListener? = null

    override fun getChildViewBinding(): WatchLiveMoreViewBinding {
        return WatchLiveMoreViewBinding.inflate(LayoutInflater.from(context), mViewBinding.root, true)
    }

    override fun onCreateView() {
        mBottomDialog = BottomSheetDialog(context, R.style.bottom_sheet_dialog).apply {
            setContentView(this@WatchLiveMoreView)
        }

        mChildBinding.liveMoreCancel.setOnClickListener {
            dismissDialog()
        }
        mChildBinding.liveMoreService.setOnClickListener {
            dismissDialog()
            onMoreItemClickListener?.onClickService()
        }
        mChildBinding.liveMoreReport.setOnClickListener {
            dismissDialog()
            onMoreItemClickListener?.onClickReport()
        }
    }

    fun setRoomId(roomId: String) {
        this.roomId = roomId
    }

    fun showMoreDialog() {
        mBottomDialog.show()
    }

    private fun dismissDialog() {
        // Checks isShowing so that dismiss is only called on an open sheet.
        mBottomDialog.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    interface OnMoreItemClickListener {
        fun onClickService()
        fun onClickReport()
    }
}
