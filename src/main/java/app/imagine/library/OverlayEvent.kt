package app.imagine.library

import app.media.actions.MediaActionEffect

/** A one-off event the media library's screen shows over its content. */
sealed interface OverlayEvent : app.effect.InputColors {
    /** A vote on a video was recorded. */
    data class VoteResult(val result: app.video.work.VoteResult) : OverlayEvent

    /** A media action's effect (a sheet to show, an error message). */
    data class MediaEffect(val effect: MediaActionEffect) : OverlayEvent
}
