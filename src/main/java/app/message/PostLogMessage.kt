package app.message

import image.args.PostId

/** The log line about [postId], built only when it is written; kind 0: the container's last post was kept. */
class PostLogMessage(private val kind: Int, private val postId: PostId) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "Not removing post ${postId.value}: it is the last item of its container"
        else -> "Post ${postId.value}"
    }
}
