package app.spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The standard gap between neighbours: 8 dp each way, so it spaces rows and columns alike. */
@Composable
fun Gap() {
    Spacer(Modifier.size(8.dp))
}
