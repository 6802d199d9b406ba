/*
 * Shows one picture message passed in through fragment arguments. loadData sets up the status bar,
 * reads the Message stored under "picInfo" and fills the cover, badge, title, description, type
 * and date views, then makes a tap on nameText call toggleDescription. For a locked type "0"
 * picture that is not the first one, an unlock card showing the intimacy threshold replaces the
 * name toggle.
 */
package app.picdetail

import android.graphics.Typeface
import android.os.Build
import android.view.View
import app.blur.ImageBlur
import app.common.ImageLoader
import app.databinding.ProfileHeaderBinding3
import app.ui.util.StringResources as ResourceHelper
import app.ui.BaseFragment
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Message

class PicDetailFragment : BaseFragment<ProfileHeaderBinding3>(R.layout.d2) {

    private fun toggleDescription(view: View) {
        binding.contentScroll.apply {
            // contentScroll's current visibility is the only toggle state. Each tap flips the
            // label, the header blur and the badge together with it, and INVISIBLE keeps the
            // scroll's layout space.
            if (visibility == View.VISIBLE) {
                visibility = View.INVISIBLE
                binding.nameText.text = ResourceHelper.getString(this@PicDetailFragment, R.string.x)
                ImageBlur.reset(binding.headerLayout) // 重置模糊背景
                binding.badgeImage.visibility = View.VISIBLE
            } else {
                visibility = View.VISIBLE
                binding.nameText.text = ResourceHelper.getString(this@PicDetailFragment, R.string.y)
                // The header is blurred at radius 60 and scale 2 only while the description is
                // shown, and reset clears it again.
                ImageBlur.with(this@PicDetailFragment.context)
                    .radius(60)
                    .scale(2)
                    .into(binding.headerLayout)
                binding.badgeImage.visibility = View.GONE
            }
        }
    }

    override fun loadData() {
        // 沉浸式状态栏
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false, 0.2f)
            navigationBarDarkIcon(false)
            init()
        }

        // API 33 and up use the typed getSerializable, while older versions use the untyped call
        // and a cast.
        val picInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("picInfo", Message::class.java)
        } else {
            arguments?.getSerializable("picInfo") as Message
        }
        ImageLoader.loadUrl(requireContext(), picInfo?.pic_info?.pic_origin_url, binding.coverImage)
        // Types "0", "1" and "4" get a badge drawable. Any other type, including null, passes
        // resource id 0.
        binding.badgeImage.setImageResource(when (picInfo?.pic_info?.pic_type) {
            "0" -> R.drawable.k0
            "1" -> R.drawable.l0
            "4" -> R.drawable.m0
            else -> 0
        })
        binding.summaryText.text = picInfo?.pic_info?.pic_title
        binding.subtitleText.text = picInfo?.pic_info?.pic_desc
        // A type "0" label depends on isFirst, so intimacy 500 on a non-first picture gives
        // "500°亲密度限定". Types "2" and "3" share one string, and unknown types give an empty label.
        val picType = when (picInfo?.pic_info?.pic_type) {
            "0" -> {
                if (picInfo?.pic_info?.isFirst == true) "角色形象" else "${picInfo?.pic_info?.intimacy}°亲密度限定"
            }

            "1" -> ResourceHelper.getString(this, R.string.E)
            "2" -> ResourceHelper.getString(this, R.string.C)
            "3" -> ResourceHelper.getString(this, R.string.C)
            "4" -> ResourceHelper.getString(this, R.string.B)
            else -> ""
        }
        binding.actionTwoText.text = "${ResourceHelper.getString(this, R.string.z)}：${picType}"
        // Type "4" hides the date row instead of filling it.
        if (picInfo?.pic_info?.pic_type == "4") {
            binding.actionOneText.visibility = View.GONE
        } else {
            binding.actionOneText.text = "${ResourceHelper.getString(this, R.string.w)}：${picInfo?.pic_info?.pic_date}"
        }

        // 点击切换显示
        binding.nameText.setOnClickListener {
            toggleDescription(it)
        }

        // 没有解锁且非角色图时，显示解锁提示
        binding.cardLayout.visibility = View.GONE
        binding.blurView.visibility = View.GONE
        // Comparing with false means null flags don't count as locked or non-first.
        if (picInfo?.pic_info?.pic_type == "0" &&
            picInfo?.pic_info?.is_unlock == false &&       // 未解锁
            picInfo?.pic_info?.isFirst == false            // 非角色图
        ) {
            binding.cardLayout.visibility = View.VISIBLE
            binding.blurView.visibility = View.VISIBLE
            val num = picInfo?.pic_info?.intimacy
            binding.footerText.text = "${num}° 解锁"
            binding.footerText.setTypeface(null, Typeface.NORMAL)
            // For example, 25000 gets 10f, while 500, 100000, negatives and null get 13f.
            binding.footerText.textSize = when (num) {
                in (0..9999) -> 13f
                in (10000..99999) -> 10f
                else -> 13f
            }
            // Hiding nameText removes the tap target that toggles the description.
            binding.nameText.visibility = View.GONE
        }
    }

    /**
     * The "picInfo" key here must match the key loadData reads.
     */
    companion object {
        /** The page for one album message, read back from "picInfo". */
        fun newInstance(message: Message) = PicDetailFragment().apply { arguments = androidx.core.os.bundleOf("picInfo" to message) }
    }
}
