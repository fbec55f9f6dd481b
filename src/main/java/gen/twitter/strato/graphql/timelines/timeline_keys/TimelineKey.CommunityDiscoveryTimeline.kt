/*
 * Serializable TimelineKeyBase subtype wrapping a single Long id, which alone decides equality and
 * hash code.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityDiscoveryTimeline`(
    val discoveryTimelineId: Long
) : TimelineKeyBase() {
    /**
     * Replaces the data-class default string format.
     */
    override fun toString(): String = "TimelineKey(communityDiscoveryTimeline=$discoveryTimelineId)"

    public companion object 
}
