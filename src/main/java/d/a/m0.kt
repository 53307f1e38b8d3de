package d.a

/** A handle that can be disposed. */
interface m0 {
    fun i()
}
