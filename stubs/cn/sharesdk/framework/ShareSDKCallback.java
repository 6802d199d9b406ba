// Stand-in for MobTech ShareSDK (cn.sharesdk.framework): an asynchronous answer (e.g. whether the client app is
// installed).
package cn.sharesdk.framework;

public interface ShareSDKCallback<T> {
    void onCallback(T result);
}
