// Stand-in for com.yalantis.ucrop.UCrop (LuckSiege's uCrop fork, not served by Maven Central): opens UCropActivity,
// which shows the picture and, on "完成", writes its centre cut to the aspect ratio into the destination as JPEG.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_DARK_STATUS_BAR_BLACK = "com.yalantis.ucrop.DarkStatusBarBlack";

    /** Read by UCropActivity; an engine cannot travel in an Intent. */
    static UCropImageEngine imageEngine;

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    /** dataSource lists the pictures of a multi-picture crop; this stand-in crops source alone. */
    public static UCrop of(Uri source, Uri destination, ArrayList<?> dataSource) {
        return new UCrop(source, destination);
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_ASPECT_RATIO_X, x);
        intent.putExtra(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        intent.putExtras(options.extras);
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        intent.setClass(context, UCropActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static class Options {
        final android.os.Bundle extras = new android.os.Bundle();

        /** Dark status bar icons on the crop screen. */
        public void isDarkStatusBarBlack(boolean black) {
            extras.putBoolean(EXTRA_DARK_STATUS_BAR_BLACK, black);
        }
    }
}
