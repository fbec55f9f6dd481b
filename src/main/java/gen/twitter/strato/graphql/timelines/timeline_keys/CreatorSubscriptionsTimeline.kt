/*
 * Holds one Void? value as a timeline key variant, checks at construction that bit 0 of the
 * seen-fields mask is set, and compares, hashes and prints by that single value.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.CreatorSubscriptionsTimelineSerializer

@e_2
class `TimelineKey$CreatorSubscriptionsTimeline`(
  seenFields: Int,
  @JvmField val creatorSubscriptionsTimeline: Void?,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      B0_2.d(seenFields, 1, CreatorSubscriptionsTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$CreatorSubscriptionsTimeline`) {
      return false
    }
    if (creatorSubscriptionsTimeline != other.creatorSubscriptionsTimeline) {
      return false
    }
    return true
  }

  /**
   * Void cannot normally be instantiated, so the field is null and the hash is 0 for every
   * instance.
   */
  override fun hashCode(): Int = creatorSubscriptionsTimeline.hashCode()

  override fun toString(): String =
    "TimelineKey(creatorSubscriptionsTimeline=$creatorSubscriptionsTimeline)"

  companion object
}
