package masking

/** Masks ids and uris before they are written to logs: only the length and the last 4 characters stay. */
object IdMasker {
    fun mask(value: String): String =
        if (value.length <= 4) "*".repeat(value.length) else "*".repeat(value.length - 4) + value.takeLast(4)
}
