/*
 * Fills the customer-service page. After setting the status and navigation bar icon styles, it
 * writes the email and QQ lines from the app config and loads the kefu_qrcode image as a Bitmap
 * through Glide. Only when that bitmap arrives does the QR view get a long-press listener. That
 * listener opens a bottom dialog offering to save the same bitmap after a permission check.
 */
package com.welledor.huanhuan.ui.main.mine.setting

import android.Manifest
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.utils.CommonUtils
import app.databinding.DialogSaveBinding
import app.databinding.ServiceBinding
import app.common.GalleryImageSaver as ImageSaver

class ServiceFragment : BaseFragment<ServiceBinding>(R.layout.fragment_service) {

    override fun loadData() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            navigationBarDarkIcon(true)
            init()
        }

        // A null appConfig or a null field leaves only the label followed by the full-width colon,
        // with nothing after it.
        binding.tvEmail.text = getString(R.string.official_email) + "：" + App.instance.appConfig?.official_email.orEmpty()
        binding.tvQq.text = getString(R.string.official_qq) + "：" + App.instance.appConfig?.official_qq.orEmpty()

        // Glide is tied to the activity's lifecycle here, not the fragment's. A CustomTarget is
        // used so the decoded Bitmap itself is kept for saving, not only displayed.
        Glide.with(requireActivity())
            .asBitmap()
            .load(App.instance.appConfig?.kefu_qrcode)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.ivQrcode.setImageBitmap(resource)
                    // The listener is attached only here, so long-pressing before the image loads,
                    // or after a failed load, does nothing.
                    binding.ivQrcode.setOnLongClickListener { view: View ->
                        BaseDialog(requireActivity(), R.layout.dialog_save_image, object : BaseDialog.OnCreateViewListener<DialogSaveBinding> {
                            override fun onViewCreated(dialogBinding: DialogSaveBinding, dialog: Dialog) {
                                dialogBinding.tvSave.setOnClickListener { onSaveClick(dialog) }
                                dialogBinding.tvCancel.setOnClickListener { onCancelClick(dialog) }
                            }

                            private fun onSaveClick(dialog: Dialog) {
                                // The permission depends on the API level: READ_MEDIA_IMAGES from
                                // Android 13 (TIRAMISU) up, WRITE_EXTERNAL_STORAGE below it. The
                                // save runs in the granted callback, while the dialog is dismissed
                                // right away whatever the outcome.
                                CommonUtils.checkPermission(context as FragmentActivity, getString(R.string.save_image_permission_tip), {
                                    ImageSaver.saveImage(context, resource, {}, {})
                                }, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                dialog.dismiss()
                            }

                            private fun onCancelClick(dialog: Dialog) {
                                dialog.dismiss()
                            }
                        })
                            .setGravity(Gravity.BOTTOM)
                            .setWidth(-1)
                            .setWindowAnimations(R.style.BottomDialogAnimation)
                            .showDelayed()
                        // Returning true consumes the long press, so no click is delivered after
                        // it.
                        true
                    }
                }

                // Left empty, so clearing the target does not reset ivQrcode or the listener that
                // holds the bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
