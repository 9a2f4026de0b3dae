/*
 * Fold step for counting ThreadContextElement entries, starting from 0: none gives 0, exactly one
 * gives that element itself, and two or more give the count.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object ThreadContextCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(
        element: Any?,
        thisContext: CoroutineContext.Element
    ): Any? {
        return if (thisContext !is ThreadContextElement<*>) {
            element
        } else {
            val state = element as? Int ?: 1
            if (state == 0) thisContext else state + 1
        }
    }
}
