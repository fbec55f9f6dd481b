/*
 * Binds the V2 home-latest key to the shared one-element serializer. The payload uses
 * voidSerializer, so null is its only value.
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$HomeLatestTimelineV2`

/** Serializer of `TimelineKey$HomeLatestTimelineV2`: an object with the one required element "homeLatestTimelineV2". */
class HomeLatestTimelineV2Serializer : TimelineKeySerializer<`TimelineKey$HomeLatestTimelineV2`, Void?>(
    "HomeLatestTimelineV2",
    "homeLatestTimelineV2",
    voidSerializer(),
    ::`TimelineKey$HomeLatestTimelineV2`,
    { it.homeLatestTimelineV2 },
) {
    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val INSTANCE: HomeLatestTimelineV2Serializer = HomeLatestTimelineV2Serializer()
    }
}
