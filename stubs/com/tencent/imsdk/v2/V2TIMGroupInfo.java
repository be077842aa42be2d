// Stands in for the Tencent IM SDK class V2TIMGroupInfo (a group's info, to set or as read).
package com.tencent.imsdk.v2;

import java.util.Map;

public class V2TIMGroupInfo {
    private String groupID;
    private String notification;
    private Map<String, byte[]> customInfo;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(Map<String, byte[]> customInfo) {
        this.customInfo = customInfo;
    }
}
