package com.welledor.huanhuan.ui.main.mine

import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.ChatHistory
import com.welledor.onehttp.OneHttpClient
import databinding.ItemChatHistoryBinding
import app.ui.BaseListFragment
import app.common.ImageLoader

class ChatHistoryFragment : BaseListFragment<ChatHistory, ItemChatHistoryBinding>() {

    var isFriends = false

    override val adapter = BaseListFragment.Adapter().apply { setItemLayout(R.layout.W) }

    override fun convert(item: ChatHistory, binding: ItemChatHistoryBinding, position: Int) {
        ImageLoader.loadImage(
            context,
            item.head_url,
            binding.v
        )
        binding.y.text = item.name
        binding.x.text = item.content
        binding.z.text = item.show_time
    }

    override fun initData() {
        // requireArguments() throws when no arguments are set, so this check keeps the default
        // false, which shows chat history.
        if (arguments != null) {
            isFriends = requireArguments().getBoolean("IS_FRIENDS", false)
        }
        // The title depends on isFriends, so the argument has to be read before this line.
        adapter.setTitle(if (isFriends) "我的好友" else "历史聊天")

        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            fitsSystemWindows(true)
            init()
        }

        super.initData()
    }

    /**
     * Both lists page the same way: a null next_cursor is stored as an empty string. On error no
     * items are added and only loading is finished.
     */
    override fun loadData(loadMore: Boolean) {
        if (isFriends) {
            OneHttpClient.instance.getFriendList(
                arrayOf("cursour" to cursor),
                onSuccess = { data ->
                    addData(data.chat_list)
                    nextCursor = data.next_cursor ?: ""
                },
                onError = {
                    finishLoading()
                }
            )
        } else {
            OneHttpClient.instance.getChatHistory(
                arrayOf("cursour" to cursor),
                onSuccess = { data ->
                    addData(data.chat_list)
                    nextCursor = data.next_cursor ?: ""
                },
                onError = {
                    finishLoading()
                }
            )
        }
    }

}
