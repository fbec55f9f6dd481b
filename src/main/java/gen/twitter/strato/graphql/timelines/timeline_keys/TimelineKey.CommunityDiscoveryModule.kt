/*
 * Serializable TimelineKeyBase subtype keyed by one Long id, and data-class equality compares only
 * that id.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
public data class `TimelineKey$CommunityDiscoveryModule`(
    val discoveryModuleId: Long
) : TimelineKeyBase() {
    /**
     * Id 42 prints TimelineKey(communityDiscoveryModule=42).
     */
    override fun toString(): String = "TimelineKey(communityDiscoveryModule=$discoveryModuleId)"

    public companion object 
}
