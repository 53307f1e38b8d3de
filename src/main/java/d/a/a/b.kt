package d.a.a

/**
 * An array queue: [a] holds the elements (its length is a power of two), [b] is the head and [c]
 * the tail.
 */
class b<T> {
    @JvmField
    var a: Array<Any?> = arrayOfNulls(16)
    @JvmField
    var b = 0
    @JvmField
    var c = 0
}
