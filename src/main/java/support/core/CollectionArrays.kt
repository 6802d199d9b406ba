/*
 * Copies a collection into an array and tolerates a size that changes during iteration. It grows
 * or trims the result to match what the iterator actually yields.
 */
package support.core

import java.util.Arrays

object CollectionArrays {
    /**
     * One shared instance is returned for every empty result.
     */
    val EMPTY_ARRAY: Array<Any> = arrayOf()

    fun toArray(collection: Collection<*>): Array<Any> {
        val size = collection.size
        if (size == 0) {
            return EMPTY_ARRAY
        }

        val iterator = collection.iterator()
        if (!iterator.hasNext()) { // size and iterator disagree
            return EMPTY_ARRAY
        }

        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i] = iterator.next()
            if (++i >= result.size) {
                if (!iterator.hasNext())
                    return result as Array<Any>
                // Infix ushr binds looser than +, so this is ((i*3)+1) ushr 1; for i = 10 it gives
                // 15.
                var newSize = (i * 3) + 1 ushr 1 // grow 50%
                // If i*3 overflows, the result is capped at Int.MAX_VALUE - 2, and an
                // OutOfMemoryError is thrown once i has reached that cap.
                if (newSize <= i) { // guard against overflow
                    newSize = Int.MAX_VALUE - 2
                    if (i >= newSize)
                        throw OutOfMemoryError()
                }
                result = Arrays.copyOf(result, newSize)
            } else if (!iterator.hasNext()) {
                // Fewer elements than the reported size: the result is trimmed to the count
                // actually read.
                return Arrays.copyOf(result, i) as Array<Any>
            }
        }
    }

    /**
     * Follows the toArray(T[]) contract: the caller's array is reused when it is large enough.
     * Otherwise a new array of the same component type is allocated.
     */
    fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }

        val iterator = collection.iterator()
        if (!iterator.hasNext()) { // size and iterator disagree
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }

        var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
            array.javaClass.componentType, size) as Array<Any?>
        var i = 0
        while (true) {
            result[i] = iterator.next()
            if (++i >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                var newSize = (i * 3) + 1 ushr 1 // grow 50%
                if (newSize <= i) { // guard against overflow
                    newSize = Int.MAX_VALUE - 2
                    if (i >= newSize) {
                        throw OutOfMemoryError()
                    }
                }
                result = Arrays.copyOf(result, newSize)
            } else if (!iterator.hasNext()) {
                if (result === array) {
                    // The slot after the last element is set to null, so readers can find the end
                    // in a larger reused array.
                    array[i] = null // null-terminate
                    return array
                }
                return Arrays.copyOf(result, i)
            }
        }
    }
}
