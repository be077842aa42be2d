// Stands in for the Tencent IM SDK class V2TIMGroupManager (a client's view of group members and
// group info).
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * nextSeq is ignored and every member comes back at once, where the SDK returns the list a page at
 * a time.
 */
public class V2TIMGroupManager {
    private static final int FILTER_ALL = 0;
    private static final int FILTER_COMMON = 4;

    private final V2TIMManager client;

    V2TIMGroupManager(V2TIMManager client) {
        this.client = client;
    }

    public void getGroupOnlineMemberCount(String groupID, V2TIMValueCallback<Integer> callback) {
        try {
            synchronized (V2TIMManager.LOCK) {
                V2TIMManager.succeed(callback, client.group(groupID, false).members.size());
            }
        } catch (V2TIMManager.Failure f) {
            V2TIMManager.fail(callback, f);
        }
    }

    /** All members in one page; groups here have no owner or admins, so every member is common. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        try {
            synchronized (V2TIMManager.LOCK) {
                V2TIMManager.Group group = client.group(groupID, false);
                List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
                if (filter == FILTER_ALL || (filter & FILTER_COMMON) != 0) {
                    for (V2TIMManager member : group.members) list.add(new V2TIMGroupMemberFullInfo(member.profile()));
                }
                V2TIMManager.succeed(callback, new V2TIMGroupMemberInfoResult(list));
            }
        } catch (V2TIMManager.Failure f) {
            V2TIMManager.fail(callback, f);
        }
    }

    /** Stores the notification and the custom keys given (merged); members hear onGroupInfoChanged. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        // Any member may set the notification and any custom key here, whereas the SDK checks the
        // caller's role in the group and accepts only custom keys configured for the app.
        try {
            synchronized (V2TIMManager.LOCK) {
                if (info == null) throw new V2TIMManager.Failure(V2TIMManager.ERR_INVALID_PARAMETERS, "info is null");
                String groupID = info.getGroupID();
                V2TIMManager.Group group = client.group(groupID, true);
                List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
                if (info.getNotification() != null) {
                    group.notification = info.getNotification();
                    changes.add(new V2TIMGroupChangeInfo(
                            V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION, null, group.notification));
                }
                if (info.getCustomInfo() != null) {
                    for (Map.Entry<String, byte[]> entry : info.getCustomInfo().entrySet()) {
                        group.customInfo.put(entry.getKey(), entry.getValue().clone());
                        changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_CUSTOM,
                                entry.getKey(), new String(entry.getValue(), StandardCharsets.UTF_8)));
                    }
                }
                V2TIMManager.succeed(callback);
                if (!changes.isEmpty()) group.tell(l -> l.onGroupInfoChanged(groupID, new ArrayList<>(changes)));
            }
        } catch (V2TIMManager.Failure f) {
            V2TIMManager.fail(callback, f);
        }
    }

    /** The stored info of each existing group asked for (others are left out). */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        // The SDK gives a result, with a result code, for each ID asked for, including failed
        // ones, whereas this stub simply leaves unknown IDs out of the list.
        try {
            synchronized (V2TIMManager.LOCK) {
                client.requireLogin();
                if (groupIDList == null) {
                    throw new V2TIMManager.Failure(V2TIMManager.ERR_INVALID_PARAMETERS, "groupIDList is null");
                }
                List<V2TIMGroupInfoResult> results = new ArrayList<>();
                for (String groupID : groupIDList) {
                    V2TIMManager.Group group = V2TIMManager.groups.get(groupID);
                    if (group == null) continue;
                    V2TIMGroupInfo info = new V2TIMGroupInfo();
                    info.setGroupID(groupID);
                    info.setNotification(group.notification);
                    Map<String, byte[]> customInfo = new LinkedHashMap<>();
                    for (Map.Entry<String, byte[]> entry : group.customInfo.entrySet()) {
                        customInfo.put(entry.getKey(), entry.getValue().clone());
                    }
                    info.setCustomInfo(customInfo);
                    results.add(new V2TIMGroupInfoResult(info));
                }
                V2TIMManager.succeed(callback, results);
            }
        } catch (V2TIMManager.Failure f) {
            V2TIMManager.fail(callback, f);
        }
    }
}
