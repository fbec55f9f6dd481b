package app.feed

/** A button of the single-media screen's toolbar and action row. */
sealed interface MediaAction {
    /** Keeps the container among the user's media ([visible] when it is kept already) or takes it out. */
    data class SetVisibility(val visible: Boolean) : MediaAction

    data object Like : MediaAction

    data object Share : MediaAction

    data object Dislike : MediaAction

    data object Download : MediaAction

    /** Thumbs up on the video; [selected] when it was given already. */
    data class VoteUp(val selected: Boolean) : MediaAction

    /** Thumbs down on the video; [selected] when it was given already. */
    data class VoteDown(val selected: Boolean) : MediaAction
}
