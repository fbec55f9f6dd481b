/*
 * Timeline key variant holding a single Long; the init block checks the seen-fields mask and the
 * overrides base equality, hash and text on that Long.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.FavoritesByTimeTimelineSerializer

@e_2
class `TimelineKey$FavoritesByTimeTimeline`(
  seenFields: Int,
  @JvmField val favoritesByTimeTimeline: Long,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      // Reached whenever bit 0 is clear, for example mask 0 or 2; mask 1 or 3 passes and other
      // bits are ignored.
      B0_2.d(seenFields, 1, FavoritesByTimeTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$FavoritesByTimeTimeline`) {
      return false
    }
    return favoritesByTimeTimeline == other.favoritesByTimeTimeline
  }

  override fun hashCode(): Int = favoritesByTimeTimeline.hashCode()

  override fun toString(): String =
    "TimelineKey(favoritesByTimeTimeline=$favoritesByTimeTimeline)"

  companion object
}
