@file:Suppress("ClassName")

package pc

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import runtime.callComposable

/** Compose runtime's node-update helpers under their minified name. */
object a_2 {
    /** Stores [hash] as the node's composite key hash and applies [setter] to the node with it. */
    @JvmStatic
    fun <T> t(hash: Int, composer: Composer, value: Int, setter: (T, Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(hash, setter)
    }

    /**
     * The string resource [id], read inside a replace group keyed [key]; the callers pass the
     * composer twice and a trailing false.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun l(composer: Composer, key: Int, id: Int, same: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = callComposable(composer) { stringResource(id) }
        composer.endReplaceGroup()
        return text
    }

    /** A composable `when` with no matching branch: its group keyed [key] is opened and closed, and the error to throw is given back. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun p(key: Int, composer: Composer, unused: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
