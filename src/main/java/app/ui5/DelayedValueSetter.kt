/*
 * Writes enabled into a produceState scope, delaying first only when it is true, so false lands
 * immediately.
 */
package app.ui5

import androidx.compose.runtime.ProduceStateScope
import kotlin.time.Duration
import kotlinx.coroutines.delay

class DelayedValueSetter(private val enabled: Boolean, private val delayDuration: Duration) {
    suspend fun set(scope: ProduceStateScope<Boolean>) {
        if (enabled) {
            delay(delayDuration)
        }
        scope.value = enabled
    }
}
