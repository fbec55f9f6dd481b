package app.feed

/** An action taken on a media of the imagine feed. */
interface ImagineAction {
    /** An action that counts as an interaction with the media for its impression. */
    interface Interaction : ImagineAction

    /** Makes a video of the media from [prompt], [videoLength] and [referenceImagePostId] left to the defaults when null. */
    data class Prompt(
        val prompt: image.args.Prompt,
        val videoLength: Int?,
        val referenceImagePostId: image.args.PostId?,
    ) : Interaction

    data object VoteUp : Interaction

    data object VoteDown : Interaction

    /** Saves the media to the device. */
    data object Download : Interaction

    /** Opens the media's share sheet. */
    data object Share : ImagineAction

    /** Takes the media out of the user's liked media. */
    data object Hide : ImagineAction

    /** Shares the media to [destination]. */
    data class ShareAction(val destination: ShareDestination) : Interaction

    /** Sends [feedback] given on the sheet [target]. */
    data class SubmitFeedback(val feedback: Feedback, val target: FeedbackSheetState) : Interaction
}
