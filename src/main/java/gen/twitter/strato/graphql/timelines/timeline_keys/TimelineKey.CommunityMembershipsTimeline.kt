/*
 * Serializable TimelineKeyBase subtype wrapping a single Long id, which alone decides equality and
 * hash code.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityMembershipsTimeline`(
    val membershipsTimelineId: Long
) : TimelineKeyBase() {
    /**
     * Replaces the data-class default string format.
     */
    override fun toString(): String = "TimelineKey(communityMembershipsTimeline=$membershipsTimelineId)"

    public companion object 
}
