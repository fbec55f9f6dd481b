/*
 * Renders the provider's current surface using the configured render task. It opens a session over
 * that surface with the render config and a deferred log action, then runs a job for the task
 * inside a fresh coroutine scope.
 */
package app.render2

import actions.DeferredLogAction
import android.view.Surface
import app.media2.RenderAction
import coroutines.CoroutineScopeUtils
import rendering.RenderConfig
import surfaces.RenderSession
import surfaces.SurfaceProvider

class SurfaceRenderer(
    val sessionFactory: RenderConfig
) {

    var renderTask: RenderAction? = null

    suspend fun render(surfaceProvider: SurfaceProvider) {
        // The task is read once into a local, so a later change to renderTask does not affect this
        // run. Nothing happens when no task is set or the provider has no current surface.
        val task = renderTask ?: return

        val surface = surfaceProvider.currentSurface() as Surface? ?: return

        // The session is closed once the render task finishes or fails
        RenderSession(
            surface,
            sessionFactory,
            DeferredLogAction(surfaceProvider, 14)
        ).use { session ->
            CoroutineScopeUtils.withScope { scope ->
                RenderJob(task, session).run(scope)
            }
        }
    }
}
