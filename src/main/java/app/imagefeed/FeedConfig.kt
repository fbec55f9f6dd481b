package app.imagefeed

import app.feed.FeedGroup
import app.feed.PlaceholderContainer
import grok.media.GrokMediaContainerRepository
import image.args.Local
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * How the feed's sections are shown: each section becomes a [FeedGroup] of its media containers,
 * read from [containers]; a container not stored yet shows as a placeholder. The mapping runs on
 * [dispatcher] and is shared in [scope].
 */
class FeedConfig(
    val dispatcher: CoroutineDispatcher,
    val scope: CoroutineScope,
    private val containers: GrokMediaContainerRepository,
) {
    fun toFeedSections(sections: List<InternalFeedSection>): List<FeedGroup> =
        sections.map { section ->
            FeedGroup(
                section.id,
                section.content,
                section.mediaContainerIds.map { postId ->
                    val id = Local(postId.value)
                    containers.getContainer(id) ?: PlaceholderContainer(id)
                },
            )
        }
}
