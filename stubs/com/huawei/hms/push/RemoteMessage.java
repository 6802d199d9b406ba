// Stand-in for Huawei HMS Core push (com.huawei.hms.push.RemoteMessage): a received push message.
package com.huawei.hms.push;

import java.util.Collections;
import java.util.Map;

public class RemoteMessage {
    private final String data;
    private final Map<String, String> dataMap;

    public RemoteMessage(String data, Map<String, String> dataMap) {
        this.data = data;
        this.dataMap = dataMap == null ? Collections.emptyMap() : dataMap;
    }

    public String getData() {
        return data;
    }

    public Map<String, String> getDataOfMap() {
        return dataMap;
    }

    /**
     * This stub gives null for the sender, recipient, message id and type and 0 for sent time and
     * TTL, unlike HMS, which fills them from the message.
     */
    public String getFrom() {
        return null;
    }

    public String getTo() {
        return null;
    }

    public String getMessageId() {
        return null;
    }

    public long getSentTime() {
        return 0;
    }

    public String getMessageType() {
        return null;
    }

    public int getTtl() {
        return 0;
    }
}
