/*
 * Serializable TimelineKeyBase subtype holding one Long id, which alone decides equality.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityLoggedOutTimeline`(
    val loggedOutTimelineId: Long
) : TimelineKeyBase() {
    /**
     * Id 7 prints TimelineKey(communityLoggedOutTimeline=7).
     */
    override fun toString(): String = "TimelineKey(communityLoggedOutTimeline=$loggedOutTimelineId)"

    public companion object 
}
