// Stand-in for MobTech ShareSDK (cn.sharesdk.framework.Platform, not on Maven Central). No client app (WeChat, QQ,
// Xiaohongshu) is installed here: isClientValid answers false, and a share or sign-in reports an error to the
// listener set on the platform (on the main thread, after the calling code has set its listener).
package cn.sharesdk.framework;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener platformActionListener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    public void isClientValid(ShareSDKCallback<Boolean> callback) {
        MAIN.post(() -> callback.onCallback(false));
    }

    /**
     * Always false in this stub, unlike ShareSDK, where this tells whether the platform holds a
     * valid authorization.
     */
    public boolean isAuthValid() {
        return false;
    }

    /**
     * Does nothing in this stub, unlike ShareSDK, which clears the platform's stored
     * authorization.
     */
    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disabled) {
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    private void fail(int action) {
        MAIN.post(() -> {
            PlatformActionListener l = platformActionListener;
            if (l != null) {
                l.onError(this, action, new IllegalStateException(name + " client is not installed"));
            }
        });
    }

    /** What to share. */
    public static class ShareParams {
        private String title;
        private String text;
        private String titleUrl;
        private String url;
        private int shareType;
        private Bitmap imageData;
        private List<Uri> imageUriList;
        private Activity activity;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url != null ? url : titleUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setImageUriList(List<Uri> imageUriList) {
            this.imageUriList = imageUriList;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }
    }
}
