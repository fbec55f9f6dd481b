/*
 * Forwards each level and depth pair to the SessionState in the holder at call time, so a replaced
 * session gets later updates.
 */
package app.voice

import app.audio.AudioLevel
import app.math.ValueHolder
import app.session.SessionState

class UpdateLevelCoroutine(private val holder: ValueHolder) : suspend (AudioLevel, Float) -> Unit {

    override suspend fun invoke(level: AudioLevel, depth: Float) {
        (holder.value as SessionState).updateLevel(level, depth)
    }
}
