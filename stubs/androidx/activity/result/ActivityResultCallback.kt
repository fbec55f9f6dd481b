// Stand-in for AndroidX Activity's androidx.activity.result.ActivityResultCallback (AAR only, not served here).
package androidx.activity.result

/** Receives the result of a launched request. */
fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
