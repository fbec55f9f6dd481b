/*
 * Draws a post list as a horizontal, lazily composed strip of 56 dp rounded thumbnails inside the
 * given composer. Each post becomes one item keyed by its id. Its box gets a surface background,
 * plus a primary-coloured outline when its id equals the selection. A tap passes the post to the
 * item callback. The picture comes from the post's own URLs, and posts with no URL keep just the
 * background.
 */
package app.util3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.feed.GrokImagePost
import app.feed.GrokPost
import app.feed.GrokVideoPost
import app.image.NetworkImage
import image.args.PostId
import runtime.callComposable

/** The strip of a media container's posts, called with an explicit composer. */
object MediaColumnsHelper {
    /**
     * [items] as a row of thumbnails, the one whose id is [selection] outlined; a tapped one goes to
     * [onItem]. A long row scrolls; [onAction] is not reached from the strip itself.
     */
    @JvmStatic
    fun MediaColumns(
        items: List<GrokPost>,
        selection: PostId?,
        onItem: Function1<*, *>,
        onAction: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        // The unchecked cast lets the untyped item callback be invoked directly with the tapped
        // GrokPost.
        @Suppress("UNCHECKED_CAST")
        val choose = onItem as (Any?) -> Any?
        callComposable(composer) {
            LazyRow(
                Modifier.padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Keys are the post ids as strings, so an item keeps its composition state when
                // the list reorders. Two posts whose ids print the same would give duplicate keys,
                // which the lazy row rejects.
                items(items, key = { it.postId.toString() }) { post ->
                    val shape = RoundedCornerShape(8.dp)
                    val selected = post.postId == selection
                    // The outline is added only for the selected post, and a plain Modifier stands
                    // in otherwise. The test tag joins "media_post_" with the post id.
                    Box(
                        Modifier.size(56.dp)
                            .background(MaterialTheme.colorScheme.surfaceVariant, shape)
                            .then(if (selected) Modifier.border(2.dp, MaterialTheme.colorScheme.primary, shape) else Modifier)
                            .clickable { choose(post) }
                            .testTag("media_post_" + post.postId),
                    ) {
                        // An image post prefers its thumbnail and falls back to the full image
                        // URL. A video post has only its thumbnail, and any other post kind gets
                        // no URL.
                        val url = when (post) {
                            is GrokImagePost -> post.thumbnailImageUrl ?: post.image.url
                            is GrokVideoPost -> post.thumbnailImage
                            else -> null
                        }
                        // With a null URL the box shows only its background (and outline, if
                        // selected).
                        if (url != null) NetworkImage(url, null, Modifier.fillMaxSize())
                    }
                }
            }
        }
    }
}
