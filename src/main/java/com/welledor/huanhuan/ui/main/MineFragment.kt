/*
 * Drives the account tab: it fetches the current user through App.fetchUserInfo, fills the avatar,
 * name, UID, electricity, phantom stone and VIP views, and builds a one-page pager around an
 * AIBabyListFragment from the first result. A fetch runs on resume and again when the fragment is
 * shown, and the skipRefresh flag stops that pair from fetching twice. Pushed Message events
 * update the same views through applyUser and updateRemainText without a fetch. A new avatar comes
 * from the camera or the album, goes through UploadAvatarFragment under request code 1000, and
 * that result reloads the avatar. The name is edited in a dialog that posts through OneHttpClient.
 */
package com.welledor.huanhuan.ui.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import app.ui.BaseFragment
import com.welledor.huanhuan.data.Business
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.User
import app.databinding.BaseTextQuadBinding
import app.databinding.DialogNameEditBinding
import app.databinding.FragmentMineBinding
import com.welledor.huanhuan.ui.main.mine.AIBabyListFragment
import com.welledor.huanhuan.ui.main.mine.PersonalPageFragment
import com.welledor.huanhuan.ui.main.mine.UploadAvatarFragment
import com.welledor.huanhuan.ui.main.mine.setting.ServiceFragment
import com.welledor.huanhuan.ui.main.mine.setting.SettingFragment
import com.welledor.huanhuan.utils.CommonUtils
import com.welledor.huanhuan.utils.LoginUtil
import com.welledor.huanhuan.utils.PictureSelectorUtil
import com.welledor.onehttp.OneHttpClient
import com.gyf.immersionbar.ImmersionBar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.util.Navigator as AppRouter
import app.ui.util.DimenUtil as DimenUtils
import app.ui.util.ViewPagerHelper
import app.common.ScreenUtils as ScreenUtil
import app.common.FileUtils
import app.common.ImageLoader
import app.common.ImageCaptureHelper

/**
 * View work runs through the binding, so every method here that touches views needs a live view;
 * the EventBus registration spans the same view lifetime.
 */
class MineFragment : BaseFragment<FragmentMineBinding>(R.layout.fragment_mine) {
    companion object;
    // Set in S0 so that the H0 call that follows does not refresh the user info a second time.
    private var skipRefresh = false
    /**
     * Mirrors the last onHiddenChanged value so that onResume can skip fetching while the fragment
     * is hidden behind another tab.
     */
    private var hidden = false
    /**
     * Stays null until the first user info arrives after view creation; initViewPager dereferences
     * it with !!, so it must be assigned before the pager is built.
     */
    private var aiBabyListFragment: AIBabyListFragment? = null
    private fun binding() = binding

    private fun onWalletClick(view: View) {
        val url = App.getInstance().getAppConfig()?.wallet_url
        // The noCache=1 query is appended to the configured wallet URL as it stands.
        AppRouter.openWebPage(this, "$url?noCache=1")
    }

    private fun onCreateClick(view: View) {
        // Creating content needs a signed-in user, so a guest is sent to login and nothing else
        // happens.
        if (App.getInstance().isLogin().not()) {
            LoginUtil.toLogin(requireActivity())
            return
        }
        // Without a configured creator URL the click does nothing.
        val url = App.getInstance().getAppConfig()?.creator_url ?: return
        AppRouter.openWebPage(this, "$url/create?fullScreen=1")
    }

    private fun onPersonalClick(view: View) {
        val extras = bundleOf("EXTRA_ID" to App.getInstance().getUserInfo().user_id)
        AppRouter.navigate(this, PersonalPageFragment::class.java.canonicalName, extras)
    }

    private fun onElectricityClick(view: View) {
        // The electricity, phantom stone and VIP-entry clicks all end in the layoutVip listener
        // that loadData sets, so each of them opens the wallet page.
        binding().layoutVip.performClick()
    }

    private fun onPhantomStoneClick(view: View) {
        binding().layoutVip.performClick()
    }

    private fun onVipClick(view: View) {
        binding().layoutVip.performClick()
    }

    private fun onAvatarClick(view: View) {
        BaseDialog(
            requireActivity(),
            R.layout.dialog_pick_avatar,
            object : BaseDialog.OnCreateViewListener<BaseTextQuadBinding> {
                override fun onViewCreated(
                    dialogBinding: BaseTextQuadBinding,
                    dialog: Dialog
                ) {
                    // Camera path: the permission is asked first, and only on grant does the
                    // capture start, storing its output path in avatarPath for onActivityResult to
                    // read.
                    dialogBinding.textButton.text = getString(R.string.take_photo)
                    dialogBinding.textButton.setOnClickListener {
                        dialog.dismiss()
                        CommonUtils.requestPermission(
                            requireActivity(),
                            getString(R.string.camera_permission_tip),
                            { avatarPath = ImageCaptureHelper.startCapture(this@MineFragment, "image/*") },
                            Manifest.permission.CAMERA
                        )
                    }
                    dialogBinding.textOne.text = getString(R.string.choose_from_album)
                    dialogBinding.textOne.setOnClickListener {
                        dialog.dismiss()
                        // Album path: on API 33 and up the permission is READ_MEDIA_IMAGES, and
                        // below that it is WRITE_EXTERNAL_STORAGE. The picker is limited to one
                        // item, so it[0] is the only result used.
                        CommonUtils.requestPermission(
                            requireContext() as FragmentActivity?,
                            getString(R.string.storage_permission_tip),
                            {
                                PictureSelectorUtil.selectPic(
                                    requireContext(),
                                    1
                                ) {
                                    val path =
                                        PictureSelectorUtil.getMediaPath(
                                            it[0] as LocalMedia
                                        )
                                    // The chosen file skips the activity result for the camera and
                                    // goes straight to the upload screen under code 1000, the same
                                    // code the camera path ends in.
                                    AppRouter.startForResult(
                                        this@MineFragment,
                                        UploadAvatarFragment::class.java.canonicalName,
                                        1000,
                                        "EXTRA_DATA" to path
                                    )
                                }
                            },
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                Manifest.permission.READ_MEDIA_IMAGES
                            else Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                    // Only two choices are offered; textThree acts as cancel and just closes the
                    // sheet.
                    dialogBinding.textTwo.visibility = View.GONE
                    dialogBinding.textThree.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            })
            .setGravity(Gravity.BOTTOM)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setCancelable(true)
            .setWindowAnimations(R.style.BottomDialogAnim)
            .show()
    }

    private fun onSettingClick(view: View) {
        AppRouter.launchContainer(this, SettingFragment::class.java.canonicalName)
    }

    private fun onServiceClick(view: View) {
        AppRouter.launchContainer(this, ServiceFragment::class.java.canonicalName)
    }

    /**
     * Camera output path, written by the capture call and read back when request code 5001 or 5002
     * returns. It stays empty until a capture has started.
     */
    private var avatarPath = ""

    private fun initViewPager() {
        // The adapter reports one page, and position 0 always returns the shared
        // aiBabyListFragment, so the fresh AIBabyListFragment branch is never reached with a count
        // of 1.
        ViewPagerHelper.setup(binding().viewPager, 3)
        binding().viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 1

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) aiBabyListFragment!!
                else AIBabyListFragment()
            }
        }
        TabLayoutMediator(
            binding().tabLayout,
            binding().viewPager
        ) { tab, position ->
            tab.setText(if (position == 0) getString(R.string.tab_ai_baby) else "")
        }.attach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered per view and removed in onDestroyView. EventBus refuses a second registration
        // of the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        // The flag is cleared on the first visibility change after onResume whatever its
        // direction. So resume, then hide, then show still fetches on the show.
        if (skipRefresh) skipRefresh = false
        else if (hidden.not()) refreshUserinfo()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does not fetch and leaves skipRefresh as it was; the fetch then comes
        // from onHiddenChanged when the tab is shown.
        if (hidden) return
        skipRefresh = true
        refreshUserinfo()
    }

    /**
     * Every fetch replaces the name click listener, so the edit dialog always works on the latest
     * user object. It then fills the header views, applies the VIP and balance state, and forwards
     * the image-generation counts to the list.
     */
    fun refreshUserinfo() {
        App.getInstance().fetchUserInfo { userinfo ->
            binding().tvName.setOnClickListener { _ ->
                BaseDialog(
                    requireActivity(),
                    R.layout.dialog_name_edit,
                    object : BaseDialog.OnCreateViewListener<DialogNameEditBinding> {
                        override fun onViewCreated(
                            dialogBinding: DialogNameEditBinding,
                            dialog: Dialog
                        ) {
                            dialogBinding.tvTitle.text = getString(R.string.edit_name)
                            dialogBinding.etName.hint = " ${getString(R.string.name_hint)}"
                            dialogBinding.etName.setText(userinfo.name)
                            dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
                            dialogBinding.tvConfirm.setOnClickListener { _ ->
                                dialog.dismiss()
                                // The dialog closes before the check, so an empty name closes it
                                // without sending anything.
                                if (dialogBinding.etName.text.isNullOrEmpty()) return@setOnClickListener
                                OneHttpClient.getInstance().updateUserInfo(
                                    arrayOf("name" to dialogBinding.etName.text.toString()),
                                    {
                                        // Only the success callback updates the label and saves
                                        // the user, so a failed request leaves both the screen and
                                        // the stored user on the old name.
                                        binding().tvName.text = dialogBinding.etName.text.toString()
                                        App.getInstance().saveUser(userinfo.apply { name = dialogBinding.etName.text.toString() })
                                    }
                                )
                            }
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .setWindowAnimations(0)
                    .setWidth(ScreenUtil.getScreenWidth() - DimenUtils.dp2px(32f))
                    .setCancelable(true)
                    .show()
            }
            ImageLoader.loadAvatar(
                requireContext(),
                userinfo.head_url,
                binding().ivAvatar
            )
            binding().tvName.text = userinfo.name
            // The trailing space is part of the displayed total.
            binding().tvElectricityTotal.text = userinfo.user_electricity_total.toString() + " "
            // The UID line shows user_id_for_show rather than user_id, which is the id passed to
            // the personal page.
            binding().tvUid.text = "UID: ${userinfo.user_id_for_show}"
            applyUser(userinfo)
            // The list fragment and the pager are built from the first user info that arrives
            // after each view creation. Later refreshes only push new counts through
            // updateCreateCount. The arguments may carry nulls, but the update call turns a null
            // count into 0.
            if (aiBabyListFragment == null || binding().viewPager.adapter == null) {
                aiBabyListFragment = AIBabyListFragment().apply {
                    setArguments(
                        bundleOf(
                            "CREATE_DATA_REMAIN" to
                                userinfo.business?.creator_generate_image_remain_total,
                            "CREATE_DATA_TOTAL" to
                                userinfo.business?.creator_generate_image_total,
                            "CREATE_DATA_NEED" to
                                userinfo.business?.creator_generate_image_need_phantom_stone_count
                        )
                    )
                }
                initViewPager()
            }
            aiBabyListFragment?.updateRemainText(
                userinfo.business?.creator_generate_image_remain_total ?: 0,
                userinfo.business?.creator_generate_image_total ?: 0,
                userinfo.business?.creator_generate_image_need_phantom_stone_count ?: 0
            )
        }
    }

    fun applyUser(user: User) {
        // Only an is_vip of true counts as VIP; false and null both take the non-VIP branch.
        if (user.is_vip == true) {
            binding().layoutVip.visibility = View.VISIBLE
            binding().ivPayVip.visibility = View.GONE
            // vip_effect_time is in seconds and is multiplied by 1000 for Date; a null is treated
            // as 0 before the conversion.
            binding().tvVipTime.text = getString(R.string.vip_expire_prefix) + " " + SimpleDateFormat(
                "yyyy/MM/dd",
                Locale.getDefault()
            )
                .format(Date((user.vip_effect_time ?: 0L) * 1000L))
        } else {
            // The two VIP views are kept mutually exclusive: the card is shown for VIP users, and
            // the purchase banner with its remote image for everyone else.
            binding().layoutVip.visibility = View.GONE
            binding().ivPayVip.visibility = View.VISIBLE
            ImageLoader.loadImage(
                requireContext(),
                user.vip_entry_img,
                binding().ivPayVip
            )
        }
        // Shown as remaining over total, for example 30/100 when 30 of 100 remain.
        binding().tvElectricity.text =
            "${user.business?.electricity_remain_total}/${user.business?.electricity_total}"
        binding().tvPhantomStone.text = "${user.business?.phantom_stone_remain_total}"
    }

    override fun loadData() {
        // Dark status bar text at 0.2 alpha and dark navigation icons suit a light page
        // background.
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()
        // The 52dp bottom padding keeps the content clear of whatever sits below it in the host
        // layout.
        binding().root.setPadding(
            0, 0, 0,
            DimenUtils.dp2px(52f)
        )
        // The listeners are bound here once per load. The name listener is not among them because
        // refreshUserinfo sets it after each fetch.
        binding().layoutVip.setOnClickListener(::onWalletClick)
        binding().tvElectricity.setOnClickListener(::onElectricityClick)
        binding().tvPhantomStone.setOnClickListener(::onPhantomStoneClick)
        binding().ivPayVip.setOnClickListener(::onVipClick)
        binding().ivAvatar.setOnClickListener(::onAvatarClick)
        binding().ivSetting.setOnClickListener(::onSettingClick)
        binding().ivService.setOnClickListener(::onServiceClick)
        binding().btnCreate.setOnClickListener(::onCreateClick)
        binding().layoutPersonal.setOnClickListener(::onPersonalClick)
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recvMsg(recvMsgData: Message) {
        // Only msg_type 21 is handled; every other type is ignored.
        when (recvMsgData.msg_type) {
            21 -> {
                val business =
                    Gson().fromJson(recvMsgData.ext, Business::class.java)
                if (business != null) {
                    // A new User is built from the pushed business data alone: VIP means a
                    // phantom_card_effect_time other than 0. The business values are copied only
                    // if User() already holds a business object, because each assignment uses the
                    // safe call.
                    val user = User().apply {
                        is_vip = business.phantom_card_effect_time != 0
                    }
                    user.business?.electricity_remain_total =
                        business.electricity_remain_total
                    user.business?.electricity_total = business.electricity_total
                    user.business?.phantom_stone_remain_total =
                        business.phantom_stone_remain_total
                    applyUser(user)
                    // A null count in the pushed data becomes 0, as it does on the fetch path.
                    aiBabyListFragment?.updateRemainText(
                        business.creator_generate_image_remain_total ?: 0,
                        business.creator_generate_image_total ?: 0,
                        business.creator_generate_image_need_phantom_stone_count ?: 0
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped, so an aborted capture never reaches the upload
        // screen.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            5001, 5002 -> {
                // The media scanner is told about the captured file before the upload screen opens
                // with avatarPath, so it must still hold the path written when the capture
                // started.
                FileUtils.instance.notifyMediaScanner(File(avatarPath))
                AppRouter.startForResult(
                    this,
                    UploadAvatarFragment::class.java.canonicalName,
                    1000,
                    "EXTRA_DATA" to avatarPath
                )
            }

            // After an upload returns OK, the avatar is reloaded from the head_url of the user
            // info that App holds, without a new fetch.
            1000 -> {
                ImageLoader.loadAvatar(
                    requireActivity(),
                    App.getInstance().getUserInfo().head_url,
                    binding().ivAvatar
                )
            }
        }
    }
}
