/*
 * Timeline key variant wrapping one Long, checked against the seen-fields mask at construction,
 * with equality and hashing by that number.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.FavoritersTimelineSerializer

@e_2
class `TimelineKey$FavoritersTimeline`(
  seenFields: Int,
  @JvmField val favoritersTimeline: Long,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      B0_2.d(seenFields, 1, FavoritersTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$FavoritersTimeline`) {
      return false
    }
    return favoritersTimeline == other.favoritersTimeline
  }

  /**
   * Long hashing folds the high 32 bits into the low ones, so 1L shl 32 and 1L both hash to 1 yet
   * compare unequal.
   */
  override fun hashCode(): Int = favoritersTimeline.hashCode()

  override fun toString(): String =
    "TimelineKey(favoritersTimeline=$favoritersTimeline)"

  companion object
}
