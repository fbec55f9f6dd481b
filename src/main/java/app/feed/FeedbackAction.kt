package app.feed

/** What the user picked on a media's feedback menu in the media library. */
sealed interface FeedbackAction {
    /** Make the video again from the mode it was made with; [keepOriginal] keeps its prompt text as it was. */
    data class Retry(val keepOriginal: Boolean) : FeedbackAction

    /** A thumbs up ([isUp]) or down. */
    data class Vote(val isUp: Boolean) : FeedbackAction

    data object Download : FeedbackAction

    data object Share : FeedbackAction

    /** Takes the media out of the library. */
    data object Hide : FeedbackAction

    data object Report : FeedbackAction

    data object Remix : FeedbackAction

    data object Similar : FeedbackAction

    data object Edit : FeedbackAction
}
