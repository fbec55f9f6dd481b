package app.feed

import image.args.PostId

/**
 * The visible video page changed to the post [videoPostId].
 */
internal data class OnVideoPageChanged(val videoPostId: PostId) : FeedEvent
