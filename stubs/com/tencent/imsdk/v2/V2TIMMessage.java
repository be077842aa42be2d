// Stands in for the Tencent IM SDK class V2TIMMessage (a group message as sent, received and kept).
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;

/**
 * Holds one group message, fixed at construction. Non-null text makes it a text message, otherwise
 * a custom one. Sender ID, nickname and face URL are read from the sender's profile. A null
 * at-list becomes empty.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final V2TIMUserFullInfo sender;
    private final String groupID;
    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private final String cloudCustomData;
    private final List<String> groupAtUserList;

    V2TIMMessage(V2TIMUserFullInfo sender, String groupID, String text, byte[] data, String cloudCustomData,
                 List<String> groupAtUserList) {
        this.sender = sender;
        this.groupID = groupID;
        elemType = text != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
        textElem = text != null ? new V2TIMTextElem(text) : null;
        customElem = data != null ? new V2TIMCustomElem(data) : null;
        this.cloudCustomData = cloudCustomData;
        this.groupAtUserList = groupAtUserList != null ? groupAtUserList : Collections.emptyList();
    }

    public String getSender() {
        return sender.getUserID();
    }

    public String getNickName() {
        return sender.getNickName();
    }

    public String getFaceUrl() {
        return sender.getFaceUrl();
    }

    public String getGroupID() {
        return groupID;
    }

    // As in the SDK, userID names the peer of a one-to-one chat: null for a group message.
    public String getUserID() {
        return null;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{sender=" + getSender() + ", groupID=" + groupID + ", elemType=" + elemType + "}";
    }
}
