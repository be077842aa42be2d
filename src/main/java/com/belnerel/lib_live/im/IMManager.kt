/*
 * Wraps the Tencent IM SDK (V2TIMManager) for one live-room group chat: it starts the SDK, logs in
 * with retries, joins or quits the group named by mGroupId, sends text and custom messages, and
 * turns SDK events into IMMessageBean objects. Incoming group messages, member entries and leaves,
 * group notices, room-data changes and group dismissal all go to mIMReceiveMsgCallback, tagged
 * with a type string such as CHAT, COME, NOTICE, ROOM_DATA or LIVE_FINISH, while connection events
 * go to mIMSDKCallback. State is shared across calls: mGroupId names the group for every group
 * call, mLiveClient (set by joinGroup) decides whether private messages are filtered, selfInfo
 * holds the logged-in profile, and loginRetryCount counts retries across nested login calls. The
 * code expects initIM first, then loginIM, then mGroupId set and joinGroup called before the other
 * group methods.
 */
package com.belnerel.lib_live.im

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.belnerel.lib_core.BaseApplication
import com.belnerel.lib_core.api.APIBase
import com.belnerel.lib_core.bean.UserBean
import com.belnerel.lib_core.util.EventBusUtil
import com.belnerel.lib_core.util.JsonUtil
import com.belnerel.lib_core.util.LogUtil
import com.belnerel.lib_core.util.UserInfoUtil
import com.belnerel.lib_live.bean.GroupMutedAccountReq
import com.belnerel.lib_live.bean.IMLoginBean
import com.belnerel.lib_live.event.LiveEvent
import com.belnerel.lib_live.im.bean.IMAtUserBean
import com.belnerel.lib_live.im.bean.IMCloudCustomData
import com.belnerel.lib_live.im.bean.IMGroupMemberBean
import com.belnerel.lib_live.im.bean.IMMessageBean
import com.belnerel.lib_live.im.constant.IMConstant
import com.belnerel.lib_live.im.interfaces.IMCommonCallback
import com.belnerel.lib_live.im.interfaces.IMLoginCallback
import com.belnerel.lib_live.im.interfaces.IMReceiveMsgCallback
import com.belnerel.lib_live.im.interfaces.IMSDKCallback
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.liteav.base.ThreadUtils

object IMManager {

    private const val TAG = "IMManager"
    /**
     * Group ID read by every group request, by the listener filters and by the send calls. It
     * starts empty, so it has to be assigned before joinGroup or any other group method runs.
     */
    var mGroupId: String? = ""

    /**
     * Holds LIVE_WATCH or LIVE_ANCHOR and is written only by joinGroup. In LIVE_WATCH mode, text
     * messages marked private are hidden unless they @ the current user. In LIVE_ANCHOR mode, the
     * anchor's own entry is not announced.
     */
    private var mLiveClient = LIVE_ANCHOR

    /**
     * Set by initIM and read only by getUserSig. A value of 1 selects the author's mobile and the
     * "bh_agent" source; any other value gives an empty mobile and "bh_mail".
     */
    private var appType = 0

    /**
     * Profile of the logged-in user. It is filled by getUserInfo after a successful login and
     * replaced by onSelfInfoUpdated. Until then it is null, and beans built from it in the send
     * callbacks carry null user fields.
     */
    var selfInfo: V2TIMUserFullInfo? = null

    /**
     * Receives the connection and account events forwarded by imSdkListener. When it is null,
     * those events are only logged.
     */
    var mIMSDKCallback: IMSDKCallback? = null

    /**
     * Single receiver for every IMMessageBean this object builds from SDK events; the bean's type
     * field tells the receiver which kind of event it is.
     */
    var mIMReceiveMsgCallback: IMReceiveMsgCallback<IMMessageBean>? = null

    /**
     * Shared by every pending login chain. It is reset to 0 on login success, after the final
     * failure in loginErrorHandle, and after a successful logout.
     */
    var loginRetryCount = 0 // 登录重试次数
    private const val LOGIN_RETRY_MAX = 2 // 最多重试两次

    /**
     * Handed to initSDK. It forwards connection and account events to mIMSDKCallback and keeps
     * selfInfo in step with profile updates.
     */
    private val imSdkListener = object : V2TIMSDKListener() {
        override fun onConnecting() {
            LogUtil.log(TAG, "onConnecting: ...")
            mIMSDKCallback?.onConnecting()
        }

        override fun onConnectSuccess() {
            LogUtil.log(TAG, "onConnectSuccess: ...")
            mIMSDKCallback?.onConnectSuccess()
        }

        override fun onConnectFailed(code: Int, error: String) {
            LogUtil.log(TAG, "onConnectFailed: code = $code , error = $error")
            mIMSDKCallback?.onConnectFailed(code, error)
        }

        override fun onKickedOffline() { // 账号在其他设备登录
            LogUtil.log(TAG, "onKickedOffline: IM 被踢...")
            // The EventBus event is posted even when mIMSDKCallback is null, so any subscriber can
            // react to the kick.
            EventBusUtil.post(LiveEvent(LiveEvent.LIVE_IM_KICKED_OFFLINE))
            mIMSDKCallback?.onKickedOffline()
        }

        override fun onUserSigExpired() {
            LogUtil.log(TAG, "onUserSigExpired: 凭证过期...")
            // Only forwards the event; this listener neither fetches a new sig nor logs in again.
            mIMSDKCallback?.onUserSigExpired()
        }

        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo) {
            LogUtil.log(TAG, "onSelfInfoUpdated: info = $info")
            selfInfo = info
            mIMSDKCallback?.onSelfInfoUpdated(info)
        }

    }

    /**
     * Registered in initIM. It handles only messages whose groupID equals mGroupId and whose
     * element is text or custom; every other element type, and every other group, is dropped after
     * logging.
     */
    private val advancedMsgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            msg ?: return
            val groupID = msg.groupID
            val type = msg.elemType
            LogUtil.log(TAG, "onRecvNewMessage: groupID = $groupID , type = $type")
            if (groupID != null && groupID == mGroupId) {
                when (type) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> { // 普通消息
                        val text = msg.textElem.text
                        if (text.isNullOrBlank()) {
                            LogUtil.log(TAG, "onRecvNewMessage: text is null ...")
                            return
                        }
                        // Viewers skip private messages that don't @ them, while the anchor
                        // receives all of them; isShowMessage decides this from the message's
                        // cloudCustomData and groupAtUserList.
                        if (mLiveClient == LIVE_WATCH && !isShowMessage(msg)) {
                            Log.e(TAG, "onRecvNewMessage: is private message ...")
                            return
                        }
                        // A text message becomes a CHAT bean. Its isPrivate and atUserBean values
                        // are both parsed from the JSON in the message's cloudCustomData.
                        val messageBean = IMMessageBean()
                        messageBean.type = "CHAT"
                        messageBean.userId = msg.sender
                        messageBean.userIcon = msg.faceUrl
                        messageBean.nickName = msg.nickName
                        messageBean.content = text
                        messageBean.isPrivate = isPrivateMessage(msg)
                        messageBean.atUserBean = getAtUserInfo(msg)
                        LogUtil.log(
                            TAG, "onRecvNewMessage: userId = ${msg.sender} ," +
                                    "text = $text"
                        )
                        mIMReceiveMsgCallback?.onReceiveMessage(messageBean)
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> { // 自定义消息
                        val customData = msg.customElem.data
                        // Kotlin's String(ByteArray) decodes UTF-8, which matches the toByteArray
                        // used by sendCustomMessage, so a bean sent there comes back here through
                        // the same JSON.
                        val customStr = String(customData)
                        LogUtil.log(TAG, "onRecvNewMessage: customStr = $customStr")
                        if (TextUtils.isEmpty(customStr)) {
                            LogUtil.log(TAG, "onRecvNewMessage: customData is empty ...")
                            return
                        }
                        try {
                            val messageBean = JsonUtil.fromJson(
                                customStr,
                                IMMessageBean::class.java
                            )
                            // Sender ID, avatar and nickname are taken from the SDK message and
                            // overwrite any values the JSON carried.
                            messageBean?.userId = msg.sender
                            messageBean?.userIcon = msg.faceUrl
                            messageBean?.nickName = msg.nickName
                            if (messageBean == null) {
                                return
                            }
                            mIMReceiveMsgCallback?.onReceiveMessage(messageBean)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        }
    }

    /**
     * Registered in initIM. It turns group events into beans of type COME, Leave, NOTICE,
     * ROOM_DATA and LIVE_FINISH.
     */
    private val groupListener = object : V2TIMGroupListener() {

        override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
            LogUtil.log(
                TAG,
                "onMemberEnter: groupID = $mGroupId,memberSize = ${memberList?.size},memberList = $memberList"
            )
            if (groupID != null && groupID == mGroupId) {
                memberList ?: return
                // The member loop and its callbacks run on the UI thread through the liteav UI
                // handler, whereas text and custom messages call back directly from the listener.
                ThreadUtils.getUiThreadHandler().post {
                    memberList.forEach {
                        LogUtil.log(
                            TAG,
                            "onMemberEnter nickName: ${it.nickName},userId = ${it.userID}"
                        )
                        // Example: an anchor whose selfInfo.userID is "a1" gets no COME bean when
                        // "a1" enters, but a viewer does. IDs containing Open_Admin are skipped in
                        // both modes.
                        val isSelf = mLiveClient == LIVE_ANCHOR && it.userID == selfInfo?.userID
                        if (!it.userID.contains("Open_Admin") && !isSelf) {
                            val messageBean = IMMessageBean()
                            messageBean.type = "COME"
                            messageBean.userId = it.userID
                            messageBean.nickName = it.nickName
                            messageBean.userIcon = it.faceUrl
                            messageBean.content = "来了"
                            mIMReceiveMsgCallback?.onReceiveMessage(messageBean)
                        }
                    }
                }
            }
        }

        override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
            LogUtil.log(TAG, "onMemberLeave: groupID = $mGroupId,member = ${member?.nickName}")
            // The Leave bean carries only its type; no member data is copied into it.
            val messageBean = IMMessageBean()
            messageBean.type = "Leave"
            mIMReceiveMsgCallback?.onReceiveMessage(messageBean)
        }

        override fun onGroupInfoChanged(groupID: String?, changeInfos: MutableList<V2TIMGroupChangeInfo>?) {
            if (groupID != null && groupID == mGroupId) {
                changeInfos ?: return
                // The return statements leave the whole method, not just the loop, so only the
                // first notification or room_data change in the list is considered.
                changeInfos.forEach {
                    if (it.type == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION) {
                        val notification = it.value
                        LogUtil.log(
                            TAG,
                            "onGroupInfoChanged: groupID = $mGroupId , notification = $notification"
                        )
                        ThreadUtils.getUiThreadHandler().post {
                            val messageBean = IMMessageBean()
                            messageBean.type = "NOTICE"
                            messageBean.content = notification
                            mIMReceiveMsgCallback?.onReceiveMessage(messageBean)
                        }
                        return
                    } else if (it.type == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_CUSTOM
                        && it.key == "room_data"
                    ) { // 直播间数据
                        // room_data is the custom key read here; setGroupInfo writes a different
                        // key, room_set.
                        val roomDataStr = it.value
                        LogUtil.log(
                            TAG,
                            "onGroupInfoChanged: roomDataStr = $roomDataStr"
                        )
                        if (!roomDataStr.isNullOrBlank()) {
                            ThreadUtils.getUiThreadHandler().post {
                                val messageBean = IMMessageBean()
                                messageBean.type = "ROOM_DATA"
                                // The content is the raw room_data string; no parsing happens in
                                // this method.
                                messageBean.content = it.value
                                mIMReceiveMsgCallback?.onReceiveMessage(messageBean)
                            }
                        }
                        return
                    }
                }
            }
        }

        override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
            super.onGroupDismissed(groupID, opUser)
            val messageBean = IMMessageBean()
            // Group dismissal reaches the receiver as a LIVE_FINISH bean with no other fields set.
            messageBean.type = "LIVE_FINISH"
            mIMReceiveMsgCallback?.onReceiveMessage(messageBean)
        }
    }
    /**
     * These are the values joinGroup stores in mLiveClient; the checks elsewhere compare them by
     * string equality.
     */
    const val LIVE_WATCH = "liveWatch"
    const val LIVE_ANCHOR = "liveAnchor"

    /**
     * Both listeners are registered before initSDK is called, and imSdkListener is passed to
     * initSDK itself. imId goes to initSDK as the SDK app ID.
     */
    fun initIM(context: Context, imId: Int, appType: Int) {
        this.appType = appType
        val config = V2TIMSDKConfig()
        config.logLevel = 0
        //2、添加消息监听器
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
        //3、添加群监听器
        V2TIMManager.getInstance().setGroupListener(groupListener)
        //sdk 监听
        V2TIMManager.getInstance().initSDK(context, imId, config, imSdkListener)
    }

    /**
     * Removes the message listener and releases the SDK; the group listener is not cleared here.
     * Any Throwable is caught and printed, so the caller gets no signal if teardown fails.
     */
    fun unInitIM() {
        try {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener)
            V2TIMManager.getInstance().unInitSDK() // 释放SDK资源
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Logs in with no callback and no internal retry on generic errors.
     */
    fun loginIM(userId: String, userSig: String) {
        loginIM(userId, userSig, null)
    }

    /**
     * Without isNeedRetry, generic errors fail on the first attempt, but the sig-expired path
     * still fetches a new sig up to LOGIN_RETRY_MAX times.
     */
    fun loginIM(userId: String, userSig: String, callback: IMLoginCallback<String>?) {
        loginIM(userId, userSig, callback, false)
    }

    /** 是否登录IM */
    fun isLoginIM(): Boolean {
        // Any loginStatus value other than 3 counts as logged in; logoutIM uses this result to
        // decide whether to call logout at all.
        val loginStatus = V2TIMManager.getInstance().loginStatus
        LogUtil.log(TAG, "isLoginIM: 登录状态 ...$loginStatus")
        return loginStatus != 3
    }


    /**
     * @param isNeedRetry 内部重试
     * */
    fun loginIM(userId: String, userSig: String, callback: IMLoginCallback<String>?, isNeedRetry: Boolean) {

        // An empty ID or sig returns silently without calling the callback. This also ends a retry
        // chain when getUserSig returned no account or sign.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) return

        LogUtil.log(TAG, "loginIM: isNeedRetry = $isNeedRetry")

        // onStartRetry fires only on re-entries made by a retry, where loginRetryCount is already
        // at least 1, and only when isNeedRetry is set.
        if (isNeedRetry && loginRetryCount > 0) {
            callback?.onStartRetry(loginRetryCount)
            LogUtil.log(TAG, "loginIM: 登录失败，重登次数 = $loginRetryCount")
        }
        LogUtil.log(TAG, "loginIM: 开始登录IM userId = $userId , loginRetryCount = $loginRetryCount")
        //个人登陆
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.log(TAG, "loginIM onSuccess ::: ...")
                // getUserInfo runs asynchronously, so selfInfo may still be null when
                // callback.onSuccess runs; the counter is cleared last.
                getUserInfo(userId)
                callback?.onSuccess(null)
                loginRetryCount = 0
            }

            override fun onError(code: Int, desc: String) {
                LogUtil.log(
                    TAG, "loginIM onError code = $code," +
                            "desc = $desc," +
                            "loginRetryCount = $loginRetryCount , " +
                            "isNeedRetry = $isNeedRetry"
                )
                when (code) {
                    // 获取证书. Each fetched sig counts as a retry, with or without isNeedRetry, so a sig
                    // that is refused again is fetched at most LOGIN_RETRY_MAX times before onFailed.
                    IMConstant.IMErrorCode.ERR_USER_SIG_EXPIRED, IMConstant.IMErrorCode.ERR_SVR_ACCOUNT_USERSIG_EXPIRED -> if (loginRetryCount >= LOGIN_RETRY_MAX) {
                        loginErrorHandle(userId, userSig, callback, isNeedRetry, code, desc)
                    } else {
                        // Account and sig are fetched again from the app server. The counter rises
                        // only when that request succeeds. A failed request goes to
                        // loginErrorHandle, which may still retry with the old sig if isNeedRetry
                        // is set.
                        getUserSig(object : IMCommonCallback<UserBean>() {
                            override fun onSuccess(data: UserBean?) {
                                loginRetryCount++
                                loginIM(
                                    (data?.userAccount ?: ""),
                                    data?.userSign ?: "",
                                    callback,
                                    isNeedRetry
                                )
                            }

                            override fun onFailed(code: Int, msg: String?) {
                                loginErrorHandle(
                                    userId,
                                    userSig,
                                    callback,
                                    isNeedRetry,
                                    code,
                                    msg ?: ""
                                )
                            }
                        })
                    }
                    else -> {
                        // Every other error code goes through the shared failure handling and
                        // keeps the original sig.
                        loginErrorHandle(
                            userId,
                            userSig,
                            callback,
                            isNeedRetry,
                            code,
                            desc
                        )
                    }
                }
            }
        })
    }

    /**
     * 登录失败统一处理
     * */
    private fun loginErrorHandle(
        userId: String,
        userSig: String,
        callback: IMLoginCallback<String>?,
        isNeedRetry: Boolean,
        code: Int,
        desc: String
    ) {
        // Worked example with isNeedRetry true and a generic error every time: the count goes from
        // 0 to 1 and login retries, then from 1 to 2 and retries again; on the next failure 2 is
        // not below LOGIN_RETRY_MAX, so onFailed runs and the count returns to 0. That makes three
        // attempts in all.
        if (isNeedRetry && loginRetryCount < LOGIN_RETRY_MAX) { // 需要内部重试,最多重试两次
            loginRetryCount++
            loginIM(userId, userSig, callback, isNeedRetry)
            return
        }
        // Final failure: the callback receives the last code and text, and the counter resets so
        // that the next loginIM starts fresh.
        callback?.onFailed(code, desc)
        loginRetryCount = 0
        LogUtil.log(TAG, "loginIM onFailed ::: code = $code,desc = $desc")
    }

    /**
     * Requests a new IM account and sig from the app server, sending the avatar and nickname held
     * in UserInfoUtil; the mobile and source depend on the appType stored by initIM.
     */
    private fun getUserSig(callback: IMCommonCallback<UserBean>?) {
        val mobile = if (appType == 1) {
            UserInfoUtil.get()?.authorInfo?.authorMobile ?: ""
        } else {
            ""
        }
        val source = if (appType == 1) {
            "bh_agent"
        } else {
            "bh_mail"
        }
        IMLoginBean(
            UserInfoUtil.get()?.avatarUrl,
            UserInfoUtil.get()?.nickName,
            mobile,
            source
        ).request(
            BaseApplication.getContext(),
            object : APIBase.ResponseListener<UserBean>() {
                override fun onSuccess(
                    data: UserBean?,
                    result: String?,
                    code: String?,
                    msg: String?,
                    isBusinessSuccess: Boolean,
                ) {
                    // The returned data is stored through setUserIMInfo before the callback runs.
                    UserInfoUtil.get()?.setUserIMInfo(data)
                    callback?.onSuccess(data)
                }

                // The failure code and result string are passed on to callback.onFailed unchanged.
                override fun onFailure(code: Int, result: String?) {
                    callback?.onFailed(code, result)
                }
            })
    }

    /**
     * Skipped when isLoginIM reports not logged in. Only a successful logout resets
     * loginRetryCount; an error is only logged.
     */
    fun logoutIM() {
        if (!isLoginIM()) {
            return
        }
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.log(TAG, "logoutIM onSuccess: ... ")
                loginRetryCount = 0
            }

            override fun onError(code: Int, desc: String) {
                LogUtil.log(TAG, "logoutIM onError: code = $code , desc = $desc")
            }

        })
    }

    /**
     * Fetches the profile for this one user and stores the first entry in selfInfo; an empty list
     * or an error leaves selfInfo unchanged.
     */
    private fun getUserInfo(userId: String) {
        val userIdList = ArrayList<String>()
        userIdList.add(userId)
        V2TIMManager.getInstance().getUsersInfo(userIdList, object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(v2TIMUserFullInfos: List<V2TIMUserFullInfo>) {
                if (v2TIMUserFullInfos.isEmpty()) {
                    LogUtil.log(TAG, "onSuccess: get logined userInfo failed. list is empty")
                    return
                }
                selfInfo = v2TIMUserFullInfos[0]
                LogUtil.log(
                    TAG,
                    "onSuccess: get logined userInfo success nickName = ${selfInfo?.nickName},faceUrl = ${selfInfo?.faceUrl}"
                )
            }

            override fun onError(code: Int, desc: String) {
                LogUtil.log(TAG, "onError: get logined userInfo failed. code = $code,desc = $desc")
            }
        })
    }

    /**
     * Joins as the anchor; viewers have to call the two-argument form with LIVE_WATCH.
     */
    fun joinGroup(callback: IMCommonCallback<String>?) {
        joinGroup(LIVE_ANCHOR, callback)
    }

    /**
     * @param mLiveClient 互动种类
     * */
    fun joinGroup(mLiveClient: String, callback: IMCommonCallback<String>?) {
        LogUtil.log(TAG, "joinGroup: mGroupId = $mGroupId ")
        // mLiveClient is set before the request and kept even if joining fails, so it already
        // governs how listener events are filtered.
        this.mLiveClient = mLiveClient
        // "it's me!" is the join message sent with the request, and mGroupId has to hold the live
        // group's ID at this point.
        V2TIMManager.getInstance().joinGroup(mGroupId, "it's me!", object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.log(TAG, "joinGroup onSuccess: ...")
                callback?.onSuccess(null)
            }

            override fun onError(code: Int, desc: String) {
                LogUtil.log(TAG, "joinGroup onError: code = $code,desc = $desc")
                callback?.onFailed(code, desc)
            }
        })
    }

    fun quitGroup(callback: IMCommonCallback<String>?) {
        quitGroup(mGroupId, callback)
    }

    /**
     * The parameter shadows the mGroupId field, so any group can be quit. The field itself is not
     * cleared on success.
     */
    fun quitGroup(mGroupId: String?, callback: IMCommonCallback<String>?) {
        V2TIMManager.getInstance().quitGroup(mGroupId, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.log(TAG, "quitGroup onSuccess: ...")
                callback?.onSuccess(null)
            }

            override fun onError(code: Int, desc: String) {
                LogUtil.log(TAG, "quitGroup onError: code = $code,desc = $desc")
                callback?.onFailed(code, desc)
            }
        })
    }

    fun getGroupOnlineCount(callback: IMCommonCallback<Int>?) {
        V2TIMManager.getGroupManager().getGroupOnlineMemberCount(mGroupId, object : V2TIMValueCallback<Int> {
            override fun onSuccess(count: Int?) {
                LogUtil.log(TAG, "onSuccess: 获取直播群在线人数成功 number = $count")
                // The count is passed on exactly as the SDK returns it and may be null.
                callback?.onSuccess(count)
            }

            override fun onError(code: Int, desc: String) {
                LogUtil.log(TAG, "onSuccess: 获取直播群在线人数失败 code = $code,desc = $desc")
                callback?.onFailed(code, desc)
            }
        })
    }

    /**
     * @param filter 0:全部成员(包括普通成员、群主、管理员)，1:群主，2:群管理员，4:群成员，8:禁言群成员，2|4:普通成员(群管理员+群成员)
     * */
    fun getGroupMemberList(
        filter: Int = IMConstant.IMGroupMemberFilter.FILTER_ALL,
        callback: IMCommonCallback<LinkedHashMap<String, IMGroupMemberBean>>?
    ) {
        LogUtil.log(TAG, "getGroupMemberList 开始拉取群成员 ...")
        // Only the page starting at nextSeq 0 is requested; no further pages are fetched here.
        V2TIMManager.getGroupManager().getGroupMemberList(
            mGroupId, filter, 0,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onError(code: Int, desc: String) {
                    LogUtil.log(TAG, "getGroupMemberList onError 拉取群成员失败 ...")
                    callback?.onFailed(code, desc)
                }

                override fun onSuccess(v2TIMGroupMemberInfoResult: V2TIMGroupMemberInfoResult?) {
                    LogUtil.log(TAG, "getGroupMemberList onSuccess 拉取群成员成功 ...")
                    // Keyed by userID in the SDK's order. A repeated userID overwrites the earlier
                    // bean but keeps its position, and a null result yields an empty map.
                    val memberMap = linkedMapOf<String, IMGroupMemberBean>()
                    v2TIMGroupMemberInfoResult?.memberInfoList?.forEach {
                        val bean = IMGroupMemberBean()
                        bean.userID = it.userID
                        bean.nickName = it.nickName
                        bean.faceUrl = it.faceUrl
                        memberMap[it.userID] = bean
                    }
                    callback?.onSuccess(memberMap)
                }
            })
    }

    /**
     * Single-user wrapper around getUsersInfo. A blank userID returns without any callback, an
     * empty result calls onSuccess(null), and otherwise the first entry is passed on.
     */
    fun getUserInfo(userID: String?, callback: IMCommonCallback<GroupMutedAccountReq.BlackData>?) {
        if (userID.isNullOrBlank()) {
            return
        }
        val userList = arrayListOf(userID)
        getUsersInfo(userList, object : IMCommonCallback<MutableList<GroupMutedAccountReq.BlackData>>() {
            override fun onSuccess(data: MutableList<GroupMutedAccountReq.BlackData>?) {
                LogUtil.log(TAG, "getUserInfo onSuccess 获取用户资料成功 ...")
                if (data.isNullOrEmpty()) {
                    callback?.onSuccess(null)
                } else {
                    callback?.onSuccess(data[0])
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                LogUtil.log(TAG, "getUserInfo onFailed 获取用户资料失败 ...")
                callback?.onFailed(code, msg)
            }
        })
    }

    /**
     * Converts SDK profiles into BlackData beans with Member_Account, headerIcon and nikName set.
     * Null or empty input returns without calling back, and a null result list yields an empty
     * list.
     */
    fun getUsersInfo(
        userIDList: List<String>?,
        callback: IMCommonCallback<MutableList<GroupMutedAccountReq.BlackData>>?
    ) {
        if (userIDList.isNullOrEmpty()) {
            return
        }
        V2TIMManager.getInstance().getUsersInfo(userIDList, object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onError(code: Int, desc: String?) {
                LogUtil.log(TAG, "getUsersInfo onError 获取用户资料失败 ...")
                callback?.onFailed(code, desc)
            }

            override fun onSuccess(list: List<V2TIMUserFullInfo>?) {
                LogUtil.log(TAG, "getUsersInfo onSuccess 获取用户资料成功 ...")
                val imUserList = arrayListOf<GroupMutedAccountReq.BlackData>()
                list?.forEach {
                    val userBean = GroupMutedAccountReq.BlackData()
                    userBean.Member_Account = it.userID
                    userBean.headerIcon = it.faceUrl
                    userBean.nikName = it.nickName
                    imUserList.add(userBean)
                }
                callback?.onSuccess(imUserList)
            }
        })
    }

    /**
     * 设置群资料
     * @param json 自定义字段 key = room_set
     * */
    fun setGroupInfo(json: String?, callback: V2TIMCallback?) {
        // A blank json returns without calling the callback. Only the room_set key is sent, as
        // UTF-8 bytes, and no other field of the V2TIMGroupInfo is assigned besides groupID.
        if (json.isNullOrBlank()) return
        val info = linkedMapOf<String, ByteArray>()
        info["room_set"] = json.toByteArray()
        val v2TIMGroupInfo = V2TIMGroupInfo()
        v2TIMGroupInfo.groupID = mGroupId
        v2TIMGroupInfo.customInfo = info
        V2TIMManager.getGroupManager().setGroupInfo(v2TIMGroupInfo, callback)
    }

    /**
     * 获取群资料
     * */
    fun getGroupsInfo(callback: IMCommonCallback<Map<String, String>>?) {//获取群资料
        // Only mGroupId is requested. The result map holds "notification" plus every custom key
        // decoded as UTF-8; for example, room_set holding the bytes of {"a":1} becomes
        // resultMap["room_set"] = {"a":1}, and a custom key named notification would replace the
        // group notice.
        val groupIds = mutableListOf(mGroupId)
        V2TIMManager.getGroupManager().getGroupsInfo(groupIds,
            object : V2TIMValueCallback<List<V2TIMGroupInfoResult?>> {
                override fun onSuccess(v2TIMGroupInfoResults: List<V2TIMGroupInfoResult?>?) {
                    val resultMap = linkedMapOf<String, String>()
                    v2TIMGroupInfoResults?.forEach { //可以获取群人次，群备注，群自定义信息
                        if (!it?.groupInfo?.groupID.equals(mGroupId)) {
                            return
                        }
                        //群备注
                        val notification: String = it?.groupInfo?.notification ?: ""
                        resultMap["notification"] = notification
                        LogUtil.log(TAG, "getGroupsInfo notification $notification ")
                        //群自定义信息
                        it?.groupInfo?.customInfo?.forEach {
                            resultMap[it.key] = String(it.value)
                            LogUtil.log(
                                TAG,
                                "getGroupsInfo key = ${it.key} , value = ${String(it.value)} "
                            )
                        }

                    }
                    LogUtil.log(TAG, "getGroupsInfo onSuccess: 获取群资料成功 ...")
                    // Success is delivered on the UI thread through the liteav handler, while
                    // onError below calls back directly.
                    ThreadUtils.getUiThreadHandler().post {
                        callback?.onSuccess(resultMap)
                    }
                }

                override fun onError(code: Int, desc: String) {
                    LogUtil.log(TAG, "getGroupsInfo onSuccess: 获取群资料失败 code = $code,desc = $desc")
                    callback?.onFailed(code, desc)
                }

            })
    }

    /**
     * 获取直播间 历史消息
     * */
    fun getGroupHistoryMessageList(callback: IMCommonCallback<List<IMMessageBean>>?) {
        // A null last message asks the SDK for the newest messages, at most 20. They are converted
        // as in onRecvNewMessage but without a groupID check, since the request is already limited
        // to mGroupId.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(
            mGroupId,
            20,//拉取条数
            null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onError(code: Int, desc: String?) {
                    Log.e(TAG, "getGroupHistoryMessageList onError: code = $code , desc = $desc")
                    callback?.onFailed(code, desc)
                }

                override fun onSuccess(list: List<V2TIMMessage>?) {
                    Log.e(TAG, "getGroupHistoryMessageList onSuccess ${list?.size}...")
                    val messageList = arrayListOf<IMMessageBean>()
                    list?.forEach {
                        // Only text messages become chat lines, private ones as in onRecvNewMessage.
                        val text = it.textElem?.text
                        // textElem is null for non-text elements, and the safe call turns that
                        // into a skip.
                        if (text.isNullOrBlank() || (mLiveClient == LIVE_WATCH && !isShowMessage(it))) {
                            return@forEach
                        }
                        val imMessageBean = IMMessageBean()
                        imMessageBean.type = "CHAT"
                        imMessageBean.userId = it.sender
                        imMessageBean.nickName = it.nickName
                        imMessageBean.userIcon = it.faceUrl
                        imMessageBean.content = text
                        imMessageBean.isPrivate = isPrivateMessage(it)
                        imMessageBean.atUserBean = getAtUserInfo(it)
                        messageList.add(imMessageBean)
                    }
                    // The list keeps the SDK's order; no sorting happens here.
                    callback?.onSuccess(messageList)
                }
            })
    }

    fun sendGroupMsg(message: String?, callback: IMCommonCallback<IMMessageBean>?) {
        // Uses the DEFAULT priority constant from IMConstant.
        sendGroupMsg(message, IMConstant.IMMessagePriority.DEFAULT, callback)
    }

    /**
     * 发送群消息
     * @param priority 消息优先级，用于群聊（普通消息、自定义消息）
     * */
    fun sendGroupMsg(message: String?, priority: Int, callback: IMCommonCallback<IMMessageBean>?) {

        // Empty text returns without calling the callback.
        if (TextUtils.isEmpty(message)) {
            LogUtil.log(TAG, "sendGroupMsg: send message is null ...")
            return
        }
        LogUtil.log(TAG, "sendGroupMsg: send data = $message ,  mGroupId = $mGroupId")
        // 发送并回调
        V2TIMManager.getInstance().sendGroupTextMessage(
            message, mGroupId, priority,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    LogUtil.log(TAG, "onSuccess: sendGroupTextMessage success $v2TIMMessage")

                    // The echo bean is built locally from selfInfo and the sent text, not from the
                    // returned V2TIMMessage, so its isPrivate and atUserBean are left unset.
                    val model = IMMessageBean()
                    model.type = "CHAT"
                    model.userId = selfInfo?.userID
                    model.userIcon = selfInfo?.faceUrl
                    model.nickName = selfInfo?.nickName
                    model.content = message
                    callback?.onSuccess(model)
                }

                override fun onError(code: Int, desc: String) {
                    LogUtil.log(TAG, "onError: sendGroupTextMessage error code = $code,message = $desc")
                    callback?.onFailed(code, desc)
                }
            })
    }

    fun sendCustomMessage(model: IMMessageBean?, callback: IMCommonCallback<IMMessageBean>?) {
        // Uses the NORMAL priority, whereas the text overload uses DEFAULT.
        sendCustomMessage(model, IMConstant.IMMessagePriority.NORMAL, callback)
    }

    /**
     * @param priority 消息优先级
     * */
    fun sendCustomMessage(model: IMMessageBean?, priority: Int, callback: IMCommonCallback<IMMessageBean>?) {
        // A null model sends nothing and never calls the callback. Otherwise the bean is
        // serialised to JSON and sent as UTF-8 bytes, which onRecvNewMessage decodes back into an
        // IMMessageBean.
        model?.let {
            val data = JsonUtil.toJson(model)
            LogUtil.log(TAG, "sendCustomMessage: send data = $data")
            V2TIMManager.getInstance().sendGroupCustomMessage(data.toByteArray(), mGroupId, priority,
                object : V2TIMValueCallback<V2TIMMessage> {
                    override fun onError(code: Int, desc: String) {
                        LogUtil.log(TAG, "sendCustomMessage: onError  code  = $code , message = $desc")
                        callback?.onFailed(code, desc)
                    }

                    override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                        LogUtil.log(TAG, "sendCustomMessage: onSuccess v2TIMMessage = $v2TIMMessage")
                        // The same model instance is filled with self info and handed back, so the
                        // caller's object is changed.
                        model.userId = selfInfo?.userID
                        model.userIcon = selfInfo?.faceUrl
                        model.nickName = selfInfo?.nickName
                        callback?.onSuccess(model)
                    }
                })
        }
    }

    /**
     * 是否显示消息
     *
     * 1、不是私密消息 显示
     * 2、私密消息
     *  - @列表里面有自己 显示
     * */
    private fun isShowMessage(msg: V2TIMMessage): Boolean {
        // Worked cases: a message that is not private gives true. A private message whose
        // groupAtUserList contains selfInfo.userID gives true. A private message without self in
        // the list, a null list or a thrown exception gives false.
        try {
            // false 不是私密消息  true 私密消息
            val isPrivate = isPrivateMessage(msg)
            if (!isPrivate) { // 公开消息
                return true
            }
            // @用户列表
            val atList = msg.groupAtUserList
            if (isPrivate) {
                var isHasMe = false
                atList?.forEach { id ->
                    if (id == selfInfo?.userID) {
                        isHasMe = true
                    }
                }
                Log.e(TAG, "isShowMessage: isHasMe = $isHasMe")
                if (isHasMe) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 是否私密消息
     * */
    private fun isPrivateMessage(msg: V2TIMMessage): Boolean {
        // Parses cloudCustomData as JSON into IMCloudCustomData. A missing flag, a null parse
        // result and a thrown exception all count as not private.
        try {
            val cloudCustomData = msg.cloudCustomData
            val jsonToBean = JsonUtil.fromJson(cloudCustomData, IMCloudCustomData::class.java)
            val isPrivate = jsonToBean?.isPrivate ?: false
            LogUtil.log(TAG, "isShowMessage: cloudCustomData = $cloudCustomData,isPrivate = $isPrivate")
            return isPrivate
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 获取at用户信息
     * */
    private fun getAtUserInfo(msg: V2TIMMessage): IMAtUserBean? {
        // Reads the same cloudCustomData as isPrivateMessage. An IMAtUserBean is returned only
        // when both userId and nickName are non-blank; for example, userId "u1" with an empty
        // nickName gives null.
        val cloudCustomData = msg.cloudCustomData
        val jsonToBean = JsonUtil.fromJson(cloudCustomData, IMCloudCustomData::class.java)
        val userId = jsonToBean?.userId
        val nickName = jsonToBean?.nickName
        LogUtil.log(
            TAG, "getAtUserInfo: " +
                    "userId = $userId," +
                    "nickName = $nickName"
        )
        if (!userId.isNullOrBlank() && !nickName.isNullOrBlank()) {
            val atUserBean = IMAtUserBean()
            atUserBean.id = userId
            atUserBean.nickName = nickName
            return atUserBean
        }
        return null
    }

}
