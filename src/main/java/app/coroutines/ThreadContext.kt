/*
 * Saves and restores per-thread state for the ThreadContextElement entries of a coroutine context.
 * prepareThreadContext counts them, applies each one and returns what must later be restored: a
 * marker when there are none, the single element's old value, or a filled ThreadState. The
 * CoroutineContext.updateThreadContext extension takes that result back and restores the saved
 * values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

internal fun CoroutineContext.updateThreadContext(oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState !is ThreadState) {
        val element = fold(null, ThreadContextFinder) as ThreadContextElement<Any?>
        element.restoreThreadContext(this, oldState)
        return
    }
    // Going in reverse restores the elements last-in, first-out, so nested updates unwind in the
    // opposite order to how they were applied.
    for (i in oldState.elements.indices.reversed()) {
        oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
    }
}

internal fun CoroutineContext.threadContextSize(): Any {
    return fold(0, ThreadContextCounter)!!
}

internal fun CoroutineContext.prepareThreadContext(oldState: Any?): Any? {
    val state1 = oldState ?: threadContextSize()
    return when {
        state1 === 0 -> {
            NO_THREAD_ELEMENTS
        }
        state1 is Int -> {
            fold(
                ThreadState(this, state1),
                ThreadContextUpdater
            )
        }
        else -> {
            (state1 as ThreadContextElement<Any?>).updateThreadContext(this)
        }
    }
}
