/*
 * Binds the CuratedAccountsPacksTimeline key to the shared TimelineKeySerializer. The base class
 * receives the serial and element names, voidSerializer() for the element's Void? payload, the
 * key's constructor, and a getter of its element; INSTANCE is the shared serializer.
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$CuratedAccountsPacksTimeline`

/** Serializer of `TimelineKey$CuratedAccountsPacksTimeline`: an object with the one required element "curatedAccountsPacksTimeline". */
class CuratedAccountsPacksTimelineSerializer : TimelineKeySerializer<`TimelineKey$CuratedAccountsPacksTimeline`, Void?>(
    "CuratedAccountsPacksTimeline",
    "curatedAccountsPacksTimeline",
    voidSerializer(),
    ::`TimelineKey$CuratedAccountsPacksTimeline`,
    { it.curatedAccountsPacksTimeline },
) {
    companion object {
        @JvmField
        val INSTANCE: CuratedAccountsPacksTimelineSerializer = CuratedAccountsPacksTimelineSerializer()
    }
}
