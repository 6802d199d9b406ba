/*
 * Builds a PushCredentialsImpl once from token, app id and app key, and returns that same object
 * on every call.
 */
package app.push.credentials;

public class CredentialsProviderImpl implements CredentialsProvider {
    public final PushCredentials credentials;

    public CredentialsProviderImpl(String token, String appId, String appKey) {
        this.credentials = new PushCredentialsImpl(token, appId, appKey);
    }

    @Override
    public PushCredentials getCredentials() {
        return credentials;
    }
}
