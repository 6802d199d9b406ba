/*
 * Binds one note share to a session id from the share SDK and a SessionTracker created with that
 * same id. sharing starts false and is the only field that can change.
 */
package app.share2;

import com.xingin.xhssharesdk.XhsShareSdkTools;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

import tracking.SessionTracker;

public final class ShareSession {
    public boolean sharing = false;
    public final String sessionId;
    public final SessionTracker tracker;

    public ShareSession(XhsNote note) {
        this.sessionId = XhsShareSdkTools.generateSessionId(note);
        this.tracker = new SessionTracker(this.sessionId);
    }
}
