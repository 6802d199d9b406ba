/*
 * Shows a paged list of chat entries, each with avatar, name, content and display time, taken from
 * either the friends request or the chats request. The IS_FRIENDS argument decides which one.
 * loadData reads that flag and sets the matching title before super.loadData runs, and requestData
 * branches on it. A successful response stores next_cursor in pageTag and passes chat_list to
 * onDataLoaded. A failed one only calls finishRefreshing.
 */
package com.welledor.huanhuan.ui.main.mine

import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.ChatHistory
import com.welledor.onehttp.OneHttpClient
import app.databinding.ChatHistoryItemBinding
import app.ui.BaseListFragment
import app.common.ImageLoader

class ChatHistoryFragment : BaseListFragment<ChatHistory, ChatHistoryItemBinding>() {

    /**
     * Picks friends mode when true and chat history mode when false; stays false unless the
     * IS_FRIENDS argument sets it.
     */
    var isFriends = false

    override val config = ListConfig().apply { itemLayoutId = R.layout.item_chat_history }

    override fun bindItem(item: ChatHistory, binding: ChatHistoryItemBinding, position: Int) {
        ImageLoader.loadImage(
            context,
            item.head_url,
            binding.ivAvatar
        )
        binding.tvName.text = item.name
        binding.tvContent.text = item.content
        binding.tvTime.text = item.show_time
    }

    override fun loadData() {
        if (arguments != null) {
            // A missing key falls back to false, which selects history mode.
            isFriends = requireArguments().getBoolean("IS_FRIENDS", false)
        }
        // Set before super.loadData so the title already matches the mode; each mode has its own
        // fixed title.
        config.actionText = if (isFriends) "我的好友" else "历史聊天"

        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            fitsSystemWindows(true)
            init()
        }

        super.loadData()
    }

    override fun requestData(loadMore: Boolean) {
        if (isFriends) {
            // On success a null next_cursor is stored as an empty string in pageTag, and chat_list
            // goes to onDataLoaded. On error only finishRefreshing runs.
            OneHttpClient.instance.getFriends(
                arrayOf("cursour" to keyword),
                onSuccess = { data ->
                    pageTag = data.next_cursor ?: ""
                    onDataLoaded(data.chat_list)
                },
                onError = {
                    finishRefreshing()
                }
            )
        } else {
            // Same success and error handling as the friends branch, against the chats request.
            OneHttpClient.instance.getChats(
                arrayOf("cursour" to keyword),
                onSuccess = { data ->
                    pageTag = data.next_cursor ?: ""
                    onDataLoaded(data.chat_list)
                },
                onError = {
                    finishRefreshing()
                }
            )
        }
    }

}
