package app.compat

import android.view.Surface
import app.camera.DeferrableSurface
import app.futures.ListenableFuture
import app.futureutil.FutureResolver
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** Resolves to the surfaces [timedFuture] got for [surfaces], on [executor]; fails when any is missing. */
class SurfaceListResolver(
    private val timedFuture: ListenableFuture,
    private val executor: Executor,
    private val surfaces: List<DeferrableSurface>,
) : FutureResolver {
    override fun attachCompleter(completer: CompletableFuture<Any?>): Any? {
        timedFuture.future.whenCompleteAsync({ value, error ->
            val list = (value as? List<*>)?.filterIsInstance<Surface>()
            when {
                error != null -> completer.completeExceptionally(error)
                list == null || list.size != surfaces.size -> completer.completeExceptionally(IllegalStateException("surfaces missing"))
                else -> completer.complete(list)
            }
        }, executor)
        return "surfaceList[$surfaces]"
    }
}
