/*
 * Shows a paged list of group notifications and lets the user accept join requests or delete
 * entries. requestData asks the server for a page by cursor, stores the returned next cursor in
 * pageTag and hands the rows to the base list. bindItem fills each row with the user's avatar, VIP
 * marks, the notice text and an agree button. Tapping agree sends the acceptance and restyles the
 * button in place. A long press opens a popup whose delete action removes the notification on the
 * server and then from the list. onResume and onHiddenChanged share two flags that decide whether
 * reshowing the fragment triggers a refresh.
 */
package app.chat

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.common.ImageLoader
import app.databinding.SingleTextBinding
import app.databinding.UserCardBaseBinding
import app.ui.BaseListFragment
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.ToastUtil
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.NotificationList
import com.welledor.onehttp.OneHttpClient

/**
 * 群组通知列表。
 */
class GroupNotificationFragment : BaseListFragment<NotificationList, UserCardBaseBinding>() {

    /**
     * Set by onResume when the fragment is visible and the push flag is off; the next
     * onHiddenChanged clears it instead of refreshing.
     */
    private var resumeLoadPending = false
    /**
     * Holds the last value passed to onHiddenChanged, so onResume can read it.
     */
    private var hidden = false

    /**
     * Built once, so every read of config returns this same instance.
     */
    private val pageConfig: ListConfig = ListConfig().apply {
        itemLayoutId = R.layout.r1
        actionText = "群通知"
    }

    override val config: ListConfig get() = pageConfig

    @SuppressLint("CheckResult")
    override fun requestData(disableLoading: Boolean) {
        // Sends keyword as the "cursor" parameter; disableLoading is not read here.
        OneHttpClient.getInstance().fetchGroupNotifications(
            arrayOf<Pair<String, Any?>>(
                "cursor" to keyword
            ),
            { onDataLoaded(it) },
            { onLoadError(it) }
        )
    }

    override fun bindItem(
        data: NotificationList,
        binding: UserCardBaseBinding,
        position: Int
    ) {
        // 头像与昵称
        binding.avatarFrame.visibility = View.VISIBLE
        ImageLoader.loadPlaceholder(
            context,
            data.relation_user?.head_url,
            binding.ivUserAvatar
        )
        binding.nameText.text = data.relation_user?.name

        // VIP 与年费角标
        binding.yearAvatarFrame.visibility = View.GONE
        // Both marks are reset before the checks below, so a binding that last showed a VIP row
        // does not keep its mark.
        binding.vipBadge.visibility = View.GONE
        // Year VIP wins over VIP: a user flagged as both gets the year frame and no badge.
        if (data.relation_user?.is_year_vip == true) {
            binding.avatarFrame.visibility = View.GONE
            binding.yearAvatarFrame.visibility = View.VISIBLE
            ImageLoader.loadPlaceholder(
                context,
                data.relation_user?.head_url,
                binding.ivUserAvatarYear
            )
        } else if (data.relation_user?.is_vip == true) {
            binding.vipBadge.visibility = View.VISIBLE
        }

        // 通知文案
        binding.noticeText.text = when (data.notification?.type) {
            // With a null group the template still renders, giving "申请加入 null".
            0 -> "申请加入 ${data.group?.name}"
            1 -> "已退出 ${data.group?.name}"
            else -> ""
        }

        // 是否可点击同意
        val isClickable = data.notification?.type == 0
        // Only join requests (type 0) show the button; leaving notices and unknown types hide it.
        binding.tvOption.visibility = if (isClickable) View.VISIBLE else View.GONE
        // is_effect true gives a purple fill with no stroke; false or null gives a transparent
        // fill with a 1f light stroke, matching the style showAgreedStyle applies later.
        binding.tvOption.background = DrawableCreator.Builder()
            .setCornersRadius(DimenUtil.dpToPx(6f).toFloat())
            .setStrokeWidth(if (data.is_effect == true) 0f else 1f)
            .setStrokeColor(Color.parseColor("#EDEDEE"))
            .setSolidColor(
                Color.parseColor(
                    if (data.is_effect == true) "#904ABA" else "#00000000"
                )
            )
            .build()
        binding.tvOption.text = if (data.is_effect == true) "同意" else data.no_effect_tip
        binding.tvOption.setTextColor(
            Color.parseColor(if (data.is_effect == true) "#ffffff" else "#80151515")
        )
        // The button is wired for every row, but onAgreeClick returns early unless is_effect is
        // true.
        ClickGuard.guardClick(binding.tvOption) {
            onAgreeClick(data, binding)
        }

        // 长按删除
        binding.itemContainer.setOnLongClickListener {
            // Position is captured at bind time; removeItem's range notify rebinds shifted rows so
            // this value stays current.
            onItemLongClick(data, position, it)
        }
    }

    @SuppressLint("CheckResult")
    private fun onDataLoaded(bean: CommonBean<NotificationList>) {
        // A null next_cursor is stored as an empty string.
        pageTag = bean.next_cursor ?: ""
        // Calls the base class's list overload, not this private bean overload.
        onDataLoaded(bean.data_list)
    }

    private fun onLoadError(e: Throwable) {
        // Failures are not shown to the user; only the refresh indicator is stopped.
        finishRefreshing()
    }

    @SuppressLint("CheckResult")
    private fun onAgreeClick(data: NotificationList, binding: UserCardBaseBinding) {
        // Rows that cannot be agreed to send no request.
        if (data.is_effect != true) return
        // Only a success callback is given, so after a failed request the button keeps its current
        // look.
        OneHttpClient.getInstance().agreeGroupNotification(
            arrayOf<Pair<String, Any?>>(
                "notification_id" to data.notification?.id
            ),
            { showAgreedStyle(binding, it) }
        )
    }

    @SuppressLint("CheckResult")
    private fun showAgreedStyle(binding: UserCardBaseBinding, bean: CommonBean<String>) {
        // Restyles the bound view directly with the transparent, stroked look and ignores the
        // response body.
        binding.tvOption.background = DrawableCreator.Builder()
            .setCornersRadius(DimenUtil.dpToPx(6f).toFloat())
            .setStrokeWidth(1f)
            .setStrokeColor(Color.parseColor("#EDEDEE"))
            .setSolidColor(Color.parseColor("#00000000"))
            .build()
        binding.tvOption.text = "已同意"
        binding.tvOption.setTextColor(Color.parseColor("#80151515"))
    }

    private fun onItemLongClick(data: NotificationList, position: Int, view: View): Boolean {
        // Inflated with no parent; its size is therefore unknown until the measure call below.
        val deleteBinding = DataBindingUtil.inflate<SingleTextBinding>(
            layoutInflater,
            R.layout.W1,
            null,
            false
        )
        val popupWindow = PopupWindow(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.contentView = deleteBinding.root
        popupWindow.isOutsideTouchable = true
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        deleteBinding.textView.setOnClickListener {
            onDeleteClick(popupWindow, data, position, it)
        }
        // Measuring with UNSPECIFIED fills measuredWidth and measuredHeight before the popup is
        // shown; without it both read 0 and the offset math below has no effect.
        deleteBinding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // Example: a row at x=100 with width 600 and a popup 200 wide gives 100 + 300 - 100 = 300,
        // which centres the popup over the row.
        val centeredX = loc[0] +
            view.width / 2 -
            popupWindow.contentView.measuredWidth / 2
        // The y position is the row's top plus the popup's own height, so the popup sits one
        // popup-height below the row's top edge.
        popupWindow.showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            centeredX,
            loc[1] + popupWindow.contentView.measuredHeight
        )
        // Returning true consumes the long press.
        return true
    }

    @SuppressLint("CheckResult")
    private fun onDeleteClick(
        popupWindow: PopupWindow,
        data: NotificationList,
        position: Int,
        view: View
    ) {
        // The popup is closed before the request, so it goes away whatever the server answers.
        popupWindow.dismiss()
        OneHttpClient.getInstance().deleteGroupNotification(
            arrayOf<Pair<String, Any?>>(
                "notification_id" to data.notification?.id
            ),
            { removeItem(position, it) }
        )
    }

    private fun removeItem(position: Int, bean: CommonBean<String>) {
        // Skips the removal when the list has already shrunk to position or below.
        if (dataList.size > position) {
            ToastUtil.toastShort(this, FragmentUtil.getFragmentString(this, R.string.B2))
            dataList.removeAt(position)
            adapter.notifyItemRemoved(position)
            // Rebinds the rows that slid up from this position on, so their long-click handlers
            // capture their new positions instead of the old ones.
            adapter.notifyItemRangeChanged(position, dataList.size - position)
            // Deleting the last row starts a refresh instead of leaving an empty list.
            if (adapter.data != null && adapter.data!!.size == 0) {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        // A pending flag set by onResume is consumed here without refreshing, whether the fragment
        // is being shown or hidden.
        if (resumeLoadPending) {
            resumeLoadPending = false
        } else if (!hidden) {
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // When hidden or when pushEnabled is set, only the push flag is cleared; otherwise the
        // next onHiddenChanged is told to skip its refresh.
        if (hidden || App.getInstance().pushEnabled) {
            App.getInstance().pushEnabled = false
        } else {
            resumeLoadPending = true
        }
    }
}
