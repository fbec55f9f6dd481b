// Compose runtime's Updater (applying values to the node being emitted) and a few state helpers,
// as one holder the app's Kotlin code calls.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.CoroutineContext

object Updater {
    /** Updater.set: applied on insert and whenever [value] changed. */
    @JvmStatic
    fun <T, V> set(value: V, setter: (T, V) -> Unit, composer: Composer) = z4.k_2.v(value, setter, composer)

    @JvmStatic
    fun <T> setKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash, setter)

    @JvmStatic
    fun <T> setKeyHash(composer: Composer, hash: Long, setter: (T, Int) -> Unit) = z4.k_2.l(composer, hash.hashCode(), setter)

    /** Updater.init: runs [block] on the node only when it is being inserted. */
    @JvmStatic
    fun <T> initialize(composer: Composer, block: (T) -> Unit) {
        androidx.compose.runtime.Updater<T>(composer).init(block)
    }

    @JvmStatic
    fun <T> rememberUpdated(value: T, composer: Composer): State<T> = ComposerUtils.rememberUpdatedState(value, composer)

    @JvmStatic
    fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun collectState(flow: Any, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<Any?> =
        ComposerUtils.collectAsState(flow, context, composer, changed, defaults)
}
