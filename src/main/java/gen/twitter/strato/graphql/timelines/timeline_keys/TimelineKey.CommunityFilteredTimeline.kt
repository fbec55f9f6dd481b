/*
 * Serializable key wrapping a CommunityFilteredTimeline, which must itself be serializable for
 * this class to compile.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityFilteredTimeline`(val filteredTimeline: CommunityFilteredTimeline) : TimelineKeyBase() {
    /**
     * Embeds the wrapped value's own toString output.
     */
    override fun toString(): String = "TimelineKey(communityFilteredTimeline=$filteredTimeline)"

    public companion object 
}
