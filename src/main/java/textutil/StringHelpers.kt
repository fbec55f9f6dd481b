package textutil

/** String helpers of the chat's text effects. */
object StringHelpers {
    /** The first [count] characters of [text]; all of it when [count] is longer, none when negative. */
    fun takePrefix(count: Int, text: String): String = text.take(count.coerceAtLeast(0))
}
