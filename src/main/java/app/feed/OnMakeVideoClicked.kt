package app.feed

/**
 * User tapped a "Make video" item; [action] describes the video to make.
 */
data class OnMakeVideoClicked(val action: MakeVideoAction) : FeedEvent
