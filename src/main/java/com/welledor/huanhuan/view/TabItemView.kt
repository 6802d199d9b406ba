package com.welledor.huanhuan.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import app.common.BackgroundExecutor

import org.greenrobot.eventbus.EventBus

import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.CommonBean
import com.welledor.onehttp.OneHttpClient

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

@SuppressLint("ViewConstructor")
class TabItemView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseTabItem(context, attrs, defStyleAttr) {

    private var defaultDrawable: Drawable? = null

    private var checkedDrawable: Drawable? = null

    private val iconView: ImageView

    private val titleView: TextView

    private val badgeView: DragIndicatorView

    /**
     * Remembers the last checked value so that setDrawables can reapply it to newly loaded icons.
     */
    private var checkedState: Boolean? = false

    init {
        // The layout is inflated into this view, so the findViewById calls below search its
        // children.
        LayoutInflater.from(context).inflate(R.layout.K1, this)

        iconView = findViewById(R.id.E0)
        titleView = findViewById(R.id.j6)
        badgeView = findViewById(R.id.Ta)
    }

    private fun resetMessageCount(data: CommonBean<String>) {
        App.instance.setBadgeCount(0)
        EventBus.getDefault().post(App.instance.user)
    }

    private fun applyDrawable(isChecked: Boolean, view: TabItemView) {
        if (isChecked) {
            view.iconView.setImageDrawable(view.checkedDrawable)
        } else {
            view.iconView.setImageDrawable(view.defaultDrawable)
        }

    }

    fun setDrawables(defaultDrawableRes: Int, checkedDrawableRes: Int) {
        defaultDrawable = ContextCompat.getDrawable(context, defaultDrawableRes)
        checkedDrawable = ContextCompat.getDrawable(context, checkedDrawableRes)
        // Reapplies the current checked state so the new icons match it right away.
        checkedState?.let { setChecked(it) }
    }

    /**
     * 设置 item
     *
     * @param title               标题
     * @param defaultDrawableRes  未选中时icon图片资源
     * @param checkedDrawableRes  选中时icon图片资源
     * @param checkedHideTitle    选中时是否隐藏标题（当前未使用）
     */
    fun setupItem(
            title: String,
            @DrawableRes defaultDrawableRes: Int,
            @DrawableRes checkedDrawableRes: Int,
            checkedHideTitle: Boolean = false) {
        setTitle(title)
        titleView.textSize = 10f
        defaultDrawable = ContextCompat.getDrawable(context, defaultDrawableRes)
        checkedDrawable = ContextCompat.getDrawable(context, checkedDrawableRes)
        // Always shows the unchecked icon and leaves checkedState unchanged.
        iconView.setImageDrawable(defaultDrawable)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return TabItemView::class.java.name
    }

    override fun getTitle(): String {
        return titleView.text.toString()
    }

    fun setTitleDark(isDark: Boolean) {
        titleView.setTextColor(if (isDark) {
            Color.WHITE
        } else {
            // The colour is an opaque near-black. The literal is a Long because it exceeds
            // Int.MAX_VALUE, so it needs toInt.
            0xFF151515.toInt()
        })
    }

    override fun setChecked(checked: Boolean) {
        // State is stored before the icon swap is queued, so setDrawables sees the newest value
        // even before the swap runs.
        checkedState = checked
        BackgroundExecutor.execute { applyDrawable(checked, this) }
    }

    override fun setMessageNumber(number: Int) {
        // Counts above 99 show "99+". Zero hides the badge, and any other value, including a
        // negative one, is shown as is.
        badgeView.text = if (number > 99) "99+" else number.toString()
        badgeView.visibility = if (number == 0) GONE else VISIBLE
        // Dismissing the badge posts a request. The app badge count is reset only inside its
        // callback.
        badgeView.setOnDismissAction {
            OneHttpClient.instance.dismissSession(emptyArray(), { data -> resetMessageCount(data) })
        }
    }

    override fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * These base setters are deliberately no-ops. Icons and the badge come only from setupItem,
     * setDrawables and setMessageNumber.
     */
    override fun setDefaultDrawable(drawable: Drawable) {}

    override fun setHasMessage(hasMessage: Boolean) {}

    override fun setSelectedDrawable(drawable: Drawable) {}
}
