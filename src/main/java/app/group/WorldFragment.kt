/*
 * Builds the world tab: it styles the status bar, mounts the world list, opens search and shows an
 * add menu with three entry actions. Creating a group first fetches the user and blocks at the
 * group limit before opening the AI-baby chooser. Scanning launches QrScanActivity for request
 * code 1000, and joining by link opens an input dialog. Scanned text and typed links both go
 * through submitGroupCode, which posts the code and opens the group chat only when the response
 * type is 1. The hidden and resumed2 flags record visibility from onHiddenChanged and onResume.
 */
package app.group

import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.camera.CameraScan
import app.common.ScreenUtils
import app.databinding.InputBarBinding2
import app.databinding.TopBarBaseBinding
import app.databinding.UserInfoBinding
import app.dialog2.AppDialogs
import app.ui.BaseFragment
import app.ui.DialogBuilder
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.profile.GroupListFragment as WorldListFragment
import app.ui.util.Navigator as LaunchUtil
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.QRCode
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.onehttp.OneHttpClient

class WorldFragment : BaseFragment<TopBarBaseBinding>(R.layout.L0) {
    /**
     * Set true on a resume while the tab is not hidden, and cleared on the next hidden-state
     * change.
     */
    internal var resumed2 = false
    /**
     * Mirrors the last value passed to onHiddenChanged; while it is true, onResume leaves resumed2
     * untouched.
     */
    internal var hidden = false

    public override fun loadData() {
        // Configure the status bar for this tab.
        val statusBar = ImmersionBar.with(this, false)
        statusBar.statusBarDarkFont(true, 0.2f)
        statusBar.navigationBarDarkIcon(true)
        statusBar.init()

        // Mount the world list.
        FragmentUtil.addFragment(this, R.id.u0, WorldListFragment())

        // Reserves 52dp of bottom padding on the root view, converted to pixels for the current
        // density.
        binding.root.setPadding(0, 0, 0, DimenUtil.dpToPx(52f))

        // Open search from the search icon.
        binding.badgeView.setOnClickListener { view ->
            this@WorldFragment.openSearch(view)
        }
        // Show world-creation entry actions from the add button.
        ClickGuard.bindClick(binding.ivAdd, true) {
            this@WorldFragment.showAddMenu()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        // Only a previously recorded resume is cleared; the hidden flag is stored above in either
        // case.
        if (!this.resumed2) return
        this.resumed2 = false
    }

    override fun onResume() {
        super.onResume()
        if (this.hidden) return
        this.resumed2 = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // Cancelled results are dropped. 1000 matches the request code used by onScanQrClick.
        // Scanner results go to submitGroupCode with scan type 2 and source type 3, while the link
        // dialog uses 1 and 4.
        if (requestCode == 1000 && data != null) {
            val scanText = data.getStringExtra(CameraScan.SCAN_RESULT)
            if (scanText != null) {
                this@WorldFragment.submitGroupCode(2, 3, scanText)
            }
        }
    }

    fun openSearch(view: View) {
        // The container activity is told by class name which fragment to host, with EXTRA_TYPE 2
        // in its bundle. The search icon is shared into the new screen under the transition name
        // "searchIcon".
        val intent = Intent(this.requireActivity(), ContainerActivity::class.java)
        intent.putExtra("fragment", "app.ui.explore.SearchFragment")
        intent.putExtra(
            "bundle",
            bundleOf("EXTRA_TYPE" to 2)
        )
        this.startActivity(
            intent, ActivityOptions
                .makeSceneTransitionAnimation(
                    this.requireActivity(),
                    binding.badgeView, "searchIcon"
                ).toBundle()
        )
    }

    fun showAddMenu() {
        // Inflate the add menu used by the world tab.
        val menuBinding2 =
            DataBindingUtil.inflate<UserInfoBinding>(this.getLayoutInflater(), R.layout.Z1, null, false)
        // Both size arguments are WRAP_CONTENT, so the popup takes the size of its inflated
        // content.
        val popupWindow = PopupWindow(-2, -2)
        popupWindow.setContentView(menuBinding2.root)
        // Allow outside taps to dismiss the add menu.
        popupWindow.setOutsideTouchable(true)

        // Read the add button's position on screen.
        val location = intArrayOf(0, 0)
        binding.ivAdd.getLocationOnScreen(location)
        // Bind the "create group" action item.
        ClickGuard.bindClick(menuBinding2.tvCreateGroup) {
            this@WorldFragment.onCreateGroupClick(popupWindow)
        }
        // Bind the "scan QR code" action item.
        ClickGuard.bindClick(menuBinding2.tvScanQr) {
            this@WorldFragment.onScanQrClick(popupWindow)
        }
        // Bind the "join by link" action item.
        ClickGuard.bindClick(menuBinding2.tvLink) {
            this@WorldFragment.onJoinLinkClick(popupWindow)
        }
        // Measure the inflated popup view before showing it at the add button.
        menuBinding2.root.measure(0, 0)
        // measure(0, 0) uses unspecified specs, so the content reports its natural width before it
        // is shown. Example: a button at screen x 900 and 96px wide, a 300px popup, and 32dp equal
        // to 96px give x = 900 + 48 - 150 - 96 = 702. The y position is the button's bottom edge
        // minus 4dp.
        popupWindow.showAtLocation(
            binding.ivAdd,
            Gravity.NO_GRAVITY,
            location[0] + binding.ivAdd.width / 2 - popupWindow.contentView.getMeasuredWidth() / 2 - DimenUtil.dpToPx(
                32f
            ),
            location[1] + binding.ivAdd.height - DimenUtil.dpToPx(4f)
        )
    }

    fun onCreateGroupClick(popupWindow: PopupWindow) {
        popupWindow.dismiss()
        // The popup is dismissed before the user fetch starts, and the response is handled by
        // handleUserGroupLimit.
        OneHttpClient.getInstance().get(
            arrayOf(),
            { user: User ->
                this@WorldFragment.handleUserGroupLimit(user)
            }
        )
    }

    fun handleUserGroupLimit(user: User) {
        // The fetched user is saved before the limit check, so the stored copy is refreshed even
        // when creation is refused. For example, group_total 5 and max_group_total 5 show the
        // notice and return without launching the chooser.
        App.instance.saveUser(user)
        // Stop group creation when the user has reached the group limit.
        if (user.group_total == user.max_group_total) {
            // The dialog's button callback is empty, so dismissing it is the only effect.
            AppDialogs.showTwoButtonDialog(
                this.requireActivity(),
                "提示",
                titleCentered = true,
                content = "已超过创建小世界的最大群数量，解散后可再创建",
                confirmText = "我知道了",
                hideIcon = true
            ) { _, _ ->
            }
            return
        }
        // Continue to the AI-baby selection flow when group creation is allowed.
        LaunchUtil.launchContainerFromFragment(
            this,
            "com.welledor.huanhuan.ui.main.world.create.WorldChooseAIBabyFragment"
        )
    }

    fun onScanQrClick(popupWindow: PopupWindow) {
        // The scanner is launched for result code 1000, and its SCAN_RESULT comes back through
        // onActivityResult.
        popupWindow.dismiss()
        // Start the QR scanner for joining a world.
        LaunchUtil.launchContainerForResult(
            this,
            "app.group.QrScanActivity",
            1000
        )
    }

    private fun onJoinLinkClick(popupWindow: PopupWindow) {
        popupWindow.dismiss()
        this@WorldFragment.showCodeInputDialog()
    }

    private fun submitGroupCode(scanType: Int, sourceType: Int, qrUrl: String) {
        // The scan type goes to the server as "type" and the code or link as "content"; sourceType
        // is only passed on to the join screen.
        OneHttpClient.getInstance().postMapped(
            arrayOf("type" to scanType, "content" to qrUrl),
            { result: QRCode ->
                this@WorldFragment.openJoinGroup(sourceType, qrUrl, result)
            }
        )
    }

    /** Open the group join screen when the code resolves to a group. */
    fun openJoinGroup(joinType: Int, qrUrl: String, qrCode: QRCode) {
        val type = qrCode.type
        // A response with a null or other type opens nothing. The join screen gets the group id,
        // the source type as JOIN_GROUP_TYPE and the original code text as JOIN_GROUP_LINK.
        if (type != null && type == 1) {
            LaunchUtil.launchContainerFromFragment(
                this, "app.chat2.GroupChatFragment",
                bundleOf(
                    "EXTRA_ID" to qrCode.group_id,
                    "JOIN_GROUP_TYPE" to joinType,
                    "JOIN_GROUP_LINK" to qrUrl
                )
            )
        }
    }

    private fun showCodeInputDialog() {
        // Show the dialog for entering a group link.
        DialogBuilder(this.getActivity(), R.layout.E, object : DialogBuilder.ViewCallback<InputBarBinding2> {
            override fun onViewCreated(dialogBinding: InputBarBinding2, dialog: Dialog) {
                val inputField = dialogBinding.etCode
                inputField.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i2: Int,
                        i3: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i2: Int,
                        i3: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        // Any edit hides the hint. Characters up to space are trimmed from both
                        // ends before the length check, so a field holding only spaces keeps the
                        // send button disabled and half transparent.
                        dialogBinding.hintText.setVisibility(View.GONE)
                        val trimmedText = dialogBinding.etCode.text.toString().trim { it <= ' ' }
                        val sendButton = dialogBinding.sendButton
                        sendButton.isEnabled = trimmedText.length > 0
                        dialogBinding.sendButton.alpha =
                            if (trimmedText.length > 0) 1.0f else 0.5f
                    }
                })
                val sendButton = dialogBinding.sendButton
                // Each click posts the field's current text with scan type 1 and source type 4.
                sendButton.setOnClickListener {
                    // Submit the entered join link.
                    this@WorldFragment.submitGroupCode(
                        1,
                        4,
                        dialogBinding.etCode.text.toString()
                    )
                }
            }
        }).setGravity(17)
            .setWindowAnimations(0)
            .setWidth(ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(32f))
            .setCancelable(true)
            .showDelayed()
    }

    companion object
}
