package engine

import com.luck.picture.lib.engine.ImageEngine
import image.GlideEngine

/**
 * The picture selector's image loader: the app's Glide engine.
 */
object ImageLoadEngine {
    fun create(): ImageEngine = GlideEngine.instance.createEngine()
}
