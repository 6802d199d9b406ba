/*
 * A single access point that forwards every reflection request to a factory chosen once, when the
 * object is initialised. It first tries to load a named factory class and falls back to the base
 * ReflectionFactoryImpl.
 */
package support.core

import java.util.Collections
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

object ReflectionProvider {
    val factory: ReflectionFactoryImpl

    init {
        var created: ReflectionFactoryImpl? = null
        try {
            // The loaded class is used only if it is a subclass of this package's
            // ReflectionFactoryImpl; otherwise the cast fails and the fallback is used. Only the
            // four exceptions below are caught.
            created = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactoryImpl
        } catch (e: ClassCastException) {
        } catch (e: ClassNotFoundException) {
        } catch (e: InstantiationException) {
        } catch (e: IllegalAccessException) {
        }
        factory = created ?: ReflectionFactoryImpl()
    }

    fun function(reference: FunctionReference): KFunction<*> {
        return factory.function(reference)
    }

    fun kClass(c: Class<*>): KClass<*> {
        return factory.kClass(c)
    }

    fun declarationContainer(c: Class<*>): KDeclarationContainer {
        // An empty name is passed when none is given.
        return factory.declarationContainer(c, "")
    }

    fun declarationContainerNamed(c: Class<*>, name: String): KDeclarationContainer {
        return factory.declarationContainer(c, name)
    }

    fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> {
        return factory.mutableProperty1(reference)
    }

    fun nullableTypeOf(c: Class<*>): KType {
        // Builds a type without arguments, marked as nullable; typeOf below builds the same type
        // without nullability.
        return factory.createType(kClass(c), Collections.emptyList(), true)
    }

    fun property0(reference: PropertyReference0): KProperty0<*> {
        return factory.property0(reference)
    }

    fun property1(reference: PropertyReference1): KProperty1<*, *> {
        return factory.property1(reference)
    }

    fun renderLambdaToString(function: FunctionBase<*>): String {
        return factory.renderLambdaToString(function)
    }

    fun renderLambda(lambda: Lambda<*>): String {
        return factory.renderLambda(lambda)
    }

    fun typeOf(c: Class<*>): KType {
        return factory.createType(kClass(c), Collections.emptyList(), false)
    }

    fun parameterizedTypeOf(c: Class<*>, projection: KTypeProjection): KType {
        // Wraps the single projection as the type's only argument.
        return factory.createType(kClass(c), listOf(projection), false)
    }

    /**
     * A shared empty array that callers can use instead of allocating a new one.
     */
    val EMPTY_KCLASSES = arrayOf<KClass<*>>()
}
