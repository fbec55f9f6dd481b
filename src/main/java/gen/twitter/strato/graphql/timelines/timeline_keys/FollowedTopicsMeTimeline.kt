/*
 * Timeline key variant whose single field is a Void?, checked against the seen-fields mask when
 * constructed and used alone for equality, hashing and printing.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.FollowedTopicsMeTimelineSerializer

@e_2
class `TimelineKey$FollowedTopicsMeTimeline`(
  seenFields: Int,
  @JvmField val followedTopicsMeTimeline: Void?,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      B0_2.d(seenFields, 1, FollowedTopicsMeTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$FollowedTopicsMeTimeline`) {
      return false
    }
    if (followedTopicsMeTimeline != other.followedTopicsMeTimeline) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = followedTopicsMeTimeline.hashCode()

  /**
   * The field is null in practice, so the text form is TimelineKey(followedTopicsMeTimeline=null)
   * for every instance.
   */
  override fun toString(): String =
    "TimelineKey(followedTopicsMeTimeline=$followedTopicsMeTimeline)"

  companion object
}
