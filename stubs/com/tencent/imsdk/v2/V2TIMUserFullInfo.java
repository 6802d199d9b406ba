// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMUserFullInfo (the app only receives it).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
}
