package text

import android.content.Context
import app.text.TemplateFormatter

/** A string resource with `{name}` placeholders, filled in by name through [TemplateFormatter]. */
class StringTemplate private constructor(private val formatter: TemplateFormatter) {
    /** Fills the placeholder `{key}` with [value]. */
    fun put(key: String, value: CharSequence): StringTemplate {
        formatter.put(key, value)
        return this
    }

    fun format(): CharSequence = formatter.format()

    companion object {
        @JvmStatic
        fun from(context: Context, resId: Int): StringTemplate = StringTemplate(TemplateFormatter(context.getString(resId)))
    }
}
