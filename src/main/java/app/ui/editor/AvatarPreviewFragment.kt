package app.ui.editor

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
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

/**
 * Shows the picture at the file path "EXTRA_DATA" full screen. "更换" ends the page with RESULT_OK
 * and EXTRA_DATA true (the caller then picks a new picture); back ends it without a result.
 */
class AvatarPreviewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        root.setBackgroundColor(Color.BLACK)
        val image = ImageView(requireContext())
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setImageBitmap(BitmapFactory.decodeFile(arguments?.getString("EXTRA_DATA")))
        root.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val replace = TextView(requireContext())
        replace.text = "更换"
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
