package app.ui.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

private val CardShape = RoundedCornerShape(16.dp)

/** The outline of a card: rounded corners of 16 dp. */
@Composable
fun cardShape(): Shape = CardShape
