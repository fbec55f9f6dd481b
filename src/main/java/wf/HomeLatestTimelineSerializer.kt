package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$HomeLatestTimeline`

/** Serializer of `TimelineKey$HomeLatestTimeline`: an object with the one required element "homeLatestTimeline". */
class HomeLatestTimelineSerializer : TimelineKeySerializer<`TimelineKey$HomeLatestTimeline`, Void?>(
    "HomeLatestTimeline",
    "homeLatestTimeline",
    voidSerializer(),
    ::`TimelineKey$HomeLatestTimeline`,
    { it.homeLatestTimeline },
) {
    companion object {
        @JvmField
        val INSTANCE: HomeLatestTimelineSerializer = HomeLatestTimelineSerializer()
    }
}
