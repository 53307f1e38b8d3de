package d.a

abstract class p0 : b0() {
    @JvmField
    var g_3: Long = 0
    @JvmField
    var h_3 = false
    open fun shutdown() {}

    open fun T(): Long {
        // Returns 0 when a task ran, so the caller can poll again at once.
        return if (U()) 0 else Long.MAX_VALUE
    }

    @JvmField
    var i: d.a.a.b<j0<*>>? = null

    fun Q(task: j0<*>) {
        val q = i ?: d.a.a.b<j0<*>>().also { i = it }
        val elements = q.a
        val tail = q.c
        elements[tail] = task
        // The mask wrap needs a power-of-two array length; doubling keeps it one.
        q.c = (elements.size - 1) and (tail + 1)
        // After an insert, head == tail means full; at any other time it means empty.
        if (q.c == q.b) {
            // Queue is full: copy into an array twice as large, starting from the head
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // With size 8 and head 3, slots 3..7 go to 0..4 and slots 0..2 go to 5..7, giving tail
            // = 8.
            elements.copyInto(grown, startIndex = q.b)
            q.a.copyInto(grown, destinationOffset = q.a.size - q.b, endIndex = q.b)
            q.a = grown
            q.b = 0
            q.c = size
        }
    }

    fun U(): Boolean {
        val queue = i ?: return false
        val head = queue.b
        var task: j0<*>? = null
        if (head != queue.c) {
            // Take the task at the head and advance it
            val elements = queue.a
            task = elements[head] as j0<*>
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
        }
        if (task != null) {
            task.run()
            return true
        }
        return false
    }

    /**
     * Unconfined users are counted in the upper 32 bits and others in the lower, so S() means at
     * least one unconfined user is counted.
     */
    fun P(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L

    fun O(unconfined: Boolean) {
        g_3 -= P(unconfined)
        // shutdown() runs only when the count drops to zero or below and a non-unconfined user was
        // registered.
        if (g_3 > 0) return
        if (h_3) shutdown()
    }

    fun R(unconfined: Boolean) {
        g_3 += P(unconfined)
        if (!unconfined) h_3 = true
    }

    fun S(): Boolean = g_3 >= P(true)

    companion object {
        const val f = 0
    }
}
