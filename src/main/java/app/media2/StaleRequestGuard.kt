package app.media2

import app.media.select.MediaSelection
import app.runtime.tasks.MediaSession
import kotlin.jvm.internal.Ref

/**
 * Uses the media selection as a key. If a later pair carries a different selection than the remembered one,
 * the session is cancelled and the pair is rejected.
 */
class StaleRequestGuard(val ref: Ref.ObjectRef<Any?>, val session: MediaSession) : suspend (Any?) -> Boolean {
    /**
     * Once a non-null selection is stored, only equal selections pass; null or a different one
     * cancels the session.
     */
    override suspend fun invoke(cm: Any?): Boolean {
        val s = (cm as Pair<*, *>).first as MediaSelection?
        val stale = ref.element.let { it != null && s != it }

        // The ref starts null, so the first selection always passes.
        if (stale) {
            session.cancel()
            session.completion.complete(null)
            return false
        }

        ref.element = s
        return true
    }
}
