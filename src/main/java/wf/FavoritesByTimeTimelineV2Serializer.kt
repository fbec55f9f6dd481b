/*
 * Binds the V2 favorites-by-time key to the shared one-element serializer with a Long payload. Its
 * serial name ends in "TimelineKey.FavoritesByTimeTimelineV2", which keeps it apart from the first
 * version's descriptor.
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$FavoritesByTimeTimelineV2`
import kotlinx.serialization.builtins.serializer

/** Serializer of `TimelineKey$FavoritesByTimeTimelineV2`: an object with the one required element "favoritesByTimeTimelineV2". */
class FavoritesByTimeTimelineV2Serializer : TimelineKeySerializer<`TimelineKey$FavoritesByTimeTimelineV2`, Long>(
    "FavoritesByTimeTimelineV2",
    "favoritesByTimeTimelineV2",
    Long.serializer(),
    ::`TimelineKey$FavoritesByTimeTimelineV2`,
    { it.favoritesByTimeTimelineV2 },
) {
    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val INSTANCE: FavoritesByTimeTimelineV2Serializer = FavoritesByTimeTimelineV2Serializer()
    }
}
