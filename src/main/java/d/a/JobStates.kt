package d.a

object JobStates {
    /** The empty active state: active, with no node list. */
    @JvmField
    val EMPTY_ACTIVE: Incomplete = object : Incomplete {
        override fun isActive() = true
        override fun list(): NodeList? = null
    }
}
