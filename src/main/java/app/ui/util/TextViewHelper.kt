/*
 * Extension helpers for TextView, with static forwarders for callers that are not Kotlin. They
 * read the effective length limit from input filters, set HTML-formatted text in a way that works
 * across API levels, color bracketed text, and place a single top drawable. The bracket helpers
 * rewrite the string into markup and then hand it to setHtmlTextCompat.
 */
package app.ui.util

import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.widget.TextView

object TextViewHelper {

    fun TextView.getMaxLength(): Int {
        // When several length filters exist, the last one wins: LengthFilter(20) followed by
        // LengthFilter(10) gives 10. With no filter, the result is 0.
        var maxLength = filters.filterIsInstance<InputFilter.LengthFilter>().map { it.max }.lastOrNull() ?: 0
        if (maxLength == 0) {
            // The reflective read looks for the mMax field; any failure is ignored and leaves the
            // result at 0.
            try {
                this.filters.forEach { inputFilter ->
                    val clazz = inputFilter.javaClass
                    if (clazz.name == "android.text.InputFilter\$LengthFilter") {
                        clazz.declaredFields.forEach { field ->
                            if (field.name == "mMax") {
                                field.isAccessible = true
                                maxLength = field[inputFilter] as Int
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        return maxLength
    }

    fun TextView.setHtmlText(htmlStr: String) {
        // toString drops every span, so only plain text remains and no styling.
        text = Html.fromHtml(htmlStr).toString()
    }

    fun TextView.setHtmlTextCompat(htmlStr: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY)
        } else {
            text = Html.fromHtml(htmlStr)
        }
    }

    fun TextView.setTextWithGrayBrackets(str: String) {
        var html = str
        // ASCII brackets are made full-width before wrapping, so both kinds get colored. For
        // example, "a (b)" becomes "a <font color='#b3b3b3'>（b）</font>".
        html = html.replace("(", "（")
        html = html.replace(")", "）")
        html = html.replace("（", "<font color='#b3b3b3'>（")
        html = html.replace("）", "）</font>")
        // Raw newlines would collapse when parsed as HTML, so they become breaks.
        html = html.replace("\n", "<br/>")

        setHtmlTextCompat(html)
    }

    fun TextView.setTextWithColoredBrackets(str: String, dark: Boolean) {
        var html = str
        html = html.replace("(", "（")
        html = html.replace(")", "）")
        // dark selects the first color; otherwise the second is used.
        html = html.replace("（", "<font color='${if (dark) "#904ABA" else "#ffffff"}'>（")
        html = html.replace("）", "）</font>")
        html = html.replace("\n", "<br/>")

        setHtmlTextCompat(html)
    }

    fun TextView.setTopDrawable(resId: Int) {
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size. This call also clears the left, right and bottom drawables.
        this.setCompoundDrawables(null, androidx.core.content.ContextCompat.getDrawable(context, resId)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }, null, null)
    }

    @JvmName("getMaxLengthOf")
    fun getMaxLength(textView: TextView): Int = textView.getMaxLength()
    @JvmName("setTopDrawableOf")
    fun setTopDrawable(textView: TextView, resId: Int) = textView.setTopDrawable(resId)
    @JvmName("setTextWithColoredBracketsOf")
    fun setTextWithColoredBrackets(textView: TextView, str: String, dark: Boolean) = textView.setTextWithColoredBrackets(str, dark)
    fun showContent(textView: TextView, content: String) = textView.setTextWithGrayBrackets(content)
}
