package app.progress

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.O1

/**
 * Under a running search's preview: how many steps the current section has taken so far. Nothing
 * is shown before the first step, unless the panel is [expanded].
 */
@Composable
fun SectionProgress(count: Int, expanded: Boolean) {
    if (count > 0 || expanded) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 12.dp)) {
            Text(
                if (count == 1) "1 step" else "$count steps",
                color = O1.c0().secondaryText,
                style = O1.o0().caption,
            )
        }
    }
}
