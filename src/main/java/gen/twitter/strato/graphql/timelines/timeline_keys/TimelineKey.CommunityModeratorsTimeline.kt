/*
 * Serializable TimelineKeyBase subtype holding one Long id, with equality and hashing generated
 * from it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityModeratorsTimeline`(
    val moderatorsTimelineId: Long
) : TimelineKeyBase() {
    /**
     * Id 9 prints TimelineKey(communityModeratorsTimeline=9).
     */
    override fun toString(): String = "TimelineKey(communityModeratorsTimeline=$moderatorsTimelineId)"

    public companion object 
}
