package app.text

/** toString helpers of the decompiled Java classes. */
object StringBuilderUtil {
    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Float, suffix: Char): String =
        builder.append(value).append(suffix).toString()
}
