package grok.media

import app.feed.GrokImagePost
import app.feed.GrokMediaContainer
import app.logging.Logger2
import app.message.PostLogMessage
import image.args.PostId

// Kind 0 removes the post from a container's videos; any other kind tests whether an image post has that id
public class GrokMediaPostFilter(
    val kind: Int,
    val postId: PostId,
) : (Any?) -> Any? {
    /**
     * p1 must be a GrokMediaContainer for kind 0 and a GrokImagePost otherwise; a mismatch throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val c = p1 as GrokMediaContainer

            val hasImages = c.images.isNotEmpty()
            // A container's last remaining item is kept; the attempt is only logged
            val isLastItem = c.videos.size <= 1 && !hasImages
            if (isLastItem) {
                Logger2.log("GrokMediaPostUtil", null, null, PostLogMessage(0, postId))
                c
            } else {
                // Every video with this id is dropped, and images are left as they are.
                val videosToKeep = c.videos.filterNot { it.postId == postId }
                c.copy(videos = videosToKeep)
            }
        }

        else -> {
            val p = p1 as GrokImagePost
            p.postId == postId
        }
    }
}
