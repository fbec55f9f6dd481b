package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Payload of a timeline key. No caller reads its contents, so it carries no elements and
 * serializes as an empty object; unknown keys are left to the decoder's settings.
 */
@Serializable
class UserSearchQuery
