/*
 * Binds the follow search key to the shared one-element serializer. Its payload is a
 * UserSearchQuery, which its generated serializer encodes as a nested structure inside the single
 * element.
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$FollowSearchTimeline`
import gen.twitter.strato.graphql.timelines.timeline_keys.UserSearchQuery

/** Serializer of `TimelineKey$FollowSearchTimeline`: an object with the one required element "followSearchTimeline". */
class FollowSearchTimelineSerializer : TimelineKeySerializer<`TimelineKey$FollowSearchTimeline`, UserSearchQuery>(
    "FollowSearchTimeline",
    "followSearchTimeline",
    UserSearchQuery.serializer(),
    ::`TimelineKey$FollowSearchTimeline`,
    { it.followSearchTimeline },
) {
    companion object {
        /**
         * Java reads this instance as a static field.
         */
        @JvmField
        val INSTANCE: FollowSearchTimelineSerializer = FollowSearchTimelineSerializer()
    }
}
