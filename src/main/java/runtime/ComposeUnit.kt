/*
 * Each call forwards unchanged to ComposerUtils, so this holder and ComposerUtils reach the same
 * Compose helpers.
 */
package runtime

import androidx.compose.runtime.Composer

/** Compose runtime helpers under the name the decompiled Java uses (see ComposerUtils). */
object ComposeUnit {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ComposerUtils.updateChangedFlags(flags)

    @JvmStatic
    fun <T, V> set(value: V, setter: (T, V) -> Unit, composer: Composer) = ComposerUtils.set(value, setter, composer)

    @JvmStatic
    fun <T> updateKeyHash(composer: Composer, hash: Int, setter: (T, Int) -> Unit) =
        ComposerUtils.setCompositeKeyHash(composer, hash, setter)

    /**
     * runUpdate forwards to ComposerUtils.initNode, the same call StateSupport.reconcile makes,
     * not to Updater.init.
     */
    @JvmStatic
    fun <T> runUpdate(composer: Composer, block: (T) -> Unit) = ComposerUtils.initNode(composer, block)
}
