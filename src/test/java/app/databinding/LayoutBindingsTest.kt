/*
 * Inflates each layout in the layouts table through DataBindingUtil and checks that the binding it
 * gets back is an instance of the class listed for it. It then climbs that binding's class chain
 * up to ViewDataBinding and requires every public final View or nested-binding field to hold a
 * non-null object of its declared type. A second test sets two variables on one layout's binding,
 * flushes them and reads the texts back from its views. Both run under a plain Application, with
 * the inflater themed by AppTheme, so layouts and bindings are checked without the app's own
 * start-up.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.welledor.huanhuan.R
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every data-bound layout inflates, through the app's mapper, to the binding its callers cast it to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutBindingsTest {
    /** Layout -> the binding class the code casts it to. */
    private val layouts = linkedMapOf(
        R.layout.a0 to TabPagerBinding3::class.java,
        R.layout.A1 to MenuItemBinding::class.java,
        R.layout.activity_find to FindBinding::class.java,
        R.layout.avatar_card_base to AvatarCardBaseBinding::class.java,
        R.layout.avatar_image to AvatarImageBinding::class.java,
        R.layout.b0 to GalleryBaseBinding::class.java,
        R.layout.B1 to ProfileBaseBinding2::class.java,
        R.layout.b1 to ModeGuideBinding::class.java,
        R.layout.blur_card_base to BlurCardBaseBinding::class.java,
        R.layout.V0 to BlurCardBaseBinding::class.java,
        R.layout.C to AvatarImageBinding::class.java,
        R.layout.checkable_user to CheckableUserBinding::class.java,
        R.layout.creator_form to OptionsBinding::class.java,
        R.layout.D0 to RadioGroupBindingBase::class.java,
        R.layout.D1 to DualAvatarBindingBase::class.java,
        R.layout.d2 to ProfileHeaderBinding3::class.java,
        R.layout.D to ItemSearchInputBinding::class.java,
        R.layout.d to ItemHeaderBinding::class.java,
        R.layout.detail_base to DetailBaseBinding::class.java,
        R.layout.dialog_ai_info_more to DialogAiInfoMoreBinding::class.java,
        R.layout.dialog_app_score to DialogAppScoreBinding::class.java,
        R.layout.dialog_cancel_account to CancelAccountDialogBinding::class.java,
        R.layout.dialog_confirm to ItemBaseBinding2::class.java,
        R.layout.dialog_daily_sign to CommonItemBinding::class.java,
        R.layout.dialog_edit_msg to DialogEditMsgBinding::class.java,
        R.layout.dialog_filter to DialogFilterBinding::class.java,
        R.layout.dialog_gender to DialogGenderBinding::class.java,
        R.layout.dialog_input to SearchBarBinding2::class.java,
        R.layout.dialog_loading to IconTextBinding::class.java,
        R.layout.dialog_name_edit to DialogNameEditBinding::class.java,
        R.layout.dialog_name to DialogNameBinding::class.java,
        R.layout.dialog_pay to DialogPayBinding::class.java,
        R.layout.dialog_permission_tips to ItemBaseBinding2::class.java,
        R.layout.dialog_phantom_tips to DialogPhantomTipsBinding::class.java,
        R.layout.dialog_pic_info to ItemSearchBinding::class.java,
        R.layout.dialog_pick_avatar to BaseTextQuadBinding::class.java,
        R.layout.dialog_report to DialogReportBinding::class.java,
        R.layout.dialog_save_image to DialogSaveBinding::class.java,
        R.layout.dialog_share to DialogShareBinding::class.java,
        R.layout.dialog_two_button to ProfileBaseBinding3::class.java,
        R.layout.dialog_unfollow to ItemInfoBinding2::class.java,
        R.layout.dialog_user_action to BaseTextQuadBinding::class.java,
        R.layout.dismiss_dialog to DismissDialogBinding::class.java,
        R.layout.e2 to ListPageBaseBinding::class.java,
        R.layout.E to InputBarBinding2::class.java,
        R.layout.e to WebPageBinding::class.java,
        R.layout.F0 to AiInfoMemoryBinding::class.java,
        R.layout.f0 to FooterBinding::class.java,
        R.layout.F1 to UserCardBinding::class.java,
        R.layout.footer_group_admin to TagChipBaseBinding::class.java,
        R.layout.fragment_ai_album_setting to FragmentAiAlbumSettingBinding::class.java,
        R.layout.fragment_ai_album to FragmentAiAlbumBinding::class.java,
        R.layout.fragment_ai_info_memory to FragmentAiInfoMemoryBinding::class.java,
        R.layout.fragment_ai_info to FragmentAiInfoBinding::class.java,
        R.layout.fragment_channel_create to ProfileDetailBinding2::class.java,
        R.layout.fragment_find to FragmentFindBinding::class.java,
        R.layout.fragment_friend to FragmentFriendBinding::class.java,
        R.layout.fragment_group_chat to MainBinding::class.java,
        R.layout.fragment_home to FragmentHomeBinding::class.java,
        R.layout.fragment_login to FragmentLoginBinding::class.java,
        R.layout.fragment_mine to FragmentMineBinding::class.java,
        R.layout.fragment_service to ServiceBinding::class.java,
        R.layout.fragment_share_ai to FragmentShareAiBinding::class.java,
        R.layout.fragment_tab_list to FragmentTabListBinding::class.java,
        R.layout.frame_base to FrameBaseBinding::class.java,
        R.layout.G0 to FriendListLayoutBinding::class.java,
        R.layout.G1 to SliderItemBinding::class.java,
        R.layout.g2 to GridCardBindingBase::class.java,
        R.layout.H0 to ItemMediaBinding::class.java,
        R.layout.H1 to ItemRoundBinding::class.java,
        R.layout.h1 to ItemAvatarBinding::class.java,
        R.layout.header_group_admin to DrawableTextBindingBase::class.java,
        R.layout.home_banner_base to HomeBannerBaseBinding::class.java,
        R.layout.I1 to AvatarCardBinding3::class.java,
        R.layout.I to FourViewBaseBinding::class.java,
        R.layout.i to ButtonBaseBinding::class.java,
        R.layout.i1 to OptionGroupBinding::class.java,
        R.layout.item_blur_crop to ItemBlurCropBinding::class.java,
        R.layout.item_narration to NarrationItemBinding::class.java,
        R.layout.item_ai_avatar to ItemAiAvatarBinding::class.java,
        R.layout.item_ai_memory to ItemAiMemoryBinding::class.java,
        R.layout.item_avatar to ItemAvatarBinding::class.java,
        R.layout.item_channel_tab to ItemChannelTabBinding::class.java,
        R.layout.item_channel to ItemChannelBinding::class.java,
        R.layout.item_chat_history to ChatHistoryItemBinding::class.java,
        R.layout.item_group_list to AvatarBaseBinding::class.java,
        R.layout.item_group_member to CircleAvatarBinding::class.java,
        R.layout.item_relation to ItemRelationBinding::class.java,
        R.layout.item_switch_model to SwitchModelItemBinding::class.java,
        R.layout.item_title_layout to ItemInfoBinding2::class.java,
        R.layout.item_user to ItemUserBinding::class.java,
        R.layout.J1 to ImageTextBaseBinding::class.java,
        R.layout.j to DialogSortBinding::class.java,
        R.layout.j1 to InputItemBinding::class.java,
        R.layout.K0 to TagPageBaseBinding::class.java,
        R.layout.K to TextButtonContainerBinding::class.java,
        R.layout.k to BaseTextQuadBinding::class.java,
        R.layout.L0 to TopBarBaseBinding::class.java,
        R.layout.l0 to EditFormBinding2::class.java,
        R.layout.L1 to ItemInfoBinding2::class.java,
        R.layout.L to FragmentServiceBinding::class.java,
        R.layout.l1 to InputBaseBinding::class.java,
        R.layout.layout_title to LayoutTitleBinding::class.java,
        R.layout.M0 to RecyclerBinding::class.java,
        R.layout.M to ItemImageBaseBinding::class.java,
        R.layout.m to ItemBaseBinding2::class.java,
        R.layout.m1 to DoubleIncludeBinding::class.java,
        R.layout.N1 to RoundAvatarItemBinding2::class.java,
        R.layout.N to RadioFilterBaseBinding::class.java,
        R.layout.O0 to IncludedItemBaseBinding::class.java,
        R.layout.o0 to MainTabsBaseBinding::class.java,
        R.layout.o1 to MineHeaderBaseBinding::class.java,
        R.layout.O to PrivacyDialogBinding::class.java,
        R.layout.o to DialogNameEditBinding::class.java,
        R.layout.p0 to ChatFragmentBinding::class.java,
        R.layout.P1 to MineStatsBaseBinding::class.java,
        R.layout.p1 to UserCardBaseBinding4::class.java,
        R.layout.P to GifCardBaseBinding::class.java,
        R.layout.pager_base to PagerBaseBinding::class.java,
        R.layout.popup_selected_ai_list to RecyclerFrameBinding::class.java,
        R.layout.q0 to ProfileHeaderBaseBinding::class.java,
        R.layout.Q to TwoTextBaseBinding::class.java,
        R.layout.r1 to UserCardBaseBinding::class.java,
        R.layout.round_avatar_card to RoundCardBindingBase::class.java,
        R.layout.S0 to AvatarRowBaseBinding::class.java,
        R.layout.s0 to RadioGroupBinding::class.java,
        R.layout.s1 to FrameBaseBinding::class.java,
        R.layout.S to ImageRecyclerEditBinding::class.java,
        R.layout.share_ai_img to PhotoGridBinding::class.java,
        R.layout.share_group_img to RoundFrameBindingBase::class.java,
        R.layout.share_sheet_base to ShareSheetBaseBinding::class.java,
        R.layout.single_text to SingleTextBinding::class.java,
        R.layout.s to DialogGenderBinding::class.java,
        R.layout.story_detail to StoryDetailBinding::class.java,
        R.layout.t0 to CheckEditBinding::class.java,
        R.layout.T to PersonalPageBinding::class.java,
        R.layout.U1 to ActionBarBaseBinding::class.java,
        R.layout.unlock_story to UnlockStoryBinding::class.java,
        R.layout.u to SearchBarBaseBinding::class.java,
        R.layout.fragment_story_add to FragmentStoryAddBinding::class.java,
        R.layout.W0 to AvatarCardBaseBinding::class.java,
        R.layout.W1 to SingleTextBinding::class.java,
        R.layout.W to HeaderBarBinding::class.java,
        R.layout.world_wiki_entry1 to WorldWikiEntry1Binding::class.java,
        R.layout.x0 to ListPageBinding::class.java,
        R.layout.X1 to MessagePopupBinding::class.java,
        R.layout.fragment_setting to FragmentSettingBinding::class.java,
        R.layout.x to SearchBarBindingBase::class.java,
        R.layout.Y0 to BlurCardBinding2::class.java,
        R.layout.y0 to TabPagerBinding::class.java,
        R.layout.Y1 to StatsBarBaseBinding::class.java,
        R.layout.y1 to AvatarInfoBinding::class.java,
        R.layout.y to DividerTextBinding::class.java,
        R.layout.z0 to TitleBarBindingBase::class.java,
        R.layout.Z1 to UserInfoBinding::class.java,
        R.layout.z1 to TwoTextBindingBase::class.java,
        R.layout.Z to TitleTextBindingBase::class.java,
        R.layout.z to TextTabsBaseBinding::class.java,
    )

    /**
     * Wrapping the application in AppTheme lets theme attributes referenced by the layouts resolve
     * during inflation.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * The whole table runs in one test, so the first failing layout ends the run, and each message
     * names the layout and, where it applies, the field.
     */
    @Test
    fun everyLayoutGivesItsBindingWithAllViews() {
        // linkedMapOf keeps the listed order, so layouts are checked top to bottom; one binding
        // class can serve several layouts, as BlurCardBaseBinding does for blur_card_base and V0.
        for ((layout, type) in layouts) {
            // The resource entry name, for example dialog_pay for R.layout.dialog_pay, labels each
            // failure message.
            val name = inflater.context.resources.getResourceEntryName(layout)
            // A null parent with attachToRoot false inflates the layout on its own; if the mapper
            // knows no binding for the layout the result is null, and the next line throws instead
            // of reporting through the assertion.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            // isInstance rather than class equality, because the mapper may return a subclass of
            // the listed class; the message names the class actually returned.
            assertTrue("$name gives ${binding.javaClass.name}", type.isInstance(binding))
            // declaredFields lists only one class's own fields, so the walk starts at the concrete
            // class and climbs to reach fields declared on the listed binding and any class
            // between.
            var c: Class<*> = binding.javaClass
            // Stops before ViewDataBinding itself, whose own fields belong to no layout.
            while (c != ViewDataBinding::class.java) {
                // All fields of the class come back here, whatever their type or visibility; the
                // filter below keeps only the ones worth checking.
                for (f in c.declaredFields) {
                    // Fields typed as a binding, which data binding generates for included
                    // layouts, are checked the same way as views.
                    val isView = View::class.java.isAssignableFrom(f.type) || ViewDataBinding::class.java.isAssignableFrom(f.type)
                    // Public final fields are the ones callers read; private or mutable fields,
                    // such as a generated subclass's own state, are skipped.
                    if (!isView || !Modifier.isPublic(f.modifiers) || !Modifier.isFinal(f.modifiers)) continue
                    // The field is public, so it can be read without setAccessible.
                    val v = f.get(binding)
                    // Null means the inflated tree lacked a view the binding declares, for
                    // instance one that exists only in another variant of the layout.
                    assertNotNull("$name: ${f.name}", v)
                    // Compares the object's runtime class with the field's declared type and names
                    // both on failure.
                    assertTrue("$name: ${f.name} is ${v.javaClass.name}", f.type.isInstance(v))
                }
                // Each pass checks one class's fields before moving to its parent.
                c = c.superclass
            }
        }
    }

    @Test
    fun titleLayoutShowsItsBoundTexts() {
        // item_title_layout gives StatusHeaderBinding, whose setLabel feeds titleView and setSubtitle valueView.
        val binding = DataBindingUtil.inflate<ItemInfoBinding2>(inflater, R.layout.L1, null, false)
        // L1 is mapped to ItemInfoBinding2 in the table above, the same binding class listed for
        // dialog_unfollow and item_title_layout, so these setters exist for all three layouts.
        binding.setLabel("Settings")
        binding.setSubtitle("v1.0")
        // The setters only mark the binding dirty; executePendingBindings applies them at once
        // instead of on the next frame, so the texts can be read right away.
        binding.executePendingBindings()
        assertEquals("Settings", binding.titleView.text.toString())
        assertEquals("v1.0", binding.valueView.text.toString())
    }
}
