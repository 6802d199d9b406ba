/*
 * Shows album photos passed in as a JSON list in a swipeable pager, where the user can delete the
 * current photo or set it as a chat-room background. loadData parses the list once, and that one
 * list is shared by the adapter, the page callback and both button handlers. A delete removes the
 * entry from the shared list and refreshes the adapter. Setting a background uses the stored
 * chatRoomId, or first looks up the room for the AI user and keeps its id, then uploads the
 * picture URL.
 */
package com.welledor.huanhuan.ui.album

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.ChatRoomInfo
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.User
import com.welledor.onehttp.OneHttpClient
import app.databinding.DialogShareBinding
import app.databinding.FragmentAiAlbumSettingBinding
import app.common.ScreenUtils as ScreenUtil
import app.ui.util.DimenUtil as DimenUtils
import app.ui.util.ToastUtil
import app.ui.util.ViewPagerHelper
import app.ui.BaseFragment
import app.picdetail.PicDetailFragment as AIAlbumPhotoFragment
import org.greenrobot.eventbus.EventBus

class AIAlbumSettingFragment : BaseFragment<FragmentAiAlbumSettingBinding>(R.layout.fragment_ai_album_setting) {
    /**
     * Starts from the arguments. The room lookup in onSetBackgroundClick fills it in, so later
     * clicks skip the lookup.
     */
    private var chatRoomId: String? = ""
    var pagerAdapter: FragmentStateAdapter? = null

    override fun loadData() {

        // If the argument is missing, the list stays null and every reader falls back to an empty
        // pager.
        val mutableList: MutableList<Message>? = arguments?.getString("AI_ALBUM_LIST")?.let {
            val mutableList: MutableList<Message>? = Gson().fromJson(it, object: TypeToken<List<Message>>() {}.type)
            mutableList
        }

        chatRoomId = arguments?.getString("AI_CHAT_ROOM_ID")

        binding.viewPager.let {

            ViewPagerHelper.setup(it)

            // ids of the items present when the page was opened
            val itemIds: List<Long>? = mutableList?.map { it.hashCode().toLong() }

            // Item ids are the message hash codes, so the adapter can tell pages apart after the
            // list changes.
            pagerAdapter = object :
                FragmentStateAdapter(requireActivity()) {

                override fun getItemCount(): Int {

                    return mutableList?.size ?: 0
                }

                // Returns a photo fragment for the message at position when the list is non-null
                // and non-empty. Otherwise it returns a bare photo fragment.
                override fun createFragment(position: Int): Fragment {

                    mutableList?.forEach {

                        return AIAlbumPhotoFragment.newInstance(mutableList[position])
                    }
                    return AIAlbumPhotoFragment()
                }

                override fun getItemId(position: Int): Long {

                    // A null list gives id 0.
                    return mutableList?.get(position)?.hashCode()?.toLong() ?: 0
                }

                override fun containsItem(itemId: Long): Boolean {

                    return itemIds?.contains(itemId) == true
                }
            }

            binding.viewPager.adapter = pagerAdapter

            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The title is 1-based, so position 2 of a five-item list reads "3/5".
                    binding.titleBar.setTitle("${position+ 1}/${mutableList?.size}")
                    // Delete is hidden for photos whose pic_type is "1" and for messages whose
                    // msg_id is "-1".
                    binding.ivDelete.visibility = if ((mutableList?.get(position)?.pic_info?.pic_type == "1" || mutableList?.get(position)?.msg_id == "-1")) View.GONE else View.VISIBLE
                }
            })

            // getInt returns 0 when the key is absent, so the pager then opens on the first page.
            arguments?.getInt("AI_ALBUM_POS")?.let {
                binding.viewPager.currentItem = it
            }
        }

        binding.ivDelete.setOnClickListener {

            showDeleteDialog(mutableList, it)
        }

        binding.btnSetBackground.setOnClickListener {

            onSetBackgroundClick(mutableList, it)
        }

    }

    /**
     * Sets the current page's original picture as the chat-room background.
     */
    private fun onSetBackgroundClick(mutableList: MutableList<Message>?, it: View?) {

        // Bounds guard. For an empty list, size - 1 is -1, so page 0 fails the check and nothing
        // happens.
        if (mutableList == null || binding.viewPager.currentItem > mutableList.size - 1) {
            return
        }
        val message = mutableList[binding.viewPager.currentItem]
        if (this.chatRoomId.isNullOrBlank().not()) {
            uploadBG(chatRoomId!!, message.pic_info?.pic_origin_url.toString())
        } else {
            // Looks up the chat room for this AI user with is_machine set, keeps the returned id,
            // and uploads with it.
            OneHttpClient.getInstance().getChatRoomInfo(arrayOf("ai_user_id" to arguments?.getString("AI_USER_ID"), "is_machine" to true), { chatRoomInfo: ChatRoomInfo ->
                chatRoomId = chatRoomInfo.chat_room_id
                uploadBG(chatRoomInfo.chat_room_id!!, message.pic_info?.pic_origin_url.toString())
            })
        }
    }

    /**
     * Builds a centred confirm dialog 32dp narrower than the screen. Cancel only dismisses it, and
     * confirm deletes the current page's message on the server.
     */
    private fun showDeleteDialog(mutableList: MutableList<Message>?, it: View?) {

        BaseDialog(requireActivity(), R.layout.dialog_share, object : BaseDialog.OnCreateViewListener<DialogShareBinding> {
            override fun onViewCreated(
                dialogBinding: DialogShareBinding,
                dialog: Dialog
            ) {

                dialogBinding.tvTitle.text = ""
                dialogBinding.tvContent.text = getString(R.string.delete_photo_tip)
                dialogBinding.tvContent.textSize = 16f
                dialogBinding.tvConfirm.text = getString(R.string.delete)
                dialogBinding.tvConfirm.setTextColor(Color.WHITE)
                // The confirm button gets a solid red fill with 23dp rounded corners.
                dialogBinding.tvConfirm.background = DrawableCreator.Builder().setSolidColor(0xFFE33B49.toInt()).setCornersRadius(DimenUtils.dp2px(23f).toFloat()).build()
                dialogBinding.tvConfirm.setOnClickListener {
                    if (mutableList != null && binding.viewPager.currentItem > mutableList.size - 1) {
                        dialog.dismiss()
                        return@setOnClickListener
                    }
                    // Sends the AI user id and the msg_id of the page shown at tap time. On
                    // failure the dialog is dismissed and the list is left as it is.
                    OneHttpClient.getInstance().delete(arrayOf(
                        "ai_user_id" to arguments?.getString("AI_USER_ID"),
                        "msg_id" to mutableList?.get(binding.viewPager.currentItem)?.msg_id
                    ), { _: AIUserFullInfo ->
                        ToastUtil.show(this, getString(R.string.delete_success))
                        dialog.dismiss()
                        //移除数据
                        mutableList?.removeAt(binding.viewPager.currentItem)
                        pagerAdapter?.notifyDataSetChanged()
                        // each branch moves the page once and then sets back the index it read
                        if (binding.viewPager.currentItem < (mutableList?.size ?: 0) - 1) {
                            binding.viewPager.currentItem = binding.viewPager.currentItem++
                        } else {
                            binding.viewPager.currentItem = binding.viewPager.currentItem--
                        }
                        // Tells the hosting activity that the album changed, using
                        // AIAlbumFragment's request code as the result.
                        activity?.setResult(AIAlbumFragment.getRequestCode())
                    }, { _: Throwable ->
                        dialog.dismiss()
                    })
                }
                dialogBinding.tvCancel.text = getString(R.string.cancel)
                dialogBinding.tvCancel.setTextColor(0xFF904ABA.toInt())
                dialogBinding.tvCancel.background = DrawableCreator.Builder()
                    .setStrokeColor(0xFF904ABA.toInt())
                    .setCornersRadius(DimenUtils.dp2px(23f).toFloat())
                    .setStrokeWidth(DimenUtils.dp2px(1f).toFloat())
                    .build()
                dialogBinding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                }

            }
        })
            .setGravity(Gravity.CENTER)
            .setWindowAnimations(0)
            .setWidth(ScreenUtil.getScreenWidth() - DimenUtils.dp2px(32f))
            .setCancelable(true)
            .show()
    }

    /**
     * Sends the room id and picture URL. On success it shows a toast and posts the URL string on
     * the default EventBus so that subscribers can apply the new background.
     */
    private fun uploadBG(chatRoomId: String, picUrl: String) {

        OneHttpClient.getInstance().upload(arrayOf(
            "chat_room_id" to chatRoomId,
            "bg_pic" to picUrl
        ), { _: User ->
            ToastUtil.show(this, getString(R.string.set_background_success))
            EventBus.getDefault().post(picUrl)
        })

    }
}
