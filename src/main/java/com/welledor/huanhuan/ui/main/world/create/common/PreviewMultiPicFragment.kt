/*
 * Shows a full-screen preview of a list of picture messages as a horizontal thumbnail strip above
 * a non-looping banner pager, with the two kept in step. The list arrives as JSON in the fragment
 * arguments and is parsed in loadData, which feeds both the strip adapter and the banner. The
 * is_selected flag on each Message is the shared state that marks the current picture. Tapping a
 * thumbnail moves that flag and the pager, a page change moves the flag and scrolls the strip, and
 * both update the "k/N" counter.
 */
package com.welledor.huanhuan.ui.main.world.create.common

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.BannerAdapter
import com.zhpan.bannerview.BannerViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Message
import app.common.ImageLoader
import app.databinding.BlurCardBaseBinding
import app.databinding.HomeBannerBaseBinding
import net.center.blurview.ShapeBlurView
import app.ui.BaseFragment
import app.ui.MessageAdapter
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil

class PreviewMultiPicFragment : BaseFragment<HomeBannerBaseBinding>(R.layout.home_banner_base) {

    /**
     * Sets light status and navigation bar icons and lets a tap on the background image close the
     * preview. It then builds the strip, parses the messages and builds the banner, in that order.
     */
    override fun loadData() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false, 0.20f)
            navigationBarDarkIcon(false)
            init()
        }

        ClickGuard.guardClick(binding.backgroundImage) {
            goBack()
        }
        setupRecycler()
        // The arguments must hold a JSON array of Message under "EXTRA_DATA", and with no
        // arguments the !! throws. messages must be set before setupBanner, which passes it to
        // create.
        messages = arguments?.let {
            Gson().fromJson<List<Message>>(
                it.getString("EXTRA_DATA"),
                object : TypeToken<List<Message>>() {}.type
            )
        }!!
        adapter?.setList(messages)
        adapter?.notifyDataSetChanged()
        setupBanner()
        // indexOfFirst is zero-based and returns -1 when no message is flagged, so the counter
        // reads 3/5 for the third of five and 0/5 when none is selected.
        var currentIndex: Int = messages.indexOfFirst { it.is_selected == true } + 1
        binding.emptyText.text = "${currentIndex}/${messages.size}"

    }

    private var adapter: MessageAdapter? = null
    /**
     * The adapter is created here, so this must run before loadData calls setList on it.
     */
    private fun setupRecycler() {
        adapter = MessageAdapter(context, R.layout.blur_card_base)
        binding.recyclerList.setAdapter(adapter)

        binding.recyclerList.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        // Runs for each bound thumbnail. The overlay marks the selected item, and the blur and
        // background layers appear only for locked pictures.
        adapter?.setOnBindItem { data, itemBinding, position ->
            data as Message; itemBinding as BlurCardBaseBinding
            itemBinding.overlay.visibility = if (data.is_selected == true) View.VISIBLE else View.GONE
            ImageLoader.loadUrlWithSize(requireContext(), data.pic_info?.pic_origin_url, itemBinding.cropView)


            var blurView: View = itemBinding.blurView
            var bgImage: View = itemBinding.bgImage
            // Locked pictures of type "0" are shown blurred
            var gone: Boolean =
                    !(data.pic_info?.pic_type == "0" && data.pic_info?.is_unlock == false)
            // When pic_info is null, both comparisons fail, so gone is true and the picture shows
            // without blur.
            blurView.visibility = if (gone) View.GONE else View.VISIBLE
            bgImage.visibility = if (gone) View.GONE else View.VISIBLE
            ClickGuard.guardClick(itemBinding.cropView) {
                selectItem(data, itemBinding, position)
            }
            val layoutParams: ViewGroup.MarginLayoutParams =
                itemBinding.roundRoot.getLayoutParams() as ViewGroup.MarginLayoutParams
            // Only the first card has no left margin, and every later card gets a 10dp gap
            // converted to pixels.
            layoutParams.setMargins(
                if (position == 0) 0 else DimenUtil.dpToPx(10F),
                0,
                0,
                0
            )
            itemBinding.roundRoot.setLayoutParams(layoutParams)
        }
    }
    /**
     * Clears the flag on the previously selected message and redraws that row. It then flags the
     * tapped message, shows its overlay directly and moves the pager, whose onPageSelected
     * callback repeats the flag update and scrolls the strip.
     */
    private fun selectItem(data: Message, itemBinding: BlurCardBaseBinding, position: Int) {
        var message: Message = (adapter?.data as List<Message>?)?.find { it.is_selected == true } ?: Message()
        message.is_selected = false
        var index: Int = adapter?.data?.indexOf(message) ?: 0
        adapter?.notifyItemChanged(index)
        data.is_selected = true
        itemBinding.overlay.visibility = View.VISIBLE
        binding.emptyText.text = "${position + 1}/${messages.size}"
        binding.bannerPager.setCurrentItem(position)
    }

    private var messages: List<Message> = emptyList()
    /**
     * One page is built per message in list order with looping off, so a page position equals the
     * index in the strip.
     */
    private fun setupBanner() {
        binding.bannerPager.visibility = View.VISIBLE
        val bannerPager = binding.bannerPager
        bannerPager.setAdapter(object : BannerAdapter<Message>() {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_preview_banner
            }

            override fun bind(
                holder: BannerViewHolder<Message>?,
                data: Message?,
                position: Int,
                pageSize: Int
            ) {
                var image: ImageView? = holder?.findView(R.id.iv_banner_pic) as ImageView?
                image!!.visibility = View.VISIBLE

                var unlockLayout: View = holder!!.findView(R.id.ll_unlock) as LinearLayout
                var textView: TextView = holder.findView(R.id.tv_unlock) as TextView
                var shapeBlurView: View = holder.findView(R.id.blur_view) as ShapeBlurView
                var gone: Boolean =
                    !(data?.pic_info?.pic_type == "0" && data?.pic_info?.is_unlock == false)
                unlockLayout.visibility = if (gone) View.GONE else View.VISIBLE
                shapeBlurView.visibility = if (gone) View.GONE else View.VISIBLE
                ImageLoader.loadUrlWithSize(requireContext(), data?.pic_info?.pic_origin_url, image)
                // Shows the intimacy value followed by a degree sign and the unlock label.
                textView.text = "${data?.pic_info?.intimacy}° 解锁"
                textView.setTypeface(null, 0)
            }
        })
        bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Updates the counter and moves the selection flag to the shown page. It then redraws
            // the old and new rows and scrolls the strip to match.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.emptyText.text = "${position + 1}/${messages.size}"
                // Move the selection in the thumbnail list to the shown page
                val data = (adapter?.data as List<Message>?)?.find { it.is_selected == true } ?: Message()
                data.is_selected = false
                (adapter?.data?.get(position) as Message?)?.is_selected = true
                adapter?.notifyItemChanged(adapter?.data?.indexOf(data) ?: 0)
                adapter?.notifyItemChanged(position)
                binding.recyclerList.smoothScrollToPosition(position)
            }
        })
        // Ties the banner to the fragment lifecycle.
        bannerPager.setLifecycleRegistry(lifecycle)
        bannerPager.setIndicatorSliderGap(DimenUtil.dpToPx(0F))
        bannerPager.setIndicatorSliderRadius(DimenUtil.dpToPx(0F))
        bannerPager.setCanLoop(false)
        bannerPager.setPageMargin(DimenUtil.dpToPx(0F))
        bannerPager.setIndicatorSliderColor(0x80FFFFFF.toInt(), 0xFFFFFFFF.toInt())
        bannerPager.create(messages)
        // After the pages are created, the pager jumps to the message flagged as selected.
        var index = messages.indexOfFirst { it.is_selected == true }
        binding.bannerPager.setCurrentItem(index)
    }

}
