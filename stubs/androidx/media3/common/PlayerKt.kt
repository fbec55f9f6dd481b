// Stand-in for media3-common-ktx's Player.listen (Media3, not served).
@file:JvmName("PlayerKt")

package androidx.media3.common

import kotlinx.coroutines.suspendCancellableCoroutine

/** Calls [onEvents] for every change of the player until the calling coroutine is cancelled. */
suspend fun Player.listen(onEvents: Player.(Player.Events) -> Unit): Nothing =
    suspendCancellableCoroutine { continuation ->
        val listener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                try {
                    player.onEvents(events)
                } catch (e: Throwable) {
                    player.removeListener(this)
                    continuation.resumeWith(Result.failure(e))
                }
            }
        }
        addListener(listener)
        continuation.invokeOnCancellation { removeListener(listener) }
    }
