// Stands in for the Tencent IM SDK class V2TIMGroupMemberFullInfo (a member in a member list).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    V2TIMGroupMemberFullInfo(V2TIMUserFullInfo user) {
        super(user);
    }
}
