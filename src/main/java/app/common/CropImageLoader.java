/*
 * Image engine for the uCrop screen that loads a string URL into an ImageView through Glide.
 */
package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.yalantis.ucrop.UCropImageEngine;

import kotlin.jvm.internal.Intrinsics;

public final class CropImageLoader implements UCropImageEngine {
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Throws NullPointerException on a null context; the view is checked only after the
        // request is built, still before into is called.
        Intrinsics.checkNotNull(context);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        Intrinsics.checkNotNull(imageView);
        requestBuilder.into(imageView);
    }

    @Override
    public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener optimizeCallback) {
    }
}
