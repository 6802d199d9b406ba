/*
 * Shows one narration, fetched by the id in the EXTRA_ID argument. loadData requests it, and
 * bindNarration fills the layout, builds cover thumbnails, related-character cards and tag chips,
 * and wires the click handlers. The cover list feeds both the thumbnail row and mediaList, and
 * previewImage hands mediaList to the image viewer with the tapped index. The chat button takes
 * one of three paths, chosen from is_chat_narration and has_chat_narration; each success marks the
 * narration as chatted, relabels the button and opens AIViewerFragment in story mode. Likes are
 * flipped in the view at once but written to the Narration object only when the server confirms,
 * while TitleScrollListener recolors the title bar and system bars as the page scrolls.
 */
package app.narration

import app.profile.ProfileFragment
import app.ui.BaseFragment
import app.ui.DialogBuilder
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import app.ui.util.CountFormatter
import app.ui.util.StringResources.getFragmentString
import app.common.DialogUtils
import app.common.ImageLoader
import app.common.PictureSelectHelper
import app.common.ScreenUtils
import app.databinding.AvatarCardBinding3
import app.databinding.ItemBaseBinding2
import app.databinding.ItemRoundBinding
import app.databinding.ProfileDetailBinding
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserInfo
import com.welledor.huanhuan.data.ChatRoomInfo
import com.welledor.huanhuan.data.Narration
import com.welledor.huanhuan.ui.chat.AIViewerFragment
import com.welledor.huanhuan.ui.detail.AIInfoFragment
import com.welledor.huanhuan.view.ObservableScrollView
import com.welledor.onehttp.OneHttpClient

class NarrationDetailFragment : BaseFragment<ProfileDetailBinding>(R.layout.B0) {

    /**
     * Cover images as LocalMedia, kept in the same order as the thumbnails added to rowOne, so a
     * thumbnail's index is its position here; the shown code only appends to it.
     */
    private val mediaList = ArrayList<LocalMedia>()

    // Fades the title bar in as the content scrolls over the cover image
    class TitleScrollListener(private val fragment: NarrationDetailFragment,
        private val h0: Int
    ) : ObservableScrollView.ScrollViewListener{
        // At the top (scrollY zero or negative) the bar is transparent with white title text, the
        // n0 icon and light system bar icons. Any downward scroll switches to the o0 icon and dark
        // system bar icons and fades in the background at the computed alpha.
        override fun onScrolled(scrollView: ObservableScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            if (scrollY <= 0) {
                fragment.binding.titleLayout.container.setBackgroundColor(0)
                fragment.binding.titleLayout.valueView.setTextColor(Color.argb(255, 255, 255, 255))
                fragment.binding.titleLayout.setIcon(ResourcesCompat.getDrawable(fragment.resources, R.drawable.n0, fragment.context?.theme))
                val barImmersionBar = ImmersionBar.with(fragment, false)
                barImmersionBar.statusBarDarkFont(false, 0.2f)
                barImmersionBar.navigationBarDarkIcon(false)
                barImmersionBar.init()
            } else {
                // Fraction of the fade range scrolled, scaled to an alpha of 0..255. For example,
                // h0 = 200 and scrollY = 100 give 127.5, which becomes 127 and makes the bar about
                // half opaque. Past the range (or with a zero range) it stays at 255.
                val x = (scrollY.toFloat() / h0).times(255).coerceAtMost(255f)
                fragment.binding.titleLayout.setIcon(ResourcesCompat.getDrawable(fragment.resources, R.drawable.o0, fragment.context?.theme))
                val barImmersionBar = ImmersionBar.with(fragment, false)
                barImmersionBar.statusBarDarkFont(true, 0.2f)
                barImmersionBar.navigationBarDarkIcon(true)
                barImmersionBar.init()
                // One alpha drives both the white background and the black title text, so they
                // reach full opacity together.
                fragment.binding.titleLayout.container.setBackgroundColor(Color.argb(x.toInt(), 255, 255, 255))
                fragment.binding.titleLayout.valueView.setTextColor(Color.argb(x.toInt(), 0, 0, 0))
            }
        }
    }

    /**
     * Sets light system bar icons to suit the transparent bar over the cover before any scroll
     * event. It then requests the narration; a missing argument bundle sends a null id, and a
     * bundle without EXTRA_ID sends 0.
     */
    override fun loadData() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(false, 0.2f)
        immersionBar.navigationBarDarkIcon(false)
        immersionBar.init()

        OneHttpClient.instance.getNarrationDetail(
            arrayOf("id" to arguments?.getInt("EXTRA_ID")),
            { bindNarration(it) }
        )
    }

    /**
     * Runs with the result of getNarrationDetail. Text fields are filled first, and images and
     * child views are built only while a context exists.
     */
    private fun bindNarration(data: Narration){
        binding.infoThree.text = data.narration?.title
        binding.labelTwo.text = data.narration?.content
        val sceneDescription = data.narration?.scene_description
        // The scene label and its heading are made visible only here, so a null or blank
        // description leaves them as the layout defines them.
        if (!sceneDescription.isNullOrBlank()) {
            binding.infoTwo.isVisible = true
            binding.labelThree.isVisible = true
            binding.labelThree.text = data.narration?.scene_description
        }
        // Image loads and thumbnail creation need the activity, so this whole block is skipped
        // when the fragment has no context.
        if(context != null){
            ImageLoader.loadPlaceholder(requireActivity(), data.ai_user?.head_pic, binding.primaryAvatar)
            ImageLoader.loadUrl(requireActivity(), data.ai_model?.icon, binding.badgeTwo)
            binding.badgeThree.setColorFilter(Color.parseColor("#BEC2C9"))

            // Posted so that the heights are read after a layout pass; because the post runs after
            // this method returns, rowOne already holds the thumbnails added below.
            binding.titleLayout.root.post {
                updateBackgroundHeight()
            }

            // A narration with no covers of its own borrows the character's cover_url as a
            // one-item list, so the header and thumbnail row still show an image. The non-blank
            // check keeps an empty URL out.
            if(data.narration?.cover_urls.isNullOrEmpty() && !data.ai_user?.cover_url.isNullOrBlank()){
                data.narration?.cover_urls = mutableListOf(data.ai_user?.cover_url ?: "")
            }

            data.narration?.cover_urls?.let {cover_urls->
                if(cover_urls.isNotEmpty()){
                    ImageLoader.loadUrlWithSize( requireActivity(), data.narration?.cover_urls?.get(0) ?: "", binding.badgeOne)

                    // A third of the header's measured height is the scroll distance over which
                    // the bar goes from clear to opaque; for example, a 600 px header gives h0 =
                    // 200. The listener is installed only when there is at least one cover.
                    val h0: Int = (binding.badgeOne.measuredHeight) / 3
                    binding.observableScroll.setScrollViewListener(TitleScrollListener(this, h0))
                }
                // Each cover becomes both a LocalMedia entry and a thumbnail carrying the same
                // index, which keeps previewImage positions aligned with mediaList. The activity
                // check is repeated for every item.
                data.narration?.cover_urls.orEmpty().forEachIndexed { index, url ->
                    if(activity != null && isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed){
                        val localMedia = LocalMedia()
                        localMedia.path = url
                        mediaList.add(localMedia)
                        val itemView = createAlbumItem(index, url)
                        binding.rowOne.addView(itemView)
                    }
                }
            }
        }
        // The group-chat marker shows only for an explicit true; null hides it.
        binding.blurFrame.isVisible = data.is_support_group_chat == true

        ClickGuard.setClickListener(binding.primaryAvatar, false){
            openAiInfoWithTalk(data)
        }
        binding.tagText.text = data.ai_user?.name
        binding.badgeText.text = data.narration?.reply
        // Only rowTwo is cleared before it is filled; rowOne and tagLayout are not.
        binding.rowTwo.removeAllViews()
        // A related AI user's head_pic decides the view. A non-null value gives an avatar card,
        // whose avatar tap goes through openAiInfo, and null gives a chip, whose tap runs
        // openRelatedAi.
        data.rel_ai_user?.forEach {
            val itemView = createRelatedView(it.name.toString(), it.ai_user_id ?: ""
            ,it.head_pic
            ){
                openRelatedAi(it)
            }
            itemView?.let { binding.rowTwo.addView(itemView) }
        }
        data.rel_npc?.forEach {
            // An empty headPic always takes the avatar-card branch, so each NPC card shows the
            // first character of the name instead of a picture and has no click action.
            val itemView = createRelatedView(it.name.toString(), it.ai_user_id ?: "", "")
            itemView?.let { binding.rowTwo.addView(itemView) }
        }

        // The related section appears only if at least one card was added; createRelatedView
        // returns null while the fragment is detached, and that item is then skipped.
        if (binding.rowTwo.childCount > 0) {
            binding.rowThree.isVisible = true
        }
        if (!data.narration?.tags.isNullOrEmpty()) {
            // Tags take the chip branch, since no headPic is passed, and they get no click action;
            // blank tags are skipped.
            data.narration?.tags?.forEach { tag ->
                if(tag.isNotBlank()){
                    val itemView = createRelatedView(tag)
                    itemView?.let { binding.tagLayout.addView(itemView)}
                }
            }
        }
        if(binding.tagLayout.childCount > 0){
            binding.tagLayout.isVisible = true
        }

        // The divider is hidden only when both the related row and the tag row ended up empty.
        if (binding.rowTwo.childCount == 0 && binding.tagLayout.childCount == 0) {
            binding.dividerOne.isVisible = false
        }

        // The author's avatar and the year-VIP badge are set only while the activity is alive.
        if (isAdded && context != null && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            ImageLoader.loadPlaceholder(context, data.user?.head_url, binding.secondaryAvatar)
            binding.avatarImage.isVisible = data.user?.is_year_vip == true
        }

        ClickGuard.setClickListener(binding.secondaryAvatar, false){
            openUserProfile(data)
        }
        binding.labelOne.text = data.user?.name
        // A count of zero shows the Z0 string instead of a number; updateLikeCount applies the
        // same kind of fallback after each like.
        binding.nameText.text = if (data.like_total == 0) getFragmentString(R.string.Z0)
        else data.like_total.toString()
        // The selected state of nameText acts as the local liked flag that toggleLike flips and
        // reads.
        binding.nameText.isSelected = data.is_like == true
        ClickGuard.setClickListener(binding.nameText, true){
            //切换点赞
            toggleLike(data)
        }
        // idText repeats like_total in the formatted style and is hidden, with its divider, at
        // zero. updateLikeCount does not refresh it, so it keeps the value from load time.
        binding.infoFour.text = CountFormatter.formatCount(data.send_total)
        binding.idText.text = CountFormatter.formatCount(data.like_total)
        binding.dividerTwo.isVisible = data.like_total != 0
        binding.idText.isVisible = data.like_total != 0
        // The label shows r when this narration's chat is already marked as running; every chat
        // success handler switches it to r.
        binding.drawableTag.text =
            if (data.is_chat_narration == true) getFragmentString(R.string.r) else getFragmentString(
                R.string.s
            )
        binding.drawableTag.setOnClickListener {
            onChatClick(data, it)
        }
    }

    /**
     * Adjusts the cached count in the direction of the tap; for example, 5 after a like becomes 6.
     * A null count becomes 1 after a like and stays null after an unlike.
     */
    private fun updateLikeCount(data: Narration, liked: Boolean) {
        data.like_total = if(liked){
            data.like_total?.plus(1) ?: 1
        }else{
            data.like_total?.minus(1)
        }
        // A null count, zero or a negative value all fall back to the Z0 text.
        binding.nameText.text = if (data.like_total ?: 0 > 0) data.like_total.toString()
        else getFragmentString(R.string.Z0)
    }

    /**
     * Sizes frameContainer to cover the title bar, the thumbnail row and 16 dp. For example, a 168
     * px title, 360 px row and 48 px (16 dp at 3x density) give 576 px. It needs measured heights,
     * so it runs from a posted callback.
     */
    private fun updateBackgroundHeight() {
        val titleHeight = binding.titleLayout.root.measuredHeight
        val contentHeight = binding.rowOne.measuredHeight
        val padding16Dp = DimenUtil.dpToPx(16f)
        val frameHeight = titleHeight + contentHeight + padding16Dp

        // Assigning layoutParams back triggers a new layout; changing the height field alone would
        // not be applied.
        binding.frameContainer.layoutParams = binding.frameContainer.layoutParams.apply {
            height = frameHeight
        }
    }

    /**
     * Three cases. With has_chat_narration false, a room is created and then the narration
     * started; with is_chat_narration true, the narration is started directly; with is false and
     * has true, a confirmation dialog comes first. Any other combination, such as a null
     * is_chat_narration with has true, does nothing.
     */
    private fun onChatClick(data: Narration, view: View?) {
        if (data.is_chat_narration == true || data.has_chat_narration == false) {
            // One loading dialog is shared by both request paths, and each success or error
            // handler is responsible for dismissing it.
            val loadingDialog = DialogUtils.showLoading(requireActivity(), getFragmentString(R.string.I0))
            if(data.has_chat_narration == false){
                OneHttpClient.instance.createChatRoom(
                    arrayOf(
                        "ai_user_id" to data.ai_user?.ai_user_id,
                        "is_machine" to true
                    ),
                    {
                        onChatRoomCreated(data, loadingDialog, it)
                    },
                    {
                        onCreateChatRoomError(loadingDialog, it)
                    }
                )
            }else{
                OneHttpClient.instance.startChatNarration(
                    arrayOf(
                        "ai_user_id" to data.ai_user?.ai_user_id,
                        "id" to data.narration?.id
                    ),
                    {
                        onChatNarrationLoaded(loadingDialog, data, it)
                    },
                    {
                        onNarrationLoadError(loadingDialog, it)
                    }
                )
            }
        }else if (data.is_chat_narration == false && data.has_chat_narration == true) {
            // The confirmation dialog fills most of the screen width, leaving 16 dp on each side;
            // StartChatDialogBinder sends the actual request.
            DialogBuilder(requireActivity(), R.layout.m, StartChatDialogBinder(this, data))
                .setGravity(Gravity.CENTER)
                .setWindowAnimations(0)
                .setWidth(ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(32f))
                .setCancelable(true)
                .showDelayed(0)
        }
    }

    /**
     * Second step of the no-room path: after the room request succeeds, the narration is started,
     * with its own success and failure handlers.
     */
    private fun onChatRoomCreated(data: Narration, loadingDialog: DialogBuilder, info: ChatRoomInfo) {
        OneHttpClient.instance.startChatNarration(
            arrayOf(
                "ai_user_id" to data.ai_user?.ai_user_id,
                "id" to data.narration?.id
            ),
            {
                onChatStarted(loadingDialog, data, it)
            },
            {
                 onStartChatError(loadingDialog, it)
            }
        )
    }

    /**
     * Dismissal is guarded by isAdded here. The flag and label are set before navigating, so the
     * button reads r when the user comes back.
     */
    private fun onChatStarted(loadingDialog: DialogBuilder, data: Narration, result: String) {
        if (isAdded) {
            loadingDialog.dismiss()
        }
        data.is_chat_narration = true
        binding.drawableTag.text = getFragmentString(R.string.r)
        data.let {
            Navigator.launchContainerFromFragment(
                this,
                AIViewerFragment::class.java.canonicalName,
                bundleOf(
                    "AI_USER_ID" to it.ai_user?.ai_user_id,
                    "is_story_mode" to true
                )
            )
        }

    }

    /**
     * Both failures of the no-room path show the same J0 toast and close the loading dialog.
     */
    private fun onStartChatError(loadingDialog: DialogBuilder, it: Throwable) {
        ToastUtil.toastShort(this, getFragmentString(R.string.J0))
        loadingDialog.dismiss()
    }

    private fun onCreateChatRoomError(loadingDialog: DialogBuilder, it: Throwable) {
        ToastUtil.toastShort(this, getFragmentString(R.string.J0))
        loadingDialog.dismiss()
    }

    /**
     * Success of the direct start path. The result string is not read, and the same navigation as
     * onChatStarted follows.
     */
    private fun onChatNarrationLoaded(loadingDialog: DialogBuilder, data: Narration, result: String) {
        loadingDialog.dismiss()
        data.is_chat_narration = true
        binding.drawableTag.text = getFragmentString(R.string.r)
        data.let {
            Navigator.launchContainerFromFragment(
                this, AIViewerFragment::class.java.canonicalName,
                bundleOf(
                    "AI_USER_ID" to it.ai_user?.ai_user_id,
                    "is_story_mode" to true,
                )
            )
        }
    }

    private fun onNarrationLoadError(loadingDialog: DialogBuilder, it: Throwable) {
        ToastUtil.toastShort(this, getFragmentString(R.string.J0))
        loadingDialog.dismiss()
    }

    /**
     * Binds the confirmation dialog. The message puts the narration title between the u2 and v2
     * strings; the B0 button starts the chat, and the other button only closes the dialog.
     */
    class StartChatDialogBinder(private val fragment: NarrationDetailFragment,
        private val narration: Narration
    ) : DialogBuilder.ViewCallback<ItemBaseBinding2>{
        override fun onViewCreated(dialogBinding: ItemBaseBinding2, dialog: Dialog) {
            dialogBinding.appTextView.textSize = 16f
            dialogBinding.appTextView.text = "${getFragmentString(R.string.u2)}${narration.narration?.title}${fragment.getString(R.string.v2)}"
            dialogBinding.blockTextTwo.text = getFragmentString(R.string.B0)
            dialogBinding.blockTextTwo.setOnClickListener {
                it.onStartClick(fragment, dialog, narration)
            }
            dialogBinding.blockTextOne.setOnClickListener {
                onCancelClick(dialog, it)
            }
        }

        private fun onCancelClick(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        companion object {
            /**
             * Opens the t2 loading dialog and then closes the confirmation. The request carries
             * is_start_new_conversation false alongside the two ids.
             */
            private fun View.onStartClick(fragment: NarrationDetailFragment, dialog: Dialog, data: Narration){
                val dialogBuilder = DialogUtils.showLoading(
                    fragment.requireActivity(),
                    getFragmentString(R.string.t2)
                )
                dialog.dismiss()
                OneHttpClient.instance.startChatNarration(
                    arrayOf(
                        "ai_user_id" to data.ai_user?.ai_user_id,
                        "id" to data.narration?.id,
                        "is_start_new_conversation" to false
                    ),
                    {
                        onNewChatSuccess(dialogBuilder, data, fragment, it)
                    },
                    {
                        onNewChatError(dialogBuilder, it)
                    }
                )
            }

            /**
             * The companion has no outer instance, so the fragment passed in is used to relabel
             * the button and to navigate.
             */
            private fun onNewChatSuccess(dialogBuilder: DialogBuilder, data: Narration, fragment: NarrationDetailFragment, result: String) {
                dialogBuilder.dismiss()
                data.is_chat_narration = true
                fragment.binding.drawableTag.text = getFragmentString(R.string.r)
                data.let {
                    Navigator.launchContainerFromFragment(
                        fragment,
                        AIViewerFragment::class.java.canonicalName,
                        bundleOf(
                            "AI_USER_ID" to it.ai_user?.ai_user_id,
                            "is_story_mode" to true,
                        )
                    )
                }
            }

            /**
             * A failure here only closes the loading dialog and shows no toast, unlike the
             * fragment's own error handlers.
             */
            private fun onNewChatError(dialogBuilder: DialogBuilder, it: Throwable) {
                dialogBuilder.dismiss()
            }
        }
    }

    /**
     * openAiInfoWithTalk, openRelatedAi and openAiInfo all open AIInfoFragment with the talk
     * button enabled; they differ only in where the id comes from.
     */
    private fun openAiInfoWithTalk(data: Narration) {
        Navigator.launchContainerFromFragment(
            this, AIInfoFragment::class.java.canonicalName,
            bundleOf("AI_USER_ID" to data.ai_user?.ai_user_id,
                "SHOW_TALK_BTN" to true
            )
        )
    }

    private fun openRelatedAi(data: AIUserInfo) {
        Navigator.launchContainerFromFragment(
            this, AIInfoFragment::class.java.canonicalName,
            bundleOf("AI_USER_ID" to data.ai_user_id,
                "SHOW_TALK_BTN" to true
            )
        )
    }

    private fun openAiInfo(aiUserId: String?) {
        Navigator.launchContainerFromFragment(
            this, AIInfoFragment::class.java.canonicalName,
            bundleOf(
                "AI_USER_ID" to aiUserId,
                "SHOW_TALK_BTN" to true
            )
        )
    }

    private fun openUserProfile(data: Narration) {
        // Users of type 3 get a toast instead of navigation. Others open ProfileFragment with
        // their user_id under EXTRA_ID, the same key loadData reads.
        if (data.user?.type == 3) {
            ToastUtil.toastShort(this, "无法查看个人主页")
        } else {
            Navigator.launchContainerFromFragment(
                this, ProfileFragment::class.java.canonicalName,
                bundleOf(
                    "EXTRA_ID" to data.user?.user_id
                )
            )
        }
    }

    private fun toggleLike(data: Narration) {
        // Flipped before the request so that is_like sends the new state, and updateLikeCount gets
        // the same state when the response arrives; a failed request flips it back.
        binding.nameText.isSelected = !binding.nameText.isSelected
        val liked = binding.nameText.isSelected
        OneHttpClient.instance.likeNarration(
            arrayOf(
                "ai_user_id" to data.ai_user?.ai_user_id,
                "id" to data.narration?.id,
                "is_like" to liked
            ),
            {
               // Only a successful response changes the stored count, using the state captured at
               // tap time.
               updateLikeCount(data, liked)
            },
            {
               // Puts the view back to its state before the tap; the stored data was never
               // changed.
               binding.nameText.isSelected = !liked
            }
        )
    }

    /**
     * position is the index into mediaList that previewImage uses. The view is inflated without a
     * parent, so the caller adds it to rowOne.
     */
    fun createAlbumItem(position: Int, it: String): View {
        val itemBinding = DataBindingUtil.inflate<ItemRoundBinding>(layoutInflater, R.layout.H1, null, false)
        itemBinding.rootLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            rightMargin = DimenUtil.dpToPx(12f) // 12dp转为px
        }
        ImageLoader.loadUrl(requireActivity(), it, itemBinding.avatar)
        ClickGuard.setClickListener(itemBinding.avatar, false){
            previewImage(position)
        }
        return itemBinding.root
    }

    private fun previewImage(position: Int){
        // Opens the viewer on the whole mediaList, starting at the tapped image.
        PictureSelectHelper.instance.previewImages(context, position, mediaList)
    }

    // 无头像时生成标签，有头像参数时生成头像卡片
    fun createRelatedView(text: String, id: String? = null, headPic: String? = null, click: (() -> Unit)? = null): View? {
        // Returns null while detached, and callers skip null results. A null activity passes the
        // check, so only a finishing or destroyed activity blocks.
        if (isAdded && context != null && (activity == null || !requireActivity().isFinishing && !requireActivity().isDestroyed)) {
            // A null headPic builds a text chip; any non-null value, even an empty one, builds an
            // avatar card.
            if(headPic == null){
                val layout = LinearLayout(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER_VERTICAL
                }
                // Chips built without a click lambda still get a listener, which then does
                // nothing.
                ClickGuard.setClickListener(layout, false) {
                    click?.invoke()
                }

                // A 100 dp radius is larger than half of the chip's height, so both ends are fully
                // rounded.
                val backgroundDrawable = DrawableCreator.Builder()
                    .setCornersRadius(DimenUtil.dpToPx(100f).toFloat())
                    .setSolidColor(0x1A904ABA)
                    .build()
                layout.background = backgroundDrawable

                val textView = TextView(layout.context).apply {
                    this.text = text
                    setTextColor(0xFF904ABA.toInt())
                    textSize = 12f
                    setPadding(
                        DimenUtil.dpToPx(8f), DimenUtil.dpToPx(4f),
                        DimenUtil.dpToPx(8f), DimenUtil.dpToPx(4f)
                    )
                }
                layout.addView(textView)
                return layout
            }else{
                val itemBinding = DataBindingUtil.inflate<AvatarCardBinding3>(layoutInflater, R.layout.I1, null, false)
                // With a picture, the avatar is shown and tapping it opens that AI's info through
                // openAiInfo. Without one, cardFrame shows the first character of the text, and
                // the card has no click action.
                if(!headPic.isNullOrBlank()){
                    itemBinding.avatarImage.isVisible = true
                    ImageLoader.loadPlaceholder(requireActivity(), headPic, itemBinding.avatarImage)
                    ClickGuard.setClickListener(itemBinding.avatarImage, false) {
                        openAiInfo(id)
                    }
                }else{
                    itemBinding.cardFrame.isVisible = true
                    val namePart = text.first()
                    itemBinding.nameText.text = namePart.toString()
                }
                // The full text always appears under the card, whichever way the avatar was drawn.
                itemBinding.descText.text = text
                return itemBinding.root
            }
        }else{
            return null
        }
    }
}
