/*
 * Holds a dropdown entry's title, optional trailing icon and click callback.
 */
package app.ui.topbar

import ui.icons.Icon

data class ActionMenuItem(val title: String, val icon: Icon?, val onClick: () -> Unit) : MenuEntry {
    override fun toString(): String = "Action(title=$title, icon=$icon, onClick=$onClick)"
}
