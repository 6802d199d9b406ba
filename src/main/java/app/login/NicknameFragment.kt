/*
 * Runs a two-step profile setup: a gender pick is saved as soon as it is made, and on success the
 * gender panel is swapped for the nickname panel, where the typed or suggested nickname is saved
 * before moving on to WelcomeFragment. Suggested nicknames come from a local queue that is
 * refilled from the server only when it is empty. Back from the nickname panel returns to the
 * gender panel instead of leaving.
 */
package app.login

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import app.common.InputLengthFilter
import app.common.LengthListener
import app.databinding.RadioGroupBinding
import app.ui.BaseFragment
import app.ui.util.ClickGuard
import app.ui.util.Navigator
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.User
import com.welledor.onehttp.OneHttpClient

class NicknameFragment : BaseFragment<RadioGroupBinding>(R.layout.s0) {
    /**
     * Queue of server-suggested nicknames; fillNextNickname takes from the front, and each fetched
     * batch replaces it wholesale.
     */
    private var nicknames: MutableList<String> = mutableListOf()

    private var gender: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        val window = activity?.window
        // 软键盘弹出时平移窗口内容
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
    }

    private fun onGenderChanged(group: RadioGroup, checkedId: Int) {
        // clearCheck in onBackPressed fires this listener with NO_ID, and returning here keeps
        // that reset from being saved as a new gender.
        if (checkedId == View.NO_ID) return
        val radioButton = binding.radioGroup.findViewById<RadioButton>(checkedId)
        // Each radio button's tag must hold an integer string, e.g. "1", or toInt throws.
        gender = radioButton.tag.toString().toInt()

        OneHttpClient.instance.updateUser(
            arrayOf(
                "gender" to gender,
                "update_fields" to listOf("gender")
            ), {
            onGenderSaved(it)
        })

    }

    private fun onGenderSaved(user: User) {
        // The panel switch waits 200 ms after the save succeeds.
        binding.radioGroup.postDelayed(
            {
                showSuccessView()
            }, 200
        )
    }

    private fun showSuccessView() {
        binding.linearLayout.visibility = View.GONE
        binding.linearLayout2.visibility = View.VISIBLE
    }

    /**
     * Puts the next queued nickname in the field with the cursor at its end, then drops it from
     * the queue, e.g. ["a","b"] shows "a" and leaves ["b"]. With an empty queue it only starts a
     * fetch, and onNicknamesLoaded re-runs it through a click.
     */
    private fun fillNextNickname() {
        // 昵称列表用完时先拉取一批随机昵称
        if (nicknames.isEmpty()) {
            OneHttpClient.instance.getRandomNicknames(arrayOf(), {
                onNicknamesLoaded(it)
            })
            return
        }
        binding.editText.setText(nicknames[0])
        binding.editText.setSelection(nicknames[0].length)
        nicknames.removeAt(0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onNicknamesLoaded(result: Map<String, *>) {
        // A missing key yields an empty list, and the isNotEmpty check keeps an empty batch from
        // clicking again and refetching in a loop.
        nicknames = (result["nicknames"] as List<String>?)?.toMutableList() ?: mutableListOf()

        if (nicknames.isNotEmpty()) binding.blTextView2.performClick()
    }

    private fun onNextStep() {
        OneHttpClient.instance.updateUser(
            arrayOf(
                "name" to binding.editText.text.toString(),
                "update_fields" to listOf("name")
            ), {
            onNameSaved(it)
        })
    }

    private fun onNameSaved(user: User) {
        finishActivity()
        Navigator.launchContainerFromFragment(this, WelcomeFragment::class.java.canonicalName, Bundle())
    }

    override fun loadData() {
        ImmersionBar.with(this, false).statusBarDarkFont(
            true,
            0.2f
        ).navigationBarDarkIcon(true).init()

        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            this.onGenderChanged(group, checkedId)
        }

        binding.editText.filters =
            arrayOf<InputFilter>(InputLengthFilter(10, NicknameInputListener()))

        with(ClickGuard) {
            binding.blTextView2.bindClick {
                fillNextNickname()
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.textView.visibility = View.INVISIBLE
                // Elvis binds tighter than >, so this reads (length ?: 0) > 0: the next-step
                // button is enabled only while the text is non-empty.
                binding.blTextView.setEnabled(binding.editText.text?.length ?: 0 > 0)
            }
        })

        with(ClickGuard) {
            binding.blTextView.bindClick {
                onNextStep()
            }
        }
    }

    /**
     * Always consumes back. If the gender panel is hidden, it is restored and the choice cleared
     * so a new pick saves again; otherwise the activity closes.
     */
    override fun onBackPressed(): Boolean {
        if (binding.linearLayout.visibility == View.GONE) {
            binding.linearLayout.visibility = View.VISIBLE
            binding.linearLayout2.visibility = View.GONE
            binding.radioGroup.clearCheck()
            return true
        }

        finishActivity()
        return true
    }

    internal class NicknameInputListener : LengthListener {
        override fun onLengthChanged(length: Int) {
        }

        override fun onOverflow(length: Int) {
        }
    }
}
