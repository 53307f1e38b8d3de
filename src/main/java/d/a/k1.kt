package d.a

object k1 {
    /** The empty active state: active, with no node list. */
    @JvmField
    val g: z0 = object : z0 {
        override fun a() = true
        override fun e(): n1? = null
    }
}
