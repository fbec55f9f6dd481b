/*
 * Timeline key variant holding one Void? field, with its own serializer, a seen-fields mask check
 * at construction and equality, hashing and printing on that field.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.HomeLatestTimelineV2Serializer

@e_2
class `TimelineKey$HomeLatestTimelineV2`(
  seenFields: Int,
  @JvmField val homeLatestTimelineV2: Void?,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      B0_2.d(seenFields, 1, HomeLatestTimelineV2Serializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$HomeLatestTimelineV2`) {
      return false
    }
    if (homeLatestTimelineV2 != other.homeLatestTimelineV2) {
      return false
    }
    return true
  }

  /**
   * A Void? field is null in practice, so every instance of this variant hashes to 0.
   */
  override fun hashCode(): Int = homeLatestTimelineV2.hashCode()

  override fun toString(): String =
    "TimelineKey(homeLatestTimelineV2=$homeLatestTimelineV2)"

  companion object
}
