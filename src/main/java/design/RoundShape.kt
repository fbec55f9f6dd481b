package design

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** The fully rounded shape of chips and of the round icons stacked in them. */
fun roundShape(): Shape = CircleShape
