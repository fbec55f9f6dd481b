package app.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The shape of a media cell's placeholder while its media is made: slightly rounded corners. */
val PlaceholderShape = RoundedCornerShape(8.dp)
