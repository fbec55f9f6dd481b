/*
 * Binds the For You explore mixer key to the shared one-element serializer. Its voidSerializer
 * payload is always encoded and decoded as null.
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$ForYouExploreMixerTimeline`

/** Serializer of `TimelineKey$ForYouExploreMixerTimeline`: an object with the one required element "forYouExploreMixerTimeline". */
class ForYouExploreMixerTimelineSerializer : TimelineKeySerializer<`TimelineKey$ForYouExploreMixerTimeline`, Void?>(
    "ForYouExploreMixerTimeline",
    "forYouExploreMixerTimeline",
    voidSerializer(),
    ::`TimelineKey$ForYouExploreMixerTimeline`,
    { it.forYouExploreMixerTimeline },
) {
    companion object {
        @JvmField
        val INSTANCE: ForYouExploreMixerTimelineSerializer = ForYouExploreMixerTimelineSerializer()
    }
}
