/*
 * Timeline key variant carrying one Long, with a construction-time check of bit 0 in the
 * seen-fields mask and equality, hashing and text form based on that Long.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.FollowedTopicsOtherTimelineSerializer

@e_2
class `TimelineKey$FollowedTopicsOtherTimeline`(
  seenFields: Int,
  @JvmField val followedTopicsOtherTimeline: Long,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      B0_2.d(seenFields, 1, FollowedTopicsOtherTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$FollowedTopicsOtherTimeline`) {
      return false
    }
    return followedTopicsOtherTimeline == other.followedTopicsOtherTimeline
  }

  /**
   * For example a value of 42 hashes to 42, since its upper 32 bits are zero.
   */
  override fun hashCode(): Int = followedTopicsOtherTimeline.hashCode()

  override fun toString(): String =
    "TimelineKey(followedTopicsOtherTimeline=$followedTopicsOtherTimeline)"

  companion object
}
