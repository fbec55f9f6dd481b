/*
 * Timeline key variant wrapping a single Long, with a mask check in init and equality, hash and
 * string form derived from that Long.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.FriendsFollowingTimelineSerializer

@e_2
class `TimelineKey$FriendsFollowingTimeline`(
  seenFields: Int,
  @JvmField val friendsFollowingTimeline: Long,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      B0_2.d(seenFields, 1, FriendsFollowingTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$FriendsFollowingTimeline`) {
      return false
    }
    return friendsFollowingTimeline == other.friendsFollowingTimeline
  }

  /**
   * Negative values fold too: -1L hashes to 0, since its two 32-bit halves are identical and
   * cancel under xor.
   */
  override fun hashCode(): Int = friendsFollowingTimeline.hashCode()

  override fun toString(): String =
    "TimelineKey(friendsFollowingTimeline=$friendsFollowingTimeline)"

  companion object
}
