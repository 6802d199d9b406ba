/*
 * Runs a QR scanner screen with two paths, camera decoding and gallery picking, and each ends by
 * setting RESULT_OK with a CameraScan.SCAN_RESULT extra on the host activity and finishing it.
 * createAnalyzer supplies a QR-only decoder. Each decoded frame reaches onScanResultCallback,
 * which stops further analysis, marks the code's center in the viewfinder and returns the decoded
 * text. The gallery path runs from its button through a permission request and the picker to
 * returnPickedImage. That method returns the first picked image as a Base64 string under the same
 * key, so the caller gets either decoded text or image data.
 */
package app.group

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import analyzer.Analyzer as Decoder
import app.barcode.DefaultBarcodeDecoder
import scanresult.BarcodeFrame as AnalyzeResult
import app.camera.CameraScan
import app.common.AppHelper
import app.common.PictureSelectHelper
import app.common.BitmapUtils as ImageEncoder
import app.mapping.PointMapper
import com.google.zxing.Result as ZxingResult
import app.scan.CaptureFragment
import scanconfig.BarcodeConfig as DecodeConfig
import com.google.zxing.BarcodeFormat as DecodeFormats
import app.ui.util.ClickGuard
import app.ui.util.FragmentUtil
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.welledor.huanhuan.R

class QrScanActivity : CaptureFragment() {
    override fun onScanResultCallback(result: AnalyzeResult<ZxingResult>) {
        // Analysis is turned off before anything else so later frames do not deliver more results
        // while the activity is finishing; the extra carries only the decoded text.
        this.cameraScan.setAnalyzeImage(false)
        this.showCenterResultPoint(result)
        val intent = Intent()
        intent.putExtra(CameraScan.SCAN_RESULT, result.result.text)
        this.activity?.setResult(Activity.RESULT_OK, intent)
        this.activity?.finish()
    }

    override fun createAnalyzer(): Decoder<ZxingResult> {
        val config = DecodeConfig()
        config.setFormat(DecodeFormats.QR_CODE)
        // Formats are limited to QR codes, and try-harder gives up decoding speed for better
        // accuracy on hard-to-read codes.
        config.setTryHarder(true)
        return DefaultBarcodeDecoder(config)
    }

    override fun getLayoutId(): Int {
        return R.layout.w0
    }

    override fun onCreateCameraScan(cameraScan: CameraScan<ZxingResult>) {
        super.onCreateCameraScan(cameraScan)
        cameraScan.setVibrate(true)
    }

    override fun initUI() {
        super.initUI()
        // Light status-bar and navigation icons are requested here, the opposite of the dark
        // settings used on the world tab.
        val statusBar = ImmersionBar.with(this, false)
        statusBar.statusBarDarkFont(false, 0.2f)
        statusBar.navigationBarDarkIcon(false)
        statusBar.init()
        // Each view lookup is null-checked, so a layout without the back, flashlight or gallery
        // view just skips that binding.
        val backBtn: ImageView? = rootView?.findViewById(R.id.w0)
        if (backBtn != null) {
            ClickGuard.bindClick(backBtn) {
                closeScanner()
            }
        }
        this.viewfinderView.setViewfinderStyle(1)
        val flashlightIcon: ImageView? = rootView?.findViewById(R.id.g2)
        if (flashlightIcon != null) {
            flashlightIcon.setColorFilter(Color.parseColor("#ffffff"))
        }
        val galleryBtn: FrameLayout? = rootView?.findViewById(R.id.l0)
        if (galleryBtn != null) {
            ClickGuard.bindClick(galleryBtn) {
                requestGalleryPermission()
            }
        }
    }

    fun closeScanner() {
        this.activity?.finish()
    }

    fun requestGalleryPermission() {
        val activity = this.context as FragmentActivity?
        val permissionReason = FragmentUtil.getFragmentString(this, R.string.p1)
        val grantedCallback = {
            this@QrScanActivity.openImagePicker()
        }
        // From API 33 the granular media-images permission is requested; older versions fall back
        // to the storage permission.
        val permission =
            if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
            else "android.permission.WRITE_EXTERNAL_STORAGE"
        AppHelper.requestPermissions(activity, permissionReason, grantedCallback, permission)
    }

    fun openImagePicker() {
        // open picture-library gallery picker
        PictureSelectHelper.instance.openGallery2(this.context, 1, false, false, 16f, 9f) { result ->
            this@QrScanActivity.returnPickedImage(result as ArrayList<LocalMedia>)
        }
    }

    fun returnPickedImage(result: ArrayList<LocalMedia>) {
        val helper = PictureSelectHelper.instance
        // Only the first picked item is used, so the list must hold at least one entry; its
        // decoded bitmap is sent back as Base64 rather than decoded as a code here.
        val media = result[0]
        val selectedPath = helper.getPreferredPath(media)
        val encodedScan = ImageEncoder.toBase64(BitmapFactory.decodeFile(selectedPath))
        val intent = Intent()
        intent.putExtra(CameraScan.SCAN_RESULT, encodedScan)
        this.activity?.setResult(Activity.RESULT_OK, intent)
        this.activity?.finish()
    }

    fun showCenterResultPoint(result: AnalyzeResult<ZxingResult>) {
        val imageWidth = result.imageWidth
        val imageHeight = result.imageHeight
        val zxingResult = result.result
        val resultPoints = zxingResult.resultPoints
        val pointCount = resultPoints.size
        // An empty point list leaves the viewfinder untouched. For points (100,200), (300,200) and
        // (200,400) the sums are 600 and 800, which gives an average of (200, 266) after
        // truncation to Int; that point is then mapped into viewfinder coordinates.
        if (pointCount > 0) {
            var sumX = 0f
            var sumY = 0f
            for (resultPoint in resultPoints) {
                sumX += resultPoint.x
                sumY += resultPoint.y
            }
            val count = pointCount.toFloat()
            // Map the average of the detected points from image to view coordinates.
            val centerPoint = PointMapper.toViewPoint(
                (sumX / count).toInt(),
                (sumY / count).toInt(),
                imageWidth,
                imageHeight,
                this.viewfinderView.width,
                this.viewfinderView.height
            )
            this.viewfinderView.showResultPoints(listOf(centerPoint))
        }
    }
}
