/*
 * A single row of the live settings list. initData binds a SettingBean to the row and sends switch
 * taps, by the bean's id, to the comment, praise, sound or mirror handler. Comment and praise go
 * through a room request in onModifyRoomSet and change the setting list only after it succeeds.
 * Sound and mirror change the local LiveEngine first, update the setting list, then store the
 * state through LiveManager, where a storage failure is only logged. initData must run before any
 * handler, because each handler reads mSettingBean's id and passes 0 while it is null.
 */
package com.belnerel.lib_live.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.util.Log
import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.util.EventBusUtil
import com.belnerel.lib_core.util.OnMultiClickListener
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_core.widget.toast.ToastUtils
import com.belnerel.lib_live.LiveEngine
import com.belnerel.lib_live.bean.ModifyRoomSetBean
import com.belnerel.lib_live.bean.SettingBean
import com.belnerel.lib_live.common.LiveManager
import com.belnerel.lib_live.databinding.LiveSettingItemViewBinding
import com.belnerel.lib_live.event.LiveEvent
import com.tencent.imsdk.v2.V2TIMCallback

/**
 * desc : 设置item 项
 */
class TJLiveSettingItemView(context: Context, private val showCallBack: (() -> Unit)?) :
    TJCustomLayoutView<LiveSettingItemViewBinding>(context) {

    /**
     * Set by initData. While it is null, row taps do nothing and setting-list updates use id 0.
     */
    var mSettingBean: SettingBean? = null

    override fun getChildViewBinding(): LiveSettingItemViewBinding {
        // Attaches the child layout under the base view's root, because attachToParent is true.
        return LiveSettingItemViewBinding.inflate(
            LayoutInflater.from(context),
            mViewBinding.root,
            true
        )
    }

    /**
     * Only posts the event. Unlike the dialog's sendEvent it does not dismiss anything, so each
     * click branch calls showCallBack itself.
     */
    private fun sendEvent(type: Int) {
        EventBusUtil.post(LiveEvent(type));
    }

    override fun onCreateView() {
        // Row clicks only act for ids 4 to 7; each posts its event and runs showCallBack so the
        // host can close.
        setOnClickListener(object : OnMultiClickListener {
            override fun onMultiClick(v: View?) {
                mSettingBean?.let {
                    when (it.id) {
                        LiveManager.DECORATE_TYPE -> {
                            sendEvent(LiveEvent.DECORATE_GO_TYPE)
                            showCallBack?.invoke()
                        }
                        LiveManager.SHARE_TYPE -> {
                            sendEvent(LiveEvent.LIVE_SHARE_TYPE)
                            showCallBack?.invoke()
                        }
                        LiveManager.ANNOUNCEMENT_TYPE -> {
                            sendEvent(LiveEvent.LIVE_SEND_NOTICE)
                            showCallBack?.invoke()
                        }
                        LiveManager.BLACK_LIST_TYPE -> {
                            sendEvent(LiveEvent.LIVE_BLACK_LIST)
                            showCallBack?.invoke()
                        }
                    }
                }
            }
        })
    }

    /**
     * 设置 评论
     */
    fun setComment(statusBol: Boolean) {
        // statusBol true means closing comments. For example, setComment(true) requests
        // CLOSE_COMMENT_TYPE with the toast "已关闭评论", and setComment(false) requests
        // OPEN_COMMENT_TPE.
        val remoteType = if (statusBol) ModifyRoomSetBean.CLOSE_COMMENT_TYPE else ModifyRoomSetBean.OPEN_COMMENT_TPE
        val toast = if (statusBol) "已关闭评论" else "解除关闭评论"
        onModifyRoomSet(remoteType, statusBol, toast)
    }

    /**
     * 设置点赞
     */
    fun setPraise(statusBol: Boolean) {
        // Same mapping as setComment: true sends the close-praise type and false sends the open
        // type.
        val remoteType = if (statusBol) ModifyRoomSetBean.CLOSE_PRAISE_TYPE else ModifyRoomSetBean.OPEN_PRAISE_TYPE
        val toast = if (statusBol) "已关闭点赞" else "解除关闭点赞"
        onModifyRoomSet(remoteType, statusBol, toast)
    }

    /**
     * 设置声音
     */
    fun setSound(statusBol: Boolean) {
        // true closes the microphone. A nonzero engine code puts the switch back and stops here,
        // so the setting list, the toast and the setVoice call below follow only a changed
        // microphone.
        val code = if (statusBol) {
            // The engine returns an Int code, and only 0 counts as success below.
            LiveEngine.closeMicrophone()
        } else {
            LiveEngine.startMicrophone()
        }
        code.let {
            if (it == 0) {
                LiveManager.updateSettingList(mSettingBean?.id ?: 0, statusBol)
            } else {
                // The engine did not change, so the switch is set back to its previous state.
                mChildBinding.settingSwitchView.isChecked = !statusBol
                return
            }
        }

        // Closing shows the success-style toast and opening shows the error style, so the style
        // follows statusBol and not the result.
        if (statusBol) {
            ToastUtils.showSuccess(context, "已关闭声音")
        } else {
            ToastUtils.showError(context, "已打开声音")
        }
        // Runs after the local change is already applied. onError only logs, and the switch and
        // setting list keep the new state.
        LiveManager.setVoice(statusBol, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
                Log.i(
                    "TJLivePusherToolView",
                    "声音状态存储失败 code：${code}   msg: ${desc}"
                )
            }

            override fun onSuccess() {
                Log.i("TJLivePusherToolView", "声音状态存储成功")
            }

        })
    }

    /**
     * 设置镜像
     */
    fun setMirror(statusBol: Boolean) {
        // No result code is checked here, so the setting list and toast are updated whatever the
        // engine does.
        LiveEngine.setEncoderMirror(statusBol)
        LiveManager.updateSettingList(mSettingBean?.id ?: 0, statusBol)
        if (statusBol) {
            ToastUtils.showSuccess(context, "已开启镜像")
        } else {
            ToastUtils.showError(context, "已关闭镜像")
        }
        // A failed store is only logged and the mirror state stays applied locally.
        LiveManager.setMirror(statusBol, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
                Log.i(
                    "TJLivePusherToolView",
                    "镜像状态存储失败 code：${code}   msg: ${desc}"
                )
            }

            override fun onSuccess() {
                Log.i("TJLivePusherToolView", "声音状态存储成功")
            }
        })
    }

    /**
     * 初始化数据
     */
    fun initData(bean: SettingBean) {
        // Stored first so the click handlers can read the bean's id.
        mSettingBean = bean
        mChildBinding.run {
            settingIconView.setImageResource(bean.icon)
            settingTitleView.text = bean.title
            // Exactly one of the switch and the right-side view is shown, decided by isShowSwitch.
            settingSwitchView.visibility = if (bean.isShowSwitch) View.VISIBLE else View.GONE
            settingRightView.visibility = if (bean.isShowSwitch) View.GONE else View.VISIBLE
            settingSwitchView.isChecked = bean.isSwitch

            // Each initData call replaces this listener with one bound to the new bean.
            settingSwitchView.setOnClickListener(object : OnMultiClickListener {
                override fun onMultiClick(v: View?) {
                    // The requested state is the inverse of the bean's isSwitch as bound. For
                    // example, isSwitch false gives true, which on the comment row means closing
                    // comments.
                    val switchBol = !bean.isSwitch
                    // Ids other than these four leave the switch tap without any action.
                    when (bean.id) {
                        LiveManager.COMMENT_TYPE -> setComment(switchBol)
                        LiveManager.PRAISE_TYPE -> setPraise(switchBol)
                        LiveManager.VOICE_TYPE -> setSound(switchBol)
                        LiveManager.MIRROR_TYPE -> setMirror(switchBol)
                    }
                }
            })
        }
    }

    /**
     * A failure puts the switch back and shows the error. The setting list and toast change only
     * when the request succeeds with non-null data.
     */
    private fun onModifyRoomSet(remoteType: Int, enableBol: Boolean, toast: String) {
        ModifyRoomSetBean(LiveManager.getRoomId(), remoteType).request(
            context,
            object : APIBase.ResponseListener<ModifyRoomSetBean.ModifyRoomSetResponse>() {
                override fun onFailure(code: Int, result: String?) {
                    // Puts the switch back to its state before the tap, and shows the server text
                    // or "设置失败".
                    mChildBinding.settingSwitchView.isChecked = !enableBol
                    ToastUtils.showError(context, result ?: "设置失败")
                }

                override fun onSuccess(
                    data: ModifyRoomSetBean.ModifyRoomSetResponse?,
                    result: String?,
                    code: String?,
                    msg: String?,
                    isBusinessSuccess: Boolean
                ) {
                    // When data is null there is no list update and no toast, and the switch keeps
                    // the tapped state.
                    data?.run {
                        LiveManager.updateSettingList(mSettingBean?.id ?: 0, enableBol)
                        if (enableBol) {
                            ToastUtils.showSuccess(context, toast)
                        } else {
                            ToastUtils.showError(context, toast)
                        }
                    }
                }
            })
    }

}
