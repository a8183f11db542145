package app.collect

import java.util.Arrays

object CollectionArrays {
    @JvmField
    val EMPTY: Array<Any?> = arrayOfNulls<Any>(0)

    /** Returns an array containing all of the elements in the specified collection.  */
    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // An empty collection gets the shared EMPTY array, so callers must not write into the
        // result.
        if (size == 0) {
            return EMPTY
        }
        val iterator = collection.iterator()
        // The size can be non-zero while the iterator yields nothing; that case also returns
        // EMPTY.
        if (!iterator.hasNext()) {
            return EMPTY
        }
        // The collection's size() is only a starting hint; the array follows what the iterator yields.
        var array = arrayOfNulls<Any>(size)
        var i = 0

        while (true) {
            array[i++] = iterator.next()
            if (i >= array.size) {
                // We ran out of space in the array, so expand it.
                if (!iterator.hasNext()) {
                    // Done iterating.
                    return array
                }

                // Grow by about 50% and by at least one element, capped just below Int.MAX_VALUE.
                var newSize = (i * 3 + 1) ushr 1
                // Growth example: i = 10 gives (31 ushr 1) = 15. The result drops to i or below
                // only once i * 3 + 1 passes 2^32, and then the size jumps to the cap.
                if (newSize <= i) {
                    newSize = Int.MAX_VALUE - 2
                    // Already at the cap, so there is no larger size to grow to.
                    if (i >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                }
                array = Arrays.copyOf(array, newSize)
            } else if (!iterator.hasNext()) {
                // We've reached the end of the collection. Trim off the unused tail and return.
                return Arrays.copyOf(array, i)
            }
        }
    }

    /**
     * Like toArray, but fills `into` when it can hold every element; the result keeps into's
     * component type.
     */
    @JvmStatic
    fun toArrayInto(collection: Collection<*>, into: Array<Any?>): Array<Any?> {
        val size = collection.size
        var array = into
        // Empty input: put a null at index 0 if there is room, and return `into` itself.
        if (size == 0) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
        var i = 0

        // Reuse `into` when it is large enough, otherwise allocate an array of the same component type.
        var answer = if (size <= array.size) {
            array
        } else (java.lang.reflect.Array.newInstance(
            array.javaClass.componentType, size
        ) as Array<Any?>)


        while (true) {
            // An element that is not assignable to the component type throws ArrayStoreException.
            answer[i++] = iterator.next()
            if (i >= answer.size) {
                // We ran out of space in the array, so expand it.
                if (!iterator.hasNext()) {
                    // Done iterating.
                    return answer
                }

                // Grow by about 50% and by at least one element, capped just below Int.MAX_VALUE.
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    newSize = Int.MAX_VALUE - 2
                    if (i >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                }
                answer = Arrays.copyOf(answer, newSize)
            } else if (!iterator.hasNext()) {
                // We've reached the end of the collection.
                if (answer === array) {
                    // Mark the end of the elements with a null, as Collection.toArray(T[]) does.
                    answer[i] = null
                    // The caller's array comes back; slots after the null keep their old contents.
                    return array
                } else {
                    // Trim the allocated array to the number of elements read.
                    return Arrays.copyOf(answer, i)
                }
            }
        }
    }
}
