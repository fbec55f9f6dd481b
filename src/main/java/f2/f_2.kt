// The app's icon set (a merged class under its minified name): each icon is written where its
// callers need it.
@file:Suppress("ClassName")

package f2

import ai.x.grom.R
import ui.icons.Icon

object f_2 {
    /** The finished-step mark shown at the start of a status row. */
    @JvmField
    val V: Icon = Icon(R.drawable.ic_step_done, false)
}
