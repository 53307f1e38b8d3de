package d.a

import kotlinx.coroutines.DisposableHandle

abstract class JobNode<out J : Job>(@JvmField val job: J) : LinkedListNode(), DisposableHandle, Incomplete {
    override fun isActive(): Boolean = true
    override fun list(): NodeList? = null

    override fun dispose() {
        // Clear the job's state when it is this node; when the state holds a list, call remove() instead
        @Suppress("UNCHECKED_CAST")
        val jobSupport = job as JobSupport

        while (true) {
            val state = jobSupport.currentState()
            if (state !is JobNode<*>) {
                if (state is Incomplete && state.list() != null) remove()
                return
            }
            if (state !== this) return
            // Replace this node with JobStates.EMPTY_ACTIVE only if the state is still this node; otherwise reread
            // the state and retry.
            if (JobSupport.STATE.compareAndSet(jobSupport, state, JobStates.EMPTY_ACTIVE)) return
        }
    }
}
