package app.places

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.O1
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Width of one place card in the horizontal list. */
val placeCardWidth = 320.dp

/** Formats the next opening or closing time, e.g. "9:30 PM". */
val openTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

enum class OpenState { Open, Closed }

/** Whether a place is open now, and the time (already formatted) at which that changes, if known. */
data class OpenStatus(val state: OpenState, val changesAt: String?)

/** "Open · Closes 9:00 PM" or "Closed · Opens 8:00 AM"; the time part is left out when unknown. */
@Composable
fun openStatusLabel(status: OpenStatus) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val open = status.state == OpenState.Open
        Text(
            text = if (open) "Open" else "Closed",
            style = O1.o0().bodySmall,
            color = if (open) O1.c0().primary else O1.c0().error,
        )
        val time = status.changesAt
        if (time != null) {
            dotSeparator()
            Text(
                text = if (open) "Closes $time" else "Opens $time",
                style = O1.o0().bodySmall,
                color = O1.c0().onSurfaceVariant,
            )
        }
    }
}
