/*
 * Static view helpers, callable from Java through JvmStatic, for long-press copying, image
 * tinting, dp-based margins and text size.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.common.AppHelper
import app.ui.util.DimenUtil

object ViewHelper {

  @JvmStatic
  fun setLongClickCopy(tv: TextView, enable: Boolean) {
    // Passing false leaves any existing long-click listener untouched.
    if (enable) {
      tv.setOnLongClickListener {
        AppHelper.copyToClipboard(tv.text.toString())
        true
      }
    }
  }

  @JvmStatic
  fun setTintColor(iv: ImageView, color: String) {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
    iv.setColorFilter(Color.parseColor(color))
  }

  @JvmStatic
  fun setLeftMargin(view: View, margin: Int) {
    // The cast fails when the view's layout params are not MarginLayoutParams.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = DimenUtil.dpToPx(margin)
    view.layoutParams = params
  }

  @JvmStatic
  fun setTextSizeSp(view: TextView, size: Int) {
    // The TextView textSize setter takes the value in sp.
    view.textSize = size.toFloat()
  }

  @JvmStatic
  fun setTopMargin(view: View, margin: Int) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = DimenUtil.dpToPx(margin)
    view.layoutParams = params
  }
}
