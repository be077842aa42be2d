// Stands in for the Tencent IM SDK class V2TIMManager: a client of one IM service kept inside this
// process. getInstance() is the app's own client; createClient() makes clients for other users.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class V2TIMManager {
    private static final int STATUS_LOGINED = 1;
    private static final int STATUS_LOGOUT = 3;
    // error codes of the SDK
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;

    // The service's state, shared by all clients and changed only under LOCK.
    static final Object LOCK = new Object();
    static final Map<String, Group> groups = new HashMap<>();
    private static final List<V2TIMManager> clients = new ArrayList<>();
    private static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private static V2TIMManager instance;

    private boolean initialized;
    private String userID; // null while logged out
    private V2TIMSDKListener sdkListener;
    private V2TIMGroupListener groupListener;
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);

    private V2TIMManager() {
        clients.add(this);
    }

    public static V2TIMManager getInstance() {
        synchronized (LOCK) {
            if (instance == null) instance = new V2TIMManager();
            return instance;
        }
    }

    public static V2TIMMessageManager getMessageManager() {
        return getInstance().messageManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return getInstance().groupManager;
    }

    /** This client's message manager (getMessageManager() is the app's own client's). */
    public V2TIMMessageManager messageManager() {
        return messageManager;
    }

    /** This client's group manager (getGroupManager() is the app's own client's). */
    public V2TIMGroupManager groupManager() {
        return groupManager;
    }

    /** A further client standing for another user, initialised and logged in as that user. */
    public static V2TIMManager createClient(String userID, String nickName, String faceUrl) {
        synchronized (LOCK) {
            putUserProfile(userID, nickName, faceUrl);
            V2TIMManager client = new V2TIMManager();
            client.initialized = true;
            client.loginLocked(userID);
            return client;
        }
    }

    /** Sets the profile of userID, used by every client logging in as that user. */
    public static void putUserProfile(String userID, String nickName, String faceUrl) {
        synchronized (LOCK) {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo(userID, nickName, faceUrl);
            profiles.put(userID, info);
            for (V2TIMManager client : clients) {
                V2TIMSDKListener listener = client.sdkListener;
                if (listener != null && userID.equals(client.userID)) post(() -> listener.onSelfInfoUpdated(info));
            }
        }
    }

    /** Drops every client, group, profile and listener; the next getInstance() makes a new client. */
    public static void reset() {
        synchronized (LOCK) {
            for (V2TIMManager client : clients) {
                client.initialized = false;
                client.userID = null;
                client.sdkListener = null;
                client.groupListener = null;
                client.messageManager.listeners.clear();
            }
            clients.clear();
            groups.clear();
            profiles.clear();
            instance = null;
        }
    }

    public void initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        synchronized (LOCK) {
            initialized = true;
            sdkListener = listener;
            if (listener != null) {
                post(listener::onConnecting);
                post(listener::onConnectSuccess);
            }
        }
    }

    public void unInitSDK() {
        synchronized (LOCK) {
            logoutLocked();
            initialized = false;
            sdkListener = null;
        }
    }

    public int getLoginStatus() {
        synchronized (LOCK) {
            return userID != null ? STATUS_LOGINED : STATUS_LOGOUT;
        }
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        try {
            synchronized (LOCK) {
                if (!initialized) throw new Failure(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                    throw new Failure(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                }
                loginLocked(userID);
                succeed(callback);
            }
        } catch (Failure f) {
            fail(callback, f);
        }
    }

    public void logout(V2TIMCallback callback) {
        try {
            synchronized (LOCK) {
                if (!initialized) throw new Failure(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                logoutLocked();
                succeed(callback);
            }
        } catch (Failure f) {
            fail(callback, f);
        }
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        try {
            synchronized (LOCK) {
                requireLogin();
                if (userIDList == null) throw new Failure(ERR_INVALID_PARAMETERS, "userIDList is null");
                List<V2TIMUserFullInfo> list = new ArrayList<>();
                for (String id : userIDList) list.add(profileOf(id));
                succeed(callback, list);
            }
        } catch (Failure f) {
            fail(callback, f);
        }
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        synchronized (LOCK) {
            groupListener = listener;
        }
    }

    /** Joins (and so creates) the group; every member, the joiner too, hears onMemberEnter. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        try {
            synchronized (LOCK) {
                requireLogin();
                if (TextUtils.isEmpty(groupID)) throw new Failure(ERR_INVALID_PARAMETERS, "groupID is empty");
                Group group = groups.computeIfAbsent(groupID, id -> new Group());
                succeed(callback);
                if (group.members.add(this)) {
                    V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo(profile());
                    group.tell(l -> l.onMemberEnter(groupID, new ArrayList<>(Collections.singletonList(member))));
                }
            }
        } catch (Failure f) {
            fail(callback, f);
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        try {
            synchronized (LOCK) {
                Group group = group(groupID, true);
                group.members.remove(this);
                succeed(callback);
                V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo(profile());
                group.tell(l -> l.onMemberLeave(groupID, member));
            }
        } catch (Failure f) {
            fail(callback, f);
        }
    }

    /** Ends the group (its info and history too); every member hears onGroupDismissed. */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        try {
            synchronized (LOCK) {
                Group group = group(groupID, false);
                groups.remove(groupID);
                succeed(callback);
                V2TIMGroupMemberInfo opUser = new V2TIMGroupMemberInfo(profile());
                group.tell(l -> l.onGroupDismissed(groupID, opUser));
            }
        } catch (Failure f) {
            fail(callback, f);
        }
    }

    // The priority is not used: every message is delivered.
    public void sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        send(groupID, text, null, null, null, callback);
    }

    public void sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        send(groupID, null, customData != null ? customData.clone() : null, null, null, callback);
    }

    /**
     * For other clients: a group text message @-ing atUserList with cloudCustomData, as the SDK's
     * createTextAtMessage + setCloudCustomData + sendMessage send it.
     */
    public void sendGroupTextAtMessage(String text, List<String> atUserList, String cloudCustomData, String groupID,
                                       V2TIMValueCallback<V2TIMMessage> callback) {
        send(groupID, text, null, cloudCustomData, atUserList != null ? new ArrayList<>(atUserList) : null, callback);
    }

    /** Keeps the message in the group's history and delivers it to every other member. */
    private void send(String groupID, String text, byte[] data, String cloudCustomData, List<String> atUserList,
                      V2TIMValueCallback<V2TIMMessage> callback) {
        try {
            synchronized (LOCK) {
                Group group = group(groupID, true);
                if (text == null && data == null) throw new Failure(ERR_INVALID_PARAMETERS, "message is empty");
                V2TIMMessage message = new V2TIMMessage(profile(), groupID, text, data, cloudCustomData, atUserList);
                group.history.add(message);
                succeed(callback, message);
                for (V2TIMManager member : group.members) {
                    if (member == this) continue;
                    for (V2TIMAdvancedMsgListener listener : member.messageManager.listeners) {
                        post(() -> listener.onRecvNewMessage(message));
                    }
                }
            }
        } catch (Failure f) {
            fail(callback, f);
        }
    }

    // ---- helpers; the ones below run under LOCK ----

    private void loginLocked(String id) {
        if (id.equals(userID)) return;
        logoutLocked();
        for (V2TIMManager other : clients) {
            if (other != this && id.equals(other.userID)) { // the same user elsewhere is kicked off
                other.logoutLocked();
                V2TIMSDKListener listener = other.sdkListener;
                if (listener != null) post(listener::onKickedOffline);
            }
        }
        profiles.putIfAbsent(id, new V2TIMUserFullInfo(id, "", ""));
        userID = id;
    }

    /** Logs out, leaving every group (the other members hear onMemberLeave). */
    private void logoutLocked() {
        if (userID == null) return;
        V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo(profile());
        for (Map.Entry<String, Group> entry : groups.entrySet()) {
            String groupID = entry.getKey();
            if (entry.getValue().members.remove(this)) entry.getValue().tell(l -> l.onMemberLeave(groupID, member));
        }
        userID = null;
    }

    void requireLogin() {
        if (!initialized) throw new Failure(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
        if (userID == null) throw new Failure(ERR_SDK_NOT_LOGGED_IN, "not logged in");
    }

    /** The existing group groupID, for a logged-in client that must be a member if asMember. */
    Group group(String groupID, boolean asMember) {
        requireLogin();
        if (TextUtils.isEmpty(groupID)) throw new Failure(ERR_INVALID_PARAMETERS, "groupID is empty");
        Group group = groups.get(groupID);
        if (group == null) throw new Failure(ERR_GROUP_NOT_FOUND, "group " + groupID + " does not exist");
        if (asMember && !group.members.contains(this)) {
            throw new Failure(ERR_NOT_GROUP_MEMBER, "not a member of group " + groupID);
        }
        return group;
    }

    /** The logged-in user's profile. */
    V2TIMUserFullInfo profile() {
        return profileOf(userID);
    }

    private static V2TIMUserFullInfo profileOf(String id) {
        V2TIMUserFullInfo info = profiles.get(id);
        return info != null ? info : new V2TIMUserFullInfo(id, "", "");
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) post(callback::onSuccess);
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }

    static void fail(V2TIMCallback callback, Failure f) {
        if (callback != null) post(() -> callback.onError(f.code, f.getMessage()));
    }

    static void fail(V2TIMValueCallback<?> callback, Failure f) {
        if (callback != null) post(() -> callback.onError(f.code, f.getMessage()));
    }

    /** A refused operation: its SDK error code and description. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String desc) {
            super(desc, null, false, false);
            this.code = code;
        }
    }

    static final class Group {
        final Set<V2TIMManager> members = new LinkedHashSet<>();
        final List<V2TIMMessage> history = new ArrayList<>();
        final Map<String, byte[]> customInfo = new LinkedHashMap<>();
        String notification;

        /** Posts an event to every member's group listener. */
        void tell(Consumer<V2TIMGroupListener> event) {
            for (V2TIMManager member : members) {
                V2TIMGroupListener listener = member.groupListener;
                if (listener != null) post(() -> event.accept(listener));
            }
        }
    }
}
