/*
 * Shows a full-screen, undecorated dialog built from a data-bound layout and switches it between a
 * playing and a stopped look. show must run first, because it creates the binding and dialog that
 * every other method reaches through null-safe calls. Before show, setMessage does nothing, and
 * the animation methods act only while the dialog is showing. startAnimation and stopAnimation
 * swap two colours between the dot and panel backgrounds, change the status icon, and start or
 * stop the GIF.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.GifCardBaseBinding
import app.ui.util.DimenUtil
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.R.style as i_2
import pl.droidsonroids.gif.GifDrawable

class LoadingDialog(val context: Context) {
    var dialog: Dialog? = null
    var container: FrameLayout? = null
    var binding: GifCardBaseBinding? = null
    val inflater: LayoutInflater = LayoutInflater.from(context)

    fun show() {
        // The result of this first inflation is discarded
        inflater.inflate(R.layout.P, null)
        binding = DataBindingUtil.inflate(inflater, R.layout.P, null, false)
        // Any dialog from an earlier show is dismissed before it is replaced, so repeated calls
        // leave one dialog on screen.
        dialog?.dismiss()
        dialog = Dialog(context, i_2.c)
        dialog?.window?.also {
            it.setContentView(binding?.root)
            // Zero padding, no background and MATCH_PARENT attributes let the layout fill the
            // whole window.
            it.decorView.setPadding(0, 0, 0, 0)
            it.setBackgroundDrawable(null)
            it.attributes = it.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        container = dialog?.findViewById(R.id.R)
        dialog?.show()
    }

    fun dismiss() {
        if (dialog != null) {
            dialog?.dismiss()
            // Clearing the reference makes the next show build a fresh dialog.
            dialog = null
        }
    }

    fun setMessage(text: String) {
        binding?.messageText?.text = text
    }

    fun startAnimation() {
        if (dialog?.isShowing == true) {
            binding?.playingView?.visibility = View.INVISIBLE
            binding?.stoppedView?.visibility = View.INVISIBLE
            binding?.dotView?.background = DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Oval)
                .setSolidColor(0xFF262626.toInt())
                .build()
            binding?.panelView?.background = DrawableCreator.Builder()
                .setCornersRadius(DimenUtil.dpToPx(10f))
                .setSolidColor(0xFF904ABA.toInt())
                .build()
            // The GIF view's drawable must be a GifDrawable, since the cast that follows is
            // unconditional.
            binding?.statusIcon?.setImageResource(R.drawable.b)
            (binding?.gifView?.drawable as GifDrawable).start()
        }
    }

    fun stopAnimation() {
        if (dialog?.isShowing == true) {
            binding?.playingView?.visibility = View.INVISIBLE
            binding?.stoppedView?.visibility = View.VISIBLE
            binding?.dotView?.background = DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Oval)
                .setSolidColor(0xFF904ABA.toInt())
                .build()
            binding?.panelView?.background = DrawableCreator.Builder()
                .setCornersRadius(DimenUtil.dpToPx(10f))
                .setSolidColor(0xFF262626.toInt())
                .build()
            binding?.statusIcon?.setImageResource(R.drawable.a)
            (binding?.gifView?.drawable as GifDrawable).stop()
        }
    }

    fun resumeAnimation() {
        // startAnimation hides both views first, so the visibility lines must come after it;
        // unlike startAnimation, they apply even when the dialog is not showing.
        startAnimation()
        binding?.playingView?.visibility = View.VISIBLE
        binding?.stoppedView?.visibility = View.INVISIBLE
    }
}
