/*
 * Formats an Instant through TimestampFormatter, passing the context's resources and one
 * RelativeFormatter that every call reuses.
 */
package app.content

import android.content.Context
import app.permissions.TimestampFormatter
import app.time.RelativeFormatter
import kotlin.time.Instant

class DateFormatter(
    private val context: Context
) {
    private val formatter = RelativeFormatter()

    fun formatDate(date: Instant): String {
        return TimestampFormatter.formatDateOrRelative(date, context.resources, formatter)
    }
}
