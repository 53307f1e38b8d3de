package d.a

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A job whose state is swapped atomically through [STATE]. */
open class JobSupport : Job {
    @Volatile
    @JvmField
    var state: Any? = JobStates.EMPTY_ACTIVE

    fun currentState(): Any? = state

    companion object {
        @JvmField
        val STATE: AtomicReferenceFieldUpdater<JobSupport, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "state")
    }
}
