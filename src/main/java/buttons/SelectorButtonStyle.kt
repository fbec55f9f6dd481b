package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The look of a selector button (a pill that opens a choice): its padding and its border width. */
data class SelectorButtonStyle(
    val padding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
    val borderWidth: Dp = 1.dp,
)
