package com.welledor.huanhuan.ui.find

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.DialogEditMsgBinding

/**
 * Shows the edit dialog's clear button only while the field holds text.
 */
class EditTextWatcher(private val dialogBinding: DialogEditMsgBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        dialogBinding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
