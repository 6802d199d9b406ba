// Stand-in for com.welledor.huanhuan.view.CropImageView, a view of the app that the decompiled source lacks.
// The bindings only hold it as an image view that pictures are loaded into: it shows its picture
// scaled to fill its bounds, cropping what overflows.
package com.welledor.huanhuan.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.CENTER_CROP
    }
}
