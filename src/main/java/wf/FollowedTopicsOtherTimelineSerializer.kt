/*
 * Binds the followed-topics-other key to the shared one-element serializer with a Long payload.
 * Decoding hands the seen mask and that Long to the key's constructor.
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$FollowedTopicsOtherTimeline`
import kotlinx.serialization.builtins.serializer

/** Serializer of `TimelineKey$FollowedTopicsOtherTimeline`: an object with the one required element "followedTopicsOtherTimeline". */
class FollowedTopicsOtherTimelineSerializer : TimelineKeySerializer<`TimelineKey$FollowedTopicsOtherTimeline`, Long>(
    "FollowedTopicsOtherTimeline",
    "followedTopicsOtherTimeline",
    Long.serializer(),
    ::`TimelineKey$FollowedTopicsOtherTimeline`,
    { it.followedTopicsOtherTimeline },
) {
    companion object {
        @JvmField
        val INSTANCE: FollowedTopicsOtherTimelineSerializer = FollowedTopicsOtherTimelineSerializer()
    }
}
