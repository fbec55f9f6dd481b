package format

/** Formats a model id for logs and toString output. */
object ModelIdFormatter {
    fun format(id: String): String = "ModelId(value=$id)"
}
