package coroutines

/** kotlinx.coroutines' delay under the names the app's files call. */
object DelayUtil {
    /** Suspends for [millis] milliseconds (kotlinx.coroutines.delay). */
    suspend fun pause(millis: Long) = kotlinx.coroutines.delay(millis)

    /** The same as [pause]. */
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}
