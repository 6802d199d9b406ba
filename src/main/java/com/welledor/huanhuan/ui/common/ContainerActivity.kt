package com.welledor.huanhuan.ui.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.BaseFragment

/**
 * The one host of every full-screen fragment that Navigator launches: the extra "fragment" names the
 * fragment's class, "bundle" holds its arguments. A fragment sets a result with activity.setResult and
 * finishes; a back press is offered to the fragment first (BaseFragment.onBackPressed).
 */
class ContainerActivity : AppCompatActivity() {

    private val fragment: Fragment?
        get() = supportFragmentManager.findFragmentById(android.R.id.content)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val name = intent.getStringExtra("fragment")
        if (name == null) {
            finish()
            return
        }
        val page = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        page.arguments = intent.getBundleExtra("bundle")
        supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if ((fragment as? BaseFragment<*>)?.onBackPressed() == true) return
        super.onBackPressed()
    }
}
