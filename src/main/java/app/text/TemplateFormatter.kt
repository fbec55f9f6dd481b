package app.text

/**
 * Fills the `{key}` placeholders of [pattern] with the values [put] gives; [format] fails on a
 * placeholder left without a value.
 */
class TemplateFormatter(private val pattern: CharSequence) {
    private val values = HashMap<String, CharSequence>()

    fun put(key: String, value: CharSequence): TemplateFormatter {
        values[key] = value
        return this
    }

    fun format(): CharSequence = PLACEHOLDER.replace(pattern) { match ->
        val key = match.groupValues[1]
        values[key] ?: throw IllegalArgumentException("no value for {$key} in \"$pattern\"")
    }

    private companion object {
        val PLACEHOLDER = Regex("\\{([a-z_]+)\\}")
    }
}
