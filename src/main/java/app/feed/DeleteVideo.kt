/*
 * Action value requesting deletion of the video post identified by videoPostId.
 */
package app.feed

import image.args.PostId

data class DeleteVideo(val videoPostId: PostId) : Action
