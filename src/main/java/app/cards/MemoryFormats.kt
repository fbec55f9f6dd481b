package app.cards

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** How memory dates are shown: the medium date of the device's locale. */
object MemoryFormats {
    @JvmField
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
}
