/*
 * An Annotations implementation whose descriptor list is built on first use through the storage
 * manager's lazy value. Later reads return the cached list, and lookups by FqName go through the
 * interface's default implementations over that list.
 */
package model.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor as c_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as e_2
import kotlin.reflect.jvm.internal.impl.storage.StorageManager as l_2
import kotlin.reflect.jvm.internal.impl.name.FqName

open class LazyAnnotations(storageManager: l_2, compute: () -> List<c_2>) : e_2 {
    private val lazyValue = storageManager.createLazyValue(compute)
    /**
     * Each read goes through the lazy value, so compute runs only on the first access.
     */
    val annotations: List<c_2> get() = lazyValue.invoke()

    override fun isEmpty() = annotations.isEmpty()

    override fun iterator() = annotations.iterator() as MutableIterator<c_2>

    override fun findAnnotation(fqName: FqName) = e_2.DefaultImpls.findAnnotation(this, fqName)

    override fun hasAnnotation(fqName: FqName) = e_2.DefaultImpls.hasAnnotation(this, fqName)
}
