package componentfactory

import android.content.Context

/** Builds the [Component] that a part of the app (a process-wide service) works with. */
interface ComponentFactory {
    fun createComponent(context: Context): Component
}
