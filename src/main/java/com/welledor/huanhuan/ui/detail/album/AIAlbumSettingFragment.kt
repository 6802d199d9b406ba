/*
 * Shows a swipeable gallery of chat pictures passed in as a JSON argument, and lets the user set
 * the shown picture as a chat background or delete it from the album. loadData parses the list
 * once and hands that same mutable list to AlbumPagerAdapter, AlbumPageChangeListener and
 * AlbumDeleteDialogBinder. So a removal after a delete is seen by the page count, the item ids and
 * the page callback without any copy. Setting a background may first fetch a chat room id, then
 * posts the picture URL on EventBus. A successful delete sets an activity result code.
 */
package com.welledor.huanhuan.ui.detail.album

import android.app.Dialog
import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.BaseFragment
import app.ui.DialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Message
import com.welledor.onehttp.OneHttpClient
import app.common.ImageLoader
import app.common.ScreenUtils
import app.databinding.GalleryBaseBinding
import app.databinding.ItemBaseBinding2
import org.greenrobot.eventbus.EventBus
import app.picdetail.PicDetailFragment
import app.ui.util.DimenUtil
import app.ui.util.StringResources as ResUtil
import app.ui.util.ToastUtil
import app.ui.util.ViewPagerHelper

class AIAlbumSettingFragment : BaseFragment<GalleryBaseBinding>(R.layout.b0) {

    /**
     * Kept as a field so the delete dialog can call notifyDataSetChanged after removing a message.
     */
    private var pagerAdapter: FragmentStateAdapter? = null
    /**
     * Sent as "mode" to setChatBackground; loadData sets it to the passed chat mode, or 0 when
     * none is given.
     */
    private var chatMode = 0
    /**
     * Null or blank means no room is known yet; after a lookup the fetched id is stored here so
     * later clicks skip the lookup.
     */
    var chatRoomId: String? = ""

    override fun loadData() {
        val arguments = arguments
        val aiMsgList: MutableList<Message>? =
            if (arguments != null) {
                // A missing "AI_ALBUM_LIST" key leaves the list null, which the adapter, listener
                // and dialog handle through safe calls.
                Gson().fromJson(
                    arguments.getString("AI_ALBUM_LIST"),
                    object : TypeToken<List<Message>>() {}.type
                )
            } else {
                null
            }
        chatRoomId = arguments?.getString("AI_CHAT_ROOM_ID")

        binding.viewPager.let {
            ViewPagerHelper.scaleTouchSlop(it, 1)
        }
        val pagerAdapter = AlbumPagerAdapter(aiMsgList, requireActivity())
        this.pagerAdapter = pagerAdapter
        binding.viewPager.adapter = pagerAdapter
        // The callback shares the adapter's list instance, so counts and lookups stay in step
        // after deletions.
        binding.viewPager.registerOnPageChangeCallback(AlbumPageChangeListener(aiMsgList, this))
        // Bundle.getInt returns 0 for an absent key, so with arguments present this is never null
        // and the pager starts on page 0 when no position was sent.
        val picIndex = arguments?.getInt("AI_ALBUM_POS")
        if (picIndex != null) {
            binding.viewPager.setCurrentItem(picIndex)
        }
        binding.avatarImage.setOnClickListener {
            DialogBuilder(
                requireActivity(),
                R.layout.m,
                AlbumDeleteDialogBinder(this, aiMsgList)
            ).setGravity(17)
                .setWidth(ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(32.0f))
                .setCancelable(true)
                .showDelayed(0)
        }
        // Example: mode 1 gives the "当前" label and chatMode 1; an absent mode reads -1, giving the
        // "密聊" label and chatMode 0; null arguments give a null mode and chatMode 0.
        val mode = arguments?.getInt("AI_CHAT_MODE", -1)
        val text = "设为${if (mode == 0 || mode == 1) "当前" else "密聊"}背景"
        binding.actionText.text = text
        // -1 means no mode was passed
        chatMode = mode?.takeIf { it != -1 } ?: 0
        binding.actionText.setOnClickListener { onSetBackgroundClick(aiMsgList, this, it) }
    }

    private fun onSetBackgroundClick(
        imageMsgList: MutableList<Message>?,
        fragment: AIAlbumSettingFragment,
        view: View
    ) {
        imageMsgList?.run {
            // Checked against the current size because deletions can shrink the list after the
            // pager position was read.
            if (fragment.binding.viewPager.currentItem <= size - 1) {
                val message = imageMsgList[fragment.binding.viewPager.currentItem]
                // A blank or null room id falls through to the lookup branch.
                fragment.chatRoomId.takeUnless { it.isNullOrBlank() }?.run {
                    updateBackground(
                        this,
                        message.pic_info?.pic_origin_url.toString()
                    )
                } ?: run {
                    // No chat room yet: fetch it first, then set the background
                    OneHttpClient.getInstance().getChatRoomInfo(arrayOf(
                        "ai_user_id" to fragment.arguments?.getString("AI_USER_ID"),
                        "is_machine" to true),
                        onSuccess = {
                            fragment.chatRoomId = it.chat_room_id
                            updateBackground(
                                it.chat_room_id!!,
                                message.pic_info?.pic_origin_url.toString()
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * On success it shows the R.string.A toast and posts the picture URL string on the default
     * EventBus, so subscribers to String events receive it.
     */
    private fun updateBackground(
        chatRoomId: String,
        pic: String
    ) {
        OneHttpClient.getInstance().setChatBackground(arrayOf(
            "chat_room_id" to chatRoomId,
            "bg_pic" to pic,
            "mode" to chatMode),
            onSuccess = {
                ToastUtil.toastShort(
                    this@AIAlbumSettingFragment,
                    ResUtil.getFragmentString(this@AIAlbumSettingFragment, R.string.A)
                )
                EventBus.getDefault().post(pic)
            }
        )
    }

    /**
     * Fills the delete confirmation dialog: blockTextOne deletes the current picture, blockTextTwo
     * only closes the dialog.
     */
    internal class AlbumDeleteDialogBinder(
        private val fragment: AIAlbumSettingFragment,
        private val imageMsgList: MutableList<Message>?
    ) : DialogBuilder.ViewCallback<ItemBaseBinding2> {
        override fun onViewCreated(dialogBinding: ItemBaseBinding2, dialog: Dialog) {
            dialogBinding.textView.text = ""
            dialogBinding.appTextView.text = ResUtil.getFragmentString(fragment, R.string.b)
            dialogBinding.appTextView.setTextSize(16f)
            dialogBinding.blockTextOne.text = ResUtil.getFragmentString(fragment, R.string.a)
            dialogBinding.blockTextOne.setTextColor(Color.WHITE)
            dialogBinding.blockTextOne.background =
                DrawableCreator.Builder().setSolidColor(-0x1cc4b7)
                    .setCornersRadius(DimenUtil.dpToPx(23.0f).toFloat()).build()
            dialogBinding.blockTextOne.setOnClickListener {
                // The deleted message is the one at the pager's current item when the button is
                // pressed.
                OneHttpClient.getInstance().deleteAlbumPic(arrayOf(
                    "ai_user_id" to fragment.arguments?.getString("AI_USER_ID"),
                    "msg_id" to imageMsgList?.get(fragment.binding.viewPager.currentItem)?.msg_id),
                    onSuccess = {
                        ToastUtil.toastShort(
                            this,
                            ResUtil.getFragmentString(
                                fragment,
                                R.string.A2
                            )
                        )
                        dialog.dismiss()
                        imageMsgList?.removeAt(fragment.binding.viewPager.currentItem)
                        fragment.pagerAdapter?.notifyDataSetChanged()
                        // Move the pager away and back so the current page is rebound
                        fragment.binding.viewPager.apply {
                            // Stay on the deleted slot, which now holds the next picture; when the
                            // last page was deleted, settle on the new last index instead.
                            currentItem = currentItem.coerceAtMost((imageMsgList?.size ?: 1) - 1)
                            // Example: with three pictures and index 2 deleted, the size is 2, so
                            // the position is clamped to 1. The pager then goes to 0 and back to
                            // 1. Deleting index 0 of three leaves it at 0, then 1, then back to 0.
                            if (currentItem < (imageMsgList?.size ?: 0) - 1) {
                                val pos = currentItem
                                currentItem = pos + 1
                                currentItem = pos
                            } else {
                                val pos = currentItem
                                currentItem = pos - 1
                                currentItem = pos
                            }
                        }
                        fragment.activity?.setResult(AIAlbumFragment.ALBUM_RESULT_CODE)
                    },
                    onError = {
                        dialog.dismiss()
                    }
                )
            }
            dialogBinding.blockTextTwo.text = ResUtil.getFragmentString(fragment, R.string.i0)
            dialogBinding.blockTextTwo.setTextColor(-0x6fb546)
            dialogBinding.blockTextTwo.background =
                DrawableCreator.Builder().setStrokeColor(-0x6fb546)
                    .setCornersRadius(DimenUtil.dpToPx(23.0f).toFloat())
                    .setStrokeWidth(DimenUtil.dpToPx(1.0f).toFloat()).build()
            dialogBinding.blockTextTwo.setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * Refreshes the shared views for each selected page: cover image, "n/total" subtitle, delete
     * icon and action button.
     */
    internal class AlbumPageChangeListener(
        private val imageMsgList: MutableList<Message>?,
        private val fragment: AIAlbumSettingFragment
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Only an empty list closes the screen; a null list skips this and the later safe
            // calls yield nulls.
            if (imageMsgList?.size == 0) {
                fragment.finishActivity()
                return
            }
            ImageLoader.updateBackgroundRes(
                fragment.requireContext(),
                imageMsgList?.get(position)?.pic_info?.pic_origin_url,
                fragment.binding.coverImage
            )
            // Example: position 1 of five pictures shows "2/5".
            fragment.binding.titleLayout.setSubtitle("${position + 1}/${imageMsgList?.size}")
            val picType = imageMsgList?.get(position)?.pic_info?.pic_type
            // The delete icon is shown only for pic_type "2" or "3".
            if (picType == "2" || picType == "3") {
                fragment.binding.avatarImage.visibility = View.VISIBLE
            } else {
                fragment.binding.avatarImage.visibility = View.GONE
            }
            fragment.binding.actionText.visibility =
                if (picType == "0" && imageMsgList?.get(position)?.pic_info?.is_unlock == false) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
        }
    }

    /**
     * Creates one PicDetailFragment per message, with item ids taken from message hash codes.
     */
    class AlbumPagerAdapter(
        private val imageMsgList: MutableList<Message>?,
        activity: FragmentActivity
    ) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return imageMsgList?.size ?: 0
        }

        /**
         * Must use the same hashing as containsItem, or containsItem rejects the item.
         */
        override fun getItemId(pos: Int): Long {
            // After notifyDataSetChanged, FragmentStateAdapter keeps a page's fragment only while
            // containsItem accepts its id. Both methods therefore derive ids the same way.
            return imageMsgList?.get(pos)?.hashCode()?.toLong() ?: 0L
        }

        override fun containsItem(itemId: Long): Boolean {
            // Once a message is removed from the list, its id no longer matches, so its stale
            // fragment is dropped.
            return imageMsgList?.any { it.hashCode().toLong() == itemId } ?: false
        }

        /**
         * Passes the message at the requested position under "picInfo"; a null or empty list
         * yields a PicDetailFragment without arguments.
         */
        override fun createFragment(position: Int): Fragment {
            var fragment: PicDetailFragment?
            imageMsgList?.run {
                for (message in imageMsgList) {
                    fragment = PicDetailFragment()
                    fragment?.arguments = bundleOf(
                        "picInfo" to imageMsgList[position]
                    )
                    return fragment!!
                }
            }
            return PicDetailFragment()
        }
    }
}
