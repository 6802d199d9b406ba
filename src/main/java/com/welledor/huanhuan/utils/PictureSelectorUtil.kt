package com.welledor.huanhuan.utils

import L4.g_2
import M4.d_2
import S4.m_2
import a5.b_2
import a5.c_2
import a5.e_2
import a5.f_2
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
     * o() is preferred when non-empty, otherwise P(). The !! throws when o() is empty and P() is
     * null.
     */
    fun getMediaPath(localMedia: LocalMedia): String {
        return (if (localMedia.o().isNullOrEmpty()) {
            localMedia.P()
        } else{
            localMedia.o()
        })!!
    }

    fun selectPic(context: Context?, maxSelectCount: Int,
                  isFirst: Boolean = false,
                  callback: (ArrayList<LocalMedia>) -> Unit = {}) {
        // A null context returns without ever calling callback.
        if (context == null) return
        g_2.a(context)
            .c(d_2.c())
            .j(c_2().apply {
                h(f_2().apply {
                    x(Color.WHITE)
                    y(DimenUtils.dp(50f))
                    E(18)
                    // 0xFF904ABA exceeds Int.MAX_VALUE, so Kotlin types it as Long. toInt() keeps
                    // the low 32 bits, which are the same ARGB bits as a signed Int.
                    D(0xFF904ABA.toInt())
                    C(R.drawable.picture_title_icon)
                    w(R.drawable.picture_title_icon)
                    B(R.drawable.picture_title_indicator)
                    A(16)
                    z(0xFF904ABA.toInt())
                })
                g(e_2().apply {
                    b0(true)
                    c0(Color.WHITE)
                    g0(16)
                    i0(16)
                    h0(0xFF904ABA.toInt())
                    f0(R.drawable.picture_select_icon)
                    e0(R.drawable.picture_select_icon)
                    d0(Color.WHITE)
                })
                f(b_2().apply {
                    A(DimenUtils.dp(50f))
                    z(Color.WHITE)
                    C(0xFF904ABA.toInt())
                    x(0xFF904ABA.toInt())
                    B(16)
                    y(16)
                    D(R.drawable.picture_bottom_icon)
                    E(Color.WHITE)
                })
            })
            .e(ImageLoadEngine.create())
            .f(maxSelectCount)
            .i(ImageCropEngine())
            .c(true)
            .h(1)
            .b(isFirst)
            .d(ImageCompressEngine())
            .a(ResultListener(callback))
    }

    private class ResultListener(val callback: (ArrayList<LocalMedia>) -> Unit) : m_2<LocalMedia> {
        /**
         * Cancelling never calls callback, so callers get no signal that selection ended.
         */
        override fun onCancel() {
        }

        /**
         * result is passed on as received. An empty list still reaches callback.
         */
        override fun a(result: ArrayList<LocalMedia>) {
            callback(result)
        }
    }
}
