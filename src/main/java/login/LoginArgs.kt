package login

import kotlinx.serialization.Serializable

/**
 * Which feed a highlights story comes from. The order follows the wire enum
 * (pellevo.HighlightsStorySource: unspecified 0, highlights 1, phoenix 2).
 */
@Serializable
enum class LoginArgs {
    UNSPECIFIED,
    HIGHLIGHTS,
    PHOENIX,
}
