/*
 * Timeline key variant holding only a Void? value; construction checks the seen-fields mask, and
 * equality, hashing and printing use that value.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.ForYouExploreMixerTimelineSerializer

@e_2
class `TimelineKey$ForYouExploreMixerTimeline`(
  seenFields: Int,
  @JvmField val forYouExploreMixerTimeline: Void?,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      B0_2.d(seenFields, 1, ForYouExploreMixerTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$ForYouExploreMixerTimeline`) {
      return false
    }
    // Both fields are null in practice, so this test passes and any two instances of this variant
    // are equal, each hashing to 0.
    if (forYouExploreMixerTimeline != other.forYouExploreMixerTimeline) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = forYouExploreMixerTimeline.hashCode()

  override fun toString(): String =
    "TimelineKey(forYouExploreMixerTimeline=$forYouExploreMixerTimeline)"

  companion object
}
