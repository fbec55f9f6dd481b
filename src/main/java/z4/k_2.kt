// Compose runtime's top-level helpers under a minified name: the Updater calls a layout node's
// emission uses, updateChangedFlags, mutableStateOf, snapshotFlow and the current key hash.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("ClassName", "FunctionName")

package z4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

object k_2 {
    /** Updater.set: applies [setter] when inserting or when [value] changed. */
    @JvmStatic
    fun <T, V> v(value: V, setter: (T, V) -> Unit, composer: Composer) {
        Updater<T>(composer).set(value, setter)
    }

    /** Updater.update: applies [setter] when [value] changed, not on insert alone. */
    @JvmStatic
    fun <T, V> y(value: V, setter: (T, V) -> Unit, composer: Composer) {
        Updater<T>(composer).update(value, setter)
    }

    /** Sets the node's composite key hash when inserting or when it changed. */
    @JvmStatic
    fun <T> l(composer: Composer, hash: Int, setter: (T, Int) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != hash) {
            composer.updateRememberedValue(hash)
            composer.apply(hash, setter)
        }
    }

    /** Runs [block] on the node each time the node's group is composed. */
    @JvmStatic
    fun <T> s(composer: Composer, block: (T) -> Unit) {
        Updater<T>(composer).reconcile(block)
    }

    @JvmStatic
    fun z(flags: Int): Int = updateChangedFlags(flags)

    /**
     * Compose's updateChangedFlags: a restarting call passes its callers' changed bits on, with
     * each parameter's "same" and "different" states folded into "uncertain or static".
     */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val lowBits = flags and CHANGED_LOW_BITS
        val highBits = flags and CHANGED_HIGH_BITS
        return (flags and CHANGED_MASK) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }

    private const val CHANGED_LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val CHANGED_HIGH_BITS = CHANGED_LOW_BITS shl 1
    private const val CHANGED_MASK = (CHANGED_LOW_BITS or CHANGED_HIGH_BITS).inv()

    @JvmStatic
    fun <T> n(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> w(block: () -> T): Flow<T> = snapshotFlow(block)

    /**
     * rememberUpdatedState: the state remembered at this point of the composition, set to [value]
     * on every call, so an effect reading it sees the latest value without restarting.
     */
    @JvmStatic
    fun <T> u(value: T, composer: Composer): MutableState<T> {
        @Suppress("UNCHECKED_CAST")
        val state = composer.rememberedValue().let { remembered ->
            if (remembered === Composer.Empty) {
                mutableStateOf(value).also { composer.updateRememberedValue(it) }
            } else {
                remembered as MutableState<T>
            }
        }
        state.value = value
        return state
    }

    @JvmStatic
    fun j(composer: Composer): Int = composer.compositeKeyHashCode.hashCode()
}
