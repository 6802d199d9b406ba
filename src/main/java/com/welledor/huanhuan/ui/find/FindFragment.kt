/*
 * Shows a pager with one AIUserFragment for each id in userIdList. The ids come from a JSON list
 * passed in the arguments, from a single starting id, or from pages fetched from the server.
 * loadData builds the adapter before reading the arguments, so the notify call and the currentItem
 * assignment act on an attached adapter. It then always requests a server page. EventBus
 * registration lasts from onCreateView to onDestroyView. Posted Event<Boolean> values turn swiping
 * on or off. The message listener is added in loadData and removed in onDestroyView.
 */
package com.welledor.huanhuan.ui.find

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.BaseFragment
import com.google.gson.Gson
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Event
import com.welledor.onehttp.OneHttpClient
import com.tencent.imsdk.v2.V2TIMManager
import app.databinding.FragmentFindBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.util.ViewPagerHelper as ViewPagerUtil

class FindFragment : BaseFragment<FragmentFindBinding>(R.layout.fragment_find) {
    companion object {
        fun newInstance(): FindFragment {
            return FindFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(newMessageListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeVPStatus(event: Event<Boolean>) {
        // A null payload turns swiping off.
        binding.viewPager.isUserInputEnabled = event.data ?: false
    }

    /**
     * Next server page to ask for; advanced when a request is sent, not when it succeeds.
     */
    private var page: Int = 1
    private val userIdList:MutableList<String> = mutableListOf()
    /**
     * Set only when the ids came from AI_USER_LIST; it turns off the near-end paging trigger.
     */
    private var aiUserListMode:Boolean = false
    private lateinit var mPagerAdapter: FragmentStateAdapter
    private val newMessageListener = NewMessageListener()
    override fun loadData() {
        mPagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Only position 0 is flagged true.
                return AIUserFragment.newInstance(userIdList[position],position == 0)
            }

            override fun getItemCount(): Int {
                return userIdList.count()
            }
        }
        ViewPagerUtil.setup(binding.viewPager)

        binding.viewPager.adapter = mPagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // load the next page shortly before the end, unless a fixed list was passed in
                if(position == userIdList.size - 5 && !aiUserListMode) {
                    // With 20 ids, selecting position 15 loads more; the test is equality, so a
                    // jump straight past that index loads nothing.
                    getDataList()
                }
            }
        })
        if(arguments != null){
            // A present AI_USER_LIST string takes precedence over AI_USER_ID.
            if(this@FindFragment.requireArguments().getString("AI_USER_LIST") != null){
                aiUserListMode = true
                //列表
                val aiUserIDList = arguments?.let { Gson().fromJson<List<String>>(it.getString("AI_USER_LIST"), AiUserIdListType().type) }
                aiUserIDList?.toMutableList()?.let { userIdList.addAll(it) }
                mPagerAdapter.notifyDataSetChanged()
                // Bundle.getInt gives 0 when AI_USER_LIST_POS is absent.
                binding.viewPager.currentItem = this@FindFragment.requireArguments().getInt("AI_USER_LIST_POS")
            }else{
                //单个
                val firstIndexAiId = this@FindFragment.requireArguments().getString("AI_USER_ID")
                // Null or blank ids are skipped, leaving the list empty until the server page
                // arrives.
                if (firstIndexAiId != null && firstIndexAiId.isNotBlank()) {
                    userIdList.add(firstIndexAiId!!)
                }
            }
        }
        V2TIMManager.getMessageManager().addAdvancedMsgListener(newMessageListener)
        // Runs in every mode, so a passed-in list is followed by the server page's ids.
        getDataList()
    }

    private fun getDataList() {
        // page is sent and then incremented, so the first call asks for page 1.
        OneHttpClient.instance.getAiUserList(
            arrayOf("page" to page++),
            onSuccess = {
                val addFrom = userIdList.count() - 1
                userIdList.addAll(it.list.orEmpty().map { it.ai_user_info?.ai_user_id ?: "" })
                if(addFrom == -1){
                    // addFrom is -1 only when the list was empty before the append; that case gets
                    // a full refresh.
                    mPagerAdapter.notifyDataSetChanged()
                }else{
                    // With 10 ids before the append, addFrom is 9 and the insert starts at 10, one
                    // slot per returned item; items without ai_user_info add an empty-string id.
                    mPagerAdapter.notifyItemRangeInserted(addFrom + 1, it.list.orEmpty().count())
                }

            })
    }


}
