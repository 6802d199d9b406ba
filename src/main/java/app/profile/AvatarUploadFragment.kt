/*
 * Shows the image whose path arrives in the arguments inside a clipping layout, then on confirm
 * uploads the clipped result and returns it to the hosting activity. Control runs onConfirmClick,
 * then saveBitmap on a background thread, then onUploaded, then the OssUploader callback, then
 * onUploadResult. The loading dialog opened on confirm is passed down this chain and dismissed at
 * its end. That dismissal happens only while the fragment is still added and its activity is
 * neither finishing nor destroyed.
 */
package app.profile

import app.common.BackgroundExecutor
import app.common.ImageCaptureHelper
import app.common.DialogUtils
import app.common.OssUploader
import app.databinding.ClipAvatarBinding
import app.ui.DialogBuilder
import app.ui.BaseFragment
import app.ui.util.FragmentUtil
import app.ui.util.ToastUtil
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.welledor.huanhuan.R

/**
 * 裁剪图片
 */
class AvatarUploadFragment : BaseFragment<ClipAvatarBinding>(R.layout.E0) {
    private var progressDialog: ProgressDialog? = null


    override fun loadData() {
        val arguments = arguments
        if (arguments != null) {
            // The path comes from the "EXTRA_DATA" argument; with no arguments the layout is given
            // no image path.
            binding.clipImageLayout.setImagePath(arguments.getString("EXTRA_DATA"))
        }
        binding.clipImageLayout.setHorizontalPadding(0)
        binding.clipImageLayout.setBorderWidth(0)
        binding.clipImageLayout.setBorderColor(0)
        binding.submitButton.setOnClickListener(::onConfirmClick)

    }

    private fun onConfirmClick(view: View) {
        // Clipping reads the view, so it happens here on the calling thread before the bitmap is
        // handed to the background task.
        val bitmap = binding.clipImageLayout.getClippedBitmap()
        val loading = DialogUtils.showLoading(activity, "上传中")

        BackgroundExecutor.execute(
            { saveBitmap(bitmap) },
            success = { onUploaded(loading, it) }
        )
    }

    /**
     * Returns the saved file's path, or an empty string when the fragment has no context or the
     * helper returns null; onUploaded treats that empty string as a failed save.
     */
    private fun saveBitmap(bitmap: Bitmap): String {
        context?.let {
            val currentFile = ImageCaptureHelper.saveBitmap(it, bitmap, false)
            if (currentFile != null) {
                return currentFile
            }
        }
        return ""
    }

    private fun onUploaded(loading: DialogBuilder, it: String?) {
        // A failed save ends the flow with a toast and never reaches the uploader.
        if (it.isNullOrEmpty()) {
            if (isAdded && context != null && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) loading.dismiss()
            ToastUtil.toastShort(this, FragmentUtil.getFragmentString(this, R.string.M2))
            return
        }
        // The callback's arguments are cast to Boolean and String, so a value of another type or a
        // null URL makes the cast throw inside the callback.
        OssUploader.upload(
            it,
            { success, imgUrl ->
                onUploadResult(
                    loading,
                    it,
                    success as Boolean,
                    imgUrl as String
                )
            }
        )
    }

    private fun onUploadResult(
        loading: DialogBuilder,
        it: String,
        success: Boolean,
        imgUrl: String
    ) {
        // The upload callback can arrive after the user has left the screen, so the dialog is
        // dismissed only while the fragment and its activity are still alive.
        if (isAdded && context != null && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            loading.dismiss()
        }
        if (success) {
            val activity: Activity? = getActivity()
            if (activity != null) {
                val data = Intent()
                // The result carries both the local saved path and the URL returned by the
                // uploader, under two separate extras.
                data.putExtra("EXTRA_FILE_PATH", it)
                data.putExtra("EXTRA_DATA", imgUrl)
                activity.setResult(Activity.RESULT_OK, data)
            }
            // The activity is finished even when getActivity() returned null and no result was
            // set.
            finishActivity()
        } else {
            ToastUtil.toastShort(this, FragmentUtil.getFragmentString(this, R.string.M2))
            progressDialog?.dismiss()
        }
    }
}
