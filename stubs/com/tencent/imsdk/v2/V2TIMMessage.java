// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMMessage: a received C2C message (sender + cloudCustomData).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String userID;
    private final String cloudCustomData;
    private final long timestamp;

    V2TIMMessage(String userID, String cloudCustomData, long timestamp) {
        this.userID = userID;
        this.cloudCustomData = cloudCustomData;
        this.timestamp = timestamp;
    }

    /** The sender of a C2C message. */
    public String getUserID() {
        return userID;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }
}
