/*
 * Builds a customer service screen that shows the contact email and official QQ group from the app
 * config, plus an image fetched by Glide as a Bitmap. The long-press handler on view v is attached
 * only after the bitmap arrives. A long press opens a full-width dialog anchored at the bottom.
 * Its save button requests write storage permission, passes the bitmap to ImageSaver.saveBitmap in
 * the granted callback, and closes the dialog. Its cancel button only closes it.
 */
package com.welledor.huanhuan.ui.main.mine

import android.Manifest
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.utils.CommonUtils
import app.databinding.DialogSaveBinding
import app.databinding.FragmentServiceBinding
import app.ui.BaseFragment
import app.common.GalleryImageSaver as ImageSaver

class ServiceFragment : BaseFragment<FragmentServiceBinding>(R.layout.L) {

    override fun loadData() {
        // Dark status bar text, with fitsSystemWindows keeping the layout out from under the
        // status bar.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            fitsSystemWindows(true)
            init()
        }

        // When there is no config, ?. yields null, and an empty string is shown in its place.
        binding.x.text = "客服邮箱：" + (App.instance.getConfig()?.kefu_contact_url ?: "")
        binding.y.text = "官方QQ群：" + (App.instance.getConfig()?.official_qq ?: "")

        // The image is loaded into a CustomTarget rather than straight into the view, so the
        // Bitmap itself is kept for the save action.
        Glide.with(requireActivity())
            .asBitmap()
            .load("https://tinypng.com/static/images/george-account-page.webp")
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The listener below captures resource, so the saved image is exactly the one
                    // on screen.
                    binding.v.setImageBitmap(resource)

                    // long press offers to save the image
                    binding.v.setOnLongClickListener {
                        // Each long press builds a new dialog, shown at the bottom, full width,
                        // using style c for its window animations.
                        BaseDialog(
                            requireActivity(),
                            R.layout.dialog_save_image,
                            object : BaseDialog.OnBind<DialogSaveBinding> {
                                // Inside bind, binding is the dialog's DialogSaveBinding and hides the
                                // fragment's binding; tvSave saves the image, tvCancel only closes the dialog.
                                override fun onViewCreated(binding: DialogSaveBinding, dialog: Dialog) {
                                    binding.tvSave.setOnClickListener {
                                        // The save runs only inside the granted callback, and both
                                        // saveBitmap callbacks are empty, so the user gets no
                                        // success or failure notice from here.
                                        CommonUtils.requestPermissions(
                                            context as FragmentActivity,
                                            {
                                                ImageSaver.saveBitmap(
                                                    context,
                                                    resource,
                                                    {},
                                                    {}
                                                )
                                            },
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )

                                        // Dismiss runs right after the permission request rather
                                        // than after the save, so the dialog closes whether
                                        // permission is granted or not.
                                        dialog.dismiss()
                                    }

                                    binding.tvCancel.setOnClickListener {
                                        dialog.dismiss()
                                    }
                                }
                            }
                        ).setGravity(Gravity.BOTTOM).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setWindowAnimations(R.style.c).show()

                        // Returning true consumes the long press, so no ordinary click is
                        // delivered after it.
                        true
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
