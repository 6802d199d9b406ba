package engine

import android.net.Uri
import androidx.fragment.app.Fragment
import app.common.CropImageLoader
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/**
 * Crops the picked image with UCrop, started from the selector's fragment so the result comes back there.
 */
class ImageCropEngine : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.setImageEngine(CropImageLoader())
        uCrop.start(fragment.requireContext(), fragment, requestCode)
    }
}
