/*
 * Timeline key variant that wraps one Long, checks bit 0 of the seen-fields mask on construction,
 * and bases equality, hashing and printing on the Long.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.FollowingTimelineSerializer

@e_2
class `TimelineKey$FollowingTimeline`(
  seenFields: Int,
  @JvmField val followingTimeline: Long,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      B0_2.d(seenFields, 1, FollowingTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$FollowingTimeline`) {
      return false
    }
    return followingTimeline == other.followingTimeline
  }

  override fun hashCode(): Int = followingTimeline.hashCode()

  /**
   * Prints the raw number, for example TimelineKey(followingTimeline=7) for a value of 7.
   */
  override fun toString(): String =
    "TimelineKey(followingTimeline=$followingTimeline)"

  companion object
}
