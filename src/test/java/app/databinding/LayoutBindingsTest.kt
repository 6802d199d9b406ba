package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.welledor.huanhuan.R
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every data-bound layout inflates, through the app's mapper, to the binding its callers cast it to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutBindingsTest {
    /** Layout -> the binding class the code casts it to. */
    private val layouts = linkedMapOf(
        R.layout.dialog_unfollow to ItemInfoBinding2::class.java,
        R.layout.e2 to ListPageBaseBinding::class.java,
        R.layout.item_title_layout to ItemInfoBinding2::class.java,
        R.layout.L0 to TopBarBaseBinding::class.java,
        R.layout.L1 to ItemInfoBinding2::class.java,
        R.layout.M0 to RecyclerBinding::class.java,
        R.layout.pager_base to PagerBaseBinding::class.java,
        R.layout.Q to TwoTextBaseBinding::class.java,
        R.layout.single_text to SingleTextBinding::class.java,
        R.layout.W1 to SingleTextBinding::class.java,
        R.layout.W to HeaderBarBinding::class.java,
        R.layout.y0 to TabPagerBinding::class.java,
        R.layout.y to DividerTextBinding::class.java,
        R.layout.z1 to TwoTextBindingBase::class.java,
    )

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun everyLayoutGivesItsBindingWithAllViews() {
        for ((layout, type) in layouts) {
            val name = inflater.context.resources.getResourceEntryName(layout)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            assertTrue("$name gives ${binding.javaClass.name}", type.isInstance(binding))
            var c: Class<*> = binding.javaClass
            while (c != ViewDataBinding::class.java) {
                for (f in c.declaredFields) {
                    val isView = View::class.java.isAssignableFrom(f.type) || ViewDataBinding::class.java.isAssignableFrom(f.type)
                    if (!isView || !Modifier.isPublic(f.modifiers) || !Modifier.isFinal(f.modifiers)) continue
                    val v = f.get(binding)
                    assertNotNull("$name: ${f.name}", v)
                    assertTrue("$name: ${f.name} is ${v.javaClass.name}", f.type.isInstance(v))
                }
                c = c.superclass
            }
        }
    }

    @Test
    fun titleLayoutShowsItsBoundTexts() {
        val binding = DataBindingUtil.inflate<ItemInfoBinding2>(inflater, R.layout.L1, null, false)
        binding.setLabel("Settings")
        binding.setSubtitle("v1.0")
        binding.executePendingBindings()
        assertEquals("Settings", binding.titleView.text.toString())
        assertEquals("v1.0", binding.valueView.text.toString())
    }
}
