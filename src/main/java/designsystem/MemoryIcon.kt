package designsystem

import ai.x.grom.R
import ui.icons.Icon

/** The icon of the memories settings (shown over an empty list). */
val MemoryIcon: Icon = Icon(R.drawable.ic_memory, false)
