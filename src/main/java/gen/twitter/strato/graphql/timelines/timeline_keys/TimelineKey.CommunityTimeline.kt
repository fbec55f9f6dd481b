/*
 * Serializable TimelineKeyBase subtype keyed by one Long id, which alone decides equality.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityTimeline`(
    val communityTimelineId: Long
) : TimelineKeyBase() {
    /**
     * Id 1 prints TimelineKey(communityTimeline=1).
     */
    override fun toString(): String = "TimelineKey(communityTimeline=$communityTimelineId)"

    public companion object 
}
