package app.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A fragment's state value set by its host before use (a blank key stands for the property's
 * name). Reading it before any value or default is set reads 0 for an Int and false for a Boolean
 * (as a Bundle's getInt/getBoolean do for a missing key); for any other type it fails like an
 * unset lateinit.
 */
class StateProperty<T>(
    private val owner: Any,
    private val key: String,
    private var value: T?,
    private val type: KClass<*>,
) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        value ?: (when (type) { Int::class -> 0; Boolean::class -> false; else -> null } as T?) ?: throw UninitializedPropertyAccessException(
            "${key.ifBlank { property.name }} (${type.simpleName}) of ${owner.javaClass.simpleName} is not set"
        )

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }
}
