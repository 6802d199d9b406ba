/*
 * Shows a group's avatar, name, number and a QR code for the group's share link, all taken from
 * the fragment's arguments, and offers two actions. Saving first requests a storage or media
 * permission; its granted callback renders the QR view into a bitmap, writes it to the gallery and
 * shows a toast. Copying puts the share link on the clipboard.
 */
package app.group.members

import android.Manifest
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.drawToBitmap
import androidx.fragment.app.FragmentActivity
import app.common.AppHelper
import app.common.BitmapUtils
import app.common.GalleryImageSaver
import app.common.ImageLoader
import app.databinding.ProfileHeaderBaseBinding
import app.qrcode.qrCodeCreator
import app.ui.BaseFragment
import app.ui.util.ClickGuard.setGuardedClick
import app.ui.util.DimenUtil
import app.ui.util.StringResources.getFragmentString
import app.ui.util.ToastUtil.toastShort
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.R

class GroupQrFragment : BaseFragment<ProfileHeaderBaseBinding>(R.layout.q0){


    override fun loadData() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            navigationBarDarkIcon(true)
            init()
        }

        ImageLoader.loadUrl(
            requireContext(),
            arguments?.getString("head_url"),
            binding.ivGroupAvatarLabel
        )

        binding.tvName.text = arguments?.getString("name")
        // If the "no" key is absent, getInt yields 0, so the label shows 0.
        binding.tvNumber.text = "群号："+arguments?.getInt("no").toString()
        // The code is rendered at 600 from the share link, or from an empty string if none was
        // passed. The logo gets 6dp rounded corners, and null is passed when the drawable cannot
        // be loaded.
        val qrBitmap = qrCodeCreator(
            arguments?.getString("share_url").orEmpty(),
            600,
            ContextCompat.getDrawable(requireContext(), R.drawable.k)?.toBitmap()
                ?.let { BitmapUtils.instance.toRoundedCorners(it, DimenUtil.dpToPx(6f)) }
        )
        binding.ivQr.setImageBitmap(qrBitmap)

        binding.tvSaveImg.setGuardedClick {
            checkStoragePermission()
        }
        binding.tvCopyLink.setGuardedClick {
            shareLink()
        }

    }

    private fun shareLink(): Unit = AppHelper.copyToClipboard(arguments?.getString("share_url"))


    private fun checkStoragePermission() {
        // TIRAMISU is API 33, where READ_MEDIA_IMAGES stands in for the storage permission.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        // saveQrImage runs only through this callback, so the gallery write always follows the
        // permission request.
        AppHelper.requestPermissions(context as FragmentActivity?, getFragmentString(R.string.q1), { saveQrImage() },permission)

    }

    private fun saveQrImage() {
        // drawToBitmap captures the QR image view as it is drawn now, so the view must already be
        // laid out.
        GalleryImageSaver.saveToGallery(
            context,
            binding.ivQr.drawToBitmap(),
            { onImageSaved(it as Uri) },
            { onSaveCancelled() }
        )
    }

    private fun onImageSaved(uri: Uri) {
        toastShort(getFragmentString(R.string.V2))
    }

    private fun onSaveCancelled() {
        // Nothing to do when saving is cancelled
    }
}
