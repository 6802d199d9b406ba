/*
 * Opens an image-only gallery through PictureSelector. It builds a style with a white title bar,
 * white list and white bottom bar, and hooks in the load, crop and compress engines. The picked
 * LocalMedia list goes through ResultListener to the caller's callback. getMediaPath then picks a
 * usable file path for each item. Cancelling the picker calls nothing.
 */
package com.welledor.huanhuan.utils

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import android.content.Context
import android.graphics.Color
import com.luck.picture.lib.entity.LocalMedia
import com.welledor.huanhuan.R
import app.ui.util.DimenUtil as DimenUtils
import engine.ImageCompressEngine
import engine.ImageCropEngine
import engine.ImageLoadEngine

object PictureSelectorUtil {

    /**
     * compressPath is preferred when non-empty, otherwise realPath. The !! throws when compressPath is empty and realPath is
     * null.
     */
    fun getMediaPath(localMedia: LocalMedia): String {
        // isNullOrEmpty treats a null compressPath and an empty one alike. Either case falls back
        // to realPath.
        return (if (localMedia.compressPath.isNullOrEmpty()) {
            localMedia.realPath
        } else{
            localMedia.compressPath
        })!!
    }

    /**
     * maxSelectCount feeds setMaxSelectNum. isFirst feeds isDirectReturnSingle. The callback
     * defaults to a no-op, so a caller that passes none gets no result.
     */
    fun selectPic(context: Context?, maxSelectCount: Int,
                  isFirst: Boolean = false,
                  callback: (ArrayList<LocalMedia>) -> Unit = {}) {
        // With a null context the picker never opens and the callback is never invoked.
        if (context == null) return
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureSelectorStyle().apply {
                setTitleBarStyle(TitleBarStyle().apply {
                    setTitleBackgroundColor(Color.WHITE)
                    setTitleBarHeight(DimenUtils.dp(50f))
                    setTitleTextSize(18)
                    // A Kotlin hex literal above Int.MAX_VALUE is a Long. toInt keeps its low 32
                    // bits as the Int colour that Android expects. The same conversion is used for
                    // every 0xFF904ABA below.
                    setTitleTextColor(0xFF904ABA.toInt())
                    setTitleLeftBackResource(R.drawable.picture_title_icon)
                    setPreviewTitleLeftBackResource(R.drawable.picture_title_icon)
                    setTitleDrawableRightResource(R.drawable.picture_title_indicator)
                    setTitleCancelTextSize(16)
                    setTitleCancelTextColor(0xFF904ABA.toInt())
                })
                setSelectMainStyle(SelectMainStyle().apply {
                    setDarkStatusBarBlack(true)
                    setMainListBackgroundColor(Color.WHITE)
                    setSelectNormalTextSize(16)
                    setSelectTextSize(16)
                    setSelectTextColor(0xFF904ABA.toInt())
                    setSelectBackground(R.drawable.picture_select_icon)
                    setPreviewSelectBackground(R.drawable.picture_select_icon)
                    setNavigationBarColor(Color.WHITE)
                })
                setBottomBarStyle(BottomNavBarStyle().apply {
                    setBottomNarBarHeight(DimenUtils.dp(50f))
                    setBottomNarBarBackgroundColor(Color.WHITE)
                    setBottomPreviewSelectTextColor(0xFF904ABA.toInt())
                    setBottomEditorTextColor(0xFF904ABA.toInt())
                    setBottomPreviewNormalTextSize(16)
                    setBottomEditorTextSize(16)
                    setBottomSelectNumResources(R.drawable.picture_bottom_icon)
                    setBottomSelectNumTextColor(Color.WHITE)
                })
            })
            .setImageEngine(ImageLoadEngine.create())
            .setMaxSelectNum(maxSelectCount)
            .setCropEngine(ImageCropEngine())
            .isDisplayCamera(true)
            .setSelectionMode(1)
            .isDirectReturnSingle(isFirst)
            .setCompressEngine(ImageCompressEngine())
            .forResult(ResultListener(callback))
    }

    /**
     * Adapts the Kotlin lambda to the library's listener interface. onCancel is left empty, so a
     * cancelled pick never calls the callback.
     */
    private class ResultListener(val callback: (ArrayList<LocalMedia>) -> Unit) : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {
        }

        override fun onResult(result: ArrayList<LocalMedia>) {
            // The list is passed on unchanged. Callers should read paths with getMediaPath rather
            // than a single path field.
            callback(result)
        }
    }
}
