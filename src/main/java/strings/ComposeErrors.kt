package strings

/** String building helpers of the decompiled data classes' toString. */
object ComposeErrors {
    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun build(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun build(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** The name of a tracked event: [prefix], [name] and [suffix] in a row (`grpc_` + call + `_start`). */
    @JvmStatic
    fun eventName(prefix: String, name: String, suffix: String): String = prefix + name + suffix
}
