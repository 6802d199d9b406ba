/*
 * Builds an invitation share card from fragment arguments and from user and config data on
 * App.instance, then wires four buttons that act on a bitmap drawn from ivShareBitmap. onSaveClick
 * stores a Uri in shareUri, and onShareClick reuses it once it is set. The other two handlers pass
 * the drawn bitmap to BitmapStore.saveBitmap without asking for permission.
 */
package com.welledor.huanhuan.ui.common

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.view.drawToBitmap
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.utils.CommonUtils
import app.qrcode.qrCodeCreator
import helper.BitmapShare
import helper.BitmapStore
import app.common.ImageLoader
import app.ui.BaseFragment
import app.databinding.FragmentShareAiBinding

class ShareAIFragment :
    BaseFragment<FragmentShareAiBinding>(R.layout.fragment_share_ai) {

    /**
     * Stays null until onSaveClick's callback runs. The Uri made inside onShareClick is not stored
     * here.
     */
    private var shareUri: Uri? = null

    override fun loadData() {
        // If an argument key is missing, getString returns null, and the concatenation shows it as
        // the text "null".
        binding.tvName.text =
            requireArguments().getString("SHARE_AI_NAME") + "\n" +
                    requireArguments().getString("SHARE_AI_SHOW_ID")
        ImageLoader.loadImage(requireContext(), requireArguments().getString("SHARE_AI_BG"), binding.ivCover)
        ImageLoader.loadCircleImage(requireContext(), App.instance.getUserInfo().head_url, binding.ivAvatar)
        binding.tvPhantomStone.text = "${getString(R.string.share_award_prefix)}${App.instance.getUserInfo().business?.register_award_phantom_stone_count}${getString(
            R.string.share_award_suffix)}"
        binding.tvDeadline.text = "${getString(R.string.share_deadline_prefix)}${App.instance.getAppConfig()?.share_activity_deadline}"
        binding.tvTitle.text = "${App.instance.getUserInfo().name} ${getString(R.string.share_invite_suffix)}"
        // The QR payload joins share_url, SHARE_AI_ID and the current time in milliseconds with no
        // separator. For example, "S", "7" and 123 give "S7123". A null config puts "null" in
        // place of the url.
        binding.ivQrCode.setImageBitmap(
            qrCodeCreator(
                "${App.instance.getAppConfig()?.share_url}" +
                        "${requireArguments().getString("SHARE_AI_ID")}" +
                        "${System.currentTimeMillis()}",
                600,
                BitmapFactory.decodeResource(this.resources, R.drawable.ic_qr_logo)
            )
        )

        binding.btnShareBitmap.setOnClickListener {
            this.onShareBitmapClick(it)
        }
        binding.btnSaveBitmap.setOnClickListener {
            this.onSaveBitmapClick(it)
        }
        binding.btnShare.setOnClickListener {
            this.onShareClick(it)
        }
        binding.btnSave.setOnClickListener {
            this.onSaveClick(it)
        }
    }


    /**
     * 分享
     */
    private fun onShareClick(view: View) {
        // When no Uri has been saved, permission is requested first, and the card is then drawn
        // and shared through the Uri that BitmapShare returns.
        if (shareUri == null) {
            CommonUtils.checkPermission(
                activity,
                getString(R.string.storage_permission_tip),
                {
                    // drawToBitmap throws if ivShareBitmap has not been laid out yet.
                    BitmapShare.shareBitmap(
                        activity,
                        binding.ivShareBitmap.drawToBitmap(),
                        { uri: Uri ->
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.setType("image/jpeg")
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                            startActivity(Intent.createChooser(intent, getString(R.string.share_chooser_title)))
                        },
                        {})
                },
                if (Build.VERSION.SDK_INT >= 33) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
            )
        } else {
            // A saved Uri is shared directly, with no redraw, so any later change to the card is
            // left out.
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("image/jpeg")
            intent.putExtra(Intent.EXTRA_STREAM, shareUri)
            startActivity(Intent.createChooser(intent, getString(R.string.share_chooser_title)))
        }
    }

    /**
     * 保存图片
     */
    private fun onSaveClick(view: View) {
        CommonUtils.checkPermission(
            activity,
            getString(R.string.storage_permission_tip),
            {
                // Takes the same permission and drawing path as onShareClick, but the callback
                // only keeps the Uri.
                BitmapShare.shareBitmap(
                    activity,
                    binding.ivShareBitmap.drawToBitmap(),
                    { uri: Uri ->
                        shareUri = uri
                    },
                    {})
            },
            if (Build.VERSION.SDK_INT >= 33) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        )
    }

    /**
     * 保存图片
     */
    private fun onShareBitmapClick(view: View) {
        // Unlike onSaveBitmapClick, this call omits the trailing true argument.
        BitmapStore.saveBitmap(binding.ivShareBitmap.drawToBitmap())
    }

    /**
     * 保存图片
     */
    private fun onSaveBitmapClick(view: View) {
        BitmapStore.saveBitmap(binding.ivShareBitmap.drawToBitmap(), true)
    }

}
