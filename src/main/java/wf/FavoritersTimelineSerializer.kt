/*
 * Binds the favoriters key to the shared one-element serializer with a Long payload. The
 * constructor reference receives the seen mask and the decoded Long.
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$FavoritersTimeline`
import kotlinx.serialization.builtins.serializer

/** Serializer of `TimelineKey$FavoritersTimeline`: an object with the one required element "favoritersTimeline". */
class FavoritersTimelineSerializer : TimelineKeySerializer<`TimelineKey$FavoritersTimeline`, Long>(
    "FavoritersTimeline",
    "favoritersTimeline",
    Long.serializer(),
    ::`TimelineKey$FavoritersTimeline`,
    { it.favoritersTimeline },
) {
    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val INSTANCE: FavoritersTimelineSerializer = FavoritersTimelineSerializer()
    }
}
