/*
 * Keeps the input row's counter in step with its text: after each change it reads the EditText's
 * current length and shows it as count/1000, so 42 characters shows 42/1000.
 */
package com.welledor.huanhuan.ui.chat

import android.text.Editable
import android.text.TextWatcher
import app.databinding.InputRowBaseBinding

/**
 * TextWatcher接口的实现。用于监控EditText中输入文本字符数。
 *
 * 文本变化后，以"当前字数/1000"的格式更新计数TextView中的内容。
 */
class CharacterCountWatcher(private val binding: InputRowBaseBinding) : TextWatcher {

    // afterTextChanged方法在EditText文本变化后调用。
    // 用于获取当前文本字数并更新TextView中的内容。
    override fun afterTextChanged(s: Editable?) {

        val count = binding.editText.text?.length

        // The 1000 is display only; nothing here limits the input length.
        val text = String.format("%d/1000", count)
        binding.counterView.text = text
    }

    // 余下的两个方法为空实现，这里不需要处理。
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
