/*
 * Serializable key wrapping a ContentControlsStaticTimeline value, and it is compared and hashed
 * through that value.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$ContentControlsStaticTimeline`(val staticTimeline: ContentControlsStaticTimeline) :
    TimelineKeyBase() {
    /**
     * Embeds the wrapped value's own toString output.
     */
    override fun toString(): String = "TimelineKey(contentControlsStaticTimeline=$staticTimeline)"

    public companion object 
}
