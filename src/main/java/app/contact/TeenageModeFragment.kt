/*
 * Shows whether teenage mode is on and offers a button that opens the password page to switch it.
 * Each resume fetches the user detail from the server, so the state is fetched again whenever the
 * fragment comes back into view. The reply drives both the status text and the mode the button
 * passes on. The system bars are styled once, in loadData.
 */
package app.contact

import android.widget.TextView
import app.databinding.IncludedItemBaseBinding
import app.ui.BaseFragment
import app.ui.util.ClickGuard
import app.ui.util.Navigator
import app.ui.util.StringResources as ResourceStrings
import app.util.BundleUtils
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.view.BLTextView
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.User
import com.welledor.onehttp.OneHttpClient

class TeenageModeFragment : BaseFragment<IncludedItemBaseBinding>(R.layout.O0) {
    /**
     * Picks the status text, its color and the button label from is_open_teenage_mode, where a
     * null value counts as off.
     */
    private fun bindTeenageState(body: User) {
        if (body.is_open_teenage_mode == true) {
            val textTwo: TextView = binding.textTwo
            textTwo.text = ResourceStrings.getString(this, R.string.g3)
            binding.textTwo.setTextColor(0xFF4CD48E.toInt())
            val tvOk: TextView = binding.tvOk
            tvOk.text = ResourceStrings.getString(this, R.string.X2)
        } else {
            val textTwo: TextView = binding.textTwo
            textTwo.text = ResourceStrings.getString(this, R.string.f3)
            binding.textTwo.setTextColor(0xFF151515.toInt())
            val tvOk: TextView = binding.tvOk
            tvOk.text = ResourceStrings.getString(this, R.string.Y2)
        }
        val tvOk2: BLTextView = binding.tvOk
        with(ClickGuard) {
            // The click handler uses the body from this reply, so the password page opens in the
            // mode that matches the state just shown.
            tvOk2.avoidFastClick {
                openPasswordPage(body)
            }
        }
    }

    private fun openPasswordPage(body: User) {
        // EXTRA_TYPE is true when the mode is on, which makes the password page take one code to
        // turn it off. False makes it take the code twice to turn the mode on.
        Navigator.launchContainerFromFragment(
            this,
            TeenagePasswordFragment::class.java.canonicalName,
            BundleUtils.toBundle("EXTRA_TYPE" to (body.is_open_teenage_mode == true)),
        )
    }

    fun loadData2() {
        val textOne: TextView = binding.textOne
        textOne.text = App.getInstance().config?.teenage_mode_tip
        OneHttpClient.getInstance().postForUserDetail(arrayOf<Pair<String, Any?>>(), {
            bindTeenageState(it)
        })
    }

    override fun onResume() {
        super.onResume()
        loadData2()
    }

    override fun loadData() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()
    }
}
