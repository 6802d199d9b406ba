/*
 * Immutable holder for three credential strings, set once in the constructor and exposed as public
 * final fields and through the getters.
 */
package app.push.credentials;

public class PushCredentialsImpl implements PushCredentials {
    public final String token;
    public final String appId;
    public final String appKey;

    /**
     * All three are strings, so swapping appId and appKey at a call site compiles unnoticed. Nulls
     * are stored as given.
     */
    public PushCredentialsImpl(String token, String appId, String appKey) {
        this.token = token;
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public String getAppId() {
        return appId;
    }
}
