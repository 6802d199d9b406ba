// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMMessageManager: message listeners and the C2C history
// of the messages received since login (kept in memory).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMMessage> history = new ArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** Pages of one user's C2C messages, newest first, older than option.lastMsg when it is set. */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (history) {
            int start = history.size() - 1;
            if (option.getLastMsg() != null) {
                start = history.indexOf(option.getLastMsg()) - 1;
            }
            for (int i = start; i >= 0 && page.size() < option.getCount(); i--) {
                V2TIMMessage m = history.get(i);
                if (option.getUserID() == null || option.getUserID().equals(m.getUserID())) {
                    page.add(m);
                }
            }
        }
        V2TIMManager.runOnMain(() -> callback.onSuccess(page));
    }

    /** Called on the main thread for each polled C2C message. */
    void deliver(V2TIMMessage message) {
        synchronized (history) {
            history.add(message);
        }
        for (V2TIMAdvancedMsgListener l : listeners) {
            l.onRecvNewMessage(message);
        }
    }

    /** unInitSDK: no listener stays. */
    void removeListeners() {
        listeners.clear();
    }

    void clear() {
        synchronized (history) {
            history.clear();
        }
    }
}
