package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$DmMutingTimeline`

/** Serializer of `TimelineKey$DmMutingTimeline`: an object with the one required element "dmMutingTimeline". */
class DmMutingTimelineSerializer : TimelineKeySerializer<`TimelineKey$DmMutingTimeline`, Void?>(
    "DmMutingTimeline",
    "dmMutingTimeline",
    voidSerializer(),
    ::`TimelineKey$DmMutingTimeline`,
    { it.dmMutingTimeline },
) {
    companion object {
        @JvmField
        val INSTANCE: DmMutingTimelineSerializer = DmMutingTimelineSerializer()
    }
}
