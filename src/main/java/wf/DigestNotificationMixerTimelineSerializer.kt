/*
 * Binds the digest notification mixer key to the shared one-element serializer. The String payload
 * goes through String.serializer(), and encoding reads it back from the key's
 * digestNotificationMixerTimeline property.
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$DigestNotificationMixerTimeline`
import kotlinx.serialization.builtins.serializer

/** Serializer of `TimelineKey$DigestNotificationMixerTimeline`: an object with the one required element "digestNotificationMixerTimeline". */
class DigestNotificationMixerTimelineSerializer : TimelineKeySerializer<`TimelineKey$DigestNotificationMixerTimeline`, String>(
    "DigestNotificationMixerTimeline",
    "digestNotificationMixerTimeline",
    String.serializer(),
    ::`TimelineKey$DigestNotificationMixerTimeline`,
    { it.digestNotificationMixerTimeline },
) {
    companion object {
        @JvmField
        val INSTANCE: DigestNotificationMixerTimelineSerializer = DigestNotificationMixerTimelineSerializer()
    }
}
