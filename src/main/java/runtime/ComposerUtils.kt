@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.Composer as RtComposer
import androidx.compose.runtime.mutableStateOf as rtMutableStateOf

/**
 * Compose runtime's helpers as the decompiled code calls them, under the names it uses: the
 * restart lambdas' changed flags, the Updater calls of a layout node's emission, providing
 * composition locals, and state.
 */
object ComposerUtils {
    /** Compose's updateChangedFlags (a restarting call's changed bits, folded). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = z4.k_2.updateChangedFlags(flags)

    @JvmStatic
    fun computeChangedFlags(flags: Int): Int = z4.k_2.updateChangedFlags(flags)

    @JvmStatic
    fun updateFlags(flags: Int): Int = z4.k_2.updateChangedFlags(flags)

    /** Updater.set: applies [setter] to the node when inserting or when [value] changed. */
    @JvmStatic
    fun <T, V> set(value: V, setter: (T, V) -> Unit, composer: RtComposer) {
        Updater<T>(composer).set(value, setter)
    }

    @JvmStatic
    fun <T, V> applySetter(value: V, setter: (T, V) -> Unit, composer: RtComposer) = set(value, setter, composer)

    @JvmStatic
    fun <T, V> setNode(value: V, setter: (T, V) -> Unit, composer: RtComposer) = set(value, setter, composer)

    @JvmStatic
    fun <T, V> setValue(value: V, setter: (T, V) -> Unit, composer: RtComposer) = set(value, setter, composer)

    @JvmStatic
    fun <T, V> setNodeValue(value: V, setter: (T, V) -> Unit, composer: RtComposer) = set(value, setter, composer)

    /** Sets the node's composite key hash when inserting or when it changed. */
    @JvmStatic
    fun <T> setCompositeKeyHash(composer: RtComposer, hash: Int, setter: (T, Int) -> Unit) =
        z4.k_2.l(composer, hash, setter)

    /** The same as [setCompositeKeyHash], under the name some layouts call. */
    @JvmStatic
    fun <T> setKeyHash(composer: RtComposer, hash: Int, setter: (T, Int) -> Unit) = setCompositeKeyHash(composer, hash, setter)

    /**
     * The step a layout's emission takes between the node's key hash and its modifier: Updater.init
     * with ComposeUiNode's ApplyOnDeactivatedNodeAssertion (the check that a deactivated node is
     * not changed). [modifierSetter], the setter the next step applies, is not applied here.
     */
    @JvmStatic
    fun setModifierSetter(composer: RtComposer, modifierSetter: Any?) = z4.k_2.s(composer, n5.h_2.h)

    /** Runs [block] on the node each time the node's group is composed. */
    @JvmStatic
    fun <T> initNode(composer: RtComposer, block: (T) -> Unit) = z4.k_2.s(composer, block)

    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = rtMutableStateOf(value)

    @JvmStatic
    fun <T> derivedStateOf(calculation: () -> T): State<T> = androidx.compose.runtime.derivedStateOf(calculation)

    @JvmStatic
    fun <T> snapshotFlow(block: () -> T): Flow<T> = androidx.compose.runtime.snapshotFlow(block)

    /** CompositionLocalProvider(value) { content() }, with the composer passed. */
    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: Any, composer: RtComposer, changed: Int) =
        provideAll(arrayOf(value), content, composer, changed)

    @JvmStatic
    fun provideValues(value: ProvidedValue<*>, content: Any, composer: RtComposer, changed: Int) =
        provideAll(arrayOf(value), content, composer, changed)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun provideAll(values: Array<out ProvidedValue<*>>, content: Any, composer: RtComposer, changed: Int) {
        val body = content as @Composable () -> Unit
        callComposable(composer) { CompositionLocalProvider(*values, content = body) }
    }

    @JvmStatic
    fun <T> rememberUpdatedState(value: T, composer: RtComposer): State<T> =
        callComposable(composer) { androidx.compose.runtime.rememberUpdatedState(value) }

    /**
     * StateFlow.collectAsState / Flow.collectAsState with the composer passed; bit 0 of
     * [defaults] set means the default coroutine context.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun collectAsState(flow: Any, context: CoroutineContext?, composer: RtComposer, changed: Int, defaults: Int): State<Any?> {
        val ctx = if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context
        return callComposable(composer) {
            if (flow is StateFlow<*>) flow.collectAsState(ctx)
            else (flow as Flow<Any?>).collectAsState(null, ctx)
        }
    }
}
