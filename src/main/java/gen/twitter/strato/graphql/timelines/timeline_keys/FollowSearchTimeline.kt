/*
 * Timeline key variant wrapping a UserSearchQuery, with a seen-fields mask check at construction
 * and equality, hashing and text form delegated to that query object.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.FollowSearchTimelineSerializer

@e_2
class `TimelineKey$FollowSearchTimeline`(
  seenFields: Int,
  @JvmField val followSearchTimeline: UserSearchQuery,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      B0_2.d(seenFields, 1, FollowSearchTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$FollowSearchTimeline`) {
      return false
    }
    // Relies on UserSearchQuery's own equals, so this key is only as value-based as that type's
    // equality.
    if (followSearchTimeline != other.followSearchTimeline) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = followSearchTimeline.hashCode()

  override fun toString(): String =
    "TimelineKey(followSearchTimeline=$followSearchTimeline)"

  companion object
}
