/*
 * Serializable TimelineKeyBase subtype holding one Long id, with equality, hashing and copy
 * generated from it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityMediaLoggedOutTimeline`(
    val mediaLoggedOutTimelineId: Long
) : TimelineKeyBase() {
    /**
     * Replaces the data-class default string format.
     */
    override fun toString(): String = "TimelineKey(communityMediaLoggedOutTimeline=$mediaLoggedOutTimelineId)"

    public companion object 
}
