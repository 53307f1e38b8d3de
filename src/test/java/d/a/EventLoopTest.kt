package d.a

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.CoroutineContext

class EventLoopTest {
    private class Loop : p0() {
        var shutdowns = 0
        override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        override fun shutdown() {
            shutdowns++
        }
    }

    private class Task(val id: Int, val ran: MutableList<Int>) : j0<Unit>() {
        override fun run() {
            ran += id
        }
    }

    @Test
    fun tasksComeOutInOrderAcrossAGrowth() {
        val loop = Loop()
        val ran = ArrayList<Int>()
        assertEquals(Long.MAX_VALUE, loop.T())
        repeat(5) { loop.Q(Task(it, ran)) }
        repeat(3) { assertEquals(0L, loop.T()) }
        // The tail wraps round the 16 slots and meets the head at 3: the queue grows to 32.
        for (id in 5 until 25) loop.Q(Task(id, ran))
        assertEquals(32, loop.i!!.a.size)
        while (loop.T() == 0L) Unit
        assertEquals((0 until 25).toList(), ran)
    }

    @Test
    fun useCountShutsDownOnlyAfterASharedUser() {
        val loop = Loop()
        loop.R(true)
        assertTrue(loop.S())
        loop.O(true)
        assertFalse(loop.S())
        assertEquals(0, loop.shutdowns)
        loop.R(false)
        loop.R(true)
        loop.O(true)
        assertEquals(0, loop.shutdowns)
        loop.O(false)
        assertEquals(1, loop.shutdowns)
    }
}
