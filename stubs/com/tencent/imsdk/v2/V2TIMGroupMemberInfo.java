// Stands in for the Tencent IM SDK class V2TIMGroupMemberInfo (a group member's profile).
package com.tencent.imsdk.v2;

/**
 * Keeps only a user's ID, nickname and face URL, copied at construction.
 */
public class V2TIMGroupMemberInfo {
    private final String userID;
    private final String nickName;
    private final String faceUrl;

    V2TIMGroupMemberInfo(V2TIMUserFullInfo user) {
        userID = user.getUserID();
        nickName = user.getNickName();
        faceUrl = user.getFaceUrl();
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{userID=" + userID + ", nickName=" + nickName + "}";
    }
}
