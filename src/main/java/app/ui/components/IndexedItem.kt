package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * One item of a row of [key]'s items: a dot in the theme's outline colour, tagged
 * `<key>-<index>` for tests.
 */
@Composable
fun IndexedItem(key: String, index: Int) {
    Box(
        Modifier
            .testTag("$key-$index")
            .size(8.dp)
            .background(AppTheme.colors.outline, CircleShape)
    )
}
