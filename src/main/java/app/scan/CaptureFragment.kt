/*
 * Inflates the layout, then initUI finds the viewfinder, the optional flashlight switch and the
 * preview surface. It builds the CameraScan that onCreateCameraScan wires to the analyzer and to
 * this fragment as the result callback. onResume starts the camera when the camera permission is
 * held and otherwise asks for it at most once per fragment instance. onPause stops the camera and
 * onDestroyView releases it.
 */
package app.scan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import analyzer.Analyzer
import app.camera.CameraScan
import com.google.zxing.Result
import com.welledor.huanhuan.R

/**
 * A screen that scans barcodes with the camera: the layout's preview, viewfinder and (optional)
 * flashlight switch, a CameraScan feeding the analyzer of createAnalyzer, and the results in
 * onScanResultCallback. The camera runs while the screen is resumed and the permission is given.
 */
abstract class CaptureFragment : Fragment(), CameraScan.OnScanResultCallback<Result> {

    var rootView: View? = null
    lateinit var cameraScan: CameraScan<Result>
    lateinit var viewfinderView: ViewfinderView

    private var flashlightView: View? = null

    private var permissionRequested = false

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API needs. The camera starts from here only if the grant arrives while the
     * fragment is still resumed; otherwise the next onResume starts it.
     */
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted && isResumed) {
                cameraScan.startCamera()
            }
        }

    abstract fun createAnalyzer(): Analyzer<Result>

    open fun getLayoutId(): Int = R.layout.capture_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        initUI()
        return rootView
    }

    open fun initUI() {
        val root = rootView ?: return
        viewfinderView = root.findViewById(R.id.viewfinderView)
        flashlightView = root.findViewById(R.id.ivFlashlight)
        flashlightView?.setOnClickListener { toggleTorch() }
        cameraScan = CameraScan(requireContext(), root.findViewById<SurfaceView>(R.id.previewView))
        onCreateCameraScan(cameraScan)
    }

    open fun onCreateCameraScan(cameraScan: CameraScan<Result>) {
        // An override that skips this call leaves the scanner without the analyzer and without a
        // result callback.
        cameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this)
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraScan.startCamera()
        } else if (!permissionRequested) {
            permissionRequested = true
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onPause() {
        cameraScan.stopCamera()
        flashlightView?.isSelected = false
        super.onPause()
    }

    override fun onDestroyView() {
        cameraScan.release()
        rootView = null
        super.onDestroyView()
    }

    private fun toggleTorch() {
        cameraScan.enableTorch(!cameraScan.isTorchEnabled())
        // Reads the torch state back rather than trusting the requested value, so the switch shows
        // what the camera reports.
        flashlightView?.isSelected = cameraScan.isTorchEnabled()
    }
}
