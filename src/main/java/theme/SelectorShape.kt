package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** The model selector's shape: a pill. */
fun selectorShape(): Shape = RoundedCornerShape(percent = 50)
