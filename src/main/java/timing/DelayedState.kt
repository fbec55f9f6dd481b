package timing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlin.time.Duration
import kotlinx.coroutines.delay

/** A value that follows what it is [set] to only after [delay]: [state] starts at its first value. */
class DelayedState<T> internal constructor(initial: T, private val delay: Duration) {
    private val current: MutableState<T> = mutableStateOf(initial)
    internal val target: MutableState<T> = mutableStateOf(initial)

    /** The value, [delay] behind what it was set to. */
    val state: State<T> get() = current

    /** Asks for [value]; [state] takes it once [delay] has passed without another value asked for. */
    fun set(value: T) {
        target.value = value
    }

    internal suspend fun settle(value: T) {
        delay(delay)
        current.value = value
    }
}

/** A [DelayedState] starting at [initial], kept across recompositions. */
@Composable
fun <T> rememberDelayedState(initial: T, delay: Duration): DelayedState<T> {
    val holder = remember { DelayedState(initial, delay) }
    val wanted = holder.target.value
    LaunchedEffect(wanted) { holder.settle(wanted) }
    return holder
}
