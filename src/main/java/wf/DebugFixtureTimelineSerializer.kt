/*
 * Binds the debug fixture key to the shared one-element serializer. Its payload uses
 * voidSerializer, so the element can only be written and read as null.
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$DebugFixtureTimeline`

/** Serializer of `TimelineKey$DebugFixtureTimeline`: an object with the one required element "debugFixtureTimeline". */
class DebugFixtureTimelineSerializer : TimelineKeySerializer<`TimelineKey$DebugFixtureTimeline`, Void?>(
    "DebugFixtureTimeline",
    "debugFixtureTimeline",
    voidSerializer(),
    ::`TimelineKey$DebugFixtureTimeline`,
    { it.debugFixtureTimeline },
) {
    companion object {
        /**
         * Java code reads this shared instance as a plain static field, with no getter.
         */
        @JvmField
        val INSTANCE: DebugFixtureTimelineSerializer = DebugFixtureTimelineSerializer()
    }
}
