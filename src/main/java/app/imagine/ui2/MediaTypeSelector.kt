package app.imagine.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.n2_2
import media.MediaType

/**
 * The choice between the prompt's media types: a chip for each, with its icon and label; the
 * selected one carries the selected mark. A tapped chip goes to [onSelected].
 */
@Composable
fun MediaTypeSelector(selected: MediaType, onSelected: (MediaType) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        MediaType.entries.forEach { type ->
            FilterChip(
                selected = type == selected,
                onClick = { onSelected(type) },
                label = { Text(mediaTypeLabel(type)) },
                leadingIcon = { n2_2.S(mediaTypeTint(type), null, Modifier.size(18.dp)) },
                trailingIcon = { AnimatedVisibility(type == selected, Modifier.size(18.dp), content = visibilityContent) },
            )
        }
    }
}
