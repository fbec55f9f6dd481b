// The app's icon set (a merged class under its minified name): each icon is written where its
// callers need it.
@file:Suppress("ClassName")

package le

import ai.x.grom.R
import ui.icons.Icon

object a_2 {
    /** The finished-step mark of a progress list (deep search's status icon). */
    @JvmField
    val q: Icon = Icon(R.drawable.ic_step_done, false)
}
