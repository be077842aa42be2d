/*
 * Lets a viewer report a live room from a bottom sheet. onCreateView places this view inside a
 * BottomSheetDialog, wires the close and submit buttons, and lays reasons out in wrapping rows.
 * initData binds the reason list to an adapter whose click callback keeps a single reason selected
 * and enables the submit button. reportCommit sends the selected reason text with the room id from
 * setRoomId, then shows a toast and closes the dialog whatever the outcome.
 */
package com.belnerel.lib_live.widget.watch

import android.content.Context
import android.view.LayoutInflater
import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_core.widget.toast.ToastUtils
import com.belnerel.lib_live.R
import com.belnerel.lib_live.adapter.watch.TJLiveReportAdapter
import com.belnerel.lib_live.bean.watch.WatchLiveReportBean
import com.belnerel.lib_live.bean.watch.WatchReportBean
import com.belnerel.lib_live.databinding.WatchLiveReportViewBinding
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialog

class WatchLiveReportView : TJCustomLayoutView<WatchLiveReportViewBinding> {
    /**
     * Created in onCreateView; showing or dismissing before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBottomDialog: BottomSheetDialog
    lateinit var mTJLiveReportAdapter: TJLiveReportAdapter
    lateinit var mList: List<WatchReportBean>
    /**
     * Stays empty until setRoomId is called, and is sent as it is.
     */
    private var roomId = ""

    /**
     * The one reason currently marked selected; null until the first item click.
     */
    var currentReportBean: WatchReportBean? = null

    constructor(context: Context) : super(context) {}


    override fun getChildViewBinding(): WatchLiveReportViewBinding {
        return WatchLiveReportViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }

    override fun onCreateView() {
        mBottomDialog = BottomSheetDialog(context, R.style.bottom_sheet_dialog)
        // The dialog's content is this view itself, so showing the dialog shows the report panel.
        mBottomDialog.setContentView(this)
        mChildBinding.liveReportClose.setOnClickListener {
            dismissDialog()
        }
        mChildBinding.liveReportBtn.setOnClickListener {
            reportCommit()
        }
        // 创建FlexboxLayoutManager实例
        val fl = FlexboxLayoutManager(context)
        // 设置主轴方向为水平排列
        fl.setFlexDirection(FlexDirection.ROW)
        // 设置允许换行
        fl.setFlexWrap(FlexWrap.WRAP)
        // 设置主轴元素对齐方式
        fl.setJustifyContent(JustifyContent.FLEX_START)
        // 设置交叉轴上元素对齐方式
        fl.setAlignItems(AlignItems.CENTER)

        // 应用布局管理器到RecyclerView
        mChildBinding.liveReportListView.setLayoutManager(fl)

    }

    fun initData(list: List<WatchReportBean>) {
        mList = list
        mTJLiveReportAdapter = TJLiveReportAdapter(
            context, mList,
            object : TJLiveReportAdapter.OnReportClickListener {
                override fun onItemClick(data: WatchReportBean) {
                    // Clearing the previous item first keeps at most one item with isSelect true,
                    // and notifyDataSetChanged redraws every row to match.
                    currentReportBean?.isSelect = false
                    data.isSelect = true
                    currentReportBean = data
                    mTJLiveReportAdapter.notifyDataSetChanged()
                    // Submit is made active, with the checked background, once a reason has been
                    // picked.
                    mChildBinding.liveReportBtn.setEnabled(true)
                    mChildBinding.liveReportBtn.setBackgroundResource(R.drawable.tj_corners_2_check_bg)
                }
            }
        )
        mChildBinding.liveReportListView.setAdapter(mTJLiveReportAdapter)
    }

    fun setRoomId(roomId : String){
        this.roomId = roomId
    }

    fun showReportDialog() {
        mBottomDialog.show()
    }

    private fun dismissDialog() {
        if (mBottomDialog.isShowing) {
            mBottomDialog.dismiss()
        }
    }

    private fun reportCommit() {
        var reportBean = WatchLiveReportBean()
        // With no reason selected, an empty string is sent as the report content.
        reportBean.reportContent = (
            currentReportBean?.text ?: ""
        )
        reportBean.roomId = roomId
        reportBean.request(context, object : APIBase.ResponseListener<WatchLiveReportBean.TJLiveReportResponse>() {
            override fun onSuccess(
                data: WatchLiveReportBean.TJLiveReportResponse?,
                result: String?,
                code: String?,
                msg: String?,
                isBusinessSuccess: Boolean
            ) {
                // On both success and failure a toast is shown and the dialog is closed; a reply
                // that flags a business failure counts as a failure.
                if (isBusinessSuccess) {
                    ToastUtils.showSuccess(context, "举报成功\n感谢您的监督，我们会尽快处理")
                } else {
                    ToastUtils.showError(context, "举报失败")
                }
                dismissDialog()
            }
            // Called when the request itself fails rather than when the reply flags an error; the
            // user sees the same failure toast.
            override fun onFailure(
                code: Int,
                result: String?
            ) {
                ToastUtils.showError(context, "举报失败")
                dismissDialog()
            }
        })
    }
}
