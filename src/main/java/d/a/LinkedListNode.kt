package d.a

/** A node of a doubly linked ring; a node alone links to itself. */
open class LinkedListNode {
    @JvmField
    var next: LinkedListNode = this
    @JvmField
    var prev: LinkedListNode = this

    /** Removes this node from the ring that holds it. */
    fun remove() {
        prev.next = next
        next.prev = prev
        next = this
        prev = this
    }
}
