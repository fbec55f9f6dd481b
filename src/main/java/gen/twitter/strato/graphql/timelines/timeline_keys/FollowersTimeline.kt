/*
 * Timeline key variant holding a single Long, with a seen-fields mask check at construction and
 * value-based equality and hashing.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.FollowersTimelineSerializer

@e_2
class `TimelineKey$FollowersTimeline`(
  seenFields: Int,
  @JvmField val followersTimeline: Long,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      B0_2.d(seenFields, 1, FollowersTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$FollowersTimeline`) {
      return false
    }
    // Two keys match only when both are this exact final variant and hold the same Long.
    return followersTimeline == other.followersTimeline
  }

  override fun hashCode(): Int = followersTimeline.hashCode()

  override fun toString(): String =
    "TimelineKey(followersTimeline=$followersTimeline)"

  companion object
}
