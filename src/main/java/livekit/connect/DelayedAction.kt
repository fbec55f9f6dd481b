/*
 * Suspends for SuggestionMapper.delayMillis, then calls owner.onDelayElapsed; cancellation during
 * the delay skips that call.
 */
package livekit.connect

import kotlinx.coroutines.delay

class DelayedAction(private val owner: SuggestionMapper) {
    suspend operator fun invoke() {
        delay(SuggestionMapper.delayMillis)
        owner.onDelayElapsed()
    }
}
