/*
 * Exercises EventLoop through Loop, a subclass that runs dispatched blocks at once and counts its
 * shutdown calls. The unconfined queue has to keep first-in-first-out order while its array grows.
 * The use count calls shutdown only when the user counted with false is released, and never after
 * a true user alone.
 */
package d.a

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.CoroutineContext

class EventLoopTest {
    private class Loop : EventLoop() {
        var shutdowns = 0
        override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        override fun shutdown() {
            shutdowns++
        }
    }

    private class Task(val id: Int, val ran: MutableList<Int>) : QueuedTask<Unit>() {
        override fun run() {
            ran += id
        }
    }

    @Test
    fun tasksComeOutInOrderAcrossAGrowth() {
        val loop = Loop()
        val ran = ArrayList<Int>()
        // An empty queue answers Long.MAX_VALUE, and each call that runs a task answers 0.
        assertEquals(Long.MAX_VALUE, loop.processNextEvent())
        repeat(5) { loop.dispatchUnconfined(Task(it, ran)) }
        // Taking three of the five tasks leaves the head at slot 3, with two still waiting.
        repeat(3) { assertEquals(0L, loop.processNextEvent()) }
        // The tail wraps round the 16 slots and meets the head at 3: the queue grows to 32.
        for (id in 5 until 25) loop.dispatchUnconfined(Task(id, ran))
        assertEquals(32, loop.unconfinedQueue!!.elements.size)
        // processNextEvent keeps answering 0 until the queue runs dry.
        while (loop.processNextEvent() == 0L) Unit
        assertEquals((0 until 25).toList(), ran)
    }

    @Test
    fun useCountShutsDownOnlyAfterASharedUser() {
        val loop = Loop()
        loop.incrementUseCount(true)
        assertTrue(loop.isUnconfinedLoopActive())
        loop.decrementUseCount(true)
        assertFalse(loop.isUnconfinedLoopActive())
        assertEquals(0, loop.shutdowns)
        // Releasing the true user leaves shutdowns at 0; only releasing the false user calls
        // shutdown.
        loop.incrementUseCount(false)
        loop.incrementUseCount(true)
        loop.decrementUseCount(true)
        assertEquals(0, loop.shutdowns)
        loop.decrementUseCount(false)
        assertEquals(1, loop.shutdowns)
    }
}
