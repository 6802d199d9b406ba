/*
 * Shows and edits the settings of one group, identified by the EXTRA_ID argument. loadData starts
 * a group-detail request, and bindGroupDetail stores the response in groupDetail, derives
 * memberType and memberId from it, fills every section and binds its click handlers. Editors and
 * pickers are launched with request codes, and onActivityResult matches each code to a branch that
 * updates the views, in some branches only after a server update succeeds. memberType must be set
 * before anything is drawn, because the editors, tile grids and hint icons all read it to choose
 * between edit and view-only behaviour. Channels and the avatar row are refetched on every visible
 * resume.
 */
package com.welledor.huanhuan.ui.main.world.setting

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import am.widget.wraplayout.WrapLayout
import app.ui.BaseFragment
import app.ui.MessageAdapter
import org.greenrobot.eventbus.EventBus
import app.common.AppHelper
import app.common.ImageLoader
import app.common.PictureSelectHelper
import app.common.ScreenUtils
import app.databinding.DetailBaseBinding
import app.databinding.FrameBaseBinding
import app.databinding.ItemAvatarBinding
import app.databinding.UserCardBaseBinding2
import app.databinding.ItemRelationBinding
import app.dialog2.AppDialogs
import drag.ItemDragHelper
import app.ui.editor.EditAttributeFragment
import editor.ImageEditFragment
import app.group.members.GroupMemberListFragment
import app.group.members.GroupQrFragment
import app.group.members.RelationListFragment
import app.share.ShareDialogFragment
import app.span.CenteredImageSpan
import app.profile.AvatarUploadFragment
import app.profile.ProfileFragment
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.Navigator
import app.ui.util.StringResources as ResourceUtil
import app.ui.util.ToastUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.meg7.widget.CircleImageView
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIBaby
import com.welledor.huanhuan.data.Channel
import com.welledor.huanhuan.data.ChannelList
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.GroupDetail
import com.welledor.huanhuan.data.MemberList
import com.welledor.huanhuan.data.RelationList
import com.welledor.huanhuan.data.ShareBean
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.huanhuan.ui.main.world.create.ChannelCreateFragment
import com.welledor.huanhuan.ui.main.world.create.WorldChooseAIBabyFragment
import com.welledor.huanhuan.ui.main.world.create.common.ChooseAIListFragment
import com.welledor.onehttp.OneHttpClient
import java.io.File
import java.lang.reflect.Type
import kotlin.math.max

/**
 * Most methods here branch on memberType. The value 2 switches editors to view mode and hides the
 * add and manage entries. The value 0 is the only one that shows reset, the visibility toggle and
 * the join-method editor.
 */
class WorldSettingFragment : BaseFragment<DetailBaseBinding>(R.layout.detail_base) {
    /**
     * Mirrors the last onHiddenChanged value so that onResume skips its reloads while the fragment
     * is hidden.
     */
    private var hidden = false

    /**
     * Taken from mine_member.member.type, falling back to 2 when any link of that chain is null,
     * so a user without a member record gets the view-only layout.
     */
    private var memberType: Int = 0
    /**
     * Read once in loadData; 0 when the argument is missing. Every request and editor launch for
     * the group uses it.
     */
    private var groupId: Int = 0
    /**
     * Id of the user's own member record. It is sent as id by updateMineFields and passed to the
     * nickname, identity and character editors. It stays 0 until group detail arrives.
     */
    private var memberId: Int = 0
    /**
     * Working copies drawn by renderRelations and renderTags. Editor results in onActivityResult
     * replace them wholesale, and both renderers treat null and empty alike.
     */
    private var relations: List<RelationList>? = listOf()
    private var tags: List<String>? = listOf()
    /**
     * Full list of bound AIs. Only the first 13 are drawn, but the full size decides whether the
     * "more" link shows, and openChooseAiBaby sends the whole list to the chooser as JSON.
     */
    private var aiBabies: MutableList<AIBaby> = mutableListOf()
    /**
     * Full member list. As with aiBabies, only 13 are drawn and the full size controls the "more"
     * link.
     */
    private var memberList: MutableList<MemberList> = mutableListOf()

    /**
     * Local path of the last group avatar uploaded from this screen. Once it is non-blank,
     * onAvatarClick edits this file instead of the server URL.
     */
    private var filePath = ""

    /**
     * Only records visibility; the reloads themselves happen in onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        if (refreshOnResume) {
            refreshOnResume = false
        }
    }

    /**
     * Refetches channels and the avatar row on each visible resume, so changes made in screens
     * launched from here, such as a new channel, appear on return. Group detail itself is not
     * refetched.
     */
    override fun onResume() {
        super.onResume()
        if (hidden) {
            return
        }
        refreshOnResume = true
        loadChannelList()
        loadAvatarRow()
    }

    /**
     * groupId has to be read from the arguments before loadGroupDetail, because the request sends
     * it. The bottom option buttons are bound here once; the section rows are bound later in
     * bindGroupDetail, after the detail exists.
     */
    override fun loadData() {

        // Dark status-bar text and dark navigation icons for this screen's light background.
        val ib = ImmersionBar.with(this, false)
        ib.statusBarDarkFont(true, 0.2f)
        ib.navigationBarDarkIcon(true)
        ib.init()

        groupId = arguments?.getInt("EXTRA_ID") ?: 0

        loadGroupDetail()

        //公开/私密
        ClickGuard.bindClick(binding.tvOptionToInvisible) {
            confirmToggleVisibility()
        }
        //重置
        ClickGuard.bindClick(binding.tvOptionReset) {
            showResetDialog()
        }
        //退出
        ClickGuard.bindClick(binding.tvOptionExit) {
            confirmLeaveGroup()
        }
        //解散群
        ClickGuard.bindClick(binding.tvOptionDisband) {
            showDisbandDialog()
        }
    }

    //点击退出，弹出退出本群对话框
    private fun confirmLeaveGroup() {
        // Asks for confirmation, then posts the exit. Only after the server succeeds does it close
        // the host activity and start MainActivity on the WORLD tab; a failed request leaves the
        // screen open.
        AppDialogs.showTwoButtonDialog(
            activity = requireActivity(),
            cancelable = true,
            content = "即将退出小世界“${binding.tvGroupName.text}”",
            cancelText = "取消",
            confirmText = "退出",
            callback = { dialog, builder ->
                OneHttpClient.instance.postExitGroup(arrayOf(
                    "group_id" to groupId),
                    onSuccess = {
                        ToastUtil.toastShort(this, "已退出")
                        finishActivity()

                        //回到小世界主页面
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.putExtra(
                            "TAB_ENUM",
                            MainActivity.TabEnum.WORLD
                        )
                        startActivity(intent)
                    })
            })
    }

    //点击重置，弹出重置小世界对话框
    private fun showResetDialog() {
        // Posts a reset after confirmation. Success only shows a toast; no section of this screen
        // is reloaded.
        AppDialogs.showConfirmDialog(
            activity = requireActivity(),
            title = "重置小世界",
            content = "重置小世界将把群恢复到创建后的状态：\n1.清空所有对话记录；\n2.清空所有幻崽记忆；\n3.重置幻崽至默认频道、锁定频道；\n4.保留群成员、管理员。",
            cancelText = "取消",
            confirmText = "重置",
            callback = { dialog, builder ->
                OneHttpClient.instance.postResetWorld(arrayOf(
                    "group_id" to groupId),
                    onSuccess = {
                        ToastUtil.toastShort(this, "已重置")
                    })
            })
    }


    //点击解散群，弹出取消和解散对话框
    private fun showDisbandDialog() {
        // Same flow as leaving: confirm, post, then on success close the host and reopen
        // MainActivity on the WORLD tab.
        AppDialogs.showTwoButtonDialog(
            activity = requireActivity(),
            cancelable = true,
            content = "解散小世界后，所有成员都将被移除",
            cancelText = "取消",
            confirmText = "解散",
            callback = { dialog, builder ->
                OneHttpClient.instance.postDisbandGroup(arrayOf(
                    "group_id" to groupId),
                    onSuccess = {
                        ToastUtil.toastShort(this, "已解散")
                        finishActivity()

                        val intent = Intent(activity, MainActivity::class.java)
                        intent.putExtra(
                            "TAB_ENUM",
                            MainActivity.TabEnum.WORLD
                        )
                        startActivity(intent)
                    })
            })
    }

    //公开/私密切换
    private fun confirmToggleVisibility() {

        // The dialog text, the new value and the toast all read visibility_type before it is
        // flipped, so the order inside onSuccess matters. Example: with 0 stored, the dialog asks
        // to make the group visible, posts 1 and toasts "公开". It then sets the field to 1, changes
        // the option text to "公开转私密" and redraws the title icon. The flip happens only in
        // onSuccess, so a rejected or skipped update leaves everything unchanged.
        AppDialogs.showTwoButtonDialog(
            activity = requireActivity(),
            title = if (groupDetail?.group?.visibility_type == 0) "确认转为可见群吗？" else "确认转为不可见群吗？",
            cancelable = true,
            content = if (groupDetail?.group?.visibility_type == 0) "转为可见群后，该群将会展示在小世界页" else "转为不可见群后，该群在小世界页不展示",
            cancelText = "取消",
            confirmText = "确认",
            callback = { dialog, builder ->
                val visibilityType = if (groupDetail?.group?.visibility_type == 0) 1 else 0
                updateGroupFields(
                    "visibility_type" to visibilityType,
                    onSuccess = {

                        ToastUtil.toastShort(
                            this,
                            "已转为${if (groupDetail?.group?.visibility_type == 0) "公开" else "私密"}群"
                        )

                        groupDetail?.group?.visibility_type =
                            if (groupDetail?.group?.visibility_type == 0) 1 else 0
                        binding.tvOptionToInvisible.text =
                            if (groupDetail?.group?.visibility_type == 0) "私密转公开" else "公开转私密"
                        applyGroupName(binding.tvGroupName.text.toString())
                    })
            })
    }

    // 群昵称
    private fun openNicknameEditor() {
        // Passes the current nickname text as the starting value. The 2003 branch of
        // onActivityResult copies a non-blank result back into tvNickname.
        Navigator.launchContainerForResult(
            this,
            EditAttributeFragment::class.java.canonicalName,
            2003,
            "EXTRA_TYPE" to 2,
            "EXTRA_ID" to memberId,
            "EXTRA_DATA" to binding.tvNickname.text.toString()
        )
    }

    // 身份
    private fun openIdentityEditor() {
        // Same pattern as the nickname editor with EXTRA_TYPE 3; the 2004 branch writes the result
        // into tvIdentity.
        Navigator.launchContainerForResult(
            this,
            EditAttributeFragment::class.java.canonicalName,
            2004,
            "EXTRA_TYPE" to 3,
            "EXTRA_ID" to memberId,
            "EXTRA_DATA" to binding.tvIdentity.text.toString()
        )
    }

    // 我的人设
    private fun openCharacterDesignEditor() {
        // EXTRA_TYPE 4. The 2005 branch swaps the hint for the returned text.
        Navigator.launchContainerForResult(
            this,
            EditAttributeFragment::class.java.canonicalName,
            2005,
            "EXTRA_TYPE" to 4,
            "EXTRA_ID" to memberId,
            "EXTRA_DATA" to binding.tvCharacterDesign.text.toString()
        )
    }

    // 免打扰
    private fun onNoDisturbChanged(button: CompoundButton?, isChecked: Boolean) {
        // Posts the flag with no success callback and updates the indicator at once, so the
        // indicator follows the switch even if the request fails.
        updateMineFields("is_no_disturb" to isChecked)
        binding.noDisturbIndicator.visibility = if (isChecked) VISIBLE else GONE
    }

    // 群世界设定
    private fun openWorldDesignEditor() {
        // For memberType 2 the editor would open in view mode, so a tap on an empty world design
        // is ignored. Other types can always open it to write one.
        if (memberType == 2) {
            val worldDesign = groupDetail?.group?.world_design
            if (worldDesign.isNullOrEmpty()) {
                return
            }
        }
        Navigator.launchContainerForResult(
            this,
            EditAttributeFragment::class.java.canonicalName,
            2006,
            "EXTRA_TYPE" to 5,
            "EXTRA_ID" to groupId,
            "EXTRA_DATA" to binding.tvWorldDesign.text.toString(),
            "GROUP_SETTING_VIEW_MODE" to (memberType == 2)
        )
    }

    // 群标签
    private fun openTagsEditor() {
        // The emptiness check reads groupDetail's tags, but the editor receives the tags field,
        // which a 2007 result may already have replaced.
        if (memberType == 2) {
            val tags = groupDetail?.group?.tags
            if (tags.isNullOrEmpty()) {
                return
            }
        }
        Navigator.launchContainerForResult(
            this,
            EditAttributeFragment::class.java.canonicalName,
            2007,
            "EXTRA_TYPE" to 6,
            "EXTRA_ID" to groupId,
            "EXTRA_DATA" to tags,
            "GROUP_SETTING_VIEW_MODE" to (memberType == 2)
        )
    }

    // 人物关系
    private fun openRelationsEditor() {
        // Opens the relation list rather than the attribute editor. The 2008 branch parses the
        // returned JSON back into relations.
        if (memberType == 2) {
            val relations = groupDetail?.relations
            if (relations.isNullOrEmpty()) {
                return
            }
        }
        Navigator.launchContainerForResult(
            this,
            RelationListFragment::class.java.canonicalName,
            2008,
            "EXTRA_ID" to groupId,
            "GROUP_SETTING_VIEW_MODE" to (memberType == 2)
        )
    }

    // 举报
    private fun openReportDialog() {
        // The reason is capped at 100 characters. The request sends type 1, the group id and the
        // text; onReportSuccess only shows a toast.
        AppDialogs.showInputDialog(
            activity = requireActivity(),
            title = "举报",
            hint = "输入举报原因",
            maxLength = 100,
            cancelText = "取消",
            confirmText = "举报",
            callback = { dialog, builder, inputText ->
                OneHttpClient.instance.reportGroup(arrayOf(
                    "type" to 1,
                    "id" to groupId,
                    "content" to inputText),
                    onSuccess = ::onReportSuccess
                )
            })
    }

    private fun onReportSuccess(commonBean: CommonBean<*>) {
        ToastUtil.toastShort(this, "已反馈")
    }

    // 群黑名单
    private fun openBlackList(groupDetail0: GroupDetail) {
        // Opened without a result code. EXTRA_DATA is true only when the member type is 1.
        Navigator.launchContainerFromFragmentWithPairs(
            this,
            GroupMemberListFragment::class.java.canonicalName,
            "EXTRA_TYPE" to 0,
            "EXTRA_ID" to groupDetail0.group?.id,
            "EXTRA_DATA" to (groupDetail0.mine_member?.member?.type == 1)
        )
    }

    // 设置/更换管理员
    private fun openSetAdmin(groupDetail0: GroupDetail) {
        // Launched under request code 2010 with EXTRA_TYPE 1 and the group id from the detail
        // captured when the row was bound.
        Navigator.launchContainerForResult(
            this,
            GroupMemberListFragment::class.java.canonicalName,
            2010,
            "EXTRA_TYPE" to 1,
            "EXTRA_ID" to groupDetail0.group?.id
        )
    }

    // 加群方式
    private fun openJoinMethod() {
        // Only memberType 0 can change the join method. The current join_type is handed over, and
        // the 2009 branch posts the choice.
        if (memberType != 0) {
            return
        }

        Navigator.launchContainerForResult(
            this,
            EditAttributeFragment::class.java.canonicalName,
            2009,
            "EXTRA_TYPE" to 8,
            "EXTRA_DATA" to groupDetail?.group?.join_type
        )
    }

    /**
     * Renders only when data_list is non-null, but always rewrites the title. With 10 channels it
     * reads "频道管理(10/10)" and the add button is hidden; a missing list prints "null" as the count.
     * View-only members never see the add button. The click handler is rebound on each load.
     */
    private fun onChannelListLoaded(commonBean: CommonBean<ChannelList>) {
        val channels = commonBean.data_list?.toMutableList()
        if (channels != null) {
            renderChannelList(channels)
        }
        binding.tvChannelTitle.text =
            "频道管理(${commonBean.data_list?.size ?: "null"}/10)"

        binding.tvAddChannel.visibility =
            if ((commonBean.data_list?.size ?: 0) >= 10 || memberType == 2) GONE else VISIBLE
        ClickGuard.bindClick(binding.tvAddChannel) {
            Navigator.launchContainerFromFragmentWithPairs(
                this,
                ChannelCreateFragment::class.java.canonicalName,
                "EXTRA_ID" to groupId,
                "EXTRA_TYPE" to 1
            )
        }
    }

    // 群头像：查看、编辑或上传
    private fun onAvatarClick() {
        // Types 1 and 2 can only preview the current URL. Any other type edits: first the file
        // uploaded in this session if there is one, otherwise the server avatar. With neither, the
        // gallery opens after a permission request. The image editor reports back under 2012.
        if (memberType == 1 || memberType == 2) {
            val media = LocalMedia()
            media.setPath(groupDetail?.group?.head_url)
            PictureSelectHelper.instance.previewImages(context, 0, arrayListOf(media))
        } else {
            if (filePath.isNotBlank()) {
                Navigator.launchContainerForResult(
                    this,
                    ImageEditFragment::class.java.canonicalName,
                    2012,
                    "EXTRA_DATA" to filePath
                )
            } else {
                val headUrl: String? = groupDetail?.group?.head_url
                if (headUrl.isNullOrBlank()) {
                    // TIRAMISU and later request READ_MEDIA_IMAGES; older versions request
                    // WRITE_EXTERNAL_STORAGE. The same choice is repeated wherever the gallery is
                    // opened.
                    AppHelper.requestPermissions(
                        context as FragmentActivity?,
                        ResourceUtil.getString(this, R.string.permission_group_avatar),
                        { openGroupAvatarPicker() },
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Manifest.permission.READ_MEDIA_IMAGES
                        } else {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }
                    )
                    return
                }

                Navigator.launchContainerForResult(
                    this,
                    ImageEditFragment::class.java.canonicalName,
                    2012,
                    "EXTRA_DATA" to groupDetail?.group?.head_url
                )
            }
        }
    }

    //获取群详情
    private fun loadGroupDetail() {
        // The response goes straight to bindGroupDetail.
        OneHttpClient.instance.postGroupDetail(arrayOf(
            "group_id" to this.groupId),
            onSuccess = ::bindGroupDetail
        )
    }

    //AI 列表数据类型
    private fun chooseAiTypeToken(): Type {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds AIBaby
        // objects rather than maps.
        return object : TypeToken<MutableList<AIBaby>>() {}.type
    }

    /**
     * Called after the server has accepted the new bind_ai_ids. It parses the chooser's JSON
     * again, replaces aiBabies and redraws. With 20 chosen, 13 tiles are drawn and the "more" link
     * shows because aiBabies.size is 20.
     */
    private fun onAiBabyListResult(data: Intent?) {
        val list: MutableList<AIBaby>? = if (arguments != null) {
            Gson().fromJson(
                data?.getStringExtra(
                    "EXTRA_DATA"
                ),
                chooseAiTypeToken()
            )
        } else {
            null
        }
        aiBabies = list!!
        val showBabyList = aiBabies.subList(0, minOf(13, aiBabies.size))
        renderBabyLayout(
            showBabyList, binding.wrapAiLayout, true
        )
    }


    //选择群头像图片
    private fun openGroupAvatarPicker() {
        // Opens the gallery for one image. The selection goes to onAvatarImageSelected, which
        // starts the upload screen.
        PictureSelectHelper.instance.openGallery2(
            context,
            1, false, false, 16f, 9f
        ) { result -> onAvatarImageSelected(result as ArrayList<LocalMedia>) }
    }

    //群名
    private fun openGroupNameEditor() {
        // Request 1001; view-only members get the editor in view mode. The result updates both the
        // title and the name text.
        Navigator.launchContainerForResult(
            this,
            EditAttributeFragment::class.java.canonicalName,
            1001,
            "EXTRA_TYPE" to 0,
            "EXTRA_ID" to groupId,
            "EXTRA_DATA" to binding.tvGroupName.text.toString(),
            "GROUP_SETTING_VIEW_MODE" to (memberType == 2)
        )
    }

    //群二维码
    private fun shareGroup(detail: GroupDetail) {
        // Opens the QR screen with the name, id, avatar and share URL from the detail captured
        // when the row was bound.
        Navigator.launchContainerFromFragment(
            this,
            GroupQrFragment::class.java.canonicalName,
            bundleOf(
                "head_url" to detail.group?.head_url,
                "name" to detail.group?.name,
                "no" to detail.group?.id,
                "share_url" to detail.share_url
            )
        )
    }

    /**
     * Uses the preferred path of the first selected item. The upload screen returns under 2001,
     * whose branch posts the new head_url.
     */
    private fun onAvatarImageSelected(result: ArrayList<LocalMedia>) {

        Navigator.launchContainerForResult(
            this,
            AvatarUploadFragment::class.java.canonicalName,
            2001,
            "EXTRA_DATA" to PictureSelectHelper.instance.getPreferredPath(result[0])
        )
    }

    private var refreshOnResume = false
    /**
     * Replaced by a fresh adapter on every renderChannelList call.
     */
    private var channelAdapter: ChannelAdapter? = null
    /**
     * Last detail response. visibility_type and join_type are also changed in place after
     * successful updates, so later reads see the new values.
     */
    private var groupDetail: GroupDetail? = null

    /**
     * Runs only after the server has accepted the new head_url. The local file is decoded into
     * both avatar views instead of reloading the URL, and its path is kept in filePath for
     * onAvatarClick.
     */
    private fun onGroupAvatarPicked(data: Intent?) {
        filePath = data?.getStringExtra("EXTRA_FILE_PATH") ?: ""
        binding.ivGroupAvatar.setImageBitmap(
            BitmapFactory.decodeFile(
                File(filePath).absolutePath
            )
        )
        binding.ivGroupAvatarLabel.setImageBitmap(
            BitmapFactory.decodeFile(
                File(filePath).absolutePath
            )
        )

    }

    //标题 群名、公开/私密图标
    fun applyGroupName(groupName: String) {
        // Called from network callbacks and result handlers, so it returns if the fragment is
        // detached or its activity is finishing or destroyed.
        if (!isAdded) return
        if (context == null) return
        if (activity != null && (requireActivity().isFinishing || requireActivity().isDestroyed)) return

        // A trailing space is appended so the icon span has a character to cover. For "Abc" the
        // text is "Abc " and the span runs from 3 to 4.
        val spannable = SpannableString("$groupName ")

        // visibility_type 1 gets the public icon. Any other value, including a missing detail,
        // gets the private one.
        val icon = if (
            this@WorldSettingFragment.groupDetail?.group?.visibility_type == 1)
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_group_public)
        else
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_group_private)

        // A drawable with zero bounds draws nothing in a span, so it is sized to its minimum width
        // and height.
        icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)

        // 设置图标
        spannable.setSpan(
            if (icon != null) {
                CenteredImageSpan(icon, DimenUtil.dpToPx(4f), 0)
            } else null,
            groupName.length,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.tvTitle.text = spannable

        // 处理省略号逻辑
        binding.tvTitle.post {
            // The TextView layout does not exist until the next layout pass, so ellipsis handling
            // is posted rather than run now.
            applyEllipsis(icon)
        }
    }

    /**
     * Keeps the icon visible when the title is truncated. If the last line is ellipsized, the
     * visible length is the text length minus the ellipsis count. Two more characters are dropped,
     * then "…" and a space carrying the icon are appended. Example: a 20-character name plus its
     * space gives length 21; with ellipsisCount 6, originalLength is 15 and endIndex 13, so 13
     * characters, "…" and the icon remain. If nothing is ellipsized, the text stays as set.
     */
    private fun applyEllipsis(icon: Drawable?) {
        // Without a layout there is nothing to measure yet.
        val layout = binding.tvTitle.layout ?: return
        val lines = layout.lineCount

        val ellipsisCount = layout.getEllipsisCount(lines - 1)
        if (ellipsisCount > 0) {
            val originalLength = binding.tvTitle.text.length - ellipsisCount
            // max keeps endIndex from going below 0 when fewer than 2 characters are visible.
            val endIndex = max(2, originalLength) - 2

            val baseText = binding.tvTitle.text.subSequence(0, endIndex).toString() + "…"
            val finalText = "$baseText "

            val smartSpannable = SpannableString(finalText)

            // 在截断文本后加上图标
            smartSpannable.setSpan(
                if (icon != null) {
                    CenteredImageSpan(icon, DimenUtil.dpToPx(4f), 0)
                } else null,
                baseText.length,
                finalText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            binding.tvTitle.text = smartSpannable
        }
    }


    /**
     * Same as the group avatar flow but under 2002, whose branch posts through updateMineFields.
     */
    private fun onMineAvatarSelected(result: ArrayList<LocalMedia>) {

        Navigator.launchContainerForResult(
            this,
            AvatarUploadFragment::class.java.canonicalName,
            2002,
            "EXTRA_DATA" to PictureSelectHelper.instance.getPreferredPath(result[0])
        )
    }

    /**
     * Shows the uploaded local file and clears the "未设置" hint.
     */
    private fun onMineAvatarPicked(data: Intent?) {
        binding.ivMineAvatar.setImageBitmap(
            BitmapFactory.decodeFile(
                File(
                    data?.getStringExtra("EXTRA_FILE_PATH") ?: ""
                ).absolutePath
            )
        )
        binding.tvMineAvatarHint.text = ""
    }

    /**
     * Same gallery call as the group avatar, but the selection goes to onMineAvatarSelected.
     */
    private fun pickMineAvatar() {
        PictureSelectHelper.instance.openGallery2(
            context, 1, false, false, 16f, 9f
        ) { result -> onMineAvatarSelected(result as ArrayList<LocalMedia>) }
    }

    //我的头像
    private fun onMineAvatarClick() {
        if (groupDetail?.mine_member?.head_url.isNullOrBlank()) {
            AppHelper.requestPermissions(
                context as FragmentActivity?,
                ResourceUtil.getString(this, R.string.permission_mine_avatar),
                { pickMineAvatar() },
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
            )
        } else {
            Navigator.launchContainerForResult(
                this,
                ImageEditFragment::class.java.canonicalName,
                2013,
                "EXTRA_DATA" to groupDetail?.mine_member?.head_url
            )
        }
    }

    //权限：成员类型查看、编辑
    fun applyMemberPermissions(role: Int) {

        // Exit is shown first so the later checks can only hide it.
        binding.tvOptionExit.visibility = VISIBLE

        when {
            groupDetail != null && groupDetail?.mine_member?.member != null
                    && !(groupDetail?.mine_member?.type != null && groupDetail?.mine_member?.type == 4) -> {
                binding.llGroupMyAvatar.visibility = VISIBLE
                binding.llGroupNickname.visibility = VISIBLE
                binding.llGroupIdentity.visibility = VISIBLE
                binding.llGroupCharacterDesign.visibility = VISIBLE
                binding.llMineSettings.visibility = VISIBLE
            }

            groupDetail?.mine_member?.member == null || groupDetail?.mine_member == null || groupDetail?.mine_member?.type == null
                    || groupDetail?.mine_member?.type == 4 -> {
                binding.llGroupMyAvatar.visibility = GONE
                binding.llGroupNickname.visibility = GONE
                binding.llGroupIdentity.visibility = GONE
                binding.llGroupCharacterDesign.visibility = GONE
                binding.llMineSettings.visibility = GONE

                binding.tvOptionExit.visibility = GONE
            }
        }

        if (role == 0 || role == 1) {
            //群黑名单
            binding.llGroupBlackList.visibility = VISIBLE

            if (role == 0) {
                //设置/更换管理员
                binding.llGroupSetAdmin.visibility = VISIBLE
                //解散群
                binding.tvOptionDisband.visibility = VISIBLE

                if (groupDetail?.members?.size == 1) {
                    binding.tvOptionExit.visibility = GONE
                }

            }
        }

        // The remaining sections are shown for every role.
        binding.llGroupSettings.visibility = VISIBLE
        //申请入群方式
        binding.llGroupJoinMethod.visibility = VISIBLE
        binding.tvAiBabyTitle.visibility = VISIBLE
        binding.llGroupBasics.visibility = VISIBLE
        binding.llUploadAvatar.visibility = VISIBLE
        binding.llGroupName.visibility = VISIBLE
        binding.llGroupIntro.visibility = VISIBLE
        binding.llGroupOptions.visibility = VISIBLE
        binding.llGroupMain.visibility = VISIBLE
    }

    /**
     * Returns without calling onSuccess when mine_member.type is 2, when there is no member
     * record, or when the type is 4, so the callers' view updates are skipped too. Otherwise each
     * field is sent together with update_fields, the list of its keys, and id. Example:
     * ("join_type" to 1) becomes join_type=1, update_fields=[join_type], id=groupId.
     */
    private fun updateGroupFields(vararg fields: Pair<String, Any?>, onSuccess: (() -> Unit)?) {

        if (groupDetail?.mine_member != null && groupDetail?.mine_member?.type != null && groupDetail?.mine_member?.type == 2) {
            return
        }

        if (!(groupDetail?.mine_member?.member != null
                    && !(groupDetail?.mine_member?.type != null && groupDetail?.mine_member?.type == 4))
        ) {
            return
        }

        val replacePairs = fields.toMutableList()
        replacePairs.add("update_fields" to fields.map { it.first })
        replacePairs.add("id" to groupId)

        // The caller's onSuccess runs only when the server reports success.
        OneHttpClient.instance.postUpdateGroupFields(replacePairs.toTypedArray(), onSuccess = {
            onSuccess?.invoke()
        })
    }

    /**
     * Unlike updateGroupFields there is no role check, and the user's own member id is sent as id.
     */
    fun updateMineFields(vararg fields: Pair<String, Any?>, onSuccess: (() -> Unit)? = null) {
        val replacePairs = fields.toMutableList()
        replacePairs.add("update_fields" to fields.map { it.first })
        replacePairs.add("id" to memberId)

        OneHttpClient.instance.postUpdateMineFields(replacePairs.toTypedArray(), onSuccess = {
            onSuccess?.invoke()
        })

    }

    /**
     * The detail is stored first so that applyMemberPermissions can inspect it. memberType is set
     * before anything is drawn because the tile grids, editors and hint icons read it. The detail
     * parameter is also captured by the QR, blacklist and set-admin click handlers.
     */
    private fun bindGroupDetail(detail: GroupDetail) {
        groupDetail = detail
        this.memberType = detail.mine_member?.member?.type ?: 2

        applyMemberPermissions(detail.mine_member?.member?.type ?: 2)
        this.memberId = detail.mine_member?.member?.id ?: 0
        // Image loads need a live context, and the response can arrive after the fragment is
        // detached.
        if (isAdded && getContext() != null && getActivity() != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            ImageLoader.loadUrl(getContext(), detail.group?.head_url, binding.ivGroupAvatarLabel)
            ImageLoader.loadUrl(getContext(), detail.group?.head_url, binding.ivGroupAvatar)
        }
        if (detail.group?.name != null) {
            // Only a non-null name produces a title; otherwise the title keeps its previous text.
            applyGroupName(detail.group!!.name!!)
        }
        binding.tvWorldDesignSummary.setText(detail.group?.world_design)
        //群幻崽
        binding.tvAiBabyTitle.setText("群幻崽(" + detail.bind_ai_total + ")")
        //成员
        binding.tvMemberTitle.setText("群成员(" + detail.member_total + ")")

        //群幻崽
        aiBabies = detail.bind_ai_list?.toMutableList() ?: mutableListOf()
        // At most 13 tiles are drawn; the "more" link relies on the full list instead.
        val showBabyList = aiBabies.subList(0, minOf(13, aiBabies.size))
        renderBabyLayout(
            showBabyList, binding.wrapAiLayout, true
        )


        //成员
        memberList = detail.members?.toMutableList() ?: mutableListOf()
        // Members are converted to AIBaby so the same tile renderer can draw them. A missing user
        // gives the id string "null".
        val aiBabyList = memberList.subList(0, minOf(13, memberList.size)).map {
            AIBaby().apply {
                this.ai_user_id = it.user?.user_id.toString()
                this.name = it.user?.name
                this.head_pic = it.user?.head_url
            }
        }
        renderBabyLayout(
            aiBabyList.toMutableList(), binding.wrapMemberLayout, false
        )

        // The edit indicator appears only for members whose tap on the avatar leads to editing
        // rather than preview.
        binding.avatarEditIndicator.visibility = if (
            memberType == 1 || memberType == 2
        ) GONE else VISIBLE

        // Row click handlers are bound here, after the detail exists, because most of them read it
        // or memberType.
        ClickGuard.bindClick(binding.llUploadAvatar) { onAvatarClick() }

        //群名
        binding.tvGroupName.text = detail.group?.name
        ClickGuard.bindClick(binding.llGroupName) { openGroupNameEditor() }
        //群ID
        binding.tvGroupId.text = detail.group?.id.toString()
        //群二维码
        ClickGuard.bindClick(binding.llGroupQr) { shareGroup(detail) }

        //群介绍
        if (
            detail.group?.introduce != null && detail.group?.introduce?.isNotBlank() == true
        ) {
            // The intro counts as present only when it is non-blank; otherwise the hint shows.
            binding.tvGroupIntroHint.visibility = GONE
            binding.tvGroupIntro.visibility = VISIBLE
            binding.tvGroupIntro.text = detail.group?.introduce
        } else {
            binding.tvGroupIntroHint.visibility = VISIBLE
            binding.tvGroupIntro.visibility = GONE
            // View-only members lose the hint's compound drawables, like the other empty-section
            // hints below.
            if (memberType == 2) {
                binding.tvGroupIntroHint.setCompoundDrawables(null, null, null, null)
            }
        }
        ClickGuard.bindClick(binding.llGroupIntro) { openIntroEditor() }

        //我的头像
        if (detail.mine_member?.head_url?.isNotBlank() == true) {
            // A blank own avatar shows the "未设置" hint instead of loading an image.
            binding.tvMineAvatarHint.text = ""
            ImageLoader.loadUrl(
                requireContext(),
                detail.mine_member?.head_url,
                binding.ivMineAvatar
            )
        } else {
            binding.tvMineAvatarHint.text = "未设置"
        }
        ClickGuard.bindClick(binding.llGroupMyAvatar) { onMineAvatarClick() }
        binding.tvNickname.text = detail.mine_member?.name
        ClickGuard.bindClick(binding.llGroupNickname) { openNicknameEditor() }
        //身份
        binding.tvIdentity.text = detail.mine_member?.member?.identify
        ClickGuard.bindClick(binding.llGroupIdentity) { openIdentityEditor() }
        //我的人设
        if (detail.mine_member?.member?.character_design?.isNotBlank() == true) {
            binding.tvCharacterDesignHint.visibility = GONE
            binding.tvCharacterDesign.visibility = VISIBLE
            binding.tvCharacterDesign.text = detail.mine_member?.member?.character_design
        } else {
            binding.tvCharacterDesignHint.visibility = VISIBLE
            binding.tvCharacterDesign.visibility = GONE
        }
        ClickGuard.bindClick(binding.llGroupCharacterDesign) { openCharacterDesignEditor() }

        //免打扰
        binding.switchNoDisturb.isChecked = detail.mine_member?.member?.is_no_disturb == true
        binding.noDisturbIndicator.visibility = if (binding.switchNoDisturb.isChecked) VISIBLE else GONE
        // The checked state is set before the listener is attached, so restoring the stored value
        // does not post an update back to the server.
        binding.switchNoDisturb.setOnCheckedChangeListener(::onNoDisturbChanged)
        //群世界设定
        if (detail.group?.world_design?.isNotBlank() == true) {
            binding.tvWorldDesignHint.visibility = GONE
            binding.tvWorldDesign.visibility = VISIBLE
            binding.tvWorldDesign.text = detail.group?.world_design
        } else {
            binding.tvWorldDesignHint.visibility = VISIBLE
            binding.tvWorldDesign.visibility = GONE
            if (memberType == 2) {
                binding.tvWorldDesignHint.setCompoundDrawables(null, null, null, null)
            }
        }
        ClickGuard.bindClick(binding.llGroupWorldSetting) { openWorldDesignEditor() }

        // Stored in fields so the editor results can replace and re-render them.
        this.tags = detail.group?.tags
        renderTags()
        ClickGuard.bindClick(binding.llGroupTags) { openTagsEditor() }

        this.relations = detail.relations
        renderRelations()
        ClickGuard.bindClick(binding.llGroupRel) { openRelationsEditor() }

        //公开/私密
        binding.tvOptionToInvisible.text =
            if (detail.group?.visibility_type == 0) "私密转公开" else "公开转私密"
        // Only memberType 0 sees the visibility toggle and, just below, the reset option.
        binding.tvOptionToInvisible.visibility = if (memberType == 0) VISIBLE else GONE

        //重置
        binding.tvOptionReset.visibility = if (this.memberType != 0) GONE else VISIBLE
        //举报
        ClickGuard.bindClick(binding.llGroupReport) { openReportDialog() }
        //群黑名单
        ClickGuard.bindClick(binding.llGroupBlackList) { openBlackList(detail) }
        //设置/更换管理员
        ClickGuard.bindClick(binding.llGroupSetAdmin) { openSetAdmin(detail) }

        //加群方式
        binding.tvJoinMethod.text = when (detail.group?.join_type) {
            // Join types 0, 1 and 2 map to fixed labels; any other value, or null, gives an empty
            // label.
            0 -> "允许任何人加群"
            1 -> "需要身份验证"
            2 -> "不允许任何人加群"
            else -> ""
        }

        // Members other than type 0 lose the row's compound drawables, which matches
        // openJoinMethod ignoring their taps.
        if (this.memberType != 0) {
            binding.tvJoinMethod.setCompoundDrawables(null, null, null, null)
        }

        ClickGuard.bindClick(binding.llGroupJoinMethod) { openJoinMethod() }

        //频道管理
        loadChannelList()

        loadAvatarRow()


        arguments?.let { args ->
            // 判断是否需要自动滚动到"我的群设定"部分
            val shouldScrollToMineInfo = args.getBoolean("SCROLL_TO_MINE_INFO")
            // The scroll is posted so the anchor has been laid out and has a screen position.
            if (shouldScrollToMineInfo) {
                binding.mineInfoAnchor.post {
                    scrollToMineInfo()
                }
            }
        }
    }

    /**
     * Scrolls so the anchor ends about a third of the way down the screen. Example: with the
     * anchor at y=1800 on a 2400-pixel screen, it scrolls by 1000 and leaves the anchor at 800. A
     * result below zero scrolls up.
     */
    private fun scrollToMineInfo() {
        val anchor = binding.mineInfoAnchor

        // 获取"我的群设定"部分在屏幕上的位置
        val location = IntArray(2)
        // location[1] is the top of the anchor in screen coordinates, so the current scroll offset
        // is already included.
        anchor.getLocationOnScreen(location)
        val anchorY = location[1]

        // 屏幕高度
        val screenHeight = ScreenUtils.screenHeight()

        // 滚动距离 = 当前位置 - 屏幕高度的1/3
        val scrollDistance = anchorY - (screenHeight / 3)

        binding.scrollView.smoothScrollBy(0, scrollDistance)
    }


    /**
     * Clears the row and adds one circular image per entry. An empty or missing list shows "未设置";
     * a null head_url is passed on as an empty string.
     */
    private fun renderAvatarRow(commonBean: CommonBean<MemberList>) {
        binding.llAvatarRow.removeAllViews()
        binding.tvAvatarRowHint.text = if ((commonBean.data_list?.size ?: 0) > 0) "" else "未设置"

        commonBean.data_list?.map {
            it.head_url ?: ""
        }?.forEachIndexed { index, image ->
            if (isAdded && getContext() != null && getActivity() != null
                && !requireActivity().isFinishing && !requireActivity().isDestroyed
            ) {
                // Each image is 18dp square, with a 2dp left margin on every image after the
                // first. A detached fragment skips the entry.
                val avatar = CircleImageView(requireContext()).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(
                            DimenUtil.dpToPx(18f).toInt(),
                            DimenUtil.dpToPx(18f).toInt()
                        ).apply {
                            gravity = Gravity.CENTER
                            leftMargin = if (index == 0) 0 else DimenUtil.dpToPx(2f).toInt()
                        }
                    ImageLoader.loadPlaceholder(requireContext(), image, this)
                }
                binding.llAvatarRow.addView(avatar)
            }
        }
    }

    //成员资料页
    private fun openAiBabyProfile(ai: AIBaby) {
        Navigator.launchContainerFromFragmentWithPairs(
            this,
            ProfileFragment::class.java.canonicalName,
            "EXTRA_ID" to ai.ai_user_id
        )
    }

    /**
     * Sends the full current list as JSON under 1002. The result branch posts the new selection
     * before redrawing.
     */
    private fun openChooseAiBaby() {
        Navigator.launchContainerForResult(
            this,
            WorldChooseAIBabyFragment::class.java.canonicalName,
            1002,
            "EXTRA_DATA" to Gson().toJson(aiBabies),
            "EXTRA_ID" to groupId
        )
    }

    //邀请加群（shareType 2）
    private fun openInviteShare() {
        // Share type 2 with the group id from the detail; a missing detail makes that id "null".
        val detail = groupDetail
        val groupId = detail?.group?.id
        ShareDialogFragment(
            2,
            "",
            "邀请加入群聊",
            groupId.toString(),
            detail?.group?.head_url,
            detail?.share_wechat,
            detail?.share_red_book_title,
            detail?.share_red_book_content,
            detail?.share_url
        ).show(childFragmentManager, "")
    }

    //群幻崽、群成员选择列表
    private fun openChooseAiList(flag: Boolean) {
        // true opens the AI picker under 1002 and false the member picker under 1003, so both
        // return through the same branches as the full lists.
        if (flag) {
            Navigator.launchContainerForResult(
                this,
                ChooseAIListFragment::class.java.canonicalName,
                1002,
                "EXTRA_TYPE" to 5,
                "EXTRA_ID" to groupId,
            )
        } else {
            Navigator.launchContainerForResult(
                this,
                ChooseAIListFragment::class.java.canonicalName,
                1003,
                "EXTRA_TYPE" to 6,
                "EXTRA_ID" to groupId,
            )
        }
    }

    //群幻崽列表
    private fun openAiMembersList() {
        // Shares code 1002 with the AI chooser. EXTRA_DATA tells the list whether the member type
        // is 0 or 1.
        Navigator.launchContainerForResult(
            this,
            MemberListFragment::class.java.canonicalName,
            1002,
            "EXTRA_TYPE" to 0,
            "EXTRA_DATA" to (memberType == 0 || memberType == 1),
            "EXTRA_ID" to groupId,
        )
    }

    //群成员列表
    private fun openMemberList() {
        // Same as the AI list but under 1003. It carries a ShareBean built from the detail for
        // invitations.
        Navigator.launchContainerForResult(
            this,
            MemberListFragment::class.java.canonicalName,
            1003,
            "EXTRA_TYPE" to 1,
            "EXTRA_DATA" to (memberType == 0 || memberType == 1),
            "EXTRA_DATA_2" to ShareBean().also { shareBean ->
                shareBean.group_id = groupDetail?.group?.id.toString()
                shareBean.head_url = groupDetail?.group?.head_url
                shareBean.share_url = groupDetail?.share_url
                shareBean.share_wechat = groupDetail?.share_wechat
                shareBean.share_red_book_title = groupDetail?.share_red_book_title
                shareBean.share_red_book_content = groupDetail?.share_red_book_content
            },
            "EXTRA_ID" to groupId,
        )
    }


    // 频道点击、移动
    private fun onChannelItemClick(
        channelList: List<ChannelList>,
        view: View?,
        position: Int
    ) {
        // position indexes the list captured when renderChannelList ran. View-only members get the
        // channel screen in view mode.
        Navigator.launchContainerFromFragmentWithPairs(
            this,
            ChannelCreateFragment::class.java.canonicalName,
            "EXTRA_ID" to groupId,
            "EXTRA_DATA" to channelList[position],
            "GROUP_SETTING_VIEW_MODE" to (memberType == 2)
        )
    }

    /**
     * Sends the id of the entry at index to, with the entry before it as prefix_id, or 0 when it
     * lands first. Example: a drop at index 2 sends list[2]'s id with list[1]'s id as the prefix.
     * On success a Channel event is posted.
     */
    private fun onChannelMove(
        channelList: List<ChannelList>,
        from: Int,
        to: Int
    ) {
        val id = channelList[to].channel?.id
        OneHttpClient.instance.postChannelMove(arrayOf(
            "id" to id,
            "prefix_id" to if (to == 0) 0 else channelList[to - 1].channel?.id),
            onSuccess = ::postChannelUpdate
        )
    }

    /**
     * Posts a Channel event that carries only group_id through the default EventBus.
     */
    private fun postChannelUpdate(commonBean: CommonBean<*>) {
        val event = Channel()
        event.group_id = groupId

        EventBus.getDefault().post(event)
    }

    /**
     * The result goes to onChannelListLoaded, which rebuilds the adapter.
     */
    private fun loadChannelList() {
        OneHttpClient.instance.postChannelList(arrayOf(
            "group_id" to groupId),
            onSuccess = ::onChannelListLoaded
        )
    }

    /**
     * Public so it can be called from outside; the result replaces the whole avatar row.
     */
    fun loadAvatarRow() {
        OneHttpClient.instance.postAvatarRow(arrayOf(
            "group_id" to groupId),
            onSuccess = ::renderAvatarRow
        )
    }


    // 群介绍
    private fun openIntroEditor() {
        // As with the other sections, a view-only member cannot open an empty intro. Result 2000
        // writes the text back.
        if (memberType == 2) {
            val introduce = groupDetail?.group?.introduce
            if (introduce.isNullOrEmpty()) {
                return
            }
        }
        Navigator.launchContainerForResult(
            this,
            EditAttributeFragment::class.java.canonicalName,
            2000,
            "EXTRA_TYPE" to 1,
            "EXTRA_ID" to groupId,
            "EXTRA_DATA" to binding.tvGroupIntro.text.toString(),
            "GROUP_SETTING_VIEW_MODE" to (this.memberType == 2)
        )
    }

    /**
     * Shows at most 10 relations, and the tenth shows "..." with its arrow hidden. The title count
     * uses relation_total from the detail and prints "null" if it is missing.
     */
    fun renderRelations() {
        binding.wrapRelationLayout.removeAllViews()

        if (relations.isNullOrEmpty()) {
            binding.tvRelationTitle.text = "人物关系"
            binding.tvRelationHint.visibility = VISIBLE

            binding.llRelationContent.visibility = GONE
            if (memberType == 2) {
                binding.tvRelationHint.setCompoundDrawables(null, null, null, null)
            }

        } else {
            binding.tvRelationTitle.text =
                "人物关系(${groupDetail?.relation_total?.toString() ?: "null"})"
            binding.tvRelationHint.visibility = GONE
            binding.llRelationContent.visibility = VISIBLE
        }

        // The bare return exits renderRelations itself, because forEachIndexed is inline, so items
        // past index 9 are never inflated.
        relations?.forEachIndexed { index, relation ->
            if (index > 9) return

            // This local binding shadows the fragment's; this.binding further down refers to the
            // fragment's.
            val binding =
                DataBindingUtil.inflate<ItemRelationBinding>(
                    layoutInflater,
                    R.layout.item_relation,
                    null,
                    false
                )
            // Width is a fifth of the screen after 64dp, four 8dp gaps and 22dp. Example at 1080px
            // and density 3: (1080−192−96−66)/5 = 145px.
            binding.rootLayout.layoutParams = RelativeLayout.LayoutParams(
                (ScreenUtils.screenWidth() - DimenUtil.dpToPx(64f).toInt() -
                        DimenUtil.dpToPx(8f).toInt() * 4 - DimenUtil.dpToPx(22f).toInt()) / 5,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            ImageLoader.loadPlaceholder(requireContext(), relation.from_ai?.head_pic, binding.ivAvatar)
            ImageLoader.loadPlaceholder(requireContext(), relation.to_ai?.head_pic, binding.ivAvatar2)
            binding.relationText.text = relation.relation?.relation

            if (index == 9) {
                binding.relationText.text = "..."
                binding.arrowImage.visibility = INVISIBLE
            }

            this.binding.wrapRelationLayout.addView(binding.rootLayout)
        }
    }

    /**
     * Rebuilds the tag chips from tags. Empty or null shows the hint, with its compound drawables
     * removed for view-only members.
     */
    fun renderTags() {
        binding.wrapTagLayout.removeAllViews()

        if (tags.isNullOrEmpty()) {
            binding.llTagContent.visibility = GONE
            binding.tvTagHint.visibility = VISIBLE
            if (memberType == 2) {
                binding.tvTagHint.setCompoundDrawables(null, null, null, null)
            }

        } else {
            binding.llTagContent.visibility = VISIBLE
            binding.tvTagHint.visibility = GONE
        }

        tags?.forEach { tag ->
            val labelBinding =
                DataBindingUtil.inflate<FrameBaseBinding>(
                    layoutInflater,
                    R.layout.frame_base,
                    null,
                    false
                )
            labelBinding.tvLabelName.text = tag

            // 清除margin
            val textLayoutParams = labelBinding.tvLabelName.layoutParams as ViewGroup.MarginLayoutParams
            textLayoutParams.setMargins(0, 0, 0, 0)
            labelBinding.tvLabelName.layoutParams = textLayoutParams

            // The chip's frameLayout is hidden, so only the label text is shown.
            labelBinding.frameLayout.visibility = GONE

            binding.wrapTagLayout.addView(labelBinding.linearLayout)
        }
    }

    /**
     * Builds a new adapter on every call. The ItemDragHelper wraps the adapter and is what the
     * RecyclerView receives, so clicks and moves reach the fragment through its listeners, which
     * close over this channelList.
     */
    fun renderChannelList(channelList: MutableList<ChannelList>) {
        if (isAdded && context != null
            && (activity == null || !requireActivity().isFinishing && !requireActivity().isDestroyed)
        ) {
            channelAdapter = ChannelAdapter(requireContext(), R.layout.item_channel_list)
            binding.rvChannel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            channelAdapter?.setItems(channelList as List<Any>)
            channelAdapter?.notifyDataSetChanged()

            // 支持拖动排序的频道列表
            val dragHelper = ItemDragHelper(channelAdapter!!, channelList, 200L)
            dragHelper.attachToRecyclerView(binding.rvChannel, false)
            dragHelper.setOnItemClickListener { view, position ->
                onChannelItemClick(channelList, view, position)
            }
            dragHelper.setOnItemMoveListener { from, to ->
                onChannelMove(channelList, from, to)
            }
            binding.rvChannel.adapter = dragHelper
        }
    }


    /**
     * Draws tiles for bound AIs (ai true) or for members (false). After the tiles, the AI grid
     * adds a chooser tile unless memberType is 2, while the member grid always adds an invite
     * tile. A manage tile follows unless memberType is 2, visible only for 0 or 1. The "more" link
     * reads the full aiBabies or memberList, not showBabyList.
     */
    fun renderBabyLayout(
        showBabyList: MutableList<AIBaby>,
        wrapLayout: WrapLayout,
        ai: Boolean
    ) {
        wrapLayout.removeAllViews()

        showBabyList.forEachIndexed { index, aiBaby ->
            val binding =
                DataBindingUtil.inflate<ItemAvatarBinding>(
                    layoutInflater,
                    R.layout.item_avatar,
                    null,
                    false
                )
            binding.container.setVisibility(View.INVISIBLE)

            binding.titleText.setText(aiBaby.name)
            // actionText is shown only for visibility_type 1.
            binding.actionText.visibility = if (aiBaby.visibility_type == 1) VISIBLE else GONE
            val url = aiBaby.head_pic
            ImageLoader.loadPlaceholder(requireContext(), url, binding.avatarFront)

            // Width is a fifth of the screen after 64dp and four 17dp gaps. Example at 1080px and
            // density 3: (1080−192−204)/5 = 136px. The add and manage tiles use the same value for
            // both sides.
            binding.root.layoutParams = RelativeLayout.LayoutParams(
                (ScreenUtils.screenWidth() - DimenUtil.dpToPx(64f).toInt() -
                        DimenUtil.dpToPx(17f).toInt() * 4) / 5,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // Only member tiles open a profile.
            if (!ai) {
                ClickGuard.bindClick(binding.root) { openAiBabyProfile(aiBaby) }
            }
            wrapLayout.addView(binding.root)
        }

        if (ai) {

            //选择群幻崽
            if (this.memberType != 2) {
                val inflateBinding = ImageView(requireContext())
                inflateBinding.layoutParams = LinearLayout.LayoutParams(
                    (ScreenUtils.screenWidth() - DimenUtil.dpToPx(64f).toInt() -
                            DimenUtil.dpToPx(17f).toInt() * 4) / 5,

                    (ScreenUtils.screenWidth() - DimenUtil.dpToPx(64f).toInt() -
                            DimenUtil.dpToPx(17f).toInt() * 4) / 5
                )
                inflateBinding.setImageResource(R.drawable.ic_world_add)
                ClickGuard.bindClick(inflateBinding) { openChooseAiBaby() }
                wrapLayout.addView(inflateBinding)
            }

        } else {

            //邀请
            val inflateBinding = ImageView(requireContext())
            inflateBinding.layoutParams = LinearLayout.LayoutParams(
                (ScreenUtils.screenWidth() - DimenUtil.dpToPx(64f).toInt() -
                        DimenUtil.dpToPx(17f).toInt() * 4) / 5,

                (ScreenUtils.screenWidth() - DimenUtil.dpToPx(64f).toInt() -
                        DimenUtil.dpToPx(17f).toInt() * 4) / 5
            )
            inflateBinding.setImageResource(R.drawable.ic_world_add)
            ClickGuard.bindClick(inflateBinding) { openInviteShare() }
            wrapLayout.addView(inflateBinding)
        }


        //管理列表入口
        if (this.memberType != 2) {
            val inflateBinding = ImageView(requireContext())
            inflateBinding.layoutParams = LinearLayout.LayoutParams(
                (ScreenUtils.screenWidth() - DimenUtil.dpToPx(64f).toInt() -
                        DimenUtil.dpToPx(17f).toInt() * 4) / 5,

                (ScreenUtils.screenWidth() - DimenUtil.dpToPx(64f).toInt() -
                        DimenUtil.dpToPx(17f).toInt() * 4) / 5
            )
            inflateBinding.setImageResource(R.drawable.ic_world_edit)

            inflateBinding.visibility =
                if (this.memberType == 0 || this.memberType == 1) VISIBLE else GONE
            ClickGuard.bindClick(inflateBinding) { openChooseAiList(ai) }
            wrapLayout.addView(inflateBinding)
        }


        if (ai) {

            // Exactly 13 AIs already show the link, since only sizes below 13 hide it.
            binding.tvMoreAiBaby.visibility = if (aiBabies.size < 13) GONE else VISIBLE
            ClickGuard.bindClick(binding.tvMoreAiBaby) { openAiMembersList() }

        } else {

            binding.tvMoreMember.visibility = if (memberList.size < 13) GONE else VISIBLE
            ClickGuard.bindClick(binding.tvMoreMember) { openMemberList() }

        }
    }

    /**
     * A missing extra reads as 0 and gets the first label; the same value is stored into
     * groupDetail.
     */
    private fun onJoinTypeResult(data: Intent?) {
        groupDetail?.group?.join_type = data?.getIntExtra("EXTRA_DATA", 0)

        binding.tvJoinMethod.text =
            when (data?.getIntExtra(
                "EXTRA_DATA",
                0
            )) {

                0 -> {
                    "允许任何人加群"
                }

                1 -> {
                    "需要身份验证"
                }

                2 -> {
                    "不允许任何人加群"
                }

                else -> {
                    ""
                }

            }
    }

    /**
     * Declared inner so it can use the fragment's context for image loading.
     */
    inner class ChannelAdapter(context: Context, layoutId: Int) : MessageAdapter(context, layoutId) {

        /**
         * Every optional view is hidden first because holders are reused. Then either the channel
         * name shows on a rounded badge filled with chat_bg_color when there is no head_url, or
         * the image loads.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder = holder as MessageAdapter.ItemHolder
            val itemBinding = itemHolder.binding as UserCardBaseBinding2

            val item = data?.get(position) as ChannelList?

            itemBinding.iconTwo.setColorFilter(Color.parseColor("#151515"))
            itemBinding.countText.text = item?.channel?.name

            itemBinding.titleText.visibility = GONE
            itemBinding.avatarImage.visibility = GONE
            itemBinding.infoLayout.visibility = GONE
            itemBinding.secondaryButton.visibility = GONE

            if (item?.channel?.head_url.isNullOrBlank()) {
                itemBinding.titleText.visibility = VISIBLE
                itemBinding.titleText.text = item?.channel?.name
                itemBinding.titleText.background =
                    DrawableCreator.Builder()
                        .setSolidColor(Color.parseColor(item?.channel?.chat_bg_color))
                        .setCornersRadius(DimenUtil.dpToPx(6f).toFloat())
                        .build()
            } else {
                itemBinding.avatarImage.visibility = VISIBLE
                ImageLoader.loadUrl(
                    this@WorldSettingFragment.requireContext(),
                    item?.channel?.head_url,
                    itemBinding.avatarImage
                )
            }
        }
    }


    /**
     * Any result other than RESULT_OK is dropped, including cancelled editors.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // A blank name is ignored; otherwise the title and the name text both update.
            1001 -> {
                if (data?.getStringExtra("EXTRA_DATA")?.isNotBlank() == true) {
                    data.getStringExtra("EXTRA_DATA")?.let { applyGroupName(it) }
                    binding.tvGroupName.text = data.getStringExtra("EXTRA_DATA")
                }
            }

            // EXTRA_DATA_2 carries the new count. The -1 default marks it as absent, so only a
            // real value rewrites the title.
            1002 -> {
                if (data != null && data.getIntExtra(
                        "EXTRA_DATA_2",
                        -1
                    ) != -1
                ) {
                    binding.tvAiBabyTitle.text =
                        "群幻崽(${data?.getIntExtra("EXTRA_DATA_2", 0)?.toString() ?: "null"})"
                }
                // The new selection is posted as bind_ai_ids first. The grid is redrawn only if
                // the server accepts, through onAiBabyListResult parsing the same JSON again.
                if (data?.getStringExtra("EXTRA_DATA") != null) {
                    val chosen: MutableList<AIBaby>? = if (arguments != null) {
                        Gson().fromJson(
                            data.getStringExtra("EXTRA_DATA"),
                            chooseAiTypeToken()
                        )
                    } else {
                        null
                    }

                    updateGroupFields(
                        "bind_ai_ids" to chosen!!.map { it.ai_user_id },
                        onSuccess = {
                            onAiBabyListResult(data)
                        }
                    )
                }

            }

            1003 -> {
                if (data != null && data.getIntExtra(
                        "EXTRA_DATA_2",
                        -1
                    ) != -1
                ) {
                    binding.tvMemberTitle.text =
                        "群成员(" + (data?.getIntExtra("EXTRA_DATA_2", 0)?.toString()
                            ?: "null") + ")"
                }
                // The list arrives as AIBaby JSON, each item holding its memberBean. The user's
                // own member record is put in front at index 0 before the first 13 are drawn.
                if (data?.getStringExtra("EXTRA_DATA") != null) {
                    val members: MutableList<MemberList>? = if (arguments != null) {
                        Gson().fromJson<MutableList<AIBaby>>(
                            data.getStringExtra(
                                "EXTRA_DATA"
                            ), chooseAiTypeToken()
                        ).map { it.memberBean!! }.toMutableList().apply {
                            groupDetail?.mine_member?.let {
                                add(0, it)
                            }
                        }
                    } else {
                        null
                    }
                    memberList = members!!
                    // These tiles take the member's own name and head_url, and the id from
                    // user.id.
                    val aiBabyList = memberList.subList(0, minOf(13, memberList.size)).map {
                        AIBaby().apply {
                            this.ai_user_id = it.user?.id.toString()
                            this.name = it.name
                            this.head_pic = it.head_url
                        }
                    }
                    renderBabyLayout(
                        aiBabyList.toMutableList(), binding.wrapMemberLayout, false
                    )
                }
            }

            2000 -> {
                if (data?.getStringExtra("EXTRA_DATA")?.isNotBlank() == true) {
                    binding.tvGroupIntroHint.visibility = GONE
                    binding.tvGroupIntro.visibility = VISIBLE
                    binding.tvGroupIntro.text = data.getStringExtra("EXTRA_DATA")
                }
            }

            // Posts the uploaded URL; the local file is shown only after success.
            2001 -> {
                updateGroupFields(
                    "head_url" to data?.getStringExtra("EXTRA_DATA"),
                    onSuccess = {
                        onGroupAvatarPicked(data) })
            }

            2002 -> {
                updateMineFields(
                    "head_url" to data?.getStringExtra("EXTRA_DATA"),
                    onSuccess = {
                        onMineAvatarPicked(data) })
            }

            2003 -> {
                if (data?.getStringExtra("EXTRA_DATA")?.isNotBlank() == true) {
                    binding.tvNickname.text = data.getStringExtra("EXTRA_DATA")
                }
            }

            /*
             * 身份
             */
            2004 -> {
                if (data?.getStringExtra("EXTRA_DATA")?.isNotBlank() == true) {
                    binding.tvIdentity.text = data.getStringExtra("EXTRA_DATA")
                }
            }

            2005 -> {
                if (data?.getStringExtra("EXTRA_DATA")?.isNotBlank() == true) {
                    binding.tvCharacterDesignHint.visibility = GONE
                    binding.tvCharacterDesign.visibility = VISIBLE
                    binding.tvCharacterDesign.text = data.getStringExtra("EXTRA_DATA")
                }
            }

            // The returned world design is copied into both the section and the summary.
            2006 -> {
                if (data?.getStringExtra("EXTRA_DATA")?.isNotBlank() == true) {
                    binding.tvWorldDesignHint.visibility = GONE
                    binding.tvWorldDesign.visibility = VISIBLE
                    binding.tvWorldDesign.text = data.getStringExtra("EXTRA_DATA")
                    binding.tvWorldDesignSummary.text = data.getStringExtra("EXTRA_DATA")
                }
            }

            /*
             * 保存群标签
             */
            2007 -> {
                // There is no emptiness check here, so a missing list makes tags null and
                // renderTags shows the hint.
                tags = data?.getStringArrayListExtra("EXTRA_DATA")
                renderTags()
            }

            2008 -> {
                // The relation list comes back as JSON and is parsed with relationListTypeToken.
                if (data?.getStringExtra("EXTRA_DATA")?.isNotEmpty() == true) {
                    val parsed: List<RelationList>? = if (arguments != null) {
                        Gson().fromJson(
                            data.getStringExtra("EXTRA_DATA"),
                            relationListTypeToken()
                        )
                    } else {
                        null
                    }
                    relations = parsed!!
                    renderRelations()
                }
            }

            /*
             * 加群方式
             */
            2009 -> {
                // The join type is posted first; the label and groupDetail update only on success.
                updateGroupFields("join_type" to data?.getIntExtra("EXTRA_DATA", 0), onSuccess = {
                    onJoinTypeResult(data)
                })
            }

            /*
             * 申请权限:群头像
             */
            2012 -> if (data?.getBooleanExtra("EXTRA_DATA", false) == true) {
                // The image editor returns true to ask for a new picture, which triggers a
                // permission request and then the gallery.
                AppHelper.requestPermissions(
                    context as FragmentActivity?,
                    ResourceUtil.getString(this, R.string.permission_group_avatar),
                    { openGroupAvatarPicker() },
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                )
            }

            /*
             * 申请权限:我的头像
             */
            2013 -> if (data?.getBooleanExtra("EXTRA_DATA", false) == true) {
                // Same as 2012, but for the user's own avatar through pickMineAvatar.
                AppHelper.requestPermissions(
                    context as FragmentActivity?,
                    ResourceUtil.getString(this, R.string.permission_mine_avatar),
                    { pickMineAvatar() },
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                )
            }
        }
    }

    /**
     * Keeps the RelationList element type for Gson, in the same way as chooseAiTypeToken.
     */
    private fun relationListTypeToken(): Type {
        return object : TypeToken<MutableList<RelationList>>() {}.type
    }


    companion object
}
