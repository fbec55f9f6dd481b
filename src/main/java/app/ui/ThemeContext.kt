package app.ui

import androidx.compose.runtime.Composable
import app.runtime.tasks.ActivityContextHelper
import app.sharedtransition.ui.LocalContextKey

/** The theme mode where none is provided: light in a preview, else the system's dark setting. */
@Composable
fun context(): LocalContextKey = ActivityContextHelper.contextKeyHolder()
