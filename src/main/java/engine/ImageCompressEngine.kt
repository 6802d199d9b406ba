package engine

import android.content.Context
import android.net.Uri
import app.common.PictureSelectHelper
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener

/**
 * Compresses the picked images with Luban, reporting each result to the selector.
 */
class ImageCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, listener: OnKeyValueResultCallbackListener) {
        PictureSelectHelper.compressImages(context, source, listener)
    }
}
