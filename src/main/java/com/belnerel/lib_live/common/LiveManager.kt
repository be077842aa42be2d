/*
 * Keeps live-room state for the whole process in one object: the app type, the running, pause and
 * push flags, the room id, the room settings bean and the settings menu. initManager should run
 * first, because it rebuilds the menu for the given app type and creates a blank RoomSetBean.
 * Until initManager or initRoomSetInfo has run, the camera, voice and mirror setters do nothing.
 * Each of those setters changes the shared RoomSetBean and then sends the whole bean as JSON
 * through IMManager.setGroupInfo. release clears the runtime flags and lists but keeps appType and
 * the room settings bean.
 */
package com.belnerel.lib_live.common

import com.belnerel.lib_core.util.JsonUtil
import com.belnerel.lib_live.R
import com.belnerel.lib_live.bean.BeautySizeBean
import com.belnerel.lib_live.bean.RoomSetBean
import com.belnerel.lib_live.bean.SettingBean
import com.belnerel.lib_live.im.IMManager
import com.tencent.imsdk.v2.V2TIMCallback

object LiveManager {

    /**
     * 当前应用类型 0 / 1
     */
    var appType: Int = 0

    /**
     * 是否正在直播
     */
    private var isLiveRunning = false

    /**
     * 是否显示分享功能
     */
    private var isShowSettingShare = true

    /**
     * 是否是我的直播间
     */
    private var isSelf = true

    /**
     * 直播间ID
     */
    private var roomId: String? = null

    /**
     * Menu for the current app type, rebuilt by initManager. getSettingList hands out this same
     * list, so changes made by updateSettingList are seen by any caller holding it.
     */
    private var mSettingList = arrayListOf<SettingBean>()
    /**
     * This list is only cleared here, and updateBeautyList changes only entries that are already
     * in it.
     */
    private var mBeautyList = arrayListOf<BeautySizeBean>()

    /**
     * Null until initManager or initRoomSetInfo runs. While it is null, getCamera returns false
     * and the setters send nothing.
     */
    private var mRoomSetBean: RoomSetBean? = null

    private var isPushSteam = false

    /**
     * Set around live operations. It is kept apart from isLiveManualPause, which records a pause
     * the user chose, and the two flags are set independently.
     */
    private var isLivePause = false //是否在直播操作时暂停

    private var isLiveManualPause = false //是否用户手动暂停

    /**
     * 设置按钮图标
     */
    private val iconList = arrayOf(
        R.mipmap.setting_pl_icon,
        R.mipmap.setting_praise_icon,
        R.mipmap.setting_jj_icon,
        R.mipmap.setting_jx_icon,
        R.mipmap.setting_zx_icon,
        R.mipmap.stting_share_icon,
        R.mipmap.announcement_icon,
        R.mipmap.black_list_icon
    ).asList()

    /**
     * 设置按钮标题
     */
    private val title = arrayOf(
        "关闭评论",
        "关闭点赞",
        "关闭声音",
        "画面镜像",
        "装修直播间",
        "分享直播间",
        "设置公告",
        "黑名单管理"
    ).asList()

    /**
     * 设置按钮列表 id
     */
    private val baseIds = arrayOf(
        COMMENT_TYPE,
        PRAISE_TYPE,
        VOICE_TYPE,
        MIRROR_TYPE,
        DECORATE_TYPE,
        SHARE_TYPE,
        ANNOUNCEMENT_TYPE,
        BLACK_LIST_TYPE
    ).asList()

    /**
     * 应用类型 0 选择的id集合
     */
    private val kangBossIds = arrayOf(
        COMMENT_TYPE,
        PRAISE_TYPE,
        VOICE_TYPE,
        MIRROR_TYPE,
        DECORATE_TYPE,
        SHARE_TYPE,
    ).asList()

    /**
     * 应用类型 1 选择的id集合
     */
    private val kangShopIds = arrayOf(
        COMMENT_TYPE,
        PRAISE_TYPE,
        VOICE_TYPE,
        MIRROR_TYPE,
        ANNOUNCEMENT_TYPE,
        SHARE_TYPE,
        BLACK_LIST_TYPE
    ).asList()

    /**
     * These ids equal each entry's position in iconList, title and baseIds, and the when on the
     * index in initManager depends on that match.
     */
    const val COMMENT_TYPE = 0 //关闭评论

    const val PRAISE_TYPE = 1 //关闭点赞

    const val VOICE_TYPE = 2 //关闭声音

    const val MIRROR_TYPE = 3 //画面镜像

    const val DECORATE_TYPE = 4 //装修直播间

    const val SHARE_TYPE = 5 //分享直播间

    const val ANNOUNCEMENT_TYPE = 6 //公告

    const val BLACK_LIST_TYPE = 7 //黑名单

    /**
     * 初始化直播全局数据
     */
    fun initManager(type: Int) {
        // Only the running flag, room id, room settings and the two lists are reset here; the
        // pause, push, share and self flags keep their old values.
        this.appType = type
        isLiveRunning = false
        roomId = null
        mRoomSetBean = RoomSetBean()

        mBeautyList.clear()
        mSettingList.clear()

        // Keyed by id so the type lists below can pick entries and set their order; for example,
        // type 1 places ANNOUNCEMENT_TYPE (6) before SHARE_TYPE (5).
        val allList = linkedMapOf<Int, SettingBean>()
        iconList.forEachIndexed { index, icon ->
            //关闭评论、点赞、声音及画面镜像默认添加开关
            val isShowSwitch = when (index) {
                // Indexes 4 to 7 (decorate, share, announcement, blacklist) open actions, so they
                // get no switch; indexes 0 to 3 do.
                DECORATE_TYPE, SHARE_TYPE, ANNOUNCEMENT_TYPE, BLACK_LIST_TYPE -> {
                    false
                }
                else -> true
            }
            val bean = SettingBean()
            bean.id = baseIds[index]
            bean.icon = icon
            bean.title = title[index]
            bean.isShowSwitch = isShowSwitch
            bean.appType = type
            allList[baseIds[index]] = bean
        }

        // Any type other than 0 or 1 leaves mSettingList empty.
        when (type) {
            0 -> {
                //应用类型 0 菜单
                for (id in kangBossIds) {
                    allList[id]?.apply {
                        mSettingList.add(this)
                    }
                }
            }
            1 -> {
                //应用类型 1 菜单
                for (id in kangShopIds) {
                    allList[id]?.apply {
                        mSettingList.add(this)
                    }
                }
            }
            else -> {
            }
        }
    }

    fun setLiveRunning(isRun: Boolean) {
        this.isLiveRunning = isRun
    }

    fun isLiveRunning() = isLiveRunning

    fun setRoomId(id: String?) {
        roomId = id
    }

    fun getRoomId(): String? = roomId

    /**
     * Only 1 shows the share button; 0 or any other value hides it.
     */
    fun setShowSettingShare(type: Int) {
        isShowSettingShare = type == 1
    }

    fun isShowShareBtn() = isShowSettingShare

    /**
     * Only 1 marks the room as the user's own.
     */
    fun setSelf(type: Int) {
        isSelf = type == 1
    }

    fun getSelf() = isSelf

    /**
     * 初始化直播间设置
     */
    fun initRoomSetInfo(bean: RoomSetBean) {
        mRoomSetBean = bean
    }

    /**
     * 获取当前摄像头是否是后置摄像头
     */
    fun getCamera(): Boolean {
        mRoomSetBean?.apply {
            return isRearCamera
        }
        return false
    }

    /**
     * 设置后置摄像头 0-否 1-是
     */
    fun setCamera(isRearCamera: Boolean, callback: V2TIMCallback?) {
        mRoomSetBean?.apply {
            // The local flag changes first, so the JSON sent next carries the new value along with
            // every other room setting.
            this.isRearCamera = isRearCamera
            //设置
            IMManager.setGroupInfo(JsonUtil.toJson(this), callback)
        }
    }

    /**
     * 设置声音 0-否 1-是（默认）
     */
    fun setVoice(isCloseVoice: Boolean, callback: V2TIMCallback?) {
        mRoomSetBean?.apply {
            this.isCloseVoice = isCloseVoice
            //设置
            IMManager.setGroupInfo(JsonUtil.toJson(this), callback)
        }
    }

    /**
     * 设置镜像  0-否 1-是（默认）
     */
    fun setMirror(isOpenMirror: Boolean, callback: V2TIMCallback?) {
        mRoomSetBean?.apply {
            this.isOpenMirror = isOpenMirror
            //设置
            IMManager.setGroupInfo(JsonUtil.toJson(this), callback)
        }
    }

    /**
     * 设置是否已暂停直播
     */
    fun setIsLivePause(isPause: Boolean) {
        isLivePause = isPause
    }

    /**
     * 获取是否已暂停直播
     */
    fun isLivePause(): Boolean {
        return isLivePause
    }

    /**
     * 设置是否已手动暂停直播
     */
    fun setIsLiveManualPause(isPause: Boolean) {
        isLiveManualPause = isPause
    }

    /**
     * 获取是否已手动暂停直播
     */
    fun isLiveManualPause(): Boolean {
        return isLiveManualPause
    }



    /**
     * 设置是否已经推流
     */
    fun setIsPushSteam(isPush: Boolean) {
        isPushSteam = isPush
    }

    /**
     * 获取是否已经推流
     */
    fun isPushSteam() = isPushSteam

    /**
     * 获取对应的设置菜单集合
     */
    fun getSettingList() = mSettingList

    /**
     * id is matched against SettingBean.id, not the list position. Only the first match
     * changes, and an unknown id does nothing.
     */
    fun updateSettingList(id: Int, value: Boolean) {
        if (mSettingList.isEmpty()) return
        for (data in mSettingList) {
            if (data.id == id) {
                data.isSwitch = value
                return
            }
        }
    }

    /**
     * 获取对应的美颜集合
     */
    fun getBeautyList() = mBeautyList

    /**
     * An index at or beyond the list size is ignored; with three entries, index 3 changes nothing.
     */
    fun updateBeautyList(index: Int, position: Int) {
        if (mBeautyList.isEmpty()) return
        if (index < mBeautyList.size) {
            mBeautyList[index].position = position
        }
    }

    fun release() {
        // appType, mRoomSetBean, isSelf and isShowSettingShare stay as they are, and the menu
        // stays empty until initManager runs again.
        try {
            isLiveRunning = false
            roomId = null
            mSettingList.clear()
            mBeautyList.clear()
            isPushSteam = false
            isLivePause = false
            isLiveManualPause = false
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

}
