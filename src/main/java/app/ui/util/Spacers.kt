package app.ui.util

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Gaps of the page's spacing scale, as wide as they are high (in a column or a row). */
@Composable
fun SmallSpacer() = Spacer(Modifier.size(8.dp))

@Composable
fun MediumSpacer() = Spacer(Modifier.size(12.dp))

@Composable
fun LargeSpacer() = Spacer(Modifier.size(24.dp))
