/*
 * Fold step that applies each ThreadContextElement to the ThreadState's context. It records the
 * returned old value and the element at the shared index, which then advances so the slots fill in
 * fold order.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object ThreadContextUpdater : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
        return (state as ThreadState).also {
            if (element !is ThreadContextElement<*>) return@also
            val threadElement = element as ThreadContextElement<Any?>
            val value = threadElement.updateThreadContext(it.context)
            it.values[it.index] = value
            it.elements[it.index++] = threadElement
        }
    }
}
