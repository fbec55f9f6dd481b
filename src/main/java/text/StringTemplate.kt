package text

import android.content.Context

/** A string resource with `{name}` placeholders, filled in by name. */
class StringTemplate private constructor(private val pattern: String) {
    private val values = LinkedHashMap<String, CharSequence>()

    /** Fills the placeholder `{key}` with [value]. */
    fun put(key: String, value: CharSequence): StringTemplate {
        values[key] = value
        return this
    }

    /** The text with every filled placeholder replaced; unfilled ones stay as written. */
    fun format(): CharSequence {
        var text = pattern
        for ((key, value) in values) text = text.replace("{$key}", value.toString())
        return text
    }

    companion object {
        @JvmStatic
        fun from(context: Context, resId: Int): StringTemplate = StringTemplate(context.getString(resId))
    }
}
