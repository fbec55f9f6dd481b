/*
 * Tests the timeline-key serializers. Each key is encoded as a JSON object with one field, named
 * after its timeline, that holds the id. The field may be null, but it must be present.
 */
package wf

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$FollowersTimeline`
import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$HomeLatestTimeline`
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class TimelineKeySerializerTest {
    @Test
    fun keyRoundTripsThroughJson() {
        val key = `TimelineKey$FollowersTimeline`(1, 42L)
        // A key with id 42 becomes exactly {"followersTimeline":42}.
        val json = Json.encodeToString(FollowersTimelineSerializer.INSTANCE, key)
        assertEquals("""{"followersTimeline":42}""", json)
        assertEquals(key, Json.decodeFromString(FollowersTimelineSerializer.INSTANCE, json))
        val home = Json.decodeFromString(HomeLatestTimelineSerializer.INSTANCE, """{"homeLatestTimeline":null}""")
        // A null field decodes to a key whose id is null.
        assertEquals(`TimelineKey$HomeLatestTimeline`(1, null), home)
    }

    @Test(expected = MissingFieldException::class)
    fun keyWithoutItsFieldIsRejected() {
        // An empty object lacks the field, so decoding throws.
        Json.decodeFromString(FollowersTimelineSerializer.INSTANCE, "{}")
    }
}
