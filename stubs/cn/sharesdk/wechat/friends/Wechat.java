// Stand-in for MobTech ShareSDK's Wechat platform (cn.sharesdk.wechat.friends, not on Maven Central): its name.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
