package d.a

/** A job state that is not complete yet: [isActive] tells whether it is active, [list] is its node list. */
interface Incomplete {
    fun isActive(): Boolean
    fun list(): NodeList?
}
