/*
 * Shows a user profile screen: the signed-in user's own page when the fragment has no arguments,
 * or another user's page loaded by the "EXTRA_ID" argument. loadData picks the mode. onResume and
 * onHiddenChanged then refresh it through refreshSelfInfo or loadProfile, which store the result
 * in userInfo and redraw through updateUserViews, updateBusinessViews and updateRelationButtons.
 * An avatar change goes from the bottom sheet through camera or gallery into AvatarUploadFragment,
 * and comes back to onActivityResult with request 1000, which sends the new head URL to the
 * server. EventBus events, registered for each view lifetime, update the own page when the login
 * changes or a business message arrives.
 */
package app.profile

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Business
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.User
import com.welledor.onehttp.OneHttpClient
import app.ui.DialogBuilder
import app.ui.BaseFragment
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.Navigator
import app.ui.util.CountFormatter
import app.ui.util.StringResources as ResourceStrings
import app.ui.util.ToastUtil
import app.ui.util.ViewPagerHelper
import app.databinding.TabPagerBinding5
import app.databinding.DialogUnfollowBinding
import app.databinding.BaseTextQuadBinding
import app.dialog2.AppDialogs
import app.common.ImageLoader
import app.common.FileUtils
import app.common.PictureSelectHelper
import app.common.ImageCaptureHelper
import app.common.AppHelper
import app.share.ShareDialogFragment
import app.chat.ChatFragment
import app.notice.tabs.UserRelationFragment
import app.mine.EditProfileFragment
import com.welledor.huanhuan.ui.main.mine.setting.SettingFragment
import app.span.CenteredImageSpan as IconSpan
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import java.io.File
import kotlin.math.abs
import kotlin.math.max

class ProfileFragment : BaseFragment<TabPagerBinding5>(R.layout.fragment_profile) {
	/**
	 * Set by onResume so that the onHiddenChanged call that may follow does not load the same data
	 * a second time; that call clears it again.
	 */
	private var skipNextHidden = false
	/**
	 * Last value passed to onHiddenChanged; onResume checks it so a hidden page does not reload.
	 */
	private var hidden = false
	/**
	 * True only when the fragment was created without arguments, meaning the page shows the
	 * signed-in user; every branch between the own page and a visitor page reads this flag.
	 */
	private var self = false
	/**
	 * File path returned by ImageCaptureHelper when a photo is taken; onActivityResult reads it
	 * later for request codes 5001 and 5002.
	 */
	private var imagePath: String = ""
	// 当前展示的用户信息，实际数据由网络填充
	private var userInfo: User = User()
	/**
	 * Kept so that initViewPager can detach the previous mediator before it attaches a new one to
	 * the same TabLayout and ViewPager2.
	 */
	private var tabMediator: TabLayoutMediator? = null

	companion object

	/**
	 * 显示底部带动画的菜单 “取消”、“拍照”、“从相册选择”
	 */
	private class AvatarDialogBinder(private val fragment: ProfileFragment) : DialogBuilder.ViewCallback<BaseTextQuadBinding> {
		/**
		 * Called by DialogBuilder once the sheet layout is inflated; all button wiring happens
		 * here.
		 */
		override fun onViewCreated(view: BaseTextQuadBinding, dialog: Dialog) { bindAvatarDialog(view, dialog) }

		private fun bindAvatarDialog(dialogBinding: BaseTextQuadBinding, dialog: Dialog) {
			// 拍照
			val w: TextView = dialogBinding.textButton
			// Four text rows are reused: textButton opens the camera, textOne opens the gallery,
			// textTwo is hidden and textThree cancels.
			w.text = ResourceStrings.get(fragment, R.string.take_photo)
			dialogBinding.textButton.setOnClickListener { view -> onCameraClick(dialog, fragment, view) }
			dialogBinding.textOne.text = ResourceStrings.get(fragment, R.string.choose_from_album)
			dialogBinding.textOne.setOnClickListener { view -> onGalleryClick(dialog, fragment, view) }
			dialogBinding.textTwo.visibility = View.GONE
			// 取消
			dialogBinding.textThree.setOnClickListener { view -> dismissOnClick(dialog, view) }
		}

		private fun onCameraClick(dialog: Dialog, fragment: ProfileFragment, view: View) {
			// Each choice dismisses the sheet first, so the permission prompt or picker is not
			// drawn beneath it.
			dialog.dismiss()
			// takePhoto runs only after CAMERA is granted, through the callback of
			// AppHelper.requestPermissions.
			AppHelper.requestPermissions(fragment.requireActivity(),
				ResourceStrings.get(fragment, R.string.camera_permission_reason),
				{ takePhoto(fragment)
				}
				, Manifest.permission.CAMERA)
		}

		private fun takePhoto(fragment: ProfileFragment) {
			// The capture target path is stored on the fragment, because the result comes back
			// later through onActivityResult rather than through this callback.
			fragment.imagePath = ImageCaptureHelper.startCapture(fragment, "image/*")
		}

		private fun onGalleryClick(dialog: Dialog, fragment: ProfileFragment, view: View) {
			dialog.dismiss()
			// 声明需要的权限
			val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				// Android 13 需要 READ_MEDIA_IMAGES
				arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
			} else {
				// Android 12 以下
				arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
			}
			// The permission array is spread with *, so exactly one permission is requested,
			// chosen by SDK level as above.
			AppHelper.requestPermissions(fragment.context as FragmentActivity,
			ResourceStrings.get(fragment, R.string.storage_permission_reason),
			 {	pickFromGallery(fragment)
			 },*permissions)
		}

		private fun pickFromGallery(fragment: ProfileFragment) {
			// The picker callback receives the chosen media list and passes it on for upload.
			PictureSelectHelper.instance.openGallery2(fragment.context, 1, true, false, 16f, 9f) { onImagePicked(fragment, it as ArrayList<LocalMedia>) }
		}

		private fun onImagePicked(fragment: ProfileFragment, result: ArrayList<LocalMedia>) {
			// Only the first picked item is used. Its preferred path goes to AvatarUploadFragment
			// with request 1000, so the result lands in onActivityResult's upload branch.
			Navigator.launchContainerForResult(fragment, AvatarUploadFragment::class.java.canonicalName, 1000, "EXTRA_DATA" to PictureSelectHelper.instance.getPreferredPath(result[0]))
		}

		private fun dismissOnClick(dialog: Dialog, view: View) { dialog.dismiss() }
	}

	// 取消关注的底部弹窗
	private class UnfollowDialogBinder(private val fragment: ProfileFragment) : DialogBuilder.ViewCallback<DialogUnfollowBinding> {
		override fun onViewCreated(view: DialogUnfollowBinding, dialog: Dialog) { bindUnfollowDialog(view, dialog) }

		private fun bindUnfollowDialog(dialogBinding: DialogUnfollowBinding, dialog: Dialog) {
			// Shows the name and display UID of the profile being viewed, read from the fragment's
			// current userInfo.
			dialogBinding.titleView.text = fragment.userInfo.name
			dialogBinding.subtitleView.text = "UID:" + fragment.userInfo.user_id_for_show
			fragment.binding.ipText.text = "" + fragment.userInfo.ip_location

			//取消按钮
			ClickGuard.setClickListener(dialogBinding.tvCancel) { confirmUnfollow(dialog, fragment) }
		}

		private fun confirmUnfollow(dialog: Dialog, fragment: ProfileFragment) {
			dialog.dismiss()
			// Unfollowing needs two steps, this sheet and then a two-button dialog; only the
			// dialog's callback sends the request.
			AppDialogs.showTwoButtonDialog(
				activity = fragment.requireActivity(), content ="确认不再关注？", cancelText = "取消", confirmText = "不再关注",
				cancelable = true, callback = { confirmDialog, builder -> unfollowUser(fragment, confirmDialog, builder) }
			)
		}

		private fun unfollowUser(fragment: ProfileFragment, dialog: Dialog, h: DialogBuilder?) {
			// Sends relation change type 1 for the viewed user; the follow button in
			// updateRelationButtons sends type 0. Nothing is done on failure.
			OneHttpClient.instance.changeRelation(
				arrayOf("type" to 1
				, "profile_id" to fragment.userInfo.user_id),
				onSuccess = {
					onUnfollowed(fragment, it)
				})
		}

		private fun onUnfollowed(fragment: ProfileFragment, it: User) {
			// Only relation_type is copied from the response, and the buttons are then redrawn to
			// match it.
			fragment.userInfo.relation_type = it.relation_type
			fragment.updateRelationButtons()
		}
	}

	/**
	 * Runs once the view is set up. It decides own page versus visitor page from whether arguments
	 * exist, and wires the taps that behave the same in both modes.
	 */
	override fun loadData() {
		ImmersionBar.with(this, false).apply {
			statusBarDarkFont(false, 0.2f)
			navigationBarDarkIcon(false)
			init()
		}
		// Any arguments at all, even without "EXTRA_ID", switch the page to visitor mode.
		self = arguments == null
		if (self) {
			// The own page starts from the cached user in App, and builds the pager and tool
			// buttons at once without waiting for the network; onResume then refreshes it.
			userInfo = App.instance().user
			initViewPager()
			initClickListeners()
			binding.titleBar.root.visibility = View.GONE
			binding.layoutMineTools.visibility = View.VISIBLE
			// Bottom padding of 52dp is added only on the own page, where the title bar is hidden
			// and the mine tools are shown.
			binding.root.setPadding(0, 0, 0, DimenUtil.dp2px(52f))
		} else {
			// A visitor page builds its pager only inside loadProfile's success callback, after
			// userInfo holds the viewed user's id.
			loadProfile()
			binding.titleBar.root.visibility = View.VISIBLE
		}
		// The two relation labels open UserRelationFragment with different EXTRA_TYPE and
		// EXTRA_DATA pairs. The user id is empty for the own page, otherwise it is read from
		// userInfo when the tap happens.
		ClickGuard.setClickListener(binding.tv1Desc) {
			Navigator.launchContainer(this, UserRelationFragment::class.java.canonicalName,
				bundleOf("EXTRA_TYPE" to 2, "EXTRA_DATA" to 1, "EXTRA_DATA_2" to if (self) "" else userInfo.user_id))
		}
		ClickGuard.setClickListener(binding.tv2Desc) {
			Navigator.launchContainer(this, UserRelationFragment::class.java.canonicalName,
				bundleOf("EXTRA_TYPE" to 1, "EXTRA_DATA" to 2, "EXTRA_DATA_2" to if (self) "" else userInfo.user_id))
		}
		// The count views forward taps to their labels, so both open the same list.
		ClickGuard.setClickListener(binding.tv1) { binding.tv1Desc.performClick() }
		ClickGuard.setClickListener(binding.tv2) { binding.tv2Desc.performClick() }
		// Tapping the IP location only shows a notice dialog; its callback does nothing.
		ClickGuard.setClickListener(binding.ipText) {
			AppDialogs.showTwoButtonDialog(requireActivity(), title = "", hideIcon = false,
				content = "为维护网络安全、保障良好生态和社区的真实性，根据网络运营商数据，展示用户IP属地信息。",
				cancelable = false, confirmText = "知道了", callback = { _, _ -> })
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Registered here and unregistered in onDestroyView, so the subscription lasts exactly one
		// view lifetime. EventBus rejects registering the same subscriber twice, and this pairing
		// avoids that when the view is recreated.
		EventBus.getDefault().register(this)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// After this, loginStatusChanged and recvMsg stop receiving events, so they never touch a
		// destroyed binding.
		EventBus.getDefault().unregister(this)
	}

	/**
	 * Reloads when the fragment is shown again after being hidden, unless onResume has just
	 * reloaded it.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		// Stored before the skip check, so onResume always sees the latest hidden state.
		this.hidden = hidden
		// onResume 已经刷新过，跳过紧随其后的一次
		if (skipNextHidden) {
			skipNextHidden = false
			return
		}
		// Hiding never loads anything; only becoming visible does.
		if (!hidden) {
			if (self) {
				refreshSelfInfo()
			} else {
				loadProfile()
			}
		}
	}

	/**
	 * Reloads on each resume while visible. The order matters: the hidden check comes first, then
	 * the skip flag is set, then the load.
	 */
	override fun onResume() {
		super.onResume()
		if (hidden) {
			return
		}
		// If the next callback is onHiddenChanged(false), this flag makes it return without a
		// second request.
		skipNextHidden = true
		if (self) {
			refreshSelfInfo()
		} else {
			loadProfile()
		}
	}

	/**
	 * Handles two result flows. Request codes 5001 and 5002 send the captured file to
	 * AvatarUploadFragment. Request 1000 receives the uploaded head URL under "EXTRA_DATA" and
	 * saves it to the profile.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Cancelled or failed results are ignored for every request code.
		if (resultCode != Activity.RESULT_OK) {
			return
		}
		if (requestCode != 1000) {
			if (requestCode == 5001 || requestCode == 5002) {
				// The media scanner is told about the file before it is handed to the upload
				// screen, which is started with request 1000 so its result returns here.
				FileUtils.instance.notifyMediaScanner(File(imagePath))
				Navigator.launchContainerForResult(this, AvatarUploadFragment::class.java.canonicalName, 1000, "EXTRA_DATA" to imagePath)
			}
		} else {
			// The extra may be missing, and the null is sent on as it is.
			val headUrl = data?.getStringExtra("EXTRA_DATA")
			OneHttpClient.instance.updateUserInfo(
				arrayOf("head_url" to headUrl, "update_fields" to listOf("head_url")),
				onSuccess = {
					if (isAdded) {
						val app = App.instance()
						val user = App.instance().user
						// The cached App user is updated and saved with the returned head_url, so
						// later screens and refreshSelfInfo see the new avatar.
						user.head_url = it.head_url.toString()
						app.saveUser(user)
						ImageLoader.load(requireActivity(), it.head_url, binding.ivAvatar)
						ToastUtil.show(this, ResourceStrings.get(this, R.string.avatar_update_success))
					}
				},
				onError = {
					ToastUtil.show(this, ResourceStrings.get(this, R.string.avatar_update_failed))
				})
		}
	}

	/** A login change (a log-out leaves the anonymous user): the "mine" tab shows the user now on the device. */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun loginStatusChanged(user: User) {
		// Ignored on visitor pages, because those show another user.
		if (self) {
			userInfo = user
			updateUserViews()
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun recvMsg(recvMsgData: Message) {
		// Only message type 21 on the own page is handled. Its ext field holds Business JSON that
		// Gson parses; a null result is skipped.
		if (recvMsgData.msg_type == 21 && self) {
			val business: Business? = Gson().fromJson(recvMsgData.ext, Business::class.java)
			if (business != null) {
				val user = userInfo
				// VIP state is derived from the message: any nonzero phantom_card_effect_time sets
				// is_vip to true, and 0 sets it to false.
				user.is_vip = business.phantom_card_effect_time != 0
				// The four totals are copied onto the existing business object only when userInfo
				// already has one. If business is null these writes do nothing, and
				// updateBusinessViews skips the business section.
				user.business?.electricity_remain_total = business.electricity_remain_total
				user.business?.electricity_consume_total = business.electricity_consume_total
				user.business?.electricity_total = business.electricity_total
				user.business?.phantom_stone_remain_total = business.phantom_stone_remain_total
				updateBusinessViews(user)
			}
		}
	}

	/**
	 * Called from loadProfile for a visitor page. It puts the "more" icon on the title bar and
	 * opens the user action dialog with the current userInfo.
	 */
	private fun initTitleBar() {
		val titleBar = binding.titleBar
		val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_more)?.apply {
			// Bounds are set to the drawable's minimum size, because setIcon receives it with no
			// intrinsic layout.
			setBounds(0, 0, minimumWidth, minimumHeight)
		}
		titleBar.setIcon(drawable)
		binding.titleBar.ivRight.setColorFilter(Color.parseColor("#FFFFFF"))
		binding.titleBar.ivRight.updateLayoutParams<ViewGroup.MarginLayoutParams> {
			// The negative right margin of 6dp moves the icon past the title bar's edge inset.
			setMargins(0, 0, DimenUtil.dp2px(-6f), 0)
		}
		ClickGuard.setClickListener(binding.titleBar.ivRight) {
			AppDialogs.showUserActionDialog(requireActivity(), userInfo) { user ->
				if (user.block_type != 1) {
					userInfo = user
					updateRelationButtons()
				} else {
					finishActivity()
				}
			}
		}
	}

	/**
	 * Builds the two-page pager and its tabs, and links the header's fading to how far the app bar
	 * has collapsed. On a visitor page it is only reached when the adapter is still null.
	 */
	private fun initViewPager() {
		// Returns early when the fragment is detached, so binding and adapter creation are
		// skipped.
		if (!isAdded) {
			return
		}
		binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
			if (verticalOffset == 0) {
				binding.appBarLayout.alpha = 1f
				binding.tabLayout.background = DrawableCreator.Builder().setSolidColor(Color.WHITE)
					.setCornersRadius(0f, 0f, DimenUtil.dp2px(16f).toFloat(), DimenUtil.dp2px(16f).toFloat()).build()
			} else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
				binding.appBarLayout.alpha = 0f
				binding.tabLayout.background = DrawableCreator.Builder().setSolidColor(Color.WHITE).setCornersRadius(0f).build()
			} else {
				// 标签栏圆角随头部透明度渐变
				binding.appBarLayout.alpha = abs(1 - abs(verticalOffset).toFloat() / binding.appBarLayout.measuredHeight)
				// The radius follows the alpha just computed, so the corners shrink as the header
				// fades.
				val radius = DimenUtil.dp2px(16f) * binding.appBarLayout.alpha
				binding.tabLayout.background = DrawableCreator.Builder().setSolidColor(Color.WHITE)
					.setCornersRadius(0f, 0f, radius, radius).build()
			}
		})
		// Called with 1 before the adapter is set; what that value configures lies inside
		// ViewPagerHelper.
		ViewPagerHelper.setup(binding.viewPager, 1)
		// Pages are created lazily by the adapter. Each one reads userInfo and self when it is
		// first built, not when this adapter is set.
		binding.viewPager.adapter = object : FragmentStateAdapter(this) {
			override fun createFragment(position: Int): Fragment {
				val fragment: Fragment = when (position) {
					0 -> {
						val babyList = BabyListFragment()
						// A null user_id becomes an empty string. isEdit is true only on the own
						// page.
						babyList.userId = userInfo.user_id ?: ""
						babyList.isEdit = self
						babyList
					}
					1 -> GroupListFragment().apply {
						// EXTRA_ID is empty on the own page and the viewed user's id otherwise,
						// the same rule the relation lists use.
						arguments = bundleOf("EXTRA_TYPE" to 0, "EXTRA_ID" to if (self) "" else userInfo.user_id)
					}
					else -> BabyListFragment()
				}
				return fragment
			}

			override fun getItemCount(): Int = 2
		}
		// Detaching first keeps the earlier mediator from still driving the same tabs.
		tabMediator?.detach()
		tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
			tab.text = when (position) {
				// These labels have no counts; refreshSelfInfo and loadProfile later overwrite
				// them with totals.
				0 -> ResourceStrings.get(this, R.string.tab_works)
				1 -> "创建的小世界"
				else -> ""
			}
		}.also { it.attach() }
	}

	/**
	 * Wires the own page's tool buttons. loadData calls it only when self is true.
	 */
	fun initClickListeners() {
		binding.layoutVip.setOnClickListener {
			Navigator.openWebPage(this, App.instance().getAppConfig()?.wallet_url)
		}
		// The VIP entry forwards its tap to layoutVip, so both open the wallet page.
		binding.layoutVipEntry.setOnClickListener { binding.layoutVip.performClick() }
		binding.ivAvatar.setOnClickListener {
			// Opens the avatar sheet from the bottom at full width. AvatarDialogBinder handles its
			// buttons and holds this fragment for the later result.
			DialogBuilder(requireActivity(), R.layout.dialog_pick_avatar, AvatarDialogBinder(this))
				.setGravity(Gravity.BOTTOM).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setCancelable(true)
				.setWindowAnimations(R.style.BottomDialogAnim).showDelayed()
		}
		binding.ivSetting.setOnClickListener {
			Navigator.launchContainer(this, SettingFragment::class.java.canonicalName)
		}
		binding.ivEdit.setOnClickListener {
			Navigator.launchContainer(this, EditProfileFragment::class.java.canonicalName)
		}
		ClickGuard.setClickListener(binding.ivShare, true) {
			ShareDialogFragment(0).show(childFragmentManager, "")
		}
		ClickGuard.setClickListener(binding.ivFuli, true) {
			Navigator.openWebPage(this, App.instance().getAppConfig()?.welfare_center_url)
		}
		// The preview opens this same fragment with EXTRA_ID, so the user sees their own profile
		// in visitor mode. Because arguments are present, self is false there.
		binding.btnPreview.setOnClickListener {
			Navigator.launchContainer(this, ProfileFragment::class.java.canonicalName,
				bundleOf("EXTRA_ID" to App.instance().user.user_id))
		}
	}

	/**
	 * Fetches the signed-in user through App.refreshUser. The callback stores the user, re-binds
	 * the nickname editor and redraws the own page.
	 */
	fun refreshSelfInfo() {
		App.instance().refreshUser { userinfo ->
			userInfo = userinfo
			// The nickname tap listener is set again on every refresh, so the dialog's beforeText
			// is always the freshly loaded name.
			binding.tvName.setOnClickListener {
				AppDialogs.showInputDialog(requireActivity(), title = ResourceStrings.get(this, R.string.edit_nickname_title),
					hint = ResourceStrings.get(this, R.string.edit_nickname_hint),
					beforeText = userinfo.name.toString(), maxLength = 20, cancelText = "取消", confirmText = "确定",
					callback = { _, _, inputText ->
						if (!inputText.isBlank()) {
							OneHttpClient.instance.updateUserInfo(
								arrayOf("name" to inputText, "update_fields" to listOf("name")),
								onSuccess = {
									userInfo.name = inputText
									updateUserViews()
								})
						}
					})
			}
			updateUserViews()
			updateBusinessViews(userinfo)
			// A null has_red_dot counts as false.
			binding.viewRedDot.visibility = if (userinfo.has_red_dot == true) View.VISIBLE else View.GONE
			// Tab titles gain counts, for example a work_total of 12 shows the works label
			// followed by (12).
			binding.tabLayout.getTabAt(0)?.text = ResourceStrings.get(this, R.string.tab_works) + "(" + userinfo.work_total + ")"
			binding.tabLayout.getTabAt(1)?.text = "创建的小世界（" + userinfo.group_total + "）"
		}
	}

	/**
	 * Fetches the profile named by "EXTRA_ID" and renders the visitor page. requireArguments means
	 * it must only run when the fragment has arguments, which self being false guarantees.
	 */
	fun loadProfile() {
		OneHttpClient.instance.getProfile(
			arrayOf("source" to 0, "profile_user_id" to requireArguments().getString("EXTRA_ID")),
			onSuccess = { user ->
				userInfo = user
				if (user.user_id != App.instance().user.user_id && !requireArguments().getBoolean("EXTRA_DATA")) {
					binding.layoutVisitorActions.visibility = View.VISIBLE
					binding.layoutVisitorBar.visibility = View.VISIBLE
					initTitleBar()
				}
				when (user.block_type) {
					2 -> AppDialogs.showTwoButtonDialog(
						activity = requireActivity(), content = "是否确认拉黑对方？", cancelText = "取消", confirmText = "拉黑",
						callback = { _, _ ->
							OneHttpClient.instance.blockUser(
								arrayOf("type" to 0, "profile_id" to user.user_id),
								onSuccess = {
									finishActivity()
									ToastUtil.show(user, "")
								})
						})
					1, 3 -> AppDialogs.showTwoButtonDialog(
						activity = requireActivity(), content = "你已拉黑对方", confirmText = "知道了",
						cancelable = true, callback = { _, _ -> finishActivity() })
				}
				updateUserViews()
				binding.ivLike.isSelected = user.is_like == true
				binding.ivLike.setOnClickListener {
					// The heart is toggled before the request. Only the count waits for success;
					// on failure the heart stays toggled and the count stays the same.
					binding.ivLike.isSelected = !binding.ivLike.isSelected
					val liked = binding.ivLike.isSelected
					OneHttpClient.instance.likeProfile(
						arrayOf("profile_user_id" to userInfo.user_id, "is_like" to liked),
						onSuccess = {
							val likeCount = binding.tvLikeCount.text.toString().toInt() + if (liked) 1 else -1
							binding.tvLikeCount.text = likeCount.toString()
						})
				}
				if (binding.viewPager.adapter == null) initViewPager()
				binding.tabLayout.getTabAt(0)?.text = ResourceStrings.get(this, R.string.tab_works) + "(" + user.work_total + ")"
				binding.tabLayout.getTabAt(1)?.text = "创建的小世界(" + user.group_total + ")"
				updateRelationButtons()
			})
	}

	/**
	 * Draws identity fields from userInfo. It is shared by both modes and called after every load,
	 * login change and nickname edit.
	 */
	fun updateUserViews() {
		// Only the avatar and year frame check context. Every other line uses binding or
		// requireContext.
		if (context != null) {
			binding.ivYearVipFrame.visibility = if (userInfo.is_year_vip == true) View.VISIBLE else View.GONE
			ImageLoader.load(requireContext(), userInfo.head_url, binding.ivAvatar)
		}
		// The badge is reset to hidden first. Year VIP takes precedence over VIP, so a user with
		// both flags shows only the year badge.
		binding.ivVipBadge.visibility = View.GONE
		if (userInfo.is_year_vip == true) {
			binding.ivVipBadge.visibility = View.VISIBLE
			binding.ivVipBadge.setImageResource(R.drawable.ic_year_vip_badge)
		} else if (userInfo.is_vip == true) {
			binding.ivVipBadge.visibility = View.VISIBLE
			binding.ivVipBadge.setImageResource(R.drawable.ic_vip_badge)
		}
		binding.tvName.text = userInfo.name
		binding.tvUid.text = "UID: " + userInfo.user_id_for_show
		binding.ipText.text = "" + userInfo.ip_location
		binding.tv1.text = userInfo.follow_total.toString()
		binding.tv2.text = userInfo.fan_total.toString()
		binding.tv3.text = userInfo.visitor_total.toString()
		binding.tvLikeCount.text = userInfo.like_total.toString()
		// The owner hints are only ever hidden here, never shown.
		if (!self) {
			binding.tvOwnerHint.visibility = View.GONE
			binding.ivOwnerHint.visibility = View.GONE
		}
		// 昵称后追加性别图标，自己的主页再追加编辑图标
		val nameText = SpannableString(userInfo.name + "  ")
		// Gender values outside 0 to 2 map to 0, which means no drawable and a null span.
		val genderRes = when (userInfo.gender) {
			0 -> R.drawable.ic_gender_unset
			1 -> R.drawable.ic_gender_male
			2 -> R.drawable.ic_gender_female
			else -> 0
		}
		val genderDrawable = if (genderRes != 0) {
			ContextCompat.getDrawable(requireContext(), genderRes)?.apply {
				setBounds(0, 0, DimenUtil.dp2px(16f), DimenUtil.dp2px(16f))
			}
		} else {
			null
		}
		val genderSpan = genderDrawable?.let { IconSpan(it, DimenUtil.dp2px(7f), 0) }
		// The span runs from the name's end to one before the string's end, covering only the
		// first trailing space.
		nameText.setSpan(genderSpan, userInfo.name?.length ?: 0, nameText.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		// Only the own page adds the edit icon on the last space; visitor pages leave that space
		// blank.
		if (self) {
			val editDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_name)?.apply {
				setBounds(0, 0, DimenUtil.dp2px(12f), DimenUtil.dp2px(12f))
			}
			nameText.setSpan(editDrawable?.let { IconSpan(it, DimenUtil.dp2px(3f), 0) }, nameText.length - 1,
				nameText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		}
		binding.tvName.text = nameText
		// 昵称被省略时，截短文字以保证图标仍然可见
		binding.tvName.post {
			val layout = binding.tvName.layout
			if (layout != null) {
				// Only the last line's ellipsis count is checked.
				val ellipsisCount = layout.getEllipsisCount(layout.lineCount - 1)
				if (ellipsisCount > 0) {
					val visibleLength = binding.tvName.text.length - ellipsisCount
					// Worked example: 22 characters with 5 ellipsized leaves 17 visible. Dropping
					// 2 for the icon spaces keeps 15 name characters, followed by two new spaces.
					// max(2, ...) keeps the end index from going negative.
					val visibleName = binding.tvName.text.subSequence(0, max(2, visibleLength) - 2).toString() + ""
					val ellipsized = SpannableString(visibleName + "  ")
					// The same gender drawable is reused, with the same 7dp icon inset as above.
					ellipsized.setSpan(genderDrawable?.let { IconSpan(it, DimenUtil.dp2px(7f), 0) }, visibleName.length,
						ellipsized.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					if (self) {
						val editDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_name)?.apply {
							setBounds(0, 0, DimenUtil.dp2px(12f), DimenUtil.dp2px(12f))
						}
						ellipsized.setSpan(editDrawable?.let { IconSpan(it, DimenUtil.dp2px(3f), 0) }, ellipsized.length - 1,
							ellipsized.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					}
					binding.tvName.text = ellipsized
				}
			}
		}
	}

	/**
	 * Styles and wires the follow and chat buttons from userInfo.relation_type. Types 0 and 2 show
	 * a filled purple follow button and an outlined chat button; every other value shows the
	 * reverse, plus the follow icon.
	 */
	fun updateRelationButtons() {
		// Unknown relation types get empty follow text but still take the styling of the else
		// branches.
		binding.tvFollow.text = when (userInfo.relation_type) {
			0 -> "关注"
			1 -> "已关注"
			2 -> "回关"
			3 -> "互相关注"
			else -> ""
		}
		binding.tvFollow.setTextColor(Color.parseColor(when (userInfo.relation_type) {
			0 -> "#FFFFFF"
			2 -> "#FFFFFF"
			else -> "#151515"
		}))
		binding.btnFollow.background = DrawableCreator.Builder()
			.setCornersRadius(DimenUtil.dp2px(8f).toFloat())
			.setSolidColor(Color.parseColor(when (userInfo.relation_type) {
				0 -> "#904ABA"
				2 -> "#904ABA"
				else -> "#FFFFFF"
			}))
			.setStrokeWidth(when (userInfo.relation_type) {
				0 -> 0f
				2 -> 0f
				else -> DimenUtil.dp2px(1f).toFloat()
			})
			.setStrokeColor(Color.parseColor("#33151515"))
			.build()
		binding.ivFollowIcon.visibility = when (userInfo.relation_type) {
			0 -> View.GONE
			2 -> View.GONE
			else -> View.VISIBLE
		}
		// The click reads relation_type when tapped, not when bound. Types 0 and 2 send follow
		// request type 0. Other types open the unfollow sheet, which asks again before sending
		// type 1.
		ClickGuard.setClickListener(binding.btnFollow) {
			val relationType = userInfo.relation_type
			if (relationType == 0 || relationType == 2) {
				OneHttpClient.instance.changeRelation(
					arrayOf("type" to 0, "profile_id" to userInfo.user_id),
					onSuccess = {
						userInfo.relation_type = it.relation_type
						updateRelationButtons()
					})
			} else {
				DialogBuilder(requireActivity(), R.layout.dialog_unfollow, UnfollowDialogBinder(this))
					.setGravity(Gravity.BOTTOM).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setCancelable(true)
					.setWindowAnimations(R.style.BottomDialogAnim).showDelayed()
			}
		}
		binding.btnChat.setTextColor(Color.parseColor(when (userInfo.relation_type) {
			0 -> "#904ABA"
			2 -> "#904ABA"
			else -> "#FFFFFF"
		}))
		binding.btnChat.background = DrawableCreator.Builder()
			.setCornersRadius(DimenUtil.dp2px(8f).toFloat())
			.setSolidColor(Color.parseColor(when (userInfo.relation_type) {
				0 -> "#FFFFFF"
				2 -> "#FFFFFF"
				else -> "#904ABA"
			}))
			.setStrokeWidth(when (userInfo.relation_type) {
				0 -> DimenUtil.dp2px(1f).toFloat()
				2 -> DimenUtil.dp2px(1f).toFloat()
				else -> 0f
			})
			.setStrokeColor(Color.parseColor("#904ABA"))
			.build()
		// The chat target is the "EXTRA_ID" argument, not userInfo.user_id.
		ClickGuard.setClickListener(binding.btnChat) {
			Navigator.launchContainer(this, ChatFragment::class.java.canonicalName,
				bundleOf("EXTRA_ID" to arguments?.getString("EXTRA_ID")))
		}
	}

	/**
	 * Draws the VIP card and the electricity and stone counters from the given user. It is called
	 * from refreshSelfInfo and recvMsg.
	 */
	fun updateBusinessViews(userinfo: User) {
		// The card is always shown. Only its colours, texts and subtitle visibility change with
		// is_vip, and a null is_vip counts as not VIP.
		binding.layoutVip.visibility = View.VISIBLE
		if (userinfo.is_vip == true) {
			binding.layoutVip.background = DrawableCreator.Builder()
				.setGradientColor(Color.parseColor("#FFF3D9"), Color.parseColor("#FFE0A8"))
				.setCornersRadius(DimenUtil.dp2px(12f).toFloat()).build()
			binding.tvVipTitle.text = "会员已开通"
			binding.tvVipTitle.setTextColor(Color.parseColor("#6B3F00"))
			// Only the VIP state widens the stone image to 88dp; the other branch leaves its width
			// as it was.
			binding.ivVipStone.updateLayoutParams<ViewGroup.LayoutParams> {
				width = DimenUtil.dp2px(88f)
			}
			binding.tvOpenVip.visibility = View.GONE
			binding.tvVipSubtitle.visibility = View.VISIBLE
			binding.tvVipSubtitle.text = userinfo.vip_subtitle
		} else {
			binding.layoutVip.background = DrawableCreator.Builder()
				.setGradientColor(Color.parseColor("#F4ECFA"), Color.parseColor("#E9DBF5"))
				.setCornersRadius(DimenUtil.dp2px(12f).toFloat()).build()
			binding.tvVipTitle.text = "开通会员解锁畅聊"
			binding.tvVipTitle.setTextColor(Color.parseColor("#904ABA"))
			binding.tvOpenVip.visibility = View.VISIBLE
			binding.tvVipSubtitle.visibility = View.GONE
			binding.tvVipSubtitle.text = userinfo.vip_subtitle
		}
		val business = userinfo.business
		// Without a business object the level icon, electricity and stone texts keep their
		// previous values.
		if (business != null) {
			// Levels 0 to 5 pick matching icons. Any other value, including null, uses the level 5
			// icon.
			val levelDrawable = ContextCompat.getDrawable(requireContext(), when (business.electricity_remain_level) {
				0 -> R.drawable.ic_electricity_level_0
				1 -> R.drawable.ic_electricity_level_1
				2 -> R.drawable.ic_electricity_level_2
				3 -> R.drawable.ic_electricity_level_3
				4 -> R.drawable.ic_electricity_level_4
				5 -> R.drawable.ic_electricity_level_5
				else -> R.drawable.ic_electricity_level_5
			})?.apply {
				setBounds(0, 0, minimumWidth, minimumHeight)
			}
			binding.tvElectricity.setCompoundDrawables(levelDrawable, null, null, null)
			// Totals of at least 1,000,000 show the unlimited icon with empty text. For example,
			// 1,200,000 shows the icon, while 999,999 is passed to CountFormatter. A null total
			// counts as 0 for this check.
			if ((business.electricity_remain_total ?: 0) >= 1000000) {
				binding.ivUnlimited.visibility = View.VISIBLE
				binding.tvElectricity.text = ""
			} else {
				binding.ivUnlimited.visibility = View.GONE
				binding.tvElectricity.text = CountFormatter.format(business.electricity_remain_total)
			}
			binding.tvStone.text = CountFormatter.format(business.phantom_stone_remain_total)
		}
	}

}
