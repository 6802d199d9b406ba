/*
 * Drives a screen that creates a new channel or edits an existing one. loadData reads the fragment
 * arguments, fills the views from a ChannelList when one is passed, and binds the rows that open
 * editor, picker and AI-selection screens under fixed request codes. onActivityResult sends each
 * result through updateChannel. For a saved channel, updateChannel posts the change to the server.
 * For an unsaved one (id 0), it only runs the local callback, which writes into
 * channelList.channel and refreshes the views. saveChannel later sends everything gathered so far
 * in one create request, and groupSettingViewMode turns the screen read-only.
 */
package com.welledor.huanhuan.ui.main.world.create

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.ui.BaseFragment
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIBaby
import com.welledor.huanhuan.data.Channel
import com.welledor.huanhuan.data.ChannelList
import com.welledor.huanhuan.ui.main.world.create.common.ChooseAIListFragment
import com.welledor.onehttp.OneHttpClient
import app.common.AppHelper
import app.common.ImageLoader
import app.common.OssUploader
import app.common.PictureSelectHelper
import app.common.ScreenUtils
import app.databinding.ItemAvatarBinding
import app.databinding.ProfileDetailBinding2
import app.dialog2.AppDialogs
import app.ui.editor.EditAttributeFragment
import editor.ImageEditFragment
import app.profile.AvatarUploadFragment
import app.ui.util.ClickGuard.bindClick
import app.ui.util.DimenUtil
import app.ui.util.Navigator
import app.ui.util.ToastUtil.showToastShort
import java.io.File

/**
 * Uses ProfileDetailBinding2 for its views and R.layout.fragment_channel_create as its layout, so
 * every binding field named below must exist in that binding.
 */
class ChannelCreateFragment :
    BaseFragment<ProfileDetailBinding2>(R.layout.fragment_channel_create) {

    companion object {
    }

    /**
     * Set once in loadData from the GROUP_SETTING_VIEW_MODE argument. When true, the avatar and
     * background rows only preview images, the AI list and the design row (when empty) do nothing,
     * and the switch reverts itself.
     */
    private var groupSettingViewMode = false
    /**
     * Set in onResume and cleared in onHiddenChanged; within this class nothing else reads it.
     */
    private var resumed = false
    private var hidden = false
    /**
     * Absolute path of the avatar file picked while creating. Once it is non-blank, tapping the
     * avatar row opens the image editor on this file instead of the gallery.
     */
    private var avatarPath = ""
    /**
     * Filled only by the gallery path inside onChatBgClick, before the upload starts, so it stays
     * set even if the upload fails.
     */
    private var bgPath = ""
    private var extraText = ""

    /**
     * Current AI selection; showBabyList reads its size for the count label, and onAiListClick
     * sends its ids to the chooser.
     */
    private var bindAiList: List<AIBaby> = mutableListOf()
    /**
     * A fresh ChannelList while creating, replaced by the EXTRA_DATA argument while editing. The
     * result callbacks write into its channel, and saveChannel reads from it.
     */
    private var channelList = ChannelList()

    /**
     * Only RESULT_OK results are handled; each request code matches one launch made elsewhere in
     * this class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Result of AvatarUploadFragment started by pickAvatar; EXTRA_DATA carries the
                // uploaded URL, or "" when absent.
                1000 -> {
                    val url: String = data?.getStringExtra("EXTRA_DATA") ?: ""
                    updateChannel(
                        "head_url" to url,
                        callback = { onAvatarResult(data) },
                    )
                }

                // A null or blank name is ignored, so the name can never be cleared through this
                // path.
                1001 -> {
                    val text: String? = data?.getStringExtra("EXTRA_DATA")
                    if (text != null && !text.isBlank()) {
                        updateChannel(
                            "name" to data?.getStringExtra("EXTRA_DATA"),
                            callback = { onNameResult(data) },
                        )
                    }
                }

                1002 -> {
                    // The Gson parse runs inside arguments?.let, so it yields null whenever the
                    // fragment has no arguments, and the next line requires a non-null list.
                    val list = arguments?.let {
                        val gson = Gson()
                        val outString = data?.getStringExtra("EXTRA_DATA")
                        gson.fromJson<List<AIBaby>?>(
                            outString,
                            object :
                                TypeToken<MutableList<AIBaby>>() {}.type
                        )
                    }
                    val listValue: List<AIBaby> = list!!
                    bindAiList = listValue
                    // Sends only the ids, e.g. babies with ai_user_id 12 and 15 become bind_ai_ids
                    // [12, 15]; bindAiList is already replaced before the request finishes.
                    updateChannel(
                        "bind_ai_ids" to listValue.map { it.ai_user_id }
                    ) {
                        bindAiCallback()
                    }

                }

                // Same guard as the name: a blank design text is dropped without a request.
                1003 -> {
                    val text: String? = data?.getStringExtra("EXTRA_DATA")
                    if (text != null && !text.isBlank()) {
                        updateChannel(
                            "channel_design" to data?.getStringExtra("EXTRA_DATA"),
                            callback = { onDesignResult(data) },
                        )
                    }
                }

                // Returned by ImageEditFragment opened from the avatar row; a true flag means the
                // user chose to replace the image, so permission is asked before opening the
                // picker.
                2012 -> {
                    if (data?.getBooleanExtra("EXTRA_DATA", false) ?: false) {
                        AppHelper.requestPermissions(
                            context as FragmentActivity?,
                            "为了设置频道头像,请开启相册权限哦",
                            {
                                pickAvatar()
                            },
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES else android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )

                    }
                }

                // Background counterpart of 2012, continuing into pickBgImage.
                2013 -> {
                    if (data?.getBooleanExtra("EXTRA_DATA", false) ?: false) {
                        AppHelper.requestPermissions(
                            context as FragmentActivity?,
                            "为了设置频道背景图,请开启相册权限哦",
                            {
                                pickBgImage()
                            },
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES else android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets up the status bar, reads the arguments, fills the edit-mode views and then binds every
     * click handler; all of the binding steps run in both create and edit mode.
     */
    override fun loadData() {

        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            navigationBarDarkIcon(true)
        }.init()

        binding.titleSection.setSubtitle("创建频道")
        groupSettingViewMode = arguments?.getBoolean("GROUP_SETTING_VIEW_MODE", false) == true
        if (groupSettingViewMode) {
            // In view mode the compound drawables are removed from the row so it no longer looks
            // tappable.
            binding.statText7.setCompoundDrawables(null, null, null, null)
        }
        // A serialized ChannelList under EXTRA_DATA is what marks edit mode; without it the screen
        // stays in create mode.
        if (arguments?.getSerializable("EXTRA_DATA") != null) {
            binding.titleSection.setSubtitle("编辑频道")
            channelList =
                (arguments?.getSerializable("EXTRA_DATA") as ChannelList)
            if (channelList.bind_ai_list.isNullOrEmpty()) {
                if (groupSettingViewMode) {
                    binding.statText1.setCompoundDrawables(null, null, null, null)
                }
            } else {
                binding.statText1.visibility = View.GONE
                bindAiList = channelList.bind_ai_list?.toList() ?: emptyList()
                // Shows at most 14 avatars. For example, 20 bound babies show the first 14, while
                // the count label still uses all 20.
                showBabyList(bindAiList.subList(0, Math.min(14, bindAiList.size)))

                if (groupSettingViewMode) {
                    binding.avatarImage.visibility = View.GONE
                }
            }


            binding.panel.visibility = View.VISIBLE
            binding.statText5.text =
                channelList.channel?.name
            // A design text shows statText3 and hides the statText4 placeholder; otherwise the
            // placeholder stays, without its drawables in view mode.
            if (!channelList.channel?.channel_design.isNullOrBlank()) {
                binding.statText4.visibility = View.GONE
                binding.statText3.visibility = View.VISIBLE
                binding.statText3.text =
                    channelList.channel?.channel_design
            } else {
                if (groupSettingViewMode) {
                    binding.statText4.setCompoundDrawables(null, null, null, null)
                }
            }
            // With a head_url the cover image is shown. Without one, the channel name is drawn on
            // a rounded tile whose color is parsed from chat_bg_color.
            if (!channelList.channel?.head_url.isNullOrBlank()) {
                binding.coverImage.visibility = View.VISIBLE
                ImageLoader.loadUrlDefault(
                    requireContext(),
                    channelList.channel?.head_url,
                    binding.coverImage
                )
            } else {
                binding.nameText.visibility = View.VISIBLE
                binding.nameText.text =
                    channelList.channel?.name
                binding.nameText.background =
                    DrawableCreator.Builder()
                        .setSolidColor(Color.parseColor(channelList.channel?.chat_bg_color))
                        .setCornersRadius(DimenUtil.dpToPx(6f)
                            .toFloat()).build()
            }
            binding.statText6.text =
                channelList.channel?.name
            binding.footerText.text =
                channelList.channel?.channel_design

            ImageLoader.loadUrlDefault(
                requireContext(),
                channelList.channel?.head_url,
                binding.badgeImage
            )
            ImageLoader.loadUrlDefault(
                requireContext(),
                channelList.channel?.chat_bg_url,
                binding.thumbImage
            )

            // The switch is checked only when can_enter_ai is exactly true; null counts as off. It
            // is set before the listener is attached, so this does not fire onCanEnterAiChanged.
            binding.notifySwitch.isChecked = channelList.channel?.can_enter_ai == true

            // While editing, the submit button is hidden because each field is saved as it
            // changes; the delete button is hidden only in view mode.
            binding.cancelButton.visibility = if (groupSettingViewMode) View.GONE else View.VISIBLE
            binding.submitButton.visibility = View.GONE
            // Deletion waits for the confirm button. After the server succeeds, a Channel event
            // with the group id from EXTRA_ID, id 0 and switch_now true is posted, and the
            // activity finishes.
            binding.cancelButton.bindClick() {
                // 删除当前频道
                AppDialogs.showTwoButtonDialog(
                    requireActivity(),
                    title = "确认删除该频道吗？",
                    cancelText = "取消",
                    confirmText = "确认",
                    callback = { dialog, _ ->
                        OneHttpClient.getInstance()
                            .deleteChannel(arrayOf(
                                "id" to channelList.channel?.id),
                                onSuccess = { bean ->
                                    showToastShort("已删除")
                                    EventBus.getDefault().apply {
                                        post(
                                            Channel().also {
                                                it.group_id =
                                                    arguments?.getInt("EXTRA_ID")
                                                it.id = 0
                                                it.switch_now = true
                                            }
                                        )
                                    }
                                    finishActivity()
                                },
                            )

                    })
            }
        }
        // Avatar row, four cases. View mode previews head_url. Editing with an existing head_url
        // opens the editor on that URL. Creating with a picked file opens the editor on
        // avatarPath. Otherwise it asks for permission and opens the picker.
        binding.actionRow5.bindClick() {
            if (groupSettingViewMode) {
                PictureSelectHelper.instance.previewImages(
                    context,
                    0,
                    arrayListOf(LocalMedia().apply {
                        path =
                            channelList.channel?.head_url
                    })
                )
            } else {
                val extraData =
                    arguments?.getSerializable("EXTRA_DATA")
                if (extraData != null && !channelList.channel?.head_url.isNullOrBlank()) {
                    Navigator.launchContainerForResult(
                        this,
                        ImageEditFragment::class.java.canonicalName,
                        2012,
                        "EXTRA_DATA" to channelList.channel?.head_url,
                    )
                } else if (extraData == null && !avatarPath.isBlank()) {
                    Navigator.launchContainerForResult(
                        this,
                        ImageEditFragment::class.java.canonicalName,
                        2012,
                        "EXTRA_DATA" to avatarPath,
                    )
                } else {
                    AppHelper.requestPermissions(
                        context as FragmentActivity?,
                        "为了设置频道头像,请开启相册权限哦",
                        {
                            pickAvatar()
                        },
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES else android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }

        }
        binding.actionRow6.bindClick() { onChatBgClick() }
        binding.actionRow4.bindClick {
            onNameClick()
        }
        binding.actionRow3.bindClick() {
            onDesignClick()
        }
        binding.actionRow2.bindClick() { onAiListClick() }
        // Runs after the edit-mode setup, so the local model always starts with can_enter_ai true;
        // saveChannel sends that value unless the switch changes it.
        channelList.channel?.can_enter_ai = true
        binding.notifySwitch.setOnCheckedChangeListener() { buttonView, isChecked ->
            onCanEnterAiChanged(buttonView, isChecked)
        }
        // Submit is shown only outside view mode when the id equals 0. A null channel also makes
        // the comparison differ from 0 and hides the button.
        binding.submitButton.visibility =
            if (groupSettingViewMode || channelList.channel?.id != 0) View.GONE else View.VISIBLE
        binding.submitButton.bindClick() {
            saveChannel()
        }

    }


    /**
     * For a saved channel, sends the given pairs plus id and update_fields, the list of keys. For
     * example, "name" to "A" on channel 7 sends name=A, id=7, update_fields=[name]. The callback
     * runs only from onSuccess, so local state changes only after the server accepts the edit.
     */
    fun updateChannel(vararg mutableSet: Pair<String, Any?>, callback: (() -> Unit)? = null) {
        // 尚未创建的频道（id 为 0）只在本地更新
        if (channelList?.channel?.id == 0) {
            callback?.invoke()
            return
        }
        OneHttpClient.getInstance()
            .editChannel(
                mutableSet.toMutableList().apply {
                    add("id" to channelList.channel?.id)
                    add("update_fields" to mutableSet.map { it.first })
                }.toTypedArray(),
                onSuccess = { callback?.invoke() },
            )
    }

    /**
     * Passes the first picked media's preferred path to AvatarUploadFragment; the uploaded URL
     * comes back through request 1000.
     */
    private fun pickAvatar() {
        PictureSelectHelper.instance.openGallery2(context, 1, false, false, 16f, 9f)
        { medias ->
            Navigator.launchContainerForResult(
                this,
                AvatarUploadFragment::class.java.canonicalName,
                1000,
                "EXTRA_DATA" to PictureSelectHelper.instance.getPreferredPath((medias as ArrayList<LocalMedia>)[0]),
            )
        }
    }

    /**
     * Uploads the picked file straight to OssUploader. On success it stores the URL through
     * updateChannel and shows the local file in thumbImage; on failure it shows a toast.
     */
    private fun pickBgImage() {
        PictureSelectHelper.instance.openGallery2(context, 1, false, false, 16f, 9f)
        { medias ->
            val imagePath = PictureSelectHelper.instance.getPreferredPath((medias as ArrayList<LocalMedia>)[0])
            OssUploader.upload(
                File(
                    imagePath
                ).absolutePath
            ) { it, url ->
                if (it == true) {
                    updateChannel("chat_bg_url" to url) {
                        channelList.channel?.chat_bg_url = url as String?
                        binding.thumbImage.visibility = View.VISIBLE
                        // The upload callback can arrive after the fragment has left its context,
                        // so requireContext is guarded.
                        if (context != null) {
                            ImageLoader.loadUrlDefault(
                                requireContext(),
                                imagePath,
                                binding.thumbImage
                            )
                        }
                    }
                } else {
                    showToastShort("上传失败")
                }
            }
        }
    }


    /**
     * EXTRA_TYPE 9 selects the name editor; the current text is passed as its starting value, and
     * the result returns as 1001.
     */
    private fun onNameClick() {
        Navigator.launchContainerForResult(
            this,
            EditAttributeFragment::class.java.canonicalName,
            1001,
            "EXTRA_TYPE" to 9,
            "EXTRA_DATA" to binding.statText5.text.toString(),
            "GROUP_SETTING_VIEW_MODE" to groupSettingViewMode,
        )
    }

    private fun onDesignClick() {
        // In view mode an empty design has nothing to show, so the editor is not opened.
        if (groupSettingViewMode && channelList.channel?.channel_design.isNullOrBlank()) {
            return
        }
        Navigator.launchContainerForResult(
            this,
            EditAttributeFragment::class.java.canonicalName,
            1003,
            "EXTRA_TYPE" to 10,
            "EXTRA_DATA" to binding.statText3.text.toString(),
            "GROUP_SETTING_VIEW_MODE" to groupSettingViewMode,
        )
    }

    /**
     * Opens the chooser with the current ids joined by commas (e.g. "12,15") and the channel id in
     * EXTRA_DATA_2; the result returns as 1002.
     */
    private fun onAiListClick() {
        if (groupSettingViewMode) {
            return
        }
        Navigator.launchContainerForResult(
            this,
            ChooseAIListFragment::class.java.canonicalName,
            1002,
            "EXTRA_TYPE" to 8,
            "EXTRA_ID" to arguments?.getInt("EXTRA_ID"),
            "EXTRA_DATA" to bindAiList.map { it.ai_user_id }.joinToString(separator = ","),
            "EXTRA_DATA_2" to channelList.channel?.id,
        )
    }

    /**
     * Mirrors the avatar row's four cases for the chat background, using request 2013 and an extra
     * editor title.
     */
    private fun onChatBgClick() {
        if (groupSettingViewMode) {
            PictureSelectHelper.instance.previewImages(
                context,
                0, arrayListOf(LocalMedia().apply {
                    path =
                        channelList.channel?.chat_bg_url
                })
            )
        } else {
            val extraData = arguments?.getSerializable("EXTRA_DATA")
            if (extraData != null && !channelList.channel?.chat_bg_url.isNullOrBlank()) {
                Navigator.launchContainerForResult(
                    this,
                    ImageEditFragment::class.java.canonicalName,
                    2013,
                    "EXTRA_DATA" to channelList.channel?.chat_bg_url,
                    "EXTRA_DATA_2" to "更换背景图",
                )
            } else if (extraData == null && !bgPath.isBlank()) {
                Navigator.launchContainerForResult(
                    this,
                    ImageEditFragment::class.java.canonicalName,
                    2013,
                    "EXTRA_DATA" to bgPath,
                    "EXTRA_DATA_2" to "更换背景图",
                )
            } else {
                AppHelper.requestPermissions(
                    context as FragmentActivity?,
                    "为了设置频道背景图,请开启相册权限哦",
                    {
                        PictureSelectHelper.instance.openGallery2(context, 1, false, false, 16f, 9f)
                        { medias ->
                            val imagePath = PictureSelectHelper.instance.getPreferredPath((medias as ArrayList<LocalMedia>)[0])
                            // bgPath is recorded before the upload, so the next tap while creating
                            // opens the editor on this file whatever the upload result.
                            bgPath = File(
                                imagePath
                            ).absolutePath
                            OssUploader.upload(bgPath) { it, url ->
                                if (it == true) {
                                    updateChannel("chat_bg_url" to url) {
                                        channelList.channel?.chat_bg_url = url as String?
                                        binding.thumbImage.visibility = View.VISIBLE
                                        if (context != null) {
                                            ImageLoader.loadUrlDefault(
                                                requireContext(),
                                                imagePath,
                                                binding.thumbImage
                                            )
                                        }
                                    }
                                } else {
                                    showToastShort("上传失败")
                                }
                            }
                        }
                    },
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES else android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    /**
     * Requires a non-blank name, then sends every field gathered in channelList.channel in one
     * create request, with group_id from EXTRA_ID.
     */
    private fun saveChannel() {
        if (channelList.channel?.name.isNullOrBlank()) {
            showToastShort("请输入频道名称")
            return
        }
        OneHttpClient.getInstance()
            .createChannel(arrayOf(
                "group_id" to arguments?.getInt("EXTRA_ID"),
                "name" to channelList.channel?.name,
                "head_url" to channelList.channel?.head_url,
                "chat_bg_url" to channelList.channel?.chat_bg_url,
                "channel_design" to channelList.channel?.channel_design,
                "is_open_event" to channelList.channel?.is_open_event,
                "can_enter_ai" to channelList.channel?.can_enter_ai,
                "bind_ai_ids" to channelList.channel?.bind_ai_ids),
                onSuccess = { result ->
                    EventBus.getDefault().apply {
                        post(
                            Channel()
                                .also {
                                    it.group_id = arguments?.getInt("EXTRA_ID")
                                    it.id = result.id
                                    // switch_now is true when EXTRA_TYPE is missing or 0, so
                                    // callers passing any other type keep their current channel.
                                    it.switch_now = arguments?.getInt("EXTRA_TYPE", 0) == 0
                                }
                        )
                    }
                    activity?.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("EXTRA_DATA", true)
                    })
                    finishActivity()
                },
            )
    }

    /**
     * In view mode the toggle is undone at once and a toast is shown. Otherwise the new state
     * reaches the model only after updateChannel succeeds, or at once for an unsaved channel.
     */
    private fun onCanEnterAiChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (groupSettingViewMode) {
            buttonView.isChecked = !isChecked
            showToastShort("仅群主和管理员可操作")
            return
        }

        updateChannel("can_enter_ai" to isChecked) {
            channelList.channel?.can_enter_ai = isChecked
        }
    }

    /**
     * Stores the uploaded URL as head_url and decodes the local file from EXTRA_FILE_PATH, so both
     * images update without downloading. It also swaps the name tile for the cover image.
     */
    private fun onAvatarResult(data: Intent?) {
        channelList.channel?.head_url = data?.getStringExtra("EXTRA_DATA") ?: ""
        avatarPath = File(data?.getStringExtra("EXTRA_FILE_PATH") ?: "").absolutePath
        val bitmap = BitmapFactory.decodeFile(avatarPath)
        binding.badgeImage.setImageBitmap(bitmap)
        binding.coverImage.setImageBitmap(bitmap)
        binding.coverImage.visibility = View.VISIBLE
        binding.nameText.visibility = View.GONE
    }

    /**
     * The name is shown in two places, statText5 and statText6, and both must stay in sync with
     * the model.
     */
    private fun onNameResult(data: Intent?) {
        channelList.channel?.name = data?.getStringExtra("EXTRA_DATA")

        binding.statText5.text =
            data?.getStringExtra("EXTRA_DATA")
        binding.statText6.text =
            data?.getStringExtra("EXTRA_DATA")
    }

    /**
     * Replaces the empty-design placeholder with the text, and repeats the text in the footer.
     */
    private fun onDesignResult(data: Intent?) {
        channelList.channel?.channel_design = data?.getStringExtra("EXTRA_DATA")

        binding.statText4.visibility = View.GONE
        binding.statText3.visibility = View.VISIBLE
        binding.statText3.text =
            data?.getStringExtra("EXTRA_DATA")
        binding.footerText.text =
            data?.getStringExtra("EXTRA_DATA")
    }

    /**
     * Copies the selection into bind_ai_ids, so a later saveChannel sends it, and redraws the
     * list, again capped at 14.
     */
    private fun bindAiCallback() {
        channelList.channel?.bind_ai_ids = bindAiList!!.map { it.ai_user_id }
        showBabyList(bindAiList!!.subList(0, Math.min(14, bindAiList!!.size)))
    }

    /**
     * Records visibility and clears resumed when the fragment is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        if (resumed) {
            resumed = false
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does not count as resumed.
        if (hidden) {
            return
        }
        resumed = true
    }

    /**
     * Rebuilds tagLayout from scratch on each call. The label adds "(n/3)" from bindAiList, not
     * from the list passed in, e.g. two bound babies give "(2/3)". An empty selection shows the
     * statText1 placeholder instead of the row.
     */
    fun showBabyList(showBabyList: List<*>) {
        binding.statText2.text =
            "\u5e38\u9a7b\u5e7b\u5d3d${if (bindAiList?.isEmpty() == true) "" else "(${bindAiList?.size ?: 0}/3)"}"

        binding.tagLayout.removeAllViews()
        if (bindAiList.isNullOrEmpty()) {
            binding.statText1.visibility = View.VISIBLE
            binding.actionRow1.visibility = View.GONE
        } else {
            binding.statText1.visibility = View.GONE
            binding.actionRow1.visibility = View.VISIBLE
            showBabyList.forEachIndexed { index, any ->
                any as AIBaby
                DataBindingUtil.inflate<ItemAvatarBinding>(
                    layoutInflater,
                    R.layout.item_avatar,
                    null,
                    false
                ).apply {
                    titleText.text = any.name
                    container.visibility = View.GONE
                    // Only visibility_type 1 shows the action text on an avatar.
                    actionText.visibility =
                        if (any.visibility_type == 1) View.VISIBLE else View.GONE
                    ImageLoader.loadPlaceholderDefault(
                        requireContext(),
                        any.head_pic,
                        avatarFront,
                    )
                    // Fits five avatars per row: (screen width − 64 dp − 4 × 17 dp) / 5. For
                    // example, a 1080 px screen at density 3 gives (1080 − 192 − 204) / 5 ≈ 136 px
                    // each.
                    headerLayout.layoutParams = RelativeLayout.LayoutParams(
                        (ScreenUtils.getScreenWidth() -
                                DimenUtil.dpToPx(64f) -
                                DimenUtil.dpToPx(17f) * 4
                                ) / 5,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }.also {
                    binding.tagLayout.addView(
                        it.headerLayout
                    )
                }
            }
        }
    }

}
