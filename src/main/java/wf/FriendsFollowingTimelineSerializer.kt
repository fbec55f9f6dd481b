/*
 * Binds the friends-following key to the shared one-element serializer with a Long payload. The
 * descriptor's serial name ends in "TimelineKey.FriendsFollowingTimeline".
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$FriendsFollowingTimeline`
import kotlinx.serialization.builtins.serializer

/** Serializer of `TimelineKey$FriendsFollowingTimeline`: an object with the one required element "friendsFollowingTimeline". */
class FriendsFollowingTimelineSerializer : TimelineKeySerializer<`TimelineKey$FriendsFollowingTimeline`, Long>(
    "FriendsFollowingTimeline",
    "friendsFollowingTimeline",
    Long.serializer(),
    ::`TimelineKey$FriendsFollowingTimeline`,
    { it.friendsFollowingTimeline },
) {
    companion object {
        /**
         * Java code reads this shared instance as a static field.
         */
        @JvmField
        val INSTANCE: FriendsFollowingTimelineSerializer = FriendsFollowingTimelineSerializer()
    }
}
