package ime

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/** Whether the on-screen keyboard takes space at the bottom of the window now. */
@Composable
fun imeVisibility(): Boolean = WindowInsets.ime.getBottom(LocalDensity.current) > 0
