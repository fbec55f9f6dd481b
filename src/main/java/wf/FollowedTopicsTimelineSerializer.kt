/*
 * Binds the followed-topics key to the shared one-element serializer with a Long payload. The
 * descriptor's name ends in "TimelineKey.FollowedTopicsTimeline".
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$FollowedTopicsTimeline`
import kotlinx.serialization.builtins.serializer

/** Serializer of `TimelineKey$FollowedTopicsTimeline`: an object with the one required element "followedTopicsTimeline". */
class FollowedTopicsTimelineSerializer : TimelineKeySerializer<`TimelineKey$FollowedTopicsTimeline`, Long>(
    "FollowedTopicsTimeline",
    "followedTopicsTimeline",
    Long.serializer(),
    ::`TimelineKey$FollowedTopicsTimeline`,
    { it.followedTopicsTimeline },
) {
    companion object {
        /**
         * Java reads this instance as a static field.
         */
        @JvmField
        val INSTANCE: FollowedTopicsTimelineSerializer = FollowedTopicsTimelineSerializer()
    }
}
