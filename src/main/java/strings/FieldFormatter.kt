package strings

/** The tail of a decompiled toString: the last field's value, then the closing text. */
object FieldFormatter {
    /** Appends [value] and [suffix] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
