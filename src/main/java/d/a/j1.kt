package d.a

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A job whose state is swapped atomically through [e]. */
open class j1 : e1 {
    @Volatile
    @JvmField
    var state: Any? = k1.g

    fun E(): Any? = state

    companion object {
        @JvmField
        val e: AtomicReferenceFieldUpdater<j1, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(j1::class.java, Any::class.java, "state")
    }
}
