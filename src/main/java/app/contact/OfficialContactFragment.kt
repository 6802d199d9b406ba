/*
 * Fills two labels with the official email and QQ values from the app config, each after its
 * resource prefix and a full-width colon, once the system bars have been set to a dark foreground.
 */
package app.contact

import android.widget.TextView
import app.databinding.TitleTextBindingBase
import app.ui.BaseFragment
import app.ui.util.StringResources as ResourceStrings
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R

class OfficialContactFragment : BaseFragment<TitleTextBindingBase>(R.layout.Z) {
    override fun loadData() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()
        val labelOne: TextView = binding.labelOne
        val string = ResourceStrings.getString(this, R.string.f2)
        // A null config value leaves the label with nothing after it.
        labelOne.text = ((string + "：") + App.getInstance().config?.official_email.orEmpty())
        val labelTwo: TextView = binding.labelTwo
        val string2 = ResourceStrings.getString(this, R.string.P1)
        // This follows the same pattern as the email label, so a missing QQ value leaves only the
        // prefix and colon.
        labelTwo.text = ((string2 + "：") + App.getInstance().config?.official_qq.orEmpty())
    }
}
