package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Common type of every `TimelineKey$…` key. It is serialized polymorphically: each key's own
 * serializer writes its single field, and the polymorphic wrapper records which key it is.
 */
@Serializable
abstract class TimelineKeyBase
