package app.argument

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType

/**
 * A property kept in the fragment's arguments, under [key] or, when it is empty, under the property's
 * name; [default] while the arguments hold none. [type] is the property's declared type.
 */
class FragmentArgument<T>(
    private val fragment: Fragment,
    private val key: String,
    private val default: T,
    private val type: KType
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val name = key.ifEmpty { property.name }
        val arguments = fragment.arguments
        return if (arguments != null && arguments.containsKey(name)) arguments.get(name) as T else default
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
        arguments.putAll(bundleOf(key.ifEmpty { property.name } to value))
    }
}
