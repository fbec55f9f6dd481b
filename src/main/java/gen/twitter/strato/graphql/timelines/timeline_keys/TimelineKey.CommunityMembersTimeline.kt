/*
 * Serializable TimelineKeyBase subtype keyed by one Long id, and data-class equality compares only
 * that id.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityMembersTimeline`(
    val membersTimelineId: Long
) : TimelineKeyBase() {
    /**
     * Id 5 prints TimelineKey(communityMembersTimeline=5).
     */
    override fun toString(): String = "TimelineKey(communityMembersTimeline=$membersTimelineId)"

    public companion object 
}
