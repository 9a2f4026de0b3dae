/*
 * Checks how a coroutine context saves and restores values held by its ThreadContextElements. Tag
 * writes its value into current and records each restore, so a test can see both the old values
 * that prepareThreadContext saves and the order in which the second call puts them back.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ThreadContextTest {
    private var current = "none"
    private val restored = mutableListOf<String>()

    /** Installs [value] as current; each Tag has its own key. */
    private inner class Tag(private val value: String) : ThreadContextElement<String> {
        // A new key per instance lets several Tags stay side by side in one context instead of
        // replacing each other.
        override val key = object : CoroutineContext.Key<Tag> {}
        // Returns the value it replaced, which becomes the saved state.
        override fun updateThreadContext(context: CoroutineContext) = current.also { current = value }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
            restored += value
            current = oldState
        }
    }

    @Test
    fun noElementGivesTheMarker() {
        val context = CoroutineName("n")
        val state = context.prepareThreadContext(null)
        // A context with no ThreadContextElement gets the shared marker, and the later call leaves
        // current as it was.
        assertSame(NO_THREAD_ELEMENTS, state)
        context.updateThreadContext(state)
        assertEquals("none", current)
    }

    @Test
    fun oneElementSavesItsOldValue() {
        val tag = Tag("a")
        val context = CoroutineName("n") + tag
        assertSame(tag, context.threadContextSize())
        val state = context.prepareThreadContext(null)
        // With a single element, the saved state is that element's old value itself, not a
        // ThreadState.
        assertEquals("none" to "a", state to current)
        context.updateThreadContext(state)
        assertEquals(listOf("a") to "none", restored to current)
    }

    @Test
    fun severalElementsRestoreLastInstalledFirst() {
        val context = Tag("a") + CoroutineName("n") + Tag("b") + Tag("c")
        val state = context.prepareThreadContext(null) as ThreadState
        // Each slot holds what its element replaced: a replaced "none", b replaced "a", c replaced
        // "b"; CoroutineName takes no slot.
        assertEquals(listOf("none", "a", "b") to "c", state.values.toList() to current)
        context.updateThreadContext(state)
        // Restoring runs from the last installed element back to the first, so current ends at the
        // value it had before a.
        assertEquals(listOf("c", "b", "a") to "none", restored to current)
    }
}
