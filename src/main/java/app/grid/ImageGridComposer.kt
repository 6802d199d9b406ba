/*
 * Collects settings through chained setters; start then downloads each URL in list order, reports
 * progress after each one, and hands the list of bitmaps, with null for failures, to the renderer.
 * The work reads urls, size, spacing and renderer when it runs, so the setters belong before
 * start.
 */
package app.grid

import android.content.Context
import android.graphics.Bitmap
import app.common.BackgroundExecutor
import app.gridcallback.GridComposeCallback
import app.gridrender.DefaultGridRenderer
import com.bumptech.glide.Glide

/**
 * Downloads the pictures at the given URLs and composes them into one square bitmap (a group
 * avatar). A picture that fails to load leaves its cell blank.
 */
class ImageGridComposer private constructor(private val context: Context) {

    private var renderer = DefaultGridRenderer()
    private var size = 600
    private var spacing = 0
    private var urls: List<String?> = emptyList()
    private var progressListener: (Int) -> Unit = {}
    private var callback: GridComposeCallback? = null

    fun setRenderer(renderer: DefaultGridRenderer) = apply { this.renderer = renderer }

    fun setSize(size: Int) = apply { this.size = size }

    fun setSpacing(spacing: Int) = apply { this.spacing = spacing }

    fun setUrls(vararg urls: String?) = apply { this.urls = urls.toList() }

    fun setProgressListener(listener: (Int) -> Unit) = apply { progressListener = listener }

    fun setCallback(callback: GridComposeCallback) = apply { this.callback = callback }

    fun start() {
        callback?.onStart()
        val appContext = context.applicationContext
        BackgroundExecutor.execute({
            urls.mapIndexed { index, url ->
                val bitmap = runCatching { Glide.with(appContext).asBitmap().load(url).submit(size, size).get() }.getOrNull()
                // Counts every URL, whether it failed or not: with three URLs it reports 33, 66
                // and 100.
                progressListener((index + 1) * 100 / urls.size)
                bitmap
            }.let { renderer.render(it, size, spacing) }
        }, { bitmap: Bitmap -> callback?.onComposed(bitmap) })
    }

    companion object {
        fun from(context: Context) = ImageGridComposer(context)
    }
}
