package app.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The gap a (not centre-aligned) top app bar keeps before its first action. */
@Composable
fun TopAppBarActionsStart() {
    Spacer(Modifier.width(4.dp))
}
