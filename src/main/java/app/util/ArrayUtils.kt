package app.util

object ArrayUtils {
    /**
     * Creates a null-filled array of length [newLength] whose component type
     * matches that of [reference].
     */
    @Suppress("UNCHECKED_CAST")
    fun copyOfNulls(reference: Array<Any>, newLength: Int): Array<Any?> {
        // Only the runtime component type of reference is used; its elements are not copied and
        // every slot starts null.
        val copy = java.lang.reflect.Array.newInstance(
            reference.javaClass.componentType, newLength) as Array<Any?>
        return copy
    }


    /**
     * Throws [IndexOutOfBoundsException] if [toIndex] is greater than [size].
     */
    fun checkToIndex(toIndex: Int, size: Int) {
        // toIndex equal to size is allowed, as an exclusive end bound.
        if (toIndex > size) throw IndexOutOfBoundsException(
            "toIndex ($toIndex) is greater than size ($size).")
    }
}
