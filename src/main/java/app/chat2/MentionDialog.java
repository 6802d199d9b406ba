/*
 * Shows a bottom dialog listing the group entries that can be @-mentioned, fetched from the server
 * by group id, and hands the chosen one back through a callback. onCreateView wires up the list,
 * the search box and the close icon, then requests the group's list. onSearchListLoaded adds
 * pinyin readings, filters the entries by type and fills both searchList and the adapter. Each
 * text change filters the full searchList by name or pinyin and records which characters matched,
 * and bindItem uses those characters to highlight the name. Clicking a row builds an AtBean for
 * the listener and dismisses the dialog.
 */
package app.chat2;

import app.ui.MessageAdapter;

import app.databinding.ImageRecyclerEditBinding;
import app.databinding.UserCardBaseBinding4;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EdgeEffect;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.data.AtBean;
import com.welledor.huanhuan.data.CommonBean;
import com.welledor.huanhuan.data.SearchList;
import com.welledor.onehttp.OneHttpClient;

import app.common.ImageLoader;
import app.common.ScreenUtils;

import app.ui.util.ClickGuard;
import app.ui.util.TextViewHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Bottom dialog for choosing whom to @-mention in a group.
 */
public final class MentionDialog
extends DialogFragment {
    /**
     * Full list kept after the server reply. It starts empty, so typing before the reply changes
     * nothing. Search always filters from here, never from the adapter's current rows.
     */
    public List<SearchList> searchList;
    /**
     * Its data is always set from a fresh toMutableList copy, so it never holds the same list
     * object as searchList.
     */
    public final MessageAdapter adapter;
    /**
     * Receives the chosen entry; if it is null, a click only dismisses the dialog.
     */
    public Function1<? super AtBean, Unit> listener;
    public final int groupId;
    /**
     * Searched as a plain substring for the id of each type-0 entry when the list loads.
     */
    public final String aiIds;

    public MentionDialog(int groupId, String aiIds) {
        super();
        this.groupId = groupId;
        this.aiIds = aiIds;
        this.searchList = CollectionsKt.emptyList();
        this.adapter = new MessageAdapter(this.getContext(), R.layout.p1);
    }

    /**
     * Dismisses only when a dialog exists; with no dialog the click does nothing.
     */
    public static final void onCloseClick(MentionDialog mentionDialog, View view) {
        Dialog dialog = mentionDialog.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Fills one row with the highlighted name, the avatar, the status marks and the click action.
     * It reads the search text straight from the dialog's edit box, so the highlight matches
     * whatever was typed when the row was bound.
     */
    public static final void bindItem(ImageRecyclerEditBinding imageRecyclerEditBinding, MentionDialog mentionDialog, SearchList searchList, UserCardBaseBinding4 userCardBaseBinding4, int position) {
        TextViewHelper textViewHelper = TextViewHelper.INSTANCE;
        TextView textView = userCardBaseBinding4.nameText;
        textView.setText(String.valueOf(searchList.getName()));
        String name = searchList.getName();
        // Highlight the typed text, then every character whose pinyin matched it
        String replaced = name != null ? StringsKt.replace(name, String.valueOf(imageRecyclerEditBinding.editText.getText()), "<font color='#904ABA'>" + imageRecyclerEditBinding.editText.getText() + "</font>", false) : null;
        String highlighted = String.valueOf(replaced);
        List<Character> searchIndexs = searchList.getSearchIndexs();
        if (searchIndexs != null) {
            // searchIndexs is filled by afterTextChanged. Each stored character gets its own
            // colour tag, so typed pinyin shows up as coloured Chinese characters, and the result
            // is rendered as HTML.
            for (Character character : searchIndexs) {
                char matchedChar = character;
                highlighted = StringsKt.replace(highlighted, String.valueOf(matchedChar), "<font color='#904ABA'>" + matchedChar + "</font>", false);
            }
        }
        textViewHelper.setHtmlTextCompat(textView, highlighted);
        // Posted so the layout request runs after the HTML text is set, measuring the name again.
        userCardBaseBinding4.nameText.post(() -> MentionDialog.relayoutItemName(userCardBaseBinding4));
        // Visibility 0 is VISIBLE and 8 is GONE. Every mark except the top frame starts hidden,
        // and the type checks below turn one on.
        userCardBaseBinding4.topFrame.setVisibility(0);
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        Context context = mentionDialog.requireContext();
        String headUrl = searchList.getHead_url();
        CircleImageView circleImageView = userCardBaseBinding4.leftAvatar;
        imageLoader.loadPlaceholderDefault(context, headUrl, circleImageView, R.drawable.p);
        userCardBaseBinding4.bottomFrame.setVisibility(8);
        userCardBaseBinding4.badgeIcon.setVisibility(8);
        userCardBaseBinding4.coverImage.setVisibility(8);
        // A null type counts as non-zero. Non-zero entries show the bottom frame with the right
        // avatar for yearly VIP, else the badge for VIP, else nothing extra. Type 0 instead shows
        // the cover image tinted with a fixed colour. For example, type 1 with both is_year_vip
        // and is_vip true takes only the yearly branch.
        if (searchList.getType() == null || searchList.getType() != 0) {
            if (Intrinsics.areEqual(searchList.is_year_vip(), Boolean.TRUE)) {
                userCardBaseBinding4.topFrame.setVisibility(8);
                userCardBaseBinding4.bottomFrame.setVisibility(0);
                Context yearContext = mentionDialog.requireContext();
                String yearHeadUrl = searchList.getHead_url();
                CircleImageView yearAvatar = userCardBaseBinding4.rightAvatar;
                imageLoader.loadPlaceholderDefault(yearContext, yearHeadUrl, yearAvatar, R.drawable.p);
            } else if (Intrinsics.areEqual(searchList.is_vip(), Boolean.TRUE)) {
                userCardBaseBinding4.badgeIcon.setVisibility(0);
            }
        } else {
            userCardBaseBinding4.coverImage.setVisibility(0);
            userCardBaseBinding4.coverImage.setColorFilter(Color.parseColor("#26CA68"));
        }
        ClickGuard clickGuard = ClickGuard.INSTANCE;
        BLLinearLayout bLLinearLayout = userCardBaseBinding4.footerPanel;
        // The entry captured when the row was bound is what onItemClick reports.
        clickGuard.setOnClick(bLLinearLayout, false, () -> MentionDialog.onItemClick(mentionDialog, searchList));
    }

    public static final void relayoutItemName(UserCardBaseBinding4 userCardBaseBinding4) {
        userCardBaseBinding4.nameText.requestLayout();
    }

    /**
     * Copies id, name and type into a new AtBean for the listener. It then dismisses whether or
     * not a listener was set, and returns Unit to fit the Kotlin lambda type.
     */
    public static final Unit onItemClick(MentionDialog mentionDialog, SearchList searchList) {
        Function1<? super AtBean, Unit> resultCallback = mentionDialog.listener;
        if (resultCallback != null) {
            AtBean atBean = new AtBean();
            atBean.setId(searchList.getId());
            atBean.setName(searchList.getName());
            atBean.setType(searchList.getType());
            resultCallback.invoke(atBean);
        }
        Dialog dialog = mentionDialog.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    /**
     * Server callback. A null search_list yields an empty list; otherwise entries get pinyin and
     * are then filtered. The result becomes searchList and a separate copy goes to the adapter, so
     * the whole filtered list shows until the user types.
     */
    public static final Unit onSearchListLoaded(MentionDialog mentionDialog, CommonBean commonBean) {
        List<SearchList> result;
        List<SearchList> list = commonBean.getSearch_list();
        if (list != null) {
            List<SearchList> copy = CollectionsKt.toMutableList(list);
            ArrayList<SearchList> withPinyin = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(copy, 10));
            for (SearchList item : copy) {
                String name = item.getName();
                if (name != null) {
                    char[] chars = name.toCharArray();
                    for (char nameChar : chars) {
                        // Store the pinyin of each Chinese character for pinyin search
                        if (Pattern.compile("[\u4e00-\u9fa5]").matcher(String.valueOf(nameChar)).matches()) {
                            HashMap<Character, String> hashMap = item.getPinyin();
                            if (hashMap != null) {
                                String[] stringArray = PinyinHelper.toHanyuPinyinStringArray(nameChar);
                                // All readings of a character are joined with commas, with no
                                // limit on their number, so any of its readings can match a
                                // search.
                                hashMap.put(nameChar, ArraysKt.joinToString(stringArray, ",", "", "", -1, "...", null));
                            }
                        }
                    }
                }
                withPinyin.add(item);
            }
            // Keep entries of type 1, and entries of type 0 whose id is in aiIds
            ArrayList<SearchList> filtered = new ArrayList<>();
            for (SearchList item : withPinyin) {
                Integer type = item.getType();
                if (type == null || type != 1) {
                    Integer otherType = item.getType();
                    // For example, a type-0 entry with id 7 stays only if aiIds contains "7". Type
                    // 1 always stays, and any other type, including null, is dropped.
                    if (otherType == null || otherType != 0 || !StringsKt.contains(mentionDialog.aiIds, String.valueOf(item.getId()), false)) continue;
                }
                filtered.add(item);
            }
            result = CollectionsKt.toMutableList(filtered);
        } else {
            result = new ArrayList<SearchList>();
        }
        mentionDialog.searchList = result;
        mentionDialog.adapter.setData(CollectionsKt.toMutableList(result));
        mentionDialog.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    /**
     * Touches on the list ask the parent, when it is a GroupChatFragment, to hide the keyboard.
     * Returning false leaves the event to the RecyclerView, so scrolling and clicks still work.
     */
    public static final boolean onListTouch(MentionDialog mentionDialog, View view, MotionEvent motionEvent) {
        Fragment parentFragment = mentionDialog.getParentFragment();
        GroupChatFragment groupChatFragment = null;
        if (parentFragment instanceof GroupChatFragment) {
            groupChatFragment = (GroupChatFragment)parentFragment;
        }
        if (groupChatFragment != null) {
            groupChatFragment.hideKeyboardOrRun(null);
        }
        return false;
    }

    /**
     * Must be called before a row is clicked for the choice to be reported.
     */
    public final void setListener(Function1<? super AtBean, Unit> resultCallback) {
        this.listener = resultCallback;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is STYLE_NO_TITLE, paired with a custom theme.
        this.setStyle(1, R.style.a);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // Gravity 80 is BOTTOM. The window spans the screen width and three quarters of its
            // height; for example, a 2001 px screen gives 1500.75, which the cast truncates to
            // 1500.
            window.setGravity(80);
            window.setLayout(ScreenUtils.getScreenWidth(), (int)((double)ScreenUtils.getScreenHeight() * 0.75));
            window.setWindowAnimations(R.style.d);
            this.setCancelable(true);
        }
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent and returned as the dialog's content.
        ImageRecyclerEditBinding binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.S, null, false);
        binding.blImageView.setColorFilter(Color.parseColor("#151515"));
        binding.blImageView.setOnClickListener(view -> MentionDialog.onCloseClick(this, view));
        TextView textView = binding.editText;
        textView.addTextChangedListener(new TextWatcher(){

            @Override
            public void afterTextChanged(Editable editable) {
                // Does nothing while searchList is empty, that is, before the server reply or when
                // no entry passed the type filter.
                if (!MentionDialog.this.getSearchList().isEmpty()) {
                    MessageAdapter messageAdapter = MentionDialog.this.getAdapter();
                    // Match the typed text against the name or the joined pinyin
                    ArrayList<SearchList> matched = new ArrayList<>();
                    for (SearchList item : MentionDialog.this.getSearchList()) {
                        String name = item.getName();
                        // An entry matches when its name contains the typed text, case-sensitive.
                        // Failing that, the readings of all its characters are concatenated
                        // without separators, in the map's iteration order, and that string is
                        // searched. A match can therefore run across two characters: readings "ab"
                        // and "cd" join to "abcd", which contains "bc".
                        if (name == null || !StringsKt.contains(name, String.valueOf(binding.editText.getText()), false)) {
                            HashMap<Character, String> pinyin = item.getPinyin();
                            if (pinyin == null) continue;
                            Collection<String> values = pinyin.values();
                            if (values == null) continue;
                            String joined = CollectionsKt.joinToString(values, "", "", "", -1, "...", null);
                            if (joined == null || !StringsKt.contains(joined, String.valueOf(binding.editText.getText()), false)) continue;
                        }
                        matched.add(item);
                    }
                    // Remember which characters' pinyin contains the typed text
                    ArrayList<SearchList> indexed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matched, 10));
                    // Matched items are the same objects held in searchList, so searchIndexs is
                    // cleared first; otherwise characters from an earlier query would stay
                    // highlighted.
                    for (SearchList item : matched) {
                        List<Character> searchIndexs = item.getSearchIndexs();
                        if (searchIndexs != null) {
                            searchIndexs.clear();
                        }
                        HashMap<Character, String> pinyin = item.getPinyin();
                        if (pinyin != null) {
                            for (Map.Entry<Character, String> entry : pinyin.entrySet()) {
                                Character key = entry.getKey();
                                String value = entry.getValue();
                                // Unlike the match above, only a single character's reading counts
                                // here, and blank text records nothing. A cross-character match
                                // therefore shows the row with no character highlighted.
                                if (!StringsKt.isBlank(String.valueOf(binding.editText.getText())) && StringsKt.contains(value, String.valueOf(binding.editText.getText()), false)) {
                                    List<Character> indexes = item.getSearchIndexs();
                                    if (indexes != null) {
                                        indexes.add(key);
                                    }
                                }
                            }
                        }
                        indexed.add(item);
                    }
                    // Rows are replaced by a fresh copy and fully redrawn, which rebinds each name
                    // with the new highlight.
                    messageAdapter.setData(CollectionsKt.toMutableList(indexed));
                    MentionDialog.this.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        binding.recycleView.setAdapter(this.adapter);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        // With no item animator, the full redraw on every keystroke is not animated.
        binding.recycleView.setItemAnimator(null);
        binding.recycleView.setOnTouchListener((touchedView, motionEvent) -> MentionDialog.onListTouch(this, touchedView, motionEvent));
        // NoOpEdgeEffect's draw always returns false without drawing, so overscroll shows no glow
        // at either edge.
        binding.recycleView.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory(){

            @Override
            public EdgeEffect createEdgeEffect(RecyclerView recyclerView, int direction) {
                Context context = MentionDialog.this.requireContext();
                return new NoOpEdgeEffect(context);
            }
        });
        // Rows bind through bindItem with this view's binding, so they can read the current search
        // text.
        this.adapter.setOnBind((data, itemBinding, position) -> MentionDialog.bindItem(binding, this, (SearchList)data, (UserCardBaseBinding4)itemBinding, position));
        // Starts the fetch each time the view is created; onSearchListLoaded fills the list when
        // the reply arrives.
        OneHttpClient.Companion.getInstance().searchGroups(new Pair[]{TuplesKt.to("group_id", this.groupId)}, commonBean -> MentionDialog.onSearchListLoaded(this, (CommonBean)commonBean));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = this.getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // -1 is MATCH_PARENT. Full width and the three-quarter height are applied again here, once
        // the dialog is showing.
        layoutParams.width = -1;
        layoutParams.height = (int)((double)ScreenUtils.getScreenHeight() * 0.75);
        Dialog dialog2 = this.getDialog();
        Window window2 = dialog2.getWindow();
        window2.setAttributes(layoutParams);
    }

    public final MessageAdapter getAdapter() {
        return this.adapter;
    }

    public final List<SearchList> getSearchList() {
        return this.searchList;
    }

}
