/*
 * Serializable key wrapping a ContentControlsTimeline, with equality, hashing and copy coming from
 * the data class.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$ContentControlsTimeline`(val timeline: ContentControlsTimeline) :
    TimelineKeyBase() {
    override fun toString(): String = "TimelineKey(contentControlsTimeline=$timeline)"

    public companion object 
}
