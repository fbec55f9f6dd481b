package app.errors

/** String building helpers of the decompiled data classes' toString. */
object ComposeErrors {
    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun appendBoolean(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** The same, under the name the rationale's toString calls. */
    @JvmStatic
    fun closeWith(builder: StringBuilder, value: Boolean, suffix: String): String = appendBoolean(builder, value, suffix)
}
