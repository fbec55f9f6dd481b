/*
 * Serializable TimelineKeyBase subtype holding one Long id, with equality, hashing and copy
 * generated from that id.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityTimelineHomeForModerator`(
    val timelineHomeForModeratorId: Long
) : TimelineKeyBase() {
    /**
     * Replaces the data-class default string format.
     */
    override fun toString(): String = "TimelineKey(communityTimelineHomeForModerator=$timelineHomeForModeratorId)"

    public companion object 
}
