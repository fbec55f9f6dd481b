/*
 * Routes one untyped argument by update kind. Kind 0 is cast to a ContainerId and kind 1 to a
 * ShareDestination, and each is written into mediaShareState through an atomic update of
 * stateFlow. Every other kind is wrapped as an input row intent.
 */
package app.imagine.feed

import image.args.ContainerId
import app.feed.InputRowEvent as FeedInputEvent
import app.feed.InputRow
import app.feed.ShareDestination
import app.feed.MediaShareState
import kotlinx.coroutines.flow.update

/**
 * Single-argument UI callbacks of [ImageFeedComponent], selected by [updateKind].
 */
class FeedStateUpdater(private val owner: ImageFeedComponent, private val updateKind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (updateKind) {
            0 -> {
                // The cast throws ClassCastException when the caller passes another type for this
                // kind, and null also throws because the target type is non-null.
                val cid = it as ContainerId
                owner.stateFlow.update { s -> s.copy(mediaShareState = s.mediaShareState.withContainerId(cid)) }
            }
            1 -> {
                val destination = it as ShareDestination
                owner.stateFlow.update { s -> s.copy(mediaShareState = s.mediaShareState.withDestination(destination)) }
            }
            else -> {
                owner.handleIntent(InputRow(it as FeedInputEvent))
            }
        }
    }
}
