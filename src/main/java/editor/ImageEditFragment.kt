package editor

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.common.ImageLoader

/**
 * Shows the picture "EXTRA_DATA" (a file path or a URL) full screen. The button (text
 * "EXTRA_DATA_2", "更换" by default) ends the page with RESULT_OK and EXTRA_DATA true, so the caller
 * picks a new picture; back ends it without a result.
 */
class ImageEditFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        root.setBackgroundColor(Color.BLACK)
        val image = ImageView(requireContext())
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        root.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        ImageLoader.loadUrl(requireActivity(), arguments?.getString("EXTRA_DATA"), image)
        val replace = TextView(requireContext())
        replace.text = arguments?.getString("EXTRA_DATA_2") ?: "更换"
        replace.setTextColor(Color.WHITE)
        replace.textSize = 16f
        replace.setPadding(48, 24, 48, 24)
        replace.setOnClickListener {
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_DATA", true))
            requireActivity().finish()
        }
        root.addView(replace, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply { bottomMargin = 96 })
        return root
    }
}
