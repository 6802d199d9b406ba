// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMGroupMemberInfo (the app only receives it).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
}
