/*
 * Creates Handlers for a Looper, optionally asynchronous, and picks how to do so by API level.
 * When the object initializes, it also tries to build a main-thread dispatcher and tolerates any
 * failure in doing so.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }
        // From API 28 the static Handler.createAsync is invoked by reflection, with a null
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method(null, looper) as Handler
        }
        // Earlier levels call the hidden (Looper, Callback, boolean) constructor with true. When
        // that constructor is absent, a plain synchronous handler is returned instead.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }

    init {
        // Builds the main-thread dispatcher eagerly; any failure leaves it null.
        val mainDispatcher: HandlerDispatcher? = runCatching {
            HandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull()
    }
}
