package app.mainthread

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base of the dispatchers that run coroutines on the thread of an Android Handler.
 */
abstract class HandlerDispatcher : CoroutineDispatcher()
