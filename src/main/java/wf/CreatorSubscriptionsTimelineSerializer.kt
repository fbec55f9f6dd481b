/*
 * Binds the CreatorSubscriptionsTimeline key to the shared TimelineKeySerializer. The base class
 * receives the serial and element names, voidSerializer() for the element's Void? payload, the
 * key's constructor, and a getter of its element; INSTANCE is the shared serializer.
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$CreatorSubscriptionsTimeline`

/** Serializer of `TimelineKey$CreatorSubscriptionsTimeline`: an object with the one required element "creatorSubscriptionsTimeline". */
class CreatorSubscriptionsTimelineSerializer : TimelineKeySerializer<`TimelineKey$CreatorSubscriptionsTimeline`, Void?>(
    "CreatorSubscriptionsTimeline",
    "creatorSubscriptionsTimeline",
    voidSerializer(),
    ::`TimelineKey$CreatorSubscriptionsTimeline`,
    { it.creatorSubscriptionsTimeline },
) {
    companion object {
        @JvmField
        val INSTANCE: CreatorSubscriptionsTimelineSerializer = CreatorSubscriptionsTimelineSerializer()
    }
}
