/*
 * Shows the AI mode name and the model registration from the app config as two labelled lines in
 * one text view, after setting dark status bar text and dark navigation icons.
 */
package app.contact

import android.widget.TextView
import app.databinding.FooterBinding
import app.ui.BaseFragment
import app.ui.util.StringResources as ResourceStrings
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R

class AiModeFragment : BaseFragment<FooterBinding>(R.layout.f0) {
    override fun loadData() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()
        val leftText: TextView = binding.leftText
        val string = ResourceStrings.getString(this, R.string.g2)
        val aiModeName = App.getInstance().config?.ai_mode_name
        val string2 = ResourceStrings.getString(this, R.string.h2)
        val aiModelRegistration = App.getInstance().config?.ai_model_registration
        // Each resource label sits directly before its value, with one newline between the two
        // pairs.
        leftText.text = string + aiModeName + "\n" + string2 + aiModelRegistration
    }
}
