package app.themeutil

import androidx.compose.runtime.Composable
import app.runtime.tasks.ActivityContextHelper
import app.sharedtransition.ui.LocalContextKey

/** The theme mode that follows the system's dark setting. */
@Composable
fun defaultThemeSpec(): LocalContextKey = ActivityContextHelper.contextKeyHolder()
