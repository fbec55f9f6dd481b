package spacing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A thin vertical line between a group of buttons and the button after it. */
@Composable
fun ButtonSeparator() {
    Spacer(
        Modifier.padding(vertical = 20.dp)
            .width(1.dp)
            .height(24.dp)
            .background(Color.White.copy(alpha = 0.2f))
    )
}

/** The space kept below a row of controls. */
@Composable
fun ControlsFooter() {
    Spacer(Modifier.height(8.dp))
}
