/*
 * Hands out one PushCredentials object through getCredentials.
 */
package app.push.credentials;

public interface CredentialsProvider {
    PushCredentials getCredentials();
}
