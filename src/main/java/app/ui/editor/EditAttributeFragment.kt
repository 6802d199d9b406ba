/*
 * Shows one editing screen whose layout and save behaviour depend on the integer EXTRA_TYPE
 * argument. It covers single text fields, a tag list, a relation between two AI entries and a
 * join-mode choice. loadData sets up the views for the type, adds text watchers that keep the
 * counters and the confirm button in step, and attaches the confirm click handler. Field saves go
 * through saveFields, which picks a request method by type and adds update_fields and id entries.
 * The tags and relationList fields hold state shared with the tag views, onActivityResult and
 * onBackPressed, and results reach the caller through setResult before finishActivity.
 */
package app.ui.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import app.common.ImageLoader
import app.common.InputLengthFilter
import app.common.KeyboardUtils
import app.common.LengthListener
import app.common.WideCharCounter
import app.databinding.EditFormBinding2
import app.databinding.FrameBaseBinding
import app.dialog2.AppDialogs
import app.ui.BaseFragment
import app.ui.util.ClickGuard.onClick
import app.ui.util.DimenUtil
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIBaby
import com.welledor.huanhuan.data.RelationList
import com.welledor.huanhuan.ui.main.world.create.common.ChooseAIListFragment
import com.welledor.onehttp.OneHttpClient

class EditAttributeFragment : BaseFragment<EditFormBinding2>(R.layout.l0) {

    /**
     * Starts empty and is replaced by the EXTRA_DATA argument only in type 7 when one is given.
     * onActivityResult fills from_ai and to_ai, and the confirm handler copies the typed relation
     * text into it before sending.
     */
    private var relationList = RelationList()
    /**
     * Used only in type 6, where loadData replaces it with the EXTRA_DATA string list. The tag
     * views remove from it, the add dialog appends to it after a successful save, and
     * onBackPressed returns it to the caller.
     */
    private var tags = arrayListOf<String>()

    /**
     * Enables or disables the title bar's confirm view and restyles it. A new rounded background
     * with a 6dp corner radius is built on every call, so the enabled state and the colours always
     * change together.
     */
    private fun styleConfirmButton(isEnable: Boolean) {
        binding.includedTitle.valueView.isEnabled = isEnable
        binding.includedTitle.valueView.setTextColor(
            if (isEnable) {
                Color.parseColor("#ffffff")
            } else {
                Color.parseColor("#80151515")
            }
        )
        binding.includedTitle.valueView.background =
            DrawableCreator.Builder()
                .setCornersRadius(DimenUtil.dpToPx(6F).toFloat())
                .setSolidColor(
                    if (isEnable) {
                        Color.parseColor("#904ABA")
                    } else {
                        Color.parseColor("#F2F2F3")
                    }
                )
                .build()
    }

    /**
     * Inflates one tag chip showing s and wires its click to delete the tag. In
     * GROUP_SETTING_VIEW_MODE the chip's frameLayout is hidden and clicks do nothing, so the chip
     * is read-only.
     */
    fun createTagView(s: String): View {
        return DataBindingUtil.inflate<FrameBaseBinding>(this@EditAttributeFragment.layoutInflater, R.layout.s1, null, false).apply {
            textView.text = s
            frameLayout.visibility = if (arguments?.getBoolean("GROUP_SETTING_VIEW_MODE", false) == true) View.GONE else View.VISIBLE
            root.onClick {
                if (arguments?.getBoolean("GROUP_SETTING_VIEW_MODE", false) == true) return@onClick
                // Deleting any tag takes the count below the limit of 10, so the add-tag button is
                // shown again.
                binding.drawableText.visibility = View.VISIBLE

                // The tag is removed from the shared list before the request, and that same list
                // is what gets sent. The chip itself is removed from wrapLayout only in the
                // success callback.
                tags.remove(s)

                saveFields(arrayOf("tags" to tags)) { binding.wrapLayout.removeView(this.root) }
            }
        }.root
    }

    /**
     * Sends a field update for the current EXTRA_TYPE and runs callback only on success. For
     * example, for type 0 with EXTRA_ID 42, the pairs ["name" to "x"] are sent as name,
     * update_fields = [name], id = 42. Any type not listed in the when, including 7 to 11, sends
     * nothing and never invokes callback.
     */
    fun saveFields(pairs: Array<out Pair<String, Any?>>, callback: (() -> Unit)?) {
        // Each branch is a lambda that is called at once. Types 0, 1, 5 and 6 go through
        // postRequestCommonBean, and types 2, 3 and 4 go through postRequestStringB.
        when (arguments?.getInt("EXTRA_TYPE")) {
            0, 1, 5, 6 -> ({
                val list = pairs.toMutableList()
                // update_fields lists the keys of the given pairs in order, so the request names
                // exactly the fields being changed.
                list.add("update_fields" to pairs.map { it.first })
                list.add("id" to arguments?.getInt("EXTRA_ID"))
                OneHttpClient
                    .instance
                    .postRequestCommonBean(
                        list.toTypedArray(), onSuccess = {
                            callback?.invoke()
                        }, onError = {
                            if (arguments?.getInt("EXTRA_TYPE") == 6) {
                                // Type 6 has its footer hidden, so labelThree may not be visible
                                // to the user. For that type the error message is also shown as a
                                // toast.
                                ToastUtil.toastShort(this@EditAttributeFragment, it.message)
                            }
                            binding.labelThree.visibility = View.VISIBLE
                            binding.labelThree.text = it.message
                        }
                    )
            })()
            2, 3, 4 -> ({
                val list = pairs.toMutableList()
                list.add("update_fields" to pairs.map { it.first })
                list.add("id" to arguments?.getInt("EXTRA_ID"))
                OneHttpClient
                    .instance
                    .postRequestStringB(
                        list.toTypedArray(), onSuccess = {
                            callback?.invoke()
                        }, onError = {
                            binding.labelThree.visibility = View.VISIBLE
                            binding.labelThree.text = it.message
                        }
                    )
            })()
        }
    }

    /**
     * Configures the status bar, the title and the type-specific views, then the input watchers,
     * the confirm action and finally view-only mode. The view-only block runs last so that it
     * overrides the visibility the type branches set.
     */
    override fun loadData() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2F)
            navigationBarDarkIcon(true)
            init()
        }

        with(binding) {
            includedTitle.setLabel("完成")
            includedTitle.valueView.setPadding(
                DimenUtil.dpToPx(8F), DimenUtil.dpToPx(6F), DimenUtil.dpToPx(8F), DimenUtil.dpToPx(6F)
            )
            // The confirm button starts disabled. Each type's watcher or selection logic turns it
            // on later, except type 8, which enables it directly.
            styleConfirmButton(false)
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            arguments?.apply {
                // The character limit for the text field. It stays at 20 unless a type sets it,
                // for example 1000 for type 1, 500 for types 4 and 10, and 2000 for type 5. Short
                // fields show their counter in labelOne and long fields show it in labelTwo.
                var max = 20
                when (getInt("EXTRA_TYPE")) {
                    0 -> {
                        includedTitle.setSubtitle("群名称")
                        nameInput.hint = "未命名"
                        labelOne.visibility = View.VISIBLE
                    }
                    1 -> {
                        divider.visibility = View.GONE
                        includedTitle.setSubtitle("群介绍")
                        nameInput.hint = "编辑群介绍"
                        max = 1000
                        labelTwo.visibility = View.VISIBLE
                    }
                    2 -> {
                        includedTitle.setSubtitle("我在本群的昵称")
                        nameInput.hint = "未命名"
                        labelOne.visibility = View.VISIBLE
                    }
                    3 -> {
                        includedTitle.setSubtitle("我在本群的身份")
                        nameInput.hint = "未命名"
                        labelOne.visibility = View.VISIBLE
                    }
                    4 -> {
                        divider.visibility = View.GONE
                        includedTitle.setSubtitle("我在本群的人设")
                        nameInput.hint = "编辑在本群的人设"
                        max = 500
                        labelTwo.visibility = View.VISIBLE
                    }
                    5 -> {
                        divider.visibility = View.GONE
                        includedTitle.setSubtitle("世界设定")
                        nameInput.hint = "编辑世界设定"
                        max = 2000
                        labelTwo.visibility = View.VISIBLE
                    }
                    // Tag editor. It hides the footer and the confirm view, so the shared
                    // text-field setup is skipped and changes are saved one tag at a time.
                    6 -> {
                        includedTitle.valueView.visibility = View.GONE
                        footerLayout.visibility = View.GONE
                        divider.visibility = View.GONE
                        drawableText.visibility = View.VISIBLE
                        wrapLayout.visibility = View.VISIBLE
                        includedTitle.setSubtitle("标签")

                        // This type requires an EXTRA_DATA string list and throws if it is absent.
                        // The bundle's list becomes the shared tags field.
                        tags = getStringArrayList("EXTRA_DATA")!!

                        tags.forEach { wrapLayout.addView(createTagView(it)) }

                        // The add button is hidden once there are 10 tags. Both the initial load
                        // and the add callback apply this check.
                        if (tags.size == 10) {
                            drawableText.visibility = View.GONE
                        }

                        drawableText.onClick {
                            // Opens an input dialog with a maximum length of 4 characters. Blank
                            // input is ignored.
                            AppDialogs.showInputDialog(
                                requireActivity(),
                                "添加标签",
                                maxLength = 4,
                                hint = "编辑标签",
                                confirmText = "确定",
                                callback = { _, _, inputText ->
                                    if (inputText.isBlank()) {
                                        return@showInputDialog
                                    }

                                    val list = arrayListOf<String>()

                                    list.addAll(tags)
                                    list.add(inputText)

                                    saveFields(arrayOf("tags" to list)) {
                                        tags.add(inputText)
                                        wrapLayout.addView(createTagView(inputText))
                                        if (tags.size == 10) {
                                            drawableText.visibility = View.GONE
                                        }
                                    }
                                }
                            )
                        }
                    }
                    // Relation editor. phoneInput holds the relation text, and the two labels pick
                    // the AI entries at each end.
                    7 -> {
                        footerLayout.visibility = View.GONE
                        divider.visibility = View.GONE
                        drawableText.visibility = View.GONE
                        contentLayout.visibility = View.VISIBLE
                        includedTitle.setSubtitle("添加人物关系")
                        // The relation text is limited to 10 characters, which matches the n/10
                        // counter in labelSix.
                        phoneInput.filters = arrayOf(InputFilter.LengthFilter(10))
                        phoneInput.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(p0: Editable?) {
                                labelSix.text = String.format("%d/10", binding.phoneInput.text?.length)
                                // Confirm is enabled only when both ends are chosen and the text
                                // is not empty. onActivityResult re-checks the same condition
                                // after each pick.
                                styleConfirmButton(
                                    relationList.from_ai != null
                                            && relationList.to_ai != null && (binding.phoneInput.text?.length ?: 0) > 0
                                )
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        })
                        // When an existing relation is passed in, its avatars and names replace
                        // the placeholder images and the relation text is filled in. Setting the
                        // text triggers the watcher, which updates the counter and the button.
                        if (arguments?.getSerializable("EXTRA_DATA") != null) {
                            relationList = arguments?.getSerializable("EXTRA_DATA") as RelationList
                            ImageLoader.loadPlaceholder(requireContext(), relationList.from_ai?.head_pic, binding.leftAvatar)
                            ImageLoader.loadPlaceholder(requireContext(), relationList.to_ai?.head_pic, binding.rightAvatar)
                            binding.frontImage.visibility = View.GONE
                            binding.leftAvatar.visibility = View.VISIBLE
                            binding.backImage.visibility = View.GONE
                            binding.rightAvatar.visibility = View.VISIBLE
                            binding.labelFive.text = relationList.from_ai?.name
                            binding.labelFour.text = relationList.to_ai?.name
                            binding.phoneInput.setText(relationList.relation?.relation)
                        }
                        // Picks the from side, and the result arrives in onActivityResult with
                        // request code 3000. The other side's ai_user_id is passed as EXTRA_DATA.
                        labelFive.onClick {
                            Navigator.launchContainerForResult(
                                this@EditAttributeFragment,
                                ChooseAIListFragment::class.java.canonicalName,
                                3000,
                                "EXTRA_TYPE" to 4,
                                "EXTRA_DATA" to relationList.to_ai?.ai_user_id,
                                "EXTRA_ID" to arguments?.getInt("EXTRA_ID")
                            )
                        }
                        // Picks the to side, and the result arrives with request code 3001,
                        // passing the from side's ai_user_id.
                        labelFour.onClick {
                            Navigator.launchContainerForResult(
                                this@EditAttributeFragment,
                                ChooseAIListFragment::class.java.canonicalName,
                                3001,
                                "EXTRA_TYPE" to 4,
                                "EXTRA_DATA" to relationList.from_ai?.ai_user_id,
                                "EXTRA_ID" to arguments?.getInt("EXTRA_ID")
                            )
                        }
                    }
                    // Join-mode picker. EXTRA_DATA values 0, 1 and 2 preselect the matching radio
                    // button, and any other value leaves none checked.
                    8 -> {
                        footerLayout.visibility = View.GONE
                        divider.visibility = View.GONE
                        drawableText.visibility = View.GONE
                        radioGroup.visibility = View.VISIBLE
                        when (arguments?.getInt("EXTRA_DATA", 0)) {
                            0 -> radioOne.isChecked = true
                            1 -> radioTwo.isChecked = true
                            2 -> radioThree.isChecked = true
                        }
                        includedTitle.setSubtitle("加群方式设置")
                        includedTitle.setLabel("确定")
                        // There is always a selection to submit here, so confirm starts enabled.
                        styleConfirmButton(true)
                    }
                    9 -> {
                        includedTitle.setSubtitle("频道名称")
                        nameInput.hint = "未命名"
                        labelOne.visibility = View.VISIBLE
                    }
                    10 -> {
                        divider.visibility = View.GONE
                        includedTitle.setSubtitle("频道设定")
                        nameInput.hint = "编辑频道设定"
                        max = 500
                        labelTwo.visibility = View.VISIBLE
                    }
                    11 -> {
                        includedTitle.setSubtitle("昵称")
                        nameInput.hint = ""
                        labelOne.visibility = View.VISIBLE
                    }
                }
                // Only types with a visible footer get the text-field setup, so types 6, 7 and 8
                // skip it.
                if (footerLayout.visibility == View.VISIBLE) {
                    if (getInt("EXTRA_TYPE") == 2 || getInt("EXTRA_TYPE") == 3) {
                        // Wide characters count twice towards the limit
                        nameInput.filters = arrayOf(InputLengthFilter(max / 2, NoopFilterCallback()))
                        nameInput.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(p0: Editable?) {
                                // Any error message left from a failed save is hidden as soon as
                                // the text changes.
                                labelThree.visibility = View.GONE
                                val charCount = WideCharCounter.instance.countWideChars(nameInput.text.toString())
                                // The shown count is length plus the number of wide characters,
                                // because charCount * 2 - charCount equals charCount. For example,
                                // two ASCII letters and two wide characters have length 4 and
                                // charCount 2, so the counter shows 6/20.
                                labelOne.text = String.format("%d/$max", (binding.nameInput.text?.length ?: 0) + charCount * 2 - charCount)
                                labelTwo.text = String.format("%d/$max", (binding.nameInput.text?.length ?: 0) + charCount * 2 - charCount)
                                styleConfirmButton((nameInput.text?.length ?: 0) > 0)
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        })
                    } else {
                        nameInput.filters = arrayOf(InputFilter.LengthFilter(max))
                        nameInput.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(p0: Editable?) {
                                labelThree.visibility = View.GONE
                                labelOne.text = String.format("%d/$max", binding.nameInput.text?.length)
                                labelTwo.text = String.format("%d/$max", binding.nameInput.text?.length)
                                styleConfirmButton((nameInput.text?.length ?: 0) > 0)
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        })
                    }
                    // The initial value is set after the filters and watcher are attached, so the
                    // watcher runs once for it. The counter and the confirm button then reflect
                    // the existing text.
                    nameInput.setText(getString("EXTRA_DATA"))
                    nameInput.requestFocus()
                    KeyboardUtils.showKeyboard(nameInput)
                }
            }
            // The confirm action is chosen by EXTRA_TYPE in several independent if blocks that are
            // checked in order.
            includedTitle.valueView.onClick {
                if (arguments?.getInt("EXTRA_TYPE") == 7) {
                    // The edited relation text is written into relationList so the request and the
                    // returned result carry it.
                    relationList.relation?.relation = phoneInput.text.toString()
                    // A relation id of 0 takes the create branch below, which posts with group_id
                    // from EXTRA_ID. Any other id value takes this update branch.
                    if (relationList.relation?.id == null || relationList.relation?.id != 0) {
                        OneHttpClient
                            .instance
                            .postRequestB(
                                arrayOf("id" to relationList.relation?.id, "from_ai" to relationList.from_ai?.ai_user_id,
                                    "to_ai" to relationList.to_ai?.ai_user_id, "relation" to relationList.relation?.relation,
                                    "update_fields" to listOf("from_ai", "to_ai", "relation")), onSuccess = { list ->
                                    activity?.run {
                                        setResult(Activity.RESULT_OK, Intent().apply {
                                            putExtra("EXTRA_DATA", relationList)
                                        })
                                    }

                                    finishActivity()
                                }
                            )
                        return@onClick
                    } else {
                        OneHttpClient
                            .instance
                            .postRequestString(
                                arrayOf("group_id" to arguments?.getInt("EXTRA_ID"), "from_ai" to relationList.from_ai?.ai_user_id,
                                    "to_ai" to relationList.to_ai?.ai_user_id, "relation" to relationList.relation?.relation), onSuccess = { id ->
                                    relationList.relation?.id = id.id
                                    activity?.run {
                                        setResult(Activity.RESULT_OK, Intent().apply {
                                            putExtra("EXTRA_DATA", relationList)
                                        })
                                    }

                                    finishActivity()
                                }
                            )
                    }
                }
                if (arguments?.getInt("EXTRA_TYPE") == 8) {
                    // The checked button's tag is parsed as an Int and returned as the result.
                    // This assumes a button is checked and that its tag is numeric text.
                    binding.root.findViewById<RadioButton>(binding.radioGroup.checkedRadioButtonId).tag.toString().toInt().let {
                        activity?.run {
                            setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("EXTRA_DATA", it)
                            })
                        }
                    }
                    finishActivity()
                }
                // Nickname edit. It updates the user's name, and the screen closes only after the
                // app-wide user has been refreshed.
                if (arguments?.getInt("EXTRA_TYPE") == 11) {
                    OneHttpClient
                        .instance
                        .postRequestUser(
                            arrayOf(
                                "name" to nameInput.text.toString(),
                                "update_fields" to listOf("name")
                            ), onSuccess = {
                                App.instance.refreshUser { finishActivity() }
                            }
                        )
                } else if (arguments?.getInt("EXTRA_ID") == 0) {
                    activity?.run {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("EXTRA_DATA", nameInput.text.toString())
                        })
                    }

                    finishActivity()
                } else {
                    // Otherwise the value is saved under a key that depends on the type, for
                    // example type 2 uses "name" and type 4 uses "character_design". The text is
                    // returned to the caller only after the save succeeds.
                    saveFields(
                        arrayOf(
                            when (arguments?.getInt("EXTRA_TYPE")) {
                                0, 2 -> "name"
                                1 -> "introduce"
                                3 -> "identify"
                                4 -> "character_design"
                                5 -> "world_design"
                                else -> ""
                            } to nameInput.text.toString()
                        ),
                        callback = {
                            activity?.run {
                                setResult(Activity.RESULT_OK, Intent().apply {
                                    putExtra("EXTRA_DATA", nameInput.text.toString())
                                })
                            }

                            finishActivity()
                        }
                    )
                }
            }
        }

        // View-only mode hides confirm, the counters and the add-tag button, and disables the
        // input. Type 11 centres its text.
        if (arguments?.getBoolean("GROUP_SETTING_VIEW_MODE", false) == true) {
            binding.run {
                includedTitle.valueView.visibility = View.GONE
                labelOne.visibility = View.GONE
                labelTwo.visibility = View.GONE
                drawableText.visibility = View.GONE
                nameInput.isEnabled = false
                nameInput.gravity = if (arguments?.getInt("EXTRA_TYPE") == 11) Gravity.CENTER
                else Gravity.START
            }
        }
    }

    /**
     * For type 6 the tag edits are already saved one by one, so back returns the current tag list
     * as an OK result and closes the screen. The super implementation is still called afterwards.
     */
    override fun onBackPressed(): Boolean {
        arguments?.apply {
            if (getInt("EXTRA_TYPE") == 6) {
                activity?.run {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putStringArrayListExtra("EXTRA_DATA", tags)
                    })
                }
                finishActivity()
            }
        }
        return super.onBackPressed()
    }

    /**
     * Receives the AI chosen by the picker that the type 7 labels started. Code 3000 fills the
     * from side and code 3001 fills the to side. Results other than OK leave relationList
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            3000 -> {
                // A null extra clears the from side, which keeps confirm disabled.
                relationList.from_ai = data?.getSerializableExtra("EXTRA_DATA") as AIBaby?
                binding.labelFive.text = relationList.from_ai?.name
                binding.frontImage.visibility = View.GONE
                binding.leftAvatar.visibility = View.VISIBLE
                ImageLoader.loadUrl(requireContext(), relationList.from_ai?.head_pic, binding.leftAvatar)

                styleConfirmButton(
                    relationList.from_ai != null
                            && relationList.to_ai != null && (binding.phoneInput.text?.length ?: 0) > 0
                )
            }
            3001 -> {
                styleConfirmButton((binding.nameInput.text?.length ?: 0) > 0)

                relationList.to_ai = data?.getSerializableExtra("EXTRA_DATA") as AIBaby?
                binding.labelFour.text = relationList.to_ai?.name
                binding.backImage.visibility = View.GONE
                binding.rightAvatar.visibility = View.VISIBLE
                ImageLoader.loadUrl(requireContext(), relationList.to_ai?.head_pic, binding.rightAvatar)

                // This re-check is the call that sets the final button state for the relation
                // editor.
                styleConfirmButton(
                    relationList.from_ai != null
                            && relationList.to_ai != null && (binding.phoneInput.text?.length ?: 0) > 0
                )
            }
        }
    }

    /**
     * A length listener that does nothing, given to InputLengthFilter for types 2 and 3. The
     * visible counter comes from the text watcher instead.
     */
    class NoopFilterCallback : LengthListener {

        override fun onLengthChanged(currentChar: Int) {}

        override fun onOverflow(currentChar: Int) {}

    }

    companion object
}
