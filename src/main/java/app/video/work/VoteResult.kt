package app.video.work

import app.feed.SwipeDirection
import image.args.ContainerId

/** A thumbs up or down ([direction]) given on the video of [containerId]. */
data class VoteResult(val containerId: ContainerId, val direction: SwipeDirection)
