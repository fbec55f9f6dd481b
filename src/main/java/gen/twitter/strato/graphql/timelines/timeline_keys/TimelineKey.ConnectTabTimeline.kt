/*
 * Serializable key whose only field is typed Nothing?, so that field can only ever hold null.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$ConnectTabTimeline`(val connectTab: Nothing?) : TimelineKeyBase() {
    /**
     * It therefore always prints TimelineKey(connectTabTimeline=null).
     */
    override fun toString(): String = "TimelineKey(connectTabTimeline=$connectTab)"

    public companion object 
}
