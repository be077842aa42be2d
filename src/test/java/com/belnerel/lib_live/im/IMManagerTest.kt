/*
 * Exercises IMManager against a scriptable IM SDK: init and connection callbacks, logins with
 * retries and sig refetches from a backend, joining and quitting the room group, turning group
 * events into typed IMMessageBeans, sending, and group queries. IMManager keeps its state in
 * static fields, so clear() resets its callbacks, selfInfo and loginRetryCount after each test.
 * guest() creates a second client in the room's group to act as another member. record() wraps the
 * screen's message callback, capturing every bean while still passing it to the screen. Most steps
 * idle the main looper before asserting so that posted callbacks have run.
 */
package com.belnerel.lib_live.im

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belnerel.lib_core.util.BaseConfig
import com.belnerel.lib_core.util.UserInfoUtil
import com.belnerel.lib_live.ExampleRule
import com.belnerel.lib_live.awaitMain
import com.belnerel.lib_live.bean.GroupMutedAccountReq
import com.belnerel.lib_live.common.LiveManager
import com.belnerel.lib_live.example.ExampleSettings
import com.belnerel.lib_live.im.bean.IMExtInfo
import com.belnerel.lib_live.im.bean.IMGroupMemberBean
import com.belnerel.lib_live.im.bean.IMMessageBean
import com.belnerel.lib_live.im.interfaces.IMCommonCallback
import com.belnerel.lib_live.im.interfaces.IMLoginCallback
import com.belnerel.lib_live.im.interfaces.IMReceiveMsgCallback
import com.belnerel.lib_live.im.interfaces.IMSDKCallback
import com.belnerel.lib_live.widget.TJMessagePanelView
import com.belnerel.lib_live.widget.watch.WatchLiveFinishView
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class IMManagerTest {
    @get:Rule
    val example = ExampleRule()

    /**
     * Every bean handed on through the wrapping callback set up by record() or by the last test,
     * in arrival order.
     */
    private val received = mutableListOf<IMMessageBean>()

    @After
    fun clear() {
        IMManager.mIMSDKCallback = null
        IMManager.mIMReceiveMsgCallback = null
        IMManager.selfInfo = null
        IMManager.loginRetryCount = 0
    }

    private fun idle() = shadowOf(getMainLooper()).idle()

    /** Records what IMManager hands on, and passes it to the screen's own callback. */
    private fun record() {
        // The screen's own callback is captured before it is replaced, so record() must be called
        // after the screen is built.
        val screen = IMManager.mIMReceiveMsgCallback
        IMManager.mIMReceiveMsgCallback = object : IMReceiveMsgCallback<IMMessageBean> {
            override fun onReceiveMessage(model: IMMessageBean?) {
                received += model!!
                screen?.onReceiveMessage(model)
            }
        }
    }

    /** Another user's client, in the room's group. */
    private fun guest(id: String = "guest01", nick: String = "Guest", groupId: String? = IMManager.mGroupId) =
        V2TIMManager.createClient(id, nick, "https://img.live.invalid/user/$id.png").also {
            it.joinGroup(groupId, "", null)
            idle()
        }

    /**
     * Success data and "failed <code>" both go into one shared list, so a single list records each
     * call's outcome in order.
     */
    private fun <T> callback(into: MutableList<Any?>) = object : IMCommonCallback<T>() {
        override fun onSuccess(data: T?) { into += data }
        override fun onFailed(code: Int, msg: String?) { into += "failed $code" }
    }

    /** The texts of the rows the chat list shows, once laid out. */
    private fun chatRows(chat: View): List<String> {
        // Idling for 100 ms lets the chat list lay out its rows; the text of each row is taken
        // from its first TextView.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        val list = find(chat) { it is TJMessagePanelView } as ViewGroup
        return (0 until list.childCount).map { (find(list.getChildAt(it)) { v -> v is TextView } as TextView).text.toString() }
    }

    /**
     * A depth-first, pre-order search that returns the first match, checking the view itself
     * before its children.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    // 1. init and connection state, kick-off
    @Test
    fun initConnectsAndSigningInElsewhereKicksTheScreenOff() {
        val heard = mutableListOf<String>()
        IMManager.mIMSDKCallback = object : IMSDKCallback() {
            override fun onConnecting() { heard += "connecting" }
            override fun onConnectSuccess() { heard += "connected" }
            override fun onKickedOffline() { heard += "kicked" }
        }
        val screen = example.viewer()
        // Building the viewer initialises and logs in, and IMManager reports connecting and then
        // connected.
        assertEquals(listOf("connecting", "connected"), heard)

        // A second client signing in with the viewer's own user id kicks this one offline.
        V2TIMManager.createClient(ExampleSettings.viewerUserId, "Viewer", "") // the viewer on another phone
        idle()
        assertEquals("kicked", heard.last())
        assertEquals("账号已在其他设备登录", ShadowToast.getTextOfLatestToast()) // LiveEvent(16) reached the screen
        assertTrue(screen.isFinishing)

        // After unInitIM a login must fail with 6013 rather than succeed.
        IMManager.unInitIM()
        val failed = mutableListOf<Int>()
        IMManager.loginIM("viewer01", "viewer01-sig", object : IMLoginCallback<String>() {
            override fun onFailed(code: Int, msg: String?) { failed += code }
        })
        idle()
        assertEquals(listOf(6013), failed) // the SDK is shut down
    }

    // 2. login with an expired sig: a new account and sig from the backend
    @Test
    fun expiredSigFetchesANewAccountFromTheBackendAndSignsIn() {
        // A sig for viewer01 that the example treats as expired, so the login must fetch a new
        // account and sig.
        val expired = Base64.getEncoder().encodeToString("viewer01:1600000000".toByteArray())
        System.setProperty("example.viewer.userSig", expired)
        try {
            example.viewer()
            // Waits until the signed-in id starts with user_, the prefix of the account the
            // backend hands out.
            awaitMain { IMManager.selfInfo?.userID?.startsWith("user_") == true }
        } finally {
            // The property is cleared in finally so that later tests sign in with the normal sig.
            System.clearProperty("example.viewer.userSig")
        }
        val account = UserInfoUtil.get()!!.userAccount
        assertEquals(account, IMManager.selfInfo!!.userID)
        assertEquals("Viewer", IMManager.selfInfo!!.nickName)
        // A login that ends in success leaves the retry count at 0.
        assertEquals(0, IMManager.loginRetryCount)
        val members = mutableListOf<Any?>()
        IMManager.getGroupMemberList(0, callback(members))
        idle()
        // getGroupMemberList returns a map keyed by user id, so the new account appearing as a key
        // shows that it joined the room.
        assertTrue((members[0] as Map<*, *>).containsKey(account)) // and joined the room
    }

    @Test
    fun anchorWithAnExpiredSigGetsItsRoomsAccountByTheSavedHostsMobile() {
        System.setProperty("example.appType", "1") // the sig request sends the saved user's mobile
        System.setProperty("example.anchor.userSig", Base64.getEncoder().encodeToString("Open_Admin_anchor02:1600000000".toByteArray()))
        try {
            example.anchor()
            awaitMain { IMManager.selfInfo != null }
        } finally {
            System.clearProperty("example.appType")
            System.clearProperty("example.anchor.userSig")
            // APP_TYPE is put back to 0 as well, so later tests do not run as app type 1.
            BaseConfig.APP_TYPE = 0
        }
        // The account kept and signed in is the one named in the refused sig, not a new one like
        // the viewer's.
        assertEquals("Open_Admin_anchor02" to "Open_Admin_anchor02", UserInfoUtil.get()!!.userAccount to IMManager.selfInfo!!.userID)
    }

    // 3. join and quit the room group
    @Test
    fun viewerJoinsAndQuitsTheRoomGroup() {
        val events = mutableListOf<String>()
        V2TIMManager.createClient("guest01", "Guest", "").apply {
            joinGroup("@TGS#live10001", "", null)
            setGroupListener(object : V2TIMGroupListener() {
                override fun onMemberEnter(groupID: String, memberList: List<V2TIMGroupMemberInfo>) { events += "enter ${memberList[0].userID}" }
                override fun onMemberLeave(groupID: String, member: V2TIMGroupMemberInfo) { events += "leave ${member.userID}" }
            })
        }
        example.viewer()
        // The guest's listener sees the viewer join when the screen is built.
        assertEquals(listOf("enter viewer01"), events)

        val quit = mutableListOf<Any?>()
        IMManager.quitGroup(callback(quit))
        idle()
        // The quit callback succeeds with null data, and the guest hears the matching leave after
        // the enter.
        assertEquals(listOf(null, "enter viewer01", "leave viewer01"), quit + events)
    }

    // 4. receive and classify
    @Test
    fun membersMessagesArriveClassifiedAndShowOnTheViewerScreen() {
        val screen = example.viewer()
        record()
        val guest = guest()
        // A text, a LIKE custom message, a notice change and a room_data change are sent in that
        // order, followed by a quit and a dismiss.
        guest.sendGroupTextMessage("Hello there", IMManager.mGroupId, 0, null)
        guest.sendGroupCustomMessage("""{"type":"LIKE","userId":"someone","extInfo":{"type":"SMILE","number":1}}""".toByteArray(), IMManager.mGroupId, 0, null)
        guest.groupManager().setGroupInfo(V2TIMGroupInfo().apply { groupID = IMManager.mGroupId; notification = "Tasting at eight" }, null)
        guest.groupManager().setGroupInfo(V2TIMGroupInfo().apply {
            groupID = IMManager.mGroupId
            customInfo = mapOf("room_data" to """{"hotNum":12,"likeCount":3,"viewCount":40}""".toByteArray())
        }, null)
        idle()
        guest.quitGroup(IMManager.mGroupId, null)
        guest.dismissGroup(IMManager.mGroupId, null)
        idle()

        // The guest joining gives COME, the quit gives Leave and the dismiss gives LIVE_FINISH;
        // the messages and the two group changes fill the middle in send order.
        assertEquals(listOf("COME", "CHAT", "LIKE", "NOTICE", "ROOM_DATA", "Leave", "LIVE_FINISH"), received.map { it.type })
        with(received[1]) { assertEquals(listOf("guest01", "Guest", "https://img.live.invalid/user/guest01.png", "Hello there"), listOf(userId, nickName, userIcon, content)) }
        // The LIKE bean takes its userId from the envelope's sender, guest01, not from the userId
        // in the JSON body.
        assertEquals("guest01" to 1, received[2].userId to received[2].extInfo!!.number) // the envelope's sender
        assertEquals("Tasting at eight", received[3].content)
        assertEquals("""{"hotNum":12,"likeCount":3,"viewCount":40}""", received[4].content)
        // Only the CHAT message becomes a chat row, shown as the nickname, two spaces and the
        // text.
        assertEquals(listOf("Guest  Hello there"), chatRows(screen.chatPanel))
        // The dismissed group switches the viewer screen to its finish view.
        assertTrue(screen.statusView is WatchLiveFinishView)
    }

    // 5. send
    @Test
    fun sendDeliversToTheOtherMembersAndEchoes() {
        example.viewer()
        val got = mutableListOf<String>()
        guest().messageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                got += "${msg.sender}: " + (msg.textElem?.text ?: String(msg.customElem.data))
            }
        })
        val echoes = mutableListOf<Any?>()
        IMManager.sendGroupMsg("Lovely tea", callback(echoes))
        val like = IMMessageBean().apply { type = "LIKE"; extInfo = IMExtInfo().apply { number = 1 } }
        IMManager.sendCustomMessage(like, callback(echoes))
        // An empty text and a null bean are expected to send nothing and return nothing, which is
        // why the counts below are 2 and not 4.
        IMManager.sendGroupMsg("", callback(echoes))
        IMManager.sendCustomMessage(null, callback(echoes))
        idle()

        assertEquals(2, got.size)
        assertEquals("viewer01: Lovely tea", got[0])
        assertTrue(got[1], got[1].startsWith("viewer01: {\"type\":\"LIKE\""))
        assertEquals(2, echoes.size)
        with(echoes[0] as IMMessageBean) { assertEquals(listOf("CHAT", "viewer01", "Viewer", "Lovely tea"), listOf(type, userId, nickName, content)) }
        // sendCustomMessage returns the same bean it was given, filled in with the sender's id and
        // nickname.
        assertSame(like, echoes[1])
        assertEquals("viewer01" to "Viewer", like.userId to like.nickName)
    }

    // 6. group data
    @Test
    fun groupInfoCountsMembersProfilesAndHistory() {
        example.anchor()
        val changes = mutableListOf<String>()
        val guest = guest()
        guest.setGroupListener(object : V2TIMGroupListener() {
            override fun onGroupInfoChanged(groupID: String, changeInfos: List<V2TIMGroupChangeInfo>) { changes += changeInfos.map { "${it.key}=${it.value}" } }
        })
        guest.groupManager().setGroupInfo(V2TIMGroupInfo().apply { groupID = IMManager.mGroupId; notification = "Kiln opens at nine" }, null)
        val results = mutableListOf<Any?>()
        LiveManager.setCamera(true, object : V2TIMCallback {
            override fun onSuccess() { results += "camera stored" }
            override fun onError(code: Int, desc: String) { results += "failed $code" }
        })
        IMManager.sendGroupMsg("First bowl", null)
        IMManager.sendGroupMsg("Second bowl", null)
        idle()
        val roomSet = """{"isRearCamera":true,"isCloseVoice":false,"isOpenMirror":false}"""
        // The notice change arrives with a null key, and setCamera's room_set comes as one JSON
        // string holding all three flags.
        assertEquals(listOf("null=Kiln opens at nine", "room_set=$roomSet"), changes)

        // Runs one IMManager call, idles, and requires exactly one callback result; single() fails
        // when there are none or more than one.
        fun <T> ask(call: (IMCommonCallback<T>) -> Unit): Any? = mutableListOf<Any?>().also { call(callback(it)); idle() }.single()
        assertEquals("camera stored", results.single())
        assertEquals(mapOf("notification" to "Kiln opens at nine", "room_set" to roomSet), ask(IMManager::getGroupsInfo))
        // Three members are online, matching the three members listed below.
        assertEquals(3, ask(IMManager::getGroupOnlineCount))
        val members = ask<LinkedHashMap<String, IMGroupMemberBean>> { IMManager.getGroupMemberList(0, it) } as Map<*, *>
        // Members come back in the order Open_Admin, the anchor, then the guest.
        assertEquals(listOf("Open_Admin", ExampleSettings.anchorUserId, "guest01"), members.keys.toList())
        assertEquals("Guest", (members["guest01"] as IMGroupMemberBean).nickName)
        val profiles = ask<MutableList<GroupMutedAccountReq.BlackData>> { IMManager.getUsersInfo(listOf("guest01", ExampleSettings.anchorUserId), it) } as List<*>
        assertEquals(listOf("guest01/Guest", "${ExampleSettings.anchorUserId}/Anchor"), profiles.map { it as GroupMutedAccountReq.BlackData }.map { "${it.Member_Account}/${it.nikName}" })
        val profile = ask<GroupMutedAccountReq.BlackData> { IMManager.getUserInfo("guest01", it) } as GroupMutedAccountReq.BlackData
        assertEquals("https://img.live.invalid/user/guest01.png", profile.headerIcon)
        val history = (ask(IMManager::getGroupHistoryMessageList) as List<*>).map { it as IMMessageBean }
        // History comes back newest first, so the second message sent is listed first.
        assertEquals(listOf("Second bowl", "First bowl"), history.map { it.content })
        assertEquals(listOf("CHAT", ExampleSettings.anchorUserId, "Anchor"), history[0].let { listOf(it.type, it.userId, it.nickName) })
    }

    // rules: the retry count and its reset; empty credentials; logout only when logged in
    @Test
    fun failedLoginRetriesTwiceThenFailsAndTheCountResets() {
        val heard = mutableListOf<String>()
        val login = object : IMLoginCallback<String>() {
            override fun onSuccess(data: String?) { heard += "ok" }
            override fun onFailed(code: Int, msg: String?) { heard += "failed $code" }
            override fun onStartRetry(retryCount: Int) { heard += "retry $retryCount" }
        }
        // The SDK is not initialised in this test and retries are on, so two retries run before
        // the failure, and the count then goes back to 0.
        IMManager.loginIM("viewer01", "viewer01-sig", login, true) // SDK not started: 6013
        idle()
        assertEquals(listOf("retry 1", "retry 2", "failed 6013"), heard)
        assertEquals(0, IMManager.loginRetryCount)
        IMManager.loginIM("viewer01", "viewer01-sig", login, false)
        IMManager.loginIM("", "viewer01-sig", login, true)
        IMManager.loginIM("viewer01", "", login, true)
        idle()
        // Three calls add a single failure: with retries off the login fails once, and the calls
        // with an empty id or an empty sig report nothing.
        assertEquals(listOf("retry 1", "retry 2", "failed 6013", "failed 6013"), heard)

        IMManager.initIM(RuntimeEnvironment.getApplication(), ExampleSettings.imAppId, 0)
        // A count preset to 1 must go back to 0 once a login succeeds.
        IMManager.loginRetryCount = 1
        IMManager.loginIM("viewer01", "viewer01-sig", login, false)
        idle()
        assertEquals("ok", heard.last())
        assertEquals(0, IMManager.loginRetryCount)
        assertEquals("viewer01" to "Viewer", IMManager.selfInfo!!.userID to IMManager.selfInfo!!.nickName)

        IMManager.loginRetryCount = 1
        IMManager.logoutIM()
        idle()
        // Status 3 is the SDK's logged-out state, and logging out resets the retry count.
        assertEquals(3, V2TIMManager.getInstance().loginStatus)
        assertEquals(0, IMManager.loginRetryCount)
        IMManager.loginRetryCount = 1
        IMManager.logoutIM() // logged out: nothing to do
        idle()
        // The count stays at 1, showing that logoutIM does nothing when the client is already
        // logged out.
        assertEquals(1, IMManager.loginRetryCount)
    }

    // rules: a fetched sig the service refuses again is fetched twice at most, then the login fails
    @Test
    fun aFetchedSigThatIsRefusedAgainEndsTheLoginAfterTwoFetches() {
        val expired = Base64.getEncoder().encodeToString("viewer01:1600000000".toByteArray())
        val fetches = mutableListOf<String>()
        // The server counts each request path so the test can tell how many sig fetches were made.
        val backend = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { // answers every sig request with an expired sig
            createContext("/") { exchange ->
                fetches += exchange.requestURI.path
                val reply = """{"code":"200","data":{"userAccount":"viewer01","userSign":"$expired"}}""".toByteArray()
                exchange.sendResponseHeaders(200, reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            start()
        }
        // Points IMManager's backend calls at the local server.
        BaseConfig.LIVE_HOST = "http://127.0.0.1:${backend.address.port}"
        val heard = mutableListOf<String>()
        try {
            IMManager.initIM(RuntimeEnvironment.getApplication(), ExampleSettings.imAppId, 0)
            IMManager.loginIM("viewer01", expired, object : IMLoginCallback<String>() {
                override fun onFailed(code: Int, msg: String?) { heard += "failed $code" }
            })
            awaitMain { heard.isNotEmpty() }
        } finally {
            backend.stop(0)
        }
        // Every fetched sig is refused again, so the login ends with 70001 after two fetches, and
        // the retry count is left at 0.
        assertEquals(listOf("failed 70001"), heard)
        assertEquals(2, fetches.size)
        assertEquals(0, IMManager.loginRetryCount)
    }

    // rules: a viewer sees a private message only when @-ed; the anchor sees all
    @Test
    fun privateMessagesReachTheAnchorAndOnlyTheViewerTheyAt() {
        fun V2TIMManager.sendPrivate(text: String, to: String, nick: String) = sendGroupTextAtMessage(
            text, listOf(to), """{"isPrivate":true,"userId":"$to","nickName":"$nick"}""", IMManager.mGroupId, null)

        val viewer = example.viewer()
        record()
        guest().apply {
            sendPrivate("Just for you", "viewer01", "Viewer")
            sendPrivate("For someone else", "viewer02", "Other")
            sendGroupTextAtMessage("Hello all", null, null, IMManager.mGroupId, null)
        }
        idle()
        // The viewer sees the private message addressed to it and the public one, but not the
        // message meant for viewer02.
        assertEquals(listOf("Guest  Just for you", "Guest  Hello all"), chatRows(viewer.chatPanel))
        guest().sendGroupCustomMessage("""{"type":"LIKE"}""".toByteArray(), IMManager.mGroupId, 0, null)
        val history = mutableListOf<Any?>().also { IMManager.getGroupHistoryMessageList(callback(it)); idle() }.single() as List<*>
        // History leaves out the LIKE and the private text meant for someone else, and lists
        // newest first.
        assertEquals(listOf("Hello all", "Just for you"), history.map { (it as IMMessageBean).content }) // no LIKE, nor another's private text
        val chat = received.filter { it.type == "CHAT" }
        // isPrivate is true only for the message addressed to viewer01, and its atUserBean names
        // that viewer.
        assertEquals(listOf(true, false), chat.map { it.isPrivate })
        assertEquals("viewer01" to "Viewer", chat[0].atUserBean!!.let { it.id to it.nickName })

        val anchor = example.anchor()
        guest("guest02", "Guest Two").sendPrivate("For someone else", "viewer02", "Other")
        idle()
        // The anchor's chat shows the private text meant for viewer02, since the anchor sees every
        // private message.
        assertEquals(listOf("Guest Two  For someone else"), chatRows(anchor.chatPanel))
    }

    // rules: entries arrive as COME, but not the anchor's own nor Open_Admin ids; a viewer's own does
    @Test
    fun comeLeavesOutTheAnchorsOwnEntryAndAdminIds() {
        // Records without a screen, so only IMManager's own filtering decides what arrives.
        IMManager.mIMReceiveMsgCallback = object : IMReceiveMsgCallback<IMMessageBean> {
            override fun onReceiveMessage(model: IMMessageBean?) { received += model!! }
        }
        IMManager.initIM(RuntimeEnvironment.getApplication(), ExampleSettings.imAppId, 0)
        // The group id is set by hand before logging in, because no screen sets it in this test.
        IMManager.mGroupId = "@TGS#live10002"
        IMManager.loginIM("host01", "host01-sig", object : IMLoginCallback<String>() {
            override fun onSuccess(data: String?) { IMManager.joinGroup(IMManager.LIVE_ANCHOR, null) }
        })
        idle()
        guest()
        guest("Open_Admin_helper", "Helper")
        IMManager.loginIM("viewer01", "viewer01-sig", object : IMLoginCallback<String>() {
            override fun onSuccess(data: String?) { IMManager.joinGroup(IMManager.LIVE_WATCH, null) }
        })
        idle()
        // The anchor host01 gets COME for guest01 but none for itself or for Open_Admin_helper;
        // after switching to viewer01, the viewer's own entry does arrive as COME.
        assertEquals(listOf("guest01", "viewer01"), received.filter { it.type == "COME" }.map { it.userId })
        assertEquals("Viewer", received.last { it.type == "COME" }.nickName)
    }
}
