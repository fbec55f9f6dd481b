/*
 * Keeps at most one user-scoped AppComponent2 alive and hands it out by owner.
 * getOrCreateComponent returns the cached component while the requested ConfigHolder equals its
 * owner. Otherwise it first tears the old one down, then builds a replacement with a fresh
 * coroutine scope. The lock is held for the whole check, destroy and create sequence, so two
 * callers cannot both build a component.
 */
package app.config2

import androidx.media3.datasource.cache.SimpleCache
import app.core.AppComponent2
import app.core.UserComponentFactory
import config.ConfigHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import logging.LogLevel
import logging.Logger2

class UserComponentProvider(
    val userComponentFactory: UserComponentFactory,
    val computationContext: CoroutineContext
) {

    val lock = Any()
    /**
     * Read and written only inside synchronized(lock); null until the first request.
     */
    var currentComponent: AppComponent2? = null

    companion object {
        /**
         * Cancels the component's hostContext before releasing its cache. The cast requires
         * userScopedCache to yield a SimpleCache.
         */
        fun destroyComponent(component: AppComponent2) {
            Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
                val message = "Destroying the user component for ${component.owner}"
                for (sink in sinks) {
                    sink.log("UserComponentProvider", message, null)
                }
            }
            component.hostContext.cancel()
            (component.userScopedCache.get() as SimpleCache).release()
        }
    }

    fun getOrCreateComponent(userId: ConfigHolder): AppComponent2 {
        synchronized(lock) {
            var component = currentComponent
            // Owners are compared with equals, so an equal but distinct ConfigHolder reuses the
            // component.
            if ((component == null) || (component.owner != userId)) {
                if (component != null) destroyComponent(component)
                Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
                    val message = "Creating a new user component for $userId"
                    for (sink in sinks) {
                        sink.log("UserComponentProvider", message, null)
                    }
                }
                component = AppComponent2(
                    userComponentFactory.parentComponent,
                    userId,
                    CoroutineScope(computationContext + SupervisorJob())
                )
                currentComponent = component
            }
            return component
        }
    }
}
