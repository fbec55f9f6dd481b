/*
 * Keeps the preset section list in sectionsState in step with changes of image source. When the
 * pair's first element is an ImageSourceKind and its second is a preset filter, the list is
 * emptied and the collector pauses 220 ms. Afterwards, if the repository has no media content, the
 * list becomes a single PRESET_FEED_GROUP section holding the ids collected from the first source.
 * Each write is a compare-and-set retried until it succeeds.
 */
package app.imagefeed

import app.imagefeed.InternalFeedSection as FeedSection
import filters.isPresetFilter
import flows.ImageSourcePair
import imagesource.ImageSource
import imagesource.ImageSourceKind
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import presets.PresetCatalog

class PresetFeedCollector(
    private val viewModel: FeedRepository
) : FlowCollector<ImageSourcePair> {

    override suspend fun emit(combined: ImageSourcePair) {
        refreshPresetFeed2(combined)
    }

    suspend fun refreshPresetFeed2(combined: ImageSourcePair) {
        val prevSource = combined.first as ImageSource
        val currentSource = combined.second as ImageSource?
        val stateRef = this.viewModel.sectionsState

        // The pair holds the new source first and the one before it second. Moving from a preset
        // filter back to an ImageSourceKind clears all sections, then waits 220 ms before rebuilding.
        if (prevSource is ImageSourceKind && currentSource != null) {
            if (isPresetFilter(currentSource)) {
                var prev: List<FeedSection>
                do {
                    // The clear retries until the empty list wins, whatever other writers stored
                    // in the meantime.
                    prev = stateRef.value
                } while (!stateRef.compareAndSet(prev, emptyList()))
                delay(220.milliseconds)
            }
        }

        if (!this.viewModel.hasMediaContent()) {
            while (true) {
                val prev = stateRef.value
                var next = prev

                // With more than one section the list is only logged and written back unchanged,
                // so the loop ends without rebuilding.
                if (prev.size > 1) {
                    Logger2.log("ImageGenerationRepository", null, null) {
                        "Expected at most 1 preset section but found ${prev.size}. Preset IDs: ${prev.map { it.sectionId }}"
                    }
                } else {
                    PresetCatalog.defaults
                    val section = FeedSection(
                        sectionId = "PRESET_FEED_GROUP",
                        content = null,
                        imageIds = prevSource.collectIds()
                    )
                    next = listOf(section)
                }

                if (stateRef.compareAndSet(prev, next)) {
                    break
                }
            }
        }
    }
}
