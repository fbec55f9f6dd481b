package text

/** A text that is either given as is ([Literal]) or named by a string resource ([Resource]). */
sealed interface TextSource

data class Literal(val value: String) : TextSource

data class Resource(val id: Int) : TextSource
