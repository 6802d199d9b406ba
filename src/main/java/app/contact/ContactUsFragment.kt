/*
 * Shows the app's contact email, QQ and support QR code, and lets the user save that code to the
 * gallery. loadData styles the system bars, fills both labels from the app-wide config, then loads
 * the QR image with Glide. Once the bitmap arrives, a long press on the icon opens a bottom dialog
 * backed by SaveImageDialog, which keeps that bitmap. The dialog's secondary text starts a
 * permission request whose callback saves the image and toasts on success.
 */
package app.contact

import android.Manifest
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.common.AppHelper
import app.common.GalleryImageSaver
import app.databinding.TitleBarBindingBase
import app.databinding.TwoTextBaseBinding
import app.ui.BaseFragment
import app.ui.DialogBuilder
import app.ui.util.StringResources as StringHelper
import app.ui.util.ToastUtil
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R

class ContactUsFragment : BaseFragment<TitleBarBindingBase>(R.layout.z0) {
    override fun loadData() {
        ImmersionBar.with(this@ContactUsFragment, false).apply {
            statusBarDarkFont(true, 0.2f)
            navigationBarDarkIcon(true)
            init()
        }
        // A null config or email leaves the label with nothing after it.
        binding.labelOne.text = "${StringHelper.stringText(this, R.string.f2)}：${App.getInstance().config?.official_email.orEmpty()}"
        binding.labelTwo.text = "${StringHelper.stringText(this, R.string.P1)}：${App.getInstance().config?.official_qq.orEmpty()}"

        // A CustomTarget takes the decoded bitmap directly, so the long-press handler only exists
        // after a successful load and always refers to the bitmap that was shown.
        Glide.with(requireActivity()).asBitmap().load(App.getInstance().config?.kefu_qrcode).into(object :
            CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val icon = binding.icon
                icon.setImageBitmap(resource)
                icon.setOnLongClickListener {
                    DialogBuilder(
                        requireActivity(),
                        R.layout.Q,
                        SaveImageDialog(this@ContactUsFragment, resource)
                    )
                        .setGravity(Gravity.BOTTOM)
                        .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWindowAnimations(R.style.e)
                        .showDelayed()
                    // Returning true consumes the long press so no further click handling runs for
                    // it.
                    true
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })

    }

    /**
     * Holds the fragment and bitmap itself, so saving works even after the dialog it serves has
     * been dismissed.
     */
    private class SaveImageDialog(
        private val fragment: ContactUsFragment,
        private val bitmap: Bitmap
    ) : DialogBuilder.ViewCallback<TwoTextBaseBinding> {

        override fun onViewCreated(view: TwoTextBaseBinding, dialog: Dialog) {
            // The permission asked for depends on the running API level: READ_MEDIA_IMAGES on 33
            // and above, WRITE_EXTERNAL_STORAGE below that.
            view.secondaryText.setOnClickListener {
                // 保存图片
                AppHelper.requestPermissions(
                    fragment.context as FragmentActivity?,
                    StringHelper.stringText(fragment, R.string.q1),
                    {
                        saveImage()
                    },
                    if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                // The dialog closes as soon as the request is made, without waiting for the
                // permission result.
                dialog.dismiss()
            }

            view.primaryText.setOnClickListener {
                dialog.dismiss()
            }
        }

        private fun saveImage() {
            // The failure callback is empty, so a failed save gives the user no message.
            GalleryImageSaver.saveToGallery(
                fragment.context,
                bitmap,
                { uri ->
                    // 成功保存
                    ToastUtil.toastShort(this, StringHelper.stringText(fragment, R.string.V2))
                },
                {
                }
            )
        }
        
    }
}
