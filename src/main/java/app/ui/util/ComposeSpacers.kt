package app.ui.util

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Vertical gaps of the page's spacing scale. */
@Composable
fun ComposeSpacerSmall() = Spacer(Modifier.height(8.dp))

@Composable
fun ComposeSpacerMedium() = Spacer(Modifier.height(12.dp))

@Composable
fun ComposeSpacerXLarge() = Spacer(Modifier.height(24.dp))

@Composable
fun ComposeSpacerXXLarge() = Spacer(Modifier.height(32.dp))

@Composable
fun ComposeSpacerHuge() = Spacer(Modifier.height(48.dp))
