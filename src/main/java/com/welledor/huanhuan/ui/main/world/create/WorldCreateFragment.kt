/*
 * Builds the screen for creating a group from AIBaby entries passed in as JSON, where the user can
 * trim or extend the list, rename the group, pick its visibility and add an optional custom
 * avatar. selectedBabies is the shared state: showBabies renders up to 14 of them, and
 * composeGroupAvatar turns their head pictures into the grid bitmap held in avatarBitmap. Child
 * screens are launched for results, and onActivityResult routes each request code back into that
 * state. Creating runs generateAvatar first, which saves and uploads the composed bitmap, then
 * sends createGroup with the resulting URL and opens the new group chat.
 */
package com.welledor.huanhuan.ui.main.world.create

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.ui.BaseFragment
import app.ui.DialogBuilder
import app.databinding.ItemAvatarBinding
import app.databinding.TagPageBaseBinding
import app.profile.AvatarUploadFragment
import app.chat2.GroupChatFragment
import editor.ImageEditFragment
import app.ui.editor.EditAttributeFragment
import app.common.AppHelper
import app.common.BackgroundExecutor
import app.common.DialogUtils
import app.common.ImageCaptureHelper
import app.common.ImageLoader
import app.common.OssUploader
import app.common.PictureSelectHelper
import app.common.ScreenUtils
import app.grid.ImageGridComposer
import app.gridcallback.GridComposeCallback
import app.gridrender.DefaultGridRenderer
import app.dialog2.AppDialogs
import app.ui.util.ClickGuard.setGuardedClick
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIBaby
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.ui.main.world.setting.MemberListFragment
import com.welledor.onehttp.OneHttpClient
import java.io.File
import kotlin.math.min

class WorldCreateFragment : BaseFragment<TagPageBaseBinding>(R.layout.K0) {

    /**
     * Latest grid bitmap from composeGroupAvatar; while it is null, generateAvatar takes its
     * failure path.
     */
    private var avatarBitmap: Bitmap? = null
    /**
     * Set by onResume while the fragment is visible and cleared by onHiddenChanged; these two
     * methods are its only readers.
     */
    private var resumed5 = false
    private var hidden = false
    /**
     * Local file of the user-picked avatar, blank until a 1000 result arrives; once non-blank,
     * rightContainer opens the image editor instead of the gallery.
     */
    private var avatarPath = ""
    /**
     * Uploaded custom avatar URL sent as head_url; stays empty when no avatar was picked.
     */
    private var avatarUrl = ""

    /**
     * The full selection, which is what gets sent and handed to child screens; the tag layout only
     * receives a prefix of at most 14.
     */
    private var selectedBabies = mutableListOf<AIBaby>()

    /**
     * Clears and rebuilds the whole tag layout and recomposes the group avatar on every call, so
     * each change to selectedBabies is followed by a call here. The title counts selectedBabies,
     * not the shown sublist.
     */
    private fun showBabies(showBabyList: List<AIBaby>) {
        binding.titleView.setText("群幻崽(${selectedBabies.size})")

        val layout = binding.tagLayout
        layout.removeAllViews()
        composeGroupAvatar()
        showBabyList.forEach {
            val itemBinding: ItemAvatarBinding = DataBindingUtil.inflate(layoutInflater, R.layout.h1, null, false)
            itemBinding.titleText.text = it.name
            itemBinding.actionText.visibility = if (it.visibility_type == 1) View.VISIBLE else View.GONE
            ImageLoader.loadPlaceholder(requireContext(), it.head_pic, itemBinding.avatarFront)

            itemBinding.container.setGuardedClick {
                // Removal is refused when exactly two remain, so a group never drops below two
                // members from this screen.
                if (selectedBabies.size == 2) {
                    ToastUtil.toastShort(this@WorldCreateFragment, "至少选择2位幻崽哦~")
                    return@setGuardedClick
                }
                // After removal the list is re-sliced and redrawn, so the next member beyond the
                // first 14 moves into view and the avatar grid is rebuilt.
                layout.removeView(itemBinding.headerLayout)
                selectedBabies.remove(it)

                binding.titleView.setText("群幻崽(${selectedBabies.size})")
                showBabies(selectedBabies.subList(0, min(14, selectedBabies.size)))
            }

            // Five columns share the width left after 64dp of margins and four 17dp gaps; with
            // dpToPx giving 192 and 51 px, a 1080 px screen yields (1080 - 192 - 204) / 5 = 136 px
            // per tile.
            val layoutParams = RelativeLayout.LayoutParams(
                (ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(64f) - DimenUtil.dpToPx(17f) * 4) / 5, RelativeLayout.LayoutParams.WRAP_CONTENT)
            itemBinding.headerLayout.layoutParams = layoutParams
            layout.addView(itemBinding.headerLayout)
        }


        // A trailing plus tile of the same square size opens the chooser with the current
        // selection, which answers under request 1002.
        val plusIcon: ImageView = ImageView(requireContext())
        val plusIconSize: Int = (ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(64f) - DimenUtil.dpToPx(17f) * 4) / 5
        val layoutParams2: LinearLayout.LayoutParams = LinearLayout.LayoutParams(plusIconSize, plusIconSize)
        plusIcon.layoutParams = layoutParams2
        plusIcon.setImageResource(R.drawable.F)
        layout.addView(plusIcon)
        plusIcon.setGuardedClick {
            Navigator.launchContainerForResult(this@WorldCreateFragment, WorldChooseAIBabyFragment::class.java.canonicalName!!, 1002, "EXTRA_DATA" to Gson().toJson(selectedBabies))
        }

        // With more than 14 members the hint opens the full member list, which also answers under
        // 1002.
        binding.hintView.visibility = if (selectedBabies.size > 14) View.VISIBLE else View.GONE
        binding.hintView.setGuardedClick {
            Navigator.launchContainerForResult(this, MemberListFragment::class.java.canonicalName!!, 1002, "EXTRA_TYPE" to 0, "EXTRA_DATA_2" to Gson().toJson(selectedBabies))
        }
    }

    /**
     * Requires an EXTRA_DATA JSON list in the arguments; without arguments the !! throws.
     */
    override fun loadData() {
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).init()
        selectedBabies = arguments?.let { Gson().fromJson<MutableList<AIBaby>>(it.getString("EXTRA_DATA"), object : TypeToken<List<AIBaby>>() {}.type) }!!
        showBabies(selectedBabies.subList(0, min(14, selectedBabies.size)))

        // A chosen avatar goes to the editor (2012). Otherwise the user picks one image from the
        // gallery, and AvatarUploadFragment returns its URL and file path under 1000.
        binding.rightContainer.setGuardedClick {
            if (avatarPath.isNotBlank()) {
                Navigator.launchContainerForResult(this, ImageEditFragment::class.java.canonicalName!!, 2012, "EXTRA_DATA" to avatarPath)
            } else {
                // Asks for READ_MEDIA_IMAGES from API 33 onward and for WRITE_EXTERNAL_STORAGE
                // below that.
                AppHelper.requestPermissions(context as FragmentActivity?, FragmentUtil.getFragmentString(this, R.string.n1),
                    {
                        PictureSelectHelper.instance.openGallery2(
                            context, 1, false, false, 16f, 9f
                        ) { result ->
                            Navigator.launchContainerForResult(this@WorldCreateFragment, AvatarUploadFragment::class.java.canonicalName!!, 1000, "EXTRA_DATA" to PictureSelectHelper.instance.getPreferredPath((result as ArrayList<LocalMedia>)[0]))
                        }
                    },
                    *(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES) else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)))
            }
        }

        // The default name joins up to four names with "、" and keeps at most 16 characters; four
        // names of six letters each join to 27 characters and are cut to the first 16.
        val nickname = selectedBabies.subList(0, min(4, selectedBabies.size))
        binding.countView.text = nickname.map { it.name }.joinToString("、").substring(0, min(16, nickname.map { it.name }.joinToString("、").length))

        // Opens the name editor with the current text; a non-blank answer under 1001 replaces it.
        binding.leftContainer.setGuardedClick {
            Navigator.launchContainerForResult(this@WorldCreateFragment, EditAttributeFragment::class.java.canonicalName!!, 1001, "EXTRA_TYPE" to 0, "EXTRA_DATA" to binding.countView.text.toString())
        }

        binding.badgeIcon.setGuardedClick {
            AppDialogs.showTwoButtonDialog(requireActivity(), title = "可见范围",
                content = "1.私密小世界只有自己可见，可以添加公开、私密幻崽；\n2.公开小世界会被展示在小世界页，只能添加公开幻崽；\n3.公开、私密小世界都可以分享链接邀请APP外好友加入群聊；\n4.创建小世界后可以在设置中自由切换公开、私密状态，也可以解散小世界",
                contentSize = 14f, contentColor = -1089137387,
                confirmText = "我知道了", cancelable = true,
                callback = { dialog, _ -> })
        }

        // The second option is refused and reset to the first whenever any selected member has
        // visibility_type 1.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.radioSecond.id) {
                val secretBaby = selectedBabies.firstOrNull { it.visibility_type == 1 }
                if (secretBaby != null) {
                    ToastUtil.toastShort(this, "有私密幻崽无法公开本群，请移除后重试")
                    binding.radioFirst.isChecked = true
                }
            }
        }

        // Creation waits for generateAvatar, so the request only starts after the composed avatar
        // has been uploaded and its URL is passed in as it.
        binding.actionButton.setGuardedClick {
            generateAvatar {
                BackgroundExecutor.execute {
                    val loadingDialog: DialogBuilder = DialogUtils.showLoading(activity, "创建中")
                    // synthesis_head_url carries the uploaded grid, head_url the optional custom
                    // avatar, and visibility_type is 1 only when the second radio option is
                    // checked.
                    OneHttpClient.getInstance().createGroup(arrayOf(
                        "synthesis_head_url" to it,
                        "head_url" to avatarUrl,
                        "name" to binding.countView.text.toString().trim(),
                        "bind_ai_ids" to selectedBabies.map { it.ai_user_id },
                        "visibility_type" to if (binding.radioSecond.isChecked) 1 else 0),
                        onSuccess = { data: CommonBean<String> ->
                            if (isAdded && context != null && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) loadingDialog.dismiss()
                            Navigator.launchContainerFromFragment(this, GroupChatFragment::class.java.canonicalName!!, bundleOf("EXTRA_ID" to data.id, "EXTRA_DATA" to true))
                            finishActivity()
                        },
                        onError = {
                            if (isAdded && context != null && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) loadingDialog.dismiss()
                        })
                }
            }
        }
    }

    /**
     * Renders the selected head pictures into a 600 px grid asynchronously; onComposed stores the
     * bitmap for upload and shows it as the preview.
     */
    private fun composeGroupAvatar() {
        ImageGridComposer
            .from(requireContext())
            .setRenderer(DefaultGridRenderer())
            .setSize(600)
            .setSpacing(1)
            // 1-3 members give one picture, 4-8 give four, otherwise nine
            .setUrls(*selectedBabies
                .subList(0, if (selectedBabies.size in 1..<4) 1 else if (selectedBabies.size in 4..<9) 4 else 9)
                .map { it.head_pic }
                .toTypedArray())
            .setProgressListener { progress -> }
            .setCallback(object : GridComposeCallback {
                override fun onStart() {
                }

                override fun onComposed(bitmap: Bitmap) {
                    avatarBitmap = bitmap
                    binding.avatar.setImageBitmap(bitmap)
                }
            })
            .start()
    }

    /**
     * Saves avatarBitmap to a file in the background, uploads it, and passes the remote URL to
     * callback. Every failure shows a toast, closes the loading dialog and recomposes the grid, so
     * a later tap can try again.
     */
    private fun generateAvatar(callback: (String) -> Unit) {
        val loadingDialog: DialogBuilder = DialogUtils.showLoading(activity, "群头像生成中...")
        BackgroundExecutor.executeForResult(
            {
                // An empty string means there was no context, no composed bitmap yet, or
                // saveBitmap returned nothing; the result step treats that as failure.
                context?.let { context ->
                    avatarBitmap?.let { ImageCaptureHelper.saveBitmap(context, it, false) }?.let { return@executeForResult it }
                }
                return@executeForResult ""
            },
            { it: String? ->
                if (!it.isNullOrEmpty()) {
                    // callback runs only when the upload reports success, which is the only path
                    // that reaches createGroup.
                    OssUploader.upload(it) { success, headUrl ->
                        if (success == true) {
                            if (isAdded && context != null && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) loadingDialog.dismiss()
                            callback(headUrl as String)
                        } else {
                            ToastUtil.toastShort(this, "群头像生成失败")
                            if (isAdded && context != null && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) loadingDialog.dismiss()
                            composeGroupAvatar()
                        }
                    }
                } else {
                    ToastUtil.toastShort(this, "群头像生成失败")
                    if (isAdded && context != null && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) loadingDialog.dismiss()
                    composeGroupAvatar()
                }

            })
    }

    /**
     * Hiding resets resumed5, so the next resume while visible sets it again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        if (resumed5) {
            resumed5 = false
        }
    }

    /**
     * Resumes while hidden are ignored; otherwise the first visible resume sets resumed5.
     */
    override fun onResume() {
        super.onResume()
        if (hidden) {
            return
        }
        if (resumed5) {
        } else {
            resumed5 = true
        }

    }

    /**
     * Non-OK results are dropped; each request code updates one piece of state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        // 1002 comes from both the chooser and the member list. Either returns the full
        // replacement selection as JSON, which is redrawn with the same 14-item cap.
        if (requestCode == 1002) {
            selectedBabies = arguments?.let { Gson().fromJson<MutableList<AIBaby>>(data?.getStringExtra("EXTRA_DATA"), object : TypeToken<List<AIBaby>>() {}.type) }!!

            showBabies(selectedBabies.subList(0, min(14, selectedBabies.size)))
        } else if (requestCode == 1001) {
            if (data?.getStringExtra("EXTRA_DATA")?.isNotBlank() == true) {
                binding.countView.text = data?.getStringExtra("EXTRA_DATA")
            }
        } else if (requestCode == 1000) {
            // 1000 carries the uploaded URL and the local file, which is decoded straight into the
            // preview.
            avatarUrl = data?.getStringExtra("EXTRA_DATA") ?: ""
            avatarPath = File(data?.getStringExtra("EXTRA_FILE_PATH") ?: "").absolutePath
            binding.avatar.setImageBitmap(BitmapFactory.decodeFile(avatarPath))
        } else if (requestCode == 2012) {
            // The editor answers true in EXTRA_DATA to ask for a new picture, which starts the
            // same permission and gallery flow as the avatar button.
            if (data != null && data.getBooleanExtra("EXTRA_DATA", false)) {
                AppHelper.requestPermissions(context as FragmentActivity?, FragmentUtil.getFragmentString(this, R.string.n1),
                    {
                        PictureSelectHelper.instance.openGallery2(
                            context, 1, false, false, 16f, 9f
                        ) { result ->
                            Navigator.launchContainerForResult(this@WorldCreateFragment, AvatarUploadFragment::class.java.canonicalName!!, 1000, "EXTRA_DATA" to PictureSelectHelper.instance.getPreferredPath((result as ArrayList<LocalMedia>)[0]))
                        }
                    },
                    *(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES) else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)))
            }
        }
    }

    companion object
}
