// Stand-in for the Xiaohongshu share SDK (com.xingin.xhssharesdk.XhsShareSdkTools, not on Maven Central): a new
// id for one share session.
package com.xingin.xhssharesdk;

import com.xingin.xhssharesdk.model.sharedata.XhsNote;

import java.util.UUID;

public final class XhsShareSdkTools {
    private XhsShareSdkTools() {
    }

    public static String generateSessionId(XhsNote note) {
        return UUID.randomUUID().toString();
    }
}
