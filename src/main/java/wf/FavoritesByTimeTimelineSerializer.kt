/*
 * Binds the favorites-by-time key to the shared one-element serializer with a Long payload. Its
 * descriptor's serial name ends in "TimelineKey.FavoritesByTimeTimeline".
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$FavoritesByTimeTimeline`
import kotlinx.serialization.builtins.serializer

/** Serializer of `TimelineKey$FavoritesByTimeTimeline`: an object with the one required element "favoritesByTimeTimeline". */
class FavoritesByTimeTimelineSerializer : TimelineKeySerializer<`TimelineKey$FavoritesByTimeTimeline`, Long>(
    "FavoritesByTimeTimeline",
    "favoritesByTimeTimeline",
    Long.serializer(),
    ::`TimelineKey$FavoritesByTimeTimeline`,
    { it.favoritesByTimeTimeline },
) {
    companion object {
        /**
         * Java reads the single instance as a static field.
         */
        @JvmField
        val INSTANCE: FavoritesByTimeTimelineSerializer = FavoritesByTimeTimelineSerializer()
    }
}
