// Stands in for the Tencent IM SDK class V2TIMMessageManager (a client's message listeners and
// group history).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    private final V2TIMManager client;
    final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>(); // under V2TIMManager.LOCK

    V2TIMMessageManager(V2TIMManager client) {
        this.client = client;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (V2TIMManager.LOCK) {
            if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (V2TIMManager.LOCK) {
            listeners.remove(listener);
        }
    }

    /** Newest first, at most count, all older than lastMsg when one is given. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        try {
            synchronized (V2TIMManager.LOCK) {
                List<V2TIMMessage> history = client.group(groupID, false).history;
                int end = lastMsg == null ? history.size() : Math.max(history.indexOf(lastMsg), 0);
                List<V2TIMMessage> list = new ArrayList<>();
                for (int i = end - 1; i >= 0 && list.size() < count; i--) list.add(history.get(i));
                V2TIMManager.succeed(callback, list);
            }
        } catch (V2TIMManager.Failure f) {
            V2TIMManager.fail(callback, f);
        }
    }
}
