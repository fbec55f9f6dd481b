package common

import androidx.compose.runtime.Composable
import app.sharedtransition.ui.LocalContextKey
import app.theme.defaultThemeMode

/** The theme mode where none is provided. */
@Composable
fun defaultPalette(): LocalContextKey = defaultThemeMode()
