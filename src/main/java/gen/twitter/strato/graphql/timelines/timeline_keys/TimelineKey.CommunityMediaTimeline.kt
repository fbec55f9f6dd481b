/*
 * Serializable TimelineKeyBase subtype keyed by one Long id, which alone decides equality.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityMediaTimeline`(
    val mediaTimelineId: Long
) : TimelineKeyBase() {
    /**
     * Id 3 prints TimelineKey(communityMediaTimeline=3).
     */
    override fun toString(): String = "TimelineKey(communityMediaTimeline=$mediaTimelineId)"

    public companion object 
}
