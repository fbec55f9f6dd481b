/*
 * Binds the following key to the shared one-element serializer with a Long payload. The getter
 * lambda supplies the value that encoding writes.
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$FollowingTimeline`
import kotlinx.serialization.builtins.serializer

/** Serializer of `TimelineKey$FollowingTimeline`: an object with the one required element "followingTimeline". */
class FollowingTimelineSerializer : TimelineKeySerializer<`TimelineKey$FollowingTimeline`, Long>(
    "FollowingTimeline",
    "followingTimeline",
    Long.serializer(),
    ::`TimelineKey$FollowingTimeline`,
    { it.followingTimeline },
) {
    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val INSTANCE: FollowingTimelineSerializer = FollowingTimelineSerializer()
    }
}
