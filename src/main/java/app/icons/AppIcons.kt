package app.icons

import ui.icons.Icon

/** Icons of the subscription offer: the check mark before each of the offer's points. */
object AppIcons {
    @JvmField
    val Check: Icon = icons.AppIcons.Selected
}
