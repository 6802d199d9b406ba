package app.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.InputBarBinding2 as InputBarBinding

class DialogInputWatcher(
    private val binding: InputBarBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        binding.hintText.visibility = View.GONE
        val currentText = binding.etCode.text.toString().trim { it <= ' ' }
        val enableSend = currentText.isNotEmpty()
        binding.sendButton.isEnabled = enableSend
        binding.sendButton.alpha = if (enableSend) 1.0f else 0.5f

    }
}
