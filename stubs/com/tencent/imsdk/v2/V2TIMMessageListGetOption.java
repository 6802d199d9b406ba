// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMMessageListGetOption (a history page request).
package com.tencent.imsdk.v2;

/**
 * Carries user, page size, anchor message and fetch type for one history page.
 */
public class V2TIMMessageListGetOption {
    private String userID;
    private int count;
    private V2TIMMessage lastMsg;
    private int getType;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public V2TIMMessage getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(V2TIMMessage lastMsg) {
        this.lastMsg = lastMsg;
    }

    public int getGetType() {
        return getType;
    }

    public void setGetType(int getType) {
        this.getType = getType;
    }
}
