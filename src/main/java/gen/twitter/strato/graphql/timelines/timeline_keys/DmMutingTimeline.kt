/*
 * Timeline key variant holding one Void? value, validated against the seen-fields mask at
 * construction and compared, hashed and printed by that value.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.DmMutingTimelineSerializer

@e_2
class `TimelineKey$DmMutingTimeline`(
  seenFields: Int,
  @JvmField val dmMutingTimeline: Void?,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      B0_2.d(seenFields, 1, DmMutingTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$DmMutingTimeline`) {
      return false
    }
    if (dmMutingTimeline != other.dmMutingTimeline) {
      return false
    }
    return true
  }

  /**
   * The null-safe hashCode returns 0 for null, the only value a Void? field normally has, so every
   * instance hashes to 0.
   */
  override fun hashCode(): Int = dmMutingTimeline.hashCode()

  override fun toString(): String =
    "TimelineKey(dmMutingTimeline=$dmMutingTimeline)"

  companion object
}
