/*
 * Casts the values of two instance holders to the types each product needs, then constructs either
 * a CredentialsRepository or a video cache, chosen by an integer index.
 */
package app.credentials

import android.content.Context
import app.anim.createVideoCache
import app.core.AccountManagerFactory
import app.coroutines.MainCoroutineContext
import app.inject.DependencyFactory
import app.inject.InstanceHolder
import app.session.UserId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Produces one of two dependencies, selected by [tieredIndices],
 * from the values of the given holders.
 */
class DependencyProvider(
    private val context: InstanceHolder<*>,
    private val id: InstanceHolder<*>,
    private val tieredIndices: Int,
) : DependencyFactory<Any> {

    /**
     * Builds a new instance on each call, so index 0 yields a fresh CredentialsRepository that
     * starts its own load, and any other index yields the video cache. A holder value of the wrong
     * type makes its cast throw ClassCastException.
     */
    override fun get(): Any {
        return when (tieredIndices) {
            0 -> {
                val ctx = context.get() as Context
                val amf = AccountManagerFactory
                val scope = id.get() as CoroutineScope
                val mainCtx = MainCoroutineContext.provider.get() as CoroutineDispatcher
                CredentialsRepository(ctx, amf, scope, mainCtx)
            }
            else -> {
                val ctx = context.get() as Context
                val cache = id.get()
                createVideoCache(ctx, cache as UserId)
            }
        }
    }
}
