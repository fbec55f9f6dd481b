/*
 * Action to make a video in a given mode, optionally with a length and a reference image post.
 */
package app.feed

import image.args.ReferenceImagePostId
import image.args.VideoMode

internal data class MakeVideo(
        val mode: VideoMode,
        val videoLength: Int?,
        val referenceImagePostId: ReferenceImagePostId?,
) : Action
