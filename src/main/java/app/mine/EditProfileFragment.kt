package app.mine

import android.view.View
import app.databinding.RadioGroupBinding
import app.ui.BaseFragment
import app.ui.util.ClickGuard
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.onehttp.OneHttpClient

/**
 * 编辑资料, opened from the own profile with no arguments: the signed-in user's nickname, on the
 * nickname step's layout (linearLayout2, editText, blTextView). Saving sends only "name" through
 * update_fields and closes the screen; the profile reloads the user when it resumes.
 */
class EditProfileFragment : BaseFragment<RadioGroupBinding>(R.layout.s0) {

    override fun loadData() {
        binding.linearLayout.visibility = View.GONE
        binding.linearLayout2.visibility = View.VISIBLE
        binding.titleLayout.setSubtitle("编辑资料")
        binding.editText.setText(App.instance().user.name)
        ClickGuard.setClickListener(binding.blTextView) {
            val name = binding.editText.text.toString()
            // A blank name is not sent, as in the profile's nickname dialog.
            if (name.isBlank()) return@setClickListener
            OneHttpClient.instance.updateUserInfo(
                arrayOf("name" to name, "update_fields" to listOf("name")),
                onSuccess = { finishActivity() })
        }
    }
}
