package d.a.a

/**
 * An array queue: [elements] has a length that is a power of two, [head] is the index of the first
 * element and [tail] the index after the last.
 */
class ArrayQueue<T> {
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(16)
    @JvmField
    var head = 0
    @JvmField
    var tail = 0
}
