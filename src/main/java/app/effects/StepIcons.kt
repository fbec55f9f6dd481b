package app.effects

import ai.x.grom.R
import ui.icons.Icon

/** The icon of a search step that failed. */
val failedIcon: Icon = Icon(R.drawable.ic_step_failed, false)
