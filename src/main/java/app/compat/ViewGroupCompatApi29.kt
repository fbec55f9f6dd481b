package app.compat

import android.view.ViewGroup

/** ViewGroup.suppressLayout, public from API 29. */
object ViewGroupCompatApi29 {
    @JvmStatic
    fun suppressLayout(group: ViewGroup, suppress: Boolean) = group.suppressLayout(suppress)
}
