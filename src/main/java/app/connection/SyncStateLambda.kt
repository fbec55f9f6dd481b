/*
 * Builds a suspend block that, when a pending count is set, drops feed containers past that many
 * positions from section state and preferences, resets the count, then loads the given id.
 */
package app.connection

import app.feed.FeedSectionId
import app.imagefeed.FeedRepository
import app.imagefeed.FeedSection
import image.args.ContainerId
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the coroutine that trims pending containers from the feed and then loads [id].
 */
fun syncStateLambda(
    dark: DarkThemeColors,
    id: String,
    force: Boolean
): suspend CoroutineScope.() -> Unit = {
    val pending = dark.pendingCount

    // Remove every container whose position (headers counted) lies past the first [pending] slots.
    if (pending > 0) {
        val feedRepository = dark.repository as FeedRepository
        // The cursor runs across every section, so positions continue through the whole feed, and
        // each header takes one position.
        var cursor = 0
        val toRemove: List<Pair<FeedSectionId, ContainerId>> =
            feedRepository.source.sectionsFlow.value.flatMap { section ->
                if (section.header != null) cursor += 1
                section.mediaContainers.mapNotNull { container ->
                    val localCursor = cursor
                    cursor++
                    val key = (FeedSectionId(section.id) to container.id())
                    // With pending 2 and one headed section holding A, B, C and D, their positions
                    // are 1 to 4, so C and D are removed.
                    if (localCursor <= pending) null else key
                }
            }
        if (toRemove.isNotEmpty()) {
            val grouped = toRemove.groupBy { FeedSectionId(it.first.value) }
            var current: List<FeedSection>
            // If another writer changes sectionsState between the read and the set, the filter is
            // redone on the fresh list.
            do {
                current = feedRepository.sectionsState.value
                val updated = current.map { section ->
                    val ids = grouped[FeedSectionId(section.sectionId)]?.map { it.second }.orEmpty()
                    if (ids.isNotEmpty()) {
                        val idSet = ids.toSet()
                        section.copy(postIds = section.postIds.filter { it !in idSet })
                    } else {
                        section
                    }
                }
            } while (!feedRepository.sectionsState.compareAndSet(current, updated))
            // Preferences are cleared only after the state update succeeds.
            grouped.values.flatten().forEach { (_, cid) ->
                feedRepository.preferences.remove(cid)
            }
        }
        // Resetting the count stops a later run from trimming again.
        dark.pendingCount = 0
    }

    (dark.repository as FeedRepository).load(id, force)
}
