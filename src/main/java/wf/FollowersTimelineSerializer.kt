/*
 * Binds the followers key to the shared one-element serializer with a Long payload. The getter
 * lambda supplies the value that encoding writes.
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$FollowersTimeline`
import kotlinx.serialization.builtins.serializer

/** Serializer of `TimelineKey$FollowersTimeline`: an object with the one required element "followersTimeline". */
class FollowersTimelineSerializer : TimelineKeySerializer<`TimelineKey$FollowersTimeline`, Long>(
    "FollowersTimeline",
    "followersTimeline",
    Long.serializer(),
    ::`TimelineKey$FollowersTimeline`,
    { it.followersTimeline },
) {
    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val INSTANCE: FollowersTimelineSerializer = FollowersTimelineSerializer()
    }
}
