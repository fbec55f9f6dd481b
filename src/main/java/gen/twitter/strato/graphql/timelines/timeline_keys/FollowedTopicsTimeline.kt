/*
 * Timeline key variant wrapping one Long, validated against the seen-fields mask in init and
 * compared and hashed by that value.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.FollowedTopicsTimelineSerializer

@e_2
class `TimelineKey$FollowedTopicsTimeline`(
  seenFields: Int,
  @JvmField val followedTopicsTimeline: Long,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      // The check runs after the constructor property is assigned, so the value is already stored
      // when this call is made.
      B0_2.d(seenFields, 1, FollowedTopicsTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$FollowedTopicsTimeline`) {
      return false
    }
    return followedTopicsTimeline == other.followedTopicsTimeline
  }

  override fun hashCode(): Int = followedTopicsTimeline.hashCode()

  override fun toString(): String =
    "TimelineKey(followedTopicsTimeline=$followedTopicsTimeline)"

  companion object
}
