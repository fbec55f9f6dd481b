// Stand-in for AndroidX Activity's androidx.activity.result.ActivityResultLauncher (AAR only, not served here).
package androidx.activity.result

/** Starts the request it was registered for; the result goes to the registered callback until [unregister]. */
abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)

    abstract fun unregister()
}
