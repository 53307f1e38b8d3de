package d.a

/** A node of a doubly linked ring; a node alone links to itself. */
open class x {
    @JvmField
    var next: x = this
    @JvmField
    var prev: x = this

    /** Removes this node from the ring that holds it. */
    fun p() {
        prev.next = next
        next.prev = prev
        next = this
        prev = this
    }
}
