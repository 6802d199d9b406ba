/*
 * Read-only view of a push token with its app id and app key.
 */
package app.push.credentials;

public interface PushCredentials {
    String getToken();

    String getAppKey();

    String getAppId();
}
