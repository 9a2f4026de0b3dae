/*
 * Fold step that keeps the first ThreadContextElement it meets and ignores later ones, giving null
 * when the context holds none.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object ThreadContextFinder : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(
        element: Any?,
        thisContext: CoroutineContext.Element
    ): Any? {
        val state = element as ThreadContextElement<*>?
        return state ?: if (thisContext is ThreadContextElement<*>) thisContext else null
    }
}
