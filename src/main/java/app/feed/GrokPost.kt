package app.feed

import image.args.PostId

/** A post (image or video) of a media container. */
interface GrokPost {
    val postId: PostId

    fun postId(): PostId = postId
}
