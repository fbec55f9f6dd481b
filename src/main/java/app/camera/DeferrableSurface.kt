package app.camera

import android.view.Surface
import app.futures.ListenableFuture
import java.util.concurrent.CompletableFuture

/** A camera output surface that becomes available later ([provide]). */
open class DeferrableSurface {
    private val surface = CompletableFuture<Any?>()

    fun getSurface(): ListenableFuture = ListenableFuture(surface)

    fun provide(value: Surface) {
        surface.complete(value)
    }
}
