/*
 * Timeline key variant carrying a single Void? value; the constructor checks the seen-fields mask,
 * and equals, hashCode and toString all derive from that one field.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.CuratedAccountsPacksTimelineSerializer

@e_2
class `TimelineKey$CuratedAccountsPacksTimeline`(
  seenFields: Int,
  @JvmField val curatedAccountsPacksTimeline: Void?,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      // Any even mask, such as 0 or 2, fails the bit-0 test and reaches this call with the
      // expected pattern 1 and the serializer descriptor.
      B0_2.d(seenFields, 1, CuratedAccountsPacksTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$CuratedAccountsPacksTimeline`) {
      return false
    }
    if (curatedAccountsPacksTimeline != other.curatedAccountsPacksTimeline) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = curatedAccountsPacksTimeline.hashCode()

  override fun toString(): String =
    "TimelineKey(curatedAccountsPacksTimeline=$curatedAccountsPacksTimeline)"

  companion object
}
