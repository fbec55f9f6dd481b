package app.icons

import ai.x.grom.R
import ui.icons.Icon

/** Small icons of the chat's labels. */
object IconSet {
    @JvmField
    val info = Icon(R.drawable.ic_info, false)
}
