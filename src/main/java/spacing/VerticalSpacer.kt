package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Vertical space between stacked items, 8dp unless given. */
@Composable
fun VerticalSpacer(height: Dp = 8.dp) {
    Spacer(Modifier.height(height))
}
