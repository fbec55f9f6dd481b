package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.layout.FlowLayoutScope
import ui.icons.Icon
import ui.icons.IconImage

/** The colours of a settings row without an icon: its title and its subtitle. */
class SettingsTextRowColors(val titleColor: Color, val subtitleColor: Color)

/**
 * A settings row's content: [lambdaRef]'s icon, then [title] (one line) with [subtitle] under it,
 * then [trailingText] at the end. A [destructive] row draws its icon and title in the error colour.
 * [iconDescription] is read out for the icon; [badge] is a short label drawn after the title.
 */
@Composable
fun FlowLayoutScope.settingsRow(
    lambdaRef: Icon,
    title: String,
    subtitle: String? = null,
    iconDescription: String? = null,
    destructive: Boolean = false,
    trailingText: String? = null,
    badge: String? = null,
) {
    val colors = MaterialTheme.colorScheme
    val color = if (destructive) colors.error else colors.onSurface
    IconImage(lambdaRef, iconDescription, tint = color)
    Spacer(Modifier.width(16.dp))
    Column(Modifier.weight(1f)) {
        Text(title, color = color, style = MaterialTheme.typography.bodyLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (subtitle != null) {
            Text(subtitle, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
    }
    if (badge != null) {
        Text(badge, color = colors.primary, style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(start = 8.dp))
    }
    if (trailingText != null) {
        Text(trailingText, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(start = 8.dp))
    }
}

/** A settings row's content without an icon: [title] and the optional [subtitle], in [textOverflow]'s colours. */
@Composable
fun FlowLayoutScope.settingsTextRow(
    title: String,
    subtitle: String? = null,
    textOverflow: SettingsTextRowColors,
) {
    Column(Modifier.weight(1f)) {
        Text(title, color = textOverflow.titleColor, style = MaterialTheme.typography.bodyLarge)
        if (subtitle != null) {
            Text(subtitle, color = textOverflow.subtitleColor, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
