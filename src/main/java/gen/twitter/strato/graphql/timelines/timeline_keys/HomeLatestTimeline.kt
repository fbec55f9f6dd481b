/*
 * Timeline key variant whose one field is a Void?, checked against the seen-fields mask at
 * construction and used alone for equality, hashing and printing.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.HomeLatestTimelineSerializer

@e_2
class `TimelineKey$HomeLatestTimeline`(
  seenFields: Int,
  @JvmField val homeLatestTimeline: Void?,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      // Bit 0 is the only bit tested; a mask of 0 comes here with the expected pattern 1 and this
      // type's serializer descriptor.
      B0_2.d(seenFields, 1, HomeLatestTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$HomeLatestTimeline`) {
      return false
    }
    if (homeLatestTimeline != other.homeLatestTimeline) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = homeLatestTimeline.hashCode()

  override fun toString(): String =
    "TimelineKey(homeLatestTimeline=$homeLatestTimeline)"

  companion object
}
