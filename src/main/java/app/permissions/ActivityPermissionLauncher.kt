package app.permissions

import androidx.activity.ComponentActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.properties.Delegates

class ActivityPermissionLauncher(activity: ComponentActivity) : ServiceHolder {
    /**
     * Copy-on-write, so listeners can be iterated while others are added or removed.
     */
    val listeners: CopyOnWriteArrayList<Any> = CopyOnWriteArrayList()

    private var activity: ComponentActivity by Delegates.observable(activity) { _, _, _ ->
    }

    /** The current activity, for the handlers that read it through this launcher. */
    operator fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): ComponentActivity = activity
}
