/*
 * Timeline key variant wrapping one Long, paired with its own serializer whose descriptor is used
 * when the constructor's mask check fails; equality and hashing use the Long.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.FavoritesByTimeTimelineV2Serializer

@e_2
class `TimelineKey$FavoritesByTimeTimelineV2`(
  seenFields: Int,
  @JvmField val favoritesByTimeTimelineV2: Long,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      B0_2.d(seenFields, 1, FavoritesByTimeTimelineV2Serializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$FavoritesByTimeTimelineV2`) {
      return false
    }
    // Primitive comparison of the two Long values; instances of other key variants were already
    // rejected by the type check.
    return favoritesByTimeTimelineV2 == other.favoritesByTimeTimelineV2
  }

  override fun hashCode(): Int = favoritesByTimeTimelineV2.hashCode()

  override fun toString(): String =
    "TimelineKey(favoritesByTimeTimelineV2=$favoritesByTimeTimelineV2)"

  companion object
}
