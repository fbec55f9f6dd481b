package app.feedback

import android.app.Activity

/** The [ActivityProvider] that keeps the activity in front ([current]), set as activities resume. */
class ActivityHolder : ActivityProvider {
    @Volatile
    var current: Activity? = null

    /** The activity in front; fails when none is. */
    val activity: Activity get() = checkNotNull(current) { "no activity is in front" }
}
