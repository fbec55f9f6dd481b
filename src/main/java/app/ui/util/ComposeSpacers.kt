package app.ui.util

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The settings page's names for gaps of the spacing scale. Like the other spacers
 * (`SmallSpacer`, `ComposeUtils.SquareSpacer`) they are square, so they space a row as well as a column.
 */
@Composable
fun ComposeSpacerSmall() = SmallSpacer()

@Composable
fun ComposeSpacerMedium() = MediumSpacer()

@Composable
fun ComposeSpacerXLarge() = Spacer(Modifier.size(24.dp))

@Composable
fun ComposeSpacerXXLarge() = Spacer(Modifier.size(32.dp))

@Composable
fun ComposeSpacerHuge() = Spacer(Modifier.size(48.dp))
