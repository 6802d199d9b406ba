// Stand-in for MobTech ShareSDK's Littleredbook platform (cn.sharesdk.littleredbook, not on Maven Central): its name.
package cn.sharesdk.littleredbook;

public final class Littleredbook {
    public static final String NAME = "Littleredbook";

    private Littleredbook() {
    }
}
