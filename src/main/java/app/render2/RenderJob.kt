/*
 * Binds a render action to a session; running it invokes the action with a request holding the
 * given scope and that session.
 */
package app.render2

import app.media2.RenderAction
import coroutines.CoroutineScope
import surfaces.RenderSession

class RenderJob(
    private val action: RenderAction,
    private val session: RenderSession,
) {

    suspend fun run(scope: CoroutineScope) {
        action.invoke(RenderRequest(scope, session))
    }
}
