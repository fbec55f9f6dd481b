/*
 * Serializable key wrapping a CommunitySearchQuery, so equality and hashing follow that wrapped
 * query.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityLatestSearchTimeline`(val searchQuery: CommunitySearchQuery) :
    TimelineKeyBase() {
    /**
     * Embeds the query's own toString output.
     */
    override fun toString(): String = "TimelineKey(communityLatestSearchTimeline=$searchQuery)"

    public companion object 
}
