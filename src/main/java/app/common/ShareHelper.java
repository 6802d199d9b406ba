/*
 * Builds ShareSDK share parameters and sends them to one platform per call: a titled link to QQ;
 * title, text, link and bitmap to Wechat or WechatMoments; and text with an image URI list to
 * Littleredbook from an activity. Only the QQ and Littleredbook paths attach a
 * PlatformActionListener, so the Wechat path reports no outcome.
 */
package app.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.littleredbook.Littleredbook;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.List;

public final class ShareHelper {
    public static final ShareHelper instance = new ShareHelper();

    public static void shareToQq(String title, String text, String link) {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(title);
        shareParams.setText(text);
        // QQ takes the link as the title URL.
        shareParams.setTitleUrl(link);
        platform.share(shareParams);
        platform.setPlatformActionListener(new LoggingShareListener());
    }

    // Applies the default argument selected by the bit mask.
    public static void shareToWechatDefault(ShareHelper shareHelper, String title, String text, String link, Bitmap img, boolean withMoment, int mask, Object marker) {
        // Mask bit 16 forces withMoment to false; with it clear the caller's flag stands, so mask
        // 16 always targets Wechat rather than WechatMoments.
        shareHelper.shareToWechat(title, text, link, img, (mask & 16) != 0 ? false : withMoment);
    }

    public static void shareToWechat(String title, String text, String link, Bitmap img) {
        // Defaults to the Wechat platform rather than Moments.
        shareToWechat(title, text, link, img, false);
    }

    public static void shareToWechat(String title, String text, String link, Bitmap img, boolean withMoment) {
        // withMoment picks WechatMoments over Wechat; the rest of the parameters are identical for
        // both.
        Platform platform = ShareSDK.getPlatform(withMoment ? WechatMoments.NAME : Wechat.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(4);
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setUrl(link);
        shareParams.setImageData(img);
        platform.share(shareParams);
    }

    public static void shareToLittleRedBook(Activity activity, String title, String content, List<Uri> imageList, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(Littleredbook.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(content);
        shareParams.setTitle(title);
        shareParams.setImageUriList(imageList);
        shareParams.setActivity(activity);
        shareParams.setShareType(2);
        // The caller's listener is attached before share is called.
        platform.setPlatformActionListener(listener);
        platform.share(shareParams);
    }
}
