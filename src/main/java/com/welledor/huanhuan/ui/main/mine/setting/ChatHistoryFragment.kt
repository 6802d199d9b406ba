/*
 * Shows a paged list from OneHttpClient in one of two modes, chosen by the IS_FRIENDS argument: a
 * friend list or a chat history. loadData reads that flag and sets the header text before the base
 * list starts loading, so requestData and bindItem, which both branch on isFriends, only see the
 * right mode because of that order. Each response stores its next_cursor in pageTag and passes its
 * list to onDataLoaded. Friend rows get a delete button that removes the friend on the server and
 * then from the local list, while chat rows open the AI viewer with a story-mode flag read from
 * shared preferences.
 */
package com.welledor.huanhuan.ui.main.mine.setting

import android.view.View
import androidx.core.os.bundleOf
import app.ui.BaseListFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.ChatHistory
import com.welledor.huanhuan.ui.chat.AIViewerFragment
import app.chat.TopPositionDialog as AddFriendDialogFragment
import app.common.SpUtils as SharedPrefs
import com.welledor.onehttp.OneHttpClient
import app.databinding.ChatHistoryItemBinding
import app.common.ImageLoader
import app.ui.util.Navigator as AppRouter

class ChatHistoryFragment : BaseListFragment<ChatHistory, ChatHistoryItemBinding>() {
    /**
     * Set only in loadData; it stays false when there are no arguments or the key is absent, which
     * selects chat-history mode.
     */
    private var isFriends = false
    override val config = ListConfig().apply { itemLayoutId = R.layout.item_chat_history }

    /**
     * Both endpoints page the same way, and a null next_cursor becomes an empty pageTag. On
     * failure only the refresh indicator is stopped, so rows already shown stay in place.
     */
    override fun requestData(refresh: Boolean) {
        if (isFriends) {
            binding.actionText.visibility = View.GONE
            binding.headerLayout.setBackgroundColor(-14671580)
        }
        if (isFriends) {
            OneHttpClient.instance.getFriends(arrayOf("cursor" to keyword), {
                pageTag = it.next_cursor.orEmpty()
                onDataLoaded(it.list)
            }, {
                finishRefreshing()
            })
        } else {
            OneHttpClient.instance.getChats(arrayOf("cursor" to keyword), {
                pageTag = it.next_cursor.orEmpty()
                onDataLoaded(it.chat_list)
            }, {
                finishRefreshing()
            })
        }
    }

    /**
     * Friend rows take the avatar from head_pic and chat rows from head_url. In friends mode, rows
     * with status 1 are hidden, and content and time are hidden too, leaving the name and the
     * delete button.
     */
    override fun bindItem(data: ChatHistory, binding: ChatHistoryItemBinding, position: Int) {
        ImageLoader.loadImage(context, if (isFriends) data.head_pic else data.head_url, binding.ivAvatar)
        binding.tvName.text = data.name
        binding.tvContent.text = data.content
        binding.tvTime.text = data.show_time
        if (isFriends) {
            binding.layoutItem.visibility = if (data.status == 1) View.GONE else View.VISIBLE
            binding.tvContent.visibility = View.GONE
            binding.tvTime.visibility = View.GONE
            binding.tvName.setTextColor(-0x1)
            binding.btnAction.visibility = View.VISIBLE
            binding.btnAction.setOnClickListener { deleteChatHistory(data, position) }
        } else {
            binding.layoutItem.setOnClickListener { openAiChat(data) }
        }
    }

    /**
     * The flag and actionText must be set before super.loadData, because that call starts the base
     * list and its first request.
     */
    override fun loadData() {
        if (arguments != null) {
            isFriends = requireArguments().getBoolean("IS_FRIENDS", false)
        }
        config.actionText = if (isFriends) getString(R.string.friend_list) else getString(R.string.chat_history)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            navigationBarDarkIcon(true)
            init()
        }
        super.loadData()
    }

    private fun deleteChatHistory(data: ChatHistory, position: Int) {
        OneHttpClient.instance.deleteFriend(arrayOf("ai_user_id" to data.ai_user_id), {
            // The row is found by identity rather than by the bound position, because earlier
            // deletions may have shifted positions. A miss (index -1) leaves the list untouched.
            val index = dataList.indexOfFirst { it === data }
            if (index >= 0) {
                dataList.removeAt(index)
                adapter.notifyItemRemoved(index)
                adapter.notifyItemChanged(index)
            }
            // Runs only after the delete succeeds. It sends the EXTRA_DATA argument, which
            // Bundle.getInt reads as 0 when the key is absent. On success it dismisses the dialog,
            // but only when the parent fragment is an AddFriendDialogFragment.
            OneHttpClient.instance.postWithIndex(
                arrayOf(
                    "ai_user_id" to data.ai_user_id,
                    "index" to requireArguments().getInt("EXTRA_DATA")
                ),
                {
                    (parentFragment as? AddFriendDialogFragment)?.dialog?.dismiss()
                }
            )
        })
    }

    private fun openAiChat(data: ChatHistory) {
        val mode = HashMap<String, Boolean>()
        // Story mode flags per AI user, stored as JSON
        val oldData = SharedPrefs.instance.getString("FRIEND_MODE_MAP")
        // A blank stored string falls back to the empty map, so every user then opens with
        // is_story_mode false. A stored map that holds true under this row's user_id gives true,
        // and any other id gives false.
        val map = if (!oldData.isBlank()) {
            val type = object : TypeToken<HashMap<String, Boolean>>() {}.type
            Gson().fromJson<HashMap<String, Boolean>>(oldData, type)
        } else {
            mode
        }
        AppRouter.navigate(
            this, AIViewerFragment::class.java.canonicalName, bundleOf(
                "AI_USER_ID" to data.user_id,
                "is_story_mode" to (map[data.user_id] == true)
            )
        )
    }
}
