/*
 * A suspending entry point that only delegates to the owner's awaitEnd.
 */
package app.playback.state

class PlaybackEndSuspendLambda(val owner: PlaybackEndWaiter) {
    suspend fun invoke() {
        owner.awaitEnd()
    }
}
