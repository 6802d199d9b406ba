package app.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.welledor.huanhuan.R;
import com.yalantis.ucrop.UCrop;

import kotlin.Unit;

import app.ui.util.DimenUtil;

import image.GlideEngine;

import java.util.ArrayList;

import compress.CompressHelper;
import callback.ResultCallback;

/**
 * Wraps PictureSelector image picking, preview, sandbox copying, compression and UCrop cropping
 * behind one entry point.
 */
public final class PictureSelectHelper {
    public static final PictureSelectHelper instance = new PictureSelectHelper();

    // Applies the default arguments selected by the bit mask.
    public static void openGalleryDefaults(PictureSelectHelper helper, Context context, int maxSelectNum, boolean displayCamera, boolean showCrop, float cropAspectRatioX, float cropAspectRatioY, ResultCallback callback, int mask, Object marker) {
        // Mask bit 4 turns the camera off, 8 turns crop off, 16 sets ratio X to 16, 32 sets ratio
        // Y to 9, and 64 swaps in a callback that ignores the result.
        boolean camera = (mask & 4) != 0 ? false : displayCamera;
        boolean crop = (mask & 8) != 0 ? false : showCrop;
        helper.openGallery2(context, maxSelectNum, camera, crop, (mask & 16) != 0 ? 16.0f : cropAspectRatioX, (mask & 32) != 0 ? 9.0f : cropAspectRatioY, (mask & 64) != 0 ? result -> defaultCallback((ArrayList) result) : callback);
    }

    /**
     * Receives the selection and discards it; this is used when no callback is supplied.
     */
    public static final Unit defaultCallback(ArrayList result) {
        return Unit.INSTANCE;
    }

    /**
     * Reports the copy result keyed by the source path. With a null listener, nothing is copied.
     */
    public static final void copyToSandbox(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener listener) {
        if (listener != null) {
            listener.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
        }
    }

    public static final void compressImages(Context context, ArrayList source, OnKeyValueResultCallbackListener listener) {
        // Each compressed file, or each failure, is reported per source through
        // CompressCallbackAdapter.
        CompressHelper.with(context).load(source).ignoreBy(100).setCompressListener(new CompressCallbackAdapter(listener)).launch();
    }

    /**
     * The crop is locked to ratioX:ratioY. It is started from the fragment so the result comes
     * back there with requestCode. requireContext throws IllegalStateException if the fragment is
     * not attached.
     */
    public static final void startCrop(float ratioX, float ratioY, Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList dataSource, int requestCode) {
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.setImageEngine(new CropImageLoader());
        uCrop.withAspectRatio(ratioX, ratioY);
        UCrop.Options options = new UCrop.Options();
        options.isDarkStatusBarBlack(true);
        uCrop.withOptions(options);
        uCrop.start(fragment.requireContext(), fragment, requestCode);
    }

    public final void previewImages(Context context, int position, ArrayList<LocalMedia> images) {
        // A null context or an empty list returns without opening anything. A null list would
        // throw.
        if (context == null || images.isEmpty()) {
            return;
        }
        PictureSelectionPreviewModel openPreview = PictureSelector.create(context).openPreview();
        PictureSelectorStyle pictureSelectorStyle = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBarHeight(DimenUtil.INSTANCE.dpToPx(41.0f));
        titleBarStyle.setTitleTextSize(18);
        titleBarStyle.setTitleTextColor(-15395563);
        titleBarStyle.setPreviewTitleBackgroundColor(-1);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.h0);
        pictureSelectorStyle.setTitleBarStyle(titleBarStyle);
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setPreviewBackgroundColor(-16777216);
        pictureSelectorStyle.setSelectMainStyle(selectMainStyle);
        // Hides the download button. position indexes into images.
        openPreview.setSelectorUIStyle(pictureSelectorStyle).isHidePreviewDownload(true).setImageEngine(GlideEngine.instance.createEngine()).startActivityPreview(position, false, images);
    }

    public final String getPreferredPath(LocalMedia localMedia) {
        // Prefers the available path and falls back to the real path when it is null or empty.
        if (TextUtils.isEmpty(localMedia.getAvailablePath())) {
            String realPath = localMedia.getRealPath();
            return realPath;
        }
        String availablePath = localMedia.getAvailablePath();
        return availablePath;
    }

    /**
     * Opens an images-only gallery. A null context does nothing.
     */
    public final void openGallery2(Context context, int maxSelectNum, boolean displayCamera, boolean showCrop, float cropAspectRatioX, float cropAspectRatioY, final ResultCallback callback) {
        if (context == null) {
            return;
        }
        PictureSelectionModel openGallery = PictureSelector.create(context).openGallery(SelectMimeType.ofImage());
        PictureSelectorStyle pictureSelectorStyle = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(-1);
        DimenUtil dimenUtil = DimenUtil.INSTANCE;
        titleBarStyle.setTitleBarHeight(dimenUtil.dpToPx(50.0f));
        titleBarStyle.setTitleTextSize(18);
        titleBarStyle.setTitleTextColor(-7320902);
        titleBarStyle.setTitleLeftBackResource(R.drawable.h0);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.h0);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.o);
        titleBarStyle.setTitleCancelTextSize(16);
        titleBarStyle.setTitleCancelTextColor(-7320902);
        pictureSelectorStyle.setTitleBarStyle(titleBarStyle);
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setMainListBackgroundColor(-1);
        selectMainStyle.setSelectNormalTextSize(16);
        selectMainStyle.setSelectTextSize(16);
        selectMainStyle.setSelectTextColor(-7320902);
        selectMainStyle.setSelectBackground(R.drawable.q0);
        selectMainStyle.setPreviewSelectBackground(R.drawable.q0);
        selectMainStyle.setPreviewBackgroundColor(-1);
        pictureSelectorStyle.setSelectMainStyle(selectMainStyle);
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarHeight(dimenUtil.dpToPx(50.0f));
        bottomNavBarStyle.setBottomNarBarBackgroundColor(-1);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(-7320902);
        bottomNavBarStyle.setBottomEditorTextColor(-7320902);
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setBottomEditorTextSize(16);
        bottomNavBarStyle.setBottomSelectNumResources(R.drawable.d);
        bottomNavBarStyle.setBottomSelectNumTextColor(-1);
        pictureSelectorStyle.setBottomBarStyle(bottomNavBarStyle);
        // isMaxSelectEnabledMask dims the remaining items once maxSelectNum are picked. Picked
        // files are copied to the sandbox through copyToSandbox.
        PictureSelectionModel recyclerAnimationMode = openGallery.setSelectorUIStyle(pictureSelectorStyle).setImageEngine(GlideEngine.instance.createEngine()).setMaxSelectNum(maxSelectNum).setSandboxFileEngine((sandboxContext, srcPath, mineType, listener) -> copyToSandbox(sandboxContext, srcPath, mineType, listener)).isMaxSelectEnabledMask(true).setRecyclerAnimationMode(1);
        PictureSelectionModel isDisplayCamera = recyclerAnimationMode.isDisplayCamera(displayCamera);
        PictureSelectionModel compressEngine = isDisplayCamera.setCompressEngine((CompressFileEngine) (compressContext, source, listener) -> compressImages(compressContext, source, listener));
        // The crop engine is registered only when showCrop is set, so otherwise no crop step runs.
        // The ratio values are captured at this call.
        if (showCrop) {
            compressEngine.setCropEngine((fragment, srcUri, destinationUri, dataSource, requestCode) -> startCrop(cropAspectRatioX, cropAspectRatioY, fragment, srcUri, destinationUri, dataSource, requestCode));
        }
        // Cancellation is dropped by the adapter, so callback hears only about completed
        // selections.
        compressEngine.forResult(new ResultCallbackAdapter(callback));
    }
}
