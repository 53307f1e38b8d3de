package d.a

abstract class i1<out J : e1>(@JvmField val h_3: J) : x(), m0, z0 {
    override fun a(): Boolean = true
    override fun e(): n1? = null

    override fun i() {
        // Clear the job's state when it is this node; when the state holds a list, call p() instead
        @Suppress("UNCHECKED_CAST")
        val j = h_3 as j1

        while (true) {
            val o1 = j.E()
            if (o1 !is i1<*>) {
                if (o1 is z0 && o1.e() != null) p()
                return
            }
            if (o1 !== this) return
            // Replace this node with k1.g only if the state is still this node; otherwise reread
            // the state and retry.
            if (j1.e.compareAndSet(j, o1, k1.g)) return
        }
    }
}
