/*
 * Another holder over ComposerUtils: setting a node value, providing one composition local, and
 * collecting a flow as state all forward unchanged.
 */
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext

/** Compose runtime helpers under another name the decompiled Kotlin uses (see ComposerUtils). */
object CompositionLocalKt {
    @JvmStatic
    fun <T, V> setNode(value: V, setter: (T, V) -> Unit, composer: Composer) = ComposerUtils.set(value, setter, composer)

    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        ComposerUtils.provide(value, content, composer, changed)

    /**
     * The defaults bitmask passes through: bit 0 set, or a null context, collects in
     * EmptyCoroutineContext.
     */
    @JvmStatic
    fun collectAsState(flow: Any, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<Any?> =
        ComposerUtils.collectAsState(flow, context, composer, changed, defaults)
}
