package app.display

import androidx.compose.runtime.Composable
import app.sharedtransition.ui.LocalContextKey

/** The theme mode where none is provided ([app.theme.defaultThemeMode]). */
@Composable
fun defaultThemeMode(): LocalContextKey = app.theme.defaultThemeMode()
