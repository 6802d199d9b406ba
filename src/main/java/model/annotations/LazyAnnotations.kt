package model.annotations

import ha.l_2
import u9.c_2
import u9.e_2

open class LazyAnnotations(storageManager: l_2, compute: () -> List<c_2>) : e_2 {
    /**
     * The list comes from the delegate storageManager.d builds from compute, and both members
     * below read it.
     */
    val annotations: List<c_2> by storageManager.d(compute)

    override fun isEmpty() = annotations.isEmpty()

    override fun iterator() = annotations.iterator()
}
