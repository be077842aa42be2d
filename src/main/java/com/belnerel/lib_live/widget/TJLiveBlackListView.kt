/*
 * Shows a bottom dialog listing the muted members of a group and lets the user lift a member's
 * mute from its row. initData fetches the muted accounts, resolves them to profiles through
 * IMManager, fills the adapter on the UI thread and only then shows the dialog. mList holds the
 * rows and is shared by the load path and the unmute callback, and tencentGroupId set in initData
 * is what the unmute request uses. initChildView must run before initData, because the adapter and
 * the empty placeholder are created there.
 */
package com.belnerel.lib_live.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.widget.BottomDialogBase
import com.belnerel.lib_core.widget.toast.ToastUtils
import com.belnerel.lib_live.R
import com.belnerel.lib_live.adapter.BlackListAdapter
import com.belnerel.lib_live.bean.ForbidAppSendMsgReq
import com.belnerel.lib_live.bean.GroupMutedAccountReq
import com.belnerel.lib_live.im.IMManager
import com.belnerel.lib_live.im.interfaces.IMCommonCallback
import com.tencent.liteav.base.ThreadUtils

class TJLiveBlackListView(context: Context) : BottomDialogBase(context) {

    override fun getNavigationBarColor(): Int = R.color.d_bg

    override fun getRootViewIds(): Int = R.layout.live_black_list_view

    var mAdapter: BlackListAdapter? = null
    var noDataLayout: LinearLayout? = null
    /**
     * The rows currently shown; initData replaces it with a new list, and a successful unmute
     * removes from it.
     */
    var mList: MutableList<GroupMutedAccountReq.BlackData>? = null
    var tencentGroupId: String? = null

    /**
     * Binds the close button, the placeholder and the vertical list, and builds the adapter whose
     * row callback sends the unmute request.
     */
    override fun initChildView(view: View) {
        noDataLayout = view.findViewById(R.id.no_data_layout)
        val closeView = view.findViewById<ImageView>(R.id.close_view)
        closeView.setOnClickListener {
            dismiss()
        }
        val listView = view.findViewById<RecyclerView>(R.id.black_list_view)
        mAdapter = BlackListAdapter(mContext, object : BlackListAdapter.OnSpeechCallback {
            override fun onSpeechClick(pos: Int, data: GroupMutedAccountReq.BlackData) {
                val member = data
                // Sends a request for just the tapped account, with a null account sent as an
                // empty string. The failure toast shows the server response, or a fixed message
                // when there is none.
                ForbidAppSendMsgReq(tencentGroupId, arrayOf(data.Member_Account ?: ""), 0).request(mContext,object : APIBase.ResponseListener<ForbidAppSendMsgReq.ForbidAppSendMsgResponse?>() {
                    override fun onFailure(
                        code: Int,
                        response: String?
                    ) {
                        ToastUtils.showError(mContext, response ?: "解除禁言失败")
                    }

                    override fun onSuccess(
                        data: ForbidAppSendMsgReq.ForbidAppSendMsgResponse?,
                        response: String?,
                        code: String?,
                        msg: String?,
                        success: Boolean
                    ) {
                        // Does nothing when the list is null or already empty, so a late response
                        // cannot show the placeholder twice.
                        if (mList != null && mList!!.isNotEmpty()) {
                            // The row position can be stale once earlier rows are removed, so the
                            // member itself is removed, and only while it is still in the list.
                            if (mList!!.remove(member)) {
                                mAdapter?.setListData(mList!!)
                                mAdapter?.notifyDataSetChanged()
                                ToastUtils.showSuccess(mContext, "该用户已解除解禁")
                            }
                            // Recomputes the placeholder from the remaining size. With three rows,
                            // unmuting one leaves two and keeps it hidden; unmuting the last
                            // leaves zero and shows it.
                            if (mList == null || mList!!.isEmpty()) {
                                noDataLayout?.visibility = View.VISIBLE
                            } else {
                                noDataLayout?.visibility = View.GONE
                            }
                        }
                    }

                })
            }
        })
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        listView.layoutManager = layoutManager
        listView.adapter = mAdapter
    }

    /**
     * A null group id skips the request, so the dialog is never shown. mList is reset on every
     * call, so rows from an earlier call do not build up.
     */
    fun initData(tencentGroupId: String?) {
        noDataLayout?.visibility = View.GONE
        this.tencentGroupId = tencentGroupId
        mList = ArrayList()
        tencentGroupId?.let {
            GroupMutedAccountReq(it).request(mContext, object :
                APIBase.ResponseListener<GroupMutedAccountReq.GroupMutedAccountResponse?>() {
                override fun onFailure(
                    code: Int,
                    response: String?
                ) {
                    ToastUtils.showError(mContext, response ?: "获取黑名单失败")
                }

                override fun onSuccess(
                    data: GroupMutedAccountReq.GroupMutedAccountResponse?,
                    response: String?,
                    code: String?,
                    msg: String?,
                    success: Boolean
                ) {
                    // Each path below ends in showDialog, whether the response is null, has no
                    // accounts, or the profile lookup succeeds or fails.
                    data?.let {
                        if (data.mutedAccountList != null) {
                            // Turns each muted entry into its account id, with null ids becoming
                            // empty strings, and looks up profiles for all of them in one call.
                            IMManager.getUsersInfo(data.mutedAccountList!!.map { forbidData ->
                                forbidData.Member_Account ?: "" // 获取 member_Account
                            },
                                object :
                                    IMCommonCallback<MutableList<GroupMutedAccountReq.BlackData>>() {
                                    override fun onFailed(code: Int, msg: String?) {
                                        // View changes and showDialog are posted to the UI thread
                                        // handler so they run on the main thread.
                                        ThreadUtils.getUiThreadHandler().post {
                                            noDataLayout?.visibility = View.VISIBLE
                                            showDialog()
                                        }
                                    }

                                    override fun onSuccess(data: MutableList<GroupMutedAccountReq.BlackData>?) {
                                        super.onSuccess(data)
                                        ThreadUtils.getUiThreadHandler().post {
                                            data?.let {
                                                mList?.addAll(it)
                                                mAdapter?.setListData(it)
                                                mAdapter?.notifyDataSetChanged()
                                            }
                                            // The dialog is still shown when the lookup returns
                                            // nothing, with only the placeholder visible.
                                            if (data == null || data.isEmpty())
                                                noDataLayout?.visibility = View.VISIBLE
                                            showDialog()
                                        }
                                    }
                                })
                        }
                        // With no muted accounts no lookup is made, so the dialog is shown here
                        // straight away.
                        if (data.mutedAccountList.isNullOrEmpty()) {
                            noDataLayout?.visibility = View.VISIBLE
                            showDialog()
                        }
                    } ?: run {
                        noDataLayout?.visibility = View.VISIBLE
                        showDialog()
                    }
                }

            })
        }
    }


}
