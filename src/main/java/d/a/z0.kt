package d.a

/** A job state that is not complete yet: [a] tells whether it is active, [e] is its node list. */
interface z0 {
    fun a(): Boolean
    fun e(): n1?
}
