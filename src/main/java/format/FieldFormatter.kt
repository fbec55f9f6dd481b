package format

/** Builds the `name=value` entries of a message's toString. */
object FieldFormatter {
    /** Appends [name] (which ends with "=") followed by [value] to [entries]. */
    @JvmStatic
    fun addField(name: String, value: String, entries: MutableList<String>) {
        entries.add(name + value)
    }
}
