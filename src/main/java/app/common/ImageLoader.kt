/*
 * Wraps Glide requests that put URL, URI or resource images into ImageViews or hand results to
 * callbacks. The plain loaders skip dead activities, use one resource id as both placeholder and
 * error image, and let Glide set the view. The size-aware loaders decode a Bitmap and pass it to
 * one of three CustomTarget classes. Each of those posts to the view, sets the view's height to
 * keep the bitmap's aspect ratio at the measured width, reports the size, then shows the bitmap.
 * Many thin aliases forward to loadUrl, loadPlaceholder, loadUrlWithSize or loadResourceWithSize.
 */
package app.common

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.welledor.huanhuan.R
import callback.ResultCallback
import com.bumptech.glide.load.resource.bitmap.CenterCrop as ImageTransformation

/**
 * Receives the view's layout-param width, which can be a constant such as MATCH_PARENT rather than
 * pixels, and the computed height.
 */
typealias ConfirmCallback = (Int, Int) -> Unit

/**
 * Like ConfirmCallback, but also receives the decoded bitmap.
 */
typealias BitmapSizeCallback = (Bitmap, Int, Int) -> Unit

object ImageLoader {
    
    /**
     * True for a null, finishing or destroyed activity; the loaders return early on true, since
     * Glide.with on a destroyed Activity throws.
     */
    fun isInvalidActivity(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     * Callers must pass an Activity context, because the cast below is unconditional; a null
     * context skips the load entirely. A null or empty url becomes an empty string model, so a
     * request is still made with the same options.
     */
    fun loadUrl(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int = 0) {
        context?.let {
            val activity = it as Activity
            if (isInvalidActivity(activity)) return
            
            // One resource id serves as the placeholder during the load and as the error image on
            // failure.
            val requestOptions = RequestOptions().error(placeholderResId).placeholder(placeholderResId)
            Glide.with(activity).load(if (TextUtils.isEmpty(url)) "" else url)
                .apply(requestOptions)
                .into(imageView)
        }
    }

    fun loadPlaceholder(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int = R.drawable.p) {
        context?.let {
            val activity = it as Activity
            if (isInvalidActivity(activity)) return
            
            // Same as loadUrl, but starts from RequestOptions.circleCropTransform() and defaults the placeholder to
            // R.drawable.p.
            val requestOptions = RequestOptions.circleCropTransform().error(placeholderResId).placeholder(placeholderResId)

            Glide.with(activity).load(if (TextUtils.isEmpty(url)) "" else url)
                .apply(requestOptions)
                .into(imageView)
        }
    }

    /**
     * Same flow as loadUrl for a Uri: a null uri becomes an empty string model, and
     * placeholderResId has no default here.
     */
    fun loadUri(context: Context?, uri: Uri?, imageView: ImageView, placeholderResId: Int) {
        context?.let {
            val activity = it as Activity
            if (isInvalidActivity(activity)) return
            
            val requestOptions = RequestOptions().error(placeholderResId).placeholder(placeholderResId)
            Glide.with(activity).load(uri ?: "")
                .apply(requestOptions)
                .into(imageView)
        }
    }
    
    /**
     * Has no Activity check and no placeholder, and the drawable reaches callback only on success,
     * since DrawableTarget reports nothing on failure or clear.
     */
    fun loadDrawable(context: Context, url: String?, callback: ResultCallback<Drawable>) {
        Glide.with(context).load(url).into(DrawableTarget(callback))
    }
    
    /**
     * Decodes a bitmap and hands it to ViewResizeTarget instead of letting Glide set the view, so
     * the view is resized before the image shows and callback also gets the bitmap.
     */
    fun loadWithCallback(context: Context, url: String?, imageView: ImageView, placeholderResId: Int = 0, callback: BitmapSizeCallback? = null) {
        val requestOptions = RequestOptions().error(placeholderResId).placeholder(placeholderResId)
        Glide.with(context).asBitmap().load(url).apply(requestOptions).into(ViewResizeTarget(imageView, callback))
    }
    
    fun loadResourceWithSize(context: Context, resourceId: Int?, imageView: ImageView, placeholderResId: Int = 0, callback: ConfirmCallback? = null) {
        val requestOptions = RequestOptions().error(placeholderResId).placeholder(placeholderResId)
        // CenterCrop is applied before the options, then ResourceIdResizeTarget resizes the view;
        // a null resourceId is passed to Glide as is.
        Glide.with(context).asBitmap().load(resourceId).transform(ImageTransformation()).apply(requestOptions).into(ResourceIdResizeTarget(imageView, callback))
    }
    
    fun loadUrlWithSize(context: Context, url: String?, imageView: ImageView, placeholderResId: Int = 0, option: Int = 0, callback: ConfirmCallback? = null) {
        // Same route as loadResourceWithSize, but through UrlResizeTarget and with no
        // RequestOptions applied.
        Glide.with(context).asBitmap().load(url).transform(ImageTransformation()).into(UrlResizeTarget(imageView, callback))
    }
    
    // The same loads under the other names the callers use.
    fun load(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int = 0) = loadUrl(context, url, imageView, placeholderResId)
    fun loadImage(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int = 0) = loadUrl(context, url, imageView, placeholderResId)
    fun loadUrlDefault(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int = 0) = loadUrl(context, url, imageView, placeholderResId)
    fun loadWithActivity(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int = 0) = loadUrl(context, url, imageView, placeholderResId)
    fun loadThumb(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int = 0) = loadUrl(context, url, imageView, placeholderResId)
    fun loadFullImage(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int = 0) = loadUrl(context, url, imageView, placeholderResId)
    fun loadIcon(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int = 0) = loadUrl(context, url, imageView, placeholderResId)
    fun updateBackgroundRes(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int = 0) = loadUrl(context, url, imageView, placeholderResId)
    fun loadPlaceholderDefault(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int = R.drawable.p) = loadPlaceholder(context, url, imageView, placeholderResId)
    fun loadAvatar(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int = R.drawable.p) = loadPlaceholder(context, url, imageView, placeholderResId)
    fun loadCircle(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int = R.drawable.p) = loadPlaceholder(context, url, imageView, placeholderResId)
    fun loadCircleImage(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int = R.drawable.p) = loadPlaceholder(context, url, imageView, placeholderResId)
    /**
     * Passes callback by name, so placeholderResId and option take their defaults.
     */
    fun loadWithSize(context: Context, url: String?, imageView: ImageView, callback: ConfirmCallback? = null) = loadUrlWithSize(context, url, imageView, callback = callback)
    fun loadWithListener(context: Context, url: String?, imageView: ImageView, onLoaded: ConfirmCallback? = null) = loadUrlWithSize(context, url, imageView, callback = onLoaded)
    fun loadResource(context: Context, resourceId: Int?, imageView: ImageView) = loadResourceWithSize(context, resourceId, imageView)

    /**
     * Glide target for resource-id loads; its resize helper is public in the companion, so it can
     * be called with a bitmap already in hand.
     */
    class ResourceIdResizeTarget(
        private val imageView: ImageView,
        private val callback: ConfirmCallback?
    ) : CustomTarget<Bitmap>() {
        
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            onBitmapReady(resource, transition)
        }
        
        override fun onLoadCleared(errorDrawable: Drawable?) {
        }
        
        fun onBitmapReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Posting defers the resize to the view's message queue, so it runs on the UI thread
            // after already queued layout work, when measuredWidth is more likely set; a width of
            // 0 gives a height of 0.
            imageView.post {
                resizeImageView(resource, imageView, callback)
            }
        }
        
        companion object {
            // Scales the view's height to keep the bitmap's aspect ratio at the measured width
            fun resizeImageView(resource: Bitmap, imageView: ImageView, callback: ConfirmCallback?) {
                val imageWidth = resource.width
                val imageHeight = resource.height
                val width = imageView.measuredWidth
                val params = imageView.layoutParams
                // Integer math keeps the ratio: a 400x300 bitmap at measured width 1080 gives 1080
                // * 300 / 400 = 810. The width param is left as it was.
                params.height = width * imageHeight / imageWidth
                // The callback runs before the new params are applied, so the view has not been
                // relaid out when it fires.
                callback?.invoke(params.width, params.height)
                imageView.layoutParams = params
                imageView.setImageBitmap(resource)
            }
        }
    }
    
    /**
     * Same behaviour as ResourceIdResizeTarget for URL loads, except that its resize helper is
     * private.
     */
    class UrlResizeTarget(
        private val imageView: ImageView,
        private val callback: ConfirmCallback?
    ) : CustomTarget<Bitmap>() {
        
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            onBitmapReady(resource, transition)
        }
        
        override fun onLoadCleared(errorDrawable: Drawable?) {
        }
        
        fun onBitmapReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            imageView.post {
                resizeImageView(resource, imageView, callback)
            }
        }
        
        companion object {
            private fun resizeImageView(resource: Bitmap, imageView: ImageView, callback: ConfirmCallback?) {
                val imageWidth = resource.width
                val imageHeight = resource.height
                val width = imageView.measuredWidth
                val params = imageView.layoutParams
                params.height = width * imageHeight / imageWidth
                callback?.invoke(params.width, params.height)
                imageView.layoutParams = params
                imageView.setImageBitmap(resource)
            }
        }
    }

    /**
     * Same resize flow, but the callback also receives the bitmap.
     */
    class ViewResizeTarget(
        private val imageView: ImageView,
        private val callback: BitmapSizeCallback?
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            onBitmapReady(resource, transition)
        }

        override fun onLoadCleared(errorDrawable: Drawable?) {
        }
        
        fun onBitmapReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            imageView.post {
                resizeImageView(resource, imageView, callback)
            }
        }
        
        companion object {
            fun resizeImageView(resource: Bitmap, imageView: ImageView, callback: BitmapSizeCallback?) {
                val imageWidth = resource.width
                val imageHeight = resource.height
                val width = imageView.measuredWidth
                val params = imageView.layoutParams
                params.height = width * imageHeight / imageWidth
                callback?.invoke(resource, params.width, params.height)
                imageView.layoutParams = params
                imageView.setImageBitmap(resource)
            }
        }
    }

    /**
     * Forwards a loaded Drawable to the callback and shows nothing itself.
     */
    class DrawableTarget(
        private val callback: ResultCallback<Drawable>
    ) : CustomTarget<Drawable>() {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            showResource(resource, transition)
        }

        fun showResource(resource: Drawable, transition: Transition<in Drawable>?) {
            callback.invoke(resource)
        }

        override fun onLoadCleared(errorDrawable: Drawable?) {
        }
    }
}
