/*
 * Timeline key variant wrapping one non-null String; construction checks bit 0 of the seen-fields
 * mask, and two keys are equal when their strings have the same content.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.DigestNotificationMixerTimelineSerializer

@e_2
class `TimelineKey$DigestNotificationMixerTimeline`(
  seenFields: Int,
  @JvmField val digestNotificationMixerTimeline: String,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      B0_2.d(seenFields, 1, DigestNotificationMixerTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$DigestNotificationMixerTimeline`) {
      return false
    }
    if (digestNotificationMixerTimeline != other.digestNotificationMixerTimeline) {
      return false
    }
    return true
  }

  /**
   * Uses String.hashCode, so keys that are equal under equals share a hash and work together as
   * map or set keys.
   */
  override fun hashCode(): Int = digestNotificationMixerTimeline.hashCode()

  override fun toString(): String =
    "TimelineKey(digestNotificationMixerTimeline=$digestNotificationMixerTimeline)"

  companion object
}
