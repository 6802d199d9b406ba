// Stand-in for com.welledor.librarytagsedittext.TagsEditText (the maker's own library, not served).
// The code uses it only as an edit text (hint, max length, min lines, visibility, tag), which it is.
package com.welledor.librarytagsedittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class TagsEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs)
