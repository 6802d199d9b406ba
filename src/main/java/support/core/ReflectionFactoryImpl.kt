/*
 * A fallback reflection factory that works without full reflection support. It returns each
 * reference object unchanged, wraps classes and packages in lightweight reference types, and
 * renders lambda signatures as text.
 */
package support.core

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PackageReference
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClassifier
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KClass

open class ReflectionFactoryImpl {
    open fun function(reference: FunctionReference): KFunction<*> {
        return reference
    }

    open fun kClass(c: Class<*>): KClass<*> {
        return ClassReference(c)
    }

    open fun declarationContainer(c: Class<*>, name: String): KDeclarationContainer {
        return PackageReference(c, name)
    }

    open fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> {
        return reference
    }

    open fun property0(reference: PropertyReference0): KProperty0<*> {
        return reference
    }

    open fun property1(reference: PropertyReference1): KProperty1<*, *> {
        return reference
    }

    open fun renderLambdaToString(function: FunctionBase<*>): String {
        // Needs the function class to implement at least one interface, since index 0 is read
        // directly.
        val name = function.javaClass.genericInterfaces[0].toString()
        // The first 21 characters are the length of the removed prefix, so
        // "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
        // "Function1<java.lang.String, kotlin.Unit>".
        return if (name.startsWith("kotlin.jvm.functions.")) name.substring(21) else name
    }

    open fun renderLambda(lambda: Lambda<*>): String {
        return renderLambdaToString(lambda)
    }

    open fun createType(classifier: KClassifier, arguments: List<KTypeProjection>,
            nullable: Boolean): KType {
        return TypeReference(classifier, arguments, nullable)
    }
}
