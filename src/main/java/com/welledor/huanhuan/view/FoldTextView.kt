package com.welledor.huanhuan.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Memory text in the AI info list: shows originalText folded to maxLines with an ellipsis and
 * unfolds or folds it again on tap. The suffix colours tint the text while unfolded/folded;
 * lineMaxWidth caps the view width in px (0 = no cap).
 */
class FoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    var lineMaxWidth: Int = 0
        set(value) { field = value; if (value > 0) maxWidth = value }
    var openSuffixColor: Int = 0
    var closeSuffixColor: Int = 0
    private var folded = true
    private var foldLines = Int.MAX_VALUE

    var originalText: String? = null
        set(value) { field = value; text = value; folded = true; applyFold() }

    init {
        ellipsize = TextUtils.TruncateAt.END
        // a max line count from the layout was set during super construction, before foldLines' initializer ran
        if (maxLines > 0) foldLines = maxLines
        setOnClickListener { folded = !folded; applyFold() }
    }

    override fun setMaxLines(maxLines: Int) {
        if (maxLines != Int.MAX_VALUE) foldLines = maxLines
        super.setMaxLines(maxLines)
    }

    private fun applyFold() {
        super.setMaxLines(if (folded) foldLines else Int.MAX_VALUE)
        val color = if (folded) closeSuffixColor else openSuffixColor
        if (color != 0) setLinkTextColor(color)
    }
}
