package tracking;

/**
 * Keeps the id of one share session and when it started.
 */
public final class SessionTracker {
    public final String sessionId;
    public final long startedAt;

    public SessionTracker(String sessionId) {
        this.sessionId = sessionId;
        this.startedAt = System.currentTimeMillis();
    }
}
