package app.ui6

import androidx.compose.material3.CardColors
import androidx.compose.ui.graphics.Color

/** CardColors from packed colours: container, content, disabled container, disabled content. */
fun P(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): CardColors =
    CardColors(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()))
