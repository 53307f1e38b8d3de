package d.a

import d.a.a.ArrayQueue
import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {
    @JvmField
    var useCount: Long = 0
    @JvmField
    var shared = false
    open fun shutdown() {}

    open fun processNextEvent(): Long {
        // Returns 0 when a task ran, so the caller can poll again at once.
        return if (processUnconfinedEvent()) 0 else Long.MAX_VALUE
    }

    @JvmField
    var unconfinedQueue: ArrayQueue<QueuedTask<*>>? = null

    fun dispatchUnconfined(task: QueuedTask<*>) {
        val q = unconfinedQueue ?: ArrayQueue<QueuedTask<*>>().also { unconfinedQueue = it }
        val elements = q.elements
        val tail = q.tail
        elements[tail] = task
        // The mask wrap needs a power-of-two array length; doubling keeps it one.
        q.tail = (elements.size - 1) and (tail + 1)
        // After an insert, head == tail means full; at any other time it means empty.
        if (q.tail == q.head) {
            // Queue is full: copy into an array twice as large, starting from the head
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // With size 8 and head 3, slots 3..7 go to 0..4 and slots 0..2 go to 5..7, giving tail
            // = 8.
            elements.copyInto(grown, startIndex = q.head)
            q.elements.copyInto(grown, destinationOffset = q.elements.size - q.head, endIndex = q.head)
            q.elements = grown
            q.head = 0
            q.tail = size
        }
    }

    fun processUnconfinedEvent(): Boolean {
        val queue = unconfinedQueue ?: return false
        val head = queue.head
        var task: QueuedTask<*>? = null
        if (head != queue.tail) {
            // Take the task at the head and advance it
            val elements = queue.elements
            task = elements[head] as QueuedTask<*>
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
        }
        if (task != null) {
            task.run()
            return true
        }
        return false
    }

    /**
     * Unconfined users are counted in the upper 32 bits and others in the lower, so isUnconfinedLoopActive() means at
     * least one unconfined user is counted.
     */
    fun delta(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
        // shutdown() runs only when the count drops to zero or below and a non-unconfined user was
        // registered.
        if (useCount > 0) return
        if (shared) shutdown()
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
        if (!unconfined) shared = true
    }

    fun isUnconfinedLoopActive(): Boolean = useCount >= delta(true)

    companion object {
        const val f = 0
    }
}
