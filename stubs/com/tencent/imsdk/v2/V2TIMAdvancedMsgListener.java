// Stands in for the Tencent IM SDK class V2TIMAdvancedMsgListener (messages received by a client).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
