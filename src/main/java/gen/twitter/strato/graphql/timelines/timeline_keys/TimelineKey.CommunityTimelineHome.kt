/*
 * Serializable TimelineKeyBase subtype keyed by one Long id, which alone decides equality.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityTimelineHome`(
    val timelineHomeId: Long
) : TimelineKeyBase() {
    /**
     * Id 2 prints TimelineKey(communityTimelineHome=2).
     */
    override fun toString(): String = "TimelineKey(communityTimelineHome=$timelineHomeId)"

    public companion object 
}
