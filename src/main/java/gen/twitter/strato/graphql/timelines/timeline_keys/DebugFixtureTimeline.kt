/*
 * Timeline key variant whose only payload is a Void? field, with a mask check in the constructor
 * and equality based on that field alone.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import Oh.e_2
import Sh.B0_2
import wf.DebugFixtureTimelineSerializer

@e_2
class `TimelineKey$DebugFixtureTimeline`(
  seenFields: Int,
  @JvmField val debugFixtureTimeline: Void?,
) : TimelineKeyBase() {

  init {
    // Bit 0 of the mask is set when the required field was decoded.
    if (1 != (seenFields and 1)) {
      B0_2.d(seenFields, 1, DebugFixtureTimelineSerializer.INSTANCE.descriptor)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is `TimelineKey$DebugFixtureTimeline`) {
      return false
    }
    // With a Void? field both sides are null in practice, so two instances of this type compare
    // equal.
    if (debugFixtureTimeline != other.debugFixtureTimeline) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = debugFixtureTimeline.hashCode()

  override fun toString(): String =
    "TimelineKey(debugFixtureTimeline=$debugFixtureTimeline)"

  companion object
}
