/*
 * Binds the followed-topics key with no payload to the shared one-element serializer.
 * voidSerializer makes null the element's only value.
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$FollowedTopicsMeTimeline`

/** Serializer of `TimelineKey$FollowedTopicsMeTimeline`: an object with the one required element "followedTopicsMeTimeline". */
class FollowedTopicsMeTimelineSerializer : TimelineKeySerializer<`TimelineKey$FollowedTopicsMeTimeline`, Void?>(
    "FollowedTopicsMeTimeline",
    "followedTopicsMeTimeline",
    voidSerializer(),
    ::`TimelineKey$FollowedTopicsMeTimeline`,
    { it.followedTopicsMeTimeline },
) {
    companion object {
        /**
         * One shared instance, exposed to Java as a static field.
         */
        @JvmField
        val INSTANCE: FollowedTopicsMeTimelineSerializer = FollowedTopicsMeTimelineSerializer()
    }
}
