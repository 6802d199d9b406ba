/*
 * Lets the user crop the image whose path arrives as "EXTRA_DATA" and upload it as their avatar.
 * Tapping upload writes the clipped bitmap to a file on a background thread. The file then goes to
 * OSS through UploadOSSUtil, and the returned URL is saved with saveHeadUrl. On success the stored
 * App user gets the new head_url, and the activity finishes with RESULT_OK. One progress dialog
 * spans the whole chain, and cancelled, shared by the back-key handler and the upload callback,
 * stops the chain after the OSS step.
 */
package com.welledor.huanhuan.ui.main.mine

import app.common.ImageCaptureHelper as CameraUtil
import app.common.BackgroundExecutor as ThreadUtil
import app.ui.util.ToastUtil
import android.app.Activity
import android.app.ProgressDialog
import android.view.KeyEvent
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.utils.DialogUtil
import com.welledor.huanhuan.utils.UploadOSSUtil
import com.welledor.onehttp.OneHttpClient
import app.ui.BaseFragment
import app.databinding.UploadAvatarBinding

class UploadAvatarFragment : BaseFragment<UploadAvatarBinding>(R.layout.upload_avatar) {

    /**
     * Passed back into DialogUtil.showProgressDialog on each tap, and set to null when a back-key
     * cancel dismisses it.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Volatile so that a write from the dialog's key listener is seen by the upload callback,
     * whose thread UploadOSSUtil decides.
     */
    @Volatile
    private var cancelled = false

    override fun loadData() {
        arguments?.let {
            binding.avatar.setImagePath(it.getString("EXTRA_DATA"))
        }
        binding.avatar.apply {
            setHorizontalPadding(0)
            setBorderWidth(0)
            setBorderColor(0)
        }

        binding.titleBar.btnUpload.setOnClickListener {
            // The bitmap is taken on the calling thread, before the background step.
            val bitmap = binding.avatar.getClippedBitmap()
            progressDialog = DialogUtil.showProgressDialog(activity, getString(R.string.A1),
                progressDialog)
            // Reset on each tap so that an earlier cancel does not suppress this upload.
            cancelled = false
            // The first lambda runs in the background and yields an empty path if the fragment has
            // no context; the second lambda treats that as failure.
            ThreadUtil.runAsync({
                context?.let { sContext ->
                    CameraUtil.saveBitmapToFile(sContext, bitmap)
                } ?: ""
            }, { filePath ->
                if (!filePath.isNullOrEmpty()) {
                    /* 处理返回键 */
                    progressDialog?.setOnKeyListener { _, keyCode, _ ->
                        if (keyCode == KeyEvent.KEYCODE_BACK && progressDialog != null && progressDialog!!.isShowing) {
                            // Dismissing here does not stop the OSS upload; it only makes its
                            // callback return before saveHeadUrl. Returning true consumes the back
                            // key.
                            progressDialog!!.dismiss()
                            progressDialog = null
                            cancelled = true
                            return@setOnKeyListener true
                        }
                        false
                    }
                    UploadOSSUtil.uploadAvatar(filePath) { success, ossUrl ->
                        if (cancelled) return@uploadAvatar
                        // On saveHeadUrl success, the user's head_url comes from the server
                        // response rather than from ossUrl.
                        if (success) {
                            OneHttpClient.instance.saveHeadUrl(arrayOf(
                                "head_url" to ossUrl
                            ), onSuccess = {
                                val app = App.current()
                                val user = App.current().user
                                user.head_url = "${it.head_url}"
                                app.saveUser(user)
                                ToastUtil.show(this, getString(R.string.N2))
                                activity?.setResult(Activity.RESULT_OK)
                                progressDialog?.dismiss()
                                finishActivity()
                            }, onError = {
                                ToastUtil.show(this, getString(R.string.M2))
                                progressDialog?.dismiss()
                            })
                        } else {
                            // An OSS failure gives the same M2 toast as a saveHeadUrl error.
                            ToastUtil.show(this, getString(R.string.M2))
                            progressDialog?.dismiss()
                        }
                    }
                } else {
                    // Reached when the bitmap could not be written to a file or no context was
                    // available.
                    ToastUtil.show(this, getString(R.string.M2))
                    progressDialog?.dismiss()
                }
            })
        }
    }
}
