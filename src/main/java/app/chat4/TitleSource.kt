package app.chat4

// A status line shown while a response is searched: a main step, a plan line that starts with a
// dash, or a plan line inside running text.
sealed interface TitleSource {
    val text: String
}

data class PlainTitle(override val text: String) : TitleSource

data class DashTitle(override val text: String) : TitleSource

data class InlineTitle(override val text: String) : TitleSource
