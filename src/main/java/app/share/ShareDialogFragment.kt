/*
 * Shows a bottom-sheet dialog that shares either an invite card built from server share data or a
 * group card built from constructor arguments. onCreateView picks the path from shareType: type 2
 * binds the group share buttons directly, and every other type fetches a ShareInfo over HTTP and
 * binds its buttons in the response callback. Any non-zero type also embeds a ChatHistoryFragment
 * invite list. Each share button either snapshots the shown card with drawToBitmap for ShareHelper
 * or a system chooser, or routes through prepareShareImage, which needs a storage permission and a
 * gallery save before its callback runs, and dismissal follows each hand-off.
 */
package app.share

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.chat.ChatHistoryFragment
import app.common.AppHelper
import app.common.GalleryImageSaver
import app.common.ImageLoader
import app.common.ScreenUtils
import app.common.ShareHelper
import app.databinding.ShareSheetBaseBinding
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.Navigator
import app.ui.util.StringResources
import app.ui.util.ToastUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.ShareInfo
import com.welledor.onehttp.OneHttpClient
import java.util.HashMap

/**
 * Constructor values are the only input for type 2, which uses imgUrl, dialogTitle and the share
 * strings. Every other type instead sends aiUserId in the share-info request.
 */
class ShareDialogFragment(
    private val shareType: Int = 0,
    private val aiUserId: String? = "",
    private val dialogTitle: String? = null,
    private val groupId: String? = "",
    private val imgUrl: String? = null,
    private val shareWechat: String? = null,
    private val shareRedTitle: String? = null,
    private val shareRedContent: String? = null,
    private val shareUrl: String? = null,
    private val callback: (() -> Unit)? = null
) : DialogFragment() {

    /**
     * Read by prepareShareImage: a non-null value lets it skip the permission request and the
     * gallery save.
     */
    private var cachedImageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style must be set here, before onCreateDialog builds the dialog, for STYLE_NO_TITLE and
        // the theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.ShareDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            setGravity(Gravity.BOTTOM)
            // Full screen width and three quarters of the height. For example, a 2400 px tall
            // screen gives an 1800 px window, and toInt truncates any fraction.
            setLayout(ScreenUtils.screenWidth(), (ScreenUtils.screenHeight() * 0.75).toInt())
            setWindowAnimations(R.style.BottomDialogAnimation)
            setCancelable(true)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialogBinding = DataBindingUtil.inflate<ShareSheetBaseBinding>(layoutInflater, R.layout.share_sheet_base, null, false)
        dialogBinding.coverImage.setOnClickListener { onCloseClick(it) }
        // Type 2 never makes a network request, so its buttons are usable immediately, while the
        // other types bind buttons only after the response arrives.
        if (shareType == 2) {
            bindGroupShare(dialogBinding)
        } else {
            loadShareInfo(dialogBinding)
        }
        // Non-zero types embed the invite list: type 1 passes aiUserId with inviteType 28, and
        // type 2 or any other non-zero value passes groupId with 29.
        if (shareType != 0) {
            FragmentUtil.addFragment(this, R.id.fl_invite_fragment, ChatHistoryFragment().apply {
                isInvite = true
                inviteId = if (shareType == 1) aiUserId else groupId
                inviteType = if (shareType == 1) 28 else 29
            })
            dialogBinding.frameRoot.visibility = View.VISIBLE
        }
        return dialogBinding.root
    }

    private fun loadShareInfo(dialogBinding: ShareSheetBaseBinding) {
        // The result lambda checks isAdded because the response can arrive after the dialog is
        // gone, and bindShareInfo calls requireActivity, which throws when the fragment is
        // detached.
        OneHttpClient.instance.getShareInfo(
            arrayOf("scene" to shareType, "ai_user_id" to aiUserId),
            { if (isAdded) bindShareInfo(dialogBinding, it) }
        )
    }

    private fun bindShareInfo(dialogBinding: ShareSheetBaseBinding, shareInfo: ShareInfo) {
        // Footer gets a fixed string here, replaced by another fixed string below only when the
        // server image is blank.
        dialogBinding.footerText.setText("\u5206\u4eab\u5e7b\u5d3d")
        dialogBinding.shareAiImg.root.setOnClickListener { onDismissClick(it) }
        // The avatar row is shown only when a callback was passed, and tapping it runs the
        // callback and then dismisses.
        callback?.let {
            dialogBinding.contentBox.visibility = View.VISIBLE
            ImageLoader.loadUrl(requireActivity(), shareInfo.ai_user?.head_pic, dialogBinding.ivAvatar)
            dialogBinding.titleText.setText(shareInfo.ai_user?.name)
            dialogBinding.contentBox.setOnClickListener { onCallbackClick(it) }
        }
        // A null or blank image falls back to the bundled default background. Otherwise the URL
        // loads into the same view, so later snapshots show whichever was drawn.
        if (shareInfo.image.isNullOrBlank()) {
            dialogBinding.footerText.setText("分享幻幻")
            ImageLoader.loadResource(requireActivity(), R.drawable.share_default_bg, dialogBinding.shareAiImg.ivBg)
        } else {
            ImageLoader.loadWithCallback(requireActivity(), shareInfo.image, dialogBinding.shareAiImg.ivBg)
        }
        dialogBinding.shareAiImg.tvInviteCode.setText(shareInfo.invite_code)
        // Joined as prefix, space, award value, then unit with no space before it, so prefix P,
        // award 50 and unit U give "P 50U".
        dialogBinding.shareAiImg.tvInviteAward.setText(
            activity?.let { StringResources.getActivityString(it, R.string.invite_award_prefix) } + " " +
                shareInfo.invite_award_phantom_stone +
                activity?.let { StringResources.getActivityString(it, R.string.invite_award_unit) }
        )
        // Appends one 12sp TextView per tip to footerBox with a 2dp top margin, and a null list
        // adds nothing.
        shareInfo.invite_tips?.forEach {
            val textView = TextView(activity)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = DimenUtil.dpToPx(2.0f)
            textView.layoutParams = layoutParams
            textView.textSize = 12f
            textView.setTextColor(Color.parseColor("#80151515"))
            textView.text = it
            dialogBinding.footerBox.addView(textView)
        }
        // Opens the configured welfare-center URL, passing null when App config is absent.
        ClickGuard.setupClick(dialogBinding.tvFuliCenter, true) { openWelfareCenter() }
        // iconFour and iconFive both call shareToWechat with a card snapshot, differing only by
        // the trailing true on iconFive. iconThree sends text through shareToQq, and iconSix,
        // iconTwo and iconOne save the card first through prepareShareImage.
        dialogBinding.iconFour.setOnClickListener { shareWechatFriendWithImage(shareInfo, dialogBinding, it) }
        dialogBinding.iconFive.setOnClickListener { shareWechatMomentWithImage(shareInfo, dialogBinding, it) }
        dialogBinding.iconThree.setOnClickListener { shareWechatLink(shareInfo, it) }
        dialogBinding.iconSix.setOnClickListener { shareRootWithLink(dialogBinding, shareInfo, it) }
        dialogBinding.iconTwo.setOnClickListener { shareRootAsImage(dialogBinding, it) }
        dialogBinding.iconOne.setOnClickListener { shareRootViaWechat(dialogBinding, it) }
    }

    private fun bindGroupShare(dialogBinding: ShareSheetBaseBinding) {
        // The group image loads into ivGroupBg, which iconFour and iconFive snapshot, while
        // iconSix snapshots the enclosing rlRoot instead.
        ImageLoader.loadWithCallback(requireActivity(), imgUrl, dialogBinding.shareGroupImg.ivGroupBg)
        dialogBinding.footerText.setText(dialogTitle)
        dialogBinding.iconFour.setOnClickListener { shareGroupLinkWithImage(dialogBinding, it) }
        dialogBinding.iconFive.setOnClickListener { shareGroupImageOnly(dialogBinding, it) }
        dialogBinding.iconThree.setOnClickListener { shareGroupLink(it) }
        dialogBinding.iconSix.setOnClickListener { shareGroupRedWithImage(dialogBinding, it) }
        dialogBinding.iconTwo.setOnClickListener { shareGroupText(it) }
        // Hiding iconOne and the action bar leaves five share targets on the group sheet.
        dialogBinding.iconOne.visibility = View.GONE
        dialogBinding.actionBar.visibility = View.GONE
    }

    /**
     * Returns Unit when no dialog exists so the expression body keeps a Unit type, and the clicked
     * view is unused.
     */
    private fun onCloseClick(view: View) = dialog?.dismiss() ?: Unit

    private fun onDismissClick(view: View) = dialog?.dismiss() ?: Unit

    /**
     * The callback runs before dismiss, so it still sees the fragment attached.
     */
    private fun onCallbackClick(view: View) {
        callback?.invoke()
        dialog?.dismiss()
    }

    private fun openWelfareCenter() =
        activity?.let { Navigator.openWebUrl(it, App.instance.config?.welfare_center_url) } ?: Unit

    private fun shareWechatFriendWithImage(shareInfo: ShareInfo, dialogBinding: ShareSheetBaseBinding, view: View) {
        // Templates keep the arguments non-null: a null title or share_url reaches ShareHelper as
        // the text "null", and the description is always empty.
        ShareHelper.shareToWechat(
            "${shareInfo.title}", "",
            "${shareInfo.share_url}",
            dialogBinding.shareAiImg.rlRoot.drawToBitmap()
        )
        // Dismisses right after the call returns; no listener is passed, so the share outcome is
        // not observed.
        dialog?.dismiss()
    }

    /**
     * Same as the friend variant except for the trailing true.
     */
    private fun shareWechatMomentWithImage(shareInfo: ShareInfo, dialogBinding: ShareSheetBaseBinding, view: View) {
        ShareHelper.shareToWechat(
            "${shareInfo.title}", "",
            "${shareInfo.share_url}",
            dialogBinding.shareAiImg.rlRoot.drawToBitmap(), true
        )
        dialog?.dismiss()
    }

    private fun shareWechatLink(shareInfo: ShareInfo, view: View) {
        // Sends title, content and share_url as text only, and no bitmap is captured on this
        // route.
        ShareHelper.shareToQq(
            "${shareInfo.title}", "${shareInfo.content}",
            "${shareInfo.share_url}"
        )
        dialog?.dismiss()
    }

    private fun shareRootWithLink(dialogBinding: ShareSheetBaseBinding, shareInfo: ShareInfo, view: View) {
        // The snapshot is taken at tap time, before any permission prompt, so later changes to the
        // card are not in the shared image.
        prepareShareImage(requireActivity(), dialogBinding.shareAiImg.rlRoot.drawToBitmap()) {
            shareLinkWithImage(shareInfo, it)
        }
    }

    private fun shareLinkWithImage(shareInfo: ShareInfo, uri: Uri) {
        // Passes the saved image as a one-element list with SilentShareListener, so share errors
        // are dropped, and dismissal follows the call immediately.
        ShareHelper.shareToLittleRedBook(
            requireActivity(),
            "${shareInfo.title}", "${shareInfo.content}",
            listOf(uri), SilentShareListener()
        )
        dialog?.dismiss()
    }

    private fun shareRootAsImage(dialogBinding: ShareSheetBaseBinding, view: View) {
        prepareShareImage(requireActivity(), dialogBinding.shareAiImg.rlRoot.drawToBitmap()) {
            sendImageIntent(it)
        }
    }

    private fun sendImageIntent(uri: Uri) {
        // If activity is null nothing starts, but the dialog is still dismissed.
        activity?.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, uri)
        }, activity?.let { StringResources.getActivityString(it, R.string.share_chooser_title) }))
        dialog?.dismiss()
    }

    /**
     * Only saves the card and confirms with a toast, without opening any share target.
     */
    private fun shareRootViaWechat(dialogBinding: ShareSheetBaseBinding, view: View) {
        prepareShareImage(requireActivity(), dialogBinding.shareAiImg.rlRoot.drawToBitmap()) {
            showSaveSuccess(it)
        }
    }

    private fun showSaveSuccess(uri: Uri) {
        ToastUtil.toastShort(this, activity?.let { StringResources.getActivityString(it, R.string.image_saved) })
        dialog?.dismiss()
    }

    /**
     * Group shares read the constructor strings through templates, so a null shareRedTitle,
     * shareWechat or shareUrl is sent as "null".
     */
    private fun shareGroupLinkWithImage(dialogBinding: ShareSheetBaseBinding, view: View) {
        ShareHelper.shareToWechat(
            "$shareRedTitle", "$shareWechat", "$shareUrl",
            dialogBinding.shareGroupImg.ivGroupBg.drawToBitmap()
        )
        dialog?.dismiss()
    }

    /**
     * Differs from shareGroupLinkWithImage only by the trailing true.
     */
    private fun shareGroupImageOnly(dialogBinding: ShareSheetBaseBinding, view: View) {
        ShareHelper.shareToWechat(
            "$shareRedTitle", "$shareWechat", "$shareUrl",
            dialogBinding.shareGroupImg.ivGroupBg.drawToBitmap(), true
        )
        dialog?.dismiss()
    }

    /**
     * Text-only share of the title, shareRedContent and URL, with no image.
     */
    private fun shareGroupLink(view: View) {
        ShareHelper.shareToQq("$shareRedTitle", "$shareRedContent", "$shareUrl")
        dialog?.dismiss()
    }

    private fun shareGroupRedWithImage(dialogBinding: ShareSheetBaseBinding, view: View) {
        // Dismisses once the saved uri has been handed to the share.
        prepareShareImage(requireActivity(), dialogBinding.shareGroupImg.rlRoot.drawToBitmap()) {
            shareGroupRedLink(it)
            dialog?.dismiss()
        }
    }

    /**
     * Unlike the card route, this passes LoggingShareListener so share errors reach the debug log,
     * and dismissal is left to the caller.
     */
    private fun shareGroupRedLink(uri: Uri) {
        ShareHelper.shareToLittleRedBook(
            requireActivity(), "$shareRedTitle", "$shareRedContent",
            listOf(uri), LoggingShareListener()
        )
    }

    /**
     * Shares only the URL as plain text, and a null shareUrl is put as a null extra.
     */
    private fun shareGroupText(view: View) {
        activity?.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareUrl)
        }, activity?.let { StringResources.getActivityString(it, R.string.share_chooser_title) }))
        dialog?.dismiss()
    }

    // Uses the cached image uri if there is one; otherwise asks for the storage permission
    // and saves the bitmap to the gallery before handing its uri to the callback.
    fun prepareShareImage(activity: FragmentActivity, bmp: Bitmap, callback: (Uri) -> Unit) {
        // With a cached uri the callback runs synchronously, with no permission prompt and no new
        // save.
        if (cachedImageUri != null) {
            callback.invoke(cachedImageUri as Uri)
            return
        }
        // API 33 and up asks for READ_MEDIA_IMAGES, and older releases ask for
        // WRITE_EXTERNAL_STORAGE.
        AppHelper.requestPermissions(
            activity,
            StringResources.getActivityString(activity, R.string.storage_permission_tip),
            {
                // Only the success lambda calls back, and the failure lambda is empty, so a failed
                // save leaves the dialog open with no message.
                GalleryImageSaver.saveToGallery(activity, bmp, {
                    callback.invoke(it as Uri)
                }, {})
            },
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.READ_MEDIA_IMAGES
            else
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Reapplies MATCH_PARENT width and the 75% height on every resume, so a 2000 px screen gives
     * 1500 px. The !! operators expect the dialog and its window to exist by then.
     */
    override fun onResume() {
        super.onResume()
        val dialogWindow = dialog!!.window!!
        val layoutParams = dialogWindow.attributes.also {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = (ScreenUtils.screenHeight() * 0.75).toInt()
        }
        // Assigning the attributes back is what makes the window apply the edited width and
        // height.
        dialog!!.window!!.attributes = layoutParams
    }

    /**
     * Only onError acts: it logs the throwable's message under a debug tag, printing "null" when
     * there is none.
     */
    private class LoggingShareListener : PlatformActionListener {
        override fun onComplete(platform: Platform?, action: Int, map: HashMap<String, Any>?) {}

        override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
            Log.d("xhs share", "${throwable?.message}")
        }

        override fun onCancel(platform: Platform?, action: Int) {}
    }

    /**
     * Ignores every callback, and is used by the card image route.
     */
    private class SilentShareListener : PlatformActionListener {
        override fun onComplete(platform: Platform?, action: Int, map: HashMap<String, Any>?) {}

        override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {}

        override fun onCancel(platform: Platform?, action: Int) {}
    }
}
