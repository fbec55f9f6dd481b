/*
 * Builds one of three stores, picked by kind, from a shared context, scope and I/O coroutine
 * context: 0 gives a PermissionDenialChecker, 1 a ScopedStore, anything else a LocalScopedStore.
 */
package app.permissions

import android.content.Context
import kotlin.coroutines.CoroutineContext
import local.LocalScopedStore
import store.ScopedStore
import kotlinx.coroutines.CoroutineScope

class PermissionServiceFactory(
    val context: nf.b_2,
    val scope: nf.b_2,
    val ioContext: Ud.a_2,
    val kind: Int,
) : nf.c_2 {

    /**
     * Each get call constructs a new instance; a wrongly typed value fails a cast.
     */
    override fun get(): Any = when (kind) {
        0 -> PermissionDenialChecker(
            context.a as Context,
            scope.a as CoroutineScope,
            ioContext.get() as CoroutineContext,
        )
        1 -> ScopedStore(
            context.a as Context,
            scope.a as CoroutineScope,
            ioContext.get() as CoroutineContext,
        )
        else -> LocalScopedStore(
            context.a as Context,
            scope.a as CoroutineScope,
            ioContext.get() as CoroutineContext,
        )
    }
}
